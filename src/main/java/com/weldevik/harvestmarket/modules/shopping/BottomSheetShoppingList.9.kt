package com.weldevik.harvestmarket.modules.shopping

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismiss
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.models.ProductHeadsUpReturnObj
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener, BottomSheetShoppingListAdapter.DropDownClickListener, TabLayout.OnTabSelectedListener,
    DialogDismissCallback, DialogDismissListener, TextWatcher, TextView.OnEditorActionListener,
    ProductDetailsDialogFragment.ProductDetailCallBack {

    lateinit var binding: BottomSheetShoppingListLayoutBinding

    private var scrollPosition = 0

    private var totalItemsCount = 0

    private var saveLists = ArrayList<SaveList>()

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private var observerOn = false

    override fun onDropDownClick(isCollapsed: Boolean, view: View, position: Int) {
        if (isCollapsed) {
            // If the layout manager is missing, this falls back to position 0. For example, with a
            // last visible position of 7, a collapsed toggle scrolls to 9.
            scrollPosition = (binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            binding.recycleViewVerticalContainer.recycleViewVertical.scrollToPosition(scrollPosition + 2)
        } else {
            scrollPosition = (binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            // Expanding scrolls back by two, so a last visible position of 7 scrolls to 5.
            binding.recycleViewVerticalContainer.recycleViewVertical.scrollToPosition(scrollPosition - 2)
        }
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * Each type check runs on its own rather than as else-if, but the types are disjoint, so one
     * payload triggers at most one branch. Null does nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean) {
                if (returnData) {
                    binding.setLoaderOn(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Reset before reloading so the count is rebuilt from the fresh list.
                            // The loader stays on for the 500 ms wait.
                            totalItemsCount = 0
                            reloadList()
                        },
                        500
                    )
                }
            }

            if (returnData is ShoppingItem) {
                observerOn = true
                reloadList()
            }

            if (returnData is ProductModel) {
                binding.setLoaderOn(true)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        reloadList()
                    },
                    1000
                )
            }

            if (returnData is ProductHeadsUpReturnObj) {
                val p = returnData.product
                if (p != null) {
                    // Handle the heads-up product off the main thread, then refresh the list
                    coroutineScope.launch(Dispatchers.IO) {
                        bottomSheetCallBack?.bottomSheetItemQuantity(p)
                        withContext(Dispatchers.Main) {
                            reloadList()
                        }
                    }
                } else {
                    reloadList()
                }
            }

            // The element type is unchecked, and an empty list opens no dialog.
            if (returnData is ArrayList<*>) {
                val size = returnData.size
                if (size > 0) {
                    // showNow adds the dialog synchronously. Saved lists are fetched again only
                    // when it reports an update.
                    DialogFragmentCreateSaveShoppingList.getInstance(saveLists, returnData, object: DialogDismiss {
                        override fun onDialogDismissed(updated: Boolean) {
                            if (updated) {
                                fetchShoppingLists()
                            }
                        }
                    }).showNow(childFragmentManager, null)
                }
            }
        }
    }

    override fun productDetailItemQuantity(obj: Any?) {
        // The nullable cast lets null through, and null is then skipped, but any other
        // non-ProductModel value throws ClassCastException.
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemQuantity(itemOne)
        }
    }

    override fun productDetailItemFav(obj: Any?) {
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemFav(itemOne)
        }
    }

    override fun productDetailItemUnFav(obj: Any?) {
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemUnFav(itemOne)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //empty
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //empty
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //empty
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }

    /**
     * These are the events this sheet forwards to whoever registered through
     * initializeBottomSheetCallback.
     */
    interface BottomSheetCallBack {
        fun bottomSheetItemClearAll(isClearAll: Boolean)

        fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>)

        fun bottomSheetItemDelete(obj: Any?)

        fun bottomSheetItemFav(obj: Any?)

        fun bottomSheetItemQuantity(obj: Any?)

        fun bottomSheetItemUnFav(obj: Any?)
    }

    companion object {
        /**
         * This is shared by every instance through the companion. While it is null, quantity,
         * favourite and unfavourite events are dropped.
         */
        var bottomSheetCallBack: BottomSheetCallBack? = null
        private var dismissListener: DialogDismissCallback? = null

        @JvmStatic
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            // The listener is kept in the companion, so the latest getInstance call replaces it
            // for all instances.
            Companion.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        @JvmStatic
        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
            Companion.bottomSheetCallBack = bottomSheetCallBack
        }
    }
}
