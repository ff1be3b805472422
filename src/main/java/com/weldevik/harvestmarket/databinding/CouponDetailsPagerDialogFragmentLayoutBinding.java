/*
 * Declares typed access to the views of coupon_details_pager_dialog_fragment_layout plus one
 * bindable Boolean, loaderOn. The inflate and bind helpers mirror one another: overloads without a
 * component use DataBindingUtil's default and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. loaderOn is written through the abstract setLoaderOn, which the
 * subclass implements by storing the value and scheduling a rebind. getLoaderOn only reads the
 * stored field.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.harvestmarket.R;

public abstract class CouponDetailsPagerDialogFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView couponPagerDetailsDialogDotText;

  @NonNull
  public final LinearLayout couponPagerDetailsDialogDots;

  @NonNull
  public final CardView couponPagerDetailsDialogFooter;

  @NonNull
  public final ViewPager couponPagerDetailsDialogPager;

  /**
   * Child binding for the included dialog header layout, not a view.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @Bindable
  protected Boolean mLoaderOn;

  protected CouponDetailsPagerDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView couponPagerDetailsDialogDotText,
      LinearLayout couponPagerDetailsDialogDots, CardView couponPagerDetailsDialogFooter,
      ViewPager couponPagerDetailsDialogPager,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponPagerDetailsDialogDotText = couponPagerDetailsDialogDotText;
    this.couponPagerDetailsDialogDots = couponPagerDetailsDialogDots;
    this.couponPagerDetailsDialogFooter = couponPagerDetailsDialogFooter;
    this.couponPagerDetailsDialogPager = couponPagerDetailsDialogPager;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
  }

  /**
   * The subclass stores the value in mLoaderOn, marks it dirty and requests a rebind so the layout
   * reflects it.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the inflated tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and is not attached.
    return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, null, false, component);
  }

  public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from this layout; the result is cast to this type.
    return (CouponDetailsPagerDialogFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_pager_dialog_fragment_layout);
  }
}
