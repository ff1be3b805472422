/*
 * Describes the large product card as a binding: nineteen views exposed as final fields, plus two
 * bindable values, an Integer tag and a click listener. The setters for those two values are left
 * to a concrete subclass, which pushes them onto the views. The static factories inflate the
 * product_card_big_layout resource or attach to an existing view of it, each route ending in
 * inflateInternal or bind, and the non-deprecated ones fill in the default binding component.
 * Getters read the stored values directly, so they reflect the last setter call even before a bind
 * pass has run.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class ProductCardBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat productCardBig;

  @NonNull
  public final CheckBox productCardBigAddIcon;

  @NonNull
  public final AppCompatTextView productCardBigClipText;

  @NonNull
  public final AppCompatTextView productCardBigDescription;

  @NonNull
  public final AppCompatTextView productCardBigExpiry;

  @NonNull
  public final AppCompatImageView productCardBigFavIcon;

  @NonNull
  public final LinearLayoutCompat productCardBigFooterLayout;

  @NonNull
  public final AppCompatImageView productCardBigImage;

  @NonNull
  public final LinearLayoutCompat productCardBigLayout;

  @NonNull
  public final AppCompatTextView productCardBigName;

  @NonNull
  public final AppCompatTextView productCardBigOldPrice;

  @NonNull
  public final AppCompatTextView productCardBigPrice;

  @NonNull
  public final AppCompatTextView productCardBigPriceDiscount;

  @NonNull
  public final LinearLayoutCompat productCardBigPriceLayout;

  @NonNull
  public final AppCompatTextView productCardBigTime;

  @NonNull
  public final AppCompatImageView productCardBigTimerIcon;

  @NonNull
  public final LinearLayoutCompat productCardBigTimerLayout;

  @NonNull
  public final CardView productCardBigView;

  @NonNull
  public final RelativeLayout rlProductCardBigView;

  /**
   * Tag value shared by several card views. It is written only through setTag in the subclass,
   * which also flags it for the next bind pass, and null is allowed.
   */
  @Bindable
  protected Integer mTag;

  /**
   * A single listener for every clickable part of the card. The subclass routes clicks to whatever
   * value is stored here at click time, and null means clicks are ignored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Takes views already resolved by the subclass, in exactly this parameter order. Many parameters
   * share a type, so a swapped argument would still compile and bind the wrong view.
   */
  protected ProductCardBigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat productCardBig, CheckBox productCardBigAddIcon,
      AppCompatTextView productCardBigClipText, AppCompatTextView productCardBigDescription,
      AppCompatTextView productCardBigExpiry, AppCompatImageView productCardBigFavIcon,
      LinearLayoutCompat productCardBigFooterLayout, AppCompatImageView productCardBigImage,
      LinearLayoutCompat productCardBigLayout, AppCompatTextView productCardBigName,
      AppCompatTextView productCardBigOldPrice, AppCompatTextView productCardBigPrice,
      AppCompatTextView productCardBigPriceDiscount,
      LinearLayoutCompat productCardBigPriceLayout, AppCompatTextView productCardBigTime,
      AppCompatImageView productCardBigTimerIcon, LinearLayoutCompat productCardBigTimerLayout,
      CardView productCardBigView, RelativeLayout rlProductCardBigView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardBig = productCardBig;
    this.productCardBigAddIcon = productCardBigAddIcon;
    this.productCardBigClipText = productCardBigClipText;
    this.productCardBigDescription = productCardBigDescription;
    this.productCardBigExpiry = productCardBigExpiry;
    this.productCardBigFavIcon = productCardBigFavIcon;
    this.productCardBigFooterLayout = productCardBigFooterLayout;
    this.productCardBigImage = productCardBigImage;
    this.productCardBigLayout = productCardBigLayout;
    this.productCardBigName = productCardBigName;
    this.productCardBigOldPrice = productCardBigOldPrice;
    this.productCardBigPrice = productCardBigPrice;
    this.productCardBigPriceDiscount = productCardBigPriceDiscount;
    this.productCardBigPriceLayout = productCardBigPriceLayout;
    this.productCardBigTime = productCardBigTime;
    this.productCardBigTimerIcon = productCardBigTimerIcon;
    this.productCardBigTimerLayout = productCardBigTimerLayout;
    this.productCardBigView = productCardBigView;
    this.rlProductCardBigView = rlProductCardBigView;
  }

  /**
   * Implementations must store the value and schedule a rebind. Assigning mTag directly skips
   * both, so the views keep their old tag.
   */
  public abstract void setTag(@Nullable Integer Tag);

  @Nullable
  public Integer getTag() {
    return mTag;
  }

  /**
   * Same contract as setTag: store the value, mark it dirty, and request a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument form called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back detached, with layout params taken only from
    // the layout resource.
    return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, null, false, component);
  }

  @NonNull
  public static ProductCardBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCardBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout; the view should be the root of an
    // inflated product_card_big_layout.
    return (ProductCardBigLayoutBinding)bind(component, view, R.layout.product_card_big_layout);
  }
}
