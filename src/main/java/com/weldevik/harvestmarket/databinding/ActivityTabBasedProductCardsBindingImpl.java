/*
 * Implements the tab-based product cards binding: it maps the root frame, an inner linear layout
 * and three included bindings into five slots, and observes those three children through local
 * fields. Only the loader flag is tracked with a dirty bit. executeBindings takes and clears the
 * bits and forwards the flag to the progress include when bit 0x8 or the invalidate-all bit 0x40
 * is set, then runs each child's bindings. The title and click listener setters only store their
 * values.
 */
package com.weldevik.harvestmarket.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ActivityTabBasedProductCardsBindingImpl extends ActivityTabBasedProductCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, hosting the progress (slot 3) and error (slot 4) includes;
        // slot 1 is the inner layout, hosting the card list include (slot 2).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular", "global_basic_error_layout"},
            new int[] {3, 4},
            new int[] {R.layout.global_progress_circular,
                R.layout.global_basic_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_tab_card_list"},
            new int[] {2},
            new int[] {R.layout.fragment_tab_card_list});
        // No plain views are looked up by id, so this table is null and mapBindings uses only the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityTabBasedProductCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityTabBasedProductCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[3]
            , (com.weldevik.harvestmarket.databinding.FragmentTabCardListBinding) bindings[2]
            );
        setContainedBinding(this.errorContainer);
        // The two host views are kept in private fields, and their tags are cleared once
        // mapBindings has used them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.viewTabCardList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and is part of the 0x48 mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        viewTabCardList.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first child that reports pending work.
        if (viewTabCardList.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2, 9 and 5 are the loader, the title and the click listener. A known id returns true
        // even for the two setters that schedule no rebind.
        boolean variableSet = true;
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.String) variable);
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
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Bit 0x8 marks the loader; observers of property 2 are notified and a rebind is
        // scheduled.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the value, with no dirty bit, no notification and no rebind, and
        // executeBindings never reads it, so no view is updated from here; getTitle returns it.
        this.mTitle = Title;
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Also only stored: getOnClick returns it, but executeBindings passes it to no child.
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            viewTabCardList.setLifecycleOwner(lifecycleOwner);
            progressBarContainer.setLifecycleOwner(lifecycleOwner);
            errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the progress include, 1 the card list and 2 the error include. Only
        // fieldId 0 sets a bit (0x1, 0x2 or 0x4) and returns true. These bits are outside the 0x48
        // mask, so they make hasPendingBindings true without forwarding a value.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 1 :
                return onChangeViewTabCardList((com.weldevik.harvestmarket.databinding.FragmentTabCardListBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewTabCardList(com.weldevik.harvestmarket.databinding.FragmentTabCardListBinding ViewTabCardList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves a bit set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: setLoaderOn(false) leaves 0x8; 0x8 & 0x48 is nonzero, so false reaches the
        // progress include. A null flag is forwarded unchanged.
        if ((dirtyFlags & 0x48L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The children run afterwards, so the progress include sees the new flag in the same pass.
        executeBindingsOn(viewTabCardList);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
