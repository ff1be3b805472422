/*
 * Holds references to the two text views of a search-result list header, a count and a title, and
 * offers static ways to obtain the binding: inflating R.layout.search_result_list_item_header or
 * binding an already inflated view. Each non-deprecated overload supplies DataBindingUtil's
 * default component and delegates to the Object-typed overload. That overload calls
 * ViewDataBinding's inflateInternal or bind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchResultListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView searchResultListItemHeaderCount;

  @NonNull
  public final MaterialTextView searchResultListItemHeaderTitle;

  /**
   * Protected: a concrete subclass passes the views it mapped from the layout, in this parameter
   * order, and the local field count goes unchanged to ViewDataBinding.
   */
  protected SearchResultListItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView searchResultListItemHeaderCount,
      MaterialTextView searchResultListItemHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultListItemHeaderCount = searchResultListItemHeaderCount;
    this.searchResultListItemHeaderTitle = searchResultListItemHeaderTitle;
  }

  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<SearchResultListItemHeaderBinding>inflateInternal(inflater, R.layout.search_result_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the new view gets no parent layout parameters and is returned
    // unattached.
    return ViewDataBinding.<SearchResultListItemHeaderBinding>inflateInternal(inflater, R.layout.search_result_list_item_header, null, false, component);
  }

  public static SearchResultListItemHeaderBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated search_result_list_item_header.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchResultListItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup by layout id yields a binding of this class for that view.
    return (SearchResultListItemHeaderBinding)bind(component, view, R.layout.search_result_list_item_header);
  }
}
