package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.SaveList

/**
 * A (SaveList) -> Boolean predicate that compares against this sheet's listId().
 */
internal class ShoppingListIdMatcher(private val shoppingList: BottomSheetShoppingList) : Function1<SaveList, Boolean>{
    override fun invoke(item: SaveList): Boolean {
        // True when the item is the list this sheet shows
        return item.shoppingListId == shoppingList.listId()
    }
}
