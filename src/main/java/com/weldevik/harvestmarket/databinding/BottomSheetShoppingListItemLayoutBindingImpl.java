/*
 * Binds the shopping list item layout. A static table assigns each referenced view and the
 * included error layout a slot in a 27-entry array, which mapBindings fills from the root. The
 * constructor then hands that array to the parent class's fields. The constructor also creates
 * eight click adapters, each carrying a source id from 1 to 8, and its call to invalidateAll
 * schedules the first executeBindings, which attaches them to the clickable views. A click reaches
 * _internalCallbackOnClick, which forwards it to whatever mOnClick holds at that moment. Pending
 * work is tracked in mDirtyFlags under the object lock, and the included error binding is rebound,
 * invalidated and given the lifecycle owner along with this one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets each click adapter call back into this instance with its own source
 * id.
 */
public class BottomSheetShoppingListItemLayoutBindingImpl extends BottomSheetShoppingListItemLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots. Indices 0 to 9 are views found through their binding tags, 10 is the
        // included error binding, and 11 to 26 are views found by id. The include sits inside slot
        // 9, the suggestions container, and its binding fills slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {com.weldevik.harvestmarket.R.layout.global_basic_error_layout});
        // These id-mapped views are exposed only as fields; none of them is given a click
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_main_row, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_name, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_shopping_item_fuel, 17);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_fuel, 18);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.fl_shopping_list_item_end_layout, 19);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_shopping_item_price, 20);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_quantity, 21);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_old_price, 22);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_price, 23);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.iv_penny_pincher, 24);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_shopping_list_item_category, 25);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.rv_shopping_list_item, 26);
    }
    /**
     * Each adapter field is created once in the constructor and reused on every rebind. The source
     * ids run from mCallback77 as 1 through mCallback84 as 8, and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks root and returns the 27-slot array that the private constructor casts into
     * the parent's fields.
     */
    public BottomSheetShoppingListItemLayoutBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves observable slot 0 for the included error binding, which
        // onFieldChange handles. For example, bindings[4] becomes cbShoppingListItem, and
        // bindings[10] becomes errorShoppingListItem.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.weldevik.harvestmarket.ui.QuantityButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate the tagged views, leaving those tags
        // free for other use.
        this.cbShoppingListItem.setTag(null);
        // Registers the included binding so it is tracked and executed together with this one.
        setContainedBinding(this.errorShoppingListItem);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        this.llShoppingListMain.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 8);
        mCallback82 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 7);
        mCallback81 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value of mDirtyFlags with only 0x4, the flag executeBindings
     * checks before attaching listeners. The included binding is invalidated as well, so both
     * refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or the included error binding has changes not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorShoppingListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 5 is the same id that setOnClick announces through notifyPropertyChanged. Any other id
     * returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapters read mOnClick only when a click happens, so a new listener takes effect on the
     * next click without any view being touched. notifyPropertyChanged(5) informs observers of the
     * change.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0, the included error binding, is the only observed field; any other slot returns false
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and returns true to request a rebind; other property ids from
     * the included binding are ignored.
     */
    private boolean onChangeErrorShoppingListItem(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during this pass set fresh flags and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Flag 0x4 comes from invalidateAll, so listeners are attached on the first pass and after
        // any full invalidation, always with the same adapters.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cbShoppingListItem.setOnClickListener(mCallback80);
            this.ivShoppingListItemAddToCart.setOnClickListener(mCallback77);
            this.ivShoppingListItemDetails.setOnClickListener(mCallback83);
            this.ivShoppingListItemFavorite.setOnClickListener(mCallback78);
            this.ivShoppingListItemMore.setOnClickListener(mCallback84);
            this.llShoppingItemText.setOnClickListener(mCallback81);
            this.tvShoppingListItemCouponLink.setOnClickListener(mCallback82);
            this.tvShoppingListItemDelete.setOnClickListener(mCallback79);
        }
        // Applies the included binding's pending work after this one's.
        executeBindingsOn(errorShoppingListItem);
    }
    /**
     * Every source id from 1 to 8 takes the same path: pass the clicked view to mOnClick when it
     * is non-null. The single listener must therefore tell views apart itself, for example by view
     * id. A click with no listener set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call see the same listener even if
        // setOnClick runs in between.
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        switch (sourceId) {
            // Source 1 is the add-to-cart image (mCallback77).
            case 1: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is the favorite image (mCallback78).
            case 2: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is the delete text (mCallback79).
            case 3: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is the checkbox (mCallback80).
            case 4: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is the item text container (mCallback81).
            case 5: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is the coupon link text (mCallback82).
            case 6: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is the details image (mCallback83).
            case 7: {
                // onClick is not null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 is the more image (mCallback84).
            case 8: {
                // onClick is not null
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
        flag 0 (0x1L): errorShoppingListItem
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
