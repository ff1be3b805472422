/*
 * Exposes the similar-items tab as two included bindings, the error view and the vertical list,
 * and offers static factories for R.layout.similar_item_fragment. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins call the base
 * helpers with this layout id.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Binding for R.layout.similar_item_fragment. The similar-items tab: an error view and a vertical
 * list, both includes.
 */
public abstract class SimilarItemFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included error layout rather than a plain view, so that layout's own
   * views are reached through this binding.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Stores the two include bindings once. The subclass below passes 2 for _localFieldCount, one
   * local field per include.
   */
  protected SimilarItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, and the result is not attached to anything.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, null, false, component);
  }

  public static SimilarItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding for this layout id, and the cast narrows it to this type.
    return (SimilarItemFragmentBinding)bind(component, view, R.layout.similar_item_fragment);
  }
}
