/*
 * Exposes the close icon, the RecyclerView list and the LinearLayout container of
 * filter_list_dialog_layout, and offers the static inflate and bind factories. The undeprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.filter_list_dialog_layout.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for filter_list_dialog_layout: the filter list with its close button. It declares no
 * variables.
 */
public abstract class FilterListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView filterListDialogClose;

  @NonNull
  public final RecyclerView filterListDialogListView;

  /**
   * The container is also the layout root, so this field and getRoot() give the same view.
   */
  @NonNull
  public final LinearLayout filterListDialogMain;

  /**
   * Arguments are taken as close, list, container, and the subclass supplies slots 1, 2 and 0 in
   * that order.
   */
  protected FilterListDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView filterListDialogClose,
      RecyclerView filterListDialogListView, LinearLayout filterListDialogMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListDialogClose = filterListDialogClose;
    this.filterListDialogListView = filterListDialogListView;
    this.filterListDialogMain = filterListDialogMain;
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterListDialogLayoutBinding>inflateInternal(inflater, R.layout.filter_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout parameters, so the caller must place getRoot()
    // somewhere itself.
    return ViewDataBinding.<FilterListDialogLayoutBinding>inflateInternal(inflater, R.layout.filter_list_dialog_layout, null, false, component);
  }

  public static FilterListDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterListDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this layout's binding for view; the cast requires view to be the root of
    // filter_list_dialog_layout.
    return (FilterListDialogLayoutBinding)bind(component, view, R.layout.filter_list_dialog_layout);
  }
}
