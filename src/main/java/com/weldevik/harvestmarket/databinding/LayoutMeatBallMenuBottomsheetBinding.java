/*
 * Exposes the two views of the bottom-sheet menu layout: the coordinator root and the menu list
 * inside it. Callers either inflate the layout, with each overload ending in
 * ViewDataBinding.inflateInternal and this layout's id, or bind a view already inflated from it
 * via ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies both views to the constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for layout_meat_ball_menu_bottomsheet: the menu list in a coordinator root. It declares
 * no variables.
 */
public abstract class LayoutMeatBallMenuBottomsheetBinding extends ViewDataBinding {
  /**
   * Layout root, filled from slot 0 by the subclass, so it is the same view the base class reports
   * as root.
   */
  @NonNull
  public final CoordinatorLayout clBottomSheetMeatBallMenu;

  /**
   * List of menu entries at slot 1. This binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvBottomMeatBallMenus;

  /**
   * Only the subclass calls this, passing the coordinator and then the list.
   */
  protected LayoutMeatBallMenuBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clBottomSheetMeatBallMenu,
      RecyclerView rvBottomMeatBallMenus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheetMeatBallMenu = clBottomSheetMeatBallMenu;
    this.rvBottomMeatBallMenus = rvBottomMeatBallMenus;
  }

  /**
   * With attachToRoot false, the parent supplies layout params and the caller adds the root.
   */
  @NonNull
  public static LayoutMeatBallMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards this layout's id and the given component to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutMeatBallMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeatBallMenuBottomsheetBinding>inflateInternal(inflater, R.layout.layout_meat_ball_menu_bottomsheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params until it is added somewhere.
   */
  @NonNull
  public static LayoutMeatBallMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeatBallMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeatBallMenuBottomsheetBinding>inflateInternal(inflater, R.layout.layout_meat_ball_menu_bottomsheet, null, false, component);
  }

  /**
   * Binds an existing root of this layout. The result is not marked non-null.
   */
  public static LayoutMeatBallMenuBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeatBallMenuBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMeatBallMenuBottomsheetBinding)bind(component, view, R.layout.layout_meat_ball_menu_bottomsheet);
  }
}
