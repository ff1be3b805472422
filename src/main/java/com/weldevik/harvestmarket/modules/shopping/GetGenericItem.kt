/*
 * Searches the app database's generic product table by free text; the suspending DAO call may
 * return null.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.storage.database.AppDatabase

suspend fun getGenericItem(
        context: Context,
        freeText: String): GenericProductsModel? {
    return AppDatabase.getDatabase(context)
            .genericProductDAO()
            .searchGenericProduct(freeText)
}
