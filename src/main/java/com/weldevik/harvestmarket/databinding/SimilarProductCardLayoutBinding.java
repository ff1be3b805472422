/*
 * Exposes typed references to the views of the similar-product card layout, plus two bindable
 * values: a tag number and a click listener. It builds instances either from a LayoutInflater or
 * from a view that is already inflated. Every factory ends in inflateInternal or bind with
 * R.layout.similar_product_card_layout, so the implementing subclass fills in the view fields
 * through the protected constructor. The getters only read mTag and mOnClick. Writes go through
 * the abstract setters, so the subclass can mark its state dirty and schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SimilarProductCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox productCardBigAddIcon;

  @NonNull
  public final AppCompatTextView productCardBigClipText;

  @NonNull
  public final RelativeLayout productCardBigFooterLayout;

  @NonNull
  public final AppCompatTextView productCardBigTime;

  @NonNull
  public final AppCompatImageView productCardBigTimerIcon;

  @NonNull
  public final LinearLayoutCompat productCardBigTimerLayout;

  @NonNull
  public final MaterialCardView similarProductCard;

  @NonNull
  public final AppCompatImageView similarProductCardImage;

  @NonNull
  public final LinearLayoutCompat similarProductCardLayout;

  @NonNull
  public final LinearLayoutCompat similarProductCardPriceLayout;

  @NonNull
  public final AppCompatTextView similarProductCardTitle;

  @NonNull
  public final LinearLayoutCompat similarProductLayout;

  @NonNull
  public final AppCompatTextView similarProductNewPrice;

  @NonNull
  public final AppCompatTextView similarProductOldPrice;

  /**
   * Written only through the subclass setter and null until a tag is set; getTag returns whatever
   * was stored last.
   */
  @Bindable
  protected Integer mTag;

  /**
   * SimilarProductCardLayoutBindingImpl reads this when a click happens rather than copying it
   * into the views, so replacing it takes effect on the next click.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view arguments must all come from one inflated card layout. They are stored in final
   * fields, so a binding never switches to other views.
   */
  protected SimilarProductCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox productCardBigAddIcon,
      AppCompatTextView productCardBigClipText, RelativeLayout productCardBigFooterLayout,
      AppCompatTextView productCardBigTime, AppCompatImageView productCardBigTimerIcon,
      LinearLayoutCompat productCardBigTimerLayout, MaterialCardView similarProductCard,
      AppCompatImageView similarProductCardImage, LinearLayoutCompat similarProductCardLayout,
      LinearLayoutCompat similarProductCardPriceLayout,
      AppCompatTextView similarProductCardTitle, LinearLayoutCompat similarProductLayout,
      AppCompatTextView similarProductNewPrice, AppCompatTextView similarProductOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardBigAddIcon = productCardBigAddIcon;
    this.productCardBigClipText = productCardBigClipText;
    this.productCardBigFooterLayout = productCardBigFooterLayout;
    this.productCardBigTime = productCardBigTime;
    this.productCardBigTimerIcon = productCardBigTimerIcon;
    this.productCardBigTimerLayout = productCardBigTimerLayout;
    this.similarProductCard = similarProductCard;
    this.similarProductCardImage = similarProductCardImage;
    this.similarProductCardLayout = similarProductCardLayout;
    this.similarProductCardPriceLayout = similarProductCardPriceLayout;
    this.similarProductCardTitle = similarProductCardTitle;
    this.similarProductLayout = similarProductLayout;
    this.similarProductNewPrice = similarProductNewPrice;
    this.similarProductOldPrice = similarProductOldPrice;
  }

  /**
   * Abstract so the implementing class can record which value changed and request a rebind, not
   * just store the field.
   */
  public abstract void setTag(@Nullable Integer tag);

  @Nullable
  public Integer getTag() {
    return mTag;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding; the explicit type
    // argument fixes the return type to this class.
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the card is inflated detached and the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, null, false, component);
  }

  /**
   * For a view that was inflated from similar_product_card_layout without going through these
   * inflate methods.
   */
  public static SimilarProductCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarProductCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the inherited bind resolves the binding class registered
    // for R.layout.similar_product_card_layout.
    return (SimilarProductCardLayoutBinding)bind(component, view, R.layout.similar_product_card_layout);
  }
}
