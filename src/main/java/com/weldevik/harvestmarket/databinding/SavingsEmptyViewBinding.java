/*
 * Holds the empty savings card, its icon and its message as final fields, and gives the static
 * ways to get a binding: inflate a new savings_empty_view tree or bind a view already inflated
 * from it. Each overload without a component passes DataBindingUtil's default component on. Every
 * path ends in the library's inflateInternal or bind, keyed on the same layout id. The constructor
 * only stores the views its subclass found.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.savings_empty_view. The empty-state card of a savings row: an icon and a
 * message.
 */
public abstract class SavingsEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView emptySavingsCard;

  @NonNull
  public final AppCompatImageView savingsEmptyViewErrorIcon;

  @NonNull
  public final MaterialTextView savingsEmptyViewErrorMessage;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; a subclass that observes
   * nothing passes 0.
   */
  protected SavingsEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView emptySavingsCard, AppCompatImageView savingsEmptyViewErrorIcon,
      MaterialTextView savingsEmptyViewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySavingsCard = emptySavingsCard;
    this.savingsEmptyViewErrorIcon = savingsEmptyViewErrorIcon;
    this.savingsEmptyViewErrorMessage = savingsEmptyViewErrorMessage;
  }

  @NonNull
  public static SavingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the new view; when true,
    // the view is also added to root.
    return ViewDataBinding.<SavingsEmptyViewBinding>inflateInternal(inflater, R.layout.savings_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static SavingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view gets no parent layout parameters and is left detached.
    return ViewDataBinding.<SavingsEmptyViewBinding>inflateInternal(inflater, R.layout.savings_empty_view, null, false, component);
  }

  public static SavingsEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavingsEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from savings_empty_view, the layout id the lookup is
    // given.
    return (SavingsEmptyViewBinding)bind(component, view, R.layout.savings_empty_view);
  }
}
