/*
 * Declares the notify_item_base binding: an icon, a container and a text view, plus static
 * factories that build the binding by inflating the layout or by attaching to an existing view.
 * Every factory routes through ViewDataBinding's inflateInternal or bind helpers with this layout
 * id. The overloads without a component use DataBindingUtil's default one. Concrete views arrive
 * from a subclass through the protected constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class NotifyItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNotifyItemBase;

  @NonNull
  public final LinearLayoutCompat llNotifyItemBase;

  @NonNull
  public final AppCompatTextView tvNotifyItemBase;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * three views come from the mapped layout tree.
   */
  protected NotifyItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivNotifyItemBase, LinearLayoutCompat llNotifyItemBase,
      AppCompatTextView tvNotifyItemBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotifyItemBase = ivNotifyItemBase;
    this.llNotifyItemBase = llNotifyItemBase;
    this.tvNotifyItemBase = tvNotifyItemBase;
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates notify_item_base under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent nothing is attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, null, false, component);
  }

  public static NotifyItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated notify_item_base. The library's binding for it is
    // cast to this type.
    return (NotifyItemBaseBinding)bind(component, view, R.layout.notify_item_base);
  }
}
