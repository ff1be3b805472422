package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem

/**
 * Reads every item of the sheet's current list from the database, on the caller's context.
 */
suspend fun fetchSaveListItems(bottomSheetShoppingList: BottomSheetShoppingList): ArrayList<ShoppingItem> {
    return ArrayList(bottomSheetShoppingList.shoppingViewModel.shoppingDAO.getShoppingList(bottomSheetShoppingList.listId()))
}

/**
 * Called from a job's completion, so it moves to the main thread and hands the items to the
 * sheet as a dismissed result, which offers to save them as a list; an empty list opens nothing.
 */
fun onSaveListItemsFetched(items: ArrayList<Any>, bottomSheetShoppingList: BottomSheetShoppingList, saveList: SaveList) {
    bottomSheetShoppingList.localActivityContext.runOnUiThread {
        bottomSheetShoppingList.dismissed(items)
    }
}
