/*
 * Binds the recipes layout. It maps the inflated view tree into an 18-slot array, wires four click
 * targets to one shared listener, and forwards the loader flag to the included progress layout.
 * Setters record bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the lock and applies only the changed parts, so several setter calls
 * made before the pass runs are applied together. Clicks arrive through callback objects carrying
 * source ids 1 to 4, and each reaches whatever mOnClick holds at click time, so swapping onClick
 * changes no view state.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each callback object can route its click back to
 * _internalCallbackOnClick together with its source id.
 */
public class FragmentRecipesBindingImpl extends FragmentRecipesBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 18 matches the count passed to mapBindings, which gives array indices
        // 0 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The progress layout is included under the view in slot 0 (the root FrameLayout), and its
        // binding lands in slot 5, which the constructor casts to GlobalProgressCircularBinding.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // These views are found by id and take slots 6 to 17. Slots 1 to 4 are filled without an
        // entry here or in sIncludes, and they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.sv_recipe_search_view, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_recipe_list_buttons, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.iv_fav_icon, 8);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_label_favorite, 9);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_label_browse, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_recipe_category_filter, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.iv_sort_option_selected_close, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_sort_option_selected_title, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_category_selected, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_category_selected_title, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.recycle_view_vertical, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.global_basic_error_text, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Each callback is created once in the constructor with a fixed source id: favorite 1, browse
     * 2, sort option 3, category close 4. They are attached only when the full-invalidate bit is
     * set.
     */
    @NonNull
    private final android.view.View.OnClickListener sortOptionCallback;
    @NonNull
    private final android.view.View.OnClickListener categoryCloseCallback;
    @NonNull
    private final android.view.View.OnClickListener favoriteCallback;
    @NonNull
    private final android.view.View.OnClickListener browseCallback;

    /**
     * mapBindings walks the root and fills the slot array first, because the superclass
     * constructor needs the views as arguments.
     */
    public FragmentRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private FragmentRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because progressBarContainer is the only observed field,
        // handled as localFieldId 0 in onFieldChange. Slot order sets the mapping: for example
        // bindings[1] becomes llFavoriteButton, [2] llBrowseButton, [3] llSortOptionSelected and
        // [4] ivCategorySelectedClose.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );

        // Clears the tags on the click targets and the root once mapping has consumed them, so the
        // tags are free for other use.
        this.ivCategorySelectedClose.setTag(null);
        this.llBrowseButton.setTag(null);
        this.llFavoriteButton.setTag(null);
        this.llSortOptionSelected.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.progressBarContainer);
        // Stores this binding on the root view so a later bind or lookup on the same view finds
        // this instance.
        setRootTag(root);
        // listeners
        this.sortOptionCallback = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        this.categoryCloseCallback = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        this.favoriteCallback = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        this.browseCallback = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are created, so the first pass attaches non-null listeners and
        // pushes the current loader flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Earlier bits, including the all-ones starting value,
                // are replaced by 0x8, which executeBindings reads as "everything changed": 0x8 &
                // 0xa is nonzero, so loaderOn is pushed and the listeners are attached.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass through
        // executeBindingsOn.
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters running on other threads. Pending work
        // in the included binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 goes to setLoaderOn and id 5 to setOnClick, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Order is: store the value, raise bit 0x2, notify, request a rebind. For example
     * setLoaderOn(true) leaves 0x2 set, the next pass computes 0x2 & 0xa = 0x2, and true reaches
     * progressBarContainer.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Raises bit 0x4, but executeBindings tests only 0x8 and 0xa, so no view is touched. The new
     * listener takes effect on the next click because each callback reads mOnClick at that moment.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is progressBarContainer. Other ids are not observed here and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        // fieldId 0 means the whole included object changed. It sets bit 0x1 and returns true so a
        // rebind follows. Other field ids are ignored.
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
        // Snapshots and zeroes under the lock. A setter that runs during the pass raises a fresh
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0xa is 0x2 | 0x8, meaning loaderOn changed or everything was invalidated. With only 0x4
        // set this is 0, so nothing is pushed.
        long dirtyFlagsAny = dirtyFlags & 0xaL;
        // The callback objects never change, so attaching them on a full invalidate is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivCategorySelectedClose.setOnClickListener(this.categoryCloseCallback);
            this.llBrowseButton.setOnClickListener(this.browseCallback);
            this.llFavoriteButton.setOnClickListener(this.favoriteCallback);
            this.llSortOptionSelected.setOnClickListener(this.sortOptionCallback);
        }
        if (dirtyFlagsAny != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Always runs the included binding's pending work, which also covers bit 0x1 since no
        // branch above tests it.
        executeBindingsOn(progressBarContainer);
    }

    /**
     * sourceId is the id fixed when the callback was built. All four cases forward the clicked
     * view to the same mOnClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    // When no listener is set, the click is dropped silently.
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Browse button click, handled the same way as the favorite button.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Sort option chip click, handled the same way.
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Category close icon click, handled the same way.
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
