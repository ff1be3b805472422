/*
 * Concrete binding for the shopping-list error layout, routing clicks on its search and barcode
 * cards to one shared listener. The constructor maps eight slots, passes them to the parent, then
 * creates two callbacks with source ids 1 and 2 that call back into _internalCallbackOnClick.
 * executeBindings attaches those callbacks to the cards only when bit 0x2 is set, which
 * invalidateAll does. setOnClick sets bit 0x1 and stores the listener. Each callback reads
 * mOnClick at click time, so a listener set later still takes effect without reattaching.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;

@SuppressWarnings("unchecked")
public class LayoutShoppingListErrorBindingImpl extends LayoutShoppingListErrorBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two cards and the scroll root are not listed here. mapBindings places them at slots
        // 1, 2 and 0, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopping_list_error_icon, 3);
        sViewsWithIds.put(R.id.shopping_list_error_title, 4);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion, 5);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion_card_one_icon, 6);
        sViewsWithIds.put(R.id.shopping_list_error_suggestion_card_one_text, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Like mCallback69, wraps this binding with a source id: mCallback69 uses 1 and goes on the
     * search card, while this one uses 2 and goes on the barcode card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public LayoutShoppingListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root, the two cards and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The barcode card comes from slot 2, the search card from slot 1 and the scroll view from
        // slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the tags used to locate these views before setRootTag attaches this binding to
        // the root.
        this.mcvShoppingListErrorBarcode.setTag(null);
        this.mcvShoppingListErrorSearch.setTag(null);
        this.svShoppingListError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        // Both callbacks are created before invalidateAll, so the first executeBindings has
        // non-null callbacks to attach.
        mCallback70 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 tells executeBindings to attach the card callbacks.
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
        boolean variableSet = true;
        // 5 is the binding id of the onClick variable
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any id other than 5 returns false, telling the caller the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, the onClick id that setVariable also uses.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so flags set during the pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // After the constructor the flags are 0x2, so the cards get their callbacks. A later
        // setOnClick alone leaves 0x1, and the cards keep the callbacks attached earlier.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mcvShoppingListErrorBarcode.setOnClickListener(mCallback70);
            this.mcvShoppingListErrorSearch.setOnClickListener(mCallback69);
        }
    }

    /**
     * Runs when either card is clicked: sourceId 1 comes from the search card and 2 from the
     * barcode card.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both cards forward to the same onClick listener
        if (sourceId == 1 || sourceId == 2) {
            // onClick != null
            boolean onClickJavaLangObjectNull = false;
            // Reads the field into a local at click time, so the null check and the call use the
            // same listener. A null listener makes the click do nothing.
            android.view.View.OnClickListener onClick = mOnClick;
            onClickJavaLangObjectNull = (onClick) != (null);
            if (onClickJavaLangObjectNull) {
                onClick.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
