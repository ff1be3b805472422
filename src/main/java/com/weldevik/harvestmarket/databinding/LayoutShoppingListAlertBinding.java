/*
 * Gives typed fields for the six views with ids in the shopping-list alert layout: the card, its
 * message text, three option rows and a divider line. It declares no bindable variable, so it
 * holds only these final references, set once through the protected constructor. Every inflate and
 * bind factory passes R.layout.layout_shopping_list_alert to ViewDataBinding, which builds the
 * concrete subclass. The shorter forms supply the default binding component, and the deprecated
 * forms take an explicit one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public abstract class LayoutShoppingListAlertBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardShoppingListAlert;

  @NonNull
  public final LinearLayout llShoppingListAlertDontShow;

  @NonNull
  public final LinearLayout llShoppingListAlertOk;

  @NonNull
  public final LinearLayout llShoppingListAlertShopOnline;

  @NonNull
  public final MaterialTextView txtShoppingListAlert;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View verticalLineShopOnline;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found in the inflated tree, in the order the subclass passes them.
   */
  protected LayoutShoppingListAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardShoppingListAlert,
      LinearLayout llShoppingListAlertDontShow, LinearLayout llShoppingListAlertOk,
      LinearLayout llShoppingListAlertShopOnline, MaterialTextView txtShoppingListAlert,
      View verticalLineShopOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShoppingListAlert = cardShoppingListAlert;
    this.llShoppingListAlertDontShow = llShoppingListAlertDontShow;
    this.llShoppingListAlertOk = llShoppingListAlertOk;
    this.llShoppingListAlertShopOnline = llShoppingListAlertShopOnline;
    this.txtShoppingListAlert = txtShoppingListAlert;
    this.verticalLineShopOnline = verticalLineShopOnline;
  }

  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one; the four-argument form accepts a
    // null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated alert is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the alert root comes back detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, null, false, component);
  }

  @NonNull
  public static LayoutShoppingListAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_shopping_list_alert.
    return (LayoutShoppingListAlertBinding)bind(component, view, R.layout.layout_shopping_list_alert);
  }
}
