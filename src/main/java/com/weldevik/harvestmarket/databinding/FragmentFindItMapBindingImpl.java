/*
 * Binds the find-it map layout, whose root frame holds two includes (an error layout and a
 * progress layout) plus a web view. mapBindings fills a four-slot array from the static tables.
 * The constructor passes the slots to the parent and registers both includes, and the setters mark
 * bits in mDirtyFlags. executeBindings consumes those bits, forwards the loader flag to the
 * progress include, then flushes both includes so one pass updates the whole tree.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

public class FragmentFindItMapBindingImpl extends FragmentFindItMapBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off the root at index 0 and land in slots 1 and 2; the web view is
        // found by id at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_circular"},
            new int[] {1, 2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_basic_error_layout, com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.wv_web_view, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentFindItMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFindItMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the error include and 1 the progress include,
        // as routed in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it can replace any partial bits because the 0x14
                // mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        errorContainer.invalidateAll();
        // Each include is invalidated so its own views refresh in the same pass.
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having work pending keeps this binding pending, because executeBindings
        // flushes both.
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable ids 2 and 7; any other id returns false.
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

    public void setLoaderOn(java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Together with 0x10, this bit forms the 0x14 mask read in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setProgressText(java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets both includes observe lifecycle-aware sources under the same
        // owner as this binding.
        errorContainer.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the count of 2 fixed by the constructor; any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorContainer((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x2 for the progress include; other field ids report no change.
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so setters that run during this pass queue a
            // new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // For example, after invalidateAll the flags are 0x10, and 0x10 & 0x14 is non-zero, so the
        // include gets the current loaderOn even if it is null. After only an include change (0x1
        // or 0x2) the push is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // The progress include is flushed after its loaderOn input was set above, so it shows the
        // new value.
        executeBindingsOn(errorContainer);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: errorContainer
        0x2L: globalProgressDialogInclude
        0x4L: loaderOn
        0x10L: full rebind (invalidateAll)
    */
}
