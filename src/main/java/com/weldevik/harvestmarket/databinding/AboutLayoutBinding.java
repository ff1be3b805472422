/*
 * Abstract binding for the about_layout layout that holds the version text view, the included
 * progress binding, the web view and its container, and two bindable values, loader-on and
 * progress text. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it. Each overload without a component
 * delegates with the default component from DataBindingUtil. The concrete subclass supplies the
 * setters and is what pushes values into the views.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class AboutLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView aboutAppVersion;
    /**
     * Binding of the included progress layout; the subclass copies mLoaderOn into it during
     * binding.
     */
    public final GlobalProgressCircularBinding globalProgressDialogInclude;

    @Bindable
    protected Boolean mLoaderOn;

    @Bindable
    protected String mProgressText;
    public final RelativeLayout webViewLayoutMain;
    public final WebView webViewLayoutView;

    protected AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView aboutAppVersion, GlobalProgressCircularBinding globalProgressDialogInclude, RelativeLayout webViewLayoutMain, WebView webViewLayoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutAppVersion = aboutAppVersion;
        this.globalProgressDialogInclude = globalProgressDialogInclude;
        this.webViewLayoutMain = webViewLayoutMain;
        this.webViewLayoutView = webViewLayoutView;
    }

    /**
     * Implementations store the value and may schedule a rebind; the getter below only returns the
     * stored field.
     */
    public abstract void setLoaderOn(Boolean loaderOn);

    public abstract void setProgressText(String progressText);

    public Boolean getLoaderOn() {
        return this.mLoaderOn;
    }

    public String getProgressText() {
        return this.mProgressText;
    }

    public static AboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the returned binding's
        // root is not added to it.
        return (AboutLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
    }

    public static AboutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated root is unattached and has no parent layout params.
        return (AboutLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_layout, null, false, component);
    }

    public static AboutLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutLayoutBinding bind(View view, Object component) {
        // Wraps a view already inflated from about_layout instead of inflating a new one.
        return (AboutLayoutBinding) bind(component, view, R.layout.about_layout);
    }
}
