/*
 * Concrete binding for the heads-up card. It holds no variables, and its only live state is the
 * nested progress binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this object and then on the include. Changes reported by the child
 * set a dirty bit here, so the parent schedules a pass that in turn runs the child's pending
 * bindings.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

@SuppressWarnings("unchecked")
public class ProductChangeHeadsUpLayoutBindingImpl extends ProductChangeHeadsUpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the include sits in slot 1 under the root at index 0, while slots 2 to 7
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"global_progress_circular"}
            , new int[] {1}
            , new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_heads_up_card_main, 2);
        sViewsWithIds.put(R.id.product_heads_up_card_message, 3);
        sViewsWithIds.put(R.id.product_heads_up_card_button_layout, 4);
        sViewsWithIds.put(R.id.heads_up_card_cancel_button, 5);
        sViewsWithIds.put(R.id.product_heads_up_card_center_button, 6);
        sViewsWithIds.put(R.id.heads_up_card_done_button, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductChangeHeadsUpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductChangeHeadsUpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, local id 0, which onFieldChange
        // treats as the nested progress binding.
        super(bindingComponent, root, 1
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the include, so a rebind the include requests is
        // served by this object's pass.
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds it even if it had no changes of
        // its own.
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller checking only the outer
        // binding still sees it.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, asking for a rebind; any other field id
        // is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass clears the flags and then runs whatever the
        // include has pending.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GlobalProgressDialogInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
