/*
 * Gives typed access to the toolbar, its title and its start and end icons in the
 * global_toolbar_layout layout, and builds instances of the binding. inflate creates the view tree
 * from R.layout.global_toolbar_layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already built from that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so both paths end in the component-taking form. The four
 * fields are final and set once by the subclass constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class GlobalToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final AppCompatImageView globalToolbarEndIcon;

  @NonNull
  public final AppCompatImageView globalToolbarStartIcon;

  @NonNull
  public final AppCompatTextView globalToolbarTitle;

  /**
   * Argument order is toolbar, end icon, start icon, title; a subclass that swaps the two icon
   * arguments still compiles because both are AppCompatImageView, but it assigns the wrong views.
   */
  protected GlobalToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar globalToolbar, AppCompatImageView globalToolbarEndIcon,
      AppCompatImageView globalToolbarStartIcon, AppCompatTextView globalToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbar = globalToolbar;
    this.globalToolbarEndIcon = globalToolbarEndIcon;
    this.globalToolbarStartIcon = globalToolbarStartIcon;
    this.globalToolbarTitle = globalToolbarTitle;
  }

  /**
   * Forwards the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller places the
   * returned view.
   */
  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, null, false, component);
  }

  /**
   * The lookup uses the global_toolbar_layout id, and the cast assumes the view was built from
   * that layout.
   */
  public static GlobalToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static GlobalToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GlobalToolbarLayoutBinding)bind(component, view, R.layout.global_toolbar_layout);
  }
}
