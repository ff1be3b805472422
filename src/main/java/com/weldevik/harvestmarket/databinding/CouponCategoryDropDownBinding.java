/*
 * Holds the three child views of the coupon category dropdown, which has a MaterialCardView as its
 * root. inflate creates the layout without attaching it, adds it to the parent by hand if asked
 * to, and then calls bind. bind looks up each required child in a fixed order. It throws
 * NullPointerException naming the first id that is missing, and otherwise builds the binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;

public final class CouponCategoryDropDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llCategoryMainContainer;

  @NonNull
  public final AppCompatTextView tvCategoryDropdownText;

  private CouponCategoryDropDownBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llCategoryMainContainer,
      @NonNull AppCompatTextView tvCategoryDropdownText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCategoryMainContainer = llCategoryMainContainer;
    this.tvCategoryDropdownText = tvCategoryDropdownText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCategoryDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCategoryDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, then added with addView if
    // requested. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.coupon_category_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCategoryDropDownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id holding the view that was not found. For
    // example, if ll_category_main_container is absent, the exception names that id, not iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_category_main_container;
      LinearLayout llCategoryMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryMainContainer == null) {
        break missingId;
      }

      id = R.id.tv_category_dropdown_text;
      AppCompatTextView tvCategoryDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDropdownText == null) {
        break missingId;
      }

      // rootView must itself be a MaterialCardView; any other root type throws ClassCastException
      // here.
      return new CouponCategoryDropDownBinding((MaterialCardView) rootView, ivArrow,
          llCategoryMainContainer, tvCategoryDropdownText);
    }
    // getResourceName returns the full name of the id (package, type and entry), so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
