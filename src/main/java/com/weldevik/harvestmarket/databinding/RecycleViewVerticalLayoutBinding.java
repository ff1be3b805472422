/*
 * Wraps recycle_view_vertical_layout and exposes its single RecyclerView as a final field. Its
 * inflate and bind factories all reach the component-taking variants, using the default component
 * when none is given.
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

public abstract class RecycleViewVerticalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewVertical;

  /**
   * Stores the RecyclerView found by the caller of this constructor. It is final, so it stays the
   * same for the binding's lifetime.
   */
  protected RecycleViewVerticalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewVertical = recycleViewVertical;
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only supplies
   * layout parameters and the caller attaches the returned root view.
   */
  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates recycle_view_vertical_layout and returns the binding for its root.
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root view is detached until the caller adds it.
   */
  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout, null, false, component);
  }

  /**
   * The view is expected to be a root inflated from recycle_view_vertical_layout, since that
   * layout id drives the lookup.
   */
  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecycleViewVerticalLayoutBinding)bind(component, view, com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout);
  }
}
