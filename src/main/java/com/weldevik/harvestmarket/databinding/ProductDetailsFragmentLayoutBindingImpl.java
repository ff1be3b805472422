/*
 * Builds the product details binding by mapping the inflated tree into a 35-slot array and filling
 * the parent's view fields from fixed slot indexes. It keeps two included bindings, a header and
 * the progress indicator, in step with this one. Setters set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, pushes loaderOn into
 * the progress binding only when the loaderOn or full-invalidation bit is set, then runs both
 * included bindings. Pending checks, invalidation and lifecycle owner changes are forwarded to
 * both children.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductDetailsFragmentLayoutBindingImpl extends ProductDetailsFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 matches the slot count given to mapBindings. Slot 0 is the root and slot 1 the inner
        // FrameLayout, slots 2 and 3 hold the included bindings, and slots 4 to 34 hold the
        // id-bearing views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The root at slot 0 includes notify_header_layout, whose binding is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        // The FrameLayout at slot 1 includes global_progress_circular, whose binding lands in slot
        // 2 and becomes progressBarContainer.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // These slot numbers must match the indexes read in the private constructor. For example,
        // product_details_dialog_close is stored in slot 4 and read back as bindings[4] for
        // productDetailsDialogClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_close, 4);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_fragment_buttons_layout, 5);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_share_button, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_fav_button, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ns_scroll_container, 8);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_product_details_dialog_fuel, 9);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_fuel_reward_icon, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_fuel_reward, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_image, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_find_it, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_aisle, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_title, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_title_one, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_price_label, 17);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_old_price_label, 18);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_price_label, 19);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_rule_text, 20);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_date, 21);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_title_three, 22);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_description, 23);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_fragment_action_layout, 24);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_quantity_button, 25);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_add_button, 26);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.coupon_details_dialog_clip_button_text, 27);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.coupon_details_dialog_clip_icon, 28);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_coupon_indicator, 29);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_coupon_icon, 30);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_coupon_link, 31);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_tab_layout, 32);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_dialog_container, 33);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_product_details_fragment_list_text, 34);
    }
    // views
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled 35-slot array, so the private constructor
     * only has to cast slots.
     */
    public ProductDetailsFragmentLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ProductDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 sizes the observer array for one local field. onFieldChange handles only local field
        // 0, which it treats as progressBarContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.weldevik.harvestmarket.ui.QuantityButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            );
        // The header has no public field, so its binding is held privately. It is registered as a
        // contained binding so that its rebind requests route through this binding.
        this.mboundView0 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productDetailsDialogMain.setTag(null);
        setContainedBinding(this.progressBarContainer);
        // Stores this binding on the root view, so a later bind on the same root finds it instead
        // of creating another.
        setRootTag(root);
        // The mDirtyFlags initializer sets every bit. invalidateAll narrows this to 0x4 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone. This still works because executeBindings' mask 0x6
     * includes 0x4, so loaderOn is pushed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock, then each included binding, and stops at the
     * first one with work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 2 is loaderOn, the same id used in notifyPropertyChanged. Any other id returns false,
     * showing the variable is not part of this layout. A non-Boolean value for id 2 fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x2 is set and listeners are notified, so anything reacting
     * to the notification or the rebind reads the new value.
     */
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Keeps both included bindings on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any other local field returns false, so it triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. In that case bit 0x1 is marked and true is
     * returned so a rebind follows. Property-specific ids are ignored.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. A setter that runs during the pass therefore
     * sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;

        // 0x6 is 0x2 | 0x4. After setLoaderOn, 0x2 & 0x6 = 0x2, so the value is pushed; after
        // invalidateAll, 0x4 also pushes it. A lone 0x1 from onChangeProgressBarContainer gives 0,
        // so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Runs the children's pending bindings right after loaderOn is handed down, so the
        // progress view shows it within this same pass.
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
