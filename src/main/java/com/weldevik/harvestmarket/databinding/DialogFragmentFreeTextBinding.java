/*
 * Gives typed access to the free-text item dialog. Its views include the title input, price field
 * and quantity control, the aisle and category rows, and the close and favourite icons. It also
 * holds a suggestions card and layout, a checkable related-items text with its error text, and a
 * nested vertical recycler binding. Two bindable variables, loaderOn and onClick, have getters
 * here and setters left to the concrete subclass. The constructor only stores what the subclass
 * passes, and static factories inflate the dialog layout or bind an inflated view, with overloads
 * without a component forwarding DataBindingUtil's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.ui.QuantityButton;

/**
 * Binding for R.layout.dialog_fragment_free_text: the free-text item dialog with its related
 * items list.
 */
public abstract class DialogFragmentFreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView freeTextDialogAisle;

  @NonNull
  public final LinearLayout freeTextDialogAisleLayout;

  @NonNull
  public final TextView freeTextDialogCategory;

  @NonNull
  public final LinearLayout freeTextDialogCategoryLayout;

  @NonNull
  public final AppCompatImageView freeTextDialogCloseButton;

  @NonNull
  public final AppCompatImageView freeTextDialogFavButton;

  @NonNull
  public final LinearLayout freeTextDialogFragmentSuggestionsLayout;

  @NonNull
  public final LinearLayout freeTextDialogMain;

  @NonNull
  public final AppCompatEditText freeTextDialogPrice;

  /**
   * QuantityButton is the app's own control from the ui package; nothing in this binding sets its
   * value.
   */
  @NonNull
  public final QuantityButton freeTextDialogQuantityButton;

  /**
   * A CheckedTextView, so its checked state can be read or toggled through the Checkable methods.
   */
  @NonNull
  public final CheckedTextView freeTextDialogRelatedItems;

  @NonNull
  public final AppCompatTextView freeTextDialogRelatedItemsError;

  @NonNull
  public final TextInputEditText freeTextDialogTitle;

  @NonNull
  public final MaterialCardView freeTextSuggestionCard;

  @NonNull
  public final LinearLayout llFreeTextRelatedItems;

  /**
   * The list is reached through this nested binding rather than held here as a view.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding rvFreeTextDialog;

  /**
   * Null until setLoaderOn runs; the value is boxed, so null, true and false are all possible.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Read through getOnClick; the field stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Sixteen views and bindings arrive in the same order as the fields and are stored as passed,
   * with no null check.
   */
  protected DialogFragmentFreeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView freeTextDialogAisle, LinearLayout freeTextDialogAisleLayout,
      TextView freeTextDialogCategory, LinearLayout freeTextDialogCategoryLayout,
      AppCompatImageView freeTextDialogCloseButton, AppCompatImageView freeTextDialogFavButton,
      LinearLayout freeTextDialogFragmentSuggestionsLayout, LinearLayout freeTextDialogMain,
      AppCompatEditText freeTextDialogPrice, QuantityButton freeTextDialogQuantityButton,
      CheckedTextView freeTextDialogRelatedItems, AppCompatTextView freeTextDialogRelatedItemsError,
      TextInputEditText freeTextDialogTitle, MaterialCardView freeTextSuggestionCard,
      LinearLayout llFreeTextRelatedItems, RecycleViewVerticalLayoutBinding rvFreeTextDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTextDialogAisle = freeTextDialogAisle;
    this.freeTextDialogAisleLayout = freeTextDialogAisleLayout;
    this.freeTextDialogCategory = freeTextDialogCategory;
    this.freeTextDialogCategoryLayout = freeTextDialogCategoryLayout;
    this.freeTextDialogCloseButton = freeTextDialogCloseButton;
    this.freeTextDialogFavButton = freeTextDialogFavButton;
    this.freeTextDialogFragmentSuggestionsLayout = freeTextDialogFragmentSuggestionsLayout;
    this.freeTextDialogMain = freeTextDialogMain;
    this.freeTextDialogPrice = freeTextDialogPrice;
    this.freeTextDialogQuantityButton = freeTextDialogQuantityButton;
    this.freeTextDialogRelatedItems = freeTextDialogRelatedItems;
    this.freeTextDialogRelatedItemsError = freeTextDialogRelatedItemsError;
    this.freeTextDialogTitle = freeTextDialogTitle;
    this.freeTextSuggestionCard = freeTextSuggestionCard;
    this.llFreeTextRelatedItems = llFreeTextRelatedItems;
    this.rvFreeTextDialog = rvFreeTextDialog;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root takes no layout params from a parent.
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, null, false, component);
  }

  public static DialogFragmentFreeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFreeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from dialog_fragment_free_text.
    return (DialogFragmentFreeTextBinding)bind(component, view, R.layout.dialog_fragment_free_text);
  }
}
