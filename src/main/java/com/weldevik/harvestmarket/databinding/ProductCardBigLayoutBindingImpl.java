/*
 * Concrete binding for the large product card: it pushes the stored tag onto three card views and
 * wires four clickable views to one shared click listener. Setters record the new value, set a
 * dirty bit and request a rebind. executeBindings later snapshots and clears the bits under the
 * lock, then reapplies only what the bits call for. Each clickable view gets its own small
 * listener with a numeric source id, and every click comes back through _internalCallbackOnClick,
 * which forwards it to whatever mOnClick holds at that moment. Because of this, replacing the
 * listener needs no view update.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class ProductCardBigLayoutBindingImpl extends ProductCardBigLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 18 come from views with ids. Slots 0 to 4 are the card views that carry
        // bindings and are not listed here.
        sViewsWithIds.put(R.id.product_card_big_view, 5);
        sViewsWithIds.put(R.id.rl_product_card_big_view, 6);
        sViewsWithIds.put(R.id.product_card_big_image, 7);
        sViewsWithIds.put(R.id.product_card_big_price_discount, 8);
        sViewsWithIds.put(R.id.product_card_big_name, 9);
        sViewsWithIds.put(R.id.product_card_big_description, 10);
        sViewsWithIds.put(R.id.product_card_big_expiry, 11);
        sViewsWithIds.put(R.id.product_card_big_price_layout, 12);
        sViewsWithIds.put(R.id.product_card_big_old_price, 13);
        sViewsWithIds.put(R.id.product_card_big_price, 14);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 15);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 16);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 17);
        sViewsWithIds.put(R.id.product_card_big_time, 18);
    }
    /**
     * Four per-view listeners, built once in the constructor with source ids 1 to 4. The number in
     * each field name is not its source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public ProductCardBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductCardBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // These five views are reached through slots 0 to 4 rather than by id. Their view tags are
        // reset to null here; three of them later receive the bound tag.
        this.productCardBig.setTag(null);
        this.productCardBigAddIcon.setTag(null);
        this.productCardBigFavIcon.setTag(null);
        this.productCardBigFooterLayout.setTag(null);
        this.productCardBigLayout.setTag(null);
        setRootTag(root);
        // Source ids: 1 for the card layout, 2 for the footer, 3 for the add checkbox and 4 for
        // the favourite icon, matching the assignments in executeBindings.
        mCallback89 = new OnClickListener(this, 1);
        mCallback92 = new OnClickListener(this, 4);
        mCallback90 = new OnClickListener(this, 2);
        mCallback91 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full rebind: it makes executeBindings apply the tag and attach
                // all four listeners.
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
        // Id 8 maps to the tag and id 5 to the listener, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws at the cast.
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

    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings swaps
            // the flags out on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 is recorded, but no branch of executeBindings tests it, because the
            // callbacks read mOnClick at click time.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tag = mTag;
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x5 joins the tag bit and the full-rebind bit. Example: after setTag(7) the flags
        // are 0x1, so 0x1 & 0x5 is nonzero and the three views get tag 7, while 0x1 & 0x4 is zero
        // and the listeners are left alone. After setOnClick alone, 0x2 matches neither mask and
        // nothing is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.productCardBigFavIcon.setTag(tag);
            this.productCardBigFooterLayout.setTag(tag);
            this.productCardBigLayout.setTag(tag);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers through
        // invalidateAll, so they are in place after the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.productCardBigAddIcon.setOnClickListener(mCallback91);
            this.productCardBigFavIcon.setOnClickListener(mCallback92);
            this.productCardBigFooterLayout.setOnClickListener(mCallback90);
            this.productCardBigLayout.setOnClickListener(mCallback89);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case forwards the same way, and the clicked view is passed on too. The receiver
        // can therefore tell the parts apart by view or, for three of them, by tag. Unknown ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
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
