/*
 * Wires the dashboard layout to its single variable, forwarding loaderOn into the included
 * progress layout, whose binding this object holds as a child. mapBindings fills three slots: 0
 * the root frame, 1 the progress include and 2 the column found by id. Three dirty bits track a
 * change in the include (0x1), loaderOn (0x2) and a full invalidate (0x4). setLoaderOn and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, pushes loaderOn down when needed, then runs the include's own pass.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

/**
 * loaderOn goes to the included progress layout; the column is found by id.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. Include index 0 means the include sits under the root frame, and it
        // fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {1},
            new int[] {R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        // The column takes slot 2, after the include.
        sViewsWithIds.put(R.id.home_fragment_scroll, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView01;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the progress include at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1];
        // Marks the include as contained in this binding so its rebind requests are routed through
        // this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x6 mask in executeBindings, so the next pass pushes
                // loaderOn even if it was never set.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, since its pass runs separately.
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
        // Pending work in the include counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is loaderOn; any other id returns false so the caller knows the variable is not in
        // this layout.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // ORed in so other pending bits survive.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its lifecycle-aware bindings follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView01((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView01(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding MboundView01, int fieldId) {
        // Only field id 0 dirties the include bit; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a set made during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x6 is loaderOn (0x2) or invalidate (0x4). After invalidateAll the flags are 0x4, and
        // 0x4 & 0x6 = 0x4, so the value is pushed. A change in the include alone (0x1) skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setLoaderOn(loaderOn);
        }
        // The include runs its pending bindings now, so the new loader value shows in the same
        // pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView01
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}
