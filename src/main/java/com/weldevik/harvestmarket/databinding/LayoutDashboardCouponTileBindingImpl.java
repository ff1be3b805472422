/*
 * Binds one coupon tile and pushes two variables into it: an Integer tag and a click listener.
 * Each setter stores the value, sets its own bit in mDirtyFlags, notifies observers and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock and writes only what its
 * bits require. invalidateAll sets a third bit that both masks include, so a full pass rewrites
 * the tags and the listeners together.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * A coupon tile. The tag variable is written into the card area and the footer, and the click
 * listener goes on both and on the clip box, so the listener finds the position from the tapped
 * view.
 */
public class LayoutDashboardCouponTileBindingImpl extends LayoutDashboardCouponTileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 4 because slots 0 to 3 are views found by tag rather than by id: the
        // root, the card layout, the footer and the add checkbox.
        sViewsWithIds.put(R.id.product_card_big_view, 4);
        sViewsWithIds.put(R.id.rl_product_card_big_view, 5);
        sViewsWithIds.put(R.id.product_card_big_image, 6);
        sViewsWithIds.put(R.id.product_card_big_price_discount, 7);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 8);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 9);
        sViewsWithIds.put(R.id.product_card_big_time, 10);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 11);
    }

    public LayoutDashboardCouponTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardCouponTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // These four views were located by tag, so their marker tags are cleared once mapping is
        // done.
        this.productCardBig.setTag(null);
        this.productCardBigAddIcon.setTag(null);
        this.productCardBigFooterLayout.setTag(null);
        this.productCardBigLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 8 goes to the tag setter and id 5 to the listener setter; the casts throw
        // ClassCastException if a value of another type arrives.
        if (8 == variableId) {
            setTag((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is left alone and reported false, so the caller knows it wasn't
            // applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Rebinding is only requested here; the tag reaches the views when executeBindings runs.
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // writes below sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tag = mTag;
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x5 is the tag bit plus the full-pass bit. After setTag(3) alone the flags are 0x1,
        // so 0x1 & 0x5 writes tag 3 to the footer and the card layout, while 0x1 & 0x6 is 0 and
        // the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.productCardBigFooterLayout.setTag(tag);
            this.productCardBigLayout.setTag(tag);
        }
        // Mask 0x6 is the listener bit plus the full-pass bit; a null listener here clears the
        // listener on all three views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.productCardBigAddIcon.setOnClickListener(onClick);
            this.productCardBigFooterLayout.setOnClickListener(onClick);
            this.productCardBigLayout.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
