/*
 * Gives typed access to four views of the layout_choose_meal_day_item layout: an image view, a
 * LinearLayoutCompat, a text view and a plain View, each held in a final field set once. Every
 * factory resolves to ViewDataBinding.inflateInternal or bind with that layout id, which selects
 * the subclass that supplies the views. The overloads that lack a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class LayoutChooseMealDayItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMpSheetItem;

  @NonNull
  public final LinearLayoutCompat llChooseDaySheet;

  @NonNull
  public final AppCompatTextView tvMealSheetItem;

  /**
   * Typed only as View, so callers must cast it to reach the methods of whatever widget the layout
   * places here.
   */
  @NonNull
  public final View view;

  /**
   * Views arrive in the order image, container, text, plain view, and they are stored unchanged.
   */
  protected LayoutChooseMealDayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMpSheetItem,
      LinearLayoutCompat llChooseDaySheet, AppCompatTextView tvMealSheetItem, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMpSheetItem = ivMpSheetItem;
    this.llChooseDaySheet = llChooseDaySheet;
    this.tvMealSheetItem = tvMealSheetItem;
    this.view = view;
  }

  @NonNull
  public static LayoutChooseMealDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutChooseMealDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseMealDayItemBinding>inflateInternal(inflater, R.layout.layout_choose_meal_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseMealDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutChooseMealDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutChooseMealDayItemBinding>inflateInternal(inflater, R.layout.layout_choose_meal_day_item, null, false, component);
  }

  @NonNull
  public static LayoutChooseMealDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutChooseMealDayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id, so the view must be
    // that layout's top view.
    return (LayoutChooseMealDayItemBinding)bind(component, view, R.layout.layout_choose_meal_day_item);
  }
}
