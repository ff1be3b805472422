/*
 * Gives typed access to the save-list dialog's views: a header binding from an included layout,
 * the name input with its layout and action text, a separator and its label, the recycler of lists
 * and the dialog body. It also declares two bindable variables, a loader flag and a click
 * listener; the subclass implements their setters and the getters here return their current
 * values. Static factories inflate the dialog layout, optionally into a parent, or bind an already
 * inflated view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.dialog_fragment_create_save_shopping_list: the name box for a new saved
 * list above the lists already saved.
 */
public abstract class DialogFragmentCreateSaveShoppingListBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view; the subclass drives its rebinds and lifecycle through
   * this binding.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList;

  @NonNull
  public final RecyclerView rvCreateSaveShoppingList;

  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final TextView saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final TextView saveListToSeparatorText;

  /**
   * Boxed, so it can hold null as well as true or false; it is null until setLoaderOn is called.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The subclass passes views taken from the bindings array; the header binding comes from an
   * include slot rather than a view slot.
   */
  protected DialogFragmentCreateSaveShoppingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList,
      RecyclerView rvCreateSaveShoppingList, TextInputEditText saveListToCreateBox,
      TextView saveListToCreateButton, TextInputLayout saveListToCreateLayout,
      LinearLayout saveListToDialogMain, View saveListToSeparator,
      TextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCreateSaveShoppingList = headerCreateSaveShoppingList;
    this.rvCreateSaveShoppingList = rvCreateSaveShoppingList;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root takes no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, null, false, component);
  }

  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentCreateSaveShoppingListBinding)bind(component, view, R.layout.dialog_fragment_create_save_shopping_list);
  }
}
