/*
 * Holds the views of a counter control: a RelativeLayout root containing decrement and increment
 * text buttons on either side of a count text. It has no bindable variables, so callers set the
 * text and attach click listeners on these fields directly. The static inflate and bind methods
 * follow the shared pattern: the non-deprecated forms pass DataBindingUtil's default component on
 * to deprecated forms that inflate or bind layout increment_decrement_buttons_layout through
 * ViewDataBinding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class IncrementDecrementButtonsLayoutBinding extends ViewDataBinding {
  /**
   * Shows the current count. Nothing here stores or limits the number, so the caller owns the
   * value and any bounds.
   */
  @NonNull
  public final AppCompatTextView countNumberText;

  @NonNull
  public final AppCompatTextView decrementButton;

  @NonNull
  public final AppCompatTextView incrementButton;

  /**
   * The root view of the layout, kept as a field so callers can show, hide or resize the whole
   * control.
   */
  @NonNull
  public final RelativeLayout incrementDecrementButtonsMainLayout;

  /**
   * All references are passed in already resolved. With no variables, _localFieldCount is the only
   * binding state handed to the base class.
   */
  protected IncrementDecrementButtonsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView countNumberText, AppCompatTextView decrementButton,
      AppCompatTextView incrementButton, RelativeLayout incrementDecrementButtonsMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countNumberText = countNumberText;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.incrementDecrementButtonsMainLayout = incrementDecrementButtonsMainLayout;
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved until it is
    // added to a container.
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, as a list item holder would.
   */
  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncrementDecrementButtonsLayoutBinding)bind(component, view, R.layout.increment_decrement_buttons_layout);
  }
}
