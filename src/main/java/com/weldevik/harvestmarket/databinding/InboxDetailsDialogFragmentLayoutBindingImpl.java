/*
 * Concrete binding for the inbox details dialog. It has a FrameLayout root that includes a notify
 * header, and a RelativeLayout main area that includes the progress indicator. The loaderOn
 * variable is forwarded to the progress include through the dirty-bit cycle: the setter sets a
 * bit, and executeBindings reads and clears the bits and then runs both includes. Only the
 * progress include is observed for changes. The header include is refreshed and given the
 * lifecycle owner alongside it.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

public class InboxDetailsDialogFragmentLayoutBindingImpl extends InboxDetailsDialogFragmentLayoutBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are used: 0 is the root FrameLayout, 1 the main RelativeLayout, 2 the
        // progress include, 3 the header include, and 4 to 10 the views with ids. The header goes
        // under slot 0 and the progress include under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.harvestmarket.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_circular"},
            new int[] {2},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // These views are found by resource id, not by tag, and land in slots 4 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_details_dialog_close, 4);
        sViewsWithIds.put(R.id.inbox_details_dialog_pager, 5);
        sViewsWithIds.put(R.id.message_details_dialog_footer, 6);
        sViewsWithIds.put(R.id.inbox_details_dialog_dots, 7);
        sViewsWithIds.put(R.id.message_details_dialog_left_count, 8);
        sViewsWithIds.put(R.id.message_details_dialog_message_delete, 9);
        sViewsWithIds.put(R.id.message_details_dialog_right_count, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding mboundView01;

    public InboxDetailsDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InboxDetailsDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed: the progress include, local id 0 in onFieldChange.
        // Arguments take their slots in the base constructor's field order, for example the dots
        // from slot 7 and the main layout from slot 1.
        super(bindingComponent, root, 1
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The main layout and the root are the tagged views, and their tags are cleared once
        // mapping is done.
        this.inboxDetailsDialogMain.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header binding is kept privately, and no variables are sent to it, but its bindings
        // still run in executeBindings.
        this.mboundView01 = (com.weldevik.harvestmarket.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-refresh bit. The forwarding mask 0xa is 0x8 plus 0x2, so
                // a full refresh re-sends loaderOn.
                mDirtyFlags = 0x8L;
        }
        globalProgressDialogInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 7 match the property ids used by the setters. Any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        // Only stores the value. No dirty bit, property notification or rebind follows, so
        // getProgressText returns it but no view update is scheduled.
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the owner, including the header include, which is not observed
        // here.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the whole include object, sets bit 0x1 and asks for a rebind.
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding GlobalProgressDialogInclude, int fieldId) {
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
        // The snapshot and reset happen under the lock, so a concurrent setLoaderOn lands in the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;

        if ((dirtyFlags & 0xaL) != 0) {

            globalProgressDialogInclude.setLoaderOn((java.lang.Boolean) loaderOn);
        }
        // The progress include runs first, so the loaderOn value sent above is applied in this
        // pass, and then the header's bindings run.
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 3 (0x8L): null
    flag mapping end*/
}
