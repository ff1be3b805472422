/*
 * Concrete binding for the loyalty card. The public constructor makes one pass over the inflated
 * tree and fills a ten-slot array with the FrameLayout root and the nine id-mapped views. It
 * passes the nine to the parent and keeps the root privately. No variables are bound, so
 * invalidateAll sets the dirty flag and executeBindings clears it, with no view written in
 * between.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class LoyaltyCardLayoutBindingImpl extends LoyaltyCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card itself sits at slot 1 and the wallet link at slot 9; slot 0 is the root, giving
        // the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.loyalty_card_main, 1);
        sViewsWithIds.put(R.id.tv_loyalty_title, 2);
        sViewsWithIds.put(R.id.loyalty_card_banner, 3);
        sViewsWithIds.put(R.id.loyalty_card_barcode_layout, 4);
        sViewsWithIds.put(R.id.loyalty_card_barcode_image, 5);
        sViewsWithIds.put(R.id.loyalty_card_barcode_number, 6);
        sViewsWithIds.put(R.id.tv_v4_loyalty_card_no, 7);
        sViewsWithIds.put(R.id.loyalty_card_club_settings, 8);
        sViewsWithIds.put(R.id.loyalty_card_wallet_link, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoyaltyCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order: banner from slot 3, barcode image from 5,
        // barcode layout from 4, number from 6, club settings from 8, card from 1, wallet link
        // from 9, title from 2 and tvV4LoyaltyCardNo from 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and the root tag are set, so the scheduled rebind sees a finished
        // binding.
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
        // No observable fields are watched, so any change notice is ignored.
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
