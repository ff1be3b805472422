/*
 * Holds the six views of one event tile: picture, title, day, time, venue and the more-info row. A
 * binding is made by inflating the tile layout or by binding an existing root. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads reach ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The root itself is not one of these fields: the subclass
 * keeps it privately, so callers reach it through the base class's root view.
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
 * Binding for layout_events_tile: one event with its picture, title, day, time and venue, and the
 * more-info button. It declares no variables.
 */
public abstract class LayoutEventsTileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEventImage;

  /**
   * The row that acts as the more-info button. It sits in slot 6 of the subclass's bindings array
   * and is not the root.
   */
  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final AppCompatTextView tvEventDay;

  @NonNull
  public final AppCompatTextView tvEventTime;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvEventVenue;

  /**
   * Views arrive in field-name order, and the subclass matches them to its slots.
   */
  protected LayoutEventsTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEventImage, LinearLayout llMoreInfo, AppCompatTextView tvEventDay,
      AppCompatTextView tvEventTime, AppCompatTextView tvEventTitle,
      AppCompatTextView tvEventVenue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEventImage = ivEventImage;
    this.llMoreInfo = llMoreInfo;
    this.tvEventDay = tvEventDay;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
    this.tvEventVenue = tvEventVenue;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static LayoutEventsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this layout's id and the given component directly to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutEventsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventsTileBinding>inflateInternal(inflater, R.layout.layout_events_tile, root, attachToRoot, component);
  }

  /**
   * Null parent and no attaching, so the tile root gets no layout params from a container.
   */
  @NonNull
  public static LayoutEventsTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventsTileBinding>inflateInternal(inflater, R.layout.layout_events_tile, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The result is not marked non-null.
   */
  public static LayoutEventsTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventsTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventsTileBinding)bind(component, view, R.layout.layout_events_tile);
  }
}
