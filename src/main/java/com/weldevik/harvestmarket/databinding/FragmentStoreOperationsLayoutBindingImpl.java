/*
 * Binds the store operations layout, which includes two other layouts. The progress circle under
 * the root receives loaderOn, and the vertical list sits in the list container. onClick goes to
 * the done button. Setters mark one bit each and request a rebind. executeBindings copies and
 * clears the bits under the lock, pushes each value whose bit or the start bit 0x10 is set, then
 * runs both includes' bindings.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * loaderOn goes to the included progress layout and the click listener to the done button.
 */
public class FragmentStoreOperationsLayoutBindingImpl extends FragmentStoreOperationsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the progress layout goes into slot 4 under root slot 0, and the list layout
        // into slot 3 under container slot 2. Slots 5 and 6 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {4},
            new int[] {R.layout.global_progress_circular});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {3},
            new int[] {R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_store_operations_main_container, 5);
        sViewsWithIds.put(R.id.sv_store_search_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;

    public FragmentStoreOperationsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStoreOperationsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields: the list include at 0 and the progress
        // include at 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // Bound views carry a layout tag that mapBindings uses to find them; it is cleared once
        // each view is held in a field.
        this.btnStoreOperationDone.setTag(null);
        this.llStoreOperationList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        // Both includes are registered as children, so invalidation, the lifecycle owner and
        // pending work reach each one.
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the start bit, and both masks in executeBindings include it, so the next
                // pass pushes loaderOn and onClick.
                mDirtyFlags = 0x10L;
        }
        // Each include keeps separate flags, so each is invalidated in turn.
        recycleViewVerticalLayoutInclude.invalidateAll();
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
        // This binding and both includes are checked, since any one of them may have work left.
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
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
        // Ids 2 and 5 select loaderOn and onClick; any other id returns false and changes nothing.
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
            // Here loaderOn uses bit 0x4, not 0x2 as in the one-include layouts, because bits 0x1
            // and 0x2 track the two includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes observe under the same owner as this binding.
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list include and field 1 is the progress include.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMboundView01((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Bit 0x1 is tested by no mask below, so a change inside the list include only makes the
        // pass run the includes' bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView01(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding MboundView01, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after only setOnClick, dirtyFlags is 0x8. 0x8 & 0x14 is 0 and 0x8 & 0x18 is
        // 0x8, so only the done button's listener is replaced.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView01.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnStoreOperationDone.setOnClickListener(onClick);
        }
        // Runs the list include, then the progress include, after the progress include has
        // received loaderOn above.
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalLayoutInclude
        flag 1 (0x2L): mboundView01
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
