/*
 * Gives typed fields for the views of a side-menu item layout: an icon, name and count texts, a
 * divider and two container layouts. It declares no bindable variables, so it is only a set of
 * final view references, filled once through the protected constructor. Every inflate and bind
 * factory passes R.layout.layout_side_menu_item to ViewDataBinding, which creates the concrete
 * subclass. The shorter forms use the default binding component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

@SuppressWarnings("unused")
public abstract class LayoutSideMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSideMenuItemIcon;

  @NonNull
  public final LinearLayout llSideMenuMain;

  @NonNull
  public final RelativeLayout rlSideMenuItem;

  @NonNull
  public final AppCompatTextView tvSideMenuItemCount;

  @NonNull
  public final AppCompatTextView tvSideMenuItemName;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSideMenuItemDivider;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount is the number of
   * observable fields the subclass watches. The argument order must match the subclass's call.
   */
  protected LayoutSideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSideMenuItemIcon, LinearLayout llSideMenuMain,
      RelativeLayout rlSideMenuItem, AppCompatTextView tvSideMenuItemCount,
      AppCompatTextView tvSideMenuItemName, View viewSideMenuItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSideMenuItemIcon = ivSideMenuItemIcon;
    this.llSideMenuMain = llSideMenuMain;
    this.rlSideMenuItem = rlSideMenuItem;
    this.tvSideMenuItemCount = tvSideMenuItemCount;
    this.tvSideMenuItemName = tvSideMenuItemName;
    this.viewSideMenuItemDivider = viewSideMenuItemDivider;
  }

  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned item is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, null, false, component);
  }

  @NonNull
  public static LayoutSideMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_side_menu_item.
    return (LayoutSideMenuItemBinding)bind(component, view, R.layout.layout_side_menu_item);
  }
}
