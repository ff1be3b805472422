/*
 * Gives typed access to one meal-planner day row: the day label, the add button, the meal list and
 * the container that holds them. Instances come from inflating the row layout through
 * ViewDataBinding.inflateInternal, or from binding an existing root through ViewDataBinding.bind.
 * Overloads that lack a component pass DataBindingUtil.getDefaultComponent(). The container field
 * is the layout root, since the subclass fills it from slot 0.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for layout_meal_planner_item: one planner day with its add button and its meals. It
 * declares no variables.
 */
public abstract class LayoutMealPlannerItemBinding extends ViewDataBinding {
  /**
   * Add button for the day, taken from slot 2 by the subclass.
   */
  @NonNull
  public final AppCompatImageView ivAddToMealDay;

  @NonNull
  public final RelativeLayout rlMealPlannerItemContainer;

  /**
   * Nested list of the day's meals, from slot 3 in the subclass. This binding sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWeekMealItem;

  @NonNull
  public final AppCompatTextView tvMealPlannerDay;

  /**
   * Takes the views in field-name order; only the subclass calls it.
   */
  protected LayoutMealPlannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddToMealDay, RelativeLayout rlMealPlannerItemContainer,
      RecyclerView rvWeekMealItem, AppCompatTextView tvMealPlannerDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddToMealDay = ivAddToMealDay;
    this.rlMealPlannerItemContainer = rlMealPlannerItemContainer;
    this.rvWeekMealItem = rvWeekMealItem;
    this.tvMealPlannerDay = tvMealPlannerDay;
  }

  /**
   * With attachToRoot false, the parent only shapes the layout params and the caller adds the
   * root, as a list adapter needs.
   */
  @NonNull
  public static LayoutMealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the given component unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutMealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMealPlannerItemBinding>inflateInternal(inflater, R.layout.layout_meal_planner_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static LayoutMealPlannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMealPlannerItemBinding>inflateInternal(inflater, R.layout.layout_meal_planner_item, null, false, component);
  }

  /**
   * Wraps an already inflated row root. The result carries no non-null annotation.
   */
  public static LayoutMealPlannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMealPlannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMealPlannerItemBinding)bind(component, view, R.layout.layout_meal_planner_item);
  }
}
