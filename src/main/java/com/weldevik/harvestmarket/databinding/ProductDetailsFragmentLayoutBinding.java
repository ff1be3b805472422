/*
 * Exposes a typed reference to each view with an id in the product details layout, plus the
 * included progress binding and a nullable Boolean loaderOn variable. Callers get an instance from
 * an inflate overload, which builds a new view tree, or from bind, which attaches to a tree
 * already inflated from this layout. Each overload without a component passes the default
 * component to its component-taking twin, so all paths reach ViewDataBinding with the same layout
 * id. A subclass fills the final fields once in its constructor and decides how setLoaderOn
 * spreads the value, while getLoaderOn only reads it back.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.ui.QuantityButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: callers use the fields and factory methods here, while view lookup and rebind
 * scheduling come from a concrete subclass.
 */
public abstract class ProductDetailsFragmentLayoutBinding
    extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView couponDetailsDialogClipButtonText;

  @NonNull
  public final AppCompatImageView couponDetailsDialogClipIcon;

  @NonNull
  public final LinearLayout llPriceLabel;

  @NonNull
  public final LinearLayout llProductDetailsDialogFuel;

  @NonNull
  public final NestedScrollView nsScrollContainer;

  @NonNull
  public final LinearLayout productDetailsDialogAddButton;

  @NonNull
  public final AppCompatTextView productDetailsDialogAisle;

  @NonNull
  public final AppCompatImageView productDetailsDialogClose;

  @NonNull
  public final FrameLayout productDetailsDialogContainer;

  @NonNull
  public final AppCompatImageView productDetailsDialogCouponIcon;

  @NonNull
  public final LinearLayout productDetailsDialogCouponIndicator;

  @NonNull
  public final AppCompatTextView productDetailsDialogCouponLink;

  @NonNull
  public final AppCompatTextView productDetailsDialogDate;

  @NonNull
  public final AppCompatTextView productDetailsDialogDescription;

  @NonNull
  public final AppCompatImageView productDetailsDialogFavButton;

  @NonNull
  public final AppCompatTextView productDetailsDialogFindIt;

  @NonNull
  public final RelativeLayout productDetailsDialogFragmentActionLayout;

  @NonNull
  public final LinearLayout productDetailsDialogFragmentButtonsLayout;

  @NonNull
  public final AppCompatTextView productDetailsDialogFuelReward;

  @NonNull
  public final AppCompatImageView productDetailsDialogFuelRewardIcon;

  @NonNull
  public final AppCompatImageView productDetailsDialogImage;

  @NonNull
  public final FrameLayout productDetailsDialogMain;

  @NonNull
  public final AppCompatTextView productDetailsDialogOldPriceLabel;

  @NonNull
  public final AppCompatTextView productDetailsDialogPriceLabel;

  @NonNull
  public final QuantityButton productDetailsDialogQuantityButton;

  @NonNull
  public final AppCompatImageView productDetailsDialogShareButton;

  @NonNull
  public final TabLayout productDetailsDialogTabLayout;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitle;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitleOne;

  @NonNull
  public final AppCompatTextView productDetailsDialogTitleThree;

  @NonNull
  public final AppCompatTextView productDetailsRuleText;

  /**
   * A binding rather than a plain view, so the included progress layout's own variables and
   * pending bindings can be driven through it.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final AppCompatTextView tvProductDetailsFragmentListText;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Receives views the subclass has already found and stores each in its final field. The fields
   * are never reassigned, so they stay valid for the binding's lifetime. _localFieldCount sizes
   * the base class's array of observed local fields.
   */
  protected ProductDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView couponDetailsDialogClipButtonText,
      AppCompatImageView couponDetailsDialogClipIcon, LinearLayout llPriceLabel,
      LinearLayout llProductDetailsDialogFuel, NestedScrollView nsScrollContainer,
      LinearLayout productDetailsDialogAddButton, AppCompatTextView productDetailsDialogAisle,
      AppCompatImageView productDetailsDialogClose, FrameLayout productDetailsDialogContainer,
      AppCompatImageView productDetailsDialogCouponIcon,
      LinearLayout productDetailsDialogCouponIndicator,
      AppCompatTextView productDetailsDialogCouponLink, AppCompatTextView productDetailsDialogDate,
      AppCompatTextView productDetailsDialogDescription,
      AppCompatImageView productDetailsDialogFavButton, AppCompatTextView productDetailsDialogFindIt,
      RelativeLayout productDetailsDialogFragmentActionLayout,
      LinearLayout productDetailsDialogFragmentButtonsLayout,
      AppCompatTextView productDetailsDialogFuelReward,
      AppCompatImageView productDetailsDialogFuelRewardIcon,
      AppCompatImageView productDetailsDialogImage, FrameLayout productDetailsDialogMain,
      AppCompatTextView productDetailsDialogOldPriceLabel,
      AppCompatTextView productDetailsDialogPriceLabel,
      QuantityButton productDetailsDialogQuantityButton,
      AppCompatImageView productDetailsDialogShareButton, TabLayout productDetailsDialogTabLayout,
      AppCompatTextView productDetailsDialogTitle, AppCompatTextView productDetailsDialogTitleOne,
      AppCompatTextView productDetailsDialogTitleThree, AppCompatTextView productDetailsRuleText,
      GlobalProgressCircularBinding progressBarContainer,
      AppCompatTextView tvProductDetailsFragmentListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsDialogClipButtonText = couponDetailsDialogClipButtonText;
    this.couponDetailsDialogClipIcon = couponDetailsDialogClipIcon;
    this.llPriceLabel = llPriceLabel;
    this.llProductDetailsDialogFuel = llProductDetailsDialogFuel;
    this.nsScrollContainer = nsScrollContainer;
    this.productDetailsDialogAddButton = productDetailsDialogAddButton;
    this.productDetailsDialogAisle = productDetailsDialogAisle;
    this.productDetailsDialogClose = productDetailsDialogClose;
    this.productDetailsDialogContainer = productDetailsDialogContainer;
    this.productDetailsDialogCouponIcon = productDetailsDialogCouponIcon;
    this.productDetailsDialogCouponIndicator = productDetailsDialogCouponIndicator;
    this.productDetailsDialogCouponLink = productDetailsDialogCouponLink;
    this.productDetailsDialogDate = productDetailsDialogDate;
    this.productDetailsDialogDescription = productDetailsDialogDescription;
    this.productDetailsDialogFavButton = productDetailsDialogFavButton;
    this.productDetailsDialogFindIt = productDetailsDialogFindIt;
    this.productDetailsDialogFragmentActionLayout = productDetailsDialogFragmentActionLayout;
    this.productDetailsDialogFragmentButtonsLayout = productDetailsDialogFragmentButtonsLayout;
    this.productDetailsDialogFuelReward = productDetailsDialogFuelReward;
    this.productDetailsDialogFuelRewardIcon = productDetailsDialogFuelRewardIcon;
    this.productDetailsDialogImage = productDetailsDialogImage;
    this.productDetailsDialogMain = productDetailsDialogMain;
    this.productDetailsDialogOldPriceLabel = productDetailsDialogOldPriceLabel;
    this.productDetailsDialogPriceLabel = productDetailsDialogPriceLabel;
    this.productDetailsDialogQuantityButton = productDetailsDialogQuantityButton;
    this.productDetailsDialogShareButton = productDetailsDialogShareButton;
    this.productDetailsDialogTabLayout = productDetailsDialogTabLayout;
    this.productDetailsDialogTitle = productDetailsDialogTitle;
    this.productDetailsDialogTitleOne = productDetailsDialogTitleOne;
    this.productDetailsDialogTitleThree = productDetailsDialogTitleThree;
    this.productDetailsRuleText = productDetailsRuleText;
    this.progressBarContainer = progressBarContainer;
    this.tvProductDetailsFragmentListText = tvProductDetailsFragmentListText;
  }

  /**
   * Abstract because the implementation must also mark the value dirty and schedule a rebind. Null
   * is accepted and stored as is.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns the last value given to setLoaderOn, or null if it was never set or was set to null.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Inflates a fresh tree from product_details_fragment_layout. When attachToRoot is true the tree
   * is added to root. When it is false, root (which may be null) only supplies layout parameters,
   * and the caller must attach the returned binding's root view itself.
   */
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common inflation path: ViewDataBinding.inflateInternal inflates the layout under the given
   * parent and attach flag and returns the binding for its root. The nullable component is handed
   * to that binding.
   */
  @NonNull
  @Deprecated
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.product_details_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned root view is detached and has no parent-derived layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument deprecated overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, com.weldevik.harvestmarket.R.layout.product_details_fragment_layout, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view is expected to be a root inflated from
   * this same layout, since that layout id drives the lookup.
   */
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the lookup is cast to this type.
    return (ProductDetailsFragmentLayoutBinding)bind(component, view, com.weldevik.harvestmarket.R.layout.product_details_fragment_layout);
  }
}
