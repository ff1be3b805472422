/*
 * Concrete binding for the flyer page bottom sheet. It maps a two-slot view array, with the frame
 * root at slot 0 and the scroll view, found by id, at slot 1, and passes both to the parent. It
 * has no includes, variables or observed fields, so its dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FlyerPageBottomSheetLayoutBindingImpl extends FlyerPageBottomSheetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout contains no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.dsv_flyer_page_bottom_sheet, 1);
    }

    public FlyerPageBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers the root and the single id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FlyerPageBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldevik.harvestmarket.ui.scalablerecyclerview.DiscreteScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root was located by its binding tag, which is cleared once mapping is done;
        // setRootTag then stores this binding on the root.
        this.flFlyerPageBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can make this binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: nothing is observed, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
