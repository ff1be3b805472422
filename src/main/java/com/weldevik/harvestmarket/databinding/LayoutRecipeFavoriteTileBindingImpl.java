/*
 * Concrete binding for the favourite recipe card. The public constructor collects five views, the
 * LinearLayoutCompat root plus the four id-mapped views, into an array. It passes the four named
 * ones up in the parent's parameter order and keeps the root in a private field. With no variables
 * to bind, the rebind cycle only sets and clears one dirty bit.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class LayoutRecipeFavoriteTileBindingImpl extends LayoutRecipeFavoriteTileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 4 index the bindings array and slot 0 is the root, so mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.mcv_fav_card_main, 1);
        sViewsWithIds.put(R.id.iv_fav_recipe_image, 2);
        sViewsWithIds.put(R.id.tv_fav_recipe_title, 3);
        sViewsWithIds.put(R.id.iv_fav_recipe_add_to_meal_btn, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutRecipeFavoriteTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecipeFavoriteTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 4, the add-to-meal
        // button, comes first, and the card at slot 1 comes third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only the flag is reset and no view is written, so hasPendingBindings returns false from
        // here until the next invalidateAll.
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
