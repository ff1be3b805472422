/*
 * View binding for the calendar_cell_view layout. inflate always inflates without attaching, adds
 * the root to parent itself when asked, and hands the root to bind. bind looks up the progress
 * indicator, the relative layout and the text view by id, in that order, and reuses the root
 * FrameLayout as flCalCellView. If a child is not found, it throws a NullPointerException that
 * names the first missing id. The binding keeps final references, so it reflects only the views
 * that were present at bind time.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CalendarCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator coreProgressCircular;

  @NonNull
  public final FrameLayout flCalCellView;

  @NonNull
  public final RelativeLayout rlCalCellView;

  @NonNull
  public final AppCompatTextView tvCalCellView;

  private CalendarCellViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator coreProgressCircular, @NonNull FrameLayout flCalCellView,
      @NonNull RelativeLayout rlCalCellView, @NonNull AppCompatTextView tvCalCellView) {
    this.rootView = rootView;
    this.coreProgressCircular = coreProgressCircular;
    this.flCalCellView = flCalCellView;
    this.rlCalCellView = rlCalCellView;
    this.tvCalCellView = tvCalCellView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply the layout params, while the add is done below;
    // if attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.calendar_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was looked up last.
    int id;
    // The labeled block lets each failed lookup break to the single error path after it, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.core_progress_circular;
      CircularProgressIndicator coreProgressCircular = ViewBindings.findChildViewById(rootView, id);
      if (coreProgressCircular == null) {
        break missingId;
      }

      // The root is both the binding root and flCalCellView, so the two fields refer to the same
      // FrameLayout.
      FrameLayout flCalCellView = (FrameLayout) rootView;

      id = R.id.rl_cal_cell_view;
      RelativeLayout rlCalCellView = ViewBindings.findChildViewById(rootView, id);
      if (rlCalCellView == null) {
        break missingId;
      }

      id = R.id.tv_cal_cell_view;
      AppCompatTextView tvCalCellView = ViewBindings.findChildViewById(rootView, id);
      if (tvCalCellView == null) {
        break missingId;
      }

      return new CalendarCellViewBinding((FrameLayout) rootView, coreProgressCircular, flCalCellView,
          rlCalCellView, tvCalCellView);
    }
    // For example, if rl_cal_cell_view is absent, id still holds R.id.rl_cal_cell_view and the
    // message ends with that id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
