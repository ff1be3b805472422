/*
 * Declares the typed view handles and two bindable variables, loaderOn and onClick, for the
 * saved-list dialog layout, and provides static factories that inflate or bind that layout.
 * Callers get an instance through inflate or bind. They set the variables through the abstract
 * setters and reach views such as rvSavedList directly. DialogFragmentSavedListBindingImpl decides
 * how the variables reach the views.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

public abstract class DialogFragmentSavedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout copyListDialogFooter;

  @NonNull
  public final FrameLayout copyListDialogMain;

  @NonNull
  public final AppCompatTextView copyListDialogSaveAll;

  @NonNull
  public final AppCompatTextView copyListDialogSaveSelected;

  /**
   * Holds the binding of an included layout, not a View, so that layout's views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutShoppingListErrorBinding errorSavedList;

  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSavedList;

  @NonNull
  public final RecyclerView rvSavedList;

  /**
   * Last value passed to setLoaderOn; getLoaderOn returns it unchanged, and null is allowed.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already located by the subclass, and each final field is assigned only here,
   * so the handles never change for the life of the binding.
   */
  protected DialogFragmentSavedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout copyListDialogFooter, FrameLayout copyListDialogMain,
      AppCompatTextView copyListDialogSaveAll, AppCompatTextView copyListDialogSaveSelected,
      LayoutShoppingListErrorBinding errorSavedList,
      DialogFragmentHeaderLayoutBinding headerSavedList, RecyclerView rvSavedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyListDialogFooter = copyListDialogFooter;
    this.copyListDialogMain = copyListDialogMain;
    this.copyListDialogSaveAll = copyListDialogSaveAll;
    this.copyListDialogSaveSelected = copyListDialogSaveSelected;
    this.errorSavedList = errorSavedList;
    this.headerSavedList = headerSavedList;
    this.rvSavedList = rvSavedList;
  }

  /**
   * Abstract so the implementation can mark the value as changed and schedule a rebind as well as
   * storing it.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_fragment_saved_list instead of inflating a new one,
   * and casts the result to this type.
   */
  public static DialogFragmentSavedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSavedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragmentSavedListBinding)bind(component, view, R.layout.dialog_fragment_saved_list);
  }
}
