/*
 * Implements the warning dialog binding with one dirty bit per bindable value plus one bit for
 * full invalidation. Each setter stores its value, sets its bit under the object lock, notifies
 * observers with the variable id and requests a rebind. executeBindings then takes and clears the
 * mask and updates only the text views whose own bit, or the invalidation bit, is set. The yes and
 * cancel views get fixed click callbacks once, and each click is forwarded at click time to the
 * current listener.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

public class DialogWarningBindingImpl extends DialogWarningBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two id-only views sit in slots 5 and 6 of a 7-slot
        // array, while slots 0 to 4 hold the root and the four bound text views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_main_delete_meal_list, 5);
        sViewsWithIds.put(R.id.top_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public DialogWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 title, 2 message, 3 yes and 4 cancel.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWarningMessage.setTag(null);
        this.tvYes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with only 0x20, which every block in executeBindings
        // tests, so the first pass sets all the texts and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 3, 9, 5, 4 and 1 map to message, title, onClick, ok and cancel; an unknown id leaves
        // everything untouched and returns false.
        if (3 == variableId) {
            setMessage((String) variable);
        }
        else if (9 == variableId) {
            setTitle((String) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setOk((String) variable);
        }
        else if (1 == variableId) {
            setCancel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Each setter owns one bit: 0x1 message, 0x2 title, 0x4 onClick, 0x8 ok and 0x10
            // cancel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No block in executeBindings tests 0x4, because the callbacks look up mOnClick when
            // clicked; this change only triggers a pass that updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setOk(@Nullable String Ok) {
        this.mOk = Ok;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCancel(@Nullable String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only plain fields are bound (the local field count is 0), so no observable change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means that a setter racing with this pass sets a
        // new bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String ok = mOk;
        java.lang.String cancel = mCancel;
        // Listeners are attached only on full invalidation; tvYes gets callback 1 and tvCancel
        // gets callback 2.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvCancel.setOnClickListener(mCallback17);
            this.tvYes.setOnClickListener(mCallback16);
        }
        // Each mask is one value bit plus 0x20. For example, setOk("Delete") followed by
        // setTitle(null) leaves 0x8|0x2 = 0xA; 0xA&0x30 and 0xA&0x21 are zero, so only the title
        // and yes texts are set.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, cancel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningMessage, message);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYes, ok);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from tvYes and source 2 from tvCancel; both call the same listener with
        // the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                // The listener was copied to a local before this check, so a concurrent
                // setOnClick(null) cannot cause a null call; with no listener, the click is
                // dropped.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): title
        flag 2 (0x4L): onClick
        flag 3 (0x8L): ok
        flag 4 (0x10L): cancel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
