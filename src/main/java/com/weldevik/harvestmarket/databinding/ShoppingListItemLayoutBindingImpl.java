/*
 * Connects one shopping list row to its views and a single click listener. The public constructor
 * has mapBindings fill a 25-slot array from the inflated tree, and the private one hands 24 views
 * plus the included error layout binding to the superclass in the superclass's parameter order.
 * mDirtyFlags holds the shared state: bit 0x1 marks a change in the include, 0x2 a new listener
 * and 0x4 a full invalidation. setOnClick and invalidateAll set bits and request a rebind.
 * executeBindings later takes the bits, applies the listener to eight views when 0x2 or 0x4 is
 * set, and then runs the include's own pending bindings.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class ShoppingListItemLayoutBindingImpl extends ShoppingListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 9, the LinearLayoutCompat later passed as bindings[9], contains one include of
        // global_basic_error_layout, and that include's binding goes into slot 10. The size 25
        // must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {R.layout.global_basic_error_layout});
        // Views found by resource id fill slots 11 to 24. Slots 0 to 9 are not listed here; they
        // are exactly the views the constructor later untags with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(R.id.tv_shopping_list_item_name, 15);
        sViewsWithIds.put(R.id.ll_shopping_item_fuel, 16);
        sViewsWithIds.put(R.id.tv_shopping_list_item_fuel, 17);
        sViewsWithIds.put(R.id.tv_shopping_list_item_category, 18);
        sViewsWithIds.put(R.id.fl_shopping_list_item_end_layout, 19);
        sViewsWithIds.put(R.id.ll_shopping_item_price, 20);
        sViewsWithIds.put(R.id.tv_shopping_list_item_quantity, 21);
        sViewsWithIds.put(R.id.tv_shopping_list_item_old_price, 22);
        sViewsWithIds.put(R.id.tv_shopping_list_item_price, 23);
        sViewsWithIds.put(R.id.rv_shopping_list_item, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * The slot numbers in sIncludes and sViewsWithIds decide which array entry each cast below
     * reads. Changing one without the other puts a view under the wrong field or makes the cast
     * fail.
     */
    public ShoppingListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included error binding, which is the
        // only case onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.weldevik.harvestmarket.ui.QuantityButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            );
        this.cbShoppingListItem.setTag(null);
        // Registers the include so that its changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.errorShoppingListItem);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a first rebind, so the eight listeners are set even
        // before setOnClick is called; in that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x4 replaces any pending bits. Because 0x4 lies
                // inside the 0x6 mask, the listener is applied again on the next pass.
                mDirtyFlags = 0x4L;
        }
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id that setOnClick reports through notifyPropertyChanged. A value that
        // is not an OnClickListener throws ClassCastException in the cast, and every other id
        // returns false without changing state.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // A null listener is stored as is, so the next executeBindings sets null on all eight
        // views.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification from the include sets bit 0x1 and returns true. Any other field
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeErrorShoppingListItem(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means bits set by another thread while the
        // views are being updated stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // For example, after setOnClick the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listeners
        // are set. After only an include change the flags are 0x1, and 0x1 & 0x6 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivShoppingListItemAddToCart.setOnClickListener(onClick);
            this.ivShoppingListItemFavorite.setOnClickListener(onClick);
            this.tvShoppingListItemDelete.setOnClickListener(onClick);
            this.cbShoppingListItem.setOnClickListener(onClick);
            this.llShoppingItemText.setOnClickListener(onClick);
            this.tvShoppingListItemCouponLink.setOnClickListener(onClick);
            this.ivShoppingListItemDetails.setOnClickListener(onClick);
            this.ivShoppingListItemMore.setOnClickListener(onClick);
        }
        // This runs on every pass, whatever bits were set, so the include's pending bindings are
        // executed along with this binding's.
        executeBindingsOn(errorShoppingListItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingListItem
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
