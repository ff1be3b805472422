/*
 * Declares the abstract binding for the tab-based product cards layout. It holds three included
 * child bindings as public fields and three bindable variables with getters and abstract setters,
 * plus static factories. The inflate overloads inflate that layout through ViewDataBinding, using
 * the default component unless one is passed. bind wraps a view that is already inflated.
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

import com.weldevik.harvestmarket.R;

public abstract class ActivityTabBasedProductCardsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final FragmentTabCardListBinding viewTabCardList;

  /**
   * Protected so the generated subclass can assign it in its setter; the getter returns the value
   * last stored, which is null until a setter runs.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount goes to the base class for the subclass's observed child bindings; the three
   * children are assigned once here and never change.
   */
  protected ActivityTabBasedProductCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressCircularBinding progressBarContainer,
      FragmentTabCardListBinding viewTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.progressBarContainer = progressBarContainer;
    this.viewTabCardList = viewTabCardList;
  }

  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, root, attachToRoot, component);
  }

  /**
   * Without a parent the layout is inflated detached, and it is not given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (ActivityTabBasedProductCardsBinding)bind(component, view, R.layout.activity_tab_based_product_cards);
  }
}
