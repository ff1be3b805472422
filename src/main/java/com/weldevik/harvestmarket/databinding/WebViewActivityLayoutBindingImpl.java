/*
 * Builds the web view screen binding, including a nested binding for the included toolbar layout,
 * and keeps the two in step. The root, the include and the two views with ids fill a four-slot
 * array, and the nested binding is registered as contained and as observed field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the toolbar
 * binding, so the screen's own rebind also flushes the toolbar's.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class WebViewActivityLayoutBindingImpl extends WebViewActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table: the view at slot 0, the root, holds one include of
        // global_toolbar_layout, which mapBindings binds and stores in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.global_toolbar_layout});
        // The progress bar and the web view take slots 2 and 3 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view_activity_pb, 2);
        sViewsWithIds.put(R.id.web_view_layout_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebViewActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the toolbar binding, and
        // onFieldChange relies on that.
        super(bindingComponent, root, 1
            , (com.weldevik.harvestmarket.databinding.GlobalToolbarLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is forwarded here and runs as part of this binding's pass.
        setContainedBinding(this.globalToolbarLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating only the parent would leave the toolbar's own values unbound, so the child
        // is invalidated too.
        globalToolbarLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar binding counts as pending here, even when this binding's own
        // flags are zero.
        if (globalToolbarLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable values inside the toolbar binding follow the same lifecycle
        // owner as the screen.
        globalToolbarLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar binding; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalToolbarLayoutInclude((com.weldevik.harvestmarket.databinding.GlobalToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalToolbarLayoutInclude(com.weldevik.harvestmarket.databinding.GlobalToolbarLayoutBinding GlobalToolbarLayoutInclude, int fieldId) {
        // Only a whole-binding change marks bit 0x1; a notice about a single property of the
        // toolbar binding returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after the flags are cleared, because this screen has
        // no values of its own to set.
        executeBindingsOn(globalToolbarLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalToolbarLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
