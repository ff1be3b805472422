/*
 * Concrete binding for about_layout that tracks what changed in a bit mask and applies it in
 * executeBindings. Bit 1 marks a change in the included progress binding, bit 2 a new loader-on
 * value, and bit 8 a full invalidate. setLoaderOn and invalidateAll set bits and request a rebind;
 * executeBindings then takes and clears the mask under the lock and forwards loader-on to the
 * include. The include is also refreshed, invalidated and given the lifecycle owner together with
 * this binding.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class AboutLayoutBindingImpl extends AboutLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Five binding slots: 0 root LinearLayout, 1 web view container that hosts the include, 2
        // include binding, 3 version text, 4 web view.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"global_progress_circular"}, new int[]{2}, new int[]{R.layout.global_progress_circular});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.about_app_version, 3);
        sparseIntArray.put(R.id.web_view_layout_view, 4);
    }

    public AboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills the five slots using the include and id tables
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[3], (GlobalProgressCircularBinding) bindings[2], (RelativeLayout) bindings[1], (WebView) bindings[4]);
        // All bits set until invalidateAll below narrows the mask to 8.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.globalProgressDialogInclude);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the binding tags left on mapped views; setRootTag then lets bind() find this
        // binding from the root.
        linearLayout.setTag(null);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the starting loader state.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs the include's
        // bindings.
        return this.globalProgressDialogInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 2 and 7 equal BR.loaderOn and BR.progressText; any other id returns false to say this
        // layout has no such variable.
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
            return true;
        }
        if (7 != variableId) {
            return false;
        }
        setProgressText((String) variable);
        return true;
    }

    @Override // com.weldevik.harvestmarket.databinding.AboutLayoutBinding
    public void setLoaderOn(Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized (this) {
            // Bit 2 makes the next executeBindings copy loader-on into the include.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // com.weldevik.harvestmarket.databinding.AboutLayoutBinding
    public void setProgressText(String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include uses the same lifecycle owner.
        this.globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGlobalProgressDialogInclude((GlobalProgressCircularBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGlobalProgressDialogInclude(GlobalProgressCircularBinding globalProgressDialogInclude, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 1; other field ids are ignored and return
        // false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is copied and cleared under the lock, so a setter running during binding
            // sets fresh bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        Boolean loaderOn = this.mLoaderOn;
        // 10 is bits 2 and 8: after invalidateAll the mask 8 gives 8 & 10 = 8 and loader-on is
        // pushed, while bit 1 alone gives 0 and skips it.
        if ((10 & dirtyFlags) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the include's pending bindings whichever bits were set.
        executeBindingsOn(this.globalProgressDialogInclude);
    }
}
