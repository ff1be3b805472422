/*
 * Declares the binding for the dialog header layout: four public view fields, set once by the
 * subclass constructor, and static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal with
 * dialog_fragment_header_layout. bind wraps a view that is already inflated and casts the result.
 * It declares no bindable variables.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class DialogFragmentHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogFragmentClose;

  @NonNull
  public final LinearLayout dialogFragmentHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dialogFragmentMenu;

  @NonNull
  public final TextView dialogFragmentTitle;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; the concrete class
   * passes 0.
   */
  protected DialogFragmentHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dialogFragmentClose,
      LinearLayout dialogFragmentHeader, AppCompatImageView dialogFragmentMenu,
      TextView dialogFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentClose = dialogFragmentClose;
    this.dialogFragmentHeader = dialogFragmentHeader;
    this.dialogFragmentMenu = dialogFragmentMenu;
    this.dialogFragmentTitle = dialogFragmentTitle;
  }

  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated header is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, null, false, component);
  }

  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind creating the binding class registered for
    // dialog_fragment_header_layout.
    return (DialogFragmentHeaderLayoutBinding)bind(component, view, R.layout.dialog_fragment_header_layout);
  }
}
