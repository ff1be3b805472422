/*
 * Concrete binding for the coupon details content layout. mapBindings collects the root ScrollView
 * into slot 0 and eleven views with ids into slots 1 to 11. There are no includes, no observed
 * fields and no binding variables. invalidateAll and the constructor only set a dirty bit, and
 * executeBindings only clears it, so no view is changed by binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class CouponDetailsContentLayoutBindingImpl extends CouponDetailsContentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because the layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 1);
        sViewsWithIds.put(R.id.coupon_details_content_title, 2);
        sViewsWithIds.put(R.id.coupon_details_content_date, 3);
        sViewsWithIds.put(R.id.coupon_details_content_sub_title, 4);
        sViewsWithIds.put(R.id.coupon_details_content_clip_button, 5);
        sViewsWithIds.put(R.id.coupon_details_content_clip_text, 6);
        sViewsWithIds.put(R.id.coupon_details_content_clip_icon, 7);
        sViewsWithIds.put(R.id.coupon_details_content_confirm_button, 8);
        sViewsWithIds.put(R.id.coupon_details_content_rule, 9);
        sViewsWithIds.put(R.id.coupon_details_content_saving_link, 10);
        sViewsWithIds.put(R.id.coupon_details_content_help_link, 11);
    }

    public CouponDetailsContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CouponDetailsContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there is nothing to observe, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tag on the root view now that it has been mapped.
        this.couponDetailsContentMain.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and requests a rebind, which leaves hasPendingBindings true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag the mapping defines.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, because there are no values to push
            // into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
