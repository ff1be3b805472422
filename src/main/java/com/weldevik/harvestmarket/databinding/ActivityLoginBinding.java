/*
 * Gives the login screen typed access to two views of R.layout.activity_login and two bindable
 * values: a loader flag and a progress text. The getters return the protected fields, while the
 * setters are abstract, so the implementing class decides how a new value reaches the views. Every
 * inflate and bind overload ends in inflateInternal or ViewDataBinding.bind with this layout id;
 * the shorter ones pass DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.activity_login: the login screen's fragment container and its
 * progress bar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loginFragmentContainer;

  @NonNull
  public final ContentLoadingProgressBar pbOnBoarding;

  /**
   * Null until setLoaderOn is first called, so callers reading getLoaderOn must allow null as well
   * as true and false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Null until setProgressText is first called.
   */
  @Bindable
  protected String mProgressText;

  /**
   * _localFieldCount is the number of observable fields the implementing class watches; the views
   * arrive already found, so they are stored without lookup.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loginFragmentContainer, ContentLoadingProgressBar pbOnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFragmentContainer = loginFragmentContainer;
    this.pbOnBoarding = pbOnBoarding;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads build the same binding for the same
    // arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.activity_login, or the cast to this type
    // fails.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
