/*
 * View binding for category_text_spinner_dropdown, exposing an arrow image, the root container and
 * a text view. bind looks up iv_arrow and then tv_category_dropdown_text. It stops at the first
 * one that is missing and throws a NullPointerException that names it. The root LinearLayout is
 * not looked up but reused as llCategoryMainContainer. inflate inflates without attaching,
 * optionally adds the root to parent, and then binds.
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

public final class CategoryTextSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llCategoryMainContainer;

  @NonNull
  public final AppCompatTextView tvCategoryDropdownText;

  private CategoryTextSpinnerDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llCategoryMainContainer,
      @NonNull AppCompatTextView tvCategoryDropdownText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCategoryMainContainer = llCategoryMainContainer;
    this.tvCategoryDropdownText = tvCategoryDropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only provides layout params; the explicit
    // addView afterwards throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.category_text_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was looked up last.
    int id;
    // Lookup order decides the error: if both children are missing, only iv_arrow is reported,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llCategoryMainContainer and rootView end up as the same object, the root cast to
      // LinearLayout.
      LinearLayout llCategoryMainContainer = (LinearLayout) rootView;

      id = R.id.tv_category_dropdown_text;
      AppCompatTextView tvCategoryDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDropdownText == null) {
        break missingId;
      }

      return new CategoryTextSpinnerDropdownBinding((LinearLayout) rootView, ivArrow,
          llCategoryMainContainer, tvCategoryDropdownText);
    }
    // id still holds the failed lookup, iv_arrow or tv_category_dropdown_text, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
