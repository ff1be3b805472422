/*
 * Gives the splash screen typed access to four views of R.layout.activity_splash, among them the
 * background pager and the logo, plus two bindable values: a loader flag and a progress text. The
 * getters return the protected fields, while the abstract setters leave it to the implementing
 * class to push values to views. Every inflate and bind overload resolves to this layout id, the
 * shorter ones using DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.ViewPagerCustomDuration;

/**
 * Binding for R.layout.activity_splash: the background pager and the app logo.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAppLogo;

  /**
   * The container that holds ivAppLogo.
   */
  @NonNull
  public final LinearLayoutCompat llAppLogo;

  /**
   * The top-level container the constructor receives along with the other views.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ViewPagerCustomDuration vpBgImagePager;

  /**
   * Null until setLoaderOn is first called, so readers must allow null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Null until setProgressText is first called.
   */
  @Bindable
  protected String mProgressText;

  /**
   * Views arrive already found and are only stored; _localFieldCount is the number of observable
   * fields the implementing class watches.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAppLogo, LinearLayoutCompat llAppLogo, RelativeLayout rlMain,
      ViewPagerCustomDuration vpBgImagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.llAppLogo = llAppLogo;
    this.rlMain = rlMain;
    this.vpBgImagePager = vpBgImagePager;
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads build the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.activity_splash, or the cast to this type
    // fails.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
