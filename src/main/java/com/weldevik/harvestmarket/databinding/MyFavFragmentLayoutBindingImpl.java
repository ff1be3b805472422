/*
 * Binds the favourites screen layout. Its fourteen views are mapped into fixed slots, six included
 * sub-layouts are wired in as child bindings, and a single loader flag is forwarded down to the
 * progress include. Setters and child change callbacks set bits in a shared dirty-flag word while
 * holding a lock. executeBindings takes and clears that word, pushes the loader value when its bit
 * or the invalidate bit is set, and then runs pending bindings on every include. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to the same six includes, so the children
 * stay in step with this parent.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MyFavFragmentLayoutBindingImpl extends MyFavFragmentLayoutBinding  {

    /**
     * Records which sub-layouts are included in which parent slot. It is sized 14 to match the
     * total number of binding slots passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of plain, non-included views to slots 10 to 13, so mapBindings can find them by
     * id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1 (the FrameLayout held as mboundView1) hosts the progress include, which lands in
        // slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {9},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Slot 2 (myFavView) hosts four includes, placed in slots 5 to 8 in the listed order. The
        // name, slot and layout arrays must stay index-aligned, or an include is inflated into the
        // wrong slot.
        sIncludes.setIncludes(2, 
            new String[] {"global_tab_layout", "expandable_list_view_layout", "global_basic_error_layout_my_fav", "favorite_error_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {com.weldevik.harvestmarket.R.layout.global_tab_layout,
                com.weldevik.harvestmarket.R.layout.expandable_list_view_layout,
                com.weldevik.harvestmarket.R.layout.global_basic_error_layout_my_fav,
                com.weldevik.harvestmarket.R.layout.favorite_error_layout});
        // Slot 3 (myFavHeaderLayout) hosts the header include, which lands in slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.dialog_fragment_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.my_fav_space, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.my_fav_fragment_title, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.rl_search_main_box, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.sv_fav__search_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout (slot 0) and the FrameLayout in slot 1 are not passed to the
     * superclass constructor, so they are held here as private fields.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root view and fills a 14-element array using sIncludes and
     * sViewsWithIds. The private constructor then reads fixed indexes from that array.
     */
    public MyFavFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyFavFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, one per include, matching the six
        // onFieldChange cases. Each index cast here must agree with the slot numbers in the static
        // block, or a ClassCastException or a wrong view results.
        super(bindingComponent, root, 6
            , (com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) bindings[4]
            , (com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding) bindings[6]
            , (com.weldevik.harvestmarket.databinding.FavoriteErrorLayoutBinding) bindings[8]
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutMyFavBinding) bindings[7]
            , (com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            );
        // Registering each include as a contained binding lets its changes reach onFieldChange and
        // lets this binding drive its execution.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.expandableListViewLayoutInclude);
        setContainedBinding(this.favoriteErrorLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutMyFavInc);
        setContainedBinding(this.globalTabLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myFavHeaderLayout.setTag(null);
        this.myFavView.setTag(null);
        setContainedBinding(this.progressBarContainer);
        // Tags the root with this binding so later bind calls on the same view find it.
        // invalidateAll then schedules the first full bind and replaces the all-ones starting
        // flags with 0x80.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to only the invalidate bit (0x80) rather than OR-ing into them. It then
        // invalidates every include, so the next pass rebinds the whole tree.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        expandableListViewLayoutInclude.invalidateAll();
        globalBasicErrorLayoutMyFavInc.invalidateAll();
        favoriteErrorLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's own dirty bits is set or any of the six
        // includes still has pending bindings. The lock covers only the read of the own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutMyFavInc.hasPendingBindings()) {
            return true;
        }
        if (favoriteErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted, and it is routed to setLoaderOn. Any other id leaves
        // state untouched and returns false. A non-Boolean value for id 2 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The value is written before the dirty bit is raised, so executeBindings, which reads the
        // flags first, picks up the new value. notifyPropertyChanged(2) informs observers before a
        // rebind is requested.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutMyFavInc.setLifecycleOwner(lifecycleOwner);
        favoriteErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which include raised the change. Each case sets the dirty bit
        // listed for that include in the flag mapping, bits 0 to 5.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFavoriteErrorLayoutInclude((com.weldevik.harvestmarket.databinding.FavoriteErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 5 :
                return onChangeGlobalBasicErrorLayoutMyFavInc((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutMyFavBinding) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the five below it, only fieldId 0, the whole-object change, sets the
     * include's bit and returns true. Any other field id returns false and marks nothing.
     */
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.harvestmarket.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteErrorLayoutInclude(com.weldevik.harvestmarket.databinding.FavoriteErrorLayoutBinding FavoriteErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutMyFavInc(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutMyFavBinding GlobalBasicErrorLayoutMyFavInc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them in one locked step. Changes that arrive during this
        // pass therefore set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xc0 is loaderOn (0x40) plus invalidateAll (0x80). Example: after setLoaderOn(true) the
        // snapshot is 0x40, and 0x40 & 0xc0 = 0x40, so the value is pushed. A change only in the
        // progress include gives 0x2, and 0x2 & 0xc0 = 0, so nothing is pushed.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Each include then runs its own pending bindings, whether or not any of this binding's
        // bits were set.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutMyFavInc);
        executeBindingsOn(favoriteErrorLayoutInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): favoriteErrorLayoutInclude
        flag 4 (0x10L): expandableListViewLayoutInclude
        flag 5 (0x20L): globalBasicErrorLayoutMyFavInc
        flag 6 (0x40L): loaderOn
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
