/*
 * Declares the typed view holder for the main content layout: a public final reference to the
 * fragment frame and a bindable click listener. Static factories either inflate the layout or bind
 * a view already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal or ViewDataBinding.bind with
 * the same layout id. The concrete subclass supplies the constructor arguments and the setOnClick
 * body.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.app_main_content: the frame that holds the current screen's fragment.
 */
public abstract class AppMainContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAppBarMain;

  /**
   * Written by the subclass setter and read by getOnClick; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected AppMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAppBarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAppBarMain = flAppBarMain;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static AppMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppMainContentBinding>inflateInternal(inflater, R.layout.app_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static AppMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root takes no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<AppMainContentBinding>inflateInternal(inflater, R.layout.app_main_content, null, false, component);
  }

  public static AppMainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppMainContentBinding)bind(component, view, R.layout.app_main_content);
  }
}
