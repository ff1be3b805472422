/*
 * Describes the flyers savings row to callers: a title and a next icon, a FrameLayout, a
 * horizontal RecyclerView, a circular progress indicator and an included empty-state binding. The
 * fields are final and are set once by the protected constructor from views a subclass finds in
 * the inflated tree. All static inflate and bind methods resolve to the savings_flyers_grid_layout
 * id. Overloads without a component pass DataBindingUtil's default one, so callers get a concrete
 * binding without naming it.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * Binding for R.layout.savings_flyers_grid_layout. A savings row of flyers: title, next link, and a
 * horizontal list with its progress and empty state.
 */
public abstract class SavingsFlyersGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator coreProgressCircular;

  @NonNull
  public final FrameLayout frameProductsFeeds;

  @NonNull
  public final RecyclerView recycleViewHorizontal;

  /**
   * This is a whole nested binding, not a view; reach the card, icon and message through its own
   * fields.
   */
  @NonNull
  public final SavingsEmptyViewBinding savingsEmptyViewInclude;

  @NonNull
  public final AppCompatImageView savingsProductsGridCoreNext;

  @NonNull
  public final MaterialTextView savingsProductsGridCoreTitle;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in slot order, so a
   * subclass must cast each mapped slot to the matching parameter.
   */
  protected SavingsFlyersGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator coreProgressCircular, FrameLayout frameProductsFeeds,
      RecyclerView recycleViewHorizontal, SavingsEmptyViewBinding savingsEmptyViewInclude,
      AppCompatImageView savingsProductsGridCoreNext,
      MaterialTextView savingsProductsGridCoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressCircular = coreProgressCircular;
    this.frameProductsFeeds = frameProductsFeeds;
    this.recycleViewHorizontal = recycleViewHorizontal;
    this.savingsEmptyViewInclude = savingsEmptyViewInclude;
    this.savingsProductsGridCoreNext = savingsProductsGridCoreNext;
    this.savingsProductsGridCoreTitle = savingsProductsGridCoreTitle;
  }

  @NonNull
  public static SavingsFlyersGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsFlyersGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new view is
    // added to root or only takes root's layout parameters.
    return ViewDataBinding.<SavingsFlyersGridLayoutBinding>inflateInternal(inflater, R.layout.savings_flyers_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SavingsFlyersGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsFlyersGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SavingsFlyersGridLayoutBinding>inflateInternal(inflater, R.layout.savings_flyers_grid_layout, null, false, component);
  }

  public static SavingsFlyersGridLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavingsFlyersGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SavingsFlyersGridLayoutBinding)bind(component, view, R.layout.savings_flyers_grid_layout);
  }
}
