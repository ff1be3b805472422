/*
 * Wires the save-list dialog. It fills an 11-slot array in which the root includes the progress
 * and notify-header layouts and the main container includes the header and list layouts, and it
 * looks up five views by id. Its one variable, loaderOn, sets bit 0x4 and goes to the progress
 * binding when that bit or the full-rebind bit 0x8 is set. The header and list bindings are
 * observed as local fields 0 and 1 and set bits 0x1 and 0x2 when they change. Each pass runs all
 * four child bindings whatever bits are set.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

public class DialogFragmentSaveListBindingImpl extends DialogFragmentSaveListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to slots 0 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The FrameLayout root in slot 0 includes the progress indicator (slot 4) and the notify
        // header (slot 5).
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular", "notify_header_layout"},
            new int[] {4, 5},
            new int[] {R.layout.global_progress_circular, R.layout.notify_header_layout});
        // The main LinearLayout in slot 1 includes the dialog header (slot 2) and the list (slot
        // 3).
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "list_view_layout"},
            new int[] {2, 3},
            new int[] {R.layout.dialog_fragment_header_layout,
                R.layout.list_view_layout});
        // Input, button and separator views take slots 6 to 10 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_list_to_create_layout, 6);
        sViewsWithIds.put(R.id.save_list_to_create_box, 7);
        sViewsWithIds.put(R.id.save_list_to_create_button, 8);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 9);
        sViewsWithIds.put(R.id.save_list_to_separator, 10);
    }
    // dirty bits: 0x1 header, 0x2 list, 0x4 loaderOn, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding progressCircular;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding notifyHeader;

    public DialogFragmentSaveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array from the two tables before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSaveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the header binding and 1 is the list binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (com.weldevik.harvestmarket.databinding.ListViewLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Links each included binding to this one as its container so that they rebind together.
        this.setContainedBinding(this.headerSaveListDialog);
        this.setContainedBinding(this.listSaveListDialog);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.progressCircular = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[4];
        this.setContainedBinding(this.progressCircular);
        this.notifyHeader = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[5];
        this.setContainedBinding(this.notifyHeader);
        // saveListToDialogMain is slot 1, the parent of the header and list includes.
        this.saveListToDialogMain.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass push loaderOn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 covers the only step that executeBindings gates.
                mDirtyFlags = 0x8L;
        }
        headerSaveListDialog.invalidateAll();
        listSaveListDialog.invalidateAll();
        progressCircular.invalidateAll();
        notifyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or any of the four children has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSaveListDialog.hasPendingBindings()) {
            return true;
        }
        if (listSaveListDialog.hasPendingBindings()) {
            return true;
        }
        if (progressCircular.hasPendingBindings()) {
            return true;
        }
        if (notifyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, loaderOn, belongs to this layout; other ids return false.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setLoaderOn(false) ORs in 0x4. The next pass sees 0x4 & 0xc as non-zero and
     * hands false to the progress indicator.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all four included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        headerSaveListDialog.setLifecycleOwner(lifecycleOwner);
        listSaveListDialog.setLifecycleOwner(lifecycleOwner);
        progressCircular.setLifecycleOwner(lifecycleOwner);
        notifyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header and field 1 is the list; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderSaveListDialog((com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListSaveListDialog((com.weldevik.harvestmarket.databinding.ListViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderSaveListDialog(com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding HeaderSaveListDialog, int fieldId) {
        // Only fieldId 0 marks the header dirty (0x1) and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListSaveListDialog(com.weldevik.harvestmarket.databinding.ListViewLayoutBinding ListSaveListDialog, int fieldId) {
        // Only fieldId 0 marks the list dirty (0x2) and returns true.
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
        // The bits are read and cleared together, so a setter racing this pass sets bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;

        // 0xc is 0x8 | 0x4. With flags 0x1 from a header change, 0x1 & 0xc is 0, so this is
        // skipped but the children below still run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressCircular.setLoaderOn(loaderOn);
        }
        // The children run after the parent, so the progress binding already has loaderOn when its
        // own pass executes.
        executeBindingsOn(headerSaveListDialog);
        executeBindingsOn(listSaveListDialog);
        executeBindingsOn(progressCircular);
        executeBindingsOn(notifyHeader);
    }
}
