/*
 * Concrete binding for the meal planner screen. It maps an 11-slot view array into the parent's
 * fields, wires four clickable views to one shared click listener and feeds the loader flag into
 * the included progress binding. The progress binding is also registered as an observed local
 * field, so a change inside it sets a dirty bit here. Setters record a dirty bit under the lock
 * and request a rebind. executeBindings consumes the bits, attaches callbacks on the full pass and
 * pushes the loader flag when that bit or the full-pass bit is set.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * Receives clicks from the four numbered callback objects through _internalCallbackOnClick.
 */
public class FragmentMealPlannerBindingImpl extends FragmentMealPlannerBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 4 are tagged views, 5 is the included progress layout, and 6 to 10
        // are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The progress layout is included directly in the root FrameLayout, which is slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_meal_planner_main, 6);
        sViewsWithIds.put(R.id.tv_cal_selected_month, 7);
        sViewsWithIds.put(R.id.tv_current_selected_week, 8);
        sViewsWithIds.put(R.id.tv_cal_label_month, 9);
        sViewsWithIds.put(R.id.rv_meal_planner_day_list, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMealPlannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once, and the casts in the private constructor rely on the
        // slot numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the progress binding, reported as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weldevik.harvestmarket.ui.cal.CalendarView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.cvMealPlannerCalendar.setTag(null);
        this.ivNextWeekBtn.setTag(null);
        this.ivPreviousWeekBtn.setTag(null);
        this.llBtnAddMeals.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        // Callback ids: 1 is ivPreviousWeekBtn, 2 ivNextWeekBtn, 3 cvMealPlannerCalendar and 4
        // llBtnAddMeals, as wired in executeBindings.
        mCallback4 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set, because every check in executeBindings includes
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested progress binding counts too, but it is checked only when this
        // binding's own bits are clear.
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the loader flag (id 2) and the click listener (id 5) are accepted; any other id,
        // such as 7, returns false.
        if (2 == variableId) {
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

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x2 marks the loader flag, and the lock orders this OR against the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings, because clicks read mOnClick when they
            // happen, so a new listener applies on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the progress binding, and any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        // Field id 0 stands for all properties of the observed binding; it sets bit 0x1 and
        // returns true to report the change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps bits set by a setter during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only on the full pass do the four views get their fixed callback objects.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cvMealPlannerCalendar.setOnClickListener(mCallback3);
            this.ivNextWeekBtn.setOnClickListener(mCallback2);
            this.ivPreviousWeekBtn.setOnClickListener(mCallback1);
            this.llBtnAddMeals.setOnClickListener(mCallback4);
        }
        // 0xa is 0x8 or 0x2. Example: a lone 0x1 from onChangeProgressBarContainer gives 0x1 & 0xa
        // = 0, so the loader flag is not pushed again, though the nested binding still runs below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Runs the nested binding's pending bindings at the end of every pass, whatever bits were
        // set.
        executeBindingsOn(progressBarContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickAndroidViewViewOnClickListenerNull = false;



        // All four ids forward the clicked view to the same listener, so the receiver tells
        // sources apart by view, and a null listener makes clicks do nothing.
        switch(sourceId) {
            case 1: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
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
        flag 3 (0x8L): null
    flag mapping end*/
}
