/*
 * Gives typed access to the four views of the dashboard top-products card. A binding is made
 * either by inflating the layout or by attaching to a root that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and both bind overloads
 * go through ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass in the same package supplies the constructor
 * arguments, so each view field is set once and never changes.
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
 * Binding for layout_dashboard_top_products_card: a card with a title over a horizontal list. It
 * declares no variables.
 */
public abstract class LayoutDashboardTopProductsCardBinding extends ViewDataBinding {
  /**
   * Root view of the inflated card. The subclass fills it from slot 0 of its bindings array, so it
   * is the same view the base class reports as root.
   */
  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final MaterialCardView mcvProductsCardMain;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  /**
   * Only subclasses call this, passing each view already looked up. The local field count is
   * handed to the base class unchanged.
   */
  protected LayoutDashboardTopProductsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameMain, MaterialCardView mcvProductsCardMain,
      RecyclerView rvProductsList, AppCompatTextView tvProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameMain = frameMain;
    this.mcvProductsCardMain = mcvProductsCardMain;
    this.rvProductsList = rvProductsList;
    this.tvProductTitle = tvProductTitle;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static LayoutDashboardTopProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the given component straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardTopProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardTopProductsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_top_products_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static LayoutDashboardTopProductsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardTopProductsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardTopProductsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_top_products_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The result is not marked non-null, unlike the
   * inflate overloads.
   */
  public static LayoutDashboardTopProductsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardTopProductsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDashboardTopProductsCardBinding)bind(component, view, R.layout.layout_dashboard_top_products_card);
  }
}
