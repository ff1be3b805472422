/*
 * Declares the store operations screen's binding: five view fields, one of them the included
 * vertical-list binding, plus the bindable loaderOn and onClick values. The getters read the
 * protected fields directly, while the abstract setters are left to the subclass, which stores
 * each value, marks it dirty and rebinds. The static helpers inflate
 * fragment_store_operations_layout or bind an existing view. Their short forms pass the default
 * component to the deprecated overloads.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_store_operations_layout: the store search box, the store list and the done
 * button.
 */
public abstract class FragmentStoreOperationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStoreOperationDone;

  @NonNull
  public final LinearLayout llStoreOperationList;

  @NonNull
  public final LinearLayout llStoreOperationsMainContainer;

  /**
   * The included list layout's own binding. The subclass registers it as a child and runs its
   * pending work on every pass.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final TextInputEditText svStoreSearchView;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The subclass sets this listener on the done button; setting null removes the listener.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Each field is assigned once here from the subclass's bindings array and stays final.
   */
  protected FragmentStoreOperationsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnStoreOperationDone, LinearLayout llStoreOperationList,
      LinearLayout llStoreOperationsMainContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      TextInputEditText svStoreSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStoreOperationDone = btnStoreOperationDone;
    this.llStoreOperationList = llStoreOperationList;
    this.llStoreOperationsMainContainer = llStoreOperationsMainContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.svStoreSearchView = svStoreSearchView;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * The getter returns the last value stored, even before any rebind has pushed it to the button.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentStoreOperationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOperationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreOperationsLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operations_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreOperationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOperationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is attached nowhere.
    return ViewDataBinding.<FragmentStoreOperationsLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operations_layout, null, false, component);
  }

  public static FragmentStoreOperationsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreOperationsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_store_operations_layout.
    return (FragmentStoreOperationsLayoutBinding)bind(component, view, R.layout.fragment_store_operations_layout);
  }
}
