/*
 * Binds the similar-items tab, whose root LinearLayout holds two includes and no variables.
 * mapBindings fills three slots: the root in 0, the error include binding in 1 and the list
 * include binding in 2. Each include is a local field, 0 and 1, and a BR._all change in it sets
 * bit 0x1 or 0x2 of mDirtyFlags; bit 0x4 marks a full invalidation. executeBindings only clears
 * the bits and then runs each include's pending bindings, so the tab itself sets no view
 * properties.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class SimilarItemFragmentBindingImpl extends SimilarItemFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly in slot 0, the root. The names, slot indexes and layout ids
        // are matched by position, so the error layout goes to slot 1 and the list layout to slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {R.layout.global_basic_error_layout,
                R.layout.recycle_view_vertical_layout});
        // No views are looked up by id; only the root and the two includes are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SimilarItemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SimilarItemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            );
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same lifecycle owner as the tab.
        super.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the error include and field 1 is the list include; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only BR._all counts; any other field id leaves the bits as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because no view here depends on them. The
        // includes are then run in a fixed order, error layout first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
