/*
 * Gives typed access to the four named views of the favourite recipe card, plus the static entry
 * points that create or attach that binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the favourite tile layout id, and both bind overloads end
 * in ViewDataBinding.bind. What callers receive is therefore the concrete subclass the data
 * binding library picks, typed as this abstract class. The view fields are final and are filled
 * once by the constructor.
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
 * Binding for R.layout.layout_recipe_favorite_tile. One favourite recipe card: image, title and an
 * add-to-meal-plan button.
 */
public abstract class LayoutRecipeFavoriteTileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFavRecipeAddToMealBtn;

  @NonNull
  public final AppCompatImageView ivFavRecipeImage;

  @NonNull
  public final MaterialCardView mcvFavCardMain;

  @NonNull
  public final AppCompatTextView tvFavRecipeTitle;

  /**
   * Called by the concrete subclass with views already pulled from the tree. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected LayoutRecipeFavoriteTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFavRecipeAddToMealBtn, AppCompatImageView ivFavRecipeImage,
      MaterialCardView mcvFavCardMain, AppCompatTextView tvFavRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavRecipeAddToMealBtn = ivFavRecipeAddToMealBtn;
    this.ivFavRecipeImage = ivFavRecipeImage;
    this.mcvFavCardMain = mcvFavCardMain;
    this.tvFavRecipeTitle = tvFavRecipeTitle;
  }

  @NonNull
  public static LayoutRecipeFavoriteTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeFavoriteTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecipeFavoriteTileBinding>inflateInternal(inflater, R.layout.layout_recipe_favorite_tile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecipeFavoriteTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeFavoriteTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is returned unattached.
    return ViewDataBinding.<LayoutRecipeFavoriteTileBinding>inflateInternal(inflater, R.layout.layout_recipe_favorite_tile, null, false, component);
  }

  public static LayoutRecipeFavoriteTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecipeFavoriteTileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated without data binding; the layout id tells the library which
    // binding class to build.
    return (LayoutRecipeFavoriteTileBinding)bind(component, view, R.layout.layout_recipe_favorite_tile);
  }
}
