/*
 * Describes the products or coupons savings row to callers: a title and a next icon, a
 * LinearLayout holder, a coupon RecyclerView, a FrameLayout, a horizontal RecyclerView, a circular
 * progress indicator and an included empty-state binding. All eight fields are final and are set
 * once by the protected constructor from views a subclass finds in the inflated tree. The static
 * inflate and bind methods resolve to the savings_products_grid_layout id. Overloads without a
 * component pass DataBindingUtil's default component, so callers never name the concrete class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.savings_products_grid_layout. A savings row of products or coupons: title,
 * next link, a coupon info strip and a horizontal list with its progress and empty state.
 */
public abstract class SavingsProductsGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator coreProgressCircular;

  /**
   * This and recycleViewHorizontal are two distinct RecyclerViews, so an adapter meant for the
   * coupon list must be set on this field and not on the other.
   */
  @NonNull
  public final RecyclerView couponInfoRecycleView;

  @NonNull
  public final LinearLayout couponInfoWidgetHolder;

  @NonNull
  public final FrameLayout frameProductsFeeds;

  @NonNull
  public final RecyclerView recycleViewHorizontal;

  /**
   * A nested binding, not a view; its card, icon and message are reached through its own fields.
   */
  @NonNull
  public final SavingsEmptyViewBinding savingsEmptyViewInclude;

  @NonNull
  public final AppCompatImageView savingsProductsGridCoreNext;

  @NonNull
  public final MaterialTextView savingsProductsGridCoreTitle;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must cast each
   * mapped slot into the matching position, not in slot order.
   */
  protected SavingsProductsGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator coreProgressCircular, RecyclerView couponInfoRecycleView,
      LinearLayout couponInfoWidgetHolder, FrameLayout frameProductsFeeds,
      RecyclerView recycleViewHorizontal, SavingsEmptyViewBinding savingsEmptyViewInclude,
      AppCompatImageView savingsProductsGridCoreNext,
      MaterialTextView savingsProductsGridCoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressCircular = coreProgressCircular;
    this.couponInfoRecycleView = couponInfoRecycleView;
    this.couponInfoWidgetHolder = couponInfoWidgetHolder;
    this.frameProductsFeeds = frameProductsFeeds;
    this.recycleViewHorizontal = recycleViewHorizontal;
    this.savingsEmptyViewInclude = savingsEmptyViewInclude;
    this.savingsProductsGridCoreNext = savingsProductsGridCoreNext;
    this.savingsProductsGridCoreTitle = savingsProductsGridCoreTitle;
  }

  @NonNull
  public static SavingsProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<SavingsProductsGridLayoutBinding>inflateInternal(inflater, R.layout.savings_products_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SavingsProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<SavingsProductsGridLayoutBinding>inflateInternal(inflater, R.layout.savings_products_grid_layout, null, false, component);
  }

  public static SavingsProductsGridLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavingsProductsGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SavingsProductsGridLayoutBinding)bind(component, view, R.layout.savings_products_grid_layout);
  }
}
