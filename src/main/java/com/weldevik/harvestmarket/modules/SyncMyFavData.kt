/*
 * Fetches favourites for the activity's current list and store only when the local favourite table
 * holds no items, so favourites already stored are not fetched again.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.syncMyFavData(
    favoriteDAO: FavouriteDAO,
    favoriteViewModel: FavouriteViewModel,
    activity: MainActivity,
) {
    val allFavouriteItems = favoriteDAO.getAllFavouriteItems()
    // The DAO read happens before this switch, and the fetch is then started on the main thread.
    withContext(Dispatchers.Main) {
        if (allFavouriteItems.isEmpty()) {
            favoriteViewModel.fetchFavorites(
                activity, activity.listId(), activity.browseStoreId
            )
        }
    }
}
