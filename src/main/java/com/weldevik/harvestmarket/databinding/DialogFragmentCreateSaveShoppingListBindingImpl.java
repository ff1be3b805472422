/*
 * Wires the save-list dialog from an 11-slot bindings array that holds its views and three nested
 * bindings: a header, a progress indicator and a notify header. The constructor links each nested
 * binding with setContainedBinding and ends with invalidateAll, which also invalidates the three
 * children. Setting loaderOn or onClick, directly or through setVariable, raises a dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock, forwards loaderOn
 * to the progress binding when its bit or the invalidateAll bit is set, then runs each child's
 * pending bindings. hasPendingBindings and setLifecycleOwner also reach all three children.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * Slot 0 is the root frame and 1 the dialog body. The header include sits in slot 1, the
 * progress and notify includes in the root. loaderOn is passed to the progress include; onClick is
 * only kept, since the fragment sets its listeners itself.
 */
public class DialogFragmentCreateSaveShoppingListBindingImpl extends DialogFragmentCreateSaveShoppingListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven is the slot count, the same size that mapBindings is given below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Includes nested directly in slot 0, the root, take slots 3 and 4; names, slots and
        // layout ids pair up by position.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular", "notify_header_layout"},
            new int[] {3, 4},
            new int[] {R.layout.global_progress_circular, R.layout.notify_header_layout});
        // The header include sits inside slot 1, the dialog body, and gets slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_fragment_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_list_to_create_layout, 5);
        sViewsWithIds.put(R.id.save_list_to_create_box, 6);
        sViewsWithIds.put(R.id.save_list_to_create_button, 7);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 8);
        sViewsWithIds.put(R.id.save_list_to_separator, 9);
        sViewsWithIds.put(R.id.rv_create_save_shopping_list, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView02;

    public DialogFragmentCreateSaveShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root, 1 the body, 2 to 4 the included bindings, and 5 to 10 the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCreateSaveShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Registers this binding as the child's container, so a rebind the child requests is sent
        // through this binding; the two other includes are linked the same way below.
        setContainedBinding(this.headerCreateSaveShoppingList);
        this.saveListToDialogMain.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set; because executeBindings tests 0x5, this bit
                // alone still pushes loaderOn to the progress include.
                mDirtyFlags = 0x4L;
        }
        // Each child keeps its own dirty flags, so each is invalidated along with this binding.
        headerCreateSaveShoppingList.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, in the order header, progress,
        // notify; the first child with work pending ends the check.
        if (headerCreateSaveShoppingList.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 are the same ids that each setter passes to notifyPropertyChanged.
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

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // OR keeps any bit already pending, so a change made before the last rebind ran is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any lifecycle-aware observables inside them follow
        // this binding's owner.
        headerCreateSaveShoppingList.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the rest of
            // this pass raises a new bit for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Worked cases: after setLoaderOn, 0x1 & 0x5 = 0x1, so the value is pushed; after
        // invalidateAll, 0x4 & 0x5 = 0x4, so it is pushed; after only setOnClick, 0x2 & 0x5 = 0,
        // so the progress include is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes null through when loaderOn was never set or was set to null.
            this.mboundView01.setLoaderOn(loaderOn);
        }
        // The loaderOn pushed above marks the progress binding dirty, so running the children here
        // applies it in this same pass.
        executeBindingsOn(headerCreateSaveShoppingList);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOn
        flag 1 (0x2L): onClick
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
