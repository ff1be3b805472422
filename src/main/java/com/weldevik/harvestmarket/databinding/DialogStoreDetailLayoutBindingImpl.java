/*
 * Links the store-detail dialog's views to loaderOn, onClick and one included progress binding.
 * Setters set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, forwards loaderOn to the progress binding when needed, and on a full refresh attaches
 * three fixed callbacks. Those callbacks route clicks on the phone text, the change-store text and
 * mboundView4 through _internalCallbackOnClick to the current onClick. Bit 0x4 is the full-refresh
 * bit and sits in both masks tested.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

public class DialogStoreDetailLayoutBindingImpl extends DialogStoreDetailLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the progress layout goes to slot 5 inside the frame at slot 3, and the
        // listed ids fill slots 6 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {R.layout.global_progress_circular});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_map_view, 6);
        sViewsWithIds.put(R.id.mv_store_map, 7);
        sViewsWithIds.put(R.id.tv_store_name, 8);
        sViewsWithIds.put(R.id.tv_store_time, 9);
        sViewsWithIds.put(R.id.ll_return_home_store, 10);
        sViewsWithIds.put(R.id.tv_return_home_store_label, 11);
        sViewsWithIds.put(R.id.sv_main_search_view_list, 12);
        sViewsWithIds.put(R.id.ll_store_listing, 13);
        sViewsWithIds.put(R.id.rv_store_recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Callbacks 62, 63 and 64 carry source ids 1, 2 and 3 and are attached to the phone text, the
     * change-store text and mboundView4 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public DialogStoreDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-element array in one walk of the inflated tree, using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogStoreDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange has no cases. Slot 3 is the
        // list frame, slot 2 the change-store text and slot 1 the phone text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.google.android.gms.maps.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.frStoreListView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5];
        // Marks the progress binding as owned here, so its rebinds run from this binding's pass.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvChangeStoreBtn.setTag(null);
        this.tvStorePhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        // Called after the callbacks exist, so the first full-refresh pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4; since 0x4 is in both masks tested, nothing set
                // earlier is skipped.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, only the one included binding can report pending work.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false and change nothing.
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
        // Sets 0x1, which only the 0x5 mask tests. Example: flags 0x1 give 0x1 & 0x5 = 0x1, so the
        // progress binding is updated, and 0x1 & 0x4 = 0, so the listeners stay.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // No mask tests bit 0x2, because the three callbacks read mOnClick at click time; the
        // setter still requests a rebind.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so bits set during this pass wait for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached on each full refresh, reusing the same callback objects each time.
            this.mboundView4.setOnClickListener(mCallback64);
            this.tvChangeStoreBtn.setOnClickListener(mCallback63);
            this.tvStorePhone.setOnClickListener(mCallback62);
        }
        // The progress binding applies its pending loaderOn change in this same pass.
        executeBindingsOn(mboundView3);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the phone (1), change-store (2) and bound view 4 (3) clicks are forwarded
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;



        // When onClick is null the click is dropped; otherwise the clicked view is passed on
        // unchanged.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOn
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
