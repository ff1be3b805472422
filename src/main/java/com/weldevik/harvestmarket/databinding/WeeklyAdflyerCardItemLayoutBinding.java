/*
 * Abstract data-binding class for weekly_adflyer_card_item_layout, exposing four views as final
 * public fields that the constructor assigns once. No variables are declared, so callers fill the
 * image and texts directly through these fields after inflating. The inflate overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component, and those
 * call ViewDataBinding.inflateInternal with this layout id. bind does the same through
 * ViewDataBinding.bind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.weekly_adflyer_card_item_layout. One weekly ad flyer card: image, title and
 * sub text.
 */
public abstract class WeeklyAdflyerCardItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFlyerCardItem;

  /**
   * The card's root LinearLayout; the other three views sit inside it.
   */
  @NonNull
  public final LinearLayout llFlyerCardItem;

  @NonNull
  public final AppCompatTextView tvFlyerCardItemSubText;

  @NonNull
  public final AppCompatTextView tvFlyerCardItemTitle;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot order in
   * the mapped array, so the two must be kept aligned when views are added.
   */
  protected WeeklyAdflyerCardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFlyerCardItem, LinearLayout llFlyerCardItem,
      AppCompatTextView tvFlyerCardItemSubText, AppCompatTextView tvFlyerCardItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlyerCardItem = ivFlyerCardItem;
    this.llFlyerCardItem = llFlyerCardItem;
    this.tvFlyerCardItemSubText = tvFlyerCardItemSubText;
    this.tvFlyerCardItemTitle = tvFlyerCardItemTitle;
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdflyerCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is created detached and without a parent's layout params.
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout, null, false, component);
  }

  public static WeeklyAdflyerCardItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyAdflyerCardItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeeklyAdflyerCardItemLayoutBinding)bind(component, view, R.layout.weekly_adflyer_card_item_layout);
  }
}
