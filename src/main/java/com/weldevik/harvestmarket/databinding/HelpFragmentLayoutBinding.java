/*
 * Gives typed access to the container and web view of the help_fragment_layout layout and creates
 * instances of the binding. The inflate overloads build the view tree from
 * R.layout.help_fragment_layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already built from that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The class holds no bindable values, so its two view
 * fields are all it exposes.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class HelpFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Called by a subclass with the LinearLayout and WebView it found; both are stored once and
   * never reassigned.
   */
  protected HelpFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHelpContainer, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHelpContainer = llHelpContainer;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * Forwards to the component-taking form with the default component; attachToRoot decides whether
   * the new view is added to root.
   */
  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Builds the tree with a null parent and attachToRoot false, so the caller must place the
   * returned root view.
   */
  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes bind returns the help layout's binding for that
   * layout id.
   */
  public static HelpFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static HelpFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpFragmentLayoutBinding)bind(component, view, R.layout.help_fragment_layout);
  }
}
