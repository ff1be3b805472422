/*
 * Concrete binding for the meal planner day sheet: it finds the sheet's views by index, keeps
 * pending changes as bit flags, and pushes them to the views in executeBindings. The day arrows
 * and the done row each get one fixed wrapper listener, made once in the constructor and tagged 1,
 * 2 or 3. On a click, the wrapper calls _internalCallbackOnClick, which forwards to whatever
 * onClick listener is stored at that moment. The loader flag is not shown here; it is passed into
 * the included progress binding. Changes inside that included binding also mark this binding dirty
 * through onFieldChange.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class BottomSheetChooseMealPlannerDayBindingImpl extends BottomSheetChooseMealPlannerDayBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; slot 1, a FrameLayout, hosts the global_progress_circular
        // include, whose binding goes in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {R.layout.global_progress_circular});
        // These views have IDs but no binding expressions, so they are mapped only to slots 6 to 9
        // and then just held.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_bottom_sheet_meal_planner, 6);
        sViewsWithIds.put(R.id.ll_meal_controls, 7);
        sViewsWithIds.put(R.id.tv_choose_day_week_date, 8);
        sViewsWithIds.put(R.id.rv_mp_details_bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Each wrapper carries a source id (1, 2 or 3), which _internalCallbackOnClick uses to tell
     * the clicked view apart.
     */
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;

    public BottomSheetChooseMealPlannerDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten slots; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetChooseMealPlannerDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included progress binding be observed as field 0. Slot
        // 2 is the previous arrow, 3 the next arrow, 4 the done row.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clearing the tags left for view lookup returns the tag property to normal use.
        this.clBottomSheetMpDetails.setTag(null);
        this.ivChooseDayNext.setTag(null);
        this.ivChooseDayPrev.setTag(null);
        this.llBtnChooseDone.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include so its property changes come back to onFieldChange.
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // listeners
        mCallback54 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback52 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        // Sets the all-bindings flag, so the first pass attaches the listeners and pushes the
        // loader value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so it also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a concurrent setter
            // cannot be missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own pending work also counts.
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: loaderOn, 5: onClick
        if (2 == variableId) {
            // An incompatible value would throw ClassCastException here; the false result is only
            // for unknown ids.
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Setting this flag changes no view in executeBindings, because the wrappers read
            // mOnClick only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observers follow this binding's lifecycle.
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means any change that arrives during this
        // pass raises fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mLoaderOn = this.mLoaderOn;
        android.view.View.OnClickListener mOnClick = this.mOnClick;

        // Listeners are attached only on a full invalidate; swapping onClick later needs no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivChooseDayNext.setOnClickListener(mCallback53);
            this.ivChooseDayPrev.setOnClickListener(mCallback52);
            this.llBtnChooseDone.setOnClickListener(mCallback54);
        }
        // 0xa is loaderOn (0x2) plus all-bindings (0x8). For example, setLoaderOn(true) leaves the
        // flags at 0x2, and 0x2 & 0xa is nonzero, so the value is passed on. setOnClick alone
        // leaves 0x4, and 0x4 & 0xa is 0, so it is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBarContainer.setLoaderOn(mLoaderOn);
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(progressBarContainer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases behave the same: a click does nothing while onClick is null, and the
        // clicked view is passed through.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                if (onClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                if (onClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (mOnClick) != (null);
                if (onClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
