/*
 * Declares typed handles for the flyer page layout's views and included layouts, plus the bindable
 * loaderOn variable. It also offers static entry points that either inflate
 * R.layout.activity_flyer_page_layout or attach to a view that is already inflated. A subclass
 * passes every view and include binding to the constructor, which stores each in a final field so
 * callers reach them without lookups. Both inflation and bind go through ViewDataBinding, which
 * supplies the concrete subclass. setLoaderOn is abstract, so that subclass decides how a new
 * value reaches the views.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.harvestmarket.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityFlyerPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFlyerInfoButton;

  @NonNull
  public final FrameLayout flFlyerInfoIcon;

  /**
   * Included layouts are held as their own binding objects rather than views, so their inner views
   * and variables are reached through these fields.
   */
  @NonNull
  public final FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude;

  @NonNull
  public final FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet;

  @NonNull
  public final RelativeLayout frPageView;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final AppCompatImageView ivFlyerPageHint;

  @NonNull
  public final AppCompatImageView ivFlyerPageHintIcon;

  @NonNull
  public final AppCompatImageView ivInfoFlyer;

  @NonNull
  public final LinearLayout llFlyerPageCategory;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final LinearLayoutCompat llPageSubContainer;

  @NonNull
  public final LinearLayout llPreviousPage;

  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlFlyerPageHint;

  @NonNull
  public final LinearLayoutCompat rlPageNavigationFooter;

  @NonNull
  public final RelativeLayout rlSearchMainBox;

  @NonNull
  public final RelativeLayout rvChildProductContainer;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final TextInputEditText svSpecialsSearchView;

  @NonNull
  public final TabLayout tlFlyerPageCategory;

  @NonNull
  public final MaterialTextView tvFlyerPageError;

  @NonNull
  public final MaterialTextView tvFlyerPageHint;

  @NonNull
  public final ViewPager vpFlyerPage;

  @NonNull
  public final ViewPager vpFlyerPageCategory;

  @NonNull
  public final TabLayout webViewCardTabLayout;

  /**
   * Null until setLoaderOn is called; only the subclass writes it, and getLoaderOn reads it back
   * unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Arguments are matched to fields purely by position. Swapping two of the same type, such as the
   * three AppCompatImageViews or the two ViewPagers, still compiles but wires the wrong view to
   * the field.
   */
  protected ActivityFlyerPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFlyerInfoButton, FrameLayout flFlyerInfoIcon,
      FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude,
      FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet, RelativeLayout frPageView,
      GlobalTabLayoutBinding globalTabLayoutInclude, AppCompatImageView ivFlyerPageHint,
      AppCompatImageView ivFlyerPageHintIcon, AppCompatImageView ivInfoFlyer,
      LinearLayout llFlyerPageCategory, LinearLayout llNextPage,
      LinearLayoutCompat llPageSubContainer, LinearLayout llPreviousPage,
      GlobalProgressCircularBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      RelativeLayout rlFlyerPageHint, LinearLayoutCompat rlPageNavigationFooter,
      RelativeLayout rlSearchMainBox, RelativeLayout rvChildProductContainer, Spinner spSpecialsCategory,
      TextInputEditText svSpecialsSearchView, TabLayout tlFlyerPageCategory,
      MaterialTextView tvFlyerPageError, MaterialTextView tvFlyerPageHint, ViewPager vpFlyerPage,
      ViewPager vpFlyerPageCategory, TabLayout webViewCardTabLayout) {
    // _localFieldCount tells the base class how many observable slots to reserve; the subclass
    // passes one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFlyerInfoButton = flFlyerInfoButton;
    this.flFlyerInfoIcon = flFlyerInfoIcon;
    this.flyerPageBottomSheetLayoutInclude = flyerPageBottomSheetLayoutInclude;
    this.flyerPageVerticalListSheet = flyerPageVerticalListSheet;
    this.frPageView = frPageView;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.ivFlyerPageHint = ivFlyerPageHint;
    this.ivFlyerPageHintIcon = ivFlyerPageHintIcon;
    this.ivInfoFlyer = ivInfoFlyer;
    this.llFlyerPageCategory = llFlyerPageCategory;
    this.llNextPage = llNextPage;
    this.llPageSubContainer = llPageSubContainer;
    this.llPreviousPage = llPreviousPage;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlFlyerPageHint = rlFlyerPageHint;
    this.rlPageNavigationFooter = rlPageNavigationFooter;
    this.rlSearchMainBox = rlSearchMainBox;
    this.rvChildProductContainer = rvChildProductContainer;
    this.spSpecialsCategory = spSpecialsCategory;
    this.svSpecialsSearchView = svSpecialsSearchView;
    this.tlFlyerPageCategory = tlFlyerPageCategory;
    this.tvFlyerPageError = tvFlyerPageError;
    this.tvFlyerPageHint = tvFlyerPageHint;
    this.vpFlyerPage = vpFlyerPage;
    this.vpFlyerPageCategory = vpFlyerPageCategory;
    this.webViewCardTabLayout = webViewCardTabLayout;
  }

  /**
   * Left abstract because storing the value must also mark it dirty and schedule a rebind, which
   * only the subclass can do.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload, so both paths
   * inflate the same layout.
   */
  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and builds the binding in one step. When attachToRoot is
   * true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned root view has no parent until the caller adds
   * it.
   */
  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, null, false, component);
  }

  /**
   * For a view inflated without data binding, such as one obtained from setContentView; the
   * default component is supplied here.
   */
  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind is looked up by layout id, and its result is cast to this type.
   */
  @Deprecated
  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlyerPageLayoutBinding)bind(component, view, R.layout.activity_flyer_page_layout);
  }
}
