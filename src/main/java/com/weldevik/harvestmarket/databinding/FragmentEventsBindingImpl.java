/*
 * Wires the events layout, sending loaderOn to the included progress layout and onClick to four
 * clickable views. The error layout is included and refreshed but given no variables. mapBindings
 * fills 15 slots: 0 the root frame, 1 to 4 the arrows and switches, 5 the row holding the error
 * include, 6 and 7 the two includes, and 8 to 14 the views found by id. Five dirty bits cover the
 * error include (0x1), the progress include (0x2), loaderOn (0x4), onClick (0x8) and a full
 * invalidate (0x10). executeBindings takes and clears them under the lock, applies only the groups
 * whose masks match, then runs both includes' passes.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * loaderOn goes to the included progress layout. The one click listener serves both arrows and the
 * week and month buttons.
 */
public class FragmentEventsBindingImpl extends FragmentEventsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all; the first argument of each setIncludes below is the slot of the
        // parent that holds the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The progress include sits directly under the root frame and fills slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {7},
            new int[] {R.layout.global_progress_circular});
        // The error include sits under the row in slot 5 and fills slot 6.
        sIncludes.setIncludes(5, 
            new String[] {"global_basic_error_layout"},
            new int[] {6},
            new int[] {R.layout.global_basic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 8 to 14.
        sViewsWithIds.put(R.id.ns_scroll_main, 8);
        sViewsWithIds.put(R.id.sp_events_dropdown, 9);
        sViewsWithIds.put(R.id.tv_label_week, 10);
        sViewsWithIds.put(R.id.tv_label_month, 11);
        sViewsWithIds.put(R.id.tv_current_selected_week_month, 12);
        sViewsWithIds.put(R.id.cv_meal_planner_calendar, 13);
        sViewsWithIds.put(R.id.recycle_view_vertical, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the error include and 1 the progress include, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.ui.cal.CalendarView) bindings[13]
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Spinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Marks the error include as contained in this binding so its rebind requests are routed
        // through this one.
        setContainedBinding(this.errorContainer);
        // Tags on the four clickable views are cleared once they are bound.
        this.ivNextWeekBtn.setTag(null);
        this.ivPreviousWeekBtn.setTag(null);
        this.llMonthButton.setTag(null);
        this.llWeekButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        // The row holding the error include is kept only so its tag can be cleared.
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks of executeBindings, so the next pass applies loaderOn and
                // onClick.
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated too, since their passes run separately.
        errorContainer.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here; the error include is checked
        // first.
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 are loaderOn and onClick; any other id returns false.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // ORed in so other pending bits survive.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // ORed in; bit 0x8 is only in the listener mask.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner so their lifecycle-aware bindings follow the same
        // lifecycle.
        errorContainer.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorContainer((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMboundView01((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        // Only field id 0 dirties the bit. 0x1 is in neither mask below, so this bit alone pushes
        // no value to any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView01(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding MboundView01, int fieldId) {
        // Same rule for the progress include, with bit 0x2, which is also in neither mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a set made during this pass waits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x14 is loaderOn (0x4) or invalidate (0x10). After only setLoaderOn the flags are 0x4,
        // so this block runs. The listener block skips, since 0x4 & 0x18 = 0.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView01.setLoaderOn(loaderOn);
        }
        // 0x18 is onClick (0x8) or invalidate (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            // All four views get the same listener; a null onClick removes their listeners.
            this.ivNextWeekBtn.setOnClickListener(onClick);
            this.ivPreviousWeekBtn.setOnClickListener(onClick);
            this.llMonthButton.setOnClickListener(onClick);
            this.llWeekButton.setOnClickListener(onClick);
        }
        // Each include runs its pending bindings in this pass, error first and then progress.
        executeBindingsOn(errorContainer);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorContainer
        flag 1 (0x2L): mboundView01
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
