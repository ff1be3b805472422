/*
 * Plain view binding, without data-binding variables, for layout_coupon_category: a
 * MaterialCardView root that holds a RecyclerView. Inflation always hands off to bind, which looks
 * the RecyclerView up by id and fails fast with a NullPointerException naming the missing id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCouponCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recycleViewVertical;

  private LayoutCouponCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recycleViewVertical) {
    this.rootView = rootView;
    this.recycleViewVertical = recycleViewVertical;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment is always false here, so inflate
    // returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_coupon_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.recycle_view_vertical;
      RecyclerView recycleViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewVertical == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new LayoutCouponCategoryBinding((MaterialCardView) rootView, recycleViewVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
