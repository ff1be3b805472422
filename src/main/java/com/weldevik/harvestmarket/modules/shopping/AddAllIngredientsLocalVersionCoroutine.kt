/*
 * Saves the given item's shoppingListItemId under the "shoppingListLocalVersion" preference key,
 * then logs the value read back with getLong.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.preferences.AppPreferences

class AddAllIngredientsLocalVersionCoroutine(private val activity: Activity, private val shoppingItem:ShoppingItem
) {
    operator fun invoke(){
        // AppPreferences is initialized with the application context before save and getLong use
        // it.
        AppPreferences.Companion.initialize(activity.applicationContext)
        AppPreferences.Companion.save("shoppingListLocalVersion", shoppingItem.shoppingListItemId)

        Logger.d("LOCAL Version: ", AppPreferences.Companion.getLong("shoppingListLocalVersion").toString() )
    }
}
