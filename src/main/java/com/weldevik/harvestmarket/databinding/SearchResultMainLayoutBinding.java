/*
 * Abstract binding for the search-result main screen. It exposes the container views and three
 * included bindings (an autocomplete header, a tab layout and a circular progress indicator) as
 * final fields. It also holds one bindable Boolean, loaderOn, whose setter is left to the concrete
 * class. Static inflate and bind overloads create instances for
 * R.layout.search_result_main_layout, with the plain overloads filling in DataBindingUtil's
 * default component and delegating to the Object-typed ones.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchResultMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LinearLayout llSearchResultMainContainer;

  /**
   * Despite its name this is the progress include's binding; the concrete class forwards loaderOn
   * to it during executeBindings.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final MaterialTextView tvSearchResultDone;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Views and includes arrive in the parameter order declared here; the concrete class casts them
   * from its mapped slots and passes them in this order.
   */
  protected SearchResultMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude,
      GlobalTabLayoutBinding globalTabLayoutInclude, LinearLayout llSearchResultMainContainer,
      GlobalProgressCircularBinding progressBarContainer, FrameLayout searchResultContainer,
      MaterialTextView tvSearchResultDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteViewHeaderLayoutInclude = autocompleteViewHeaderLayoutInclude;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.llSearchResultMainContainer = llSearchResultMainContainer;
    this.progressBarContainer = progressBarContainer;
    this.searchResultContainer = searchResultContainer;
    this.tvSearchResultDone = tvSearchResultDone;
  }

  /**
   * The concrete implementation stores the value, marks it dirty and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value stored by setLoaderOn, or null before any call; no unboxing happens
    // here, so null comes back as is.
    return mLoaderOn;
  }

  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SearchResultMainLayoutBinding>inflateInternal(inflater, R.layout.search_result_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<SearchResultMainLayoutBinding>inflateInternal(inflater, R.layout.search_result_main_layout, null, false, component);
  }

  public static SearchResultMainLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchResultMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated search_result_main_layout for this cast to succeed.
    return (SearchResultMainLayoutBinding)bind(component, view, R.layout.search_result_main_layout);
  }
}
