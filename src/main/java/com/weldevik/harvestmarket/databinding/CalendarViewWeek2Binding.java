/*
 * View binding for calendar_view_week_2, a layout with no child views exposed, so the binding
 * keeps only the root LinearLayout. inflate inflates without attaching, adds the root to parent on
 * request, and then passes it to bind, which casts it.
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

public final class CalendarViewWeek2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarViewWeek2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewWeek2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewWeek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_view_week_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewWeek2Binding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException named rootView; a root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarViewWeek2Binding((LinearLayout) rootView);
  }
}
