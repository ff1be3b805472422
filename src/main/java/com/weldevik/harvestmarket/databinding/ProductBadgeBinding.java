/*
 * Exposes the icon and the text of a product badge layout as typed fields. Its factory methods
 * either inflate that layout or wrap an existing view of it. Each factory funnels into
 * ViewDataBinding.inflateInternal or bind with the same layout resource, differing only in parent,
 * attach flag and binding component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class ProductBadgeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productBadgeIcon;

  @NonNull
  public final AppCompatTextView productBadgeText;

  protected ProductBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productBadgeIcon, AppCompatTextView productBadgeText) {
    // Stores the two views handed in by a subclass after ViewDataBinding's own setup; this class
    // never looks them up itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.productBadgeIcon = productBadgeIcon;
    this.productBadgeText = productBadgeText;
  }

  @NonNull
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one get the same
    // result as the deprecated overload would give them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back detached, and its layout params come
    // only from the layout itself.
    return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, null, false, component);
  }

  @NonNull
  public static ProductBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated product_badge layout for the cast result to carry
    // these two fields.
    return (ProductBadgeBinding)bind(component, view, R.layout.product_badge);
  }
}
