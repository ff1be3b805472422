/*
 * Binds the login screen layout, whose only include is a progress indicator in slot 2, and passes
 * this binding's loaderOn and progressText down to it. Each setter ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the mask, forwards only
 * the values whose bit or the invalidate-all bit 0x4 is set, then runs the include's bindings. The
 * ContentLoadingProgressBar in slot 3 and the fragment container in slot 4 are only located
 * through sViewsWithIds and handed to the base class; this class never writes to them.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The LinearLayoutCompat in slot 1 hosts the progress layout, whose binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_on_boarding, 3);
        sViewsWithIds.put(R.id.login_fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * The include has no public field, so this private handle is how values reach it.
     */
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the include is not observed for changes; onFieldChange
        // therefore has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2];
        // Registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone makes the next pass forward both variables, since 0x4 appears
                // in both the 0x5 and 0x6 tests.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 takes a Boolean and id 7 a String; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        // Stored before bit 0x2 is set, so the pass that sees the bit also reads this value.
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no local fields were reserved, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the mask is cleared; a later set marks its bit again for the
        // next pass.
        java.lang.Boolean loaderOn = mLoaderOn;
        java.lang.String progressText = mProgressText;
        // 0x5 is the loaderOn bit 0x1 plus 0x4. For example, setProgressText alone leaves a mask
        // of 0x2, which skips this block and only runs the one below.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        // 0x6 is the progressText bit 0x2 plus 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setProgressText(progressText);
        }
        // Runs the include's own pending bindings, so the values forwarded above take effect in
        // this pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOn
        flag 1 (0x2L): progressText
        flag 2 (0x4L): null
    flag mapping end*/
}
