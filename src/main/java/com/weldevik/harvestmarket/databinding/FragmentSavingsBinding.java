/*
 * Declares the savings screen's binding: one LinearLayout field and the bindable loaderOn value,
 * whose setter the subclass supplies. The static helpers either inflate R.layout.fragment_savings
 * or bind a view that is already inflated. The short inflate and bind forms pass the default
 * component to the deprecated overloads, which do the work.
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

/**
 * Binding for fragment_savings: the column the savings rows are added to, and a loader.
 */
public abstract class FragmentSavingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeFragmentScroll;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * _localFieldCount is how many local fields the subclass watches; the view argument comes from
   * its bindings array.
   */
  protected FragmentSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeFragmentScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFragmentScroll = homeFragmentScroll;
  }

  /**
   * The subclass implements this: it stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentSavingsBinding>inflateInternal(inflater, R.layout.fragment_savings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is left unattached.
    return ViewDataBinding.<FragmentSavingsBinding>inflateInternal(inflater, R.layout.fragment_savings, null, false, component);
  }

  public static FragmentSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_savings.
    return (FragmentSavingsBinding)bind(component, view, R.layout.fragment_savings);
  }
}
