/*
 * Binds the main activity layout: it maps the views and four included child bindings into the base
 * class fields, then pushes two variables, a loader flag and a click listener, down into those
 * children. Setters record a change as a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock, and forwards only the values whose
 * bit, or the invalidate-all bit, is set. Every child is invalidated, checked for pending work,
 * given the lifecycle owner and executed along with this binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root, 1 and 2 host includes, 3 to 6 receive the included
        // bindings, and 7 to 9 are plain views found by id. This matches the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Each setIncludes call names a host slot, then the included layout names, the slots that
        // receive their bindings and the layout ids, all in matching order; slot 0 hosts the
        // progress include, whose binding lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {6},
            new int[] {R.layout.global_progress_circular});
        // Slot 1 hosts two includes, so all three arrays carry two entries in the same order:
        // search card to slot 3, toolbar to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_dashboard_search_card", "main_toolbar_layout"},
            new int[] {3, 4},
            new int[] {R.layout.layout_dashboard_search_card,
                R.layout.main_toolbar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"app_main_content"},
            new int[] {5},
            new int[] {R.layout.app_main_content});
        // Views that have an id but no binding expression are listed here, so mapBindings places
        // them in slots 7 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.bottom_sheet_parent, 8);
        sViewsWithIds.put(R.id.bottom_navigation, 9);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 10 slots, guided by the
        // two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields and matches cases 0 to 3 of
        // onFieldChange; each slot is cast to the type its table entry puts there.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.weldevik.harvestmarket.databinding.AppMainContentBinding) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[6]
            , (com.weldevik.harvestmarket.databinding.LayoutDashboardSearchCardBinding) bindings[3]
            , (com.weldevik.harvestmarket.databinding.MainToolbarLayoutBinding) bindings[4]
            );
        // Each included binding is registered as contained so it is tied to this parent. The tags
        // cleared below are the markers mapBindings used to find the views.
        setContainedBinding(this.appContainer);
        this.collapsingToolbarLayout.setTag(null);
        this.mainActivityContainer.setTag(null);
        this.mainNestedScrollView.setTag(null);
        setContainedBinding(this.progressAppBarMain);
        setContainedBinding(this.searchCardContainer);
        setContainedBinding(this.toolbarAppBarMain);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes both variables into the
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. Assigning instead of or-ing drops earlier bits,
                // which loses nothing because both masks in executeBindings include 0x40.
                mDirtyFlags = 0x40L;
        }
        searchCardContainer.invalidateAll();
        toolbarAppBarMain.invalidateAll();
        appContainer.invalidateAll();
        progressAppBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or any child still has work; the first child
            // that reports true ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchCardContainer.hasPendingBindings()) {
            return true;
        }
        if (toolbarAppBarMain.hasPendingBindings()) {
            return true;
        }
        if (appContainer.hasPendingBindings()) {
            return true;
        }
        if (progressAppBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 5 are the loader flag and the click listener. Any other id returns false,
        // telling the caller this layout lacks that variable. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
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
        // Stores the flag, sets bit 0x10, notifies observers of property 2 and schedules a rebind;
        // the push into the progress child happens later in executeBindings.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Same pattern as setLoaderOn, using bit 0x20 and property 5.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so its own observation follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
            searchCardContainer.setLifecycleOwner(lifecycleOwner);
            toolbarAppBarMain.setLifecycleOwner(lifecycleOwner);
            appContainer.setLifecycleOwner(lifecycleOwner);
            progressAppBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which child changed. Only fieldId 0, a change of the whole object,
        // sets a bit (0x1 to 0x8) and returns true so a rebind follows. executeBindings tests only
        // the higher bits, so these bits just make hasPendingBindings report true.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressAppBarMain((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 1 :
                return onChangeSearchCardContainer((com.weldevik.harvestmarket.databinding.LayoutDashboardSearchCardBinding) object, fieldId);
            case 2 :
                return onChangeToolbarAppBarMain((com.weldevik.harvestmarket.databinding.MainToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeAppContainer((com.weldevik.harvestmarket.databinding.AppMainContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressAppBarMain(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchCardContainer(com.weldevik.harvestmarket.databinding.LayoutDashboardSearchCardBinding SearchCardContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarAppBarMain(com.weldevik.harvestmarket.databinding.MainToolbarLayoutBinding ToolbarAppBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppContainer(com.weldevik.harvestmarket.databinding.AppMainContentBinding AppContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x60 is the onClick bit 0x20 plus 0x40. Example: after only setOnClick the flags are
        // 0x20, so this block runs and the 0x50 block does not.
        if ((dirtyFlags & 0x60L) != 0) {
            this.appContainer.setOnClick(onClick);
            this.searchCardContainer.setOnClick(onClick);
            this.toolbarAppBarMain.setOnClick(onClick);
        }
        // 0x50 is the loader bit 0x10 plus 0x40; a null flag is forwarded as is.
        if ((dirtyFlags & 0x50L) != 0) {
            this.progressAppBarMain.setLoaderOn(loaderOn);
        }
        // The children run their own pending bindings afterwards, so they see the values just set.
        executeBindingsOn(searchCardContainer);
        executeBindingsOn(toolbarAppBarMain);
        executeBindingsOn(appContainer);
        executeBindingsOn(progressAppBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
