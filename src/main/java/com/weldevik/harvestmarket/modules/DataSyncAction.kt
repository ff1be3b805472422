/*
 * Starts the shopping list sync whenever the activity runs a data sync.
 */
package com.weldevik.harvestmarket.modules

internal fun MainActivity.dataSyncAction(){
    syncShoppingList()
}
