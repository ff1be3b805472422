/*
 * Holds the view references for the inbox details dialog: a pager with a row of dots, a footer
 * card with left and right counts and a delete text, a close icon, and the progress include. It
 * also keeps two bindable variables whose setters a subclass supplies. The static inflate and bind
 * methods are the way in. Each non-deprecated form passes DataBindingUtil's default component to
 * the matching deprecated form, which inflates or binds layout
 * inbox_details_dialog_fragment_layout through ViewDataBinding and returns the layout's binding
 * instance.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.harvestmarket.R;

public abstract class InboxDetailsDialogFragmentLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, and the loader and text settings are handed on to it.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout inboxDetailsDialogDots;

  @NonNull
  public final RelativeLayout inboxDetailsDialogMain;

  @NonNull
  public final ViewPager inboxDetailsDialogPager;

  @NonNull
  public final AppCompatImageView messageDetailsDialogClose;

  @NonNull
  public final CardView messageDetailsDialogFooter;

  @NonNull
  public final AppCompatTextView messageDetailsDialogLeftCount;

  @NonNull
  public final AppCompatTextView messageDetailsDialogMessageDelete;

  @NonNull
  public final AppCompatTextView messageDetailsDialogRightCount;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Backing value for getProgressText, written only by the subclass setter.
   */
  @Bindable
  protected String mProgressText;

  /**
   * Every view reference arrives already resolved from the caller and is stored as it is.
   * _localFieldCount tells the base class how many child objects it observes.
   */
  protected InboxDetailsDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressCircularBinding globalProgressDialogInclude,
      LinearLayout inboxDetailsDialogDots, RelativeLayout inboxDetailsDialogMain,
      ViewPager inboxDetailsDialogPager, AppCompatImageView messageDetailsDialogClose,
      CardView messageDetailsDialogFooter, AppCompatTextView messageDetailsDialogLeftCount,
      AppCompatTextView messageDetailsDialogMessageDelete,
      AppCompatTextView messageDetailsDialogRightCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.inboxDetailsDialogDots = inboxDetailsDialogDots;
    this.inboxDetailsDialogMain = inboxDetailsDialogMain;
    this.inboxDetailsDialogPager = inboxDetailsDialogPager;
    this.messageDetailsDialogClose = messageDetailsDialogClose;
    this.messageDetailsDialogFooter = messageDetailsDialogFooter;
    this.messageDetailsDialogLeftCount = messageDetailsDialogLeftCount;
    this.messageDetailsDialogMessageDelete = messageDetailsDialogMessageDelete;
    this.messageDetailsDialogRightCount = messageDetailsDialogRightCount;
  }

  /**
   * Abstract, so the concrete binding decides which views consume the flag and whether a rebind
   * follows.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String ProgressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent has been set on DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached, and its layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, for example by a dialog or an adapter.
   */
  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind helper returns the binding for the view and layout id, and the result
    // is cast to this type.
    return (InboxDetailsDialogFragmentLayoutBinding)bind(component, view, R.layout.inbox_details_dialog_fragment_layout);
  }
}
