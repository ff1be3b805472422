/*
 * Observes the view model's delete-item LiveData once. It saves a returned server list version,
 * publishes the response, and deletes the item from local storage. A value the LiveData already
 * holds reaches the new observer immediately.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations

fun observeDeleteProductWithApi2(
        shoppingViewModel: ShoppingViewModel,
        owner: LifecycleOwner,
        shoppingData: MutableLiveData<BaseApiResponse>,
        shoppingItem: ShoppingItem) {
    shoppingViewModel.deleteShoppingItemObserver.observe(owner, Observer { response ->
        val serverVersion =
                response?.data?.get("shoppingListVersion")?.asString
        // When the version is null or blank, the stored versions are skipped, but the response is
        // still forwarded and the item still deleted.
        if (!serverVersion.isNullOrBlank()) {
            val serverVersionInMillis = DateOperations.getShoppingListVersionInMillis(serverVersion)

            AppPreferences.save(
                    "shoppingListServerVersion",
                    serverVersionInMillis)
            // The local version is set equal to the server version, in millis.
            AppPreferences.save(
                    "shoppingListLocalVersion",
                    serverVersionInMillis)

            Logger.d("SERVER Version: ", AppPreferences.getLong(
                    "shoppingListServerVersion").toString())
            Logger.d("LOCAL Version updated: ", AppPreferences.getLong(
                    "shoppingListLocalVersion").toString())
        }
        shoppingData.value = response
        shoppingViewModel.deleteShoppingItem(shoppingItem)
        // All of this owner's observers on that LiveData are dropped, so this callback handles
        // only one response.
        shoppingViewModel.deleteShoppingItemObserver.removeObservers(owner)
    })
}
