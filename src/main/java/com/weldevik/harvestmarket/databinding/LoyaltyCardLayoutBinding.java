/*
 * Gives typed access to the nine named views of the loyalty card, plus static factories that
 * inflate its layout or attach to an existing view. The constructor fills each final field once
 * from views the concrete subclass found. The inflate overloads without a component pass the
 * default component on, and all of them end in ViewDataBinding.inflateInternal with the loyalty
 * card layout id, while bind ends in ViewDataBinding.bind. Nothing here sets text, images or
 * visibility; showing the barcode or banner is left to whoever holds the binding.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.loyalty_card_layout. The dashboard loyalty card: title or banner, barcode
 * with its number, and two links.
 */
public abstract class LoyaltyCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loyaltyCardBanner;

  @NonNull
  public final AppCompatImageView loyaltyCardBarcodeImage;

  @NonNull
  public final LinearLayout loyaltyCardBarcodeLayout;

  @NonNull
  public final AppCompatTextView loyaltyCardBarcodeNumber;

  @NonNull
  public final AppCompatTextView loyaltyCardClubSettings;

  @NonNull
  public final MaterialCardView loyaltyCardMain;

  @NonNull
  public final AppCompatTextView loyaltyCardWalletLink;

  @NonNull
  public final AppCompatTextView tvLoyaltyTitle;

  @NonNull
  public final AppCompatTextView tvV4LoyaltyCardNo;

  /**
   * The nine views arrive in alphabetical field order, which the subclass must match when it calls
   * this constructor.
   */
  protected LoyaltyCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loyaltyCardBanner, AppCompatImageView loyaltyCardBarcodeImage,
      LinearLayout loyaltyCardBarcodeLayout, AppCompatTextView loyaltyCardBarcodeNumber,
      AppCompatTextView loyaltyCardClubSettings, MaterialCardView loyaltyCardMain,
      AppCompatTextView loyaltyCardWalletLink, AppCompatTextView tvLoyaltyTitle,
      AppCompatTextView tvV4LoyaltyCardNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBanner = loyaltyCardBanner;
    this.loyaltyCardBarcodeImage = loyaltyCardBarcodeImage;
    this.loyaltyCardBarcodeLayout = loyaltyCardBarcodeLayout;
    this.loyaltyCardBarcodeNumber = loyaltyCardBarcodeNumber;
    this.loyaltyCardClubSettings = loyaltyCardClubSettings;
    this.loyaltyCardMain = loyaltyCardMain;
    this.loyaltyCardWalletLink = loyaltyCardWalletLink;
    this.tvLoyaltyTitle = tvLoyaltyTitle;
    this.tvV4LoyaltyCardNo = tvV4LoyaltyCardNo;
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form is deprecated, so this is the
    // overload to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller gets an unparented root and must add it to a container.
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, null, false, component);
  }

  public static LoyaltyCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from the loyalty card layout; the layout id
    // tells the library which class to create.
    return (LoyaltyCardLayoutBinding)bind(component, view, R.layout.loyalty_card_layout);
  }
}
