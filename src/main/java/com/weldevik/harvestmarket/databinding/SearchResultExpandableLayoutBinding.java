/*
 * Describes the search results layout to callers. It holds sort and filter controls in an action
 * bar, a warning text, and two included list bindings: one for the expandable list and one for the
 * vertical list. Every field is final and is set once by the protected constructor from views a
 * subclass finds in the inflated tree. The static inflate and bind methods resolve to the
 * search_result_expandable_layout id, and overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.search_result_expandable_layout. A sort and filter bar over the expandable
 * results list and the plain vertical list; both lists are includes.
 */
public abstract class SearchResultExpandableLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the expandable list, not a view itself; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  /**
   * Nested binding for the vertical RecyclerView list, reached the same way.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final LinearLayout searchResultCore;

  @NonNull
  public final MaterialTextView searchResultCoreWarning;

  @NonNull
  public final MaterialTextView searchResultMainFilterText;

  @NonNull
  public final MaterialTextView searchResultMainSortText;

  @NonNull
  public final LinearLayout searchResultsListActionLayout;

  /**
   * The filter and sort layouts are distinct objects from their text views, so a click listener
   * set on a layout and text set on its MaterialTextView touch different views.
   */
  @NonNull
  public final LinearLayout searchResultsListViewFilterLayout;

  @NonNull
  public final LinearLayout searchResultsListViewSortLayout;

  /**
   * Parameters follow the alphabetical order of the field names, with both nested bindings first,
   * so a subclass must pass each mapped slot in that position.
   */
  protected SearchResultExpandableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      LinearLayout searchResultCore, MaterialTextView searchResultCoreWarning,
      MaterialTextView searchResultMainFilterText, MaterialTextView searchResultMainSortText,
      LinearLayout searchResultsListActionLayout, LinearLayout searchResultsListViewFilterLayout,
      LinearLayout searchResultsListViewSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.searchResultCore = searchResultCore;
    this.searchResultCoreWarning = searchResultCoreWarning;
    this.searchResultMainFilterText = searchResultMainFilterText;
    this.searchResultMainSortText = searchResultMainSortText;
    this.searchResultsListActionLayout = searchResultsListActionLayout;
    this.searchResultsListViewFilterLayout = searchResultsListViewFilterLayout;
    this.searchResultsListViewSortLayout = searchResultsListViewSortLayout;
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only takes root's layout parameters.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, null, false, component);
  }

  public static SearchResultExpandableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultExpandableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from search_result_expandable_layout, the id given to the
    // lookup.
    return (SearchResultExpandableLayoutBinding)bind(component, view, R.layout.search_result_expandable_layout);
  }
}
