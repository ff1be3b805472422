/*
 * Holds typed references to the views and nested layout bindings of the shopping-list bottom sheet
 * layout, plus three bindable values: progress text, a loader flag and a click listener. The
 * constructor receives every view and nested binding and stores each in a public final field, so
 * callers reach children without looking them up by id. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters return the protected fields
 * directly. The static inflate and bind overloads without a component argument delegate to the
 * overloads that take one, passing the library's default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract with a protected constructor, so instances come from the static inflate and bind
 * methods, which return the concrete subclass.
 */
public abstract class BottomSheetShoppingListLayoutBinding extends ViewDataBinding {
  /**
   * Fields typed as another binding class, such as this one and errorShoppingList, hold bindings
   * of included layouts rather than plain views; reach their views through that binding's own
   * fields.
   */
  @NonNull
  public final ShoppingListErrorLayoutBinding emptyList;

  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final FrameLayout frameTopContainerList;

  @NonNull
  public final AppCompatImageView ivListMenu;

  @NonNull
  public final ShapeableImageView ivMainListScan;

  @NonNull
  public final LinearLayout ivMyListClose;

  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final LinearLayout llListMenu;

  @NonNull
  public final LinearLayout llMinimizeShoppingList;

  @NonNull
  public final RelativeLayout llTopHeader;

  @NonNull
  public final LinearLayoutCompat llcMainContainerList;

  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  /**
   * Two fields share this binding type. They are separate instances of the same included layout,
   * so only the field name tells the search list apart from the main vertical list.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewSearchContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalContainer;

  @NonNull
  public final RelativeLayout rlMainListSearch;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final RelativeLayout rlSubContainer;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final TextInputEditText svMainSearchViewList;

  @NonNull
  public final AppCompatTextView tvBtnClippedCoupon;

  @NonNull
  public final AppCompatTextView tvBtnList;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  @NonNull
  public final AppCompatTextView tvStoreListCount;

  @NonNull
  public final AppCompatTextView tvStoreListInfo;

  @NonNull
  public final VFourShoppingListFooterBinding vFourFooterContainer;

  @NonNull
  public final View viewBottom;

  @Bindable
  protected String mProgressText;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and whatever reads it must cope
   * with null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Arguments are stored in parameter order into fields of matching names. Many share a type, such
   * as the AppCompatTextViews and the two RecycleViewVerticalLayoutBindings, so swapping two of
   * them still compiles but wires the wrong view. _localFieldCount tells the base class how many
   * observed local fields to track; the subclass passes 7.
   */
  protected BottomSheetShoppingListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingListErrorLayoutBinding emptyList,
      LayoutShoppingListErrorBinding errorShoppingList, FrameLayout frameShoppingListAlert,
      FrameLayout frameTopContainerList, AppCompatImageView ivListMenu,
      ShapeableImageView ivMainListScan, LinearLayout ivMyListClose, AppCompatTextView ivTitle,
      LinearLayout llListMenu, LinearLayout llMinimizeShoppingList, RelativeLayout llTopHeader,
      LinearLayoutCompat llcMainContainerList, ProgressBar pbSvMainToolbar,
      GlobalProgressCircularBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewSearchContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalContainer,
      RelativeLayout rlMainListSearch, RelativeLayout rlShoppingListStoreHeader,
      RelativeLayout rlSubContainer, LayoutShoppingListAlertBinding shoppingListAlertContainer,
      TextInputEditText svMainSearchViewList, AppCompatTextView tvBtnClippedCoupon,
      AppCompatTextView tvBtnList, AppCompatTextView tvFragmentShoppingStore,
      AppCompatTextView tvStoreListCount, AppCompatTextView tvStoreListInfo,
      VFourShoppingListFooterBinding vFourFooterContainer, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.errorShoppingList = errorShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.frameTopContainerList = frameTopContainerList;
    this.ivListMenu = ivListMenu;
    this.ivMainListScan = ivMainListScan;
    this.ivMyListClose = ivMyListClose;
    this.ivTitle = ivTitle;
    this.llListMenu = llListMenu;
    this.llMinimizeShoppingList = llMinimizeShoppingList;
    this.llTopHeader = llTopHeader;
    this.llcMainContainerList = llcMainContainerList;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewSearchContainer = recycleViewSearchContainer;
    this.recycleViewVerticalContainer = recycleViewVerticalContainer;
    this.rlMainListSearch = rlMainListSearch;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.rlSubContainer = rlSubContainer;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.svMainSearchViewList = svMainSearchViewList;
    this.tvBtnClippedCoupon = tvBtnClippedCoupon;
    this.tvBtnList = tvBtnList;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
    this.tvStoreListCount = tvStoreListCount;
    this.tvStoreListInfo = tvStoreListInfo;
    this.vFourFooterContainer = vFourFooterContainer;
    this.viewBottom = viewBottom;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so views change at
   * the next binding pass, not inside this call.
   */
  public abstract void setProgressText(@Nullable String ProgressText);

  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  /**
   * Getters return the last stored value, or null before any setter has run.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  /**
   * Uses the default component. With attachToParent true the root is added to parent; with false,
   * parent only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.bottom_sheet_shopping_list_layout through inflateInternal, which creates the
   * binding for that layout with the given component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, null, false, component);
  }

  /**
   * Expects a root view already inflated from bottom_sheet_shopping_list_layout, because the
   * overload it delegates to looks the binding up by that layout id.
   */
  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (BottomSheetShoppingListLayoutBinding)bind(component, view, R.layout.bottom_sheet_shopping_list_layout);
  }
}
