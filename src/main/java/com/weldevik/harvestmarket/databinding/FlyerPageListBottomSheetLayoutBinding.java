/*
 * Typed handle for the flyer page list bottom sheet layout, exposing five of its views as final
 * fields. Callers get it either through inflate, which builds the layout by resource id via
 * ViewDataBinding, or through bind, which wraps a view already inflated from that layout. No
 * bindable variables are declared, so all interaction goes through the view fields.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FlyerPageListBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFlyerPageListBottom;

  @NonNull
  public final AppCompatImageView ivFlyerPageListBottomSheetClose;

  @NonNull
  public final LinearLayout llFlyerPageListBottomSheetHeader;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFlyerPageListBottomSheet;

  @NonNull
  public final MaterialTextView tvFlyerPageListBottomSheetCount;

  /**
   * The concrete subclass passes the views cast from its mapped array. The fields are set once
   * here and never reassigned.
   */
  protected FlyerPageListBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFlyerPageListBottom,
      AppCompatImageView ivFlyerPageListBottomSheetClose,
      LinearLayout llFlyerPageListBottomSheetHeader, RecyclerView rvFlyerPageListBottomSheet,
      MaterialTextView tvFlyerPageListBottomSheetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFlyerPageListBottom = flFlyerPageListBottom;
    this.ivFlyerPageListBottomSheetClose = ivFlyerPageListBottomSheetClose;
    this.llFlyerPageListBottomSheetHeader = llFlyerPageListBottomSheetHeader;
    this.rvFlyerPageListBottomSheet = rvFlyerPageListBottomSheet;
    this.tvFlyerPageListBottomSheetCount = tvFlyerPageListBottomSheetCount;
  }

  @NonNull
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Root supplies the layout parameters, but it receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and builds the binding for it in one step.
    return ViewDataBinding.<FlyerPageListBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the returned root is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false explicitly, which matches the one-argument form above.
    return ViewDataBinding.<FlyerPageListBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, null, false, component);
  }

  public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view) {
    // Expects the root of an inflated flyer page list bottom sheet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here is this class's own layout.
    return (FlyerPageListBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_list_bottom_sheet_layout);
  }
}
