/*
 * Gives typed access to the ingredients_tab_add_all_layout layout, a LinearLayoutCompat and a text
 * view, and to one bindable onClick listener. Inflation and binding go through ViewDataBinding
 * with that layout id, so callers receive the concrete subclass registered for the layout. Reading
 * the listener uses the protected field here, while setting it goes through the abstract
 * setOnClick, which the subclass implements to store the field and schedule a rebind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class IngredientsTabAddAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llIngredientsAddAll;

  @NonNull
  public final AppCompatTextView tvAddAll;

  /**
   * Current click listener, null until set; the subclass's setOnClick writes it, not this class.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected IngredientsTabAddAllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llIngredientsAddAll, AppCompatTextView tvAddAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIngredientsAddAll = llIngredientsAddAll;
    this.tvAddAll = tvAddAll;
  }

  /**
   * Implementations must store the value in mOnClick, or getOnClick keeps returning the old one.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the top view gets no layout parameters until a caller adds it
    // to a parent.
    return ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, null, false, component);
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the 'DataBindingUtil.getDefaultComponent()'
   */
  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; it must be the top view of
    // ingredients_tab_add_all_layout for the cast to hold.
    return (IngredientsTabAddAllLayoutBinding)bind(component, view, R.layout.ingredients_tab_add_all_layout);
  }
}
