/*
 * Declares the views and the two bindable variables of fragment_tab_card_list, together with
 * static factories that inflate or bind that layout. A concrete subclass fills every view field
 * once through the constructor and implements the two setters. The getters return the protected
 * m-fields that those setters write. The inflate and bind overloads all pass
 * R.layout.fragment_tab_card_list to the base class, which builds the right binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.harvestmarket.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_tab_card_list: the search box and category picker, the sort and list tabs,
 * the category tiles, the card pager and an error view.
 */
public abstract class FragmentTabCardListBinding extends ViewDataBinding {
  /**
   * This is the binding of the included error layout, not a plain view, so its icon and text are
   * reached through it.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final HorizontalScrollView hsvCategoryContainer;

  @NonNull
  public final LinearLayout llCategoryTile;

  @NonNull
  public final LinearLayout llTabsContainer;

  @NonNull
  public final RelativeLayout rlSearchMainBox;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final TextInputEditText svSpecialsSearchView;

  @NonNull
  public final TabLayout tlTabCardList;

  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mIsLoaderOn;

  /**
   * Written by the subclass's setOnClick and returned by getOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentTabCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer, HorizontalScrollView hsvCategoryContainer,
      LinearLayout llCategoryTile, LinearLayout llTabsContainer, RelativeLayout rlSearchMainBox,
      Spinner spSpecialsCategory, TextInputEditText svSpecialsSearchView, TabLayout tlTabCardList,
      TabLayout tlTabCardSort, ViewPager vpTabCardList) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.hsvCategoryContainer = hsvCategoryContainer;
    this.llCategoryTile = llCategoryTile;
    this.llTabsContainer = llTabsContainer;
    this.rlSearchMainBox = rlSearchMainBox;
    this.spSpecialsCategory = spSpecialsCategory;
    this.svSpecialsSearchView = svSpecialsSearchView;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.vpTabCardList = vpTabCardList;
  }

  /**
   * The subclass implementation also marks the value dirty and schedules a rebind.
   */
  public abstract void setIsLoaderOn(@Nullable Boolean isLoaderOn);

  @Nullable
  public Boolean getIsLoaderOn() {
    return mIsLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. attachToRoot has the LayoutInflater meaning:
    // when true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no layout parameters come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, null, false, component);
  }

  public static FragmentTabCardListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it should be the root of a fragment_tab_card_list
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding class mapped to fragment_tab_card_list.
    return (FragmentTabCardListBinding)bind(component, view, R.layout.fragment_tab_card_list);
  }
}
