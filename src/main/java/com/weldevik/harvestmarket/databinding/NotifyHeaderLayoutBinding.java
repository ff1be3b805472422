/*
 * Declares the notify_header_layout binding, exposing its one FrameLayout and the static factories
 * that inflate the layout or attach to an existing view. Each factory passes this layout id to
 * ViewDataBinding's inflateInternal or bind helpers, and the simpler overloads add
 * DataBindingUtil's default binding component. A subclass hands in the concrete header view
 * through the protected constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class NotifyHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNotifyHeader;

  /**
   * The subclass passes the header FrameLayout found in the inflated tree, along with how many
   * observable fields it tracks.
   */
  protected NotifyHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNotifyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotifyHeader = flNotifyHeader;
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root. With false, root is used only for layout
    // params, if a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned views.
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, null, false, component);
  }

  public static NotifyHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be a root of an inflated notify_header_layout, and casts the resulting
    // binding to this type.
    return (NotifyHeaderLayoutBinding)bind(component, view, R.layout.notify_header_layout);
  }
}
