/*
 * Holds typed references to the root LinearLayout and its two text views in
 * recipe_contents_layout, and offers inflate and bind factories. Overloads without a component
 * pass the default component to their component-taking twins. No data variables are declared, so
 * callers set the text views directly.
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

public abstract class RecipeContentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentsMainLayout;

  @NonNull
  public final AppCompatTextView tvContentAmount;

  @NonNull
  public final AppCompatTextView tvContentName;

  /**
   * Stores the views found by the subclass. They are final and never reassigned.
   */
  protected RecipeContentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentsMainLayout, AppCompatTextView tvContentAmount,
      AppCompatTextView tvContentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentsMainLayout = llContentsMainLayout;
    this.tvContentAmount = tvContentAmount;
    this.tvContentName = tvContentName;
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, the tree stays
   * detached and root only supplies layout parameters.
   */
  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recipe_contents_layout and returns the binding for its root.
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.recipe_contents_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.recipe_contents_layout, null, false, component);
  }

  /**
   * The view is expected to be a root inflated from recipe_contents_layout, since that layout id
   * drives the lookup.
   */
  public static RecipeContentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeContentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeContentsLayoutBinding)bind(component, view, com.weldevik.harvestmarket.R.layout.recipe_contents_layout);
  }
}
