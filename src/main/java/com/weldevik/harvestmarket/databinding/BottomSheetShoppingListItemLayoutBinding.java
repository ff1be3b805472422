/*
 * Declares the typed view holder for the shopping list item bottom-sheet layout: one final field
 * per referenced view, plus a bindable click listener. Instances come only from the static inflate
 * and bind factories. These resolve R.layout.bottom_sheet_shopping_list_item_layout through
 * ViewDataBinding and return the concrete subclass that the data binding library pairs with that
 * layout. The abstract setOnClick is implemented by BottomSheetShoppingListItemLayoutBindingImpl,
 * which stores the listener in mOnClick and routes clicks from the row's clickable views to it.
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

/**
 * Abstract so that callers depend only on the view fields and the listener accessor. View lookup
 * and click wiring live in the subclass, whose constructor supplies the value of every field
 * below.
 */
public abstract class BottomSheetShoppingListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbShoppingListItem;

  /**
   * Holds the binding of the included error layout rather than a View. The subclass registers it
   * as a contained binding, so its rebinds and lifecycle owner follow this one.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorShoppingListItem;

  @NonNull
  public final FrameLayout flShoppingListItemEndLayout;

  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final AppCompatImageView ivShoppingListItemAddToCart;

  @NonNull
  public final AppCompatImageView ivShoppingListItemDetails;

  @NonNull
  public final AppCompatImageView ivShoppingListItemFavorite;

  @NonNull
  public final AppCompatImageView ivShoppingListItemMore;

  @NonNull
  public final FrameLayout llMainRow;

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
  public final LinearLayoutCompat llShoppingListMain;

  @NonNull
  public final QuantityButton qbShoppingListItem;

  /**
   * This class sets no adapter or layout manager on this RecyclerView, so the owning code must
   * supply both before it can show rows.
   */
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
   * Receives views that the subclass has already resolved from the layout's binding array, in
   * field declaration order. _localFieldCount tells ViewDataBinding how many observable slots to
   * track; the subclass passes 1, for the included error binding.
   */
  protected BottomSheetShoppingListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbShoppingListItem,
      GlobalBasicErrorLayoutBinding errorShoppingListItem, FrameLayout flShoppingListItemEndLayout,
      AppCompatImageView ivPennyPincher, AppCompatImageView ivShoppingListItemAddToCart,
      AppCompatImageView ivShoppingListItemDetails, AppCompatImageView ivShoppingListItemFavorite,
      AppCompatImageView ivShoppingListItemMore, FrameLayout llMainRow,
      LinearLayoutCompat llShoppingItemFuel, LinearLayoutCompat llShoppingItemPrice,
      LinearLayoutCompat llShoppingItemText, LinearLayoutCompat llShoppingListItemActionEnd,
      LinearLayoutCompat llShoppingListItemActionStart,
      LinearLayoutCompat llShoppingListItemSuggestions, LinearLayoutCompat llShoppingListMain,
      QuantityButton qbShoppingListItem, RecyclerView rvShoppingListItem,
      SwipeLayout slShoppingListItem, MaterialTextView tvShoppingListItemCategory,
      MaterialTextView tvShoppingListItemCouponLink, MaterialTextView tvShoppingListItemDelete,
      AppCompatTextView tvShoppingListItemFuel, MaterialTextView tvShoppingListItemName,
      MaterialTextView tvShoppingListItemOldPrice, MaterialTextView tvShoppingListItemPrice,
      MaterialTextView tvShoppingListItemQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShoppingListItem = cbShoppingListItem;
    this.errorShoppingListItem = errorShoppingListItem;
    this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
    this.ivPennyPincher = ivPennyPincher;
    this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
    this.ivShoppingListItemDetails = ivShoppingListItemDetails;
    this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
    this.ivShoppingListItemMore = ivShoppingListItemMore;
    this.llMainRow = llMainRow;
    this.llShoppingItemFuel = llShoppingItemFuel;
    this.llShoppingItemPrice = llShoppingItemPrice;
    this.llShoppingItemText = llShoppingItemText;
    this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
    this.llShoppingListItemActionStart = llShoppingListItemActionStart;
    this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
    this.llShoppingListMain = llShoppingListMain;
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
   * Implemented by the subclass, which stores the listener, marks its dirty flag, notifies
   * observers and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  /**
   * Returns whatever setOnClick last stored, or null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates a detached hierarchy with no parent and no attaching, so no parent layout params
   * apply. Uses the default DataBindingComponent held by DataBindingUtil.
   */
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Delegates to inflateInternal with the fixed layout resource. With a null root, the returned
    // root view has no parent, so the caller must add it to a container itself.
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, null, false, bindingComponent);
  }

  /**
   * Use this overload when the parent is known, as in a RecyclerView ViewHolder, so the parent's
   * layout params are applied. Pass attachToRoot false there, because the adapter attaches the
   * view.
   */
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Same layout resource as the parent-less overload; only the parent and the attach flag
    // differ.
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from bottom_sheet_shopping_list_item_layout, because
    // the lookup is keyed by that layout id.
    return (BottomSheetShoppingListItemLayoutBinding)bind(bindingComponent, view, R.layout.bottom_sheet_shopping_list_item_layout);
  }
}
