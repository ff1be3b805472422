/*
 * Maps the flyers row layout into its binding and keeps the included empty-state binding in step
 * with this one. mapBindings fills seven slots from the LinearLayout root: the FrameLayout at 1,
 * the include's binding at 2 and the other named views at 3 to 6. The include is registered as
 * contained and observed as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also forward to the include. Dirty bit 0x1 records a change reported by
 * the include, and 0x2 records a full invalidation.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class SavingsFlyersGridLayoutBindingImpl extends SavingsFlyersGridLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the FrameLayout, contains one include of savings_empty_view, whose binding lands
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"savings_empty_view"},
            new int[] {2},
            new int[] {R.layout.savings_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.savings_products_grid_core_title, 3);
        sViewsWithIds.put(R.id.savings_products_grid_core_next, 4);
        sViewsWithIds.put(R.id.recycle_view_horizontal, 5);
        sViewsWithIds.put(R.id.core_progress_circular, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SavingsFlyersGridLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SavingsFlyersGridLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, used for the include as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.weldevik.harvestmarket.databinding.SavingsEmptyViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.frameProductsFeeds.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child, so its rebind requests are routed through this binding
        // rather than scheduled on their own.
        setContainedBinding(this.savingsEmptyViewInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and clears 0x1; the include is invalidated separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        savingsEmptyViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (savingsEmptyViewInclude.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        savingsEmptyViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSavingsEmptyViewInclude((com.weldevik.harvestmarket.databinding.SavingsEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavingsEmptyViewInclude(com.weldevik.harvestmarket.databinding.SavingsEmptyViewBinding SavingsEmptyViewInclude, int fieldId) {
        // Only a whole-binding change from the include is marked. After invalidateAll, 0x2 | 0x1
        // gives 0x3. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(savingsEmptyViewInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savingsEmptyViewInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
