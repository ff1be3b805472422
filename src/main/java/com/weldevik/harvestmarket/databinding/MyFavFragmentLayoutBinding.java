/*
 * Gives typed access to the favorites screen layout my_fav_fragment_layout and holds one bindable
 * Boolean, loaderOn. Five included sections are exposed as their own binding objects rather than
 * plain views, so their inner views are reached through those objects. The factories work like
 * those of the toolbar binding: inflate or bind passes the layout id to ViewDataBinding, and the
 * resulting binding is returned with its final fields filled. setLoaderOn is left abstract for the
 * concrete class, and getLoaderOn returns the last stored value.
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

import com.weldevik.harvestmarket.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class MyFavFragmentLayoutBinding extends ViewDataBinding {
  /**
   * An included section, exposed as its own binding so its views can be reached through it.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  @NonNull
  public final FavoriteErrorLayoutBinding favoriteErrorLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final MaterialTextView myFavFragmentTitle;

  @NonNull
  public final LinearLayout myFavHeaderLayout;

  /**
   * A plain View with no subclass type, so only generic View calls apply to it.
   */
  @NonNull
  public final View myFavSpace;

  @NonNull
  public final LinearLayout myFavView;

  /**
   * Despite the name, this is the binding of an included progress layout, not a ProgressBar, so
   * the indicator is reached through it.
   */
  @NonNull
  public final GlobalProgressCircularBinding progressBarContainer;

  @NonNull
  public final RelativeLayout rlSearchMainBox;

  @NonNull
  public final TextInputEditText svFavSearchView;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Included bindings and views arrive already resolved from the inflated tree; super must run
   * before the final fields are assigned.
   */
  protected MyFavFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      FavoriteErrorLayoutBinding favoriteErrorLayoutInclude,
      GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc,
      GlobalTabLayoutBinding globalTabLayoutInclude, MaterialTextView myFavFragmentTitle,
      LinearLayout myFavHeaderLayout, View myFavSpace, LinearLayout myFavView,
      GlobalProgressCircularBinding progressBarContainer, RelativeLayout rlSearchMainBox,
      TextInputEditText svFavSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.favoriteErrorLayoutInclude = favoriteErrorLayoutInclude;
    this.globalBasicErrorLayoutMyFavInc = globalBasicErrorLayoutMyFavInc;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.myFavFragmentTitle = myFavFragmentTitle;
    this.myFavHeaderLayout = myFavHeaderLayout;
    this.myFavSpace = myFavSpace;
    this.myFavView = myFavView;
    this.progressBarContainer = progressBarContainer;
    this.rlSearchMainBox = rlSearchMainBox;
    this.svFavSearchView = svFavSearchView;
  }

  @Nullable
  public Boolean getLoaderOn() {
    // Returns null until setLoaderOn has stored a value.
    return mLoaderOn;
  }

  /**
   * Implementations are expected to store the value in mLoaderOn and schedule a rebind, as
   * setOnClick does in the toolbar binding.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and when attachToRoot is true the screen is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument deprecated form, and only these pass
    // the layout id to the library.
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, null, false, component);
  }

  public static MyFavFragmentLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from my_fav_fragment_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFavFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyFavFragmentLayoutBinding)bind(component, view, R.layout.my_fav_fragment_layout);
  }
}
