/*
 * Binds the forgot-password layout: a scroll root containing a frame with an included progress
 * layout, an email input, a send-email button container and a back link. The constructor builds
 * two fixed click callbacks with source ids 1 and 2. Both are attached on a full rebind and route
 * through _internalCallbackOnClick to whatever listener setOnClick last stored. The loader and
 * progress-text setters flag bits in mDirtyFlags, and executeBindings forwards those values to the
 * progress include before flushing it.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the progress include sits in the frame at slot 1 and is stored at slot 4,
        // and the views found by id occupy slots 5 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_forgot_container, 5);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tl_input_email_layout, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ted_email_box, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_btn_send_email, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView1;
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The progress include is held only here and is not passed to the parent constructor, so its
     * values reach it solely through executeBindings.
     */
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.llBtnSendEmail.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 4 holds the include's binding object, not a view; registering it as contained
        // routes its rebind requests through this binding.
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.tvLinkBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        // Called after the callbacks exist, so the first binding pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unlisted ids return false, so the caller knows this layout has no such variable.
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

    public void setLoaderOn(java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setProgressText(java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No mask in executeBindings tests 0x4; clicks read mOnClick when they happen, so a
            // new listener takes effect without reattaching anything.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        java.lang.String progressText = mProgressText;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only a full rebind attaches the two fixed callbacks; later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.llBtnSendEmail.setOnClickListener(mCallback45);
            this.tvLinkBack.setOnClickListener(mCallback46);
        }
        // The mask 0x9 is loaderOn (0x1) plus full rebind (0x8), and 0xa is progressText (0x2)
        // plus 0x8. For example, setProgressText("Sending") leaves only 0x2, so just the second
        // block runs and the loader value is not pushed again.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setProgressText(progressText);
        }
        // Flushes the include after both of its inputs were set, so it renders them in this same
        // pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time, so the latest setOnClick applies; a null listener
        // turns the click into a no-op.
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;
        switch(sourceId) {
            // Both source ids forward the clicked view to the same listener, so the listener must
            // use that view to tell the send button from the back link.
            case 1: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loaderOn
        0x2L: progressText
        0x4L: onClick
        0x8L: full rebind (invalidateAll)
    */
}
