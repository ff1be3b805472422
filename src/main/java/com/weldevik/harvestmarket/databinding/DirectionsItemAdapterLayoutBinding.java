/*
 * Binds directions_item_adapter_layout, which exposes one text view and no bindable variables, so
 * nothing is refreshed beyond what the caller sets on tvDirectionsName directly. Instances come
 * from the static inflate overloads, which create the view tree, or from bind, which wraps an
 * existing tree.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class DirectionsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDirectionsName;

  protected DirectionsItemAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDirectionsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDirectionsName = tvDirectionsName;
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload that takes an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, null, false, component);
  }

  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from directions_item_adapter_layout; passing the layout id
    // selects this binding class.
    return (DirectionsItemAdapterLayoutBinding)bind(component, view, R.layout.directions_item_adapter_layout);
  }
}
