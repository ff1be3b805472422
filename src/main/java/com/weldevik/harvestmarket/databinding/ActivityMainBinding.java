/*
 * Exposes the main screen's views, its app bar, toolbar, content, bottom sheet and bottom
 * navigation, and two bindable values: a loader flag and a shared click listener. Four fields are
 * included layouts and arrive as their own binding objects rather than plain views. The getters
 * return the protected fields, while the abstract setters leave it to the implementing class to
 * push values to views. Every inflate and bind overload resolves to R.layout.activity_main, the
 * shorter ones using DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.activity_main: app bar, content, bottom sheet and bottom navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * An included layout: its views and variables are reached through this nested binding, not
   * through fields of the main binding.
   */
  @NonNull
  public final AppMainContentBinding appContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the bottom sheet; it shares its type with mainNestedScrollView, so the two are told
   * apart only by field name.
   */
  @NonNull
  public final FrameLayout bottomSheetParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout mainActivityContainer;

  @NonNull
  public final FrameLayout mainNestedScrollView;

  /**
   * Included layout for the progress indicator, reached as its own binding.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressAppBarMain;

  /**
   * Included search card; its contents are set through this nested binding.
   */
  @NonNull
  public final LayoutDashboardSearchCardBinding searchCardContainer;

  /**
   * Included toolbar layout, reached as its own binding.
   */
  @NonNull
  public final MainToolbarLayoutBinding toolbarAppBarMain;

  /**
   * Null until setLoaderOn is first called.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * A single listener for the screen; which views receive it is decided by the layout and the
   * implementing class, not here.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Parameters follow the fields in alphabetical order; two are FrameLayouts, so swapping them
   * when passing views positionally would still compile and bind the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppMainContentBinding appContainer,
      BottomNavigationView bottomNavigation, FrameLayout bottomSheetParent,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout mainActivityContainer,
      FrameLayout mainNestedScrollView, GlobalProgressCircularBinding progressAppBarMain,
      LayoutDashboardSearchCardBinding searchCardContainer,
      MainToolbarLayoutBinding toolbarAppBarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appContainer = appContainer;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetParent = bottomSheetParent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.mainActivityContainer = mainActivityContainer;
    this.mainNestedScrollView = mainNestedScrollView;
    this.progressAppBarMain = progressAppBarMain;
    this.searchCardContainer = searchCardContainer;
    this.toolbarAppBarMain = toolbarAppBarMain;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the four-argument one build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated R.layout.activity_main, or the cast to this type
    // fails.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
