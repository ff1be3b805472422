/*
 * Registers an observer on the view model's update result and does no other work itself;
 * everything happens when that LiveData emits. On success, the server's list version is saved as
 * both the server and local version. The item is then marked online, sent again through
 * updateShoppingItem, appended to shoppingList and published. After a success, every observer tied
 * to owner on that LiveData is removed. A null or failed result publishes null instead.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations

import java.util.ArrayList

suspend fun updateProductWithApi(
    shoppingViewModel: ShoppingViewModel,
    owner: LifecycleOwner,
    shoppingItem: ShoppingItem,
    shoppingList: ArrayList<ShoppingItem>,
    shoppingData: MutableLiveData<ArrayList<ShoppingItem>>
) {
    shoppingViewModel.updateShoppingItemObserver.observe(owner) {
        if (it != null && it.isSuccessful == true) {
            // A missing or blank version leaves the saved versions untouched, but the item is
            // still handled below.
            val versionId = it.data?.get("shoppingListVersion")?.asString

            if (!versionId.isNullOrBlank()) {
                val serverVersion = DateOperations.getShoppingListVersionInMillis(versionId)
                AppPreferences.save("shoppingListServerVersion", serverVersion)
                // Saving the same value under both keys records the local and server copies as in
                // step.
                AppPreferences.save("shoppingListLocalVersion", serverVersion)

                Logger.d(
                    "Updated SERVER Version: ",
                    AppPreferences.getLong("shoppingListServerVersion").toString()
                )

                Logger.d(
                    "Updated LOCAL Version updated: ",
                    AppPreferences.getLong("shoppingListLocalVersion").toString()
                )
            }





            shoppingItem.offlineShoppingListItem = false
            shoppingViewModel.updateShoppingItem(
                shoppingItem
            )
            shoppingList.add(shoppingItem)
            shoppingViewModel.updateShoppingItemObserver.removeObservers(owner)
            // Setting value delivers the list at once on the main thread, where LiveData observers
            // run; postValue then queues the same list again.
            shoppingData.value = shoppingList
            shoppingData.postValue(shoppingList)
        } else {
            // On failure the observer stays registered, so a later success can still run the
            // branch above.
            shoppingData.value = null
        }
    }
}
