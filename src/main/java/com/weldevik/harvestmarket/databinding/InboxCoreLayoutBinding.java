/*
 * Gives typed access to the inbox core layout, which nests three other layouts and exposes each
 * through its own binding: GlobalBasicErrorLayoutBinding, GlobalProgressCircularBinding and
 * RecycleViewVerticalLayoutBinding. It also carries two bindable values, a loader flag and a
 * progress text, with abstract setters and getters that read the protected fields. Instances come
 * from inflate, which builds R.layout.inbox_core_layout through ViewDataBinding.inflateInternal,
 * or from bind on an existing view, with the default component used when none is given.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class InboxCoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  /**
   * The nested progress binding has its own loaderOn and progressText; the values held here are
   * separate fields, and nothing in this class copies them across.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Stays null until a subclass setter runs; getLoaderOn returns it unchanged, null included.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * The three nested bindings are handed in by a subclass and stay fixed for the life of this
   * binding.
   */
  protected InboxCoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressCircularBinding globalProgressDialogInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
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
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxCoreLayoutBinding>inflateInternal(inflater, R.layout.inbox_core_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller places the
   * returned view.
   */
  @NonNull
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InboxCoreLayoutBinding>inflateInternal(inflater, R.layout.inbox_core_layout, null, false, component);
  }

  /**
   * The lookup uses the inbox_core_layout id, and the cast assumes the view was built from that
   * layout.
   */
  public static InboxCoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static InboxCoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxCoreLayoutBinding)bind(component, view, R.layout.inbox_core_layout);
  }
}
