/*
 * Maps the tab card list layout into 13 slots. Slot 0 is the root FrameLayout and slot 1 an inner
 * LinearLayout. The error binding sits at 2 and the progress binding at 3, and nine views found by
 * id take slots 4 to 12. Both child bindings are observed as local fields 0 and 1 and set bits 0x1
 * and 0x2 when they change. setIsLoaderOn sets bit 0x4, and executeBindings pushes the value into
 * the progress binding before running both children.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * isLoaderOn goes to the included progress layout; onClick is only kept.
 */
public class FragmentTabCardListBindingImpl extends FragmentTabCardListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count that mapBindings and the constructor use, so a new slot has to
        // change all three.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {3},
            new int[] {R.layout.global_progress_circular});
        // The error layout is included inside slot 1, the inner LinearLayout, not inside the root.
        sIncludes.setIncludes(1, 
            new String[] {"global_basic_error_layout"},
            new int[] {2},
            new int[] {R.layout.global_basic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 12, and the super call picks views by these same indexes, so
        // the two lists have to agree.
        sViewsWithIds.put(R.id.rl_search_main_box, 4);
        sViewsWithIds.put(R.id.sv_specials_search_view, 5);
        sViewsWithIds.put(R.id.sp_specials_category, 6);
        sViewsWithIds.put(R.id.tl_tab_card_sort, 7);
        sViewsWithIds.put(R.id.ll_tabs_container, 8);
        sViewsWithIds.put(R.id.tl_tab_card_list, 9);
        sViewsWithIds.put(R.id.hsv_category_container, 10);
        sViewsWithIds.put(R.id.ll_category_tile, 11);
        sViewsWithIds.put(R.id.vp_tab_card_list, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTabCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTabCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: errorContainer is field 0 and the progress binding is field 1,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // errorContainer is assigned inside super, so it can only be registered as a child after
        // super returns.
        setContainedBinding(this.errorContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that marked this inner container as bound.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x10 is part of the 0x14 mask, so a full invalidate
                // still pushes isLoaderOn.
                mDirtyFlags = 0x10L;
        }
        // Both children are invalidated as well, so their first passes run too.
        errorContainer.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects isLoaderOn and id 5 selects onClick; any other id returns false and
        // changes nothing.
        if (10 == variableId) {
            setIsLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLoaderOn(@Nullable java.lang.Boolean IsLoaderOn) {
        this.mIsLoaderOn = IsLoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 10 changed, then schedules a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Sets no dirty bit and schedules nothing.
        this.mOnClick = OnClick;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 from either child sets that child's own bit, 0x1 or 0x2, and returns
                // true to request a rebind.
                return onChangeErrorContainer((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMboundView01((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView01(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding MboundView01, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock keeps bits that arrive during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoaderOn = mIsLoaderOn;
        // 0x14 is 0x10 or 0x4: for example, flags 0x4 after setIsLoaderOn push the value, but
        // flags 0x1 from an error binding change alone skip it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView01.setLoaderOn(isLoaderOn);
        }
        // The children run after isLoaderOn has been handed to the progress binding, the error
        // binding first.
        executeBindingsOn(errorContainer);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorContainer
        flag 1 (0x2L): mboundView01
        flag 2 (0x4L): isLoaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
