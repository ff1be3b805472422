/*
 * Declares the two views of the shopping-list error layout, a ScrollView and the add-items text
 * view, plus one bindable click listener and the static entry points that inflate or bind that
 * layout. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart calls into ViewDataBinding with
 * R.layout.shopping_list_error_layout, while the concrete subclass implements setOnClick.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class ShoppingListErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView svShoppingListError;

    @NonNull
    public final AppCompatTextView tvAddItems;

    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * The subclass finds the views and passes them in. The fields are final, so they stay fixed
     * for the binding's lifetime.
     */
    protected ShoppingListErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView svShoppingListError, AppCompatTextView tvAddItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svShoppingListError = svShoppingListError;
        this.tvAddItems = tvAddItems;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @NonNull
    @Deprecated
    public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and
        // when false root only supplies layout parameters.
        return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @NonNull
    @Deprecated
    public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, null, false, component);
    }

    public static ShoppingListErrorLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Method is deprecated.
     */

    @Deprecated
    public static ShoppingListErrorLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of shopping_list_error_layout, and the result is
        // cast to this type.
        return (ShoppingListErrorLayoutBinding)bind(component, view, R.layout.shopping_list_error_layout);
    }
}
