package com.weldevik.harvestmarket.models

/**
 * A row of the shopping list: viewType 1 or 2 for an item, 3 for the divider.
 */
class ShoppingListData(var viewType: Int, var shoppingItem: ShoppingItem)
