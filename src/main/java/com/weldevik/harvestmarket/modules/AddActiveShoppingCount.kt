/*
 * Adds the active list's size to the activity's running shoppingListCount, then shows the new
 * total on the bottom navigation badge.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.models.ShoppingItem

internal fun MainActivity.addActiveShoppingCount(
    activity: MainActivity,
    activeShoppingList: MutableList<ShoppingItem>
){
    activity.shoppingListCount = activity.shoppingListCount + activeShoppingList.size
    activity.showShoppingListBadgeForBottomNavigation(activity.shoppingListCount)
}
