/*
 * Shows the user's favourites, recent purchases and list history as three tabs that share one
 * expandable, searchable product list. Selecting a tab cancels pending loads and starts that tab's
 * fetch. Favourites come from the server through FavouriteViewModel and are then read back from
 * the Room DAO; the other two tabs come from view-model LiveData. Data is grouped on an IO
 * coroutine and handed back on the main thread to initFavoriteView, initPurchaseView or
 * initHistoryView, which rebuild the adapter and reapply any typed search text. Child dialogs,
 * bottom-sheet callbacks and row clicks patch the cached products in place or reselect the first
 * tab to reload it.
 */
package com.weldevik.harvestmarket.modules.favourites

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.MyFavFragmentLayoutBinding
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.search.ProductListExpandableAdapter
import com.weldevik.harvestmarket.modules.search.SearchResultHandler
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.ui.WeldevikSearchView
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the listener for dialog dismissal, search text, adapter row clicks, tab
 * changes, the search field's TextWatcher and the shopping-list bottom sheet. This lets all of
 * them share the fragment's cached lists and its selectedTabName.
 */
class FavouritesFragment : WeldevikFragment(), DialogDismissListener,
    WeldevikSearchView.OnSearchQueryListener, ProductListExpandableAdapter.SearchResultCheckClicked,
    TabLayout.OnTabSelectedListener, TextWatcher, BottomSheetShoppingList.BottomSheetCallBack {

    /**
     * Set in onAttach, so every lateinit below that reads a context needs onAttach to have run
     * first.
     */
    internal lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var shoppingDAO: ShoppingDAO
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favoriteViewModel: FavouriteViewModel
    private val simpleName = FavouritesFragment::class.java.simpleName
    private lateinit var binding: MyFavFragmentLayoutBinding
    /**
     * Raw list-history products from the last history fetch. refreshListHistory patches them in
     * place, and updateAndLoadHistoryProducts regroups them without another network call.
     */
    private var historyProducts: ArrayList<ProductModel> = arrayListOf()
    /**
     * Holds the last grouping written by updateAndLoadHistoryProducts or sortPurchaseView. The
     * list-history tab shows it directly when it is non-empty.
     */
    internal var productGroups: ArrayList<ProductGroupModel>? = null
    /**
     * Recent-purchase products after filterProductWithId. refreshPurchaseHistory regroups this
     * list without refetching.
     */
    private var productPurchasedList: ArrayList<ProductModel>? = null
    private var productListAdapter: ProductListExpandableAdapter? = null
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Passed to ShoppingOperations.addProductWithApi so an added product carries the tab it came
     * from. onTabSelected updates it.
     */
    private var productSource: ProductSource = ProductSource.MYFAVORITES
    private var selectedTabPosition = 0
    /**
     * Holds the title-cased tab text. Every comparison against a string resource therefore uses
     * ignoreCase = true, and the init*View methods use it to drop results that arrive after the
     * user has changed tabs.
     */
    private var selectedTabName: String = ""
    private var productUpdated = false
    /**
     * Index of the open group, with -1 meaning none. The expand listener keeps it current so only
     * one group stays open, and reloads use it to reopen that group.
     */
    private var lastExpandedPosition = -1
    internal var observerOn: Boolean = true
    /**
     * This fragment as a BottomSheetShoppingList callback. It must be assigned in onClickListener
     * before onCreateView passes it to initializeBottomSheetCallback, or the lateinit read fails.
     */
    private lateinit var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack
    /**
     * Behaviour callback kept so onDestroyView can remove it from MainActivity's bottom sheet.
     * Without that, later sheet state changes would still write layout params into this fragment's
     * destroyed binding.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyFavFragmentLayoutBinding.inflate(inflater, container, false)
        // The DAO and view model must exist before initView, because loadTabs selects the first
        // tab, and that selection runs fetchFavourites at once.
        favoriteDAO = AppDatabase.getDatabase(localContext).favouriteDAO()
        favoriteViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(localActivityContext.application)
        )[FavouriteViewModel::class.java]
        initView()
        onClickListener()
        // Runs after onClickListener, which is the call that assigns bottomSheetCallBack.
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        return binding.root
    }

    private fun initView() {
        // initView sets the lifecycle owner to this fragment. The many `binding.lifecycleOwner as
        // FavouritesFragment` casts elsewhere depend on that.
        binding.lifecycleOwner = this
        lastExpandedPosition = -1
        shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()
        binding.root.setBackgroundColor(ContextCompat.getColor(localContext, R.color.white))
        binding.globalTabLayoutInclude.globalTabs.tabGravity = TabLayout.GRAVITY_FILL
        binding.svFavSearchView.requestFocus()
        binding.svFavSearchView.hint = String.format(
            "%s %s", localActivityContext.resources.getString(R.string.search_in),
            localActivityContext.resources.getString(R.string.favorites)
        ).lowercase(Locale.getDefault())
        // The tab names are title-cased the same way in loadTabs.
        binding.myFavFragmentTitle.text = ChangeCase.toTitleCase(binding.myFavFragmentTitle.text.toString())
        binding.myFavHeaderLayout.visibility = View.VISIBLE
        binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorIcon.visibility = View.GONE
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        binding.rlSearchMainBox.visibility = View.VISIBLE
        // Tab selection starts the first data load, so the hint, colours and visibility above are
        // already set before any result is shown.
        loadTabs()
        // Converts 116 dp or 56 dp into a bottom margin on the list, depending on whether
        // MainActivity's bottom sheet is showing.
        if (!MainActivity.isBottomSheetHidden()) {
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(56)
        }
        binding.globalTabLayoutInclude.globalTabs.setTabTextColors(
            ContextCompat.getColor(localContext,R.color.tab_text_unselected_color),
            ContextCompat.getColor(localContext, R.color.action_link_color)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickListener() {
        bottomSheetCallBack = this
        binding.svFavSearchView.addTextChangedListener(this)
        // The expand listener collapses the previously open group, so at most one group is open.
        // For example, if group 2 is open and the user expands group 5, group 2 collapses and
        // lastExpandedPosition becomes 5.
        binding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition)
                binding.expandableListViewLayoutInclude.expandableListView.collapseGroup(lastExpandedPosition)
            lastExpandedPosition = groupPosition
            binding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(groupPosition)
        }

        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet is expanded or collapsed it occupies the bottom of the screen, so
                // the list gets a 116 dp margin. Hidden, dragging and settling states fall back to
                // 56 dp.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Converts dp to pixels, rounding to the nearest pixel. At density 2.0 this
                    // gives 116 × 2 + 0.5 = 232.5, which truncates to 232.
                    val d =
                        (116 * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
                    val param = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    param.setMargins(0, 0, 0, d)
                    binding.expandableListViewLayoutInclude.expandableListView.layoutParams = param
                } else {
                    bottomViewAdjustOnV4(56)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetCallback = callback
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    //----------------------------- start list history list actions-----------------------
    private fun updateAndLoadHistoryProducts() {
        // The grouping runs on IO, and only the view update switches back to Main.
        getCoroutineScope().launch(Dispatchers.IO) {
            if (historyProducts.size <= 0)
                historyProducts = SearchResultHandler.filterProductWithId(historyProducts)
            // Grouping uses the current listId(), so list-specific state can differ if the active
            // list has changed since the last sort.
            productGroups = SearchResultHandler.categoryBasedSort(historyProducts, listId(), localContext)
            withContext(Dispatchers.Main) {
                productGroups?.let {
                    (binding.lifecycleOwner as FavouritesFragment).initHistoryView(
                        it
                    )
                }
            }
        }
    }

    //API Call to get the list history items
    private fun fetchListHistoryAPICall() {
        // The screen is locked and the loader shown until initHistoryView releases both, in either
        // its data branch or its empty branch.
        mainActivityInterface.screenAccessToggle(true)
        binding.loaderOn = true
        val factory = FavouriteViewModel.Factory(localActivityContext.application)
        // ViewModelProvider(this) returns the FavouriteViewModel already stored for this fragment,
        // so the factory is ignored after the first call. storedViewModel is the same instance as
        // favoriteViewModel.
        val storedViewModel = ViewModelProvider(this, factory)[FavouriteViewModel::class.java]
        // The request is started before the observer is attached, so the LiveData observer
        // receives the result once it is posted.
        storedViewModel.getListHistoryVMProcess(listId(), getBrowseStoreId())
        storedViewModel.fetchHistoryObserver.observe(binding.lifecycleOwner as FavouritesFragment)
        { resultData ->
            historyProducts = resultData ?: arrayListOf()
            if (historyProducts.size > 0) {
                updateAndLoadHistoryProducts()
            } else {
                initHistoryView(null)
            }
        }
    }

    /**
     * Copies the favourite, quantity and shopping-list ids from the edited product onto the first
     * cached history entry with the same productId. Later entries with that id are left unchanged,
     * and nothing is regrouped here.
     */
    private fun refreshListHistory(product: ProductModel) {
        if (historyProducts.size > 0) {
            for (productModel in historyProducts) {
                if (productModel.productId == product.productId) {
                    productModel.watchListItemId = product.watchListItemId
                    productModel.quantity = product.quantity
                    productModel.shoppingListItemId = product.shoppingListItemId
                    break
                }
            }
        }
    }

    /**
     * Unlike the other two init methods, this one does not check selectedTabName. Its callers
     * reach it only from the list-history path.
     */
    internal fun initHistoryView(productGroups: ArrayList<ProductGroupModel>?) {
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        if (productGroups != null && productGroups.size > 0) {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
            binding.expandableListViewLayoutInclude.expandableListView.visibility =
                View.VISIBLE
            val sections = localActivityContext.resources.getString(R.string.last_added)
            productListAdapter = ProductListExpandableAdapter(
                    localContext, productGroups, this@FavouritesFragment, sections )
            binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
            val searchedText = binding.svFavSearchView.text
            // Reapplies whatever is already typed in the search field to the new adapter, so a
            // reload does not drop the active filter.
            if (!searchedText.isNullOrEmpty()) {
                onQueryTextChange(binding.svFavSearchView.text?.toString())
            }
            // Group 0 is not reopened here, because only positions above 0 pass this check.
            if (lastExpandedPosition > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                    lastExpandedPosition
                )
            }
        } else {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text =
                localActivityContext.resources.getString(R.string.no_data_found)
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        }
        // The unlock and loader reset run on both the data path and the empty path.
        mainActivityInterface.screenAccessToggle(false)
        binding.loaderOn = false
    }
    //----------------------------- end of list history actions -------------------

    //----------------------------- start recent purchase list actions-----------------------
    //API Call to get the recent purchase items
    private fun fetchRecentPurchaseAPICall() {
        mainActivityInterface.screenAccessToggle(true)
        binding.loaderOn = true
        val factory = FavouriteViewModel.Factory(localActivityContext.application)
        val storedViewModel = ViewModelProvider(this, factory)[FavouriteViewModel::class.java]
        // This view-model call takes string ids, unlike the history and favourites calls.
        storedViewModel.getRecentPurchasesVMProcess(listId().toString(), getBrowseStoreId().toString())
        storedViewModel.observable?.observe(binding.lifecycleOwner as FavouritesFragment) { response ->
            if (response != null) {
                // The list is built only on a successful call with STATUS_OK and a
                // "recentPurchaseList" key. Failed or null responses go to the no-data view.
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    if (response.data!!.has("recentPurchaseList")) {
                        productPurchasedList =
                            response.getResponseArray("recentPurchaseList",
                                ProductModel::class.java)

                        // The filtered list replaces the raw one, so later regrouping in
                        // refreshPurchaseHistory starts from filtered data.
                        productPurchasedList =
                            SearchResultHandler.filterProductWithId(productPurchasedList!!)
                        if ((productPurchasedList?.size ?: 0) > 0)
                            sortPurchaseView(productPurchasedList!!)
                        else
                            initPurchaseView(null)
                    }
                } else {
                    initPurchaseView(null)
                }
            } else {
                initPurchaseView(null)
            }
        }

    }

    /**
     * Regroups the cached purchases, shows them, then patches the matching product and shows the
     * groups again. If no group contains that productId, the second call passes null, and the tab
     * ends on the no-data message.
     */
    private fun refreshPurchaseHistory(product: ProductModel) {
        with(binding) {
            loaderOn = true
        }
        getCoroutineScope().launch(Dispatchers.IO) {
            if (productPurchasedList != null) {
                val productGroups: ArrayList<ProductGroupModel> =
                    SearchResultHandler.categoryBasedSort(productPurchasedList!!, listId(),localContext)
                withContext(Dispatchers.Main) {
                    (binding.lifecycleOwner as FavouritesFragment).initPurchaseView(productGroups)
                    productGroups.let {
                        var updateSuccess = false
                        // The labelled break stops both loops at the first match, so only one
                        // product entry is updated.
                        loop@ for (groupModel in it) {
                            if (groupModel.data != null) {
                                for (productModel in groupModel.data!!) {
                                    if (productModel.productId == product.productId) {
                                        productModel.watchListItemId = product.watchListItemId
                                        productModel.quantity = product.quantity
                                        productModel.shoppingListItemId = product.shoppingListItemId
                                        updateSuccess = true
                                        break@loop
                                    }
                                }
                            }
                        }
                        if (updateSuccess)
                            initPurchaseView(it)
                        else
                            initPurchaseView(null)
                    }
                }
            } else {
                // With no cached purchases, the view is told there is no data. This also clears
                // the loader set above.
                withContext(Dispatchers.Main) {
                    (binding.lifecycleOwner as FavouritesFragment)
                        .initPurchaseView(null)
                }
            }
        }
    }

    /**
     * Stores the grouping in the shared productGroups field before rendering it.
     */
    private fun sortPurchaseView(productArrayList: ArrayList<ProductModel>) {
        binding.loaderOn = true
        getCoroutineScope().launch(Dispatchers.IO) {
            productGroups = SearchResultHandler.categoryBasedSort(productArrayList, listId(), localContext)
            withContext(Dispatchers.Main) {
                productGroups?.let {
                    (binding.lifecycleOwner as FavouritesFragment).initPurchaseView(it)
                }
            }
        }
    }

    internal fun initPurchaseView(productGroups: ArrayList<ProductGroupModel>?) {
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
        // Results for this tab are ignored if the user has switched tabs. The loader and screen
        // lock are still released below either way.
        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.recent_purchases), true)) {
            if (productGroups != null && productGroups.size > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.visibility =
                    View.VISIBLE
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
                val sections = localActivityContext.resources.getString(R.string.last_purchased)
                productListAdapter =
                    ProductListExpandableAdapter(localContext, productGroups, this@FavouritesFragment, sections )
                binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
                val searchedText = binding.svFavSearchView.text
                if (!searchedText.isNullOrEmpty()) {
                    // Reapplies the current search text through the TextWatcher path, since the
                    // new adapter starts unfiltered.
                    afterTextChanged(binding.svFavSearchView.text)
                }
            } else {
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text =
                    localActivityContext.resources.getString(R.string.no_data_found)
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
            }
        }
        mainActivityInterface.screenAccessToggle(false)
        binding.loaderOn = false
    }
    //----------------------------- end of recent purchase history actions -------------------

    //-----------------start favorite items actions--------------------------------------------
    private fun fetchFavourites() {
        try {
            // When online, favourites are fetched from the server and then reloaded from the local
            // database. When offline, the local database is used directly. Both paths therefore
            // render from the DAO.
            if (networkOn(localContext)) {
                mainActivityInterface.screenAccessToggle(true)
                binding.loaderOn = true
                favoriteViewModel.fetchFavorites(localActivityContext.applicationContext,
                    listId(), getBrowseStoreId())
                // The payload is ignored. Any emission triggers a reload from Room, so the server
                // call is expected to update the local table before emitting.
                favoriteViewModel.fetchFavoriteObserver.observe(binding.lifecycleOwner as FavouritesFragment)
                { _ ->
                    fetchAndLoadDbFavorite()
                }
            } else {
                fetchAndLoadDbFavorite()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            binding.loaderOn = false
            mainActivityInterface.screenAccessToggle(false)
        }
    }

    private fun fetchAndLoadDbFavorite() {
        binding.loaderOn = true
        getCoroutineScope().launch(Dispatchers.IO) {
            // The DAO result is copied into a new list before it is grouped.
            val favList: List<ProductModel> = ArrayList(favoriteDAO.getAllFavouriteItems())
            val productGroups =
                FavouriteOperations.makeFavList(favList, localContext, listId())
            withContext(Dispatchers.Main) {
                productGroups.let {
                    (binding.lifecycleOwner as FavouritesFragment)
                        .initFavoriteView(it)
                }
            }
        }
    }

    /**
     * Rebuilds favourites from Room and patches the first product whose productId matches the
     * dismissed product. If no match is found, or Room returns nothing, an empty list is rendered,
     * which shows the favourites error layout.
     */
    private fun refreshFavorites(product: ProductModel) {
        binding.loaderOn = true
        getCoroutineScope().launch(Dispatchers.IO) {
            val favList: List<ProductModel> = ArrayList(favoriteDAO.getAllFavouriteItems())
            val productGroups =
                FavouriteOperations.makeFavList(favList, localContext, listId())
            withContext(Dispatchers.Main) {
                if (productGroups.size > 0) {
                    var updateSuccess = false
                    loop@ for (productModel in productGroups) {
                        if (productModel.data != null) {
                            for (productGroupModel in productModel.data!!) {
                                if (productGroupModel.productId == product.productId) {
                                    productGroupModel.watchListItemId = product.watchListItemId
                                    productGroupModel.quantity = product.quantity
                                    productGroupModel.shoppingListItemId = product.shoppingListItemId
                                    updateSuccess = true
                                    break@loop
                                }
                            }
                        }
                    }
                    if (updateSuccess)
                        initFavoriteView(productGroups)
                    else
                        initFavoriteView(ArrayList())
                } else {
                    initFavoriteView(ArrayList())
                }
            }
        }
    }

    internal fun initFavoriteView(productGroups: ArrayList<ProductGroupModel>) {
        binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
        // Acts only while My Faves is selected, so late results for this tab do not overwrite
        // another tab. In that case the loader is not cleared here.
        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), true)) {
            if (productGroups.size > 0) {
                binding.expandableListViewLayoutInclude.expandableListView.visibility =
                    View.VISIBLE
                binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                binding.loaderOn = false
                mainActivityInterface.screenAccessToggle(false)
                productListAdapter =
                    ProductListExpandableAdapter(localContext, productGroups, this@FavouritesFragment, "")
                binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListAdapter)
                // lastExpandedPosition is 0 right after a tab selection, so a fresh load takes
                // this branch. Group 0 is opened only when its category name matches the sale_item
                // string, compared case-insensitively.
                if (lastExpandedPosition <= 0) {
                    if (productGroups[0].merchandiseCategoryName.toString()
                            .equals(localActivityContext.resources.getString(R.string.sale_item), true)) {
                        binding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                        lastExpandedPosition = 0
                    }
                    val searchedText = binding.svFavSearchView.text
                    // The search text is reapplied only in this branch. The else branch just
                    // reopens the saved group.
                    if (!searchedText.isNullOrEmpty())
                        afterTextChanged(binding.svFavSearchView.text)
                } else {
                    binding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                        lastExpandedPosition
                    )
                }
            } else {
                // The empty adapter is created but not set on the list view, which is hidden
                // below.
                productListAdapter =
                    ProductListExpandableAdapter(localContext, ArrayList(), this@FavouritesFragment, "")
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text =
                    localActivityContext.resources.getString(R.string.no_data_found)
                binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.VISIBLE
                binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                binding.loaderOn = false
                mainActivityInterface.screenAccessToggle(false)
            }
        }
    }
    //----------------------------- end of favorite items actions -------------------

    override fun openDetails(product: ProductModel, productType: ProductType) {
        // productType is not used, and every item opens the product-details dialog with this
        // fragment as its dismiss listener.
        ProductOperations.openProductDetails(childFragmentManager, product, this@FavouritesFragment)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        // An empty coupon list opens nothing.
        if (couponsList.size > 0) {
            CouponOperations.openCouponDetailDialog(
                couponsList,
                childFragmentManager,
                this@FavouritesFragment
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun dismissed(returnData: Any?) {
        // Only a ProductModel result triggers a refresh, and the refresh path depends on the tab.
        // Favourites are rebuilt from Room, recent purchases are refetched from the server, and
        // list history is patched in memory.
        if (returnData is ProductModel) {
            if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), true)) {
                refreshFavorites(returnData)
                // This runs straight away, while refreshFavorites is still working on its
                // coroutine, so it redraws the current adapter before the new one replaces it.
                productListAdapter?.notifyDataSetChanged()
            }
            else if (selectedTabName.equals(localActivityContext.resources.getString(R.string.recent_purchases), true)) {
                fetchRecentPurchaseAPICall()
                productListAdapter?.notifyDataSetChanged()
            }
            else if (selectedTabName.equals(localActivityContext.resources.getString(R.string.list_history), true)) {
                refreshListHistory(returnData)
                productListAdapter?.notifyDataSetChanged()
            }
            // Reopens the saved group. With the default of 0 after a tab change, this expands the
            // first group.
            if (lastExpandedPosition >= 0)
                binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?) {
        // newText is force-unwrapped, so a null query throws here.
        productListAdapter?.searchProduct(newText!!)
    }

    /**
     * The String overload comes from the search-view listener and does nothing. Filtering on typed
     * text goes through the Editable overload registered as a TextWatcher.
     */
    override fun afterTextChanged(newText: String?) {}

    override fun afterTextChanged(newText: Editable?) {
        // A null Editable is passed to the adapter's search as an empty string.
        productListAdapter?.searchProduct(newText?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun searchResultItemChecked(
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        product: ProductModel?
    ) {
        // Taps without a product are ignored. A click is then matched against three view ids;
        // because the ids differ, at most one branch runs.
        product ?: return
        if (view != null && view.id == R.id.search_result_item_data_layout) {
            // Tapping the row body opens details only for items whose GetProductType is PRODUCT.
            if(GetProductType.get(product) == ProductType.PRODUCT) {
                ProductOperations.openProductDetails(childFragmentManager, product,
                    this@FavouritesFragment)
            }
        }

        if (view != null && view.id == R.id.search_result_item_check_layout || view != null && view.id == R.id.search_result_item_check) {
            // The check box adds the product to the shopping list through ShoppingViewModel. The
            // observer only shows a shopping notification and ignores the result.
            productUpdated = true
            val productType = GetProductType.get(product)
            ShoppingOperations.addProductWithApi(
                productType, product,
                productSource, listId(), localActivityContext,
                viewLifecycleOwner, ViewModelProvider(
                    this, ShoppingViewModel.FactoryBase(
                        localActivityContext.application
                    )
                )[ShoppingViewModel::class.java], mainActivityInterface
            ).observe((binding.lifecycleOwner as FavouritesFragment))
            { _ ->
                NotifyUser.notifyShopping(localActivityContext, null)
            }
            trackAction("Add Product")
        }

        if (view != null && view.id == R.id.search_result_item_fav_icon) {
            if (networkOn(localContext)) {
                // A positive watchListItemId means the product is already a favourite, so the tap
                // removes it. Otherwise the tap adds it.
                if (product.watchListItemId > 0) {
                    //remove from favorite
                    FavouriteOperations.removeFromWatchList(
                        product, favoriteDAO, favoriteViewModel,
                        viewLifecycleOwner, localActivityContext
                    ).observe((binding.lifecycleOwner as FavouritesFragment)) { _ ->
                            if (selectedTabName.equals(localActivityContext.resources.getString(R.string.my_faves), true)) {
                                // On My Faves the row is removed from the adapter. When the
                                // adapter's active list becomes empty, reselecting tab 0 triggers
                                // onTabReselected, which reloads the tab.
                                productListAdapter?.removeChild(groupPosition, childPosition)
                                if ((productListAdapter?.activeList?.size ?: 0) <= 0)
                                    binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                            }
                            // Clearing the id locally, then pushing it into the history and
                            // purchase caches, keeps those tabs from still showing the product as
                            // a favourite.
                            product.watchListItemId = 0
                            refreshListHistory(product)
                            refreshPurchaseHistory(product)
                            productListAdapter?.notifyDataSetChanged()
                        }
                } else {
                    //add to favorite
                    FavouriteOperations.addToWatchList(
                        product,
                        favoriteDAO, favoriteViewModel, viewLifecycleOwner, localActivityContext
                    ).observe((binding.lifecycleOwner as FavouritesFragment)) { _ ->
                        if (selectedTabName.equals(localActivityContext.resources.getString(R.string.list_history), true)) {
                            refreshListHistory(product)
                            productListAdapter?.notifyDataSetChanged()
                        } else {
                            // Every tab except List History refreshes the purchase cache here,
                            // including My Faves.
                            refreshPurchaseHistory(product)
                            productListAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // Tracked on every favourite-icon tap, including when offline and nothing was sent.
            trackAction("Favorite")
        }
    }

    /**
     * Called back by the adapter after filtering. An empty result swaps the list for the no-record
     * message.
     */
    override fun filterResponse(isEmpty: Boolean) {
        if (isEmpty) {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text =
                localActivityContext.resources.getString(R.string.no_record_found)
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.VISIBLE
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
        } else {
            binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
            binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            selectedTabPosition = it.position
            // Resetting to 0 makes initFavoriteView take its first-load branch and makes dismissed
            // reopen the first group.
            lastExpandedPosition = 0
            SoftKeyboard.hide(binding.svFavSearchView, localActivityContext)
            // The inner tab here is the tab's text, not the Tab, and selectedTabName stores its
            // string form.
            it.text?.let { tab ->
                binding.globalBasicErrorLayoutMyFavInc.globalBasicErrorText.text =
                    localActivityContext.resources.getString(R.string.loading)
                with(binding) {
                    favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
                    globalBasicErrorLayoutMyFavInc.globalBasicErrorContent.visibility = View.GONE
                    expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                }
                selectedTabName = tab.toString()
                // This is the default hint, and it is kept when a guest is redirected. The nested
                // selection of tab 0 sets the same hint.
                var nameString = String.format("%s %s",
                    localActivityContext.resources.getString(R.string.search_in),
                    localActivityContext.resources.getString(R.string.favorites)
                ).lowercase(Locale.ROOT)
                when {
                    selectedTabName.equals(
                        localActivityContext.resources.getString(R.string.my_faves),
                        true
                    ) -> {
                        productSource = ProductSource.MYFAVORITES
                        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility =
                            View.VISIBLE
                        // Cancelling outstanding coroutines before each fetch drops IO jobs from
                        // the previous tab, so they do not render into the new one.
                        getCoroutineScope().coroutineContext.cancelChildren()
                        fetchFavourites()
                        trackScreenView("My Favorite", simpleName)
                    }
                    selectedTabName.equals(
                        localActivityContext.resources.getString(R.string.recent_purchases),
                        true
                    ) -> {
                        productSource = ProductSource.RECENTPURCHASES
                        // Guests cannot use this tab. They see a heads-up dialog and are moved
                        // back to tab 0, which runs this method again for My Faves.
                        if (isGuestUser()) {
                            HeadsUpHandler.guestHeadsUp(
                                childFragmentManager,
                                localActivityContext.resources.getString(R.string.feature)
                            )
                            binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                        } else {
                            nameString = String.format("%s %s",
                                localActivityContext.resources.getString(R.string.search_in),
                                localActivityContext.resources.getString(R.string.recent_purchases)
                            ).lowercase(Locale.ROOT)
                            trackScreenView("Recent Purchase", simpleName)
                            getCoroutineScope().coroutineContext.cancelChildren()
                            fetchRecentPurchaseAPICall()
                        }
                    }
                    else -> {
                        productSource = ProductSource.LISTHISTORY
                        if (isGuestUser()) {
                            HeadsUpHandler.guestHeadsUp(
                                childFragmentManager,
                                localActivityContext.resources.getString(R.string.feature)
                            )
                            binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                        } else {
                            nameString = String.format("%s %s",
                                localActivityContext.resources.getString(R.string.search_in),
                                localActivityContext.resources.getString(R.string.list_history)
                            ).lowercase(Locale.ROOT)
                            getCoroutineScope().coroutineContext.cancelChildren()
                            // Uses the last grouping held in productGroups if there is one.
                            // Otherwise it regroups historyProducts if any are cached, and only
                            // fetches from the server when both are empty.
                            if(productGroups != null && productGroups!!.size > 0) {
                                trackScreenView("List History", simpleName)
                                initHistoryView(productGroups)
                            } else {
                                //re-sort the already fetched history products
                                if (historyProducts.size > 0) {
                                    binding.loaderOn = true
                                    updateAndLoadHistoryProducts()
                                } else {
                                    //fetch using API
                                    fetchListHistoryAPICall()
                                }
                            }
                        }
                    }
                }
                binding.svFavSearchView.hint = nameString
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting a tab reloads it. This is what lets getTabAt(0)?.select() refresh My Faves
        // when it is already selected.
        onTabSelected(tab)
    }

    /**
     * The array order fixes the tab indexes: 0 is My Faves, 1 is Recent Purchases and 2 is List
     * History. Other methods rely on index 0 being My Faves.
     */
    private fun loadTabs() {
        val tabs = arrayOf(
            ChangeCase.toTitleCase(localActivityContext.applicationContext.resources.getString(R.string.my_faves)),
            ChangeCase.toTitleCase(
                localActivityContext.applicationContext.resources.getString(R.string.recent_purchases)
            ),
            ChangeCase.toTitleCase(
                localActivityContext.applicationContext.resources.getString(R.string.list_history)
            )
        )
        for (genreText in tabs) {
            val tab: TabLayout.Tab = binding.globalTabLayoutInclude.globalTabs.newTab()
            tab.text = (genreText)
            binding.globalTabLayoutInclude.globalTabs.addTab(tab)
        }
        // TabLayout selects the first tab added to an empty layout, so the select() below is a
        // reselect. It reaches onTabSelected through onTabReselected and starts the favourites
        // load.
        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this@FavouritesFragment)
        binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        // This assigns the same title-cased text that onTabSelected has just stored.
        selectedTabName = ChangeCase.toTitleCase(localActivityContext.resources.getString(R.string.my_faves))
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(localContext.getString(R.string.favorites)),
            localContext.getString(R.string.favorites), true
        )
        // Hides the favourites error layout each time the fragment resumes, before any reload
        // result arrives.
        binding.favoriteErrorLayoutInclude.myFavErrorLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels in-flight loads, so results that arrive while the fragment is stopped
        // are never rendered.
        getCoroutineScope().coroutineContext.cancelChildren()
    }

    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll)
            // Only a true flag clears the adapter's items.
            productListAdapter?.deleteAllItemFromList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        // A null id list is ignored. Otherwise the adapter removes the completed items it is
        // given.
        productIdList?.let {
            productListAdapter?.deleteCompletedItemFromList(productIdList)
        }
    }

    override fun bottomSheetItemDelete(obj: Any?) {
        (obj as ProductModel?)?.let {
            // On My Faves, a deletion reloads the whole tab by reselecting it. Other tabs remove
            // just that product from the adapter.
            if (binding.globalTabLayoutInclude.globalTabs.selectedTabPosition == 0)
                binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
            else
                productListAdapter?.deleteItemFromList(it)
        }
    }

    override fun bottomSheetItemQuantity(obj: Any?) {
        (obj as ProductModel?)?.let {
            productListAdapter?.updateProductQtyFromList(it)
        }
    }

    override fun bottomSheetItemFav(obj: Any?) {
        (obj as ProductModel?)?.let {
            productListAdapter?.favItemFromList(it)
        }
    }

    override fun bottomSheetItemUnFav(obj: Any?) {
        (obj as ProductModel?)?.let {
            // Unfavouriting from the sheet always switches to, or reloads, My Faves instead of
            // patching the current list.
            binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun bottomViewAdjustOnV4(paddingValue : Int) {
        // Converts a dp value into a pixel bottom margin, rounding to the nearest pixel. For
        // example, 56 dp at density 3.0 gives 168.5, which becomes 168 px. The list keeps
        // MATCH_PARENT in both directions.
        val d = (paddingValue * localActivityContext.resources.displayMetrics.density + 0.5f).toInt()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, d)
        binding.expandableListViewLayoutInclude.expandableListView.layoutParams = params
    }

}
