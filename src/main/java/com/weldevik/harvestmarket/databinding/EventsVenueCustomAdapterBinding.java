/*
 * Wraps an inflated events_venue_custom_adapter layout with direct fields for its two text views,
 * with no bindable variables and no rebinding. inflate builds the view tree and hands it to bind.
 * bind looks up each required view by id and fails at once if one is absent.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;

public final class EventsVenueCustomAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEventVenueId;

  @NonNull
  public final AppCompatTextView tvEventsName;

  private EventsVenueCustomAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEventVenueId, @NonNull AppCompatTextView tvEventsName) {
    this.rootView = rootView;
    this.tvEventVenueId = tvEventVenueId;
    this.tvEventsName = tvEventsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsVenueCustomAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsVenueCustomAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.events_venue_custom_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsVenueCustomAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out of this block leaves the first
    // missing id for the error message.
    missingId: {
      id = R.id.tv_event_venue_id;
      AppCompatTextView tvEventVenueId = ViewBindings.findChildViewById(rootView, id);
      if (tvEventVenueId == null) {
        break missingId;
      }

      id = R.id.tv_events_name;
      AppCompatTextView tvEventsName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type fails here.
      return new EventsVenueCustomAdapterBinding((LinearLayout) rootView, tvEventVenueId,
          tvEventsName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
