/*
 * Gives typed access to the two views of the ingredients_item_adapter_layout layout, an image view
 * and a text view, held in final fields that are set once in the constructor. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and that
 * call picks the concrete subclass that fills the fields. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they match the component overloads
 * called with the default.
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

public abstract class IngredientsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIngredientItem;

  @NonNull
  public final AppCompatTextView tvIngredientItemName;

  /**
   * Passes the component, root view and count of observed local fields up to ViewDataBinding, then
   * stores the views; callers give the image view before the text view.
   */
  protected IngredientsItemAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIngredientItem,
      AppCompatTextView tvIngredientItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIngredientItem = ivIngredientItem;
    this.tvIngredientItemName = tvIngredientItemName;
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the returned binding's root
    // is not yet inside root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's top view are not turned into
    // layout parameters until the view is added somewhere.
    return ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, null, false, component);
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top view of ingredients_item_adapter_layout, because the cast assumes
    // the returned binding was built for that layout.
    return (IngredientsItemAdapterLayoutBinding)bind(component, view, R.layout.ingredients_item_adapter_layout);
  }
}
