package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet for one shopping list. It handles row clicks, tab changes, and search input, and
 * passes item changes to the host through bottomSheetCallBack.
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener, ListItemClickListener,
    BottomSheetShoppingListAdapter.DropDownClickListener, TabLayout.OnTabSelectedListener,
    DialogDismissCallback, DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener, ProductDetailsDialogFragment.ProductDetailCallBack {

    lateinit var binding: BottomSheetShoppingListLayoutBinding
    private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    lateinit var localActivityContext: Activity
    lateinit var localContext: Context
    lateinit var mainActivityInterface: MainActivityInterface
    lateinit var shoppingViewModel: ShoppingViewModel
    private val coroutineScope: CoroutineScope

    private var totalItemsCount:Int = 0
    private var observerOn = false

    companion object {
        /**
         * Held on the companion object, so one callback is shared by all instances; while it is
         * null, every bottomSheetCallBack call below does nothing.
         */
        var bottomSheetCallBack: BottomSheetCallBack?=null

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            // The listener is stored on the companion object before the instance exists, so a
            // later getInstance call replaces it for every sheet, not just the new one.
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?){
            this.bottomSheetCallBack = bottomSheetCallBack
        }
    }

    /**
     * Clicks are routed by view id in three separate checks: the similar-product card, rows
     * holding a ShoppingItem, and suggestion rows.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {


        // This check runs apart from the ShoppingItem branch below and casts obj to ProductModel.
        if (view.id == R.id.similar_product_card) {
            val similarProducts = bottomSheetShoppingListAdapter.getProductByPosition(position)
            ProductHeadsUpDialogFragment.getInstance(
             similarProducts, obj as ProductModel,
             ProductType.FREE_TEXT, this).showNow(childFragmentManager, null)
        }

        if (obj is ShoppingItem) {
            when (view.id) {

                R.id.sl_shopping_list_item -> {
                    observerOn = false
                    // An item counts as checked when checkedByCustomerId is above zero; null or
                    // zero leaves observerOn off.
                    observerOn = if ((obj.checkedByCustomerId ?: 0) > 0) true else false
                    val data = ShoppingOperations.updateProductQuantity(
                        obj, ShoppingOperations.getSourceById(
                            (obj as ShoppingItem).sourceId,
                            localContext
                        ), listId(), localContext, viewLifecycleOwner, shoppingViewModel
                    )
                    // The cast assumes the binding's lifecycleOwner is this fragment; any other
                    // owner, or none, makes it throw.
                    data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                        bottomSheetCallBack?.bottomSheetItemQuantity(obj)
                    })
                }

                R.id.iv_shopping_list_item_favorite -> {
                    // Favourite changes need a connection; offline, the tap does nothing.
                    if (networkOn()) {
                        // A watchListItemId above zero means the item is already on the watchlist
                        // and is removed; zero or below adds it.
                        if ((obj as ShoppingItem).watchListItemId > 0) {
                            val data = FavouriteOperations.removeFromWatchList(
                                obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner,
                                requireActivity()
                            )

                            data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                                bottomSheetCallBack?.bottomSheetItemUnFav(obj)
                            }
                        )
                        } else {
                            val data = FavouriteOperations.addToWatchList(
                                obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner,
                                requireActivity()
                            )
                            data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                                bottomSheetCallBack?.bottomSheetItemFav(obj)
                            }
                            )
                            // The notice is shown at once and does not wait for the add to finish.
                            NotifyUser.notifyWatchlist(requireActivity(), null)
                        }
                    }
                }

                R.id.tv_shopping_list_item_delete -> {
                    observerOn = false
                    val data = ShoppingOperations.deleteProductWithApi(
                        obj, listId(), viewLifecycleOwner, shoppingViewModel, mainActivityInterface
                    )
                    data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {

                        shoppingViewModel.reload()
                        bottomSheetShoppingListAdapter.shimmerOff()
                        // The count is reset before every reload in this fragment.
                        totalItemsCount = 0
                        reloadList()
                    })
                    // Offline: the deletion is handed to the callback and the list reloaded right away
                    if (!ConnectivityReceiver.isConnected(localContext)) {
                        bottomSheetCallBack?.bottomSheetItemDelete(obj)
                        totalItemsCount = 0
                        reloadList()
                    }
                }

                R.id.cb_shopping_list_item -> {
                    observerOn = true
                    (obj as ShoppingItem).let {
                        // Tapping the checkbox toggles the item: a checked item is cleared to
                        // null, an unchecked one takes the current customer id.
                        if ((it.checkedByCustomerId ?: 0) > 0) {//option to mark undone
                            it.checkedByCustomerId = null
                            // completeHide is a companion-level flag on the adapter, so it applies
                            // to every adapter instance.
                            BottomSheetShoppingListAdapter.completeHide = false
                        } else {
                            it.checkedByCustomerId = getCustomerId()
                            BottomSheetShoppingListAdapter.completeHide = true

                        }

                        ShoppingOperations.updateProductWithApi(
                            obj as ProductModel,
                            ShoppingOperations.getSourceById(it.sourceId, localContext), listId(),
                            localContext, viewLifecycleOwner, shoppingViewModel
                        )
                        // The update result is not observed here; the list reloads after a fixed
                        // 500 ms delay instead.
                        Handler(Looper.getMainLooper()).postDelayed({
                            reloadList()
                        }, 500)

                    }
                }
                R.id.tv_shopping_list_item_coupon_link -> {
                    var coupon: CouponModel? = null
                    // The coupon is read on the IO dispatcher; when the item has no coupon,
                    // nothing happens.
                    coroutineScope.launch(
                        Dispatchers.IO) {
                        coupon = (obj as ShoppingItem).coupon
                        coupon?.let {
                            CouponOperations.getCoupon(
                                null, this@BottomSheetShoppingList,
                                obj as ShoppingItem
                            )
                        }
                    }
                }
                R.id.ll_shopping_item_text -> {
                    // Other product types are ignored, and a COUPON item whose coupon is null
                    // opens nothing.
                    when (GetProductType.get((obj as ShoppingItem) as ProductModel)) {
                        ProductType.PRODUCT ->
                            ProductOperations.openProductDetails(
                                childFragmentManager,
                                (obj as ShoppingItem) as ProductModel,
                                this
                            )
                        ProductType.COUPON -> {
                            obj.coupon?.let { oldCouponModel ->
                                CouponOperations.openCouponDetailDialog(
                                    childFragmentManager,
                                    arrayListOf(oldCouponModel),
                                    this
                                )
                            }
                        }
                        ProductType.FREE_TEXT, ProductType.GENERIC -> {
                            DialogFragmentFreeTextProduct.newInstance(
                                (obj as ShoppingItem) as ProductModel, this
                            )
                                .showNow(childFragmentManager, null)
                        }
                        else -> {}
                    }
                }
                R.id.iv_shopping_list_item_details -> {//Only for generic and free text
                    if (GetProductType.get((obj as ShoppingItem) as ProductModel) == ProductType.FREE_TEXT ||
                        GetProductType.get((obj as ShoppingItem) as ProductModel) == ProductType.GENERIC
                    ) {
                        DialogFragmentFreeTextProduct.newInstance(
                            (obj as ShoppingItem) as ProductModel, this
                        ).showNow(childFragmentManager, null)
                    }
                }
            }
        }

        // This block runs for suggestion rows; obj must be a GenericProductsModel that is also a
        // ProductModel, or the casts throw.
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            // The type is read after updateFreeText has run on the object.
            var type = GetProductType.get(obj as ProductModel)
            ShoppingOperations.addProductWithApi(
                type, (obj as ProductModel), ProductSource.SEARCH, listId(), localActivityContext,
                this, shoppingViewModel, mainActivityInterface
            ).observe(binding.lifecycleOwner as BottomSheetShoppingList, {
                refreshShoppingList()
                fetchShoppingLists()
                NotifyUser.notifyShopping(localActivityContext, notifyHeader)
            })

            // After adding, the search results are hidden, the list is shown again, the query is
            // cleared and the keyboard is reopened on the search field.
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
            binding.svMainSearchViewList.setText("")
            SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
        }
    }

    /**
     * Events the host receives from this sheet, delivered through the shared companion callback.
     */
    interface BottomSheetCallBack{
        fun bottomSheetItemQuantity(shoppingItem: Any?)
        fun bottomSheetItemDelete(shoppingItem: Any?)
        fun bottomSheetItemFav(shoppingItem: Any?)
        fun bottomSheetItemUnFav(shoppingItem: Any?)
        fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>)
        fun bottomSheetItemClearAll(isClearAll:Boolean)
    }
}
