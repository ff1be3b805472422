/*
 * Gives typed access to the three views of a store list row: the outer row, an inner container and
 * the title text. The binding is built by inflating R.layout.store_list_item_layout or by wrapping
 * a view made from that layout. Its only state is these final view fields, which the protected
 * constructor sets once.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class StoreListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llStoreContainer;

  @NonNull
  public final LinearLayout storeListItem;

  @NonNull
  public final AppCompatTextView tvStoreTitle;

  /**
   * In StoreListItemLayoutBindingImpl, storeListItem comes from slot 0 of the bindings array, the
   * slot that holds the root view.
   */
  protected StoreListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llStoreContainer, LinearLayout storeListItem,
      AppCompatTextView tvStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreContainer = llStoreContainer;
    this.storeListItem = storeListItem;
    this.tvStoreTitle = tvStoreTitle;
  }

  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along; the deprecated overload is the one that accepts a custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the caller places the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, null, false, component);
  }

  public static StoreListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class for store_list_item_layout.
    return (StoreListItemLayoutBinding)bind(component, view, R.layout.store_list_item_layout);
  }
}
