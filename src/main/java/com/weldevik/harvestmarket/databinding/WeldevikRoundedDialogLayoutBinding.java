/*
 * Typed handle to the dialog layout's title and description inputs, their wrapping layouts, the
 * title texts and the save and cancel buttons. inflate creates the view tree and hands it to bind.
 * bind looks up each required child by ID, in a fixed order. If all are found, it builds an
 * instance through the private constructor; otherwise it throws. The fields are final, so an
 * instance always refers to the views found at bind time.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle to the views of weldevik_rounded_dialog_layout. The root view must be a CardView,
 * because bind casts it.
 */
public final class WeldevikRoundedDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogCancelButton;

  @NonNull
  public final TextInputEditText weldevikRoundedDialogDescriptionBox;

  @NonNull
  public final TextInputLayout weldevikRoundedDialogDescriptionBoxLayout;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogSaveButton;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogSubTitle;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogTitle;

  @NonNull
  public final TextInputEditText weldevikRoundedDialogTitleBox;

  @NonNull
  public final TextInputLayout weldevikRoundedDialogTitleBoxLayout;

  /**
   * Private, so the only way to get an instance is bind, after every view has been checked to be
   * non-null.
   */
  private WeldevikRoundedDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView weldevikRoundedDialogCancelButton,
      @NonNull TextInputEditText weldevikRoundedDialogDescriptionBox,
      @NonNull TextInputLayout weldevikRoundedDialogDescriptionBoxLayout,
      @NonNull AppCompatTextView weldevikRoundedDialogSaveButton,
      @NonNull AppCompatTextView weldevikRoundedDialogSubTitle,
      @NonNull AppCompatTextView weldevikRoundedDialogTitle,
      @NonNull TextInputEditText weldevikRoundedDialogTitleBox,
      @NonNull TextInputLayout weldevikRoundedDialogTitleBoxLayout) {
    this.rootView = rootView;
    this.weldevikRoundedDialogCancelButton = weldevikRoundedDialogCancelButton;
    this.weldevikRoundedDialogDescriptionBox = weldevikRoundedDialogDescriptionBox;
    this.weldevikRoundedDialogDescriptionBoxLayout = weldevikRoundedDialogDescriptionBoxLayout;
    this.weldevikRoundedDialogSaveButton = weldevikRoundedDialogSaveButton;
    this.weldevikRoundedDialogSubTitle = weldevikRoundedDialogSubTitle;
    this.weldevikRoundedDialogTitle = weldevikRoundedDialogTitle;
    this.weldevikRoundedDialogTitleBox = weldevikRoundedDialogTitleBox;
    this.weldevikRoundedDialogTitleBoxLayout = weldevikRoundedDialogTitleBoxLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout params. Attaching is then
    // done by hand so the view returned is the layout root, not the parent.
    View root = inflater.inflate(R.layout.weldevik_rounded_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, skipping the
    // return; id then still holds the ID that failed.
    missingId: {
      id = R.id.weldevik_rounded_dialog_cancel_button;
      // The found view is assigned to the declared type without a check; a view of another type
      // under this ID fails at runtime.
      AppCompatTextView weldevikRoundedDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_description_box;
      TextInputEditText weldevikRoundedDialogDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogDescriptionBox == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_description_box_layout;
      TextInputLayout weldevikRoundedDialogDescriptionBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogDescriptionBoxLayout == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_save_button;
      AppCompatTextView weldevikRoundedDialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogSaveButton == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_sub_title;
      AppCompatTextView weldevikRoundedDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title;
      AppCompatTextView weldevikRoundedDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitle == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title_box;
      TextInputEditText weldevikRoundedDialogTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitleBox == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title_box_layout;
      TextInputLayout weldevikRoundedDialogTitleBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitleBoxLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new WeldevikRoundedDialogLayoutBinding((CardView) rootView,
          weldevikRoundedDialogCancelButton, weldevikRoundedDialogDescriptionBox,
          weldevikRoundedDialogDescriptionBoxLayout, weldevikRoundedDialogSaveButton,
          weldevikRoundedDialogSubTitle, weldevikRoundedDialogTitle, weldevikRoundedDialogTitleBox,
          weldevikRoundedDialogTitleBoxLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
