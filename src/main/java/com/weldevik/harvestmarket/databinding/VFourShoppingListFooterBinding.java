/*
 * Exposes the shopping list footer's views and one bindable click listener, and creates or
 * attaches the footer through the data binding runtime. A caller passes the listener to
 * setOnClick; the subclass stores it in mOnClick and marks it for rebinding, and the next
 * executeBindings applies it to the info box. The inflate and bind overloads use
 * ViewDataBinding.inflateInternal and the runtime's bind call with this footer's layout id, and
 * fill in the default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.v_four_shopping_list_footer. The shopping list footer: an info icon and a
 * text.
 */
public abstract class VFourShoppingListFooterBinding extends ViewDataBinding {
  /**
   * The bound click listener goes on llShoppingListInfoBox, not on this icon.
   */
  @NonNull
  public final AppCompatImageView ivFooterInfoBtn;

  /**
   * Top view of the footer and the binding's root.
   */
  @NonNull
  public final LinearLayout llListFooterMain;

  /**
   * Receives the listener held in mOnClick on each rebind.
   */
  @NonNull
  public final LinearLayout llShoppingListInfoBox;

  @NonNull
  public final AppCompatTextView tvFooterText;

  /**
   * The listener last passed to setOnClick; it is null until then, and a null value clears the
   * box's listener on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected VFourShoppingListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFooterInfoBtn, LinearLayout llListFooterMain,
      LinearLayout llShoppingListInfoBox, AppCompatTextView tvFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooterInfoBtn = ivFooterInfoBtn;
    this.llListFooterMain = llListFooterMain;
    this.llShoppingListInfoBox = llShoppingListInfoBox;
    this.tvFooterText = tvFooterText;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the view changes on the next
   * executeBindings and not during this call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * root only supplies layout parameters while attachToRoot is false.
   */
  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, null, false, component);
  }

  public static VFourShoppingListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VFourShoppingListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the runtime returns for this layout id to this type.
    return (VFourShoppingListFooterBinding)bind(component, view, R.layout.v_four_shopping_list_footer);
  }
}
