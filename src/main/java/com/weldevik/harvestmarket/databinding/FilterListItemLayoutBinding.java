/*
 * Holds the name text and the SwitchCompat of one filter_list_item_layout row, and provides static
 * factories that either inflate the row or bind one already inflated. Each undeprecated overload
 * adds DataBindingUtil.getDefaultComponent() and calls a deprecated overload. The deprecated
 * overload passes R.layout.filter_list_item_layout to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for filter_list_item_layout: one filter name with its switch. It declares no variables.
 */
public abstract class FilterListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView filterListItemName;

  @NonNull
  public final SwitchCompat filterListItemSwitch;

  /**
   * The row's root view is not a field here; callers reach it through getRoot().
   */
  protected FilterListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView filterListItemName, SwitchCompat filterListItemSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListItemName = filterListItemName;
    this.filterListItemSwitch = filterListItemSwitch;
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it to the parent.
    return ViewDataBinding.<FilterListItemLayoutBinding>inflateInternal(inflater, R.layout.filter_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterListItemLayoutBinding>inflateInternal(inflater, R.layout.filter_list_item_layout, null, false, component);
  }

  public static FilterListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of filter_list_item_layout.
    return (FilterListItemLayoutBinding)bind(component, view, R.layout.filter_list_item_layout);
  }
}
