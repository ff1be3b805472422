/*
 * When a sync finishes, resets the activity's shopping list count to zero and refreshes the badge,
 * ignoring the returned items.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.models.ShoppingItem

internal class SyncShoppingListCallback(private val activity: MainActivity) : (ArrayList<ShoppingItem>) -> Unit {
    override fun invoke(shoppingItems: ArrayList<ShoppingItem>) {
        activity.shoppingListCount = 0
        activity.updateCountOnShoppingListBadge(true)
    }
}
