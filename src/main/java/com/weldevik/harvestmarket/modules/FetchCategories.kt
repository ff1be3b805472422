/*
 * Asks the server for the category list only when the local category table is empty and a network
 * connection is available.
 */
package com.weldevik.harvestmarket.modules

import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.storage.database.CategoryDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.fetchCategories(categoryDAO: CategoryDAO, activity: MainActivity) {
    // The count is read in the caller's coroutine context; only the check and the ViewModel call
    // switch to the main thread.
    val categoryCount = categoryDAO.getCategoryCount()
    withContext(Dispatchers.Main) {
        if (categoryCount <= 0 && networkOn(activity)) {
            ViewModelProvider(
                activity,
                StoresViewModel.Factory(activity.application)
            ).get(StoresViewModel::class.java)
                .getCategoryListVMProcess(activity.browseStoreId, activity)
        }
    }
}
