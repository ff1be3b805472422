/*
 * Counts saved products that have no match in the current shopping list. Then, on the main thread,
 * it hides the add-all button when that count is zero and the button still shows the add-all
 * label.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.view.View

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.ShoppingItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DialogFragmentSavedList.checkItemsAlreadyAdded(
    shoppingListProducts: List<ShoppingItem>?,
    shoppingItemsCount: Ref.IntRef,
) {

    // The count goes into the caller's IntRef, so the caller can read it afterwards; a null list
    // leaves it unchanged.
    shoppingListProducts?.forEach { product ->
        val productLookup =
            ShoppingOperations.shoppingListProductLookUp(product, localActivityContext.applicationContext, listId())
        if (productLookup == null) {
            shoppingItemsCount.element++
        }
    }

    withContext(Dispatchers.Main) {
        // Any other button text keeps the button visible.
        if (shoppingItemsCount.element == 0 && savedListBinding.copyListDialogSaveAll.text == localContext.resources.getString(R.string.add_all_items)) {
            savedListBinding.copyListDialogSaveAll.visibility = View.GONE
        }
    }

}
