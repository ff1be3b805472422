/*
 * Exposes one menu entry's icon and name and the container row around them. Bindings come from
 * inflating the entry layout through ViewDataBinding.inflateInternal with its layout id, or from
 * ViewDataBinding.bind on an existing root. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass passes the container as the root view from
 * slot 0, with the icon from slot 1 and the name from slot 2.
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
 * Binding for layout_meat_ball_menu_item: one menu entry with its icon and name. It declares no
 * variables.
 */
public abstract class LayoutMeatBallMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMeatBallMenuIcon;

  /**
   * The entry's root view, so it is the same view the base class reports as root.
   */
  @NonNull
  public final LinearLayout llMeatBallMenuContainer;

  @NonNull
  public final AppCompatTextView tvMeatBallMenuName;

  /**
   * Views come in field-name order: icon, container, name.
   */
  protected LayoutMeatBallMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMeatBallMenuIcon,
      LinearLayout llMeatBallMenuContainer, AppCompatTextView tvMeatBallMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMeatBallMenuIcon = ivMeatBallMenuIcon;
    this.llMeatBallMenuContainer = llMeatBallMenuContainer;
    this.tvMeatBallMenuName = tvMeatBallMenuName;
  }

  /**
   * With attachToRoot false, adding the root is left to the caller, as list adapters need.
   */
  @NonNull
  public static LayoutMeatBallMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends this layout's id and the given component directly to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutMeatBallMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeatBallMenuItemBinding>inflateInternal(inflater, R.layout.layout_meat_ball_menu_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's layout params are not built against a container.
   */
  @NonNull
  public static LayoutMeatBallMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeatBallMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeatBallMenuItemBinding>inflateInternal(inflater, R.layout.layout_meat_ball_menu_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. The return value is not marked non-null.
   */
  public static LayoutMeatBallMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeatBallMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMeatBallMenuItemBinding)bind(component, view, R.layout.layout_meat_ball_menu_item);
  }
}
