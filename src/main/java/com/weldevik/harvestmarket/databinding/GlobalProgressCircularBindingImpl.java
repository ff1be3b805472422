/*
 * Implements the progress binding by recording which values changed in a bit mask, mDirtyFlags,
 * and applying only those changes to the views in executeBindings. Each setter stores its value,
 * sets its bit under the object lock, notifies observers with its variable id and requests a
 * rebind. invalidateAll sets the bit that forces every view update. executeBindings copies and
 * clears the mask under the lock, then shows or hides the layout from the loader flag and pushes
 * the progress text into the text view.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldevik.harvestmarket.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class GlobalProgressCircularBindingImpl extends GlobalProgressCircularBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.core_progress_circular, 2);
  }

  public GlobalProgressCircularBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three is the size of the array mapBindings fills, one slot for each view the constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GlobalProgressCircularBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularProgressIndicator) bindings[2]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the tags of the views read from slots 0 and 1, then attaches this binding to the root
    // and schedules the first full pass through invalidateAll.
    this.coreProgressCircularLayout.setTag(null);
    this.coreProgressCircularText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x4 alone passes both checks in executeBindings (masks 0x5 and
        // 0x6), so every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 2 and 7 are the same ids the setters pass to notifyPropertyChanged; any other id returns
    // false so the caller knows the variable was not taken, and a value of the wrong type for
    // these ids fails the cast.
    if (2 == variableId) {
      setLoaderOn((Boolean) variable);
    }
    else if (7 == variableId) {
      setProgressText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoaderOn(@Nullable Boolean LoaderOn) {
    this.mLoaderOn = LoaderOn;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setProgressText(@Nullable String ProgressText) {
    this.mProgressText = ProgressText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask inside the lock means a setter that runs during this pass
      // sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loaderOn = mLoaderOn;
    String progressText = mProgressText;
    int loaderOnViewVISIBLEViewGONE = 0;

    // Runs when bit 0x1 (loader changed) or 0x4 (full refresh) is set. Example: setLoaderOn(true)
    // sets 0x1, safeUnbox gives true and the layout gets 0, View.VISIBLE; false gives 8,
    // View.GONE.
    if ((dirtyFlags & 0x5L) != 0) {
        // a null loaderOn counts as false, hiding the loader
        boolean loaderOn1 = ViewDataBinding.safeUnbox(loaderOn);
        dirtyFlags |= loaderOn1 ? 0x10L : 0x8L;
        loaderOnViewVISIBLEViewGONE = ((loaderOn1) ? (0) : (8));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.coreProgressCircularLayout.setVisibility(loaderOnViewVISIBLEViewGONE);
    }
    // Bit 0x2 (text changed) or 0x4 selects this update; the text is handed to the adapter as is,
    // null included.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.coreProgressCircularText, progressText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loaderOn
      flag 1 (0x2L): progressText
      flag 2 (0x4L): null
      flag 3 (0x8L): loaderOn ? VISIBLE : GONE, false
      flag 4 (0x10L): loaderOn ? VISIBLE : GONE, true
    flag mapping end*/
}
