/*
 * Declares the typed view fields of the notify_base_view layout and the static factories that
 * create its binding, either by inflating the layout or by attaching to an already inflated view.
 * Every overload ends in the ViewDataBinding inflateInternal or bind helpers with this layout id.
 * The shorter overloads only add DataBindingUtil's default component. Subclasses supply the
 * concrete view instances through the protected constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public abstract class NotifyBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flClickShield;

  @NonNull
  public final LinearLayout llCustomNotificationContainer;

  @NonNull
  public final LinearLayoutCompat llNotifyContainer;

  @NonNull
  public final MaterialCardView mcvNotifyMain;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views must
   * come from the inflated tree of this layout.
   */
  protected NotifyBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClickShield, LinearLayout llCustomNotificationContainer,
      LinearLayoutCompat llNotifyContainer, MaterialCardView mcvNotifyMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClickShield = flClickShield;
    this.llCustomNotificationContainer = llCustomNotificationContainer;
    this.llNotifyContainer = llNotifyContainer;
    this.mcvNotifyMain = mcvNotifyMain;
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, null, false, component);
  }

  public static NotifyBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library associates with this view for this layout id. The view
    // must be the root of an inflated notify_base_view.
    return (NotifyBaseViewBinding)bind(component, view, R.layout.notify_base_view);
  }
}
