/*
 * Binds the free-text dialog layout to its views, its two variables and its four click targets.
 * Static tables map three included layouts and ten views with ids into a 20-slot array that
 * mapBindings fills, and the constructor hands those slots to the superclass. Setting loaderOn or
 * onClick, directly or through setVariable, marks a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits in one locked step and pushes only what changed.
 * The four click targets go through numbered callbacks into _internalCallbackOnClick, which calls
 * whichever onClick listener is current when the click happens. The included recycler, progress
 * and header bindings are invalidated, given the lifecycle owner and executed along with this one.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

public class DialogFragmentFreeTextBindingImpl extends DialogFragmentFreeTextBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to all 20 binding slots (0 to 19); each setIncludes call names the parent view's
        // slot, then the included layout, the slot its binding goes in and its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The root in slot 0 includes the notify header, whose binding lands in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {9},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {8},
            new int[] {R.layout.global_progress_circular});
        sIncludes.setIncludes(6, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {7},
            new int[] {R.layout.recycle_view_vertical_layout});
        // Views that have ids but no expressions take slots 10 to 19; mapBindings finds them by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_text_dialog_main, 10);
        sViewsWithIds.put(R.id.free_text_dialog_title, 11);
        sViewsWithIds.put(R.id.free_text_dialog_quantity_button, 12);
        sViewsWithIds.put(R.id.free_text_dialog_fav_button, 13);
        sViewsWithIds.put(R.id.free_text_dialog_aisle_layout, 14);
        sViewsWithIds.put(R.id.free_text_dialog_category_layout, 15);
        sViewsWithIds.put(R.id.free_text_dialog_price, 16);
        sViewsWithIds.put(R.id.free_text_suggestion_card, 17);
        sViewsWithIds.put(R.id.free_text_dialog_fragment_suggestions_layout, 18);
        sViewsWithIds.put(R.id.free_text_dialog_related_items_error, 19);
    }
    // dirty bits: 0x1 rvFreeTextDialog, 0x2 loaderOn, 0x4 onClick, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding notifyHeader;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding progressCircular;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on.
     * The ids don't follow the field numbers: mCallback17 is 1 (close), mCallback18 is 2 (aisle),
     * mCallback19 is 3 (category) and mCallback20 is 4 (related items).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree and fills the 20-slot array from sIncludes and
     * sViewsWithIds before the private constructor runs.
     */
    public DialogFragmentFreeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only one, id 0, is the
        // rvFreeTextDialog included binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (com.weldevik.harvestmarket.ui.QuantityButton) bindings[12]
            , (android.widget.CheckedTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) bindings[7]
            );
        // Clears the tags these bound views carried in the inflated layout.
        this.freeTextDialogAisle.setTag(null);
        this.freeTextDialogCategory.setTag(null);
        this.freeTextDialogCloseButton.setTag(null);
        this.freeTextDialogRelatedItems.setTag(null);
        this.llFreeTextRelatedItems.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.notifyHeader = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[9];
        // Links the included binding to this one as its container so that the two rebind together.
        setContainedBinding(this.notifyHeader);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.progressCircular = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[8];
        setContainedBinding(this.progressCircular);
        // rvFreeTextDialog was already assigned by the superclass constructor from slot 7.
        setContainedBinding(this.rvFreeTextDialog);
        // Stores this binding on the root view so that a later lookup on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so that the first executeBindings attaches the click callbacks
        // and pushes loaderOn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x8 alone is enough because
                // executeBindings runs every step when it is set.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so each does its own full pass.
        rvFreeTextDialog.invalidateAll();
        progressCircular.invalidateAll();
        notifyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when any of the three children
        // still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rvFreeTextDialog.hasPendingBindings()) {
            return true;
        }
        if (progressCircular.hasPendingBindings()) {
            return true;
        }
        if (notifyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 select loaderOn and onClick. Any other id returns false so the caller knows
        // this layout has no such variable, and a value of the wrong type fails at the cast.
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
     * For example, setLoaderOn(true) ORs in 0x2, notifies observers of property 2 and schedules a
     * pass. There 0x2 & 0xa is non-zero, so the progress indicator receives true.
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
     * Marks 0x4, which executeBindings never tests. The new listener still takes effect because
     * each callback reads mOnClick at click time.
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
        super.setLifecycleOwner(lifecycleOwner);
        rvFreeTextDialog.setLifecycleOwner(lifecycleOwner);
        progressCircular.setLifecycleOwner(lifecycleOwner);
        notifyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included recycler binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRvFreeTextDialog((com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvFreeTextDialog(com.weldevik.harvestmarket.databinding.RecycleViewVerticalLayoutBinding RvFreeTextDialog, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1 and returns true; every other field id leaves the
        // flags alone.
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
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets new bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so a single pass uses one consistent value.
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // Listeners are attached only on a full rebind and are not re-set on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.freeTextDialogAisle.setOnClickListener(mCallback18);
            this.freeTextDialogCategory.setOnClickListener(mCallback19);
            this.freeTextDialogCloseButton.setOnClickListener(mCallback17);
            this.freeTextDialogRelatedItems.setOnClickListener(mCallback20);
        }
        // 0xa is 0x8 | 0x2, so this runs on a full rebind or a loaderOn change. With flags 0x4
        // alone, 0x4 & 0xa is 0 and the step is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressCircular.setLoaderOn(loaderOn);
        }
        // The children run after the parent, so the progress binding already holds the new
        // loaderOn when its own pass runs.
        executeBindingsOn(rvFreeTextDialog);
        executeBindingsOn(progressCircular);
        executeBindingsOn(notifyHeader);
    }

    /**
     * Each case copies mOnClick to a local, checks it for null and forwards the clicked view. A
     * null listener or an unknown sourceId makes the click a no-op, and passing the view lets one
     * listener tell the four targets apart.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from the close button.
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from the aisle row.
            case 2: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from the category row.
            case 3: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 comes from the related-items view.
            case 4: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
