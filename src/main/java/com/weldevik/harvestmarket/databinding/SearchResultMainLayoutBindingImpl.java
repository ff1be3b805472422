/*
 * Binds the search-result main screen: a root FrameLayout in slot 0 containing the progress
 * include in slot 4, and a LinearLayout in slot 1 holding the autocomplete header and tab includes
 * in slots 2 and 3, plus a container and a done label found by id. Its one variable, loaderOn,
 * enters through setVariable or setLoaderOn. It is stored in a field, marks dirty bit 3 and
 * requests a rebind. executeBindings then pushes it into the progress include and executes all
 * three includes. Bits 0 to 2 record changes reported by the includes, and bit 4 records a full
 * invalidation.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class SearchResultMainLayoutBindingImpl extends SearchResultMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 contains the progress include, placed into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {4},
            new int[] {R.layout.global_progress_circular});
        // The LinearLayout in slot 1 contains two includes, placed into slots 2 and 3; the name,
        // slot and layout arrays are parallel.
        sIncludes.setIncludes(1, 
            new String[] {"autocomplete_view_header_layout", "global_tab_layout"},
            new int[] {2, 3},
            new int[] {R.layout.autocomplete_view_header_layout,
                R.layout.global_tab_layout});
        // Two plain views located by id, in slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_container, 5);
        sViewsWithIds.put(R.id.tv_search_result_done, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SearchResultMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchResultMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three locally observed fields, one per include. Their local ids are not in slot order:
        // progress is 0, tabs 1 and autocomplete 2, as onFieldChange and the flag mapping expect.
        super(bindingComponent, root, 3
            , (com.weldevik.harvestmarket.databinding.AutocompleteViewHeaderLayoutBinding) bindings[2]
            , (com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        setContainedBinding(this.autocompleteViewHeaderLayoutInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        this.llSearchResultMainContainer.setTag(null);
        // Root FrameLayout from slot 0, kept so its mapping tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // Runs last, after every include field is set, since it calls into all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; because 0x10 is part of the 0x18 test in
                // executeBindings, loaderOn is pushed again even if it did not change.
                mDirtyFlags = 0x10L;
        }
        autocompleteViewHeaderLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work also makes this return true, even when this mask is clear.
        if (autocompleteViewHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of loaderOn
        if (2 == variableId) {
            // A null variable passes the cast and is stored as null; a value of another type makes
            // the cast throw ClassCastException.
            setLoaderOn((Boolean) variable);
        }
        else {
            // Any other id leaves state untouched and reports false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The field is written outside the lock; executeBindings reads whatever value is current
        // when it runs.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 2, loaderOn, changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it. Several sets before the pass collapse
        // into one rebind using the latest value.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to all three includes so their observations share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        autocompleteViewHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the progress, tab and autocomplete includes; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 1 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 2 :
                return onChangeAutocompleteViewHeaderLayoutInclude((com.weldevik.harvestmarket.databinding.AutocompleteViewHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and asks for a rebind; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutocompleteViewHeaderLayoutInclude(com.weldevik.harvestmarket.databinding.AutocompleteViewHeaderLayoutBinding AutocompleteViewHeaderLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so this pass works on a fixed set of bits
        // while new changes start a fresh mask.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 is the loaderOn bit 0x8 combined with the invalidate-all bit 0x10. After only
        // setLoaderOn the mask is 0x8, and 0x8 & 0x18 = 0x8, so the value is pushed. After only a
        // tab change the mask is 0x2, and 0x2 & 0x18 = 0, so it is skipped. The initial all-ones
        // mask always pushes.
        if ((dirtyFlags & 0x18L) != 0) {

            // The Boolean is passed as is, null included, to the progress include's own setter.
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // The includes run after the push, so the value handed to the progress include is applied
        // in this same pass.
        executeBindingsOn(autocompleteViewHeaderLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): globalTabLayoutInclude
        flag 2 (0x4L): autocompleteViewHeaderLayoutInclude
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
