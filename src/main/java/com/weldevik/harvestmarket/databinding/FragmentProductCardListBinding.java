/*
 * Declares the binding for the product card list layout. It holds typed references to the included
 * error and progress layouts and to the RecyclerView, plus two bindable values, loader state and
 * progress text, whose setters a subclass provides. The static inflate and bind methods create or
 * attach an instance for R.layout.fragment_product_card_list, using the default binding component
 * unless one is passed in.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

public abstract class FragmentProductCardListBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorProduct;

  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvProductCardList;

  /**
   * Nullable, and stays null until setLoaderOn is called, so readers must handle a missing value.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks. The
   * three view references are fixed for the binding's lifetime.
   */
  protected FragmentProductCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalBasicErrorLayoutBinding errorProduct,
      GlobalProgressCircularBinding progressBarContainer, RecyclerView rvProductCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorProduct = errorProduct;
    this.progressBarContainer = progressBarContainer;
    this.rvProductCardList = rvProductCardList;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view gets no layout params from a container, and
    // the caller must add it to the view tree.
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, null, false, component);
  }

  public static FragmentProductCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated, under this layout id,
    // and casts it.
    return (FragmentProductCardListBinding)bind(component, view, R.layout.fragment_product_card_list);
  }
}
