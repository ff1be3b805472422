/*
 * Handles the offline branch of adding an item: it warns that the internet is unavailable, then
 * shows the item in the shared list anyway.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.utils.NotifyUser

class AddAllIngredientsNotifyCoroutine(private val activity: Activity, private val shoppingItems: ArrayList<ShoppingItem>,
                                       private val shoppingItem: ShoppingItem, private val shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    operator fun invoke(){
        NotifyUser.notifyInternetUnavailable(activity, null)

        //show the new item in the list even without a connection
        shoppingItems.add(shoppingItem)
        // Assigning value directly requires invoke to run on the main thread, as LiveData demands.
        shoppingData.value = shoppingItems
    }
}
