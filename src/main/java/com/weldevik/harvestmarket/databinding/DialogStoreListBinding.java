/*
 * Binds the dialog_store_list layout. It holds the done row, the search container, the store list
 * and the search field, plus two bindable values: a loader flag and one click listener. Callers
 * get an instance through inflate or bind, then set the variables. The setters are abstract so
 * that a concrete subclass can record each change and schedule a rebind.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogStoreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreDone;

  @NonNull
  public final RelativeLayout rlMainListSearch;

  @NonNull
  public final RecyclerView rvStoreRecyclerView;

  @NonNull
  public final TextInputEditText svMainSearchViewList;

  /**
   * Boolean object that may be null; getLoaderOn returns whatever was last stored, including null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * A single listener shared by the clickable views; the subclass forwards each click here with
   * the clicked View, so the listener must tell the views apart itself.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStoreDone, RelativeLayout rlMainListSearch, RecyclerView rvStoreRecyclerView,
      TextInputEditText svMainSearchViewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreDone = llStoreDone;
    this.rlMainListSearch = rlMainListSearch;
    this.rvStoreRecyclerView = rvStoreRecyclerView;
    this.svMainSearchViewList = svMainSearchViewList;
  }

  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload below, which
    // inflates dialog_store_list through ViewDataBinding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreListBinding>inflateInternal(inflater, R.layout.dialog_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogStoreListBinding>inflateInternal(inflater, R.layout.dialog_store_list, null, false, component);
  }

  public static DialogStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_store_list; passing the layout id selects this
    // binding class.
    return (DialogStoreListBinding)bind(component, view, R.layout.dialog_store_list);
  }
}
