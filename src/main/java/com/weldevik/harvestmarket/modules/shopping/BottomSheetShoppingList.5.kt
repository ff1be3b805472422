package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.store.StoreOperationsFragment
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener, BottomSheetShoppingListAdapter.DropDownClickListener,
    TabLayout.OnTabSelectedListener, DialogDismissCallback,
    DialogDismissListener, TextWatcher, TextView.OnEditorActionListener,
    ProductDetailsDialogFragment.ProductDetailCallBack {

    /**
     * MainScope runs on the main dispatcher, so the launch below passes Dispatchers.IO explicitly
     * to move clearing completed items off the main thread.
     */
    private val coroutineScope = MainScope()

    companion object {
        private var dismissListener: DialogDismissCallback? = null
        var bottomSheetCallBack: BottomSheetCallBack? = null

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            // The listener is kept in the companion, so it is shared by every instance and the
            // most recent getInstance call replaces it.
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        /*
         * method to initialize bottomSheetCallback
        */
        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?){
            // Stored statically and may be null; every use goes through ?. so a null callback just
            // means no one is notified.
            this.bottomSheetCallBack =  bottomSheetCallBack

        }
    }

    /*
     * interface for sending callback to other fragment or activity
    */
    interface BottomSheetCallBack{
        fun bottomSheetItemFav(callingItem:Any?)
        fun bottomSheetItemUnFav(callingItem:Any?)
        fun bottomSheetItemQuantity(callingItem:Any?)
        fun bottomSheetItemDelete(callingItem:Any?)
        fun bottomSheetItemClearAll(isClearAll:Boolean)
        fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?)
    }

    /*Interface objects to call back other activity*/
    lateinit var mainActivityInterface: MainActivityInterface

    /*context objects*/
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity

    /*binding class for base layout*/
    lateinit var binding: BottomSheetShoppingListLayoutBinding

    private var totalListCount = 0
    private var totalItemsCount = 0
    private var totalCompletedItem = 0
    private var shoppingCount = 0

    /*ViewModel*/
    lateinit var shoppingViewModel: ShoppingViewModel

    /*decide the api on shopping or clipped coupon*/
    private var isListOrClippedSelected = 0

    /*ArrayList*/
    lateinit var shoppingList: ArrayList<ShoppingItem>
    lateinit var shoppingCompletedList: ArrayList<ShoppingItem>

    /*method to show option menu on click of 3 dots*/
    internal fun openEllipsisMenu(view: View) {
        AppPreferences.initialize(localContext)
        // The count defaults to 0 when the preference was never written, giving a label such as
        // "Sharing (0)".
        val shareeCount = AppPreferences.get("shareeListCount", 0)
        val sharing = StringBuilder(localContext.resources.getString(R.string.sharing)).append(" (")
            .append(shareeCount).append(")").toString()
        val popup = PopupMenu(localActivityContext, view)
        popup.menu.add(localContext.resources.getString(R.string.save_list))
        // Sharing and complete-all are offered only while the list has active items.
        if (shoppingCount > 0) {
            popup.menu.add(sharing)
            popup.menu.add(localContext.resources.getString(R.string.complete_all_items))
        }
        popup.menu.add(localContext.resources.getString(R.string.browse_store_title))
        if (totalCompletedItem > 0) {
            popup.menu.add(localContext.resources.getString(R.string.clear_completed_items))
        }
        if (totalListCount > 0) {
            popup.menu.add(localContext.resources.getString(R.string.clear_all_items))
        }
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item ->
            if (item.title.toString()
                    .equals(
                        localContext.resources.getString(R.string.browse_store_title), true
                    )
            ) {
                // Only the online case is handled; with no network the tap does nothing.
                when (networkOn()) {
                    true -> {
                        val storeOperationsFragment = StoreOperationsFragment()
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "tags",
                            StoreType.BROWSE
                        )
                        bundle.putSerializable("id", FragmentId.DashboardFragmentId)
                        storeOperationsFragment.arguments = bundle
                        mainActivityInterface.setFragment(
                            storeOperationsFragment,
                            FragmentId.StoreOperationsFragmentId.index.toString()
                        )

                        // The sheet is collapsed after the store fragment is set so the new screen
                        // is not hidden under it.
                        MainActivity.setCollapse(true)
                        MainActivity.collapseBottomSheet()

                    }
                }

            } else if (item.title.toString()
                    .equals(
                        localContext.resources.getString(R.string.complete_all_items), true
                    )
            ) {
                // Menu items carry no ids and are told apart by title text, so the string
                // resources must stay distinct.
                shoppingViewModel.completeAllShoppingList(listId(), customerId, this)
            } else if (item.title.toString()
                    .contains(localContext.resources.getString(R.string.sharing), true)
            ) {

                // This branch matches with contains() because the sharing title ends with a
                // changing count, for example "Sharing (3)".
                val fragmentShoppingList =
                    DialogFragmentShareList.getInstance(null)
                fragmentShoppingList.showNow(childFragmentManager, null)

            } else if (item.title.toString()
                    .equals(localContext.resources.getString(R.string.save_list), true)
            ) {
                openSaveListMenu()
            } else if (item.title.toString()
                    .equals(
                        localContext.resources
                            .getString(R.string.clear_all_items), true
                    )
            ) {
                shoppingViewModel.clearShoppingList(listId(), browseStoreId, this)
                // Badge, count text and clear-all callback run on the main thread 400 ms after the
                // clear request is made, not right after the call returns.
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                    binding.tvStoreListCount.text = ""
                    bottomSheetCallBack?.bottomSheetItemClearAll(true)
                }, 400)

            } else if (item.title.toString()
                    .equals(
                        localContext.resources
                            .getString(R.string.clear_completed_items), true
                    )
            ){
                // The loader is switched on before the background work starts so it shows during
                // the clear.
                binding.loaderOn = true
                coroutineScope.launch(Dispatchers.IO) {
                    clearCompletedItems(this@BottomSheetShoppingList)
                }
            }else NotifyUser.notifySomethingWrong(localActivityContext, null)
            // Returning false reports the click as not consumed.
            false
        }
        setTextColorForPopupMenu(popup, sharing)
        popup.show()
    }

    /*Blocking read of all items of the current list*/
    private fun getShoppingListTotalCount(): List<ShoppingItem> {
        // runBlocking holds the calling thread until the DAO read finishes.
        return runBlocking {
            shoppingViewModel.shoppingDAO.getShoppingList(listId())
        }
    }

    private fun getShoppingCompletedListTotalCount(): Int {
        return runBlocking {
            shoppingViewModel.shoppingDAO.getCompletedListCount(listId())
        }
    }

    /*Number of active items of the current list*/
    private fun getShoppingListCount(): Int {
        // The count is the size of the fetched active list, read without runBlocking, and uses
        // getSortKey rather than the database sort key used below.
        return shoppingViewModel
            .shoppingDAO.getActiveShoppingList(listId(), getSortKey()).size
    }

    /*Blocking read of the active item count*/
    private fun getShoppingCount(): Int {
        return runBlocking {
            shoppingViewModel.shoppingDAO.getActiveShoppingCount(
                listId(),
                getDatabaseSortKey()
            )
        }
    }

    /*Checking flag for call the method*/
    fun reloadList() {
        binding.loaderOn = true
        // 0 selects the shopping list; any other value loads clipped coupons, and only the
        // shopping list resets totalItemsCount.
        if (isListOrClippedSelected == 0) {
            totalItemsCount = 0
            shoppingList()
        } else {
            clippedCoupons()
        }
    }

    /*Show the error message on UI*/
    internal fun showErrorMessage() {
        (binding.recycleViewVerticalContainer.recycleViewVertical).visibility = View.GONE
        // The empty-list view appears only when both lists are empty and the search box is blank;
        // with search text the error views keep their current state.
        if (shoppingList.size == 0
            && shoppingCompletedList.size == 0
        ) {
            if (binding.svMainSearchViewList.text.isNullOrBlank()) {
                binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                binding.errorShoppingList.svShoppingListError.visibility = View.GONE
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            binding.errorShoppingList.svShoppingListError.visibility = View.GONE
            binding.emptyList.svShoppingListError.visibility = View.GONE
        }
        // The badge refresh and loader reset run in every branch.
        mainActivityInterface.updateCountOnShoppingListBadge(true)
        binding.loaderOn = false
    }


}
