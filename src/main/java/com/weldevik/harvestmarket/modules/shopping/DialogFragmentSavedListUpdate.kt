/*
 * For each saved item, finds the matching entry in the current shopping list by product code and
 * copies that entry's list item id and checker id onto it. The loop runs in the caller's coroutine
 * context, and only loading the list and checking added items switch to the main dispatcher.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DialogFragmentSavedList.updateListAndLoad(list: ArrayList<ShoppingItem>) {
    for (shopItem in list) {
        val lookupShoppingItem = shoppingDAO.getShoppingItemByProduct(
            listId(),
            shopItem.productCode ?: ""
        )
        Logger.d("SavedListAdapter", DialogFragmentSavedList::class.java.simpleName + " :: ${lookupShoppingItem}")

        // Items with no match keep the ids they already had.
        if (lookupShoppingItem != null) {
            shopItem.targetShoppingListItemId = lookupShoppingItem.shoppingListItemId
            shopItem.checkedByCustomerId = lookupShoppingItem.checkedByCustomerId
        }
    }
    withContext(Dispatchers.Main) {
        loadShoppingList(list)
        checkIfItemAlreadyAddedOrNot()
    }
}
