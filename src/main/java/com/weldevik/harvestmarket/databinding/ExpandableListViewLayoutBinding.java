/*
 * Exposes the ExpandableListView of expandable_list_view_layout and offers static ways to get a
 * binding, either by inflating the layout fresh or by attaching to a view that is already
 * inflated. Each undeprecated overload adds DataBindingUtil.getDefaultComponent() and forwards to
 * its deprecated twin. The deprecated forms end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, which build the binding the caller receives.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.expandable_list_view_layout.
 */
public abstract class ExpandableListViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Subclasses pass the list view they located; _localFieldCount is the number of observed fields
   * the subclass tracks, zero in the subclass shown.
   */
  protected ExpandableListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view comes back unattached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, null, false, component);
  }

  public static ExpandableListViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableListViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an expandable_list_view_layout, since bind
    // looks the binding up by this layout id.
    return (ExpandableListViewLayoutBinding)bind(component, view, R.layout.expandable_list_view_layout);
  }
}
