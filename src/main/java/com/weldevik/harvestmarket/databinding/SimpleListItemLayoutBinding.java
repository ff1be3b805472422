/*
 * Holds typed references to the five views of the simple list item layout: an icon, an action
 * container and three text views. Instances are created by inflating
 * R.layout.simple_list_item_layout or by binding a view already built from it. The class declares
 * no bindable variables and no setters, so the view fields set once in the protected constructor
 * are its only state.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SimpleListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSimpleListItemIcon;

  @NonNull
  public final LinearLayout llSimpleListItemAction;

  @NonNull
  public final MaterialTextView simpleListItemStatus;

  @NonNull
  public final MaterialTextView simpleListItemSubText;

  @NonNull
  public final MaterialTextView simpleListItemText;

  /**
   * Each view argument goes into a final field, so one binding points at the same views for its
   * whole life.
   */
  protected SimpleListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSimpleListItemIcon, LinearLayout llSimpleListItemAction,
      MaterialTextView simpleListItemStatus, MaterialTextView simpleListItemSubText,
      MaterialTextView simpleListItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSimpleListItemIcon = ivSimpleListItemIcon;
    this.llSimpleListItemAction = llSimpleListItemAction;
    this.simpleListItemStatus = simpleListItemStatus;
    this.simpleListItemSubText = simpleListItemSubText;
    this.simpleListItemText = simpleListItemText;
  }

  /**
   * Shortcut using the default component. When attachToRoot is true the inflated item is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() wherever the item belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, null, false, component);
  }

  /**
   * Meant for a view inflated from simple_list_item_layout; the cast in the overload below relies
   * on that layout id.
   */
  public static SimpleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleListItemLayoutBinding)bind(component, view, R.layout.simple_list_item_layout);
  }
}
