/*
 * Binds the dialog_warning layout, exposing its container, its icon and four text views, plus five
 * bindable values: title, message, ok and cancel labels and one click listener. The setters are
 * abstract so a concrete subclass can record each change and refresh only the matching view. The
 * getters return the stored value as is. Instances come from the inflate or bind methods.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class DialogWarningBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frMainDeleteMealList;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarningMessage;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Text the subclass shows on tvCancel; it may be null.
   */
  @Bindable
  protected String mCancel;

  /**
   * Body text for tvWarningMessage; it may be null.
   */
  @Bindable
  protected String mMessage;

  /**
   * Text for tvYes; it may be null.
   */
  @Bindable
  protected String mOk;

  /**
   * One listener shared by tvYes and tvCancel; the clicked view is passed in so the listener can
   * tell which one fired.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Text for tvTitle; it may be null.
   */
  @Bindable
  protected String mTitle;

  protected DialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frMainDeleteMealList, AppCompatImageView topIcon, AppCompatTextView tvCancel,
      AppCompatTextView tvTitle, AppCompatTextView tvWarningMessage, AppCompatTextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMainDeleteMealList = frMainDeleteMealList;
    this.topIcon = topIcon;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvWarningMessage = tvWarningMessage;
    this.tvYes = tvYes;
  }

  public abstract void setCancel(@Nullable String Cancel);

  @Nullable
  public String getCancel() {
    return mCancel;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setOk(@Nullable String Ok);

  @Nullable
  public String getOk() {
    return mOk;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the overload that inflates
    // dialog_warning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, null, false, component);
  }

  public static DialogWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_warning; passing the layout id selects this
    // binding class.
    return (DialogWarningBinding)bind(component, view, R.layout.dialog_warning);
  }
}
