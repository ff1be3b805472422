/*
 * Declares the typed binding for the dashboard events card: three final view fields set once by
 * the constructor, plus static factories that inflate or bind the layout. The inflate and bind
 * overloads without a component pass the default one from DataBindingUtil. All of these routes end
 * in ViewDataBinding, which builds the binding for layout_dashboard_events_card.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Binding for layout_dashboard_events_card: the events heading link, the event list and the empty-
 * list view. It declares no variables.
 */
public abstract class LayoutDashboardEventsCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEventError;

  @NonNull
  public final RecyclerView rvEventsList;

  @NonNull
  public final AppCompatTextView tvEvents;

  /**
   * The local field count goes straight to ViewDataBinding; the Impl passes 0 because nothing is
   * observed.
   */
  protected LayoutDashboardEventsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEventError, RecyclerView rvEventsList,
      AppCompatTextView tvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEventError = llEventError;
    this.rvEventsList = rvEventsList;
    this.tvEvents = tvEvents;
  }

  @NonNull
  public static LayoutDashboardEventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDashboardEventsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_events_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardEventsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<LayoutDashboardEventsCardBinding>inflateInternal(inflater, R.layout.layout_dashboard_events_card, null, false, component);
  }

  public static LayoutDashboardEventsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardEventsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding binds the view as layout_dashboard_events_card;
    // the result is cast to this type.
    return (LayoutDashboardEventsCardBinding)bind(component, view, R.layout.layout_dashboard_events_card);
  }
}
