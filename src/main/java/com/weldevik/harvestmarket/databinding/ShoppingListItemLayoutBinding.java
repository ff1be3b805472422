/*
 * Declares every view reference of the shopping-list row layout, together with one bindable click
 * listener. These include a check box, a quantity button, a swipe layout, start and end action
 * rows, price and fuel rows, a nested RecyclerView and the binding of an included error layout. A
 * subclass finds the views and hands them to the protected constructor, which stores each in a
 * final field; the subclass also implements setOnClick. The static inflate and bind methods create
 * or attach a binding for R.layout.shopping_list_item_layout, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.QuantityButton;
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ShoppingListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cbShoppingListItem;

    /**
     * This is a binding of its own, not a view, because the error layout is included. Its views
     * are reached through its own fields, and its root through errorShoppingListItem.getRoot().
     */
    @NonNull
    public final GlobalBasicErrorLayoutBinding errorShoppingListItem;

    @NonNull
    public final FrameLayout flShoppingListItemEndLayout;

    @NonNull
    public final AppCompatImageView ivShoppingListItemAddToCart;

    @NonNull
    public final AppCompatImageView ivShoppingListItemDetails;

    @NonNull
    public final AppCompatImageView ivShoppingListItemFavorite;

    @NonNull
    public final AppCompatImageView ivShoppingListItemMore;

    @NonNull
    public final LinearLayoutCompat llShoppingItemFuel;

    @NonNull
    public final LinearLayoutCompat llShoppingItemPrice;

    @NonNull
    public final LinearLayoutCompat llShoppingItemText;

    @NonNull
    public final LinearLayoutCompat llShoppingListItemActionEnd;

    @NonNull
    public final LinearLayoutCompat llShoppingListItemActionStart;

    @NonNull
    public final LinearLayoutCompat llShoppingListItemSuggestions;

    @NonNull
    public final QuantityButton qbShoppingListItem;

    @NonNull
    public final RecyclerView rvShoppingListItem;

    @NonNull
    public final SwipeLayout slShoppingListItem;

    @NonNull
    public final MaterialTextView tvShoppingListItemCategory;

    @NonNull
    public final MaterialTextView tvShoppingListItemCouponLink;

    @NonNull
    public final MaterialTextView tvShoppingListItemDelete;

    /**
     * Typed as AppCompatTextView while the other text fields are MaterialTextView, so code written
     * against MaterialTextView cannot take this one.
     */
    @NonNull
    public final AppCompatTextView tvShoppingListItemFuel;

    @NonNull
    public final MaterialTextView tvShoppingListItemName;

    @NonNull
    public final MaterialTextView tvShoppingListItemOldPrice;

    @NonNull
    public final MaterialTextView tvShoppingListItemPrice;

    @NonNull
    public final MaterialTextView tvShoppingListItemQuantity;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Parameters are in alphabetical order of field name and must match the order in which a
     * subclass passes its found views. Swapping two parameters of the same type would still
     * compile but store the wrong view.
     */
    protected ShoppingListItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatCheckBox cbShoppingListItem,
        GlobalBasicErrorLayoutBinding errorShoppingListItem,
        FrameLayout flShoppingListItemEndLayout, AppCompatImageView ivShoppingListItemAddToCart,
        AppCompatImageView ivShoppingListItemDetails,
        AppCompatImageView ivShoppingListItemFavorite,
        AppCompatImageView ivShoppingListItemMore, LinearLayoutCompat llShoppingItemFuel,
        LinearLayoutCompat llShoppingItemPrice, LinearLayoutCompat llShoppingItemText,
        LinearLayoutCompat llShoppingListItemActionEnd,
        LinearLayoutCompat llShoppingListItemActionStart,
        LinearLayoutCompat llShoppingListItemSuggestions,
        QuantityButton qbShoppingListItem, RecyclerView rvShoppingListItem,
        SwipeLayout slShoppingListItem, MaterialTextView tvShoppingListItemCategory,
        MaterialTextView tvShoppingListItemCouponLink,
        MaterialTextView tvShoppingListItemDelete, AppCompatTextView tvShoppingListItemFuel,
        MaterialTextView tvShoppingListItemName, MaterialTextView tvShoppingListItemOldPrice,
        MaterialTextView tvShoppingListItemPrice, MaterialTextView tvShoppingListItemQuantity) {
        // ViewDataBinding sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShoppingListItem = cbShoppingListItem;
        this.errorShoppingListItem = errorShoppingListItem;
        this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
        this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
        this.ivShoppingListItemDetails = ivShoppingListItemDetails;
        this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
        this.ivShoppingListItemMore = ivShoppingListItemMore;
        this.llShoppingItemFuel = llShoppingItemFuel;
        this.llShoppingItemPrice = llShoppingItemPrice;
        this.llShoppingItemText = llShoppingItemText;
        this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
        this.llShoppingListItemActionStart = llShoppingListItemActionStart;
        this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
        this.qbShoppingListItem = qbShoppingListItem;
        this.rvShoppingListItem = rvShoppingListItem;
        this.slShoppingListItem = slShoppingListItem;
        this.tvShoppingListItemCategory = tvShoppingListItemCategory;
        this.tvShoppingListItemCouponLink = tvShoppingListItemCouponLink;
        this.tvShoppingListItemDelete = tvShoppingListItemDelete;
        this.tvShoppingListItemFuel = tvShoppingListItemFuel;
        this.tvShoppingListItemName = tvShoppingListItemName;
        this.tvShoppingListItemOldPrice = tvShoppingListItemOldPrice;
        this.tvShoppingListItemPrice = tvShoppingListItemPrice;
        this.tvShoppingListItemQuantity = tvShoppingListItemQuantity;
    }

    /**
     * Each subclass decides how the stored listener reaches the row's views.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @NonNull
    @Deprecated
    public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding. As with
        // LayoutInflater, the tree is added to root only when attachToRoot is true.
        return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @NonNull
    @Deprecated
    public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, null, false, component);
    }

    public static ShoppingListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @Deprecated
    public static ShoppingListItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of shopping_list_item_layout, and the result is cast
        // to this type.
        return (ShoppingListItemLayoutBinding)bind(component, view, R.layout.shopping_list_item_layout);
    }
}
