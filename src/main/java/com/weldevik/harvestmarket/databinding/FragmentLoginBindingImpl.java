/*
 * Binds the login screen layout to three variables: a progress text, a loader flag and a single
 * click listener. Clicks from four views all go through that one listener. The constructor fills a
 * 15-slot view array, passes it to the parent, wraps the included progress layout as a nested
 * binding, creates four numbered click callbacks and marks everything dirty. Setters store a
 * value, set one dirty bit under the instance lock and request a rebind. executeBindings later
 * takes and clears the bits and forwards the affected values to the nested progress binding, whose
 * pending work and lifecycle owner are kept in step with this one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * Implements the callback listener interface so each numbered callback object calls back into
 * _internalCallbackOnClick with its own id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 to 5 are tagged bound views, 6 is the included progress layout, and 7
        // to 14 are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The progress layout sits inside the view in slot 1 (the FrameLayout), and its binding
        // lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {6},
            new int[] {R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_logo, 7);
        sViewsWithIds.put(R.id.ll_login_container, 8);
        sViewsWithIds.put(R.id.tl_input_email_layout, 9);
        sViewsWithIds.put(R.id.ted_email_box, 10);
        sViewsWithIds.put(R.id.tl_input_password_layout, 11);
        sViewsWithIds.put(R.id.ted_password_box, 12);
        sViewsWithIds.put(R.id.tv_btn_login, 13);
        sViewsWithIds.put(R.id.tv_btn_register, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, and the private constructor casts the array into
        // typed fields, so the slot numbers in those casts must match the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; nothing is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Once the array is filled, the mapping tags are no longer needed and are cleared from
        // each bound view.
        this.llBtnLoginLayout.setTag(null);
        this.llBtnRegisterLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.tvLinkForgotPassword.setTag(null);
        this.tvLinkGuestLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 4 name the source in _internalCallbackOnClick: 1 the login layout, 2 the
        // register layout, 3 the forgot-password link, 4 the guest-login link, as wired in
        // executeBindings.
        mCallback10 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x8 alone stands for everything, since each check in
                // executeBindings includes it (0x8, 0xa, 0x9).
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the nested binding is asked only when this one is
            // clean.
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
        // An unknown id returns false and changes nothing, and a value of the wrong type for a
        // known id fails at its cast.
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // Bit 0x1 marks the progress text, and the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 is never tested alone in executeBindings, because the callbacks read
            // mOnClick at click time, so a new listener applies on the next click without rewiring
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included progress binding uses the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only the full pass (0x8) attaches the callbacks; the callback objects never change, so
        // doing it once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llBtnLoginLayout.setOnClickListener(mCallback9);
            this.llBtnRegisterLayout.setOnClickListener(mCallback10);
            this.tvLinkForgotPassword.setOnClickListener(mCallback11);
            this.tvLinkGuestLogin.setOnClickListener(mCallback12);
        }
        // 0xa is 0x8 or 0x2. Example: after only setLoaderOn, dirtyFlags is 0x2, 0x2 & 0xa is
        // nonzero so the flag is pushed, while 0x2 & 0x9 is zero so the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView11.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView11.setProgressText(progressText);
        }
        // Runs the nested binding's pending work in this same pass, so its views reflect the
        // values just pushed.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickAndroidViewViewOnClickListenerNull = false;



        // Every id forwards the clicked view to the same listener, so the receiver tells the four
        // sources apart by that view, and a null listener makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // The listener was read into a local at entry, so a concurrent setOnClick cannot
                // null it between this check and the call.
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
                if (onClickAndroidViewViewOnClickListenerNull) {



                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressText
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
