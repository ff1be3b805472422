/*
 * Typed access to the views of the bottom_sheet_choose_meal_planner_day layout, plus two bindable
 * variables: a loader flag and one click listener. Callers get an instance from an inflate or bind
 * factory, then call setLoaderOn and setOnClick, whose bodies live in the concrete subclass. The
 * fields are filled once, in the constructor, from views the subclass has already located. The
 * getters only return the stored variable values. Each factory either inflates the layout or wraps
 * an existing view tree, passing a binding component that defaults to DataBindingUtil's.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public abstract class BottomSheetChooseMealPlannerDayBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clBottomSheetMpDetails;

  @NonNull
  public final AppCompatImageView ivChooseDayNext;

  @NonNull
  public final AppCompatImageView ivChooseDayPrev;

  @NonNull
  public final LinearLayout llBtnChooseDone;

  @NonNull
  public final RelativeLayout llMealControls;

  @NonNull
  public final MaterialCardView mcvBottomSheetMealPlanner;

  /**
   * A nested binding for an included layout, not a plain view, so the loader flag can be passed on
   * into it.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvMpDetailsBottom;

  @NonNull
  public final AppCompatTextView tvChooseDayWeekDate;

  /**
   * Written by the subclass setter, read back by getLoaderOn; null until a value is set.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The third argument is how many observable fields the subclass tracks; the view arguments
   * arrive already cast from the subclass's binding array.
   */
  protected BottomSheetChooseMealPlannerDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clBottomSheetMpDetails,
      AppCompatImageView ivChooseDayNext, AppCompatImageView ivChooseDayPrev,
      LinearLayout llBtnChooseDone, RelativeLayout llMealControls,
      MaterialCardView mcvBottomSheetMealPlanner, GlobalProgressCircularBinding progressBarContainer,
      RecyclerView rvMpDetailsBottom, AppCompatTextView tvChooseDayWeekDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheetMpDetails = clBottomSheetMpDetails;
    this.ivChooseDayNext = ivChooseDayNext;
    this.ivChooseDayPrev = ivChooseDayPrev;
    this.llBtnChooseDone = llBtnChooseDone;
    this.llMealControls = llMealControls;
    this.mcvBottomSheetMealPlanner = mcvBottomSheetMealPlanner;
    this.progressBarContainer = progressBarContainer;
    this.rvMpDetailsBottom = rvMpDetailsBottom;
    this.tvChooseDayWeekDate = tvChooseDayWeekDate;
  }

  /**
   * The subclass stores the value, marks it changed and schedules a rebind, so the view updates on
   * the next binding pass rather than at once.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates with the default component, so callers need not supply one.
   */
  @NonNull
  public static BottomSheetChooseMealPlannerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetChooseMealPlannerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater meaning; the layout resource is fixed, so the
    // result always matches this class.
    return ViewDataBinding.<BottomSheetChooseMealPlannerDayBinding>inflateInternal(inflater, R.layout.bottom_sheet_choose_meal_planner_day, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetChooseMealPlannerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetChooseMealPlannerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<BottomSheetChooseMealPlannerDayBinding>inflateInternal(inflater, R.layout.bottom_sheet_choose_meal_planner_day, null, false, component);
  }

  public static BottomSheetChooseMealPlannerDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChooseMealPlannerDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from this layout.
    return (BottomSheetChooseMealPlannerDayBinding)bind(component, view, R.layout.bottom_sheet_choose_meal_planner_day);
  }
}
