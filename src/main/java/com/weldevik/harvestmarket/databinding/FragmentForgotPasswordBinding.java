/*
 * Declares the typed handle for the forgot-password layout. It holds the form column, the e-mail
 * box and its wrapper, the send button with its label and the back link, all set once by the
 * constructor. loaderOn, onClick and progressText are variables whose setters a subclass supplies,
 * and each getter returns the last value set. Each inflate and bind overload ends in a
 * ViewDataBinding helper given the fragment_forgot_password layout id, using the default component
 * unless one is passed.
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
 * Binding for fragment_forgot_password: the e-mail box, the send button and the back link.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  /**
   * Container of the send button; its label is tvBtnSendEmail.
   */
  @NonNull
  public final LinearLayoutCompat llBtnSendEmail;

  /**
   * Outer column of the form.
   */
  @NonNull
  public final LinearLayoutCompat llForgotContainer;

  /**
   * Text box for the e-mail address.
   */
  @NonNull
  public final TextInputEditText tedEmailBox;

  /**
   * Material wrapper around the e-mail box; it can show a hint and an error.
   */
  @NonNull
  public final TextInputLayout tlInputEmailLayout;

  /**
   * Label text of the send button.
   */
  @NonNull
  public final AppCompatTextView tvBtnSendEmail;

  /**
   * Back link text.
   */
  @NonNull
  public final AppCompatTextView tvLinkBack;

  /**
   * Shows the loader while true.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Receives the send button and back link clicks.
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
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llBtnSendEmail, LinearLayoutCompat llForgotContainer,
      TextInputEditText tedEmailBox, TextInputLayout tlInputEmailLayout,
      AppCompatTextView tvBtnSendEmail, AppCompatTextView tvLinkBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnSendEmail = llBtnSendEmail;
    this.llForgotContainer = llForgotContainer;
    this.tedEmailBox = tedEmailBox;
    this.tlInputEmailLayout = tlInputEmailLayout;
    this.tvBtnSendEmail = tvBtnSendEmail;
    this.tvLinkBack = tvLinkBack;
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
   * A null listener is accepted.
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
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper with no parent and no attach.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_forgot_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_forgot_password.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
