/*
 * Binds an events detail layout whose only observed child is an included circular progress layout,
 * and forwards a loader flag into it. The static tables tell mapBindings where the include and the
 * views found by id sit in an eight-slot array. The constructor passes those slots to the parent
 * class, and the setters record each change as a bit in mDirtyFlags. executeBindings takes those
 * bits under the object lock, pushes only the affected values, then flushes the include's own
 * pending bindings, so parent and child update in one pass.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

public class FragmentEventsDetailBindingImpl extends FragmentEventsDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover indices 0 to 7; the include hangs off the view at index 1 and is
        // stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // These views are found by resource id rather than by binding tag; each value is the array
        // slot the constructor reads back, so slot 3 becomes the image view and slot 7 the web
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.iv_event_detail_image, 3);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_event_title, 4);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_event_Venue, 5);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_event_day_time, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.web_view_layout_view, 7);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentEventsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.webkit.WebView) bindings[7]
            );
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag frees the view tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: partial bits are dropped safely because 0x8 is
                // part of the mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so its views refresh even when none of this binding's
        // values changed.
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
        // Work pending in the include counts as pending here, because executeBindings is what
        // flushes it.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setLoaderOn passes to notifyPropertyChanged; any unlisted id returns
        // false to show the variable was not accepted.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole include changed; only that case sets bit 0x1 and returns true, so
     * the base class treats the change as relevant.
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // The mask 0xa is 0x2 (loaderOn) plus 0x8 (full rebind). After setLoaderOn(true) the flags
        // are 0x2, and 0x2 & 0xa is non-zero, so the include receives true; flags of only 0x1 skip
        // this push.
        if ((dirtyFlags & 0xaL) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs after the include's input was updated above, so it renders the new value.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: globalProgressDialogInclude
        0x2L: loaderOn
        0x8L: full rebind (invalidateAll)
    */
}
