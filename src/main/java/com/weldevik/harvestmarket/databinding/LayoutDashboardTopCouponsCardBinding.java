/*
 * Declares the typed binding for the dashboard top coupons card: a frame root, a card, a title
 * text and a list, each held in a final field assigned once by the constructor. It has no
 * variables, so the class holds only views and factories. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default, and all of them go through ViewDataBinding with
 * layout_dashboard_top_coupons_card.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout_dashboard_top_coupons_card: a card with a title over a horizontal list. It
 * declares no variables.
 */
public abstract class LayoutDashboardTopCouponsCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final MaterialCardView mcvCouponsCardMain;

  @NonNull
  public final RecyclerView rvCouponsList;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  protected LayoutDashboardTopCouponsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameMain, MaterialCardView mcvCouponsCardMain,
      RecyclerView rvCouponsList, AppCompatTextView tvCouponTitle) {
    // ViewDataBinding keeps the root and the local field count; the views are stored here for
    // direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMain = frameMain;
    this.mcvCouponsCardMain = mcvCouponsCardMain;
    this.rvCouponsList = rvCouponsList;
    this.tvCouponTitle = tvCouponTitle;
  }

  @NonNull
  public static LayoutDashboardTopCouponsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false the view is returned detached, with
    // root supplying only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardTopCouponsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardTopCouponsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_top_coupons_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardTopCouponsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardTopCouponsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new view has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<LayoutDashboardTopCouponsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_top_coupons_card, null, false, component);
  }

  public static LayoutDashboardTopCouponsCardBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardTopCouponsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDashboardTopCouponsCardBinding)bind(component, view, R.layout.layout_dashboard_top_coupons_card);
  }
}
