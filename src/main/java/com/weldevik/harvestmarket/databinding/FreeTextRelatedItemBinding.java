/*
 * Declares the row, picture and text views of free_text_related_item, together with a bindable
 * ProductModel and static factories for that layout. A concrete subclass fills the final view
 * fields once through the constructor and implements setProduct. getProduct returns whatever that
 * setter last stored, or null before it is called. Every inflate and bind overload passes
 * R.layout.free_text_related_item to the base class.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.models.ProductModel;

/**
 * Binding for free_text_related_item: one related product with its picture and its title or price.
 */
public abstract class FreeTextRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFreeRelatedItem;

  /**
   * The row container that is the root of the layout.
   */
  @NonNull
  public final LinearLayout llFreeTextRelatedItems;

  /**
   * Despite its name, this text view has no binding, so its content is set by callers.
   */
  @NonNull
  public final AppCompatTextView tvFreeRelatedItemPrice;

  /**
   * Written by the subclass's setProduct.
   */
  @Bindable
  protected ProductModel mProduct;

  protected FreeTextRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFreeRelatedItem, LinearLayout llFreeTextRelatedItems,
      AppCompatTextView tvFreeRelatedItemPrice) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFreeRelatedItem = ivFreeRelatedItem;
    this.llFreeTextRelatedItems = llFreeTextRelatedItems;
    this.tvFreeRelatedItemPrice = tvFreeRelatedItemPrice;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  @NonNull
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, root, attachToRoot, component);
  }

  @NonNull
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which suits a view that a list adapter adds
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, null, false, component);
  }

  public static FreeTextRelatedItemBinding bind(@NonNull View view) {
    // Wraps an existing view; it should be the root of a free_text_related_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeTextRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FreeTextRelatedItemBinding)bind(component, view, R.layout.free_text_related_item);
  }
}
