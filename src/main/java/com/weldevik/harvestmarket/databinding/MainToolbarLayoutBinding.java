/*
 * Gives typed access to the views of the main_toolbar_layout hierarchy and holds one bindable
 * click listener for them. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, and the data binding library then builds the concrete binding class for that
 * layout. That subclass passes every view reference into the protected constructor, which stores
 * them in final fields that last as long as the binding. The subclass also implements setOnClick,
 * so callers first inflate or bind and then call setOnClick. getOnClick returns the last listener
 * stored, or null before any call.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MainToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAppLog;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEventsToolbarBell;

  @NonNull
  public final AppCompatImageView ivMainToolbarCart;

  @NonNull
  public final AppCompatImageView ivMainToolbarMenu1;

  @NonNull
  public final AppCompatImageView ivMealPlannerDelete;

  @NonNull
  public final AppCompatImageView ivRecipeToolbarCalendar;

  @NonNull
  public final AppCompatImageView ivRecipeToolbarFavUnfav;

  @NonNull
  public final AppCompatImageView ivRecipeToolbarMeatball;

  /**
   * A ShapeableImageView, so unlike the other toolbar icons it takes Material shape styling.
   */
  @NonNull
  public final ShapeableImageView ivToolbarMainListScan;

  @NonNull
  public final LinearLayoutCompat linearMainToolbar;

  @NonNull
  public final LinearLayoutCompat llMainRightMenu;

  @NonNull
  public final LinearLayoutCompat llRecipeDetailToolbar;

  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final RelativeLayout rlMainListSearch;

  @NonNull
  public final RelativeLayout rlMainToolbar;

  @NonNull
  public final RelativeLayout rlMainToolbarMenu1;

  @NonNull
  public final RelativeLayout rlToolbarSearchBox;

  /**
   * A TextInputEditText, not a SearchView, so callers read the query from its text; it also takes
   * the shared click listener.
   */
  @NonNull
  public final TextInputEditText svToolbarSearchViewList;

  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView toolbarMainTitle;

  @NonNull
  public final AppCompatTextView tvMainToolbarMenu1;

  /**
   * One listener serves every clickable toolbar icon and the search field, so a handler must tell
   * them apart by the View it receives; while it is null, clicks on them do nothing.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Views arrive already located in the inflated hierarchy; _localFieldCount is how many
   * observable fields the base class tracks, and super must run before the final fields are
   * assigned.
   */
  protected MainToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAppLog, AppCompatImageView ivBack,
      AppCompatImageView ivEventsToolbarBell, AppCompatImageView ivMainToolbarCart,
      AppCompatImageView ivMainToolbarMenu1, AppCompatImageView ivMealPlannerDelete,
      AppCompatImageView ivRecipeToolbarCalendar, AppCompatImageView ivRecipeToolbarFavUnfav,
      AppCompatImageView ivRecipeToolbarMeatball, ShapeableImageView ivToolbarMainListScan,
      LinearLayoutCompat linearMainToolbar, LinearLayoutCompat llMainRightMenu,
      LinearLayoutCompat llRecipeDetailToolbar, ProgressBar pbSvMainToolbar,
      RelativeLayout rlMainListSearch, RelativeLayout rlMainToolbar,
      RelativeLayout rlMainToolbarMenu1, RelativeLayout rlToolbarSearchBox,
      TextInputEditText svToolbarSearchViewList, Toolbar tbMain, AppCompatTextView toolbarMainTitle,
      AppCompatTextView tvMainToolbarMenu1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLog = ivAppLog;
    this.ivBack = ivBack;
    this.ivEventsToolbarBell = ivEventsToolbarBell;
    this.ivMainToolbarCart = ivMainToolbarCart;
    this.ivMainToolbarMenu1 = ivMainToolbarMenu1;
    this.ivMealPlannerDelete = ivMealPlannerDelete;
    this.ivRecipeToolbarCalendar = ivRecipeToolbarCalendar;
    this.ivRecipeToolbarFavUnfav = ivRecipeToolbarFavUnfav;
    this.ivRecipeToolbarMeatball = ivRecipeToolbarMeatball;
    this.ivToolbarMainListScan = ivToolbarMainListScan;
    this.linearMainToolbar = linearMainToolbar;
    this.llMainRightMenu = llMainRightMenu;
    this.llRecipeDetailToolbar = llRecipeDetailToolbar;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.rlMainListSearch = rlMainListSearch;
    this.rlMainToolbar = rlMainToolbar;
    this.rlMainToolbarMenu1 = rlMainToolbarMenu1;
    this.rlToolbarSearchBox = rlToolbarSearchBox;
    this.svToolbarSearchViewList = svToolbarSearchViewList;
    this.tbMain = tbMain;
    this.toolbarMainTitle = toolbarMainTitle;
    this.tvMainToolbarMenu1 = tvMainToolbarMenu1;
  }

  /**
   * Returns null until setOnClick has stored a listener.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must store the listener in mOnClick, because click handling reads that field
   * when a click happens.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Inflates with no parent, so the returned root is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and when attachToRoot is true the inflated toolbar is also added
   * to it; root may be null only with attachToRoot false.
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument deprecated form, and only these pass
   * the layout id to the library.
   */
  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from main_toolbar_layout, because binding is
   * done against that layout id.
   */
  public static MainToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind call returns the general ViewDataBinding type.
    return (MainToolbarLayoutBinding)bind(component, view, R.layout.main_toolbar_layout);
  }
}
