/*
 * Gives typed access to the views of the continuous barcode scan layout, plus one nullable Boolean
 * variable, loaderOn. The class is abstract: callers read loaderOn through getLoaderOn, and a
 * subclass implements setLoaderOn to carry a new value into the views. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with R.layout.continuous_barcode_scan_layout, and
 * each bind overload resolves to ViewDataBinding.bind with the same layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). All view fields are
 * final and set once in the constructor, so they keep pointing at the same views for the life of
 * the binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ContinuousBarcodeScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeScannerFlashButton;

  @NonNull
  public final SwitchCompat barcodeScannerToggleButton;

  @NonNull
  public final LinearLayout barcodeScannerToggleView;

  @NonNull
  public final DecoratedBarcodeView continuousBarcodeScanner;

  @NonNull
  public final AppCompatTextView continuousBarcodeScannerWarningText;

  @NonNull
  public final AppCompatButton continuousScanBackButton;

  /**
   * The binding object of the included progress layout, not a view; the subclass pushes loaderOn
   * into it.
   */
  @NonNull
  public final GlobalProgressCircularBinding globalProgressDialogInclude;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Only the superclass uses _localFieldCount: it is the number of observed fields the subclass
   * tracks, which is one for the included binding. The view arguments must match the layout's
   * views by position, because the subclass passes them by slot index.
   */
  protected ContinuousBarcodeScanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView barcodeScannerFlashButton,
      SwitchCompat barcodeScannerToggleButton, LinearLayout barcodeScannerToggleView,
      DecoratedBarcodeView continuousBarcodeScanner,
      AppCompatTextView continuousBarcodeScannerWarningText,
      AppCompatButton continuousScanBackButton,
      GlobalProgressCircularBinding globalProgressDialogInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScannerFlashButton = barcodeScannerFlashButton;
    this.barcodeScannerToggleButton = barcodeScannerToggleButton;
    this.barcodeScannerToggleView = barcodeScannerToggleView;
    this.continuousBarcodeScanner = continuousBarcodeScanner;
    this.continuousBarcodeScannerWarningText = continuousBarcodeScannerWarningText;
    this.continuousScanBackButton = continuousScanBackButton;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
  }

  /**
   * Implementations must store the value in mLoaderOn before rebinding, because getLoaderOn reads
   * only that field.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, which inflates the layout and may add
    // it to root.
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The root view's layout parameters from XML are
    // therefore not resolved against any container.
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, null, false, component);
  }

  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of continuous_barcode_scan_layout. A view from
    // another layout gives a binding of a different type.
    return (ContinuousBarcodeScanLayoutBinding)bind(component, view, R.layout.continuous_barcode_scan_layout);
  }
}
