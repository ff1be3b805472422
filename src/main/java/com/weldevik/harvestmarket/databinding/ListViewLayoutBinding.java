/*
 * Exposes the one RecyclerView of the list layout and the usual static ways to inflate it or
 * attach to an existing view. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the list layout id. Each returns the concrete binding typed as this
 * class.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.list_view_layout. A single list; the include's owner fills it.
 */
public abstract class ListViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  protected ListViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    // No adapter or layout manager is set here; the field only gives direct access to the list.
    this.listView = listView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, null, false, component);
  }

  public static ListViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this when the view came from the list layout by other means; the layout id selects which
    // binding class is built.
    return (ListViewLayoutBinding)bind(component, view, R.layout.list_view_layout);
  }
}
