/*
 * Declares the container, icon and text views of global_basic_error_layout, together with static
 * factories that inflate or bind that layout. A concrete subclass fills the three final fields
 * once through the constructor. Because the layout has no variables, there are no setters or
 * getters beyond the view fields. Callers, or a parent binding that includes this layout, change
 * the views directly.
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
 * Binding for global_basic_error_layout: an error icon and message in one container, shown in
 * place of missing content. It declares no variables.
 */
public abstract class GlobalBasicErrorLayoutBinding extends ViewDataBinding {
  /**
   * The root container that holds the icon and the text.
   */
  @NonNull
  public final LinearLayout globalBasicErrorContent;

  @NonNull
  public final AppCompatImageView globalBasicErrorIcon;

  @NonNull
  public final AppCompatTextView globalBasicErrorText;

  protected GlobalBasicErrorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout globalBasicErrorContent,
      AppCompatImageView globalBasicErrorIcon, AppCompatTextView globalBasicErrorText) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorContent = globalBasicErrorContent;
    this.globalBasicErrorIcon = globalBasicErrorIcon;
    this.globalBasicErrorText = globalBasicErrorText;
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true, the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, null, false, component);
  }

  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view; it should be the root of a global_basic_error_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GlobalBasicErrorLayoutBinding)bind(component, view, R.layout.global_basic_error_layout);
  }
}
