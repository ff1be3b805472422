/*
 * Gives typed access to the user settings screen's menu list, and creates or attaches the screen
 * through the data binding runtime. The inflate overloads end in ViewDataBinding.inflateInternal
 * with this screen's layout id. The bind overloads end in the runtime's bind call for a view
 * already inflated from that layout, and overloads without a component pass the default one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.user_settings_fragment. The user settings screen: one list of menu rows.
 */
public abstract class UserSettingsFragmentBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the subclass keeps the root container private.
   */
  @NonNull
  public final RecyclerView rvUserMenu;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks; this layout's subclass
   * passes 0.
   */
  protected UserSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUserMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUserMenu = rvUserMenu;
  }

  /**
   * With attachToRoot false, root is used only to build the layout parameters of the top view.
   */
  @NonNull
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent-derived layout parameters.
    return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, null, false, component);
  }

  public static UserSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result for this layout id and component to this type.
    return (UserSettingsFragmentBinding)bind(component, view, R.layout.user_settings_fragment);
  }
}
