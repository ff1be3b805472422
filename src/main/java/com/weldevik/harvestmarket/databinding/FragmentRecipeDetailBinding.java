/*
 * Declares the typed binding for the recipe detail layout: public final references to its views
 * and to two included layout bindings, plus the loaderOn and onClick variables. The setters are
 * abstract and left to the concrete subclass, which also fills the view fields. Callers obtain an
 * instance through the static inflate and bind methods, which build the layout
 * fragment_recipe_detail or attach to an already inflated one, using the default binding component
 * unless they pass one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

/**
 * Callers hold this type and reach the recipe views through its fields; variable updates go
 * through setLoaderOn and setOnClick.
 */
public abstract class FragmentRecipeDetailBinding extends ViewDataBinding {
  /**
   * A child binding for an included layout rather than a View; its own variables are set through
   * it.
   */
  @NonNull
  public final IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude;

  @NonNull
  public final AppCompatImageView ivRecipeDetailImage;

  @NonNull
  public final LinearLayoutCompat llCookTimeContainer;

  @NonNull
  public final LinearLayoutCompat llDirectionsFacts;

  @NonNull
  public final LinearLayoutCompat llIngredientsFacts;

  @NonNull
  public final LinearLayoutCompat llNutritionFacts;

  @NonNull
  public final LinearLayoutCompat llPrepTimeContainer;

  @NonNull
  public final LinearLayoutCompat llRecipeSubContainer;

  @NonNull
  public final LinearLayoutCompat llServingDecrement;

  @NonNull
  public final LinearLayoutCompat llServingIncrement;

  @NonNull
  public final LinearLayoutCompat llServingsContainer;

  @NonNull
  public final NestedScrollView mainNestedScrollView;

  /**
   * Also a child binding, for the included progress layout, which receives loaderOn.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvRecipeDirectionsList;

  @NonNull
  public final RecyclerView rvRecipeIngredientsList;

  @NonNull
  public final RecyclerView rvRecipeNutritionFactsList;

  @NonNull
  public final AppCompatTextView tvCookTime;

  @NonNull
  public final AppCompatTextView tvPrepTimeTitle;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  @NonNull
  public final AppCompatTextView tvServingLabel;

  @NonNull
  public final AppCompatTextView tvServingsQty;

  @NonNull
  public final AppCompatTextView tvServingsTitle;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The click handler last given to setOnClick, or null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Takes every view already cast to its type, in the order the subclass passes them.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude,
      AppCompatImageView ivRecipeDetailImage, LinearLayoutCompat llCookTimeContainer,
      LinearLayoutCompat llDirectionsFacts, LinearLayoutCompat llIngredientsFacts,
      LinearLayoutCompat llNutritionFacts, LinearLayoutCompat llPrepTimeContainer,
      LinearLayoutCompat llRecipeSubContainer, LinearLayoutCompat llServingDecrement,
      LinearLayoutCompat llServingIncrement, LinearLayoutCompat llServingsContainer,
      NestedScrollView mainNestedScrollView, GlobalProgressCircularBinding progressBarContainer,
      RecyclerView rvRecipeDirectionsList, RecyclerView rvRecipeIngredientsList,
      RecyclerView rvRecipeNutritionFactsList, AppCompatTextView tvCookTime,
      AppCompatTextView tvPrepTimeTitle, AppCompatTextView tvRecipeTitle,
      AppCompatTextView tvServingLabel, AppCompatTextView tvServingsQty,
      AppCompatTextView tvServingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientsTabAddAllLayoutInclude = ingredientsTabAddAllLayoutInclude;
    this.ivRecipeDetailImage = ivRecipeDetailImage;
    this.llCookTimeContainer = llCookTimeContainer;
    this.llDirectionsFacts = llDirectionsFacts;
    this.llIngredientsFacts = llIngredientsFacts;
    this.llNutritionFacts = llNutritionFacts;
    this.llPrepTimeContainer = llPrepTimeContainer;
    this.llRecipeSubContainer = llRecipeSubContainer;
    this.llServingDecrement = llServingDecrement;
    this.llServingIncrement = llServingIncrement;
    this.llServingsContainer = llServingsContainer;
    this.mainNestedScrollView = mainNestedScrollView;
    this.progressBarContainer = progressBarContainer;
    this.rvRecipeDirectionsList = rvRecipeDirectionsList;
    this.rvRecipeIngredientsList = rvRecipeIngredientsList;
    this.rvRecipeNutritionFactsList = rvRecipeNutritionFactsList;
    this.tvCookTime = tvCookTime;
    this.tvPrepTimeTitle = tvPrepTimeTitle;
    this.tvRecipeTitle = tvRecipeTitle;
    this.tvServingLabel = tvServingLabel;
    this.tvServingsQty = tvServingsQty;
    this.tvServingsTitle = tvServingsTitle;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the view changes
   * later, not during this call.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns the stored value, even if it has not yet been applied to the views.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; this is useful
   * when the caller sets the root as content itself.
   */
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent with attachToRoot false, and lets the caller choose the binding
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecipeDetailBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_recipe_detail, null, false, component);
  }

  /**
   * With a parent, the root's layout params are computed against root; attachToRoot controls
   * whether the new view is also added to it.
   */
  @NonNull
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecipeDetailBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_recipe_detail, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that has already been inflated from fragment_recipe_detail, using the
   * default component.
   */
  @NonNull
  public static FragmentRecipeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the binding created matches fragment_recipe_detail; the result is cast
   * to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecipeDetailBinding)bind(component, view, R.layout.fragment_recipe_detail);
  }
}
