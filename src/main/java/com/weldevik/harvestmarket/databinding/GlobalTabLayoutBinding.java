/*
 * Exposes the single TabLayout of the global_tab_layout layout as a field and creates instances of
 * the binding. The inflate overloads build the view tree from R.layout.global_tab_layout through
 * ViewDataBinding.inflateInternal, either under a given parent or detached, and bind wraps a view
 * that already holds that layout. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.tabs.TabLayout;

public abstract class GlobalTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout globalTabs;

  /**
   * Called by a subclass with the TabLayout it found in the view tree; the final field keeps that
   * reference for the life of the binding.
   */
  protected GlobalTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout globalTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalTabs = globalTabs;
  }

  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, null, false, component);
  }

  /**
   * The cast assumes the view was built from global_tab_layout, the layout id used for the lookup.
   */
  public static GlobalTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static GlobalTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GlobalTabLayoutBinding)bind(component, view, R.layout.global_tab_layout);
  }
}
