/*
 * Gives typed access to the two views of the custom_coupons_tab layout, a title LinearLayout and
 * the category name text, with no bindable variables. Inflate overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with the layout id. bind wraps a tree that was already inflated.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class CustomCouponsTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  protected CustomCouponsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoryTitle, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * root is declared non-null on this overload. With attachToRoot true the tab view is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, null, false, component);
  }

  public static CustomCouponsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCouponsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from custom_coupons_tab; the result is cast to
    // this type.
    return (CustomCouponsTabBinding)bind(component, view, R.layout.custom_coupons_tab);
  }
}
