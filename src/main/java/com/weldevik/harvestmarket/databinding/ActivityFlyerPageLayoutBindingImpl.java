/*
 * Connects the flyer page layout to its binding. A static table tells mapBindings which slot each
 * view and included layout fills, the constructor hands those slots to the base class, and a bit
 * mask records what must be pushed to the views on the next pass. Setters and change callbacks OR
 * bits into mDirtyFlags under the object lock, then request a rebind. executeBindings takes and
 * clears the mask, forwards loaderOn to the progress include when its bit or the invalidate-all
 * bit is set, then runs every include's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to all five includes, so the nested bindings stay in step with
 * this one.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ActivityFlyerPageLayoutBindingImpl extends ActivityFlyerPageLayoutBinding  {

    /**
     * For each parent slot, this lists which layouts are included inside it and which binding
     * slots their bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size must equal the 30 slots passed to mapBindings, because every include and id
        // slot index below is under 30.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 0 is the root, and it hosts the list bottom sheet, whose binding lands in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"flyer_page_list_bottom_sheet_layout"},
            new int[] {8},
            new int[] {com.weldevik.harvestmarket.R.layout.flyer_page_list_bottom_sheet_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_tab_layout"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.global_tab_layout});
        sIncludes.setIncludes(2, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // A single parent can host several includes. Slot 3, rvChildProductContainer, hosts the
        // vertical list layout in slot 6 and the bottom sheet layout in slot 7, in the same order
        // as the name and id arrays.
        sIncludes.setIncludes(3, 
            new String[] {"recycle_view_vertical_layout", "flyer_page_bottom_sheet_layout"},
            new int[] {6, 7},
            new int[] {com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout,
                com.weldevik.harvestmarket.R.layout.flyer_page_bottom_sheet_layout});
        // Maps view ids to slots 9 to 29 for views that have an id but no binding expression, so
        // mapBindings finds them by id instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search_main_box, 9);
        sViewsWithIds.put(R.id.sv_specials__search_view, 10);
        sViewsWithIds.put(R.id.fl_flyer_info_button, 11);
        sViewsWithIds.put(R.id.fl_flyer_info_icon, 12);
        sViewsWithIds.put(R.id.iv_info_flyer, 13);
        sViewsWithIds.put(R.id.tv_flyer_page_error, 14);
        sViewsWithIds.put(R.id.ll_page_sub_container, 15);
        sViewsWithIds.put(R.id.fr_page_view, 16);
        sViewsWithIds.put(R.id.vp_flyer_page, 17);
        sViewsWithIds.put(R.id.rl_page_navigation_footer, 18);
        sViewsWithIds.put(R.id.ll_previous_page, 19);
        sViewsWithIds.put(R.id.web_view_card_tab_layout, 20);
        sViewsWithIds.put(R.id.ll_next_page, 21);
        sViewsWithIds.put(R.id.rl_flyer_page_hint, 22);
        sViewsWithIds.put(R.id.iv_flyer_page_hint_icon, 23);
        sViewsWithIds.put(R.id.tv_flyer_page_hint, 24);
        sViewsWithIds.put(R.id.iv_flyer_page_hint, 25);
        sViewsWithIds.put(R.id.ll_flyer_page_category, 26);
        sViewsWithIds.put(R.id.tl_flyer_page_category, 27);
        sViewsWithIds.put(R.id.sp_specials_category, 28);
        sViewsWithIds.put(R.id.vp_flyer_page_category, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Together with mboundView0, these fields hold slots 0 to 2, the containers of included
     * layouts, which have no public field; they are kept so their tags can be cleared below.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * mapBindings walks the root once and fills a 30-element array using sIncludes and
     * sViewsWithIds; the private constructor then reads that array by slot.
     */
    public ActivityFlyerPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityFlyerPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per include, match cases 0 to 4 in onFieldChange. Each cast takes
        // its slot number from the tables above.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.weldevik.harvestmarket.databinding.FlyerPageBottomSheetLayoutBinding) bindings[7]
            , (com.weldevik.harvestmarket.databinding.FlyerPageListBottomSheetLayoutBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Spinner) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            );
        // Registers each include as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.flyerPageBottomSheetLayoutInclude);
        setContainedBinding(this.flyerPageVerticalListSheet);
        setContainedBinding(this.globalTabLayoutInclude);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the view carried for binding lookup, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.rvChildProductContainer.setTag(null);
        // Stores this binding on the root view so that binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x40, so the first pass still forwards loaderOn,
        // which is null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits; 0x40 alone is enough because
                // executeBindings tests 0x60, which covers both the loaderOn bit and this one.
                mDirtyFlags = 0x40L;
        }
        globalTabLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        flyerPageBottomSheetLayoutInclude.invalidateAll();
        flyerPageVerticalListSheet.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first source found: this binding's own bits first, then each include
            // in a fixed order. It is false only when all six are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageBottomSheetLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageVerticalListSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 2 is accepted. A value that is not a Boolean throws ClassCastException, and any
        // other id returns false so the caller knows this layout lacks that variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // The field is written before the bit is set, so a pass that sees bit 0x20 also reads the
        // new value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property observers first, then requests a rebind; both happen even when the
        // value has not changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to every include, so observers inside them follow this screen's
        // lifecycle.
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        flyerPageBottomSheetLayoutInclude.setLifecycleOwner(lifecycleOwner);
        flyerPageVerticalListSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include, in the order progress, vertical list, tab, bottom
        // sheet, list sheet. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFlyerPageBottomSheetLayoutInclude((com.weldevik.harvestmarket.databinding.FlyerPageBottomSheetLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFlyerPageVerticalListSheet((com.weldevik.harvestmarket.databinding.FlyerPageListBottomSheetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id returns false, leaving the mask
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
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
    private boolean onChangeFlyerPageBottomSheetLayoutInclude(com.weldevik.harvestmarket.databinding.FlyerPageBottomSheetLayoutBinding FlyerPageBottomSheetLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlyerPageVerticalListSheet(com.weldevik.harvestmarket.databinding.FlyerPageListBottomSheetLayoutBinding FlyerPageVerticalListSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, so a setter that runs after this point
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read outside the lock. A later setLoaderOn still sets bit 0x20 again, so a
        // newer value is picked up on the next pass.
        java.lang.Boolean loaderOn = mLoaderOn;
        // Bit 0x20 from setLoaderOn and bit 0x40 from invalidateAll both pass this test. For
        // example, a mask of 0x1 from a progress include change gives 0x1 & 0x60 = 0, so nothing
        // is forwarded.
        if ((dirtyFlags & 0x60L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Runs every include, whether or not it is dirty, after the progress include has already
        // received its new loaderOn, so that value appears in the same pass.
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(flyerPageBottomSheetLayoutInclude);
        executeBindingsOn(flyerPageVerticalListSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): flyerPageBottomSheetLayoutInclude
        flag 4 (0x10L): flyerPageVerticalListSheet
        flag 5 (0x20L): loaderOn
        flag 6 (0x40L): null
    flag mapping end*/
}
