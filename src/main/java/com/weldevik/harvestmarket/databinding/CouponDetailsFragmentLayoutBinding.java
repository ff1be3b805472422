/*
 * Gives typed access to the views of the coupon_details_fragment_layout resource, so callers reach
 * them as fields instead of looking them up by id. The static inflate methods build the view tree
 * from that layout, and the bind methods wrap a tree that already exists. Both go through
 * ViewDataBinding, which builds the concrete subclass and hands the views it finds to the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, so every path ends in inflateInternal or bind with the
 * same layout id. No binding variables are declared, so this class holds views and nothing else.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class CouponDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponDetailsDialogClipButtonLayout;

  @NonNull
  public final AppCompatTextView couponDetailsDialogClipButtonText;

  @NonNull
  public final AppCompatImageView couponDetailsDialogClipIcon;

  @NonNull
  public final AppCompatImageView couponDetailsDialogClose;

  @NonNull
  public final LinearLayout couponDetailsDialogConfirmButtonLayout;

  @NonNull
  public final AppCompatTextView couponDetailsDialogDate;

  @NonNull
  public final AppCompatImageView couponDetailsDialogImage;

  @NonNull
  public final FrameLayout couponDetailsDialogMain;

  @NonNull
  public final AppCompatTextView couponDetailsDialogRule;

  @NonNull
  public final AppCompatTextView couponDetailsDialogSubTitle;

  @NonNull
  public final AppCompatTextView couponDetailsDialogTitle;

  @NonNull
  public final LinearLayout couponDetailsFragmentMain;

  @NonNull
  public final NestedScrollView couponDetailsFragmentMainScroll;

  /**
   * Child binding of the included progress layout rather than a view, so that layout's own views
   * and state are reached through it.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatImageView ivBarcodeIcon;

  @NonNull
  public final AppCompatTextView productDetailsDialogHelpLink;

  @NonNull
  public final AppCompatTextView productDetailsDialogSavingsLink;

  /**
   * Receives views the subclass has already found; _localFieldCount sizes the table
   * ViewDataBinding uses for observed fields.
   */
  protected CouponDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout couponDetailsDialogClipButtonLayout,
      AppCompatTextView couponDetailsDialogClipButtonText,
      AppCompatImageView couponDetailsDialogClipIcon, AppCompatImageView couponDetailsDialogClose,
      LinearLayout couponDetailsDialogConfirmButtonLayout,
      AppCompatTextView couponDetailsDialogDate, AppCompatImageView couponDetailsDialogImage,
      FrameLayout couponDetailsDialogMain, AppCompatTextView couponDetailsDialogRule,
      AppCompatTextView couponDetailsDialogSubTitle, AppCompatTextView couponDetailsDialogTitle,
      LinearLayout couponDetailsFragmentMain, NestedScrollView couponDetailsFragmentMainScroll,
      GlobalProgressCircularBinding globalProgressDialogInclude, AppCompatImageView ivBarcodeIcon,
      AppCompatTextView productDetailsDialogHelpLink,
      AppCompatTextView productDetailsDialogSavingsLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsDialogClipButtonLayout = couponDetailsDialogClipButtonLayout;
    this.couponDetailsDialogClipButtonText = couponDetailsDialogClipButtonText;
    this.couponDetailsDialogClipIcon = couponDetailsDialogClipIcon;
    this.couponDetailsDialogClose = couponDetailsDialogClose;
    this.couponDetailsDialogConfirmButtonLayout = couponDetailsDialogConfirmButtonLayout;
    this.couponDetailsDialogDate = couponDetailsDialogDate;
    this.couponDetailsDialogImage = couponDetailsDialogImage;
    this.couponDetailsDialogMain = couponDetailsDialogMain;
    this.couponDetailsDialogRule = couponDetailsDialogRule;
    this.couponDetailsDialogSubTitle = couponDetailsDialogSubTitle;
    this.couponDetailsDialogTitle = couponDetailsDialogTitle;
    this.couponDetailsFragmentMain = couponDetailsFragmentMain;
    this.couponDetailsFragmentMainScroll = couponDetailsFragmentMainScroll;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.ivBarcodeIcon = ivBarcodeIcon;
    this.productDetailsDialogHelpLink = productDetailsDialogHelpLink;
    this.productDetailsDialogSavingsLink = productDetailsDialogSavingsLink;
  }

  /**
   * root supplies layout params for the inflated root view and, when attachToRoot is true, also
   * receives the tree as a child.
   */
  @NonNull
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates coupon_details_fragment_layout and builds the binding for it;
    // component is passed through unchanged.
    return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root view gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from this layout, for example one a fragment created
   * with its own inflater.
   */
  public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from coupon_details_fragment_layout.
    return (CouponDetailsFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_fragment_layout);
  }
}
