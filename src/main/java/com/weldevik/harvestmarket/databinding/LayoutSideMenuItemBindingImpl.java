/*
 * Concrete binding for a side-menu row. The public constructor gathers the LinearLayout root and
 * five id-mapped views (container, icon, name, count and divider) into a six-slot array and passes
 * all six to the parent, which exposes the root as llSideMenuMain. No variables are bound, so the
 * rebind cycle only sets and clears one dirty bit.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class LayoutSideMenuItemBindingImpl extends LayoutSideMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_side_menu_item, 1);
        sViewsWithIds.put(R.id.iv_side_menu_item_icon, 2);
        sViewsWithIds.put(R.id.tv_side_menu_item_name, 3);
        sViewsWithIds.put(R.id.tv_side_menu_item_count, 4);
        // The divider is a plain View at slot 5, the highest slot; with the root at 0 that gives
        // the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.view_side_menu_item_divider, 5);
    }

    public LayoutSideMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSideMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow its field order: icon from slot 2 first, then the root, the
        // RelativeLayout from slot 1, count from slot 4, name from slot 3 and the divider from
        // slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The root is a parent field here rather than a private one, so its marker tag is cleared
        // through llSideMenuMain.
        this.llSideMenuMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
