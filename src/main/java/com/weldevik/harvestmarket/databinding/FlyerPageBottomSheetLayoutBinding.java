/*
 * Typed handle for the flyer page bottom sheet layout. It exposes a DiscreteScrollView and a
 * FrameLayout, and offers factories that inflate the layout or bind to a view already inflated
 * from it. The concrete subclass fills both fields from its mapped view array. No bindable
 * variables are declared, so callers only read the two fields.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.scalablerecyclerview.DiscreteScrollView;

public abstract class FlyerPageBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView dsvFlyerPageBottomSheet;

  @NonNull
  public final FrameLayout flFlyerPageBottom;

  /**
   * Receives both views already cast by the subclass, which passes 0 as the local field count
   * because nothing is observed.
   */
  protected FlyerPageBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView dsvFlyerPageBottomSheet,
      FrameLayout flFlyerPageBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvFlyerPageBottomSheet = dsvFlyerPageBottomSheet;
    this.flFlyerPageBottom = flFlyerPageBottom;
  }

  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and builds the binding for it in one step.
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, null, false, component);
  }

  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view) {
    // Expects the root view of an inflated flyer page bottom sheet layout, so that the cast in the
    // overload below holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FlyerPageBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_bottom_sheet_layout);
  }
}
