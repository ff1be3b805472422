/*
 * Wires the footer's click listener to its info box through two dirty bits: 0x1 for a new listener
 * and 0x2 for a full invalidation. setOnClick and invalidateAll each set their bit and request a
 * rebind. executeBindings takes and clears the bits under the object's lock, and applies the
 * listener when either bit is set. The root and the info box are found through their layout tags,
 * and the icon and text through the id table.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.BR;
import com.weldevik.harvestmarket.R;

public class VFourShoppingListFooterBindingImpl extends VFourShoppingListFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the icon and the text are looked up by id, in slots 2 and 3; slots 0 and 1, the root
     * and the info box, come from their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_footer_info_btn, 2);
        sViewsWithIds.put(R.id.tv_footer_text, 3);
    }

    public VFourShoppingListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VFourShoppingListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags on the two tagged views are cleared once they have been placed in the array.
        this.llListFooterMain.setTag(null);
        this.llShoppingListInfoBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just the full-rebind bit; because executeBindings tests the mask 0x3, this
                // bit alone still reapplies the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.onClick and returns false for any other id, so the caller can tell the
        // variable is unknown; a value that is not an OnClickListener fails the cast.
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // The bit is set inside the lock so it cannot be lost while executeBindings swaps the
            // flags to zero.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the onClick property are notified first, then a rebind is scheduled for the
        // view itself.
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setOnClick that arrives during
        // the rebind leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: right after construction the flags are all ones, and after setOnClick they are
        // 0x1; both give a nonzero result against 0x3, so the listener is set, while flags of 0
        // leave the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llShoppingListInfoBox.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
