/*
 * Exposes the views of a product change heads-up card: a card with a message, a button row with
 * cancel, center and done buttons, and an embedded circular progress layout held as its own
 * binding. The factories inflate product_change_heads_up_layout, or attach to an existing view of
 * it, through inflateInternal or bind. The non-deprecated factories use the default binding
 * component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class ProductChangeHeadsUpLayoutBinding extends ViewDataBinding {
  /**
   * The progress part is a nested binding rather than a plain view. Its own views are reached
   * through this object, and its invalidation and bind passes are driven by the subclass together
   * with this one.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatTextView headsUpCardCancelButton;

  @NonNull
  public final AppCompatTextView headsUpCardDoneButton;

  @NonNull
  public final LinearLayout productHeadsUpCardButtonLayout;

  @NonNull
  public final AppCompatTextView productHeadsUpCardCenterButton;

  @NonNull
  public final CardView productHeadsUpCardMain;

  @NonNull
  public final AppCompatTextView productHeadsUpCardMessage;

  /**
   * Receives the nested binding and views already resolved by the subclass. Argument order must
   * match the parameters: four of them share the AppCompatTextView type, so a swap would still
   * compile.
   */
  protected ProductChangeHeadsUpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressCircularBinding globalProgressDialogInclude,
      AppCompatTextView headsUpCardCancelButton, AppCompatTextView headsUpCardDoneButton,
      LinearLayout productHeadsUpCardButtonLayout,
      AppCompatTextView productHeadsUpCardCenterButton, CardView productHeadsUpCardMain,
      AppCompatTextView productHeadsUpCardMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.headsUpCardCancelButton = headsUpCardCancelButton;
    this.headsUpCardDoneButton = headsUpCardDoneButton;
    this.productHeadsUpCardButtonLayout = productHeadsUpCardButtonLayout;
    this.productHeadsUpCardCenterButton = productHeadsUpCardCenterButton;
    this.productHeadsUpCardMain = productHeadsUpCardMain;
    this.productHeadsUpCardMessage = productHeadsUpCardMessage;
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument form called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back detached, with layout params taken only from
    // the layout resource.
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, null, false, component);
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated product_change_heads_up_layout for the cast
    // result to hold these fields.
    return (ProductChangeHeadsUpLayoutBinding)bind(component, view, R.layout.product_change_heads_up_layout);
  }
}
