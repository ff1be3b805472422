/*
 * Declares the typed holder for the recipes screen layout. It has one final reference per view the
 * binding tracks, the included progress layout's own binding, and two bindable variables: a loader
 * flag and a shared click listener. Callers get instances only through the static inflate and bind
 * factories, which pass R.layout.fragment_recipes to ViewDataBinding. They then set the variables
 * through the abstract setters, and FragmentRecipesBindingImpl turns those calls into dirty bits
 * and a scheduled rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that the view references and getters live here, while the concrete subclass supplies
 * the setter logic and the binding pass.
 */
public abstract class FragmentRecipesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView globalBasicErrorText;

    @NonNull
    public final AppCompatImageView ivCategorySelectedClose;

    @NonNull
    public final AppCompatImageView ivFavIcon;

    @NonNull
    public final AppCompatImageView ivSortOptionSelectedClose;

    @NonNull
    public final LinearLayoutCompat llBrowseButton;

    @NonNull
    public final LinearLayoutCompat llCategorySelected;

    @NonNull
    public final LinearLayoutCompat llFavoriteButton;

    @NonNull
    public final LinearLayoutCompat llRecipeCategoryFilter;

    @NonNull
    public final LinearLayoutCompat llRecipeListButtons;

    @NonNull
    public final LinearLayoutCompat llSortOptionSelected;

    @NonNull
    public final GlobalProgressCircularBinding progressBarContainer;

    @NonNull
    public final RecyclerView recycleViewVertical;

    @NonNull
    public final TextInputEditText svRecipeSearchView;

    @NonNull
    public final AppCompatTextView tvCategorySelectedTitle;

    @NonNull
    public final AppCompatTextView tvLabelBrowse;

    @NonNull
    public final AppCompatTextView tvLabelFavorite;

    @NonNull
    public final AppCompatTextView tvSortOptionSelectedTitle;

    /**
     * Holds the last value given to setLoaderOn and stays null until a value is set. The subclass
     * pushes it into progressBarContainer rather than into a view of this layout.
     */
    @Bindable
    protected Boolean mLoaderOn;

    /**
     * A single listener shared by every clickable target of the layout, so it must tell clicks
     * apart by the View it receives.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Each view reference is final and set once here, so it stays valid for the life of the
     * binding. _localFieldCount tells the superclass how many observed local fields the subclass
     * tracks, and the recipes implementation passes 1.
     */
    protected FragmentRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView globalBasicErrorText, AppCompatImageView ivCategorySelectedClose,
        AppCompatImageView ivFavIcon, AppCompatImageView ivSortOptionSelectedClose,
        LinearLayoutCompat llBrowseButton, LinearLayoutCompat llCategorySelected,
        LinearLayoutCompat llFavoriteButton, LinearLayoutCompat llRecipeCategoryFilter,
        LinearLayoutCompat llRecipeListButtons, LinearLayoutCompat llSortOptionSelected,
        GlobalProgressCircularBinding progressBarContainer, RecyclerView recycleViewVertical,
        TextInputEditText svRecipeSearchView, AppCompatTextView tvCategorySelectedTitle,
        AppCompatTextView tvLabelBrowse, AppCompatTextView tvLabelFavorite,
        AppCompatTextView tvSortOptionSelectedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalBasicErrorText = globalBasicErrorText;
        this.ivCategorySelectedClose = ivCategorySelectedClose;
        this.ivFavIcon = ivFavIcon;
        this.ivSortOptionSelectedClose = ivSortOptionSelectedClose;
        this.llBrowseButton = llBrowseButton;
        this.llCategorySelected = llCategorySelected;
        this.llFavoriteButton = llFavoriteButton;
        this.llRecipeCategoryFilter = llRecipeCategoryFilter;
        this.llRecipeListButtons = llRecipeListButtons;
        this.llSortOptionSelected = llSortOptionSelected;
        this.progressBarContainer = progressBarContainer;
        this.recycleViewVertical = recycleViewVertical;
        this.svRecipeSearchView = svRecipeSearchView;
        this.tvCategorySelectedTitle = tvCategorySelectedTitle;
        this.tvLabelBrowse = tvLabelBrowse;
        this.tvLabelFavorite = tvLabelFavorite;
        this.tvSortOptionSelectedTitle = tvSortOptionSelectedTitle;
    }

    /**
     * Abstract so the implementation can record a dirty bit and request a rebind. The matching
     * getter below only returns the stored field.
     */
    public abstract void setLoaderOn(@Nullable Boolean loaderOn);

    @Nullable
    public Boolean getLoaderOn() {
        return mLoaderOn;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * root and attachToRoot follow LayoutInflater.inflate rules, and the default binding component
     * is used.
     */
    @NonNull
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast target comes from the type argument, so the layout resolved for
        // R.layout.fragment_recipes must bind to this class.
        return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // root is null and attachToRoot is false, so the caller must add binding.getRoot() to a
        // parent itself.
        return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view must be the
     * root of the recipes layout.
     */
    public static FragmentRecipesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecipesBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only if the binding found for this view and layout id is a
        // FragmentRecipesBinding.
        return (FragmentRecipesBinding)bind(component, view, R.layout.fragment_recipes);
    }
}
