/*
 * Abstract data-binding class for the bottom_sheet_shopping_save_list layout. It exposes the
 * coordinator root and the recycler view as final fields. Its static factories either inflate the
 * layout or wrap a view that is already inflated. Each inflate or bind overload without a
 * component argument forwards to its sibling with DataBindingUtil.getDefaultComponent(), so the
 * layout id is passed to ViewDataBinding only in the overloads that take a component. A concrete
 * subclass finds the views and hands them to the protected constructor.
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

public abstract class BottomSheetShoppingSaveListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clBottomShoppingSaveList;

  @NonNull
  public final RecyclerView rvBottomShoppingSaveList;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  protected BottomSheetShoppingSaveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clBottomShoppingSaveList,
      RecyclerView rvBottomShoppingSaveList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomShoppingSaveList = clBottomShoppingSaveList;
    this.rvBottomShoppingSaveList = rvBottomShoppingSaveList;
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Works like the inflate that takes no parent, but root supplies layout params and
    // attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a container and is not attached anywhere.
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, null, false, component);
  }

  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id and the result is cast to this type, so view must be
    // the root of an inflated bottom_sheet_shopping_save_list.
    return (BottomSheetShoppingSaveListBinding)bind(component, view, R.layout.bottom_sheet_shopping_save_list);
  }
}
