/*
 * Concrete binding for notify_header_layout, built from an array of root views rather than a
 * single root. The first root is handed to the superclass, and the one bound slot holds the header
 * FrameLayout. No variables or observed fields exist, so rebinding only clears the invalidate
 * flag.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class NotifyHeaderLayoutBindingImpl extends NotifyHeaderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With neither includes nor id lookups, mapBindings fills the single slot from the view's
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * roots holds every top-level view of the layout, and mapBindings scans all of them for the
     * one slot.
     */
    public NotifyHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private NotifyHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Instead of clearing the tag, sets it to the notify string resource, so code that reads
        // this view's tag gets that text.
        this.flNotifyHeader.setTag(flNotifyHeader.getResources().getString(R.string.notify));
        // Tags every root with this binding, not just roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the invalidate flag exists, so a bind pass just resets it to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
