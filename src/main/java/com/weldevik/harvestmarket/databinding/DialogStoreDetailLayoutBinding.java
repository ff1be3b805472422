/*
 * Declares the typed view handles of the store-detail dialog and two bindable variables, loaderOn
 * and onClick. The views include a map, a store list, a search text input and store name, phone
 * and time text views. Static inflate and bind methods give callers an instance tied to this
 * layout. The abstract setters are left to the concrete class, which decides which views the
 * variables reach.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogStoreDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frStoreListView;

  @NonNull
  public final LinearLayout llReturnHomeStore;

  @NonNull
  public final LinearLayoutCompat llStoreListing;

  /**
   * Held as a plain reference; this class forwards no lifecycle calls to the map, so the host must
   * do so.
   */
  @NonNull
  public final MapView mvStoreMap;

  @NonNull
  public final RecyclerView rvStoreRecyclerView;

  @NonNull
  public final ScrollView scrollMapView;

  /**
   * Nothing in this class reads or sets the text of this input.
   */
  @NonNull
  public final TextInputEditText svMainSearchViewList;

  @NonNull
  public final AppCompatTextView tvChangeStoreBtn;

  @NonNull
  public final AppCompatTextView tvReturnHomeStoreLabel;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStorePhone;

  @NonNull
  public final AppCompatTextView tvStoreTime;

  /**
   * Holds the last value given to setLoaderOn, which may be null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Holds the listener given to setOnClick; getOnClick returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores the views the subclass located; all twelve view fields are final and set only here.
   */
  protected DialogStoreDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frStoreListView, LinearLayout llReturnHomeStore,
      LinearLayoutCompat llStoreListing, MapView mvStoreMap, RecyclerView rvStoreRecyclerView,
      ScrollView scrollMapView, TextInputEditText svMainSearchViewList,
      AppCompatTextView tvChangeStoreBtn, AppCompatTextView tvReturnHomeStoreLabel,
      AppCompatTextView tvStoreName, AppCompatTextView tvStorePhone, AppCompatTextView tvStoreTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frStoreListView = frStoreListView;
    this.llReturnHomeStore = llReturnHomeStore;
    this.llStoreListing = llStoreListing;
    this.mvStoreMap = mvStoreMap;
    this.rvStoreRecyclerView = rvStoreRecyclerView;
    this.scrollMapView = scrollMapView;
    this.svMainSearchViewList = svMainSearchViewList;
    this.tvChangeStoreBtn = tvChangeStoreBtn;
    this.tvReturnHomeStoreLabel = tvReturnHomeStoreLabel;
    this.tvStoreName = tvStoreName;
    this.tvStorePhone = tvStorePhone;
    this.tvStoreTime = tvStoreTime;
  }

  /**
   * The implementation stores the value, marks it changed and requests a rebind.
   */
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

  /**
   * Inflates dialog_store_detail_layout with the default component; with attachToRoot true the
   * result is added to root.
   */
  @NonNull
  public static DialogStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component that may be null.
   */
  @NonNull
  @Deprecated
  public static DialogStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreDetailLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_detail_layout, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStoreDetailLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_detail_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogStoreDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStoreDetailLayoutBinding)bind(component, view, R.layout.dialog_store_detail_layout);
  }
}
