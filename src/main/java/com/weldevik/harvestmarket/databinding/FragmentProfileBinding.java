/*
 * Declares the binding for the profile screen layout. It holds final references, fixed at
 * construction, to the text input fields, the TextInputLayout views, the update, cancel and
 * delete-account controls, the containers, a password validation text view and a ComposeView. One
 * bindable value, loaderOn, is exposed through an abstract setter that a subclass implements. The
 * static inflate and bind methods tie an instance to R.layout.fragment_profile, using the default
 * binding component unless one is given.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUpdateCancelContainer;

  /**
   * Fields typed TextInputEditText hold the editable text, and fields typed TextInputLayout are
   * the views that carry setError and hint APIs.
   */
  @NonNull
  public final TextInputEditText profileAddress;

  @NonNull
  public final TextInputLayout profileAddressLayout;

  /**
   * Typed as AppCompatTextView, not MaterialButton like btnDeleteAccount, so code that needs
   * button APIs must account for that.
   */
  @NonNull
  public final AppCompatTextView profileButtonCancel;

  @NonNull
  public final LinearLayout profileButtonFooter;

  @NonNull
  public final AppCompatTextView profileButtonUpdate;

  @NonNull
  public final TextInputEditText profileCity;

  @NonNull
  public final TextInputLayout profileCityLayout;

  /**
   * Hosts Jetpack Compose content inside this view layout. Nothing in this class sets that
   * content, so the view shows nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView profileComposeView;

  @NonNull
  public final TextInputLayout profileDateLayout;

  @NonNull
  public final TextInputEditText profileDateText;

  @NonNull
  public final TextInputEditText profileEmail;

  @NonNull
  public final TextInputLayout profileEmailLayout;

  @NonNull
  public final TextInputEditText profileFirstName;

  @NonNull
  public final TextInputLayout profileFirstNameLayout;

  @NonNull
  public final TextInputEditText profileGender;

  @NonNull
  public final TextInputLayout profileGenderLayout;

  @NonNull
  public final TextInputLayout profileLanguageLayout;

  @NonNull
  public final TextInputEditText profileLanguageName;

  @NonNull
  public final TextInputEditText profileLastName;

  @NonNull
  public final TextInputLayout profileLastNameLayout;

  @NonNull
  public final TextInputEditText profilePassword;

  @NonNull
  public final TextInputLayout profilePasswordLayout;

  @NonNull
  public final TextInputEditText profilePhone;

  @NonNull
  public final TextInputLayout profilePhoneLayout;

  @NonNull
  public final TextInputEditText profileState;

  @NonNull
  public final TextInputLayout profileStateLayout;

  @NonNull
  public final TextInputLayout profileStoreLayout;

  @NonNull
  public final TextInputEditText profileStoreName;

  @NonNull
  public final TextInputEditText profileZipCode;

  @NonNull
  public final TextInputLayout profileZipCodeLayout;

  @NonNull
  public final RelativeLayout rlMainContainer;

  /**
   * Typed as AppCompatTextView, and this class never sets its text.
   */
  @NonNull
  public final AppCompatTextView tvPwdValidationInfo;

  /**
   * A nullable Boolean, so null, true and false are three distinct states. Unboxing it without a
   * null check throws a NullPointerException when it is null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDeleteAccount, LinearLayout llContainer,
      LinearLayout llUpdateCancelContainer, TextInputEditText profileAddress,
      TextInputLayout profileAddressLayout, AppCompatTextView profileButtonCancel,
      LinearLayout profileButtonFooter, AppCompatTextView profileButtonUpdate,
      TextInputEditText profileCity, TextInputLayout profileCityLayout,
      ComposeView profileComposeView, TextInputLayout profileDateLayout,
      TextInputEditText profileDateText, TextInputEditText profileEmail,
      TextInputLayout profileEmailLayout, TextInputEditText profileFirstName,
      TextInputLayout profileFirstNameLayout, TextInputEditText profileGender,
      TextInputLayout profileGenderLayout, TextInputLayout profileLanguageLayout,
      TextInputEditText profileLanguageName, TextInputEditText profileLastName,
      TextInputLayout profileLastNameLayout, TextInputEditText profilePassword,
      TextInputLayout profilePasswordLayout, TextInputEditText profilePhone,
      TextInputLayout profilePhoneLayout, TextInputEditText profileState,
      TextInputLayout profileStateLayout, TextInputLayout profileStoreLayout,
      TextInputEditText profileStoreName, TextInputEditText profileZipCode,
      TextInputLayout profileZipCodeLayout, RelativeLayout rlMainContainer,
      AppCompatTextView tvPwdValidationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.llContainer = llContainer;
    this.llUpdateCancelContainer = llUpdateCancelContainer;
    this.profileAddress = profileAddress;
    this.profileAddressLayout = profileAddressLayout;
    this.profileButtonCancel = profileButtonCancel;
    this.profileButtonFooter = profileButtonFooter;
    this.profileButtonUpdate = profileButtonUpdate;
    this.profileCity = profileCity;
    this.profileCityLayout = profileCityLayout;
    this.profileComposeView = profileComposeView;
    this.profileDateLayout = profileDateLayout;
    this.profileDateText = profileDateText;
    this.profileEmail = profileEmail;
    this.profileEmailLayout = profileEmailLayout;
    this.profileFirstName = profileFirstName;
    this.profileFirstNameLayout = profileFirstNameLayout;
    this.profileGender = profileGender;
    this.profileGenderLayout = profileGenderLayout;
    this.profileLanguageLayout = profileLanguageLayout;
    this.profileLanguageName = profileLanguageName;
    this.profileLastName = profileLastName;
    this.profileLastNameLayout = profileLastNameLayout;
    this.profilePassword = profilePassword;
    this.profilePasswordLayout = profilePasswordLayout;
    this.profilePhone = profilePhone;
    this.profilePhoneLayout = profilePhoneLayout;
    this.profileState = profileState;
    this.profileStateLayout = profileStateLayout;
    this.profileStoreLayout = profileStoreLayout;
    this.profileStoreName = profileStoreName;
    this.profileZipCode = profileZipCode;
    this.profileZipCodeLayout = profileZipCodeLayout;
    this.rlMainContainer = rlMainContainer;
    this.tvPwdValidationInfo = tvPwdValidationInfo;
  }

  /**
   * Implemented by a subclass. This class only declares the storage that getLoaderOn returns.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, and the deprecated overload below does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as a fragment's existing root, this reuses or
    // creates the binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_profile, and the layout id passed here selects
    // the binding class.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
