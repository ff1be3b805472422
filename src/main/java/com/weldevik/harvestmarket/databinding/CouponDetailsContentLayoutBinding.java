/*
 * Gives typed access to the twelve views of the coupon details content layout, with a ScrollView
 * at the root. The layout declares no binding variables, so the class exposes no getters or
 * setters beyond its views, and the subclass has nothing to rebind. Each inflate overload resolves
 * to ViewDataBinding.inflateInternal with R.layout.coupon_details_content_layout. Each bind
 * overload resolves to ViewDataBinding.bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). Every field is final and
 * assigned once in the constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class CouponDetailsContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponDetailsContentClipButton;

  @NonNull
  public final AppCompatImageView couponDetailsContentClipIcon;

  @NonNull
  public final AppCompatTextView couponDetailsContentClipText;

  @NonNull
  public final LinearLayout couponDetailsContentConfirmButton;

  @NonNull
  public final AppCompatTextView couponDetailsContentDate;

  @NonNull
  public final AppCompatTextView couponDetailsContentHelpLink;

  /**
   * The root ScrollView of the layout; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ScrollView couponDetailsContentMain;

  @NonNull
  public final AppCompatTextView couponDetailsContentRule;

  @NonNull
  public final AppCompatTextView couponDetailsContentSavingLink;

  @NonNull
  public final AppCompatTextView couponDetailsContentSubTitle;

  @NonNull
  public final AppCompatTextView couponDetailsContentTitle;

  @NonNull
  public final AppCompatImageView couponDetailsDialogImage;

  /**
   * The subclass passes 0 for _localFieldCount, because no fields are observed. The view arguments
   * follow the field order here, not the slot order in the layout.
   */
  protected CouponDetailsContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout couponDetailsContentClipButton,
      AppCompatImageView couponDetailsContentClipIcon,
      AppCompatTextView couponDetailsContentClipText,
      LinearLayout couponDetailsContentConfirmButton,
      AppCompatTextView couponDetailsContentDate, AppCompatTextView couponDetailsContentHelpLink,
      ScrollView couponDetailsContentMain, AppCompatTextView couponDetailsContentRule,
      AppCompatTextView couponDetailsContentSavingLink,
      AppCompatTextView couponDetailsContentSubTitle,
      AppCompatTextView couponDetailsContentTitle,
      AppCompatImageView couponDetailsDialogImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsContentClipButton = couponDetailsContentClipButton;
    this.couponDetailsContentClipIcon = couponDetailsContentClipIcon;
    this.couponDetailsContentClipText = couponDetailsContentClipText;
    this.couponDetailsContentConfirmButton = couponDetailsContentConfirmButton;
    this.couponDetailsContentDate = couponDetailsContentDate;
    this.couponDetailsContentHelpLink = couponDetailsContentHelpLink;
    this.couponDetailsContentMain = couponDetailsContentMain;
    this.couponDetailsContentRule = couponDetailsContentRule;
    this.couponDetailsContentSavingLink = couponDetailsContentSavingLink;
    this.couponDetailsContentSubTitle = couponDetailsContentSubTitle;
    this.couponDetailsContentTitle = couponDetailsContentTitle;
    this.couponDetailsDialogImage = couponDetailsDialogImage;
  }

  @NonNull
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates coupon_details_content_layout and, when attachToRoot is true,
    // attaches it to root.
    return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload, so inflation happens with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result stands alone and the caller must add its root to a
    // container.
    return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, null, false, component);
  }

  public static CouponDetailsContentLayoutBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CouponDetailsContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of coupon_details_content_layout.
    return (CouponDetailsContentLayoutBinding)bind(component, view, R.layout.coupon_details_content_layout);
  }
}
