/*
 * Holds typed handles to the four named views of a recipe card, and static factories that inflate
 * the card layout or attach to an existing view. The inflate overloads without a component pass
 * the default component on, and all of them end in ViewDataBinding.inflateInternal with the recipe
 * tile layout id. bind does the same through ViewDataBinding.bind. What comes back is the concrete
 * subclass the library selects, typed as this abstract class.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.layout_recipe_tile. One recipe card: image, title and an add-to-meal-plan
 * button.
 */
public abstract class LayoutRecipeTileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddToMeal;

  @NonNull
  public final AppCompatImageView ivRecipeImage;

  @NonNull
  public final MaterialCardView mcvRecipeCardMain;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  /**
   * Stores the views the subclass looked up; the fields are final, so they cannot be swapped
   * later.
   */
  protected LayoutRecipeTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddToMeal, AppCompatImageView ivRecipeImage,
      MaterialCardView mcvRecipeCardMain, AppCompatTextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddToMeal = ivAddToMeal;
    this.ivRecipeImage = ivRecipeImage;
    this.mcvRecipeCardMain = mcvRecipeCardMain;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  @NonNull
  public static LayoutRecipeTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecipeTileBinding>inflateInternal(inflater, R.layout.layout_recipe_tile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecipeTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecipeTileBinding>inflateInternal(inflater, R.layout.layout_recipe_tile, null, false, component);
  }

  public static LayoutRecipeTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecipeTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching the view's layout, so that the library builds a
    // LayoutRecipeTileBinding.
    return (LayoutRecipeTileBinding)bind(component, view, R.layout.layout_recipe_tile);
  }
}
