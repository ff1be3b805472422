/*
 * Binds the recipe detail layout: 23 slots, with a progress layout and an add-all ingredients
 * layout included as child bindings. loaderOn goes to the progress child and onClick goes to the
 * ingredients child. The serving increment and decrement containers get click wrappers created
 * once in the constructor; each wrapper calls back into _internalCallbackOnClick, which forwards
 * the click to whatever onClick is current at that moment. A lock-guarded dirty mask tracks the
 * two variables, the two children and a full-rebind bit, and executeBindings applies only the
 * parts whose bits are set.
 */
package com.weldevik.harvestmarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener interface so that the click wrappers can route clicks back to
 * this binding by id.
 */
public class FragmentRecipeDetailBindingImpl extends FragmentRecipeDetailBinding implements com.weldevik.harvestmarket.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slots contain includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 to 3 for the root and three containers, 4 and 5 for the two includes, and 6
        // to 22 for the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root (slot 0) includes global_progress_circular, whose binding goes into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_circular"},
            new int[] {5},
            new int[] {com.weldevik.harvestmarket.R.layout.global_progress_circular});
        // Slot 1, which becomes llRecipeSubContainer, includes ingredients_tab_add_all_layout,
        // whose binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"ingredients_tab_add_all_layout"},
            new int[] {4},
            new int[] {com.weldevik.harvestmarket.R.layout.ingredients_tab_add_all_layout});
        // Resource id to slot index for slots 6 to 22. Slots 0 to 3 are not listed here, and their
        // tags are cleared in the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.main_nested_scroll_view, 6);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.iv_recipe_detail_image, 7);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_recipe_title, 8);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_servings_container, 9);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_servings_title, 10);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_prep_time_container, 11);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_prep_time_title, 12);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_cook_time_container, 13);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_cook_time, 14);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_ingredients_facts, 15);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_servings_qty, 16);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.tv_serving_label, 17);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.rv_recipe_ingredients_list, 18);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_directions_facts, 19);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.rv_recipe_directions_list, 20);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.ll_nutrition_facts, 21);
        sViewsWithIds.put(com.weldevik.harvestmarket.R.id.rv_recipe_nutrition_facts_list, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click wrappers built once with ids 1 and 2 and attached during the first full rebind.
     * Because they are final, the handler can change later without the views being rewired.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Walks the root once to fill the 23-slot array, then delegates to the private constructor.
     */
    public FragmentRecipeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means the two included bindings are watched as fields 0 and 1,
        // which is how onFieldChange reports their changes.
        super(bindingComponent, root, 2
            , (com.weldevik.harvestmarket.databinding.IngredientsTabAddAllLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Registers the ingredients include as a child so that it takes part in rebinds and
        // lifecycle handling.
        setContainedBinding(this.ingredientsTabAddAllLayoutInclude);
        // Clears the tags that mapBindings used on these untagged-by-id containers and on the root
        // below.
        this.llRecipeSubContainer.setTag(null);
        this.llServingDecrement.setTag(null);
        this.llServingIncrement.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // Ids 2 and 1 must match the checks in _internalCallbackOnClick; a wrapper with any other
        // id would be ignored there.
        mCallback2 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.weldevik.harvestmarket.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x10, the full-rebind bit, which matches all three masks in executeBindings, so
     * every binding is applied again. Both children are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        ingredientsTabAddAllLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this mask is non-zero or either child has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ingredientsTabAddAllLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts id 2 as a Boolean and id 5 as a View.OnClickListener; a value of another type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: loaderOn, 5: onClick
        if (2 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only the 0x14 test reads, so only the progress child is updated.
     */
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which only the 0x18 test reads. Click wrappers read mOnClick at the moment of
     * the click, so serving clicks reach the new handler even before the rebind runs.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ingredientsTabAddAllLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the progress child and field 1 is the ingredients child, matching the order in
     * which they were registered for watching.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding) object, fieldId);
            case 1 :
                return onChangeIngredientsTabAddAllLayoutInclude((com.weldevik.harvestmarket.databinding.IngredientsTabAddAllLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the progress child dirty with 0x1 when it reports field 0. No test in executeBindings
     * reads 0x1, so the effect is to schedule a rebind in which executeBindingsOn processes the
     * child.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.harvestmarket.databinding.GlobalProgressCircularBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for the progress child, but with bit 0x2 for the ingredients include.
     */
    private boolean onChangeIngredientsTabAddAllLayoutInclude(com.weldevik.harvestmarket.databinding.IngredientsTabAddAllLayoutBinding IngredientsTabAddAllLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, then applies only the parts whose bits are set.
     * Both children have their bindings executed on every pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x18 is onClick (0x8) or full rebind (0x10). For example, after setOnClick the mask is
        // 0x8, so the handler goes to the ingredients child, while the 0x10 and 0x14 tests fail.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ingredientsTabAddAllLayoutInclude.setOnClick(onClick);
        }
        // Only a full rebind attaches the wrappers, so this happens once after construction and
        // again after each invalidateAll, never on a variable change alone.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llServingDecrement.setOnClickListener(mCallback1);
            this.llServingIncrement.setOnClickListener(mCallback2);
        }
        // 0x14 is loaderOn (0x4) or full rebind (0x10); for example, a mask of 0x4 pushes the
        // value, which may be null, to the progress child.
        if ((dirtyFlags & 0x14L) != 0) {
                this.progressBarContainer.setLoaderOn(loaderOn);
        }
        executeBindingsOn(ingredientsTabAddAllLayoutInclude);
        executeBindingsOn(progressBarContainer);
    }
    // callback impls: 1 = serving decrement, 2 = serving increment
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles only the serving decrement (1) and increment (2) wrappers; other ids do nothing.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // Both serving buttons share the same handler, which can tell them apart by the View
        // passed in.
        boolean onClickJavaLangObjectNull = false;

        onClickJavaLangObjectNull = (onClick) != (null);
        // When no handler has been set, the click is dropped rather than raising an exception.
        if (onClickJavaLangObjectNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): ingredientsTabAddAllLayoutInclude
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
