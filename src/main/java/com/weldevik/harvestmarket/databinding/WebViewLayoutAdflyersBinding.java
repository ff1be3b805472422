/*
 * Abstract data-binding class for the web_view_layout_adflyers layout, with no view fields and no
 * variables. Each inflate overload without a component argument forwards to the matching
 * deprecated one, passing DataBindingUtil's default component. That overload calls
 * ViewDataBinding.inflateInternal with this layout id, and the two bind overloads follow the same
 * pattern through ViewDataBinding.bind. Callers get back a binding typed as this class, whose root
 * view is the inflated layout.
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
 * Binding for R.layout.web_view_layout_adflyers. No code reads a view of it.
 */
public abstract class WebViewLayoutAdflyersBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight up; the subclass gives zero because this layout
   * observes nothing.
   */
  protected WebViewLayoutAdflyersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached, so the caller must
    // add it to a view group itself.
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, null, false, component);
  }

  public static WebViewLayoutAdflyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutAdflyersBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewLayoutAdflyersBinding)bind(component, view, R.layout.web_view_layout_adflyers);
  }
}
