/*
 * Gives typed access to a recipe category tile's row and title. A binding is made by inflating the
 * tile layout or by binding an existing root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor is left to a subclass that looks up the
 * two views.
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

/**
 * Binding for R.layout.layout_recipe_category_tile. One recipe category: its title inside a
 * clickable row.
 */
public abstract class LayoutRecipeCategoryTileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecipeCategoryMain;

  @NonNull
  public final AppCompatTextView tvRecipeCategoryTitle;

  /**
   * For subclasses only. The views come already looked up and are stored once.
   */
  protected LayoutRecipeCategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRecipeCategoryMain, AppCompatTextView tvRecipeCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecipeCategoryMain = llRecipeCategoryMain;
    this.tvRecipeCategoryTitle = tvRecipeCategoryTitle;
  }

  /**
   * With attachToRoot false, the parent shapes the layout params while the caller adds the root.
   */
  @NonNull
  public static LayoutRecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id and the given component straight to inflateInternal.
    return ViewDataBinding.<LayoutRecipeCategoryTileBinding>inflateInternal(inflater, R.layout.layout_recipe_category_tile, root, attachToRoot, component);
  }

  /**
   * Null parent and no attaching, so the root's layout params are not built against a container.
   */
  @NonNull
  public static LayoutRecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutRecipeCategoryTileBinding>inflateInternal(inflater, R.layout.layout_recipe_category_tile, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. The result is not marked non-null.
   */
  public static LayoutRecipeCategoryTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecipeCategoryTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns this layout's binding for the given layout id.
    return (LayoutRecipeCategoryTileBinding)bind(component, view, R.layout.layout_recipe_category_tile);
  }
}
