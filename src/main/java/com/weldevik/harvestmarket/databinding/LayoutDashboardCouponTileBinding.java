/*
 * Gives typed access to twelve views of the layout_dashboard_coupon_tile layout and to two
 * bindable variables, an Integer tag and a click listener. Getters read the protected variable
 * fields directly, while the setters are abstract, so a concrete subclass decides how a new value
 * is stored and whether the views are rebound. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutDashboardCouponTileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat productCardBig;

  @NonNull
  public final CheckBox productCardBigAddIcon;

  @NonNull
  public final AppCompatTextView productCardBigClipText;

  @NonNull
  public final RelativeLayout productCardBigFooterLayout;

  @NonNull
  public final AppCompatImageView productCardBigImage;

  @NonNull
  public final LinearLayoutCompat productCardBigLayout;

  @NonNull
  public final AppCompatTextView productCardBigPriceDiscount;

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
   * Boxed Integer variable, null until setTag stores one; it is held apart from any view's own
   * tag.
   */
  @Bindable
  protected Integer mTag;

  /**
   * Click listener variable, null until setOnClick stores one.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Order matters here. The twelve views include three LinearLayoutCompat, three text views, two
   * image views and two RelativeLayouts, so swapping two of the same type still compiles but wires
   * a field to the wrong view.
   */
  protected LayoutDashboardCouponTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat productCardBig, CheckBox productCardBigAddIcon,
      AppCompatTextView productCardBigClipText, RelativeLayout productCardBigFooterLayout,
      AppCompatImageView productCardBigImage, LinearLayoutCompat productCardBigLayout,
      AppCompatTextView productCardBigPriceDiscount, AppCompatTextView productCardBigTime,
      AppCompatImageView productCardBigTimerIcon, LinearLayoutCompat productCardBigTimerLayout,
      CardView productCardBigView, RelativeLayout rlProductCardBigView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardBig = productCardBig;
    this.productCardBigAddIcon = productCardBigAddIcon;
    this.productCardBigClipText = productCardBigClipText;
    this.productCardBigFooterLayout = productCardBigFooterLayout;
    this.productCardBigImage = productCardBigImage;
    this.productCardBigLayout = productCardBigLayout;
    this.productCardBigPriceDiscount = productCardBigPriceDiscount;
    this.productCardBigTime = productCardBigTime;
    this.productCardBigTimerIcon = productCardBigTimerIcon;
    this.productCardBigTimerLayout = productCardBigTimerLayout;
    this.productCardBigView = productCardBigView;
    this.rlProductCardBigView = rlProductCardBigView;
  }

  /**
   * Implementations must write mTag for getTag to see the value; null is allowed.
   */
  public abstract void setTag(@Nullable Integer Tag);

  @Nullable
  public Integer getTag() {
    return mTag;
  }

  /**
   * Implementations must write mOnClick for getOnClick to return the new listener.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutDashboardCouponTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardCouponTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the tile is returned
    // detached.
    return ViewDataBinding.<LayoutDashboardCouponTileBinding>inflateInternal(inflater, R.layout.layout_dashboard_coupon_tile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardCouponTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardCouponTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the tile's root gets no layout parameters derived from a parent
    // until it is added somewhere.
    return ViewDataBinding.<LayoutDashboardCouponTileBinding>inflateInternal(inflater, R.layout.layout_dashboard_coupon_tile, null, false, component);
  }

  @NonNull
  public static LayoutDashboardCouponTileBinding bind(@NonNull View view) {
    // Wraps an existing tile view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardCouponTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returned the binding built for this layout id.
    return (LayoutDashboardCouponTileBinding)bind(component, view, R.layout.layout_dashboard_coupon_tile);
  }
}
