/*
 * Exposes the web view screen's views, including the binding of its included toolbar layout, and
 * creates or attaches the screen through the data binding runtime. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this screen's layout id, and the bind overloads in the
 * runtime's bind call for an inflated view. Overloads without a component use the default one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.web_view_activity_layout. A toolbar include, a page progress bar and the web
 * view.
 */
public abstract class WebViewActivityLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding of its own rather than a view; the subclass keeps it in step with this one
   * for invalidation, pending checks and the lifecycle owner.
   */
  @NonNull
  public final GlobalToolbarLayoutBinding globalToolbarLayoutInclude;

  /**
   * No binding expression updates this bar; callers set its state directly.
   */
  @NonNull
  public final ProgressBar webViewActivityPb;

  /**
   * Has no bound values; page loading and settings are left to the caller.
   */
  @NonNull
  public final WebView webViewLayoutView;

  /**
   * The subclass passes 1 as _localFieldCount because it observes the toolbar binding.
   */
  protected WebViewActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalToolbarLayoutBinding globalToolbarLayoutInclude, ProgressBar webViewActivityPb,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbarLayoutInclude = globalToolbarLayoutInclude;
    this.webViewActivityPb = webViewActivityPb;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent-derived layout parameters.
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, null, false, component);
  }

  public static WebViewActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result for this layout id to this type.
    return (WebViewActivityLayoutBinding)bind(component, view, R.layout.web_view_activity_layout);
  }
}
