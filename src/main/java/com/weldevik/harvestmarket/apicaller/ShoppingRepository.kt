package com.weldevik.harvestmarket.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.JsonNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ShoppingRepository {

    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * The list's items from the server. They replace the local shopping list, the list version is
     * stored as both the server and the local version, and then the items are emitted; an empty
     * list when the call fails or is not successful (MainActivity's sync callback takes a non-null list).
     */
    fun getAllShoppingListItems(listId: Long, context: Context): LiveData<ArrayList<ShoppingItem>> {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        WeldevikClients.getUserClient().create(ApiCalls.ShoppingList::class.java)
            .getAllShoppingListItems(listId).onResult { response ->
                if (response == null || !response.isSuccessful) {
                    data.value = ArrayList()
                    return@onResult
                }
                val shoppingDAO = AppDatabase.getDatabase(context).shoppingDAO()
                coroutineScope.launch { data.postValue(storeList(response, shoppingDAO, context)) }
            }
        return data
    }

    /**
     * Replaces the local shopping list with the response's items and stores its list version as
     * both the server and the local version; returns the items. Runs the database work on the
     * calling thread.
     */
    internal fun storeList(response: BaseApiResponse, shoppingDAO: ShoppingDAO, context: Context): ArrayList<ShoppingItem> {
        val items = response.getResponseArray(JsonNames.SHOPPING_LIST_ITEMS, ShoppingItem::class.java)
        shoppingDAO.clearShoppingList()
        shoppingDAO.insertShoppingList(items)
        val version = response.data?.get(JsonNames.SHOPPING_LIST_VERSION)?.asString
        if (!version.isNullOrBlank()) {
            val millis = DateOperations.getShoppingListVersionInMillis(version)
            AppPreferences.initialize(context)
            AppPreferences.save(JsonNames.SHOPPING_LIST_SERVER_VERSION, millis)
            AppPreferences.save(JsonNames.SHOPPING_LIST_LOCAL_VERSION, millis)
        }
        return items
    }
}
