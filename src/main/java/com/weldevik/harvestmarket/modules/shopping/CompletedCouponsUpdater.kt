/*
 * Appends the completed section to the rows already in outer.shoppingListData, then renders the
 * sheet. It replaces outer.shoppingCompletedList and adds a type-3 divider row only when there are
 * completed items, followed by one type-2 row per item. For example, two uncompleted and three
 * completed items give rows 1,1,3,2,2,2.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.ShoppingListData

internal class CompletedCouponsUpdater(
    private val outer: BottomSheetShoppingList,
    private val completedList: List<ShoppingItem>,
) {
    operator fun invoke() {
        outer.shoppingCompletedList.clear()
        outer.shoppingCompletedList.addAll(completedList)
        outer.totalCompletedItemsCount = outer.shoppingCompletedList.size

        //ADDING DIVIDER
        if (completedList.isNotEmpty()) {
            val shoppingListData = ShoppingListData(
                3,
                ShoppingItem()
            )
            outer.shoppingListData.add(shoppingListData)
        }

        //ADDING COMPLETED ITEMS
        for (item in outer.shoppingCompletedList) {
            val shoppingListData = ShoppingListData(
                2,
                item
            )
            outer.shoppingListData.add(shoppingListData)
        }

        // With both lists empty no rows exist, so the error message is shown instead of the list.
        if (outer.shoppingList.size > 0 || outer.shoppingCompletedList.size > 0)
            outer.populateList()
        else
            outer.showErrorMessage()

        outer.binding.loaderOn = false
        Logger.e("BottomSheetShoppingList", "completedItems: ${outer.shoppingCompletedList.size}")
    }
}
