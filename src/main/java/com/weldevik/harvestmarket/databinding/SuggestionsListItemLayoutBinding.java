/*
 * Declares the check box, section name and title of a suggestion row as public final fields and
 * offers static factories that inflate R.layout.suggestions_list_item_layout or wrap a view
 * already inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls the base helper
 * with this layout id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.suggestions_list_item_layout. One search suggestion row, inflated without
 * binding: section name, check box and title.
 */
public abstract class SuggestionsListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox suggestionsListItemCheckBox;

  @NonNull
  public final AppCompatTextView suggestionsListItemSectionName;

  @NonNull
  public final AppCompatTextView suggestionsListItemTitle;

  /**
   * The fields are set once, here. The subclass passes 0 for _localFieldCount, since no field of
   * this row is observed.
   */
  protected SuggestionsListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox suggestionsListItemCheckBox,
      AppCompatTextView suggestionsListItemSectionName,
      AppCompatTextView suggestionsListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionsListItemCheckBox = suggestionsListItemCheckBox;
    this.suggestionsListItemSectionName = suggestionsListItemSectionName;
    this.suggestionsListItemTitle = suggestionsListItemTitle;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters stay unresolved until the caller adds
    // the view.
    return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, null, false, component);
  }

  public static SuggestionsListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionsListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it to this type.
    return (SuggestionsListItemLayoutBinding)bind(component, view, R.layout.suggestions_list_item_layout);
  }
}
