/*
 * Binds the splash layout: it maps the root, a pager and two logo views, plus one included
 * progress binding kept in a private field. It then forwards a loader flag and a progress text
 * into that include. Setters set a dirty bit (0x1 for the loader, 0x2 for the text) and request a
 * rebind. executeBindings takes and clears the bits, and pushes a value when its own bit or the
 * invalidate-all bit 0x4 is set.
 */
package com.weldevik.harvestmarket.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the progress include, and 2 to 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {1},
            new int[] {R.layout.global_progress_circular});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_bg_image_pager, 2);
        sViewsWithIds.put(R.id.ll_app_logo, 3);
        sViewsWithIds.put(R.id.iv_app_logo, 4);
    }
    // views
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView1;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has no child to react to and always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.weldevik.harvestmarket.ui.ViewPagerCustomDuration) bindings[2]
            );
        // The progress include is not a field of the base class, so its binding is kept here and
        // registered as contained.
        this.mboundView1 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and appears in both masks of executeBindings, so
                // the next pass pushes both values.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the include has unbound changes of its own.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 7 are the loader flag and the progress text; any other id returns false.
        if (2 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x1 marks the loader flag; observers of property 2 are notified and a rebind is
            // scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // Bit 0x2 marks the text, reported as property 7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        java.lang.String progressText = mProgressText;
        // 0x5 is 0x1 plus 0x4, and 0x6 is 0x2 plus 0x4. Example: setProgressText alone leaves 0x2,
        // so only the text reaches the include, and a null text is forwarded as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setProgressText(progressText);
        }
        // The include then runs its own bindings with the new values.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
