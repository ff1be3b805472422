/*
 * Gives typed access to five views of the search header layout: the barcode icon, the progress
 * bar, the autocomplete text field, the clear icon and the done text. The constructor only stores
 * the views it is handed; the concrete subclass finds them. There are no bindable variables, so
 * callers read and wire these views directly. Factory methods either inflate the layout,
 * optionally into a parent, or bind a view inflated from it. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads that do the work.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.autocomplete_view_header_layout: the search box header with its barcode,
 * clear and done actions.
 */
public abstract class AutocompleteViewHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView autocompleteViewHeaderBarcode;

  @NonNull
  public final ProgressBar autocompleteViewHeaderProgress;

  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteViewHeaderTextView;

  @NonNull
  public final AppCompatImageView ivClearSearchText;

  @NonNull
  public final AppCompatTextView tvDoneSearch;

  /**
   * The argument order differs from the slot order the subclass uses: the progress bar comes
   * second but sits in slot 3, and the text field comes third but sits in slot 2.
   */
  protected AutocompleteViewHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView autocompleteViewHeaderBarcode,
      ProgressBar autocompleteViewHeaderProgress,
      AppCompatAutoCompleteTextView autocompleteViewHeaderTextView,
      AppCompatImageView ivClearSearchText, AppCompatTextView tvDoneSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteViewHeaderBarcode = autocompleteViewHeaderBarcode;
    this.autocompleteViewHeaderProgress = autocompleteViewHeaderProgress;
    this.autocompleteViewHeaderTextView = autocompleteViewHeaderTextView;
    this.ivClearSearchText = ivClearSearchText;
    this.tvDoneSearch = tvDoneSearch;
  }

  @NonNull
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutocompleteViewHeaderLayoutBinding)bind(component, view, R.layout.autocomplete_view_header_layout);
  }
}
