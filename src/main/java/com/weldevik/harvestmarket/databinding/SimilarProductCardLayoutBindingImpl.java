/*
 * Concrete binding for the similar-product card: it finds fourteen views, keeps the tag and
 * click-listener variables, and pushes them into the views in executeBindings. All state changes
 * go through mDirtyFlags, a bit set guarded by synchronized(this). Setters OR in a bit and call
 * requestRebind, and executeBindings takes and clears the bits before applying only the affected
 * assignments. Clicks on the card, the footer and the add icon arrive through three callback
 * objects with source ids 1, 2 and 3. Those callbacks call _internalCallbackOnClick, which looks
 * up mOnClick at click time.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class SimilarProductCardLayoutBindingImpl extends SimilarProductCardLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 to 3 are absent because
        // those views carry binding tags in the layout and are found by those tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.similar_product_card_layout, 4);
        sViewsWithIds.put(R.id.similar_product_card_image, 5);
        sViewsWithIds.put(R.id.similar_product_card_title, 6);
        sViewsWithIds.put(R.id.similar_product_card_price_layout, 7);
        sViewsWithIds.put(R.id.similar_product_old_price, 8);
        sViewsWithIds.put(R.id.similar_product_new_price, 9);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 10);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 11);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 12);
        sViewsWithIds.put(R.id.product_card_big_time, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public SimilarProductCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per indexed view, 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SimilarProductCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the binding tags used to locate slots 0 to 3; the footer's tag is set again from
        // mTag in executeBindings.
        this.productCardBigFooterLayout.setTag(null);
        this.similarProductCard.setTag(null);
        this.similarProductLayout.setTag(null);
        this.productCardBigAddIcon.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it instead of
        // building a new one.
        setRootTag(root);
        // Each callback holds this binding and a fixed source id; these three objects are the only
        // click listeners this class installs.
        mCallback67 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x4 and the first executeBindings does a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already triggers every assignment
                // in executeBindings.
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
        // 8 and 5 are the same ids that setTag and setOnClick pass to notifyPropertyChanged. Any
        // other id is left unset and reported with false, and a value of the wrong type makes the
        // cast throw ClassCastException.
        if (8 == variableId) {
            setTag((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Rebinding is scheduled, not immediate, so the footer tag changes only once
        // executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Flag 0x2 triggers nothing in executeBindings, since the installed callbacks read
            // mOnClick when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tag = mTag;
        // Mask 0x5 covers a tag change (0x1) and a full invalidate (0x4). For example, setTag(7)
        // leaves flags at 0x1: 0x1 & 0x5 is nonzero, so the footer tag becomes 7, while 0x1 & 0x4
        // is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.productCardBigFooterLayout.setTag(tag);
        }
        // Listeners are attached only on a full pass, because the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productCardBigAddIcon.setOnClickListener(mCallback68);
            this.productCardBigFooterLayout.setOnClickListener(mCallback67);
            this.similarProductCard.setOnClickListener(mCallback66);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // add icon, footer and card all forward to the bound click listener
            case 3:
            case 2:
            case 1: {
                android.view.View.OnClickListener onClick = mOnClick;
                // With no listener set, a click on any of the three views is ignored; otherwise
                // the clicked view is passed on unchanged.
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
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
