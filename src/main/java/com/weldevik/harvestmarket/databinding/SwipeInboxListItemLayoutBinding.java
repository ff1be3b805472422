/*
 * Holds typed references to the seven views of one swipeable inbox row, and creates or attaches
 * the row through the data binding runtime. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this row's layout id. Each bind overload ends in the
 * runtime's bind call for a view that was already inflated. The shorter overloads fill in the
 * default component, so callers read views from the public fields and never call findViewById.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout;

/**
 * Binding for R.layout.swipe_inbox_list_item_layout. One inbox row, inflated without binding: a
 * swipe layout with the delete button under the message content.
 */
public abstract class SwipeInboxListItemLayoutBinding extends ViewDataBinding {
  /**
   * Root of the row and the view the binding belongs to; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final SwipeLayout swipeInboxListItem;

  @NonNull
  public final AppCompatImageView swipeInboxListItemCheck;

  @NonNull
  public final RelativeLayout swipeInboxListItemContentLayout;

  @NonNull
  public final AppCompatTextView swipeInboxListItemDeleteButton;

  @NonNull
  public final AppCompatTextView swipeInboxListItemDescription;

  @NonNull
  public final AppCompatTextView swipeInboxListItemSubject;

  @NonNull
  public final AppCompatTextView swipeInboxListItemTime;

  /**
   * Receives the views in the order the subclass casts them out of its mapped array; the fields
   * are final, so they never change after construction.
   */
  protected SwipeInboxListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout swipeInboxListItem, AppCompatImageView swipeInboxListItemCheck,
      RelativeLayout swipeInboxListItemContentLayout,
      AppCompatTextView swipeInboxListItemDeleteButton,
      AppCompatTextView swipeInboxListItemDescription, AppCompatTextView swipeInboxListItemSubject,
      AppCompatTextView swipeInboxListItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeInboxListItem = swipeInboxListItem;
    this.swipeInboxListItemCheck = swipeInboxListItemCheck;
    this.swipeInboxListItemContentLayout = swipeInboxListItemContentLayout;
    this.swipeInboxListItemDeleteButton = swipeInboxListItemDeleteButton;
    this.swipeInboxListItemDescription = swipeInboxListItemDescription;
    this.swipeInboxListItemSubject = swipeInboxListItemSubject;
    this.swipeInboxListItemTime = swipeInboxListItemTime;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the row's top view, and the
   * caller still has to add the row to a parent.
   */
  @NonNull
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no parent-derived layout parameters are built for the row's top
   * element.
   */
  @NonNull
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static SwipeInboxListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeInboxListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks the view up by this layout id, and the result is cast to this type.
    return (SwipeInboxListItemLayoutBinding)bind(component, view, R.layout.swipe_inbox_list_item_layout);
  }
}
