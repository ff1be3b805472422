/*
 * Declares the three views of the completed-items row as public final fields and offers static
 * factories that either inflate R.layout.show_hide_completed_list_layout or wrap a view already
 * inflated from it. Every overload without a component argument delegates to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). Those twins then reach the base class helpers with
 * this layout id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.show_hide_completed_list_layout. The row that shows or hides the completed
 * items: a label and an arrow.
 */
public abstract class ShowHideCompletedListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCompletedDropDown;

  @NonNull
  public final LinearLayout llCompletedDropDown;

  @NonNull
  public final AppCompatTextView tvCompletedDropDownText;

  /**
   * The fields are assigned once, here. _localFieldCount goes to the base class, and the subclass
   * below passes 0 because nothing in this row is observed.
   */
  protected ShowHideCompletedListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCompletedDropDown, LinearLayout llCompletedDropDown,
      AppCompatTextView tvCompletedDropDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompletedDropDown = ivCompletedDropDown;
    this.llCompletedDropDown = llCompletedDropDown;
    this.tvCompletedDropDownText = tvCompletedDropDownText;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false adds the view nowhere, and its root element's layout
    // parameters stay unresolved until the caller attaches it.
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, null, false, component);
  }

  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding for this layout id, and the cast narrows it to this type.
    return (ShowHideCompletedListLayoutBinding)bind(component, view, R.layout.show_hide_completed_list_layout);
  }
}
