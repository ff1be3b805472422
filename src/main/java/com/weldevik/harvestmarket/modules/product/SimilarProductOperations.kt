/*
 * Keeps one ShoppingViewModel, scoped to a given fragment, in a process-wide object so that
 * suspend callers can look up the shopping list item that holds a product. Call initialization
 * before getShoppingListItemId, or the lateinit field throws.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.storage.database.AppDatabase

object SimilarProductOperations {

    private lateinit var shoppingViewModel: ShoppingViewModel

    fun initialization(context: Context, activity:Activity, fragment: Fragment){
        val dao = AppDatabase.getDatabase(context).shoppingDAO()
        val shoppingFactory = ShoppingViewModel.Factory(dao,activity.application)
        shoppingViewModel = ViewModelProvider(fragment,shoppingFactory).get(ShoppingViewModel::class.java)
        shoppingViewModel.setShoppingListIDByProdObserver(0L)
    }

    suspend fun getShoppingListItemId(productId:Long):Long{
        shoppingViewModel.getShoppingListIdByProduct(productId)
        // A null result becomes 0L, so callers get 0 when no id is found.
        return shoppingViewModel.getShoppingListIDByProdObserver() ?: 0L
    }
}
