/*
 * Fills the row binding by walking the inflated view tree once and placing each view into a fixed
 * slot, then tracks pending work with one dirty bit. The row has no variables or expressions, so a
 * rebind only clears the flags. The constructor and invalidateAll request that rebind, and
 * hasPendingBindings stays true until it runs.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class SwipeInboxListItemLayoutBindingImpl extends SwipeInboxListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the seven-slot array that mapBindings fills; slot 0 is left
     * for the root swipe layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_inbox_list_item_delete_button, 1);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_content_layout, 2);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_check, 3);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_time, 4);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_subject, 5);
        sViewsWithIds.put(R.id.swipe_inbox_list_item_description, 6);
    }

    public SwipeInboxListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are not passed in numeric order: the delete button is slot 1 but the fourth view
     * argument, so a new view needs matching entries here and in the id table.
     */
    private SwipeInboxListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the plain tag mapBindings read to place the root in slot 0; setRootTag then keeps
        // this binding on the root so the runtime can find it from that view.
        this.swipeInboxListItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, which stands for a full rebind, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flags start with every bit set, and stays true until
        // executeBindings zeroes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags: the row has no values to push into its views, and clearing them
        // is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
