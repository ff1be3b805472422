package com.weldevik.harvestmarket.apicaller

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.Shared
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.variables.JsonNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The customer's shopping lists on the server and the active list in the local table.
 *
 * Server calls replace the LiveData they fill, so observe it after the call. The local reads
 * (getActiveShoppingList, getCompletedList, getCompletedCouponsList, getClipCoupons,
 * getShoppingListIdByProduct) query the table on the calling thread, so call them off the main
 * thread; the result is in the matching property at once and, for the active and completed
 * lists, also posted to the LiveData of the get...Observer() function. Local writes
 * (updateShoppingItem, deleteShoppingItem) run on IO by themselves; insertShoppingItem runs on the
 * calling thread.
 */
class ShoppingViewModel private constructor(
    shoppingDAO: ShoppingDAO, application: Application
) : AndroidViewModel(application) {

    /** Read also as getShoppingDAO(). */
    @get:JvmName("shoppingDAO")
    val shoppingDAO: ShoppingDAO = shoppingDAO

    fun getShoppingDAO(): ShoppingDAO = shoppingDAO

    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val shoppingList get() = WeldevikClients.getUserClient().create(ApiCalls.ShoppingList::class.java)

    lateinit var allShoppingListsObserver: LiveData<BaseApiResponse>
    lateinit var createShoppingListObserver: LiveData<BaseApiResponse>
    lateinit var renameShoppingListObserver: LiveData<BaseApiResponse>

    /** Filled by deleteShoppingList and deleteSharedShoppingList. */
    lateinit var deleteShoppingListObserver: LiveData<BaseApiResponse>
    lateinit var shareListObserver: LiveData<BaseApiResponse>
    lateinit var sharedListObserver: LiveData<ArrayList<Shared>>
    lateinit var savedListObserver: LiveData<ArrayList<ShoppingItem>>
    lateinit var addShoppingItemObserver: LiveData<BaseApiResponse>
    lateinit var updateShoppingItemObserver: LiveData<BaseApiResponse>
    lateinit var deleteShoppingItemObserver: LiveData<BaseApiResponse>
    lateinit var deleteAllCheckedItemsObserver: LiveData<BaseApiResponse>

    /** Filled by getAllShoppingListItems; read also as getShoppingListItemObserver(). */
    @get:JvmName("shoppingListItemObserver")
    lateinit var shoppingListItemObserver: LiveData<ArrayList<ShoppingItem>>

    fun getShoppingListItemObserver(): LiveData<ArrayList<ShoppingItem>> = shoppingListItemObserver

    /**
     * The last getActiveShoppingList result. getActiveShoppingItemObserver() is a LiveData holding
     * that result alone, new for each call, so an observer added per call sees its result once.
     */
    @get:JvmName("activeShoppingItemObserver")
    var activeShoppingItemObserver: List<ShoppingItem> = emptyList()
        private set

    private var activeShoppingItems = MutableLiveData<MutableList<ShoppingItem>>()

    fun getActiveShoppingItemObserver(): LiveData<MutableList<ShoppingItem>> = activeShoppingItems

    /**
     * The last getCompletedList or getCompletedCouponsList result. getCompletedShoppingItemObserver()
     * is a LiveData holding that result alone, new for each call.
     */
    @get:JvmName("completedShoppingItemObserver")
    var completedShoppingItemObserver: List<ShoppingItem> = emptyList()
        private set

    private var completedShoppingItems = MutableLiveData<MutableList<ShoppingItem>>()

    fun getCompletedShoppingItemObserver(): LiveData<MutableList<ShoppingItem>> = completedShoppingItems

    /** The last getClipCoupons result. */
    var clipCouponsObserver: List<ShoppingItem> = emptyList()
        private set

    private var shoppingListIDByProd: Long? = null

    /** The arguments of the last getActiveShoppingList, which reload repeats. */
    private var activeQuery: Pair<Long, String>? = null

    fun getAllShoppingLists(listId: Long) {
        allShoppingListsObserver = shoppingList.getAllShoppingLists(listId).into()
    }

    fun createShoppingList(name: String, description: String) {
        createShoppingListObserver = shoppingList.createShoppingList(name, description).into()
    }

    fun renameShoppingList(shoppingListId: Long, name: String, description: String) {
        renameShoppingListObserver = shoppingList.renameShoppingList(shoppingListId, name, description).into()
    }

    fun deleteShoppingList(shoppingListId: Long) {
        deleteShoppingListObserver = shoppingList.deleteShoppingList(shoppingListId).into()
    }

    fun deleteSharedShoppingList(shoppingListSharedId: Long) {
        deleteShoppingListObserver = shoppingList.deleteSharedShoppingList(shoppingListSharedId).into()
    }

    fun shareShoppingList(inviteeEmail: String?, sharerName: String, listId: Long, browseStoreId: Long) {
        shareListObserver = shoppingList.shareShoppingList(inviteeEmail, sharerName, listId, browseStoreId).into()
    }

    /** The people the list is shared with; null when the call fails or is not successful. */
    fun getAllSharedList(listId: Long, browseStoreId: Long) {
        val data = MutableLiveData<ArrayList<Shared>>()
        sharedListObserver = data
        shoppingList.getAllSharedLists(listId, browseStoreId).onResult { response ->
            data.value = if (response != null && response.isSuccessful) {
                response.getResponseArray(JsonNames.SHARED_SHOPPING_LIST, Shared::class.java)
            } else null
        }
    }

    /** The items of another list of the customer; null when the call fails or is not successful. */
    fun getSavedShoppingList(listId: Long, browseStoreId: Long, savedListId: Long) {
        val data = MutableLiveData<ArrayList<ShoppingItem>>()
        savedListObserver = data
        shoppingList.getSavedShoppingListItems(listId, browseStoreId, savedListId).onResult { response ->
            data.value = if (response != null && response.isSuccessful) {
                response.getResponseArray(JsonNames.SHOPPING_LIST_ITEMS, ShoppingItem::class.java)
            } else null
        }
    }

    /**
     * Fetches the list's items and replaces the local list with them (ShoppingRepository). The
     * view model argument is the caller's own instance, this one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getAllShoppingListItems(listId: Long, context: Context, shoppingViewModel: ShoppingViewModel) {
        shoppingListItemObserver = ShoppingRepository.getAllShoppingListItems(listId, context)
    }

    /**
     * Sends the local list to the server, which takes it as the list's content, then replaces the
     * local list with the server's answer and stores its version. A failed call leaves both as
     * they were. The Job ends when all of this is done.
     */
    fun syncShoppingList(listId: Long, browseStoreId: Long, activity: Activity): Job = coroutineScope.launch {
        val response = try {
            shoppingList.syncShoppingList(shoppingDAO.getAllShoppingItems(listId), listId, browseStoreId).execute().body()
        } catch (e: IOException) {
            null
        }
        if (response != null && response.isSuccessful) {
            ShoppingRepository.storeList(response, shoppingDAO, activity.applicationContext)
        }
    }

    /** Sends a new item of the list; the response carries its shoppingListItemId and the list version. */
    fun addShoppingListItem(shoppingItem: ShoppingItem, listId: Long) {
        addShoppingItemObserver = shoppingList.addShoppingListItem(shoppingItem, listId).into()
    }

    /** Sends a changed item (quantity, checked state, name); the response carries the list version. */
    fun updateShoppingListItem(shoppingItem: ShoppingItem, listId: Long) {
        updateShoppingItemObserver = shoppingList.updateShoppingListItem(shoppingItem, listId).into()
    }

    /** Deletes the item on the server; the response carries the list version. */
    fun deleteShoppingListItem(shoppingItem: ShoppingItem, listId: Long) {
        deleteShoppingItemObserver = shoppingList.deleteShoppingListItem(shoppingItem.shoppingListItemId, listId).into()
    }

    /** Deletes the checked items of the list on the server. */
    fun clearCompletedItems(listId: Long) {
        deleteAllCheckedItemsObserver = shoppingList.deleteAllCheckedItems(listId).into()
    }

    /**
     * Checks every item of the list on the server and in the local table, then tells callback
     * (dismissed(true)) to reload the list.
     */
    fun completeAllShoppingList(listId: Long, customerId: Long, callback: DialogDismissCallback) {
        shoppingList.putItemsChecked(listId, customerId).onResult {
            coroutineScope.launch {
                for (item in shoppingDAO.getAllShoppingItems(listId)) {
                    item.itemPurchased = true
                    item.checkedByCustomerId = customerId
                    shoppingDAO.updateShoppingItem(item)
                }
                withContext(Dispatchers.Main) { callback.dismissed(true) }
            }
        }
    }

    /**
     * Empties the list on the server (a sync with no items) and the local list, then tells
     * callback (dismissed(true)) to reload it.
     */
    fun clearShoppingList(listId: Long, browseStoreId: Long, callback: DialogDismissCallback) {
        shoppingList.syncShoppingList(ArrayList(), listId, browseStoreId).onResult {
            coroutineScope.launch {
                shoppingDAO.clearShoppingList()
                withContext(Dispatchers.Main) { callback.dismissed(true) }
            }
        }
    }

    fun insertShoppingItem(shoppingItem: ShoppingItem) {
        shoppingDAO.insertShoppingItem(shoppingItem)
    }

    fun updateShoppingItem(shoppingItem: ShoppingItem) {
        coroutineScope.launch { shoppingDAO.updateShoppingItem(shoppingItem) }
    }

    fun deleteShoppingItem(shoppingItem: ShoppingItem) {
        coroutineScope.launch { shoppingDAO.deleteShoppingItem(shoppingItem) }
    }

    // The DAO's list queries compare their sortKey argument with is_completed: '0' reads the
    // active rows and '1' the completed ones, whatever sort the screen asks for.
    fun getActiveShoppingList(listId: Long, sortKey: String) {
        activeQuery = Pair(listId, sortKey)
        activeShoppingItemObserver = shoppingDAO.getActiveShoppingList(listId, "0")
        activeShoppingItems = MutableLiveData(activeShoppingItemObserver.toMutableList())
    }

    fun getCompletedList(listId: Long, sortKey: String) {
        completedShoppingItemObserver = shoppingDAO.getCompletedList(listId, "1")
        completedShoppingItems = MutableLiveData(completedShoppingItemObserver.toMutableList())
    }

    fun getCompletedCouponsList(listId: Long, sortKey: String) {
        completedShoppingItemObserver = shoppingDAO.getCompletedCouponsList(listId, "1")
        completedShoppingItems = MutableLiveData(completedShoppingItemObserver.toMutableList())
    }

    fun getClipCoupons(listId: Long, sortKey: String) {
        clipCouponsObserver = shoppingDAO.getClipCoupons(listId, "0")
    }

    /** Posts the active list again, as the last getActiveShoppingList asked for it. */
    fun reload() {
        val target = activeShoppingItems
        activeQuery?.let { (listId, _) ->
            coroutineScope.launch {
                activeShoppingItemObserver = shoppingDAO.getActiveShoppingList(listId, "0")
                target.postValue(activeShoppingItemObserver.toMutableList())
            }
        }
    }

    fun getShoppingListIdByProduct(productId: Long) {
        shoppingListIDByProd = shoppingDAO.getShoppingListIDByProduct(productId)
    }

    fun getShoppingListIDByProdObserver(): Long? = shoppingListIDByProd

    fun setShoppingListIDByProdObserver(shoppingListItemId: Long) {
        shoppingListIDByProd = shoppingListItemId
    }

    /** Builds the view model on the given ShoppingDAO. */
    class Factory(
        private val shoppingDAO: ShoppingDAO, private val application: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(ShoppingViewModel(shoppingDAO, application)) as T
        }
    }

    /** Builds the view model on the app database's ShoppingDAO. */
    class FactoryBase(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(
                ShoppingViewModel(AppDatabase.getDatabase(application).shoppingDAO(), application)
            ) as T
        }
    }
}
