/*
 * Binds the badge layout by inflating it straight into a given parent and looking up its single
 * text view, failing fast when that view is absent.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bottomsheetNotificationBadge;

  private NotificationBadgeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView bottomsheetNotificationBadge) {
    this.rootView = rootView;
    this.bottomsheetNotificationBadge = bottomsheetNotificationBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit because @NonNull is not enforced at run time. The parent, not a
    // new view, becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.notification_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {

    int id;
    // The labelled block lets a failed lookup break out to a shared error path. On a miss, the
    // id's resource name is resolved for the exception message.
    missingId: {
      id = R.id.bottomsheet_notification_badge;
      AppCompatTextView bottomsheetNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetNotificationBadge == null) {
        break missingId;
      }

      return new NotificationBadgeBinding(rootView, bottomsheetNotificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
