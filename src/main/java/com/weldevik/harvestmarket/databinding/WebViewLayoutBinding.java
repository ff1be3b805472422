/*
 * Abstract data-binding class for web_view_layout, exposing the WebView and one Boolean variable,
 * loaderOn. The variable is held in mLoaderOn here, while setLoaderOn is left to the concrete
 * binding. That binding records the value and schedules a rebind that hands it to the included
 * progress layout. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.web_view_layout. A web view with a progress include that loaderOn shows.
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {
  /**
   * The WebView with id web_view_layout_view, set once in the constructor.
   */
  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Boxed so it can be null before any value is set; getLoaderOn returns it unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * Callers must set the loader through this so the change is flagged and rebound; writing
   * mLoaderOn alone does not update the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, null, false, component);
  }

  public static WebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewLayoutBinding)bind(component, view, R.layout.web_view_layout);
  }
}
