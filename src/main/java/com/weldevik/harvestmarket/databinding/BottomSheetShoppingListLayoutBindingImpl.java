/*
 * Maps an inflated view tree into the base class fields, records which bound values changed as
 * bits in a flag word, and pushes changed values to views and nested bindings on each binding
 * pass. Each setter stores its value, sets one bit and requests a rebind. executeBindings reads
 * and clears the bits under a lock, then forwards the click listener to three nested bindings and
 * the loader flag and progress text to progressBarContainer. On a full invalidation it also
 * attaches six click proxies, whose source ids select a case in _internalCallbackOnClick, which
 * forwards to whatever mOnClick holds when the click happens. Invalidation, pending checks, the
 * lifecycle owner and execution all fan out to the eight contained bindings.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

/**
 * Implementing the callback Listener lets each click proxy built in the constructor hold this
 * object together with a source id from 1 to 6.
 */
public class BottomSheetShoppingListLayoutBindingImpl extends BottomSheetShoppingListLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the binding array and matches the count passed to mapBindings. Each
        // setIncludes call names a parent slot (0, 1, 8 or 9), the included layouts' tags, the
        // slot each include fills and its layout resource. For example, slot 8 holds four includes
        // in slots 10 to 13, two of them the same recycle_view_vertical_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {17},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"v_four_shopping_list_footer", "global_progress_circular"},
            new int[] {15, 16},
            new int[] {com.weldevik.harvestmarket.R.layout.v_four_shopping_list_footer,
                com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sIncludes.setIncludes(8, 
            new String[] {"recycle_view_vertical_layout", "recycle_view_vertical_layout", "layout_shopping_list_error", "shopping_list_error_layout"},
            new int[] {10, 11, 12, 13},
            new int[] {com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout,
                com.weldevik.harvestmarket.R.layout.recycle_view_vertical_layout,
                com.weldevik.harvestmarket.R.layout.layout_shopping_list_error,
                com.weldevik.harvestmarket.R.layout.shopping_list_error_layout});
        sIncludes.setIncludes(9, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {14},
            new int[] {com.weldevik.harvestmarket.R.layout.layout_shopping_list_alert});
        // Views located by resource id rather than by tag, mapped to slots 18 to 29. The
        // constructor later reads those slots by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 18);
        sViewsWithIds.put(R.id.llc_main_container_list, 19);
        sViewsWithIds.put(R.id.ll_top_header, 20);
        sViewsWithIds.put(R.id.iv_title, 21);
        sViewsWithIds.put(R.id.iv_my_list_close, 22);
        sViewsWithIds.put(R.id.tv_store_list_info, 23);
        sViewsWithIds.put(R.id.tv_store_list_count, 24);
        sViewsWithIds.put(R.id.iv_list_menu, 25);
        sViewsWithIds.put(R.id.rl_main_list_search, 26);
        sViewsWithIds.put(R.id.sv_main_search_view_list, 27);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 28);
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The binding of the included notify_header_layout in slot 17. It has no public field, so only
     * this class invalidates, executes and sets its lifecycle owner.
     */
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback74;
    /**
     * The digits in these names do not select anything; the id passed when each proxy is built (1
     * to 6) picks the matching case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks the root and fills a 30-slot array with the views and included bindings
     * described by sIncludes and sViewsWithIds.
     */
    public BottomSheetShoppingListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange. Every
        // cast reads a fixed slot, so adding or removing a tagged view or include in the layout
        // shifts the indices these casts rely on.
        super(bindingComponent, root, 7
            , (com.weldevik.harvestmarket.databinding.ShoppingListErrorLayoutBinding) bindings[13]
            , (com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.ProgressBar) bindings[28]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[16]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[11]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.weldevik.harvestmarket.databinding.LayoutShoppingListAlertBinding) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.weldevik.harvestmarket.databinding.VFourShoppingListFooterBinding) bindings[15]
            , (android.view.View) bindings[18]
            );
        // Each nested binding is registered as contained in this one, and each tagged view has the
        // tag cleared that mapBindings used to find it.
        this.setContainedBinding(this.emptyList);
        this.setContainedBinding(this.errorShoppingList);
        this.frameShoppingListAlert.setTag(null);
        this.frameTopContainerList.setTag(null);
        this.ivMainListScan.setTag(null);
        this.llListMenu.setTag(null);
        this.llMinimizeShoppingList.setTag(null);
        this.mboundView0 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[17];
        this.setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setContainedBinding(this.progressBarContainer);
        this.setContainedBinding(this.recycleViewSearchContainer);
        this.setContainedBinding(this.recycleViewVerticalContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        this.rlSubContainer.setTag(null);
        this.setContainedBinding(this.shoppingListAlertContainer);
        this.tvBtnClippedCoupon.setTag(null);
        this.tvBtnList.setTag(null);
        this.setContainedBinding(this.vFourFooterContainer);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback74 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 6);
        mCallback75 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback71 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and proxy exists, so the first pass binds everything,
        // including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, which replaces the initial -1L and any pending bits.
                // 0x400 alone is enough because every mask in executeBindings includes it; for
                // example 0x400 & 0x600 is 0x400, which is non-zero.
                mDirtyFlags = 0x400L;
        }
        // Nested bindings are invalidated as well, so their next pass rebinds all of their own
        // values.
        recycleViewVerticalContainer.invalidateAll();
        recycleViewSearchContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        emptyList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        vFourFooterContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any nested binding has work pending; the checks
     * stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewSearchContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (vFourFooterContainer.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable ids 7, 2 and 5 to the three setters. Any other id returns false, telling the
     * caller the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (2 == variableId) {
            setLoaderOn((Boolean) variable);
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
     * The field is stored before the bit is set, so the pass that clears bit 0x80 reads the new
     * text. Null is allowed and is passed on to progressBarContainer as-is.
     */
    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all eight nested bindings, so each of them observes against this
     * binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewSearchContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        emptyList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        vFourFooterContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 6 each map to one nested binding and one dirty bit, from 0x1 up to
     * 0x40. Unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVFourFooterContainer((com.weldevik.harvestmarket.databinding.VFourShoppingListFooterBinding) object, fieldId);
            case 1 :
                return onChangeEmptyList((com.weldevik.harvestmarket.databinding.ShoppingListErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShoppingListAlertContainer((com.weldevik.harvestmarket.databinding.LayoutShoppingListAlertBinding) object, fieldId);
            case 3 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 4 :
                return onChangeRecycleViewSearchContainer((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 5 :
                return onChangeErrorShoppingList((com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 6 :
                return onChangeRecycleViewVerticalContainer((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding library's id for any property. Only that id sets a bit and
     * returns true; any other field id is ignored. The six handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeVFourFooterContainer(com.weldevik.harvestmarket.databinding.VFourShoppingListFooterBinding VFourFooterContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyList(com.weldevik.harvestmarket.databinding.ShoppingListErrorLayoutBinding EmptyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAlertContainer(com.weldevik.harvestmarket.databinding.LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewSearchContainer(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewSearchContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorShoppingList(com.weldevik.harvestmarket.databinding.LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalContainer(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during the pass sets a
     * fresh bit for the next pass instead of having it cleared. The fields are read after the
     * snapshot, so a value set in between is applied now and again on the next pass. Each mask
     * combines one value's bit with the 0x400 full bit. For example, after only setLoaderOn the
     * flags are 0x100: 0x100 & 0x500 is non-zero, while the 0x600, 0x480 and 0x400 tests give 0,
     * so only setLoaderOn runs on progressBarContainer.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        if ((dirtyFlags & 0x600L) != 0) {
                // read onClick
            this.emptyList.setOnClick(onClick);
            this.errorShoppingList.setOnClick(onClick);
            this.vFourFooterContainer.setOnClick(onClick);
        }
        // The six proxies are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ivMainListScan.setOnClickListener(this.mCallback73);
            this.llListMenu.setOnClickListener(this.mCallback72);
            this.llMinimizeShoppingList.setOnClickListener(this.mCallback71);
            this.rlShoppingListStoreHeader.setOnClickListener(this.mCallback76);
            this.tvBtnClippedCoupon.setOnClickListener(this.mCallback75);
            this.tvBtnList.setOnClickListener(this.mCallback74);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.progressBarContainer.setProgressText(progressText);
        }

        // Nested bindings execute after the values above have been pushed into them, so those
        // values take effect in this same pass.
        executeBindingsOn(recycleViewVerticalContainer);
        executeBindingsOn(recycleViewSearchContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(emptyList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(vFourFooterContainer);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mOnClick once, checks it for null and calls it with the clicked view,
        // so clicks do nothing while no listener is set. A source id outside 1 to 6 matches no
        // case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
