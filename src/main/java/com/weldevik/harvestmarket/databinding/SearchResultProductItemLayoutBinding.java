/*
 * Holds final references to the views of one product entry in search results: its card, images,
 * text views, checkboxes and the layouts that group them. It declares no bindable variables, so
 * code holding the binding works on these public view fields directly. The constructor assigns
 * each field once from its argument. Static inflate and bind overloads create instances for
 * R.layout.search_result_product_item_layout, with the plain overloads filling in
 * DataBindingUtil's default component and delegating to the Object-typed ones.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchResultProductItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final CardView searchResultItemCard;

  /**
   * One of two CheckBox fields; the other is searchResultItemStoreCheck further down, and swapping
   * them would still compile.
   */
  @NonNull
  public final CheckBox searchResultItemCheck;

  @NonNull
  public final RelativeLayout searchResultItemCheckLayout;

  @NonNull
  public final MaterialTextView searchResultItemCheckText;

  /**
   * Several LinearLayout fields follow (data, fuel, price, timer, store timer); since they share a
   * type, only the argument position tells them apart in the constructor.
   */
  @NonNull
  public final LinearLayout searchResultItemDataLayout;

  @NonNull
  public final MaterialTextView searchResultItemExpiry;

  @NonNull
  public final AppCompatImageView searchResultItemFavIcon;

  @NonNull
  public final LinearLayout searchResultItemFuelLayout;

  @NonNull
  public final MaterialTextView searchResultItemFuelText;

  @NonNull
  public final MaterialTextView searchResultItemGreenText;

  @NonNull
  public final MaterialTextView searchResultItemHeader;

  @NonNull
  public final AppCompatImageView searchResultItemImage;

  @NonNull
  public final MaterialTextView searchResultItemLastAddedDate;

  @NonNull
  public final MaterialTextView searchResultItemOldPriceText;

  @NonNull
  public final LinearLayout searchResultItemPriceLayout;

  @NonNull
  public final MaterialTextView searchResultItemPriceText;

  @NonNull
  public final CheckBox searchResultItemStoreCheck;

  @NonNull
  public final RelativeLayout searchResultItemStoreLayout;

  @NonNull
  public final MaterialTextView searchResultItemStoreText;

  @NonNull
  public final MaterialTextView searchResultItemSubText;

  @NonNull
  public final MaterialTextView searchResultItemTernaryText;

  /**
   * Not the same view as searchResultStoreItemTime below, although both are MaterialTextView with
   * similar names.
   */
  @NonNull
  public final MaterialTextView searchResultItemTime;

  /**
   * The class holds four AppCompatImageView fields (ivPennyPincher, the favourite icon, the item
   * image and this timer icon), all of one type.
   */
  @NonNull
  public final AppCompatImageView searchResultItemTimerIcon;

  @NonNull
  public final LinearLayout searchResultItemTimerLayout;

  @NonNull
  public final MaterialTextView searchResultItemTitleText;

  @NonNull
  public final MaterialTextView searchResultStoreItemTime;

  @NonNull
  public final LinearLayout searchResultStoreTimerLayout;

  /**
   * Parameters follow the alphabetical order of the field names, and a concrete subclass must pass
   * its mapped views in exactly this order. Many share a type, for example searchResultItemSubText
   * and searchResultItemTernaryText are both MaterialTextView, so a swapped argument compiles and
   * binds the wrong view.
   */
  protected SearchResultProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPennyPincher, CardView searchResultItemCard,
      CheckBox searchResultItemCheck, RelativeLayout searchResultItemCheckLayout,
      MaterialTextView searchResultItemCheckText, LinearLayout searchResultItemDataLayout,
      MaterialTextView searchResultItemExpiry, AppCompatImageView searchResultItemFavIcon,
      LinearLayout searchResultItemFuelLayout, MaterialTextView searchResultItemFuelText,
      MaterialTextView searchResultItemGreenText, MaterialTextView searchResultItemHeader,
      AppCompatImageView searchResultItemImage,
      MaterialTextView searchResultItemLastAddedDate,
      MaterialTextView searchResultItemOldPriceText,
      LinearLayout searchResultItemPriceLayout, MaterialTextView searchResultItemPriceText,
      CheckBox searchResultItemStoreCheck, RelativeLayout searchResultItemStoreLayout,
      MaterialTextView searchResultItemStoreText, MaterialTextView searchResultItemSubText,
      MaterialTextView searchResultItemTernaryText, MaterialTextView searchResultItemTime,
      AppCompatImageView searchResultItemTimerIcon, LinearLayout searchResultItemTimerLayout,
      MaterialTextView searchResultItemTitleText,
      MaterialTextView searchResultStoreItemTime, LinearLayout searchResultStoreTimerLayout) {
    // The local field count goes unchanged to ViewDataVinding's constructor before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPennyPincher = ivPennyPincher;
    this.searchResultItemCard = searchResultItemCard;
    this.searchResultItemCheck = searchResultItemCheck;
    this.searchResultItemCheckLayout = searchResultItemCheckLayout;
    this.searchResultItemCheckText = searchResultItemCheckText;
    this.searchResultItemDataLayout = searchResultItemDataLayout;
    this.searchResultItemExpiry = searchResultItemExpiry;
    this.searchResultItemFavIcon = searchResultItemFavIcon;
    this.searchResultItemFuelLayout = searchResultItemFuelLayout;
    this.searchResultItemFuelText = searchResultItemFuelText;
    this.searchResultItemGreenText = searchResultItemGreenText;
    this.searchResultItemHeader = searchResultItemHeader;
    this.searchResultItemImage = searchResultItemImage;
    this.searchResultItemLastAddedDate = searchResultItemLastAddedDate;
    this.searchResultItemOldPriceText = searchResultItemOldPriceText;
    this.searchResultItemPriceLayout = searchResultItemPriceLayout;
    this.searchResultItemPriceText = searchResultItemPriceText;
    this.searchResultItemStoreCheck = searchResultItemStoreCheck;
    this.searchResultItemStoreLayout = searchResultItemStoreLayout;
    this.searchResultItemStoreText = searchResultItemStoreText;
    this.searchResultItemSubText = searchResultItemSubText;
    this.searchResultItemTernaryText = searchResultItemTernaryText;
    this.searchResultItemTime = searchResultItemTime;
    this.searchResultItemTimerIcon = searchResultItemTimerIcon;
    this.searchResultItemTimerLayout = searchResultItemTimerLayout;
    this.searchResultItemTitleText = searchResultItemTitleText;
    this.searchResultStoreItemTime = searchResultStoreItemTime;
    this.searchResultStoreTimerLayout = searchResultStoreTimerLayout;
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; this suits list items that
    // the list itself attaches later.
    return ViewDataBinding.<SearchResultProductItemLayoutBinding>inflateInternal(inflater, R.layout.search_result_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card gets no layout parameters from a container until it is
    // attached.
    return ViewDataBinding.<SearchResultProductItemLayoutBinding>inflateInternal(inflater, R.layout.search_result_product_item_layout, null, false, component);
  }

  public static SearchResultProductItemLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated search_result_product_item_layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchResultProductItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup by layout id returns a binding of this class for that view.
    return (SearchResultProductItemLayoutBinding)bind(component, view, R.layout.search_result_product_item_layout);
  }
}
