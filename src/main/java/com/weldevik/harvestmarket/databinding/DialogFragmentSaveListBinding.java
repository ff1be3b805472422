/*
 * Declares the binding for the save-list dialog. Its public fields hold the included header and
 * list bindings, the name input and its layout, the create button, the main container and the
 * separator view and text. It also holds a bindable mLoaderOn that the subclass setter writes and
 * getLoaderOn reads. The static inflate and bind factories work as in the other bindings: the
 * overloads without a component use the default one and resolve dialog_fragment_save_list.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogFragmentSaveListBinding extends ViewDataBinding {
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSaveListDialog;

  @NonNull
  public final ListViewLayoutBinding listSaveListDialog;

  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final TextView saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final TextView saveListToSeparatorText;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Every view and included binding arrives already resolved from the subclass's slot array and is
   * stored unchanged.
   */
  protected DialogFragmentSaveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding headerSaveListDialog,
      ListViewLayoutBinding listSaveListDialog, TextInputEditText saveListToCreateBox,
      TextView saveListToCreateButton, TextInputLayout saveListToCreateLayout,
      LinearLayout saveListToDialogMain, View saveListToSeparator,
      TextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSaveListDialog = headerSaveListDialog;
    this.listSaveListDialog = listSaveListDialog;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload that takes a component; the component-less form delegates to it.
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, null, false, component);
  }

  public static DialogFragmentSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogFragmentSaveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind creating this binding type for the save-list layout.
    return (DialogFragmentSaveListBinding)bind(component, view, R.layout.dialog_fragment_save_list);
  }
}
