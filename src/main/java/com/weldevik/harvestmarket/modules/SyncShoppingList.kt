/*
 * Reads the locally stored items for the activity's current list id on the caller's dispatcher,
 * then switches to the main thread. If nothing is stored, it observes the repository's LiveData
 * for that list through SyncShoppingListCallback. It calls syncMyFavData either way.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.apicaller.ShoppingRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncShoppingList(shoppingViewModel: ShoppingViewModel, activity: MainActivity) {
    val shoppingList = shoppingViewModel.shoppingDAO.getShoppingList(activity.listId())

    // LiveData.observe must be called on the main thread, so the observation and the following
    // activity call run here.
    withContext(Dispatchers.Main) {
        if (shoppingList.isEmpty()) {
            // Nothing stored locally yet, so load the list items from the repository
            val liveData = ShoppingRepository.getAllShoppingListItems(activity.listId(), activity.applicationContext)
            // The observer is tied to the activity's lifecycle, so it is removed when that
            // lifecycle is destroyed.
            liveData.observe(activity.mainActivityBinding.lifecycleOwner as MainActivity, SyncShoppingListCallback(activity))
        }
        activity.syncMyFavData()
    }
}
