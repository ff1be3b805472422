/*
 * Adds the completed list's size to shoppingListCount; for example, a count of 3 plus 2 completed
 * items puts 5 on the badge.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.models.ShoppingItem

internal fun MainActivity.addCompletedShoppingCount(
    activity: MainActivity,
    completedList: MutableList<ShoppingItem>
){
    activity.shoppingListCount = activity.shoppingListCount + completedList.size
    activity.showShoppingListBadgeForBottomNavigation(activity.shoppingListCount)
}
