package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ShoppingListData
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet for one shopping list. It acts as its own click, tab, dialog and text listener, and
 * hands itself to the adapter as the callbacks.
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener, ListItemClickListener,
    BottomSheetShoppingListAdapter.DropDownClickListener, TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener, ProductDetailsDialogFragment.ProductDetailCallBack {

    private val simpleName = BottomSheetShoppingList::class.java.simpleName
    /**
     * Work starts on Main; the loaders launch onto IO and switch back with withContext before
     * touching views.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var binding: BottomSheetShoppingListLayoutBinding
   private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter

    var shoppingListData: ArrayList<ShoppingListData> = ArrayList()
    /**
     * Read only when the adapter is built, so a later change shows after populateList runs again.
     */
    var totalCompletedItemsCount = 0
    lateinit var shoppingViewModel: ShoppingViewModel

    lateinit var localActivityContext: Activity
    lateinit var localContext: Context


    fun completedItems() {
        coroutineScope.launch(Dispatchers.IO) {
            // The result is read from completedShoppingItemObserver after the fetch returns, so
            // the read must stay after this call.
            shoppingViewModel.getCompletedList(listId(), getDatabaseSortKey())
            val completedItems = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                completedItemsUpdate(completedItems)
            }
        }
    }


    fun completedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedCouponsList(listId(), getDatabaseSortKey())
            // Coupons are read from the same field as completed items, so the two loads share one
            // result slot.
            val completedItems = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                completedCouponsUpdate(completedItems)
            }
        }
    }

    fun populateList() {
        try {
            // On an empty list the old adapter and visibility stay as they are, but totals and the
            // loader still update below.
            if (shoppingListData.size > 0) {
                // A new adapter is built on every call to pick up the current sort key, list id
                // and completed count.
                bottomSheetShoppingListAdapter = BottomSheetShoppingListAdapter(this@BottomSheetShoppingList, this, this, shoppingListData, getSortKey(), listId(), totalCompletedItemsCount, localActivityContext, localActivityContext)
                binding.recycleViewVerticalContainer.recycleViewVertical.setAdapter(bottomSheetShoppingListAdapter)
                binding.recycleViewVerticalContainer.recycleViewVertical.setVisibility(View.VISIBLE)
                binding.errorShoppingList.svShoppingListError.setVisibility(View.GONE)
                binding.emptyList.svShoppingListError.setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        populateTotals()
        binding.setLoaderOn(false)
    }

    fun populateTotals() {
        var item: Any? = null
        (coroutineScope.launch(Dispatchers.IO) { loadTotals(item) })
    }

    /**
     * Items match by exact title text, so a changed string resource loses its colour. The clear
     * actions are red and the others use the link colour.
     */
    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, sharing: String) {
        val menu = popupMenu.menu
        for (item in menu) {
            if (item.title != null && item.title == sharing) {
                // The span covers the whole title.
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.complete_all_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.browse_store_title)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.save_list)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.clear_completed_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.red)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.clear_all_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.red)), 0, s.length, 0)
                item.title = s
            } else {
                Logger.d(simpleName, "No Option selected!")
            }
        }
    }

}
