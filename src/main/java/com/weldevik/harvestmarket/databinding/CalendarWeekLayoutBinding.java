/*
 * View binding for calendar_week_layout, whose only named view is its root. bind casts the root to
 * LinearLayout and stores it twice, as rootView and as llCalendarWeek. It is reached through its
 * own inflate overloads and also from CalendarViewLayoutBinding, which passes its weekLayout child
 * to bind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldevik.harvestmarket.R;

public final class CalendarWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalendarWeek;

  private CalendarWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalendarWeek) {
    this.rootView = rootView;
    this.llCalendarWeek = llCalendarWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the add is done
    // explicitly after, and needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because llCalendarWeek is the root itself; a root of another type fails
    // here with ClassCastException.
    LinearLayout llCalendarWeek = (LinearLayout) rootView;

    return new CalendarWeekLayoutBinding((LinearLayout) rootView, llCalendarWeek);
  }
}
