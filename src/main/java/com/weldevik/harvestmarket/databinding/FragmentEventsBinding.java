/*
 * Declares the typed handle for the events layout. It holds eleven public views and one included
 * error binding, all set once by the constructor, plus the loaderOn and onClick variables whose
 * setters a subclass supplies. Each inflate and bind overload ends in a ViewDataBinding helper
 * given the fragment_events layout id. The overloads without a component use the default one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.cal.CalendarView;

/**
 * Binding for fragment_events: the venue picker, the week and month switch, the calendar with its
 * arrows, and the event list with an error view.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
  /**
   * Calendar view of the project's own CalendarView type.
   */
  @NonNull
  public final CalendarView cvMealPlannerCalendar;

  /**
   * A child binding for the error layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  /**
   * Next arrow; the subclass gives it the shared onClick listener.
   */
  @NonNull
  public final AppCompatImageView ivNextWeekBtn;

  /**
   * Previous arrow, sharing the same listener.
   */
  @NonNull
  public final AppCompatImageView ivPreviousWeekBtn;

  /**
   * Month switch, sharing the same listener.
   */
  @NonNull
  public final LinearLayout llMonthButton;

  /**
   * Week switch, sharing the same listener.
   */
  @NonNull
  public final LinearLayout llWeekButton;

  /**
   * Scroll container around the main content.
   */
  @NonNull
  public final NestedScrollView nsScrollMain;

  /**
   * List of events.
   */
  @NonNull
  public final RecyclerView recycleViewVertical;

  /**
   * Venue picker; no variable is bound to it here.
   */
  @NonNull
  public final Spinner spEventsDropdown;

  /**
   * Text showing the chosen week or month.
   */
  @NonNull
  public final AppCompatTextView tvCurrentSelectedWeekMonth;

  @NonNull
  public final AppCompatTextView tvLabelMonth;

  @NonNull
  public final AppCompatTextView tvLabelWeek;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * One listener for the four clickable views, so the handler must tell them apart by the view it
   * is given.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments follow the field order, and each is stored once.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView cvMealPlannerCalendar, GlobalBasicErrorLayoutBinding errorContainer,
      AppCompatImageView ivNextWeekBtn, AppCompatImageView ivPreviousWeekBtn,
      LinearLayout llMonthButton, LinearLayout llWeekButton, NestedScrollView nsScrollMain,
      RecyclerView recycleViewVertical, Spinner spEventsDropdown,
      AppCompatTextView tvCurrentSelectedWeekMonth, AppCompatTextView tvLabelMonth,
      AppCompatTextView tvLabelWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMealPlannerCalendar = cvMealPlannerCalendar;
    this.errorContainer = errorContainer;
    this.ivNextWeekBtn = ivNextWeekBtn;
    this.ivPreviousWeekBtn = ivPreviousWeekBtn;
    this.llMonthButton = llMonthButton;
    this.llWeekButton = llWeekButton;
    this.nsScrollMain = nsScrollMain;
    this.recycleViewVertical = recycleViewVertical;
    this.spEventsDropdown = spEventsDropdown;
    this.tvCurrentSelectedWeekMonth = tvCurrentSelectedWeekMonth;
    this.tvLabelMonth = tvLabelMonth;
    this.tvLabelWeek = tvLabelWeek;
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
   * Setting null leaves the four clickable views with no listener once bindings run.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper with no parent and no attach.
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_events.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_events.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
