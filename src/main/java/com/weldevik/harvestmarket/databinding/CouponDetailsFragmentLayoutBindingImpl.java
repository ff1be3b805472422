/*
 * Completes the coupon details binding: it finds the layout's views by slot index, wires the two
 * included layouts in as child bindings and tracks pending work in a dirty-flag word. The static
 * block records which parent view holds each include and which view id maps to which array slot.
 * The public constructor passes both tables to mapBindings, and the array it returns feeds the
 * private constructor. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding's own state first and then forward to the progress and header child
 * bindings. After construction, mDirtyFlags is changed only inside synchronized(this).
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weldevik.harvestmarket.R;

public class CouponDetailsFragmentLayoutBindingImpl extends CouponDetailsFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, indexes 0 to 18. Slot 0 is the root FrameLayout and holds
        // notify_header_layout as slot 3; slot 1, the RelativeLayout, holds
        // global_progress_circular as slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Views with ids take slots 4 to 18, and each superclass field reads a fixed slot, so this
        // table and the cast list in the private constructor must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_fragment_main, 4);
        sViewsWithIds.put(R.id.coupon_details_dialog_close, 5);
        sViewsWithIds.put(R.id.coupon_details_fragment_main_scroll, 6);
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 7);
        sViewsWithIds.put(R.id.coupon_details_dialog_title, 8);
        sViewsWithIds.put(R.id.coupon_details_dialog_date, 9);
        sViewsWithIds.put(R.id.coupon_details_dialog_sub_title, 10);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_layout, 11);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_text, 12);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_icon, 13);
        sViewsWithIds.put(R.id.coupon_details_dialog_confirm_button_layout, 14);
        sViewsWithIds.put(R.id.iv_barcode_icon, 15);
        sViewsWithIds.put(R.id.coupon_details_dialog_rule, 16);
        sViewsWithIds.put(R.id.product_details_dialog_savings_link, 17);
        sViewsWithIds.put(R.id.product_details_dialog_help_link, 18);
    }
    // views
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the word with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CouponDetailsFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once and returns a 19-element array indexed by the slots above; the include
        // slots hold child bindings, not views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CouponDetailsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the progress include handled
        // in onFieldChange. The casts follow the superclass parameter order, not slot order: slot
        // 11 comes first as the clip button layout, and slot 0, the root, is passed as
        // couponDetailsDialogMain.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the binding tag that mapBindings used to find the root, leaving the tag free; the
        // RelativeLayout below is cleared the same way.
        this.couponDetailsDialogMain.setTag(null);
        // Registers the include as a child so this binding drives its rebinding; the header
        // include is registered the same way below.
        setContainedBinding(this.globalProgressDialogInclude);
        // The header include is kept private, while the progress include is exposed through the
        // public superclass field.
        this.mboundView0 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Marks all bindings dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2 instead of ORing. executeBindings here
                // clears the word without testing its bits, so any nonzero value leads to the same
                // pass.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty as
        // well.
        globalProgressDialogInclude.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. If either child has pending work, the whole binding reports
        // pending.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children receive the same owner, so anything lifecycle-aware in them follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress include, is routed; any other id returns false, which
        // means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
        // Only property id 0 of the include counts. It sets bit 0x1 and returns true, so a rebind
        // is requested.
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
        synchronized(this) {
            // Flags are cleared before the cascade, so changes that arrive during the pass mark
            // new work for the next one.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the progress include, then those of the header include.
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView0);
    }
}
