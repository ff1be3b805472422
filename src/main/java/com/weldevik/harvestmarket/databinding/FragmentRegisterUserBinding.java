/*
 * Declares the typed holder for the user registration layout. It has final references to three
 * containers, eight text input boxes with their TextInputLayout wrappers, and four text views,
 * plus three bindable variables: a loader flag, a progress text and a shared click listener.
 * Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_register_user to ViewDataBinding. Callers then set the variables through the
 * abstract setters, which a concrete subclass implements.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that the view references and getters live here and a subclass supplies the setter
 * and binding logic.
 */
public abstract class FragmentRegisterUserBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat llBtnNextRegister;

    @NonNull
    public final LinearLayoutCompat llExtendedRegisterContainer;

    @NonNull
    public final LinearLayoutCompat llRegisterContainer;

    @NonNull
    public final TextInputEditText tedBirthdayBox;

    @NonNull
    public final TextInputEditText tedConfirmPasswordBox;

    @NonNull
    public final TextInputEditText tedEmailBox;

    @NonNull
    public final TextInputEditText tedFirstNameBox;

    @NonNull
    public final TextInputEditText tedLastNameBox;

    @NonNull
    public final TextInputEditText tedPasswordBox;

    @NonNull
    public final TextInputEditText tedPhoneBox;

    @NonNull
    public final TextInputEditText tedZipBox;

    @NonNull
    public final TextInputLayout tlInputBirthdayLayout;

    @NonNull
    public final TextInputLayout tlInputConfirmPasswordLayout;

    @NonNull
    public final TextInputLayout tlInputEmailLayout;

    @NonNull
    public final TextInputLayout tlInputFirstNameLayout;

    @NonNull
    public final TextInputLayout tlInputLastNameLayout;

    @NonNull
    public final TextInputLayout tlInputPasswordLayout;

    @NonNull
    public final TextInputLayout tlInputPhoneLayout;

    @NonNull
    public final TextInputLayout tlInputZipLayout;

    @NonNull
    public final AppCompatTextView tvBtnNextRegister;

    @NonNull
    public final AppCompatTextView tvLinkBack;

    @NonNull
    public final AppCompatTextView tvPwdValidationInfo;

    @NonNull
    public final AppCompatTextView tvTermsAndConditionLink;

    /**
     * Last value given to setLoaderOn. It is null until a value is set, and the getter returns it
     * unchanged.
     */
    @Bindable
    protected Boolean mLoaderOn;

    /**
     * Last value given to setProgressText. It may be null, and the getter does not replace null
     * with a default.
     */
    @Bindable
    protected String mProgressText;

    /**
     * One listener for every clickable target bound in the layout, so it must tell clicks apart by
     * the View it receives.
     */
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * Every reference is final and assigned once, so it stays valid as long as the binding.
     * _localFieldCount is passed through unchanged to size the superclass's observed-field
     * tracking.
     */
    protected FragmentRegisterUserBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayoutCompat llBtnNextRegister,
        LinearLayoutCompat llExtendedRegisterContainer, LinearLayoutCompat llRegisterContainer,
        TextInputEditText tedBirthdayBox, TextInputEditText tedConfirmPasswordBox,
        TextInputEditText tedEmailBox, TextInputEditText tedFirstNameBox,
        TextInputEditText tedLastNameBox, TextInputEditText tedPasswordBox,
        TextInputEditText tedPhoneBox, TextInputEditText tedZipBox,
        TextInputLayout tlInputBirthdayLayout, TextInputLayout tlInputConfirmPasswordLayout,
        TextInputLayout tlInputEmailLayout, TextInputLayout tlInputFirstNameLayout,
        TextInputLayout tlInputLastNameLayout, TextInputLayout tlInputPasswordLayout,
        TextInputLayout tlInputPhoneLayout, TextInputLayout tlInputZipLayout,
        AppCompatTextView tvBtnNextRegister, AppCompatTextView tvLinkBack,
        AppCompatTextView tvPwdValidationInfo, AppCompatTextView tvTermsAndConditionLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBtnNextRegister = llBtnNextRegister;
        this.llExtendedRegisterContainer = llExtendedRegisterContainer;
        this.llRegisterContainer = llRegisterContainer;
        this.tedBirthdayBox = tedBirthdayBox;
        this.tedConfirmPasswordBox = tedConfirmPasswordBox;
        this.tedEmailBox = tedEmailBox;
        this.tedFirstNameBox = tedFirstNameBox;
        this.tedLastNameBox = tedLastNameBox;
        this.tedPasswordBox = tedPasswordBox;
        this.tedPhoneBox = tedPhoneBox;
        this.tedZipBox = tedZipBox;
        this.tlInputBirthdayLayout = tlInputBirthdayLayout;
        this.tlInputConfirmPasswordLayout = tlInputConfirmPasswordLayout;
        this.tlInputEmailLayout = tlInputEmailLayout;
        this.tlInputFirstNameLayout = tlInputFirstNameLayout;
        this.tlInputLastNameLayout = tlInputLastNameLayout;
        this.tlInputPasswordLayout = tlInputPasswordLayout;
        this.tlInputPhoneLayout = tlInputPhoneLayout;
        this.tlInputZipLayout = tlInputZipLayout;
        this.tvBtnNextRegister = tvBtnNextRegister;
        this.tvLinkBack = tvLinkBack;
        this.tvPwdValidationInfo = tvPwdValidationInfo;
        this.tvTermsAndConditionLink = tvTermsAndConditionLink;
    }

    /**
     * Abstract so a subclass can decide how a change is recorded and when views refresh.
     */
    public abstract void setLoaderOn(@Nullable Boolean loaderOn);

    @Nullable
    public Boolean getLoaderOn() {
        return mLoaderOn;
    }

    /**
     * Same contract as setLoaderOn: the value is stored in mProgressText and read back by
     * getProgressText.
     */
    public abstract void setProgressText(@Nullable String progressText);

    @Nullable
    public String getProgressText() {
        return mProgressText;
    }

    /**
     * Setting null is allowed by the annotation. After that, getOnClick returns null.
     */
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
    public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the cast, so the binding resolved for
        // R.layout.fragment_register_user must be of this class.
        return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // root is null and attachToRoot is false, so the caller must attach getRoot() to a parent
        // itself.
        return ViewDataBinding.<FragmentRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_register_user, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The view must be the root of the registration layout.
     */
    public static FragmentRegisterUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast holds only if the binding found for this view and layout id is a
        // FragmentRegisterUserBinding.
        return (FragmentRegisterUserBinding)bind(component, view, R.layout.fragment_register_user);
    }
}
