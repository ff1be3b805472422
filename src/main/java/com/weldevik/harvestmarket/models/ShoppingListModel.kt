package com.weldevik.harvestmarket.models

/**
 * The shopping_list entity of AppDatabase is the shopping item that ShoppingDAO stores.
 */
typealias ShoppingListModel = ShoppingItem
