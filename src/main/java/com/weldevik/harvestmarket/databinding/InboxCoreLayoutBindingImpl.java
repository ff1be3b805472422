/*
 * Binds the inbox core screen: a root RelativeLayout that holds three included layouts (a progress
 * indicator, an error layout and a vertical list layout) and passes the loaderOn and progressText
 * variables on to the progress include. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock, clears them, sends only
 * the changed values on, and then runs each include's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all three includes, so the tree refreshes,
 * reports and observes as one unit.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InboxCoreLayoutBindingImpl extends InboxCoreLayoutBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are used: the root is slot 0 and the includes are slots 1 to 3. The
        // include names, slot indices and layout resources are listed in matching order, and all
        // three sit directly under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular", "global_basic_error_layout", "recycle_view_vertical_layout"},
            new int[] {1, 2, 3},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular,
                com.weldevik.harvestmarket.R.layout.global_basic_error_layout,
                com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout});
        // No view is looked up by id, so every bound object comes from the root slot or an include
        // slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InboxCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-element array laid out as sIncludes
        // describes. The private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InboxCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, and matches ids 0 to 2 in
        // onFieldChange. The slots are read out of order: error from 2, progress from 1, list from
        // 3.
        super(bindingComponent, root, 3
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Registers each include as a child of this binding, so that child changes reach this
        // binding.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current variable values
        // into the progress include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-refresh bit. Plain assignment drops any single bits
                // because both forwarding masks (0x30 and 0x28) contain 0x20 and will run anyway.
                mDirtyFlags = 0x20L;
        }
        globalProgressDialogInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so a caller flushing this binding
        // also waits for the whole tree.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 7 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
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

    /**
     * Nothing compares the new value with the old one, so setting the same value again still
     * causes a rebind. For example, setLoaderOn(true) sets 0x8, and 0x8 & 0x28 is non-zero, so the
     * progress include receives true.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is matched only by the mask 0x30 in executeBindings, so a text change alone never
     * re-sends loaderOn.
     */
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include keeps its own lifecycle owner, so the same owner is handed to all three.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the error, list and progress includes, which is not the
        // constructor's order. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole include object. Any other field id is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running at the same time
        // adds its bit to a fresh mask instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        java.lang.String progressText = mProgressText;

        // 0x30 is the progressText bit (0x10) plus the full-refresh bit (0x20). After only
        // setProgressText, dirtyFlags is 0x10: 0x10 & 0x30 is non-zero, so the text is sent, and
        // 0x10 & 0x28 is zero, so the loader is skipped.
        if ((dirtyFlags & 0x30L) != 0) {

            globalProgressDialogInclude.setProgressText(progressText);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            globalProgressDialogInclude.setLoaderOn((java.lang.Boolean) loaderOn);
        }
        // Runs the includes' bindings now, so the values sent above reach their views in this same
        // pass.
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalProgressDialogInclude
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): progressText
        flag 5 (0x20L): null
    flag mapping end*/
}
