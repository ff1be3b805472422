/*
 * Shows products as a two-column card grid and loads them from the local database, choosing the
 * source and tab from the arguments bundle. onAttach captures the hosting activity. onCreateView
 * reads the arguments, builds the adapter over the shared products list and calls triggerLaunch,
 * which picks a loader for fuel products, store promotions or flyer products. Each loader queries
 * on Dispatchers.IO, then on the main thread refills that same list and notifies the adapter. Card
 * taps, dialog dismissals and bottom-sheet callbacks then update favourites, shopping items or the
 * list in place.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ProductRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FragmentProductCardListBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList.BottomSheetCallBack
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.utils.CommonUtility
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Instances come from newInstance, which puts the tab, sort key, search text, flyer id and product
 * source into the arguments bundle.
 */
class FragmentProductCardList constructor() : WeldevikFragment(), ListItemClicked,
    DialogDismissListener, BottomSheetCallBack {
    // variables
    var products = ArrayList<ProductModel>()
    /**
     * Tab filter handed to the DAO as an aisle or category name, filled from the "name" argument.
     */
    var tabName = ""
    var sortKey = ""
    var searchText = ""
    /**
     * Position of the last tapped card, starting at 0; promotion loads scroll back to it after
     * they refill the list.
     */
    var lastItemSelected = 0
    /**
     * Stays 0 when the five-argument newInstance was used, because onCreateView reads the bundle
     * with a 0L default.
     */
    var weeklyFlyerId = 0L
    lateinit var productCardListAdapter: ProductCardListAdapter
    private lateinit var localContext: Context
    private lateinit var bottomSheetCallback: BottomSheetCallBack
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    /**
     * Null when the hosting context does not implement MainActivityInterface; every use goes
     * through ?., so loading toggles and badge updates are then skipped.
     */
    var mainActivityInterface: MainActivityInterface? = null
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; the database, view
     * models and operations all receive it.
     */
    lateinit var localActivityContext: Activity
    private lateinit var favoriteDAO: FavouriteDAO
    lateinit var productCardListBinding: FragmentProductCardListBinding
    /**
     * This is read from the arguments in onCreateView.
     */
    private lateinit var productSource: ProductSource
    /**
     * This is the header passed to newInstance for this instance.
     */
    private var notifyHeader: ViewGroup? = null

    /**
     * Loads store promotions for the tab: aisleSortKey queries by aisle name, and any other sort
     * key queries by category name. The screen toggle is switched on before the query and off on
     * the main thread once results arrive. A null result leaves the list empty, and tabName must
     * be non-null because of the !! below.
     */
    private fun getPromotions(tabName: String?, sortKey: String?, searchText: String?) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey") {
            getCoroutineScope().launch(Dispatchers.IO) {
                val storePromotions =
                    AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionsByAisleName(tabName!!, searchText ?: "")

                withContext(Dispatchers.Main) {
                    mainActivityInterface?.screenAccessToggle(false)
                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter holds a reference to this same ArrayList.
                    products!!.clear()
                    products!!.addAll(storePromotions ?: ArrayList())
                    productCardListAdapter.notifyDataSetChanged()
                    // Returns to the last tapped card, so a reload after a dialog closes does not
                    // jump back to the top.
                    productCardListBinding.rvProductCardList.scrollToPosition(lastItemSelected)
                }
            }
        } else {
            getCoroutineScope().launch(Dispatchers.IO) {
                val storePromotions =
                    AppDatabase.getDatabase(localActivityContext).storePromotionDAO()
                    .getStorePromotionsByCategoryName(tabName!!, searchText ?: "")

                withContext(Dispatchers.Main) {
                    mainActivityInterface?.screenAccessToggle(false)
                    products!!.clear()
                    products!!.addAll(storePromotions ?: ArrayList())
                    productCardListAdapter.notifyDataSetChanged()
                    productCardListBinding.rvProductCardList.scrollToPosition(lastItemSelected)
                }
            }
        }
    }

    /**
     * Uses the same aisle/category split as getPromotions but against the fuel product DAO;
     * searchText is passed unchanged and the scroll position is not restored.
     */
    private fun getFuelProducts(tabName: String?, sortKey: String?, searchText: String?) {
        mainActivityInterface?.screenAccessToggle(true)
        if (sortKey == "aisleSortKey") {
            getCoroutineScope().launch(Dispatchers.IO) {
                val fuelProductList =
                    AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsByAisleName(tabName!!, searchText)

                withContext(Dispatchers.Main) {
                    mainActivityInterface?.screenAccessToggle(false)
                    products!!.clear()
                    products!!.addAll(fuelProductList ?: ArrayList())
                    productCardListAdapter.notifyDataSetChanged()
                }
            }
        } else {
            getCoroutineScope().launch(Dispatchers.IO) {
                val fuelProductList =
                    AppDatabase.getDatabase(localActivityContext).fuelProductDAO()
                    .getFuelProductsByCategoryName(tabName!!, searchText)

                withContext(Dispatchers.Main) {
                    mainActivityInterface?.screenAccessToggle(false)
                    products!!.clear()
                    products!!.addAll(fuelProductList ?: ArrayList())
                    productCardListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Queries flyer products for one weekly flyer only when sortKey is categorySortKey; for any
     * other sort key nothing is queried, the screen toggle is never switched on and the list keeps
     * its current contents.
     */
    private fun getFlyerProductsByWeeklyId(
        tabName: String?,
        sortKey: String?,
        searchText: String?,
        weeklyFlyerId: Long
    ) {
        // The DAO is obtained on the calling thread before the sort-key check, while the query
        // itself runs on Dispatchers.IO.
        val dao = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
        if (sortKey == "categorySortKey") {
            mainActivityInterface?.screenAccessToggle(true)
            getCoroutineScope().launch(Dispatchers.IO) {
                val flyerProductItems =
                    dao.getFlyerProductsByWeeklyId(tabName!!, weeklyFlyerId, searchText)
                withContext(Dispatchers.Main) {
                    products!!.clear()
                    products!!.addAll(flyerProductItems!!)
                    productCardListAdapter.notifyDataSetChanged()
                    mainActivityInterface?.screenAccessToggle(false)
                }
            }
        }
    }

    /**
     * Dispatches to the loader for productSource and wraps searchText in % on both sides for SQL
     * LIKE matching. For example, "apple" becomes "%apple%" and matches any name containing apple,
     * while an empty searchText becomes "%%", which matches every non-null value.
     */
    fun triggerLaunch(tabName: String?, sortKey: String?, searchText: String?, weeklyFlyerId: Long) {
        try {
            when (productSource) {
                ProductSource.FUELPRODUCT -> getFuelProducts(tabName, sortKey, "%$searchText%")
                ProductSource.SPECIALS -> {
                    var name = tabName
                    // The placeholder tab "Location coming soon" is turned into an empty name, so
                    // the promotion query runs with a blank tab instead of that label.
                    if (tabName == "Location coming soon") {
                        name = ""
                    }
                    getPromotions(name, sortKey, "%$searchText%")
                }
                // ADFLYER, and every source not listed above such as ADFLYERSHOPPING, goes to the
                // flyer loader.
                ProductSource.ADFLYER -> getFlyerProductsByWeeklyId(tabName, sortKey, "%$searchText%", weeklyFlyerId)
                else -> getFlyerProductsByWeeklyId(tabName, sortKey, "%$searchText%", weeklyFlyerId)
            }
        } catch (ex: Exception) {
            // Exceptions thrown while dispatching are only printed; errors raised later inside the
            // launched coroutines happen outside this try.
            ex.printStackTrace()
        }
    }

    /**
     * Runs before onCreateView, so localActivityContext and mainActivityInterface are set by the
     * time the first load starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivityInterface) {
            mainActivityInterface = context
        }
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Reads the arguments, builds the grid and adapter, then starts the first load. The arguments
     * must have been set by newInstance, because requireArguments throws without them and
     * productSource is cast straight from the bundle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        productCardListBinding = FragmentProductCardListBinding.inflate(inflater, container, false)
        // The footer click handler later casts this lifecycle owner back to
        // FragmentProductCardList to observe the shopping result.
        productCardListBinding.lifecycleOwner = this

        bottomSheetCallback = this
        // Registers this fragment with BottomSheetShoppingList, so its clear, delete and favourite
        // events reach the bottomSheetItem methods below.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallback)
        // Setting up layout variables and status
        val bundle = this.requireArguments()

        // Missing strings fall back to empty, so tabName, sortKey and searchText are never null
        // after these lines.
        tabName = bundle.getString("name", "") ?: ""
        sortKey = bundle.getString("SortKey", "") ?: ""
        searchText = bundle.getString("searchText", "") ?: ""
        weeklyFlyerId = bundle.getLong("weeklyAdFlyerId", 0L)
        productSource = bundle.getSerializable("productSource") as ProductSource

        // Two cards per row.
        productCardListBinding.rvProductCardList.layoutManager =
            GridLayoutManager(productCardListBinding.rvProductCardList.context, 2)
        // Both view models are scoped to this fragment and built from the application, so they are
        // shared with no other screen through this provider.
        shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel.FactoryBase(
                localActivityContext.application
            )
        )[ShoppingViewModel::class.java]

        favouriteViewModel = ViewModelProvider(
            this, FavouriteViewModel.Factory(
                localActivityContext.application
            )
        )[FavouriteViewModel::class.java]
        favoriteDAO = AppDatabase.getDatabase(localActivityContext).favouriteDAO()
        // productSource was read from the arguments above, which newInstance fills.
        productCardListAdapter = ProductCardListAdapter(products, localActivityContext, this, productSource!!)

        productCardListBinding.rvProductCardList.adapter = productCardListAdapter
        try {
            // Flyer sources need their products stored locally before querying, so the code first
            // counts how many exist for this flyer id.
            if (productSource == ProductSource.ADFLYER || productSource == ProductSource.ADFLYERSHOPPING) {
                var count = 0
                mainActivityInterface?.screenAccessToggle(true)

                getCoroutineScope().launch(Dispatchers.IO) {
                    count = AppDatabase.getDatabase(localActivityContext).flyerProductsDAO()
                          .checkProductsByWeeklyId(weeklyFlyerId)

                    withContext(Dispatchers.Main) {
                        // When none are stored, the products are fetched through the repository
                        // and the list loads once the returned LiveData emits. The observer is
                        // tied to the view lifecycle, and each further emission reloads the list
                        // again.
                        if (count <= 0) {
                            val weeklyAdFlyerProducts = ProductRepository.getWeeklyAdFlyerProducts(
                                                        getBrowseStoreId(), weeklyFlyerId, listId(), localActivityContext)

                            weeklyAdFlyerProducts.observe(viewLifecycleOwner){
                                mainActivityInterface?.screenAccessToggle(false)
                                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
                            }
                        } else {
                            mainActivityInterface?.screenAccessToggle(false)
                            triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
                        }
                    }
                }
            } else {
                // Other sources read their tables directly, without the count check.
                triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return productCardListBinding.root
    }

    /**
     * Tells the favourite icon, the footer and the card body apart by view id; objects that are
     * not a ProductModel are ignored. The position is saved first so later reloads can scroll back
     * to it.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is ProductModel) {
            lastItemSelected = position

            when (view.getId()) {
                R.id.product_card_big_fav_icon -> {
                    // Watch-list changes only happen while the network is on; otherwise the tap
                    // does nothing.
                    if (networkOn(localActivityContext)) {

                        // A positive watchListItemId means the product is already watched, so the
                        // tap removes it. Zero or below adds it and shows the watch-list notice in
                        // notifyHeader.
                        if (obj.watchListItemId > 0) {
                            FavouriteOperations.removeFromWatchList(obj, favoriteDAO, favouriteViewModel,
                                viewLifecycleOwner, localActivityContext)
                        } else {
                            FavouriteOperations.addToWatchList(obj, favoriteDAO, favouriteViewModel,
                                viewLifecycleOwner, localActivityContext)

                            NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                        }
                    }
                }

                R.id.product_card_big_footer_layout -> {

                    // Adds the product to the shopping list through the API only when the host
                    // implements MainActivityInterface, and shows the shopping notice each time
                    // the returned LiveData emits.
                    mainActivityInterface?.let { activityInterface ->
                        ShoppingOperations.addProductWithApi(GetProductType.get(obj), obj, productSource!!,
                            listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel, activityInterface)
                            .observe(productCardListBinding.lifecycleOwner as FragmentProductCardList) {
                                NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                            }
                    }
                }

                R.id.product_card_big_layout -> {

                    when (productSource) {
                        ProductSource.ADFLYER, ProductSource.ADFLYERSHOPPING -> {
                            // For flyer sources, a UPC that is present but blank opens flyer
                            // details, while a null or non-blank UPC opens product details. For
                            // example, "" or "  " goes to flyer details and "0123" goes to product
                            // details.
                            if (obj.productUpc != null && obj.productUpc!!.isBlank()) {
                                ProductOperations
                                    .openFlyerDetails(parentFragmentManager, obj, this@FragmentProductCardList)
                            } else {
                                ProductOperations
                                    .openProductDetails(parentFragmentManager,obj, this@FragmentProductCardList)
                            }
                        }
                        else -> {
                            // For other sources, the detail dialog is shown at once as a child of
                            // this fragment, with this fragment as its listener.
                            ProductDetailsDialogFragment.getInstance(obj, this)!!
                                .showNow(childFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens any product in ProductDetailsDialogFragment as a child dialog, whatever the
     * productType.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductDetailsDialogFragment.getInstance(product, this)!!
            .showNow(childFragmentManager, null)
    }

    /**
     * Product models go to the openCouponDetailDialog overload whose list comes first.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * Coupon models go to the overload whose fragment manager comes first.
     */
    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    /**
     * A non-null returnData from a closed dialog triggers a reload from the database with the
     * current arguments and a refresh of the shopping list badge; a null result changes nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            triggerLaunch(tabName, sortKey, searchText, weeklyFlyerId)
            mainActivityInterface?.updateCountOnShoppingListBadge(true)
        }
    }

    override fun bottomSheetItemQuantity(obj: Any?) {}

    /**
     * Only a true flag clears the adapter's items.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) {
            productCardListAdapter!!.clearItemFromList()
        }
    }

    /**
     * Passes the ids of completed items to the adapter; a null list is ignored.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null) {
            productCardListAdapter!!.clearCompletedItemFromList(productIdList)
        }
    }

    /**
     * Removes the item from the adapter, scrolls to the top and back to the current position, then
     * fully notifies the adapter. Scrolling errors are printed and sent to Crashlytics but do not
     * stop the notify.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        val model = obj as ProductModel?
        if (model != null) {
            productCardListAdapter!!.deleteItemFromList(model)
            try {
                // The position is read before both scrolls, so the second scroll returns to where
                // the list was before jumping to 0.
                val position = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            productCardListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Follows the same scroll-and-notify sequence as bottomSheetItemDelete, but marks the item as
     * a favourite in the adapter.
     */
    override fun bottomSheetItemFav(obj: Any?) {
        val model = obj as ProductModel?
        if (model != null) {
            productCardListAdapter!!.favItemFromList(model)
            try {
                val position = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            productCardListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Follows the same scroll-and-notify sequence as bottomSheetItemDelete, but clears the item's
     * favourite mark in the adapter.
     */
    override fun bottomSheetItemUnFav(obj: Any?) {
        val model = obj as ProductModel?
        if (model != null) {
            productCardListAdapter!!.unFavItemFromList(model)
            try {
                val position = CommonUtility.getCurrentPosition(productCardListBinding.rvProductCardList)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(0)
                productCardListBinding.rvProductCardList.smoothScrollToPosition(position)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            productCardListAdapter!!.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * notifyHeader is kept as a field rather than in the bundle, so it is null if the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(sortKey: String, searchQuery: String, tabName: String, productSource: ProductSource,
                        weeklyFlyerId: Long, notifyHeader: ViewGroup?): FragmentProductCardList {
            val fragment = FragmentProductCardList()
            fragment.notifyHeader = notifyHeader
            val args = Bundle()
            args.putSerializable("productSource", productSource)
            args.putString("name", tabName)
            args.putString("SortKey", sortKey)
            args.putString("searchText", searchQuery)
            args.putLong("weeklyAdFlyerId", weeklyFlyerId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Has no flyer id parameter; weeklyAdFlyerId is then absent from the bundle and
         * onCreateView reads 0L.
         */
        fun newInstance(sortKey: String, searchQuery: String, tabName: String, productSource: ProductSource,
                        notifyHeader: ViewGroup?): FragmentProductCardList {
            val fragment = FragmentProductCardList()
            fragment.notifyHeader = notifyHeader
            val args = Bundle()
            args.putSerializable("productSource", productSource)
            args.putString("name", tabName)
            args.putString("SortKey", sortKey)
            args.putString("searchText", searchQuery)
            fragment.arguments = args
            return fragment
        }
    }
}
