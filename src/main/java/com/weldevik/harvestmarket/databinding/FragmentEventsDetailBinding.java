/*
 * Declares the typed handle for the event detail layout: the picture, the title, venue and time
 * texts, a frame holding a web view, and the included progress binding. All of these are set once
 * by the constructor. loaderOn and onClick are variables whose setters a subclass supplies. Each
 * inflate and bind overload ends in a ViewDataBinding helper given the fragment_events_detail
 * layout id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for fragment_events_detail: the event picture, title, venue and time, and the web view
 * with the description.
 */
public abstract class FragmentEventsDetailBinding extends ViewDataBinding {
  /**
   * A child binding for the included progress layout, not a view.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  /**
   * Image view for the event picture.
   */
  @NonNull
  public final AppCompatImageView ivEventDetailImage;

  @NonNull
  public final AppCompatTextView tvEventDayTime;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvEventVenue;

  /**
   * Frame that holds the web view.
   */
  @NonNull
  public final FrameLayout webViewLayoutMain;

  /**
   * Web view holding the description; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView webViewLayoutView;

  /**
   * Shows the loader over the web view while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Click listener variable; the views it reaches are chosen by the subclass.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments follow the field order, and each is stored once.
   */
  protected FragmentEventsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalProgressCircularBinding globalProgressDialogInclude,
      AppCompatImageView ivEventDetailImage, AppCompatTextView tvEventDayTime,
      AppCompatTextView tvEventTitle, AppCompatTextView tvEventVenue, FrameLayout webViewLayoutMain,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.ivEventDetailImage = ivEventDetailImage;
    this.tvEventDayTime = tvEventDayTime;
    this.tvEventTitle = tvEventTitle;
    this.tvEventVenue = tvEventVenue;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * A null Boolean is accepted; implementations decide how null is shown.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value set, or null before any set.
    return mLoaderOn;
  }

  /**
   * A null listener is accepted.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentEventsDetailBinding>inflateInternal(inflater, R.layout.fragment_events_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper with no parent and no attach.
    return ViewDataBinding.<FragmentEventsDetailBinding>inflateInternal(inflater, R.layout.fragment_events_detail, null, false, component);
  }

  public static FragmentEventsDetailBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_events_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_events_detail.
    return (FragmentEventsDetailBinding)bind(component, view, R.layout.fragment_events_detail);
  }
}
