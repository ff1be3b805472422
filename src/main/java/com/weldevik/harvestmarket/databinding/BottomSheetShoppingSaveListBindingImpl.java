/*
 * Concrete binding for the save-list bottom sheet, which has no bound variables. Its public
 * constructor maps the view tree once. After that it keeps a one-bit dirty flag: invalidateAll
 * sets it and executeBindings clears it. setVariable stores nothing and returns true for any id,
 * and onFieldChange always reports no change, so a rebind only resets the flag.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

public class BottomSheetShoppingSaveListBindingImpl extends BottomSheetShoppingSaveListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is registered here, at bindings index 1; the root coordinator
        // fills index 0, which is why mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_bottom_shopping_save_list, 1);
    }

    public BottomSheetShoppingSaveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root using sViewsWithIds and returns an array of size
        // 2, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingSaveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.clBottomShoppingSaveList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used; the field starts at all ones and this first call
                // narrows it to the single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every read and write of mDirtyFlags in this class happens under synchronized(this),
            // including this check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view, so running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
