/*
 * Abstract base for the meal planner screen's binding. It holds final references to every exposed
 * view, including the nested progress binding, plus two bindable variables: a loader flag and a
 * click listener. A subclass supplies the views through the protected constructor and implements
 * the setters, which is where dirty marking and rebinding happen; the getters here only return the
 * stored fields. The static inflate and bind methods create or attach an instance for
 * fragment_meal_planner, and each shorter overload fills in the default binding component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class FragmentMealPlannerBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mLoaderOn;
    /**
     * Like mLoaderOn, this is set only through the subclass setter, so that a rebind is requested;
     * writing the field directly skips that.
     */
    @Bindable
    protected View.OnClickListener mOnClick;
    // views
    @NonNull
    public final com.weldevik.harvestmarket.ui.cal.CalendarView cvMealPlannerCalendar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNextWeekBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPreviousWeekBtn;
    @NonNull
    public final android.widget.LinearLayout llBtnAddMeals;
    /**
     * A binding object for an included layout, not a plain view.
     */
    @NonNull
    public final GlobalProgressCircularBinding progressBarContainer;
    @NonNull
    public final android.widget.RelativeLayout rlMealPlannerMain;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMealPlannerDayList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCalLabelMonth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCalSelectedMonth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentSelectedWeek;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass tracks, and the
     * view arguments arrive in the same order as the fields they fill.
     */
    protected FragmentMealPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldevik.harvestmarket.ui.cal.CalendarView cvMealPlannerCalendar, androidx.appcompat.widget.AppCompatImageView ivNextWeekBtn, androidx.appcompat.widget.AppCompatImageView ivPreviousWeekBtn, android.widget.LinearLayout llBtnAddMeals, GlobalProgressCircularBinding progressBarContainer, android.widget.RelativeLayout rlMealPlannerMain, androidx.recyclerview.widget.RecyclerView rvMealPlannerDayList, androidx.appcompat.widget.AppCompatTextView tvCalLabelMonth, androidx.appcompat.widget.AppCompatTextView tvCalSelectedMonth, androidx.appcompat.widget.AppCompatTextView tvCurrentSelectedWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMealPlannerCalendar = cvMealPlannerCalendar;
        this.ivNextWeekBtn = ivNextWeekBtn;
        this.ivPreviousWeekBtn = ivPreviousWeekBtn;
        this.llBtnAddMeals = llBtnAddMeals;
        this.progressBarContainer = progressBarContainer;
        this.rlMealPlannerMain = rlMealPlannerMain;
        this.rvMealPlannerDayList = rvMealPlannerDayList;
        this.tvCalLabelMonth = tvCalLabelMonth;
        this.tvCalSelectedMonth = tvCalSelectedMonth;
        this.tvCurrentSelectedWeek = tvCurrentSelectedWeek;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind whenever the value is
     * set.
     */
    public abstract void setLoaderOn(@Nullable java.lang.Boolean LoaderOn);
    @Nullable
    public java.lang.Boolean getLoaderOn() {
        return mLoaderOn;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, while root and attachToRoot
        // keep their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_meal_planner and returns the binding made for it,
        // typed as this class.
        return ViewDataBinding.<FragmentMealPlannerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the root view detached, for callers that add
        // it themselves.
        return ViewDataBinding.<FragmentMealPlannerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner, null, false, component);
    }
    @NonNull
    public static FragmentMealPlannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentMealPlannerBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from fragment_meal_planner; the cast relies on the view
        // belonging to that layout.
        return (FragmentMealPlannerBinding)bind(component, view, R.layout.fragment_meal_planner);
    }
}
