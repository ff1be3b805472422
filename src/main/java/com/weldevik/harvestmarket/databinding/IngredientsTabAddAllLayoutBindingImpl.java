/*
 * Concrete binding for the add-all tab: it finds the layout's views, attaches one forwarding click
 * listener to the LinearLayoutCompat, and relays each click to whatever onClick listener is set at
 * that moment. Two dirty bits drive it: 0x1 records a new onClick, 0x2 records a full
 * invalidation, and executeBindings acts only on 0x2. The forwarding listener reads mOnClick at
 * click time, so replacing onClick takes effect without attaching anything again.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.generated.callback.OnClickListener;

public class IngredientsTabAddAllLayoutBindingImpl extends IngredientsTabAddAllLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array holds tv_add_all, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_add_all, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public IngredientsTabAddAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientsTabAddAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Resolves the add_all_ingredients string resource once and stores it as the root layout's
        // plain view tag.
        this.llIngredientsAddAll.setTag(llIngredientsAddAll.getResources().getString(R.string.add_all_ingredients));
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; there is a single callback, so
        // the id is never checked.
        mCallback51 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; nothing is lost, since
                // executeBindings ignores 0x1.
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
        // 5 is the generated id of the onClick variable
        if (5 == variableId) {
            // A value that is not a View.OnClickListener fails this cast with ClassCastException;
            // null clears the listener.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stored before the flag and the notification, so observers that call getOnClick see the
        // new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Only a full invalidation attaches the listener again; after setOnClick alone dirtyFlags
        // is 0x1, 0x1 & 0x2 is 0, and the view is left untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llIngredientsAddAll.setOnClickListener(mCallback51);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;
        // onClick != null
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {



            onClick.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
