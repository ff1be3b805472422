/*
 * Holds the views of an inbox details page: an image, a subject text and a WebView. It declares no
 * bindable variables, so it only resolves views. The static inflate and bind methods follow the
 * same pattern as the other bindings: the non-deprecated forms supply DataBindingUtil's default
 * component, and the deprecated forms inflate or bind layout inbox_details_page_layout through
 * ViewDataBinding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public abstract class InboxDetailsPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView messageDetailsDialogImage;

  @NonNull
  public final AppCompatTextView messageDetailsDialogSubject;

  /**
   * The page's WebView, exposed as it is for the caller to load content into.
   */
  @NonNull
  public final WebView webViewLayoutView;

  /**
   * View references are supplied already resolved, and no variable fields exist to set up.
   */
  protected InboxDetailsPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView messageDetailsDialogImage,
      AppCompatTextView messageDetailsDialogSubject, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailsDialogImage = messageDetailsDialogImage;
    this.messageDetailsDialogSubject = messageDetailsDialogSubject;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached, and its layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, for example a page created by a pager
   * adapter.
   */
  public static InboxDetailsPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDetailsPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns the binding registered for this layout id, and the result is cast to
    // this type.
    return (InboxDetailsPageLayoutBinding)bind(component, view, R.layout.inbox_details_page_layout);
  }
}
