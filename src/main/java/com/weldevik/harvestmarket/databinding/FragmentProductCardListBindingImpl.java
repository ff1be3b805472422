/*
 * Binds the product card list screen: a FrameLayout root holding the progress include, a
 * LinearLayoutCompat holding the error include, and a RecyclerView found by id. setLoaderOn marks
 * a dirty bit and requests a rebind. executeBindings then copies and clears mDirtyFlags and pushes
 * loaderOn into the progress include when the loader bit or the full-refresh bit is set. Changes
 * reported by either include set their own bits through onFieldChange. Invalidation, pending
 * checks, lifecycle owner and each rebind are passed on to both includes.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.R;

public class FragmentProductCardListBindingImpl extends FragmentProductCardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the inner container, 2 the error include, 3 the progress
        // include and 4 the RecyclerView. Include group 0 belongs to the root and group 1 to the
        // inner container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {3},
            new int[] { R.layout.global_progress_circular});
        sIncludes.setIncludes(1, 
            new String[] {"global_basic_error_layout"},
            new int[] {2},
            new int[] { R.layout.global_basic_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 4, so mapBindings puts it where the constructor casts
        // it.
        sViewsWithIds.put(R.id.rv_product_card_list, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;

    public FragmentProductCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two includes, which onFieldChange observes as fields
        // 0 and 1.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.errorProduct);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. executeBindings treats it like a loader change, so
                // the progress include receives the current loaderOn after every invalidation.
                mDirtyFlags = 0x10L;
        }
        errorProduct.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorProduct.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 sets loaderOn and id 7 sets progressText. Any other id returns false, so the caller
        // knows the value was not accepted.
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 2 and schedules executeBindings to apply bit 0x4.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setProgressText(@Nullable String ProgressText) {
        // Only stores the value. It sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorProduct.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorProduct((com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorProduct(com.weldevik.harvestmarket.databinding.GlobalBasicErrorLayoutBinding ErrorProduct, int fieldId) {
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
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rebind sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x14 is 0x10 | 0x4. Right after construction the flags are 0x10, and 0x10 & 0x14 is
        // nonzero, so the initial null loaderOn is pushed. If only the error include changed, the
        // flags are 0x1 and the push is skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Both includes are asked to run their own pending bindings on every pass, whatever bits
        // were set here.
        executeBindingsOn(errorProduct);
        executeBindingsOn(progressBarContainer);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorProduct
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}
