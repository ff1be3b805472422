/*
 * Binds the search-result expandable layout: a root LinearLayout whose child in slot 1 holds two
 * included layouts (an expandable list view layout and a vertical recycler layout), plus sort,
 * filter and warning views found by id. It has no variables of its own. It forwards invalidation,
 * lifecycle owner and pending-binding checks to the two includes and runs their bindings from its
 * own executeBindings. A small dirty mask records which include reported a change (bits 0 and 1)
 * or that everything must rebind (bit 2); executeBindings clears it and then executes both
 * includes.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class SearchResultExpandableLayoutBindingImpl extends SearchResultExpandableLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for 10 binding slots, the same count passed to mapBindings; slots 0
        // to 9 index the array the private constructor unpacks.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The child in slot 1 contains two includes, matched by layout name and placed into slots
        // 2 and 3. The three arrays are parallel, so names, slots and layout ids must stay in the
        // same order.
        sIncludes.setIncludes(1, 
            new String[] {"expandable_list_view_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3},
            new int[] {R.layout.expandable_list_view_layout,
                R.layout.recycle_view_vertical_layout});
        // Views located by resource id rather than by binding tag, each mapped to a slot from 4 to
        // 9; these slots must agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_results_list_action_layout, 4);
        sViewsWithIds.put(R.id.search_results_list_view_sort_layout, 5);
        sViewsWithIds.put(R.id.search_result_main_sort_text, 6);
        sViewsWithIds.put(R.id.search_results_list_view_filter_layout, 7);
        sViewsWithIds.put(R.id.search_result_main_filter_text, 8);
        sViewsWithIds.put(R.id.search_result_core_warning, 9);
    }
    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchResultExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array by slot, which the
        // private constructor then splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchResultExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, one per include, matching cases 0 and 1
        // in onFieldChange; each cast relies on the slot given in the static block.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding) bindings[2]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to find this view during mapBindings and is cleared afterwards.
        this.mboundView0.setTag(null);
        // Both includes are attached as contained bindings, so their rebinding is driven from this
        // parent's executeBindings.
        setContainedBinding(this.expandableListViewLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.searchResultCore.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Must run last, after every field is set, because it calls into both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: only the invalidate-all bit is kept, because
                // the includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        expandableListViewLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear mask here is not enough; pending work in either include still makes this return
        // true.
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is reported for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes so anything they observe uses the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the expandable include and 1 the recycler include, as in the flag
        // mapping; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.harvestmarket.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. For example, from a clear
        // mask this sets it to 0x1 and returns true; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before any work, so a change arriving during
        // execution sets fresh bits for the next pass. The bits are not read: with no expressions
        // of its own, both includes are executed every time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, expandable list first, then recycler.
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandableListViewLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
