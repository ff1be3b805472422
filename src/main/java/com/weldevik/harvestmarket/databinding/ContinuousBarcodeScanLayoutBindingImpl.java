/*
 * Concrete binding for the continuous barcode scan layout. mapBindings collects the root (slot 0),
 * the included global progress layout (slot 1) and six views with ids (slots 2 to 7). The only
 * work at rebind time is to forward loaderOn into the included binding. mDirtyFlags uses bit 0 for
 * a change in the included binding, bit 1 for loaderOn, and bit 2 for a full refresh. Setters and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. All reads and
 * writes of mDirtyFlags happen under a lock on this.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ContinuousBarcodeScanLayoutBindingImpl extends ContinuousBarcodeScanLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count passed to mapBindings. The include sits inside root
        // slot 0 and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {1},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Slots 0 and 1 are taken by the root and the include, so the ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continuous_barcode_scanner, 2);
        sViewsWithIds.put(R.id.barcode_scanner_flash_button, 3);
        sViewsWithIds.put(R.id.barcode_scanner_toggle_view, 4);
        sViewsWithIds.put(R.id.barcode_scanner_toggle_button, 5);
        sViewsWithIds.put(R.id.continuous_barcode_scanner_warning_text, 6);
        sViewsWithIds.put(R.id.continuous_scan_back_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContinuousBarcodeScanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContinuousBarcodeScanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the included binding, which onFieldChange handles as
        // field 0. Each cast reads a fixed slot, so a slot holding a different view type throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1]
            );
        // Registers the include as a child of this binding, so that changes in the include come
        // back through onFieldChange.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings pushes loaderOn (still null at that
        // point) into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by the full-refresh bit
                // alone, which already covers them.
                mDirtyFlags = 0x4L;
        }
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the include has changes, even if this binding's own flags
        // are 0.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the loaderOn variable
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // The value is stored before the flag is set, so any rebind that sees bit 1 reads the new
        // value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for property id 2, the same id that setVariable maps to
        // loaderOn.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner, so LiveData inside the include follows this binding's
        // lifecycle.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during binding
            // sets fresh bits, which are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x6 is bit 1 (loaderOn) plus bit 2 (refresh). For example, after setLoaderOn the flags
        // are 0x2, and 0x2 & 0x6 = 0x2 is non-zero, so the value is pushed. With only bit 0 set,
        // 0x1 & 0x6 = 0, so the value is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the include's pending bindings on every pass, whether or not loaderOn was pushed.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
