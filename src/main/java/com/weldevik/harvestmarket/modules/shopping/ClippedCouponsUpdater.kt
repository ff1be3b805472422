/*
 * Rebuilds the uncompleted section from a fresh coupon list. It replaces outer.shoppingList,
 * stores the total count, and refills outer.shoppingListData with one type-1 row per item. It then
 * hands off to outer.completedCoupons().
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.ShoppingListData

internal class ClippedCouponsUpdater(
    private val outer: BottomSheetShoppingList,
    private val clippedCoupons: List<ShoppingItem>,
    private val totalListCountLocal: Int,
) {
    operator fun invoke() {
        outer.shoppingList.clear()
        outer.shoppingList.addAll(clippedCoupons)
        outer.totalItemsCount = totalListCountLocal

        // The rows are cleared only here. The completed updaters append to this list without
        // clearing it, so this step must run before them or stale rows would remain.
        outer.shoppingListData.clear()

        //ADDING UN-COMPLETED ITEMS
        for (item in outer.shoppingList) {
            val shoppingListData = ShoppingListData(
                1,
                item
            )
            outer.shoppingListData.add(shoppingListData)
        }

        outer.completedCoupons()
        Logger.e("BottomSheetShoppingList", "clippedCoupons: ${outer.shoppingList.size}")
    }
}
