/*
 * Concrete binding for the main toolbar, built by the data binding library from the layout id.
 * mapBindings walks the inflated tree into 22 slots, and the private constructor casts each slot
 * to the view type the parent expects. Nine views each get a callback object with id 1 to 9, and
 * every callback routes into _internalCallbackOnClick, which forwards to whatever mOnClick holds
 * at click time. mDirtyFlags uses two bits: 0x1 is set when onClick changes and 0x2 asks for a
 * full bind. executeBindings attaches the nine listeners only on the 0x2 pass, so a later
 * setOnClick changes behaviour through the field, not by rebinding views.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

@SuppressWarnings("unchecked")
public class MainToolbarLayoutBindingImpl extends MainToolbarLayoutBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no click binding, mapped to slots 10 to 21; slots 0 to 9 are
        // the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_main_toolbar, 10);
        sViewsWithIds.put(R.id.rl_main_toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_main_title, 12);
        sViewsWithIds.put(R.id.iv_app_log, 13);
        sViewsWithIds.put(R.id.rl_main_list_search, 14);
        sViewsWithIds.put(R.id.rl_toolbar_search_box, 15);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 16);
        sViewsWithIds.put(R.id.ll_main_right_menu, 17);
        sViewsWithIds.put(R.id.rl_main_toolbar_menu1, 18);
        sViewsWithIds.put(R.id.tv_main_toolbar_menu1, 19);
        sViewsWithIds.put(R.id.iv_main_toolbar_cart, 20);
        sViewsWithIds.put(R.id.ll_recipe_detail_toolbar, 21);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Starts as all bits set; the constructor's invalidateAll replaces this with exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot index used, 21, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order; for example slot 13
        // feeds ivAppLog and slot 0, the root toolbar, feeds tbMain.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // The tags on these ten views are used only to find them while mapping, so they are
        // cleared to leave getTag free for other code.
        this.ivBack.setTag(null);
        this.ivEventsToolbarBell.setTag(null);
        this.ivMainToolbarMenu1.setTag(null);
        this.ivMealPlannerDelete.setTag(null);
        this.ivRecipeToolbarCalendar.setTag(null);
        this.ivRecipeToolbarFavUnfav.setTag(null);
        this.ivRecipeToolbarMeatball.setTag(null);
        this.ivToolbarMainListScan.setTag(null);
        this.svToolbarSearchViewList.setTag(null);
        this.tbMain.setTag(null);
        // Links the root view to this binding so that a later lookup on the same view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback39 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 8);
        mCallback42 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 7);
        mCallback40 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 5);
        mCallback38 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 9);
        mCallback41 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 6);
        // Schedules the first bind pass, which attaches all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 bit is replaced by the full-bind
                // bit, which covers everything 0x1 would have triggered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 left by setOnClick alone, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the one setOnClick reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag and the notification, so observers and the next click
     * already see the new listener.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind this requests runs executeBindings with only 0x1 set, which attaches nothing;
        // the new listener still works because the callbacks read mOnClick each time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setOnClick that runs during the bind sets
        // its bit again for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // After construction dirtyFlags is 0x2 and all nine listeners are attached; a later
        // setOnClick leaves only 0x1, this test fails, and no views are touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback36);
            this.ivEventsToolbarBell.setOnClickListener(mCallback41);
            this.ivMainToolbarMenu1.setOnClickListener(mCallback39);
            this.ivMealPlannerDelete.setOnClickListener(mCallback42);
            this.ivRecipeToolbarCalendar.setOnClickListener(mCallback40);
            this.ivRecipeToolbarFavUnfav.setOnClickListener(mCallback44);
            this.ivRecipeToolbarMeatball.setOnClickListener(mCallback43);
            this.ivToolbarMainListScan.setOnClickListener(mCallback38);
            this.svToolbarSearchViewList.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // Every case below does the same thing: it hands the clicked view to the current listener,
        // or drops the click when none is set; a sourceId outside 1 to 9 does nothing.
        boolean onClickJavaLangObjectNull = false;



        // mOnClick is copied once into a local, so a setOnClick(null) on another thread cannot
        // null it between this check and the call.
        onClickJavaLangObjectNull = (onClick) != (null);
        switch (sourceId) {
            case 1: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
