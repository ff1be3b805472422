/*
 * Clears checked-off items from the current shopping list, first in the local database and then on
 * the server when the network is on. Two version stamps are kept in preferences. The local stamp
 * gets the current time after the local delete, and a successful server reply overwrites both
 * stamps with the server's version. Either way the item count is reset and the list reloaded.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.os.Handler
import android.os.Looper
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun clearCompletedShoppingList(scope: CoroutineScope, bottomSheetShoppingList: BottomSheetShoppingList) {
    bottomSheetShoppingList.apply {

        // The local delete always runs first and in the caller's coroutine, so the local list is
        // cleared even when the server call is skipped or fails.
        shoppingViewModel.shoppingDAO.clearCompletedList(listId())

        // This is a separate coroutine that the main-thread block below does not wait for.
        scope.launch(Dispatchers.Main) {

            // saving locally updated version
            AppPreferences.initialize(localContext)
            AppPreferences.save(key = "shoppingListLocalVersion", value = System.currentTimeMillis())
            Logger.d(tag = "LOCAL Version: ", value = AppPreferences.getLong("shoppingListLocalVersion").toString())
        }

        withContext(Dispatchers.Main) {

            if (networkOn()) {
                binding.loaderOn = true
                shoppingViewModel.clearCompletedItems(listId())
                // The observer runs for failed responses too, so the loader is hidden and the list
                // reloaded in every case.
                shoppingViewModel.deleteAllCheckedItemsObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList) { apiResponse ->
                    val list = ArrayList<Long>()
                    // Each cleared item is reported by its product id if positive, otherwise by
                    // its flyer's promotion group id, or 0 if it has none. For example, product 0
                    // with group 57 gives 57.
                    if (apiResponse != null && apiResponse.isSuccessful) {
                        shoppingCompletedList.forEach { shoppingItem ->
                            list.add(if (shoppingItem.productId > 0) shoppingItem.productId else shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L)
                        }

                        // saving server version on clear completed items
                        apiResponse.data?.get("shoppingListVersion")?.asString?.let {

                            // A blank version leaves both stamps as they were. Otherwise the local
                            // stamp is set equal to the server one, so both hold the same
                            // millisecond value.
                            if (it.isNotBlank()) {
                                val serverVersion = DateOperations.getShoppingListVersionInMillis(it)
                                AppPreferences.save(key = "shoppingListServerVersion", value = serverVersion)
                                AppPreferences.save(key = "shoppingListLocalVersion", value = serverVersion)

                                Logger.d(tag = "SERVER Version: ", value = AppPreferences.getLong("shoppingListServerVersion").toString())
                                Logger.d(tag = "LOCAL Version updated: ", value = AppPreferences.getLong("shoppingListLocalVersion").toString())
                            }
                        }

                        // The badge update and listener call are posted to the main looper 400 ms
                        // later, so they run after the reload below has been triggered.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                                {
                                    mainActivityInterface.updateCountOnShoppingListBadge(isUpdate = true)
                                    BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemClearCompletedItems(list)
                                },
                                400 // time in milisecond
                        )
                    }
                    binding.loaderOn = false
                    totalItemsCount = 0
                    reloadList()
                }

            } else {
                // When offline no server version is stored; only the local clear and the reload
                // take effect.
                totalItemsCount = 0
                reloadList()
            }
        }
    }
}
