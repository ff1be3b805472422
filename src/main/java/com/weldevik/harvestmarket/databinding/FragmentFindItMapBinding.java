/*
 * Declares the view references and bindable state for the find-it map layout, and leaves the
 * setters to a subclass that pushes values into the views. Every static inflate and bind overload
 * resolves to the fragment_find_it_map layout; overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class FragmentFindItMapBinding extends ViewDataBinding {
  /**
   * These final fields are set once in the constructor and keep pointing at the views found when
   * the binding was created.
   */
  public final GlobalBasicErrorLayoutBinding errorContainer;

  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  public final WebView wvWebView;

  /**
   * Read through getLoaderOn; only a subclass setter changes it and flags a rebind.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  protected FragmentFindItMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressCircularBinding globalProgressDialogInclude, WebView wvWebView) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.wvWebView = wvWebView;
  }

  public String getProgressText() {
    return mProgressText;
  }

  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(String ProgressText);

  public abstract void setLoaderOn(Boolean LoaderOn);

  public static FragmentFindItMapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindItMapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, root, attachToRoot, component);
  }

  public static FragmentFindItMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindItMapBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, null, false, component);
  }

  public static FragmentFindItMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindItMapBinding bind(View view, Object component) {
    // Looks up the binding for a view tree that is already inflated instead of inflating a new
    // one.
    return (FragmentFindItMapBinding)bind(component, view, R.layout.fragment_find_it_map);
  }
}
