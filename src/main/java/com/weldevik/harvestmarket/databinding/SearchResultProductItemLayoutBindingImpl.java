/*
 * Holds view references for the search-result product row and runs the bind cycle of a layout with
 * no expressions or variables. A static table maps 28 view IDs to slots 1 through 28. mapBindings
 * fills a 29-slot array from the inflated tree, with the root LinearLayout in slot 0, and the
 * private constructor casts each slot into the matching superclass field. The dirty flag only
 * tracks whether a rebind is pending, and executeBindings clears it without setting any view
 * property.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.harvestmarket.R;

public class SearchResultProductItemLayoutBindingImpl extends SearchResultProductItemLayoutBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view resource ID with its slot in the bindings array. Slot 0 is kept
        // for the root, so numbering starts at 1. If a slot changes here, the matching cast in the
        // private constructor must change too, or a field would receive the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_item_header, 1);
        sViewsWithIds.put(R.id.search_result_item_card, 2);
        sViewsWithIds.put(R.id.search_result_item_data_layout, 3);
        sViewsWithIds.put(R.id.search_result_item_image, 4);
        sViewsWithIds.put(R.id.search_result_item_green_text, 5);
        sViewsWithIds.put(R.id.search_result_item_title_text, 6);
        sViewsWithIds.put(R.id.search_result_item_sub_text, 7);
        sViewsWithIds.put(R.id.search_result_item_expiry, 8);
        sViewsWithIds.put(R.id.iv_penny_pincher, 9);
        sViewsWithIds.put(R.id.search_result_item_price_layout, 10);
        sViewsWithIds.put(R.id.search_result_item_old_price_text, 11);
        sViewsWithIds.put(R.id.search_result_item_price_text, 12);
        sViewsWithIds.put(R.id.search_result_item_last_added_date, 13);
        sViewsWithIds.put(R.id.search_result_item_ternary_text, 14);
        sViewsWithIds.put(R.id.search_result_item_check_layout, 15);
        sViewsWithIds.put(R.id.search_result_item_check, 16);
        sViewsWithIds.put(R.id.search_result_item_check_text, 17);
        sViewsWithIds.put(R.id.search_result_item_timer_layout, 18);
        sViewsWithIds.put(R.id.search_result_item_timer_icon, 19);
        sViewsWithIds.put(R.id.search_result_item_time, 20);
        sViewsWithIds.put(R.id.search_result_item_fav_icon, 21);
        sViewsWithIds.put(R.id.search_result_item_store_layout, 22);
        sViewsWithIds.put(R.id.search_result_item_store_check, 23);
        sViewsWithIds.put(R.id.search_result_item_store_text, 24);
        sViewsWithIds.put(R.id.search_result_store_timer_layout, 25);
        sViewsWithIds.put(R.id.search_result_store_item_time, 26);
        sViewsWithIds.put(R.id.search_result_item_fuel_layout, 27);
        sViewsWithIds.put(R.id.search_result_item_fuel_text, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchResultProductItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: the root in slot 0 plus the 28 slots from sViewsWithIds. Adding
        // a table entry needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SearchResultProductItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts follow the superclass constructor's parameter order, not slot order: the first
        // view passed is slot 9 (iv_penny_pincher) and the second is slot 2 (the card).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            );
        // The root has no entry in the ID table, so it is taken from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind() on the same view can
        // return it.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single rebind flag and schedules the first
        // bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass: with no expressions there is nothing to
            // apply, and hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
