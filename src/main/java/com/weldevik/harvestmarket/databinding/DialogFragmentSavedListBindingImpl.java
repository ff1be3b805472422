/*
 * Connects the saved-list dialog's views to its loaderOn and onClick variables and to four
 * included layout bindings. Each setter stores a value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, pushes only the affected values into
 * views, and then runs each included binding's own pass. The save-all and save-selected buttons
 * get fixed callbacks that route through _internalCallbackOnClick to whatever onClick holds at
 * click time. Bit 0x10 means a full refresh and is part of every mask that is tested, so
 * invalidateAll reapplies everything.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class DialogFragmentSavedListBindingImpl extends DialogFragmentSavedListBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the bindings array size. The notification header goes to slot 8
        // inside slot 0, the error and progress layouts go to slots 6 and 7 inside slot 1, and the
        // dialog header goes to slot 5 inside slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {8},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_shopping_list_error", "global_progress_circular"},
            new int[] {6, 7},
            new int[] {R.layout.layout_shopping_list_error,
                R.layout.global_progress_circular});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {5},
            new int[] {R.layout.dialog_fragment_header_layout});
        // These views are found by resource id instead: the list goes to slot 9 and the footer to
        // slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_saved_list, 9);
        sViewsWithIds.put(R.id.copy_list_dialog_footer, 10);
    }
    // views
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * mCallback49 carries source id 2 and mCallback48 carries id 1; both are created once in the
     * constructor and reused on every full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public DialogFragmentSavedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-element array using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSavedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two cases in onFieldChange.
        // Slots map as 10 footer, 0 main frame, 3 and 4 the two save buttons, 6 error, 5 header
        // and 9 list.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding) bindings[6]
            , (com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The tags used to locate these views are cleared once each view has been read from the
        // array.
        this.copyListDialogMain.setTag(null);
        this.copyListDialogSaveAll.setTag(null);
        this.copyListDialogSaveSelected.setTag(null);
        // Marks the included binding as owned by this one, so its rebinds are driven from here.
        setContainedBinding(this.errorSavedList);
        setContainedBinding(this.headerSavedList);
        this.mboundView0 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback49 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, because the first full-refresh pass attaches them
        // to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced. Nothing is lost, because
                // 0x10 is inside every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // Each included binding is invalidated too, so a full refresh reaches their views.
        headerSavedList.invalidateAll();
        errorSavedList.invalidateAll();
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first pending source: first this binding's own flags, read under
            // the lock, then each included binding in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSavedList.hasPendingBindings()) {
            return true;
        }
        if (errorSavedList.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setLoaderOn and id 5 to setOnClick, the same ids those setters report
        // through notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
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

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Example: with flags at 0 this sets 0x4. The next executeBindings finds 0x4 & 0x14
        // nonzero and forwards loaderOn to the progress binding, while 0x4 & 0x10 and 0x4 & 0x18
        // are zero, so the listeners are untouched.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x8 is inside the 0x18 mask, so the next pass hands the new listener to the error
        // layout. The buttons need no rebind, because their callbacks read mOnClick when clicked.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each included binding so that any observable values they hold follow the
        // same lifecycle.
        headerSavedList.setLifecycleOwner(lifecycleOwner);
        errorSavedList.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error binding and 1 is the header binding; any other id is ignored
        // and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorSavedList((com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeHeaderSavedList((com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorSavedList(com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding ErrorSavedList, int fieldId) {
        // Only field id 0 of the included binding marks it dirty, with bit 0x1; the method then
        // returns true to report the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderSavedList(com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding HeaderSavedList, int fieldId) {
        // Same rule as for the error binding, but it records bit 0x2.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a value written just after the
        // snapshot may be applied now and again on the next pass.
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Only a full refresh reattaches the button callbacks, since those objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.copyListDialogSaveAll.setOnClickListener(mCallback48);
            this.copyListDialogSaveSelected.setOnClickListener(mCallback49);
        }
        // Example: a full refresh (0x10) and a new onClick (0x8) both hit the 0x18 mask, and
        // either passes onClick, which may be null, to the error layout.
        if ((dirtyFlags & 0x18L) != 0) {

            this.errorSavedList.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView11.setLoaderOn(loaderOn);
        }
        // The included bindings run their own pending work here, after this binding has pushed its
        // values into them.
        executeBindingsOn(headerSavedList);
        executeBindingsOn(errorSavedList);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the "save all" (1) and "save selected" (2) buttons forward their clicks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;



        // When onClick is null the click is dropped silently; otherwise the clicked button view is
        // passed on.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorSavedList
        flag 1 (0x2L): headerSavedList
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
