/*
 * Connects the registration layout's views to three variables. loaderOn and progressText are
 * forwarded to the included progress-circle binding, and onClick is set on the next button, the
 * birthday box, the back link and the terms link. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits under the
 * lock and pushes only the values whose bits are set. The constructor ends with invalidateAll, so
 * the first pass pushes all three values, even ones still null.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * Two-step registration form. The loader variables go to the included progress layout, and the one
 * click listener serves the next button, the back and terms links and the birthday box.
 */
public class FragmentRegisterUserBindingImpl extends FragmentRegisterUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 26 slots. The included progress layout fills slot 6 and sits
        // inside the FrameLayout at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {6},
            new int[] {R.layout.global_progress_circular});
        // Maps each view that has an id but no bound expression to its slot, 7 to 25; mapBindings
        // stores each view it finds in that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_register_container, 7);
        sViewsWithIds.put(R.id.tl_input_email_layout, 8);
        sViewsWithIds.put(R.id.ted_email_box, 9);
        sViewsWithIds.put(R.id.tl_input_password_layout, 10);
        sViewsWithIds.put(R.id.ted_password_box, 11);
        sViewsWithIds.put(R.id.tl_input_confirm_password_layout, 12);
        sViewsWithIds.put(R.id.ted_confirm_password_box, 13);
        sViewsWithIds.put(R.id.tv_pwd_validation_info, 14);
        sViewsWithIds.put(R.id.ll_extended_register_container, 15);
        sViewsWithIds.put(R.id.tl_input_first_name_layout, 16);
        sViewsWithIds.put(R.id.ted_first_name_box, 17);
        sViewsWithIds.put(R.id.tl_input_last_name_layout, 18);
        sViewsWithIds.put(R.id.ted_last_name_box, 19);
        sViewsWithIds.put(R.id.tl_input_phone_layout, 20);
        sViewsWithIds.put(R.id.ted_phone_box, 21);
        sViewsWithIds.put(R.id.tl_input_zip_layout, 22);
        sViewsWithIds.put(R.id.ted_zip_box, 23);
        sViewsWithIds.put(R.id.tl_input_birthday_layout, 24);
        sViewsWithIds.put(R.id.tv_btn_next_register, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;

    public FragmentRegisterUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in slot order, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields, here only the included progress binding.
        // Each slot is cast to the type expected in that argument position, so slot numbers and
        // argument order must stay in step.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Views with bindings carry a layout tag that mapBindings uses to find them; the tag is
        // cleared once the view is held in a field.
        this.llBtnNextRegister.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[6];
        // Registers the include as a child binding, so invalidation, the lifecycle owner and
        // pending work reach it.
        setContainedBinding(this.mboundView11);
        this.tedBirthdayBox.setTag(null);
        this.tvLinkBack.setTag(null);
        this.tvTermsAndConditionLink.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns it instead
        // of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the start bit, and every mask in executeBindings includes it. Assigning
                // it, rather than OR-ing it in, drops earlier bits, which is harmless because the
                // next pass pushes everything anyway.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both this binding and the include are checked, since each keeps separate flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 7 and 5 select loaderOn, progressText and onClick. Any other id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass survives for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // Bit 0x4 marks progressText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x8 marks onClick, which covers all four clickable views at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both observe under one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progress binding, the only field counted in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView11((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView11(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding MboundView11, int fieldId) {
        // Field id 0 sets bit 0x1, which no mask in executeBindings tests. The pass it causes
        // therefore only runs the include's own bindings.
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
        // Copying and zeroing happen in one locked step, so a setter that runs during the pass
        // marks fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        java.lang.String progressText = mProgressText;
        android.view.View.OnClickListener onClick = mOnClick;
        // Each mask is one value's bit plus 0x10. For example, after only setProgressText,
        // dirtyFlags is 0x4: 0x4 & 0x12 is 0 and 0x4 & 0x14 is 0x4, so only the progress text is
        // pushed.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setProgressText(progressText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // All four views share one listener, which has to tell them apart by the View it is
            // passed.
            this.llBtnNextRegister.setOnClickListener(onClick);
            this.tedBirthdayBox.setOnClickListener(onClick);
            this.tvLinkBack.setOnClickListener(onClick);
            this.tvTermsAndConditionLink.setOnClickListener(onClick);
        }
        // Runs after the include has received its values above, so they take effect in this same
        // pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView11
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): progressText
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
