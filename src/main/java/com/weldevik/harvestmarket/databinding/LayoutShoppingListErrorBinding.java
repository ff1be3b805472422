/*
 * Gives typed access to the shopping-list error screen: a scroll-view root, an icon, title and
 * suggestion texts, a suggestion card with its own icon and text, and two clickable cards for
 * search and barcode. One bindable click listener, mOnClick, is shared by both cards. The subclass
 * implements setOnClick, and this class returns the listener from getOnClick. Every inflate and
 * bind factory passes R.layout.layout_shopping_list_error to ViewDataBinding, which builds the
 * concrete subclass and fills the final fields through the protected constructor.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public abstract class LayoutShoppingListErrorBinding extends ViewDataBinding {
  /**
   * Clicks on this card reach mOnClick once the subclass attaches its callback.
   */
  @NonNull
  public final MaterialCardView mcvShoppingListErrorBarcode;

  /**
   * Shares mOnClick with the barcode card through a callback of its own.
   */
  @NonNull
  public final MaterialCardView mcvShoppingListErrorSearch;

  @NonNull
  public final AppCompatImageView shoppingListErrorIcon;

  @NonNull
  public final MaterialTextView shoppingListErrorSuggestion;

  @NonNull
  public final AppCompatImageView shoppingListErrorSuggestionCardOneIcon;

  @NonNull
  public final MaterialTextView shoppingListErrorSuggestionCardOneText;

  @NonNull
  public final MaterialTextView shoppingListErrorTitle;

  /**
   * The root view of this layout; the concrete binding passes it from bindings slot 0.
   */
  @NonNull
  public final ScrollView svShoppingListError;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already located in the inflated tree. The subclass's call must use this same
   * argument order, or views land in the wrong fields.
   */
  protected LayoutShoppingListErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mcvShoppingListErrorBarcode,
      MaterialCardView mcvShoppingListErrorSearch, AppCompatImageView shoppingListErrorIcon,
      MaterialTextView shoppingListErrorSuggestion,
      AppCompatImageView shoppingListErrorSuggestionCardOneIcon,
      MaterialTextView shoppingListErrorSuggestionCardOneText,
      MaterialTextView shoppingListErrorTitle, ScrollView svShoppingListError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvShoppingListErrorBarcode = mcvShoppingListErrorBarcode;
    this.mcvShoppingListErrorSearch = mcvShoppingListErrorSearch;
    this.shoppingListErrorIcon = shoppingListErrorIcon;
    this.shoppingListErrorSuggestion = shoppingListErrorSuggestion;
    this.shoppingListErrorSuggestionCardOneIcon = shoppingListErrorSuggestionCardOneIcon;
    this.shoppingListErrorSuggestionCardOneText = shoppingListErrorSuggestionCardOneText;
    this.shoppingListErrorTitle = shoppingListErrorTitle;
    this.svShoppingListError = svShoppingListError;
  }

  /**
   * The subclass both stores the listener and schedules a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned screen is detached.
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, null, false, component);
  }

  @NonNull
  public static LayoutShoppingListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_shopping_list_error.
    return (LayoutShoppingListErrorBinding)bind(component, view, R.layout.layout_shopping_list_error);
  }
}
