/*
 * Abstract binding for the product badges layout, whose only exposed member is the binding of an
 * included vertical recycler view layout. A subclass passes that nested binding to the protected
 * constructor. The static inflate and bind methods create or attach an instance for
 * fragment_product_badges, with the shorter overloads filling in the default binding component and
 * the deprecated ones taking the component as an Object.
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

public abstract class FragmentProductBadgesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

    /**
     * The nested binding is the only reference passed in; this class declares no bindable
     * variables or setters.
     */
    protected FragmentProductBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    }
    @NonNull
    public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_product_badges and returns the binding made for it,
        // typed as this class.
        return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a root view that is not attached to any
        // parent.
        return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, null, false, component);
    }
    @NonNull
    public static FragmentProductBadgesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentProductBadgesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_product_badges.
        return (FragmentProductBadgesBinding)bind(component, view, R.layout.fragment_product_badges);
    }
}
