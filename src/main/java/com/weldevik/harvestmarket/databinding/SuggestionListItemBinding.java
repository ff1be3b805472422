/*
 * Holds typed references to the seven views of a suggestion row: a checkbox, the row container, a
 * price container with two price texts, and section and title texts. Instances come from inflating
 * R.layout.suggestion_list_item, with or without a parent, or from wrapping a view already
 * inflated from it. Every path ends in inflateInternal or the inherited bind with that layout id.
 * The row declares no bindable variables, so after the protected constructor sets the final fields
 * the class keeps no other state.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class SuggestionListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSuggestionListItem;

  @NonNull
  public final LinearLayoutCompat llSuggestionListItem;

  @NonNull
  public final RelativeLayout rlSuggestionListItemPrice;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemPrice;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemPriceNew;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemSection;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemTitle;

  /**
   * Callers must pass the views in exactly this order. Several AppCompatTextView parameters sit
   * next to each other, so swapping two of them would still compile and wire the wrong text views.
   */
  protected SuggestionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSuggestionListItem, LinearLayoutCompat llSuggestionListItem,
      RelativeLayout rlSuggestionListItemPrice, AppCompatTextView tvSuggestionListItemPrice,
      AppCompatTextView tvSuggestionListItemPriceNew,
      AppCompatTextView tvSuggestionListItemSection, AppCompatTextView tvSuggestionListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSuggestionListItem = cbSuggestionListItem;
    this.llSuggestionListItem = llSuggestionListItem;
    this.rlSuggestionListItemPrice = rlSuggestionListItemPrice;
    this.tvSuggestionListItemPrice = tvSuggestionListItemPrice;
    this.tvSuggestionListItemPriceNew = tvSuggestionListItemPriceNew;
    this.tvSuggestionListItemSection = tvSuggestionListItemSection;
    this.tvSuggestionListItemTitle = tvSuggestionListItemTitle;
  }

  @NonNull
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root has already been added to root.
    return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, null, false, component);
  }

  public static SuggestionListItemBinding bind(@NonNull View view) {
    // Call this only on a view created from suggestion_list_item; the cast in the overload below
    // depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestionListItemBinding)bind(component, view, R.layout.suggestion_list_item);
  }
}
