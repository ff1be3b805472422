/*
 * Exposes the dashboard billboard card's views and creates or attaches the card through the data
 * binding runtime. The inflate overloads end in ViewDataBinding.inflateInternal with the card's
 * layout id, and the bind overloads in the runtime's bind call for an already inflated view.
 * Overloads without a component pass the default one. No values are bound, so callers fill the
 * pager, the tabs and the image directly through these fields.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.web_view_card_layout. The dashboard billboard card: a pager of web pages
 * with its tab dots, or a default image.
 */
public abstract class WebViewCardLayoutBinding extends ViewDataBinding {
  /**
   * The card that holds the billboard content; the binding's root is a LinearLayout around it,
   * which the subclass keeps private.
   */
  @NonNull
  public final MaterialCardView billboardMainContainer;

  /**
   * Choosing between this image and the pager is left to the caller.
   */
  @NonNull
  public final AppCompatImageView defaultBillboard;

  @NonNull
  public final LinearLayout webViewCardContentLayout;

  /**
   * Not linked to the pager here; a caller has to connect the two, for example with
   * setupWithViewPager.
   */
  @NonNull
  public final TabLayout webViewCardTabLayout;

  @NonNull
  public final ViewPager webViewCardViewPager;

  /**
   * Takes the tab layout before the pager, while the subclass maps them to slots 5 and 4.
   */
  protected WebViewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView billboardMainContainer, AppCompatImageView defaultBillboard,
      LinearLayout webViewCardContentLayout, TabLayout webViewCardTabLayout,
      ViewPager webViewCardViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billboardMainContainer = billboardMainContainer;
    this.defaultBillboard = defaultBillboard;
    this.webViewCardContentLayout = webViewCardContentLayout;
    this.webViewCardTabLayout = webViewCardTabLayout;
    this.webViewCardViewPager = webViewCardViewPager;
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout parameters while attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent-derived layout parameters.
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, null, false, component);
  }

  public static WebViewCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result for this layout id to this type.
    return (WebViewCardLayoutBinding)bind(component, view, R.layout.web_view_card_layout);
  }
}
