/*
 * Binds the profile screen's layout. It maps 36 view slots from the root view and includes a
 * circular progress layout whose binding is held in mboundView01. The only variable is loaderOn,
 * which is passed down to that included binding. A 64-bit dirty mask, guarded by this object's
 * lock, records what changed: setters and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the mask, then pushes loaderOn to the child and runs the
 * child's own bindings.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Takes the view fields and the loaderOn field from FragmentProfileBinding, and adds the slot
 * layout, the dirty mask and the rebind logic.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Tells mapBindings that slot 0 contains an include, so it creates a child binding for it
     * instead of treating that view as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 36 slots, which is the length of the bindings array that mapBindings fills: 0
        // for the root, 1 for the include, and 2 to 35 for the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // Slot 0 contains one include, global_progress_circular, and its binding goes into slot 1.
        // The three arrays are parallel, so their lengths must stay equal.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {1},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Maps each view's resource id to its slot in the bindings array. The indices 2 to 35 must
        // match the casts in the private constructor, or a cast will fail or a field will get the
        // wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_container, 2);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_first_name_layout, 3);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_first_name, 4);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_last_name_layout, 5);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_last_name, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_phone_layout, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_phone, 8);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_email_layout, 9);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_email, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_password_layout, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_password, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_zip_code_layout, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_zip_code, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_gender_layout, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_gender, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_date_layout, 17);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_date_text, 18);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_address_layout, 19);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_address, 20);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_city_layout, 21);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_city, 22);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_state_layout, 23);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_state, 24);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_language_layout, 25);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_language_name, 26);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_store_layout, 27);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_store_name, 28);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_pwd_validation_info, 29);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_button_footer, 30);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_update_cancel_container, 31);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_button_cancel, 32);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_button_update, 33);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.btn_delete_account, 34);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.profile_compose_view, 35);
    }
    // included progress indicator layout
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;

    /**
     * Scans the root view tree once through mapBindings to build the 36-element array, then hands
     * it to the private constructor, which picks each view out by its index.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this binding watches no observable fields;
        // this is why onFieldChange never has anything to handle. Each argument below is cast from
        // its slot, in the order the superclass constructor declares its parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.compose.ui.platform.ComposeView) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // Slot 1 holds the binding that mapBindings built for the included progress layout, not a
        // View.
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1];
        // Registers the included binding as a child, so it follows this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.mboundView01);
        // Clears the tag on the root container (slot 0), which mapBindings used to find it.
        this.rlMainContainer.setTag(null);
        setRootTag(root);
        // Sets the mask to the full-rebind bit, so the first executeBindings pushes the current
        // loaderOn, null if not yet set, to the progress layout.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2, the full-rebind bit, rather than ORing it in. 0x2 alone
     * still matches the 0x3 test in executeBindings, so every binding runs again. The included
     * binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied changes, or while the included progress binding has
     * any of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only id 2 (loaderOn) is accepted, and the value must be
     * a Boolean or null, or the cast throws. Any other id is left alone and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: loaderOn
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, notifies observers of property 2
     * and schedules a rebind. The view updates only when executeBindings runs.
     */
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so that both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false because, with a local field count of 0, there are no observed fields that
     * could report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the mask and zeroes it under the lock. A setter that runs after the copy sets its bit
     * in the fresh mask, so its change is picked up on the next pass rather than lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x3 covers loaderOn (0x1) and full rebind (0x2). For example, setLoaderOn(true) leaves
        // the mask at 0x1, and 0x1 & 0x3 = 0x1, so true is pushed; after invalidateAll the mask is
        // 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView01.setLoaderOn(loaderOn);
        }
        // Runs the child's pending bindings now, in the same pass, so the progress layout reflects
        // the new loaderOn at once.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOn
        flag 1 (0x2L): null
    flag mapping end*/
}
