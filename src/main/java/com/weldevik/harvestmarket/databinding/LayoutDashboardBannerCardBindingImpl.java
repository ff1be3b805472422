/*
 * Concrete binding for the dashboard banner card: it walks the inflated layout once, fills five
 * slots and hands four of them to the parent class, keeping the root FrameLayout for itself. There
 * are no variables or listeners, so the single dirty bit only tracks whether the first binding
 * pass has run, and executeBindings merely clears it.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class LayoutDashboardBannerCardBindingImpl extends LayoutDashboardBannerCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which array entry the constructor casts for each field: 1
        // card, 2 relative layout, 3 pager, 4 default image.
        sViewsWithIds.put(R.id.mcv_banner_card, 1);
        sViewsWithIds.put(R.id.rl_banner, 2);
        sViewsWithIds.put(R.id.banner_card_view_pager, 3);
        sViewsWithIds.put(R.id.default_banner, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutDashboardBannerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardBannerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
