/*
 * Binds the flyer page list bottom sheet by filling a five-slot array with mapBindings and handing
 * the slots to the base class. The slots go in as the frame, close icon, header row, list and
 * count text. The layout has no variables, so the dirty-flag cycle tracks a single flag.
 * invalidateAll sets that flag and asks for a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * The frame is the root, found by its tag; every other view is found by id.
 */
public class FlyerPageListBottomSheetLayoutBindingImpl extends FlyerPageListBottomSheetLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        // The table fills slots 1 to 4. Slot 0 is the root frame, which is not matched by id here,
        // so the array size passed below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_flyer_page_list_bottom_sheet_header, 1);
        sViewsWithIds.put(R.id.iv_flyer_page_list_bottom_sheet_close, 2);
        sViewsWithIds.put(R.id.tv_flyer_page_list_bottom_sheet_count, 3);
        sViewsWithIds.put(R.id.rv_flyer_page_list_bottom_sheet, 4);
    }

    public FlyerPageListBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 5 slots, each holding the view
        // the table maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlyerPageListBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are watched, so onFieldChange has no
        // case to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The frame's tag is cleared once the frame is bound.
        this.flFlyerPageListBottom.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so assignment replaces any earlier state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, but the value is dropped, since this binding stores no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to views, so clearing the flags is the
            // whole pass and makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
