package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.AppResourceViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.SystemInformation
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener, ListItemClickListener,
        BottomSheetShoppingListAdapter.DropDownClickListener, TabLayout.OnTabSelectedListener, DialogDismissCallback,
        DialogDismissListener, TextWatcher, TextView.OnEditorActionListener, ProductDetailsDialogFragment.ProductDetailCallBack {

    companion object {

        /**
         * Companion fields are shared by every instance, so the most recently set callback wins.
         */
        private var bottomSheetCallBack: BottomSheetCallBack? = null
        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
            this.bottomSheetCallBack = bottomSheetCallBack
        }

        private var dismissListener: DialogDismissCallback? = null

        /**
         * The listener is stored statically before the fragment is created, which keeps it in
         * place across fragment recreation.
         */
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }

    private val SHOPPING_LIST_LOCAL_VERSION = "shoppingListLocalVersion"
    private val SHOPPING_LIST_SERVER_VERSION = "shoppingListServerVersion"
    lateinit var localContext: Context
    private val SHAREE_LIST_COUNT = "shareeListCount"
    lateinit var binding: BottomSheetShoppingListLayoutBinding
    /**
     * Database work runs on IO. Results are handed to Main before any view is touched.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    lateinit var shoppingList: ArrayList<ShoppingItem>
    private var observerOn: Boolean = false
    private var saveLists: ArrayList<SaveList> = ArrayList()
    lateinit var shoppingViewModel: ShoppingViewModel
    lateinit var localActivityContext: Activity


    private fun getSortKey(): String {
        return localContext.resources.getString(R.string.by_category)
    }

    fun getDatabaseSortKey(): String {
        var sortKey: String = getSortKey()
        // Any sort label other than the by-aisle one maps to categorySortKey.
        sortKey = if (sortKey.equals(localContext.resources.getString(R.string.by_aisle), ignoreCase = true)) {
            "aisleSortKey"
        } else {
            "categorySortKey"
        }
        return sortKey
    }

    private fun fetchAppVersionCall() {
        val viewModelCall = ViewModelProvider(this, AppResourceViewModel.Factory(localActivityContext.application)).get(AppResourceViewModel::class.java)

        // Without a stored customer the version fetch is skipped and the stored versions are
        // compared as they are.
        if (AppPreferences.getCustomer(localContext) != null) {
            var token = AppPreferences.getUserToken()
            // An empty stored token is sent as "1" rather than as an empty value.
            token = if (token.isEmpty()) "1" else token
            val userId = AppPreferences.identifier
            viewModelCall.fetchAppVersionVmProcess(userId, SystemInformation.bleCapable(localContext),
                    token, listId())
            viewModelCall.appVersionObserver.observe(this, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    val deal = response.data
                    // A missing shoppingListVersion becomes an empty string before conversion to
                    // millis.
                    val time: String = deal?.get("shoppingListVersion")?.asString ?: ""
                    AppPreferences.save(SHOPPING_LIST_SERVER_VERSION, DateOperations.getShoppingListVersionInMillis(time))
                }
                // Called on failed or null responses too, so the list still loads from stored
                // versions when the version call fails.
                checkShoppingListVersion()
            })
        } else {
            checkShoppingListVersion()
        }
    }

    private fun checkShoppingListVersion() {
        AppPreferences.initialize(localContext)
        // Positive means the server copy is newer and the list is refetched. Zero means the local
        // copy is current. Negative means local edits are ahead and are pushed when a network is
        // available.
        val localVersion: Long = AppPreferences.getLong(SHOPPING_LIST_SERVER_VERSION) - AppPreferences.getLong(SHOPPING_LIST_LOCAL_VERSION)
        when {
            localVersion == 0L -> {
                reloadList()
            }
            localVersion > 0 -> {
                refreshShoppingList()
            }
            // reloadList runs once the sync job completes, whether it finished normally or not.
            networkOn() -> {
                shoppingViewModel.syncShoppingList(listId(), browseStoreId, localActivityContext).invokeOnCompletion {
                    reloadList()
                }
            }
            else -> {
                reloadList()
            }
        }
    }

    fun refreshShoppingList() {
        try {
            if (networkOn()) {
                binding.setLoaderOn(true)
                shoppingViewModel.getAllShoppingListItems(listId(), localContext, shoppingViewModel)
                shoppingViewModel.shoppingListItemObserver.observe(viewLifecycleOwner, Observer { response: ArrayList<ShoppingItem>? ->
                    observerOn = true
                    // The observer removes itself after its first emission, so reloadList runs
                    // once per refresh and no observers pile up across calls.
                    shoppingViewModel.shoppingListItemObserver.removeObservers(viewLifecycleOwner)
                    reloadList()
                })
            } else {
                reloadList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure still shows whatever list is already stored locally.
            reloadList()
        }
    }

    fun fetchShoppingLists() {
        if (networkOn()) {
            binding.setLoaderOn(true)
            shoppingViewModel.getAllShoppingLists(listId())
            shoppingViewModel.allShoppingListsObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    AppPreferences.initialize(localActivityContext.applicationContext)
                    val deal = response.data
                    // A missing sharee count is stored as 0.
                    val shareeListCount: Int = deal?.get(SHAREE_LIST_COUNT)?.asInt ?: 0
                    AppPreferences.save(SHAREE_LIST_COUNT, shareeListCount)
                    val responseArray = response.getResponseArray("shoppingLists", SaveList::class.java)
                    // Only cleared on a successful response, so a failed fetch keeps the previous
                    // lists. reloadList runs in either case.
                    saveLists.clear()
                    // removeIf needs API 24. The loop below keeps the same rows, including those
                    // with a null id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        saveLists.addAll(responseArray)
                        // Drop the list that is currently open
                        saveLists.removeIf { it.shoppingListId == listId() }
                    } else {
                        for (row in responseArray) {
                            val rowListId = row.shoppingListId
                            if (rowListId == null || rowListId != listId()) {
                                saveLists.add(row)
                            }
                        }
                    }
                }
                reloadList()
            })
        }
    }


    private fun shoppingList() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), getDatabaseSortKey())
            val activeShoppingItems = shoppingViewModel.activeShoppingItemObserver
            withContext(Dispatchers.Main) {
                updateActiveShoppingItems(activeShoppingItems)
            }
        }
    }

    private fun clippedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getClipCoupons(listId(), getDatabaseSortKey())
            val clippedCouponItems = shoppingViewModel.clipCouponsObserver
            // Read on the IO thread together with the coupons, so both values come from the same
            // pass.
            val shoppingListCount = shoppingListCount
            withContext(Dispatchers.Main) {
                updateClipCoupons(clippedCouponItems, shoppingListCount)
            }
        }
    }


    interface BottomSheetCallBack {
        fun onClickAddItem()
        fun onLongClickDeleteAll()
        fun onTopFab(b: Boolean)
        fun onClickDealsPromos()

        fun onClickTab(b: Boolean?, tab: String)

    }
}
