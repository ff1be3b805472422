/*
 * Gives typed access to a banner page's image view and builds the binding either by inflating the
 * page layout or by binding a view already inflated from it. The constructor only stores the image
 * view passed in by the subclass. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which call inflateInternal or ViewDataBinding.bind with
 * the banner layout id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.banner_pager_view: one banner page.
 */
public abstract class BannerPagerViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bannerCardImage;

  protected BannerPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerCardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCardImage = bannerCardImage;
  }

  @NonNull
  public static BannerPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the inflated root take layout params from it; the root is attached
    // only when attachToRoot is true.
    return ViewDataBinding.<BannerPagerViewBinding>inflateInternal(inflater, R.layout.banner_pager_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerPagerViewBinding>inflateInternal(inflater, R.layout.banner_pager_view, null, false, component);
  }

  public static BannerPagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerPagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the banner layout.
    return (BannerPagerViewBinding)bind(component, view, R.layout.banner_pager_view);
  }
}
