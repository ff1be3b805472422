/*
 * Declares the typed handle for the login layout. It holds the logo, the e-mail and password boxes
 * with their wrappers, the login and register buttons with their labels, and two text links, all
 * set once by the constructor. loaderOn, onClick and progressText are variables whose setters a
 * subclass supplies, and each getter returns the last value set. Each inflate and bind overload
 * ends in a ViewDataBinding helper given the fragment_login layout id, using the default component
 * unless one is passed.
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

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_login: the e-mail and password boxes, the login and register buttons and
 * the two links.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Image view for the app logo.
   */
  @NonNull
  public final AppCompatImageView ivAppLogo;

  /**
   * Container of the login button; its label is tvBtnLogin.
   */
  @NonNull
  public final LinearLayoutCompat llBtnLoginLayout;

  /**
   * Container of the register button; its label is tvBtnRegister.
   */
  @NonNull
  public final LinearLayoutCompat llBtnRegisterLayout;

  /**
   * Outer column of the form.
   */
  @NonNull
  public final LinearLayoutCompat llLoginContainer;

  /**
   * Text box for the e-mail address.
   */
  @NonNull
  public final TextInputEditText tedEmailBox;

  /**
   * Text box for the password.
   */
  @NonNull
  public final TextInputEditText tedPasswordBox;

  /**
   * Material wrapper around the e-mail box; it can show a hint and an error.
   */
  @NonNull
  public final TextInputLayout tlInputEmailLayout;

  /**
   * Material wrapper around the password box.
   */
  @NonNull
  public final TextInputLayout tlInputPasswordLayout;

  @NonNull
  public final AppCompatTextView tvBtnLogin;

  @NonNull
  public final AppCompatTextView tvBtnRegister;

  /**
   * Forgot-password link text.
   */
  @NonNull
  public final AppCompatTextView tvLinkForgotPassword;

  /**
   * Guest login link text.
   */
  @NonNull
  public final AppCompatTextView tvLinkGuestLogin;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Receives the clicks of both buttons and both links.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Text paired with the loader; may be null.
   */
  @Bindable
  protected String mProgressText;

  /**
   * Arguments follow the field order, and each is stored once.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAppLogo, LinearLayoutCompat llBtnLoginLayout,
      LinearLayoutCompat llBtnRegisterLayout, LinearLayoutCompat llLoginContainer,
      TextInputEditText tedEmailBox, TextInputEditText tedPasswordBox,
      TextInputLayout tlInputEmailLayout, TextInputLayout tlInputPasswordLayout,
      AppCompatTextView tvBtnLogin, AppCompatTextView tvBtnRegister,
      AppCompatTextView tvLinkForgotPassword, AppCompatTextView tvLinkGuestLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.llBtnLoginLayout = llBtnLoginLayout;
    this.llBtnRegisterLayout = llBtnRegisterLayout;
    this.llLoginContainer = llLoginContainer;
    this.tedEmailBox = tedEmailBox;
    this.tedPasswordBox = tedPasswordBox;
    this.tlInputEmailLayout = tlInputEmailLayout;
    this.tlInputPasswordLayout = tlInputPasswordLayout;
    this.tvBtnLogin = tvBtnLogin;
    this.tvBtnRegister = tvBtnRegister;
    this.tvLinkForgotPassword = tvLinkForgotPassword;
    this.tvLinkGuestLogin = tvLinkGuestLogin;
  }

  /**
   * A null Boolean is accepted; implementations decide how null is shown.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value set, or null before any set.
    return mLoaderOn;
  }

  /**
   * One listener for all four targets, so the handler must tell them apart by the view it is
   * given.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * A null string is accepted.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    // Returns the last text set, or null before any set.
    return mProgressText;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper with no parent and no attach.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
