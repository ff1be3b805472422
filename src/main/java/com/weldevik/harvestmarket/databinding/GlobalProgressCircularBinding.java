/*
 * Gives typed access to the three views of the global_progress_circular layout and to two bindable
 * values, a loader flag and a progress text. Callers get an instance from inflate, which builds
 * R.layout.global_progress_circular through ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view that already holds that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one. The setters are abstract,
 * so a subclass decides how a new value reaches the views, while the getters only read the
 * protected fields that subclass writes.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class GlobalProgressCircularBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator coreProgressCircular;

  @NonNull
  public final RelativeLayout coreProgressCircularLayout;

  @NonNull
  public final AppCompatTextView coreProgressCircularText;

  /**
   * Holds the last value given to setLoaderOn; it stays null until a setter runs, and getLoaderOn
   * returns it unchanged, null included.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * Stores the view references a subclass found in the view tree; the super call hands the root
   * view and local field count to ViewDataBinding, and the three fields are never reassigned
   * afterwards.
   */
  protected GlobalProgressCircularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator coreProgressCircular, RelativeLayout coreProgressCircularLayout,
      AppCompatTextView coreProgressCircularText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressCircular = coreProgressCircular;
    this.coreProgressCircularLayout = coreProgressCircularLayout;
    this.coreProgressCircularText = coreProgressCircularText;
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

  /**
   * Forwards the default binding component to the four-argument form; attachToRoot decides whether
   * the new view is added to root.
   */
  @NonNull
  public static GlobalProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GlobalProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalProgressCircularBinding>inflateInternal(inflater, R.layout.global_progress_circular, root, attachToRoot, component);
  }

  /**
   * Builds the tree with a null parent and attachToRoot false, so the caller must place the
   * returned root view itself.
   */
  @NonNull
  public static GlobalProgressCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GlobalProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalProgressCircularBinding>inflateInternal(inflater, R.layout.global_progress_circular, null, false, component);
  }

  /**
   * Wraps a view that already holds the global_progress_circular layout; the lookup uses that
   * layout id, and the cast assumes the result is this type.
   */
  public static GlobalProgressCircularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static GlobalProgressCircularBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GlobalProgressCircularBinding)bind(component, view, R.layout.global_progress_circular);
  }
}
