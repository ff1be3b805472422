/*
 * Declares the typed binding for the dashboard search card: four final views, one bindable click
 * listener and the static factories for layout_dashboard_search_card. The listener is held in
 * mOnClick here, but writing it is left to the subclass through setOnClick, which also has to mark
 * the binding dirty and request a rebind. getOnClick just returns what was last set. The factories
 * without a component use DataBindingUtil's default one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for layout_dashboard_search_card: the chosen store, the search box and the scan button.
 */
public abstract class LayoutDashboardSearchCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivMainListScan;

  @NonNull
  public final LinearLayout llStoreContainer;

  @NonNull
  public final TextInputEditText svMainSearchViewList;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutDashboardSearchCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivMainListScan, LinearLayout llStoreContainer,
      TextInputEditText svMainSearchViewList, AppCompatTextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainListScan = ivMainListScan;
    this.llStoreContainer = llStoreContainer;
    this.svMainSearchViewList = svMainSearchViewList;
    this.tvStoreName = tvStoreName;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind that sets it on
   * the store row, the search box and the scan button.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns null until a listener is set.
    return mOnClick;
  }

  @NonNull
  public static LayoutDashboardSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardSearchCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_search_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<LayoutDashboardSearchCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_search_card, null, false, component);
  }

  public static LayoutDashboardSearchCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardSearchCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDashboardSearchCardBinding)bind(component, view, R.layout.layout_dashboard_search_card);
  }
}
