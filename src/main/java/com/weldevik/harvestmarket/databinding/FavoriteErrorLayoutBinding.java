/*
 * Gives access to the error panel LinearLayout of favorite_error_layout and supplies the static
 * factory methods for it. The two undeprecated inflate forms and bind(View) add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those forms reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.favorite_error_layout.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.favorite_error_layout, a merge layout: its one root view is the error
 * panel.
 */
public abstract class FavoriteErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout myFavErrorLayout;

  /**
   * The panel is also the view the subclass passes as _root, so myFavErrorLayout and getRoot()
   * refer to one view.
   */
  protected FavoriteErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout myFavErrorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavErrorLayout = myFavErrorLayout;
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, null, false, component);
  }

  public static FavoriteErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view belongs to favorite_error_layout.
    return (FavoriteErrorLayoutBinding)bind(component, view, R.layout.favorite_error_layout);
  }
}
