/*
 * Gives typed access to four views of the layout_dashboard_banner_card layout, a ViewPager2, a
 * default image view, a MaterialCardView and a RelativeLayout, with no bindable variables. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, which chooses the
 * subclass that locates the views and passes them to the constructor. The overloads that omit a
 * component forward DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutDashboardBannerCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 bannerCardViewPager;

  @NonNull
  public final AppCompatImageView defaultBanner;

  @NonNull
  public final MaterialCardView mcvBannerCard;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * The subclass passes the pager, image, card and relative layout in that order, and they are
   * kept in final fields exactly as given.
   */
  protected LayoutDashboardBannerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 bannerCardViewPager, AppCompatImageView defaultBanner,
      MaterialCardView mcvBannerCard, RelativeLayout rlBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCardViewPager = bannerCardViewPager;
    this.defaultBanner = defaultBanner;
    this.mcvBannerCard = mcvBannerCard;
    this.rlBanner = rlBanner;
  }

  @NonNull
  public static LayoutDashboardBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_dashboard_banner_card through DataBindingUtil; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<LayoutDashboardBannerCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_banner_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no layout parameters derived from a parent.
    return ViewDataBinding.<LayoutDashboardBannerCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_banner_card, null, false, component);
  }

  @NonNull
  public static LayoutDashboardBannerCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static LayoutDashboardBannerCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for this
    // layout id.
    return (LayoutDashboardBannerCardBinding)bind(component, view, R.layout.layout_dashboard_banner_card);
  }
}
