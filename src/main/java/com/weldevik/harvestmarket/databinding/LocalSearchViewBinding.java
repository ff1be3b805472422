/*
 * Abstract binding for the local search layout, with no view fields and only the static factories.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the local search layout id.
 * bind ends in ViewDataBinding.bind, and both return the concrete subclass typed as this class.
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

/**
 * Binding for R.layout.local_search_view. No code reads a view of it.
 */
public abstract class LocalSearchViewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no views to store.
   */
  protected LocalSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root; with a null root
    // nothing is attached.
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, null, false, component);
  }

  public static LocalSearchViewBinding bind(@NonNull View view) {
    // Passes the default component, which stays null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocalSearchViewBinding)bind(component, view, R.layout.local_search_view);
  }
}
