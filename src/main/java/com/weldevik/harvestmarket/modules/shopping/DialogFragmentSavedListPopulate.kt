/*
 * Loads a non-empty list and checks which items are already added; an empty list calls error(true)
 * instead.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ShoppingItem

internal fun DialogFragmentSavedList.populateFromList(list: List<ShoppingItem>) {
    if (list.isNotEmpty()) {
        loadShoppingList(list)
        checkIfItemAlreadyAddedOrNot()
    } else {
        error(true)
    }
}
