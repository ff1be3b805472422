/*
 * Concrete binding for the flyer details layout. It maps the inflated view tree into a 25-slot
 * array, hands the slots to the abstract parent's fields, and registers three included layouts as
 * child bindings. A dirty-flag word, guarded by synchronized(this), is set by invalidateAll and by
 * changes reported from two of the includes; executeBindings clears it and pushes the pass down to
 * each child. The two bindable variables are stored but drive no view updates here, so a rebind
 * only does work inside the included layouts.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FlyerDetailsFragmentLayoutBindingImpl extends FlyerDetailsFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots are laid out as follows: slot 0 is the root, slot 1 the list container,
        // slots 2 to 4 the included layouts, and slots 5 to 24 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root at slot 0 contains one include, and its binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        // The list container at slot 1 holds two includes: the vertical list goes to slot 2 and
        // the progress layout to slot 3, matching the casts passed to the parent constructor.
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_vertical_layout", "global_progress_circular"},
            new int[] {2, 3},
            new int[] {com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout,
                com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Maps each view id to its slot, for the views that are located by id during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_main, 5);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_close, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_content_layout, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_title, 8);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_title2, 9);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_image, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_old_price_label, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_price_label, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_description, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.product_details_rule_text, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_sub_title, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_additional_prod_desc, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_quantity_button, 17);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_add_button, 18);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.coupon_details_dialog_clip_button_text, 19);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.coupon_details_dialog_clip_icon, 20);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_fav_button, 21);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.flyer_details_dialog_share_button, 22);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.core_progress_circular, 23);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_flyer_details_fragment_list_text, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the header include at the root. It is not exposed through the parent class, so
     * only this class invalidates, rebinds and passes the lifecycle owner to it.
     */
    @Nullable
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView01;

    public FlyerDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array by tag, include and id, so the casts in
        // the private constructor depend on the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FlyerDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: field 0 for the list include and field 1
        // for the progress include, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.weldevik.harvestmarket.ui.QuantityButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            );
        // The container was located through its binding tag, and clearing that tag after mapping
        // leaves the view's tag free for other use.
        this.flyerChildListContainer.setTag(null);
        // Marks the include as contained, so its rebinds are scheduled through this binding rather
        // than on their own.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Tags the root with this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the two include-change bits 0x1 and 0x2. Because it is
                // assigned rather than or-ed in, any bits already pending are replaced.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated after the local flag is set and before requestRebind, so
        // the scheduled pass finds all of them dirty.
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes has work queued. The lock
        // covers only the read of the local flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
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
        // These are the variable ids for progress text and the loader flag. Any other id leaves
        // all state untouched and returns false, which tells the caller the variable does not
        // belong to this layout.
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the value for getProgressText. No dirty bit is set, and executeBindings reads
     * neither variable.
     */
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every include, so any observable data they bind follows the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which observed include fired; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1, and returning true lets the runtime
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
        // Same rule for the progress include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first and under the lock, so a change that arrives during the
            // pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // No view of this layout binds values directly, so the pass only runs pending bindings in
        // each include, in this fixed order.
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
