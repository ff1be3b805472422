/*
 * Completes the pager dialog binding: it maps the layout's ten slots, nests three included layouts
 * as child bindings and forwards loaderOn to the progress include. setLoaderOn and invalidateAll
 * set bits in mDirtyFlags and schedule a pass. executeBindings takes a snapshot of the flags and
 * clears them, pushes loaderOn into the progress binding when bit 0x2 or 0x4 is set, then runs the
 * header, progress and notify children in that order. Lifecycle owners and invalidation reach each
 * child the same way, and after construction the flags change only inside synchronized(this).
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weldevik.harvestmarket.R;

public class CouponDetailsPagerDialogFragmentLayoutBindingImpl extends CouponDetailsPagerDialogFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 to 9, and each include sits in a container slot. The notify header (slot 5)
        // is in the root FrameLayout (slot 0), the progress include (slot 4) is in the card (slot
        // 1), and the dialog header (slot 3) is in the LinearLayout (slot 2).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {5},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.harvestmarket.R.layout.dialog_fragment_header_layout});
        // Views with ids occupy slots 6 to 9 and feed the public view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_pager, 6);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_footer, 7);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_dots, 8);
        sViewsWithIds.put(R.id.coupon_pager_details_dialog_dot_text, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView01;
    /**
     * Card at slot 1 that holds the progress include; it is a different view from the footer
     * CardView at slot 7.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    /**
     * Private progress child, and the only place loaderOn is sent.
     */
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * All bits are set until the constructor's invalidateAll overwrites the word with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CouponDetailsPagerDialogFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponDetailsPagerDialogFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the dialog header include, as id 0. The casts follow the
        // superclass parameter order, slots 9, 8, 7 and 6, then include slot 3.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            );
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag on the root; the card and the LinearLayout below are cleared the
        // same way.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because it falls inside the 0x6 mask in
                // executeBindings, loaderOn is pushed even if setLoaderOn was never called, and
                // the progress include then receives null.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before scheduling, so the single pass covers them too.
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If any child has pending work, this binding reports pending.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the one setLoaderOn reports through notifyPropertyChanged; any other id returns
        // false to signal that this layout has no such variable.
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The value is stored before the flag is set, so the pass started by bit 0x2 reads the new
        // value; null is accepted and forwarded as is.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is routed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only property 0 of the header include sets bit 0x1. That bit lies outside the 0x6 mask,
        // so it never re-pushes loaderOn and only makes the binding pending.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setLoaderOn that runs
            // during this pass sets 0x2 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after setLoaderOn alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // value is pushed. After a header change alone the flags are 0x1, and 0x1 & 0x6 is 0, so
        // the include is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        // Children run after loaderOn is pushed, so the progress include binds the new value in
        // this same pass.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
}
