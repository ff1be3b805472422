/*
 * Gives typed access to the views of the recipe week-day tile layout, and holds a click listener
 * that the layout can bind to. Callers get an instance from one of the inflate or bind factories.
 * Each factory passes R.layout.layout_recipe_week_day_tile to ViewDataBinding, which builds the
 * concrete subclass and fills the final view fields through the protected constructor. The
 * listener lives in mOnClick: only the subclass writes it, through setOnClick, and getOnClick
 * reads it back.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public abstract class LayoutRecipeWeekDayTileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivWeekMealRecipeAddToMealBtn;

  @NonNull
  public final AppCompatImageView ivWeekMealRecipeImage;

  @NonNull
  public final MaterialCardView mcvWeekMealCardMain;

  @NonNull
  public final AppCompatTextView tvWeekMealRecipeTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives the views already found in the inflated hierarchy. The base class keeps the
   * component, the root and the count of observed fields.
   */
  protected LayoutRecipeWeekDayTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWeekMealRecipeAddToMealBtn, AppCompatImageView ivWeekMealRecipeImage,
      MaterialCardView mcvWeekMealCardMain, AppCompatTextView tvWeekMealRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeekMealRecipeAddToMealBtn = ivWeekMealRecipeAddToMealBtn;
    this.ivWeekMealRecipeImage = ivWeekMealRecipeImage;
    this.mcvWeekMealCardMain = mcvWeekMealCardMain;
    this.tvWeekMealRecipeTitle = tvWeekMealRecipeTitle;
  }

  /**
   * Abstract, so the concrete subclass decides whether assigning the listener also schedules a
   * rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutRecipeWeekDayTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeWeekDayTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tile is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutRecipeWeekDayTileBinding>inflateInternal(inflater, R.layout.layout_recipe_week_day_tile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecipeWeekDayTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeWeekDayTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tile is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutRecipeWeekDayTileBinding>inflateInternal(inflater, R.layout.layout_recipe_week_day_tile, null, false, component);
  }

  @NonNull
  public static LayoutRecipeWeekDayTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeWeekDayTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view passed in is the root of layout_recipe_week_day_tile.
    return (LayoutRecipeWeekDayTileBinding)bind(component, view, R.layout.layout_recipe_week_day_tile);
  }
}
