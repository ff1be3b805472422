/*
 * Declares the typed handle for the flyer details layout, with one final field per view or
 * included sub-binding that the layout exposes, two bindable variables, and static factories that
 * either inflate the layout or attach to a view already inflated from it. A concrete subclass
 * fills the fields from its mapped view array and implements the two setters. Callers reach it
 * only through inflate or bind, both of which route through ViewDataBinding with this layout's
 * resource id. They then read the public view fields and set the loader and progress variables.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.QuantityButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract because the concrete subclass supplies the variable setters and the rebinding steps.
 * The public view fields are fixed at construction and never reassigned.
 */
public abstract class FlyerDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator coreProgressCircular;

  @NonNull
  public final AppCompatTextView couponDetailsDialogClipButtonText;

  @NonNull
  public final AppCompatImageView couponDetailsDialogClipIcon;

  @NonNull
  public final RelativeLayout flyerChildListContainer;

  @NonNull
  public final LinearLayout flyerDetailsContentLayout;

  @NonNull
  public final LinearLayout flyerDetailsDialogAddButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogClose;

  @NonNull
  public final MaterialTextView flyerDetailsDialogDescription;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogFavButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogImage;

  @NonNull
  public final MaterialTextView flyerDetailsDialogOldPriceLabel;

  @NonNull
  public final MaterialTextView flyerDetailsDialogPriceLabel;

  @NonNull
  public final QuantityButton flyerDetailsDialogQuantityButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogShareButton;

  @NonNull
  public final MaterialTextView flyerDetailsDialogSubTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle2;

  @NonNull
  public final LinearLayout flyerDetailsMain;

  /**
   * Holds the binding of an included layout rather than a view, so the included layout's own views
   * are reached through it. The subclass forwards invalidation, the lifecycle owner and
   * pending-binding checks to it.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @NonNull
  public final MaterialTextView productDetailsRuleText;

  /**
   * Also an included layout's binding, handled by the subclass in the same way as the progress
   * include.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final MaterialTextView tvAdditionalProdDesc;

  @NonNull
  public final MaterialTextView tvFlyerDetailsFragmentListText;

  /**
   * Backing value for the loader variable. It is a boxed Boolean, so it stays null until a value
   * is set, and only setLoaderOn in the subclass writes it.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Backing value for the progress text variable; it is null until setProgressText is called.
   */
  @Bindable
  protected String mProgressText;

  /**
   * The subclass passes each view already cast from its mapped bindings array, plus the number of
   * locally observed fields, which the superclass uses to size its field observers.
   */
  protected FlyerDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressIndicator coreProgressCircular,
      AppCompatTextView couponDetailsDialogClipButtonText,
      AppCompatImageView couponDetailsDialogClipIcon, RelativeLayout flyerChildListContainer,
      LinearLayout flyerDetailsContentLayout, LinearLayout flyerDetailsDialogAddButton,
      AppCompatImageView flyerDetailsDialogClose, MaterialTextView flyerDetailsDialogDescription,
      AppCompatImageView flyerDetailsDialogFavButton, AppCompatImageView flyerDetailsDialogImage,
      MaterialTextView flyerDetailsDialogOldPriceLabel,
      MaterialTextView flyerDetailsDialogPriceLabel,
      QuantityButton flyerDetailsDialogQuantityButton,
      AppCompatImageView flyerDetailsDialogShareButton, MaterialTextView flyerDetailsDialogSubTitle,
      MaterialTextView flyerDetailsDialogTitle, MaterialTextView flyerDetailsDialogTitle2,
      LinearLayout flyerDetailsMain, GlobalProgressCircularBinding globalProgressDialogInclude,
      MaterialTextView productDetailsRuleText,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      MaterialTextView tvAdditionalProdDesc, MaterialTextView tvFlyerDetailsFragmentListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressCircular = coreProgressCircular;
    this.couponDetailsDialogClipButtonText = couponDetailsDialogClipButtonText;
    this.couponDetailsDialogClipIcon = couponDetailsDialogClipIcon;
    this.flyerChildListContainer = flyerChildListContainer;
    this.flyerDetailsContentLayout = flyerDetailsContentLayout;
    this.flyerDetailsDialogAddButton = flyerDetailsDialogAddButton;
    this.flyerDetailsDialogClose = flyerDetailsDialogClose;
    this.flyerDetailsDialogDescription = flyerDetailsDialogDescription;
    this.flyerDetailsDialogFavButton = flyerDetailsDialogFavButton;
    this.flyerDetailsDialogImage = flyerDetailsDialogImage;
    this.flyerDetailsDialogOldPriceLabel = flyerDetailsDialogOldPriceLabel;
    this.flyerDetailsDialogPriceLabel = flyerDetailsDialogPriceLabel;
    this.flyerDetailsDialogQuantityButton = flyerDetailsDialogQuantityButton;
    this.flyerDetailsDialogShareButton = flyerDetailsDialogShareButton;
    this.flyerDetailsDialogSubTitle = flyerDetailsDialogSubTitle;
    this.flyerDetailsDialogTitle = flyerDetailsDialogTitle;
    this.flyerDetailsDialogTitle2 = flyerDetailsDialogTitle2;
    this.flyerDetailsMain = flyerDetailsMain;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.productDetailsRuleText = productDetailsRuleText;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvAdditionalProdDesc = tvAdditionalProdDesc;
    this.tvFlyerDetailsFragmentListText = tvFlyerDetailsFragmentListText;
  }

  /**
   * The subclass implementation only stores the value, which getLoaderOn then returns.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value passed to setLoaderOn, or null if it was never called.
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String ProgressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent. The inflated root is added to root
    // only when attachToRoot is true, but a non-null root still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and builds the binding for it in one step.
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the returned root view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, null, false, component);
  }

  /**
   * Meant for a view that is already the root of an inflated flyer details layout. If that view
   * was built through this class, its root tag already holds the binding.
   */
  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here is this class's own layout.
    return (FlyerDetailsFragmentLayoutBinding)bind(component, view, R.layout.flyer_details_fragment_layout);
  }
}
