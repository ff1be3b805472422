/*
 * Declares the store selection screen's binding: one RecyclerView plus the bindable loaderOn and
 * onClick values. Subclasses supply the setters, and the getters return the stored fields. The
 * static helpers inflate fragment_store_selection or bind an existing view, with the short forms
 * passing the default component on.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for fragment_store_selection: the store list and a loader.
 */
public abstract class FragmentStoreSelectionBinding extends ViewDataBinding {
  /**
   * Taken from the layout by the subclass and fixed for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView rvStoreRecyclerView;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The last listener given to setOnClick; getOnClick returns it exactly as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is how many local fields the subclass watches.
   */
  protected FragmentStoreSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvStoreRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoreRecyclerView = rvStoreRecyclerView;
  }

  /**
   * The subclass implements this: it stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreSelectionBinding>inflateInternal(inflater, R.layout.fragment_store_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is attached nowhere.
    return ViewDataBinding.<FragmentStoreSelectionBinding>inflateInternal(inflater, R.layout.fragment_store_selection, null, false, component);
  }

  public static FragmentStoreSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_store_selection.
    return (FragmentStoreSelectionBinding)bind(component, view, R.layout.fragment_store_selection);
  }
}
