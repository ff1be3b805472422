/*
 * View binding for calendar_view_layout that also binds the nested week layout. bind finds
 * daysContainer and the weekLayout child by id. It then passes the weekLayout view to
 * CalendarWeekLayoutBinding.bind, so callers reach the week row through a typed binding rather
 * than a raw view. A missing child ends in a NullPointerException that names its id, and the root
 * is cast to LinearLayoutCompat.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;

public final class CalendarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final CalendarWeekLayoutBinding weekLayout;

  private CalendarViewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout daysContainer, @NonNull CalendarWeekLayoutBinding weekLayout) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
    this.weekLayout = weekLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still gets parent's layout params; the optional
    // addView follows, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.daysContainer;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      // Looked up as a plain View because its own binding class takes over typing it just below.
      View weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }
      // CalendarWeekLayoutBinding.bind casts this view to LinearLayout, so the weekLayout child
      // must be one or binding fails with ClassCastException.
      CalendarWeekLayoutBinding binding_weekLayout = CalendarWeekLayoutBinding.bind(weekLayout);

      return new CalendarViewLayoutBinding((LinearLayoutCompat) rootView, daysContainer,
          binding_weekLayout);
    }
    // id holds whichever of daysContainer or weekLayout was looked up last, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
