/*
 * Shows the coupons that match the products of the current search in an expandable list, grouped
 * by category or by aisle, and lets the user clip them onto the shopping list. On resume it reuses
 * the list cached in SearchQuery.couponsOnly, or runs fetchCoupons when that cache is null;
 * fetchCoupons queries the local coupon table on an IO coroutine and returns to the main thread
 * with the results. The results go through sortResult, which marks category headers, and then
 * makeSorting, which builds groups with categorySort or aisleBasedList and passes them to
 * initView(list) to fill the list and hide the loader. The sort choice is kept both in
 * SearchQuery.sort and in the sort label's text, and getSortType reads it back from the label.
 * onAttach and onCreateView must run before any other method, because they set the lateinit
 * context, binding and DAO fields.
 */
package com.weldevik.harvestmarket.modules.search.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.search.FilterDialogFragment
import com.weldevik.harvestmarket.modules.search.ProductListExpandableAdapter
import com.weldevik.harvestmarket.modules.search.SearchQuery
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own click listener, dialog-dismiss callback and adapter item callback. Every
 * lateinit field is set in onAttach or onCreateView.
 */
class CouponsOnlyFragment : WeldevikFragment(), View.OnClickListener, DialogDismissCallback,
    ProductListExpandableAdapter.SearchResultCheckClicked {

    lateinit var binding: SearchResultExpandableLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * This is the group to re-expand when the list is rebuilt. It starts at 0, so the first group
     * opens on first display. The expand listener skips collapsing when the value is -1.
     */
    private var lastExpandedPosition: Int = 0
    /**
     * This works as a 0/1 flag. While it is 1, taps on the filter label do nothing. Only the
     * filter dialog's dismiss callback resets it, and only when that callback returns true.
     */
    private var isFilterClicked = 0
    /**
     * This DAO is set in initView() and used by clipCoupon. fetchCoupons gets its own local DAO
     * instead.
     */
    lateinit var couponDAO: CouponDAO

    private lateinit var productListExpandableAdapter: ProductListExpandableAdapter
    private lateinit var shoppingViewModel: ShoppingViewModel

    companion object {
        private val TAG: String = CouponsOnlyFragment::class.java.simpleName
        /**
         * No arguments are passed, because all search state is read from SearchQuery and
         * AppPreferences.
         */
        fun newInstance(): CouponsOnlyFragment {
            return CouponsOnlyFragment()
        }
    }

    /**
     * The "by category" entry is always added, and "by aisle" is added only when aisle data is
     * available. Without aisle data the popup is never shown and the label is disabled, so the
     * sort stays on category. Choosing an item refetches from the database instead of regrouping
     * the cached list.
     */
    private fun openSortPopUp(v: View) {
        val popup = PopupMenu(localActivityContext, v)
        popup.menu.add(localContext.resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            // This re-enables the label in case an earlier call disabled it while aisle data was
            // unavailable.
            binding.searchResultMainSortText.isEnabled = true
            popup.menu.add(localContext.resources.getString(R.string.by_aisle))
        }
        popup.setOnMenuItemClickListener { item ->
            binding.searchResultMainSortText.text = item.title
            // setSortType reads this value in onResume, so the choice is restored when the view is
            // recreated.
            SearchQuery.sort = item.title.toString().trim()
            fetchCoupons(getSortType())
            true
        }

        if (AppPreferences.isStoreAisleAvailable()) {
            popup.show()
        } else
            binding.searchResultMainSortText.isEnabled = false
    }

    /**
     * This maps the label text to 2 for aisle and 1 for anything else, and makeSorting treats
     * every value except 2 as category. If reading the label or resources throws, it falls back to
     * 1.
     */
    private fun getSortType(): Int {
        return try {
            if (binding.searchResultMainSortText.text == resources.getString(R.string.by_aisle)) {
                2
            } else
                1
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }

    }

    /**
     * This restores the label from SearchQuery.sort, comparing without regard to case. Any other
     * value, including an empty one, shows "by category". It must run before getSortType in
     * onResume, because getSortType reads the label.
     */
    private fun setSortType() {
        val sort = SearchQuery.sort
        if (sort.equals(
                binding.searchResultMainSortText.context.resources.getString(R.string.by_aisle), ignoreCase = true
            )
        ) {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_aisle)
        } else {
            binding.searchResultMainSortText.text = localContext.resources.getString(R.string.by_category)
        }
    }

    /**
     * This is the public overload. It posts its work to the UI thread, so it can be called from
     * any thread. A non-empty list builds a new adapter every call and restores the expanded
     * group. An empty list shows the "no record" warning with the empty-list icon and hides the
     * loader at once.
     */
    fun initView(productGroupArrayList: ArrayList<ProductGroupModel>) {
        try {
            localActivityContext.runOnUiThread {
                if (productGroupArrayList.isNotEmpty()) {
                    binding.searchResultCoreWarning.visibility = View.GONE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
                    productListExpandableAdapter = ProductListExpandableAdapter(
                        localActivityContext.applicationContext, productGroupArrayList, this, ""
                    )
                    binding.expandableListViewLayoutInclude.expandableListView.setAdapter(productListExpandableAdapter)
                    when {
                        // The saved position wins when it is in range. Otherwise a single group is
                        // opened. For example, a saved position of 3 with 2 groups expands
                        // nothing, while a saved position of 0 with 1 group is handled by this
                        // first branch. expandGroup also fires the expand listener, which updates
                        // lastExpandedPosition.
                        lastExpandedPosition >= 0 && lastExpandedPosition < productGroupArrayList.size -> {
                            binding.expandableListViewLayoutInclude.expandableListView.expandGroup(lastExpandedPosition)
                        }
                        productGroupArrayList.size == 1 -> {
                            binding.expandableListViewLayoutInclude.expandableListView.expandGroup(0)
                        }
                    }
                    // The loader is hidden only after the list's next layout pass, so it stays up
                    // while the new adapter draws.
                    binding.expandableListViewLayoutInclude.expandableListView.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself, so each rebuild hides the loader once
                            // and listeners do not pile up.
                            binding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(
                                this
                            )
                            showLoader(false)
                        }
                    })
                    // The filter label shows the summary of the filters currently held in
                    // SearchQuery.
                    binding.searchResultMainFilterText.text = SearchQuery.getFilters()
                } else {
                    binding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                    binding.searchResultCoreWarning.visibility = View.VISIBLE
                    binding.searchResultCore.visibility = View.VISIBLE
                    binding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_empty_list, 0, 0
                    )
                    binding.searchResultCoreWarning.text = resources.getString(R.string.no_record_found)
                    showLoader(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoader(isLoaderVisible: Boolean) {
        // The host activity owns the loader, and an empty message is passed.
        mainActivityInterface.toggleLoader(isLoaderVisible, "")
    }

    /**
     * This runs once per view, from onCreateView. The ShoppingViewModel is scoped to this
     * fragment. The "by category" label set here is a default that setSortType overwrites in
     * onResume. The link colour depends on the white-label V4 menu flag.
     */
    private fun initView() {
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()

        // Initialize view-model
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application)).get(
            ShoppingViewModel::class.java
        )
        // The shared layout also holds a vertical recycler, which this screen hides so that only
        // the expandable list is used.
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        binding.searchResultMainSortText.text = resources.getString(R.string.by_category)
        binding.searchResultMainFilterText.visibility = View.VISIBLE

        // This installs accordion behaviour, so that opening one group closes the previously
        // opened one.
        binding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(onGroupExpandListener)

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.searchResultMainSortText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
            binding.searchResultMainFilterText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        } else {
            binding.searchResultMainSortText.setTextColor(ContextCompat.getColor(localContext, R.color.linkBlue))
            binding.searchResultMainFilterText.setTextColor(ContextCompat.getColor(localContext, R.color.linkBlue))
        }
    }

    /**
     * When a different group is expanded, the previous one is collapsed and the new position is
     * stored for the next rebuild. For example, if group 1 is open and the user expands group 3,
     * group 1 collapses and lastExpandedPosition becomes 3.
     */
    private val onGroupExpandListener: ExpandableListView.OnGroupExpandListener =
        ExpandableListView.OnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                binding.expandableListViewLayoutInclude.expandableListView.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }

    private fun onClickListener() {
        // Both labels route to onClick, which dispatches on the view id.
        binding.searchResultMainSortText.setOnClickListener(this)
        binding.searchResultMainFilterText.setOnClickListener(this)
    }

    /**
     * For each searched product with a non-empty code, this runs a wildcard query and keeps each
     * coupon id only once, in first-match order. For example, if products A and B both match
     * coupon 7, one entry is added. The lists are filled on the IO thread and read on Main only
     * after the loop has finished.
     */
    private fun fetchCoupons(sortType: Int) {
        val couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        val alreadyAddedCoupons: HashSet<Long> = HashSet()
        val couponProducts: ArrayList<ProductModel> = arrayListOf<ProductModel>()
        val productsSearched = SearchQuery.getProductSearched()
        // The loader is shown before the background work starts. initView hides it on both the
        // empty and the non-empty path.
        showLoader(true)
        coroutineScope.launch(Dispatchers.IO) {
            for (product in productsSearched) {

                // The code is wrapped in % wildcards so that a match anywhere in the coupon's
                // stored text counts. Products without a code are skipped.
                val upc = product.productCode ?: ""
                if (upc.isEmpty()) continue
                val coupons = couponDAO.fetchCouponsByCondition("%$upc%")
                for (coupon in coupons) {
                    if (!alreadyAddedCoupons.contains(coupon.couponId)) {
                        alreadyAddedCoupons.add(coupon.couponId)
                        val productModel = ProductModel(coupon)
                        couponProducts.add(productModel)
                        // Each newly added coupon is logged as JSON at error level.
                        Logger.e(TAG, "coupon:: ${Gson().toJson(coupon)}")
                    }
                }
            }

            // The code switches back to Main before SearchQuery and any views are touched.
            withContext(Dispatchers.Main) {
                // An empty result is cached as well. onResume treats an empty cache as "no record"
                // and a null cache as "not fetched yet".
                SearchQuery.couponsOnly = couponProducts
                if (couponProducts.size > 0) {
                    val products = sortResult(couponProducts)
                    makeSorting(sortType, products)
                } else {
                    initView(arrayListOf())
                }
            }
        }
    }

    /**
     * A sort type of 2 groups by aisle, and any other value groups by category. products should
     * already be sorted by category key, which sortResult does, because categorySort relies on
     * equal keys being adjacent.
     */
    fun makeSorting(sortType: Int, products: ArrayList<ProductModel>) {
        val searchResultHeaders: ArrayList<ProductGroupModel> = arrayListOf()
        if (sortType == 2) {
            searchResultHeaders.addAll(aisleBasedList(products))
        } else {
            searchResultHeaders.addAll(categorySort(products))
        }
        initView(searchResultHeaders)
    }

    /**
     * This collects the distinct aisle ids in ascending order and, for each id, groups every
     * product that has that id. The group title is the aisle name of the last matching product.
     * Groups whose name is blank are dropped, so their coupons are not shown.
     */
    private fun aisleBasedList(products: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val searchResultHeaders: ArrayList<ProductGroupModel> = ArrayList()

        val aisleIdList: ArrayList<Int> = ArrayList()
        for (item in products) {
            aisleIdList.add(item.aisleId)
        }
        // The HashSet removes duplicate ids, and the sort orders them numerically. For example,
        // ids [5, 2, 5] become [2, 5].
        val ids = ArrayList(HashSet(aisleIdList))
        ids.sort()

        for (id in ids) {
            val groupedList: ArrayList<ProductModel> = ArrayList()
            var aisleName = ""
            for (j in 0 until products.size) {
                val aisleIdSec = products[j].aisleId
                if (id == aisleIdSec) {
                    groupedList.add(products[j])
                    aisleName = products[j].aisle ?: ""
                }
            }
            if (aisleName.isNotBlank()) {
                val searchResultHeader = ProductGroupModel(aisleName, groupedList)
                if (groupedList.size > 0) {
                    searchResultHeaders.add(searchResultHeader)
                }
            }
        }
        return aisleSort(searchResultHeaders)
    }

    /**
     * This is a stable partition: groups whose title contains "aisle" in any case come first, then
     * the rest, and each part keeps its ascending-id order. For example, ["Bakery", "Aisle 3"]
     * becomes ["Aisle 3", "Bakery"].
     */
    private fun aisleSort(searchResultHeaders: ArrayList<ProductGroupModel>): ArrayList<ProductGroupModel> {
        val aisleList: ArrayList<ProductGroupModel> = ArrayList()
        val restList: ArrayList<ProductGroupModel> = ArrayList()

        for (item in searchResultHeaders) {
            if (item.merchandiseCategoryName.toString().lowercase(Locale.ROOT).contains("aisle")) {
                aisleList.add(item)
            } else {
                restList.add(item)
            }
        }

        aisleList.addAll(restList)
        return aisleList
    }

    /**
     * The products are walked once, with firstIndex marking the start of the current run of equal
     * keys. Each key's group is that contiguous run, and its title is the merchandiseCategoryName
     * of the run's first product, not the sort key. For example, keys [a, a, b] give group a with
     * 2 items (a mismatch at index 2 moves firstIndex to 2) and then group b with 1 item (closed
     * as the last product).
     */
    private fun categorySort(products: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val searchResultHeaders: ArrayList<ProductGroupModel> = ArrayList()
        var firstIndex = 0

        val merchandiseCategoryNameList: ArrayList<String> = ArrayList()
        for (item in products) {
            merchandiseCategoryNameList.add(item.getCategorySortKey())
        }
        // Keys that differ only in case collapse into one, and the first spelling seen is kept.
        val categoryNameList = ArrayList(merchandiseCategoryNameList.distinctBy { it.lowercase(Locale.ROOT) })
        categoryNameList.sortBy { it.lowercase(Locale.ROOT) }

        for (k in categoryNameList.indices) {
            val categoryName = categoryNameList[k]
            val groupedList: ArrayList<ProductModel> = ArrayList()
            for (l in firstIndex until products.size) {
                if (categoryName.equals(products[l].getCategorySortKey(), ignoreCase = true)) {
                    groupedList.add(products[l])
                    // The final run has no mismatch after it, so reaching the last product closes
                    // it.
                    if (l == products.size - 1) {//last
                        val searchResultHeader = ProductGroupModel(products[firstIndex].merchandiseCategoryName, groupedList)
                        searchResultHeaders.add(searchResultHeader)
                        break
                    }
                } else {
                    // A key change closes the current run, and firstIndex moves to the product
                    // that starts the next one.
                    val searchResultHeader = ProductGroupModel(products[firstIndex].merchandiseCategoryName, groupedList)
                    searchResultHeaders.add(searchResultHeader)
                    firstIndex = l
                    break
                }
            }
        }
        return searchResultHeaders
    }

    /**
     * This sorts the list in place by the lowercased category key, then gives the first product of
     * each run of equal coupon.categorySortKey (compared without regard to case) setTitle(true)
     * and every other product false. For example, keys [Dairy, dairy, Meat] get true, false, true.
     * Because the tracker starts as an empty string, the first product is marked unless its own
     * key is empty.
     */
    fun sortResult(searchResultList: ArrayList<ProductModel>): ArrayList<ProductModel> {
        searchResultList.sortBy { it.getCategorySortKey().lowercase(Locale.ROOT) }
        val newSearchResultList: ArrayList<ProductModel> = ArrayList()
        var categorySortKey = ""
        var addCategoryInAdapter: Boolean
        for (searchResult in searchResultList) {
            // Every item must carry a coupon, and any item that starts a new run must have a
            // non-null categorySortKey, or the !! throws.
            if (!categorySortKey.equals(searchResult.coupon!!.categorySortKey, ignoreCase = true)) {
                addCategoryInAdapter = true
                categorySortKey = searchResult.coupon!!.categorySortKey!!
            } else {
                addCategoryInAdapter = false
            }
            searchResult.setTitle(addCategoryInAdapter)
            newSearchResultList.add(searchResult)
        }
        return newSearchResultList
    }

    private fun addCouponToShoppingList(couponModel: CouponModel) {
        // The coupon is wrapped in a ProductModel and sent with coupon type and source to the list
        // returned by listId().
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(couponModel),
            ProductSource.COUPONS,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        )
    }

    /**
     * A guest user gets a login heads-up when coupons are accessible. Otherwise a coupon already
     * marked clipped is stored locally and added to the list without any API call, and an
     * unclipped coupon is clipped through the API first when the network is on. The loader is
     * shown only for users with a loyalty number.
     */
    private fun clipCoupon(clipCoupon: CouponModel) {

        //If user is guest, show no login dialog
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                localActivityContext.resources.getString(R.string.clip_coupons)
            )
            return
        }

        if (loyaltyNumber()?.isNotEmpty() == true) {
            mainActivityInterface.toggleLoader(true, "")
        }

        if (clipCoupon.isCouponClipped) {
            clipCoupon.activatedTimestamp = DateOperations.currentDate
            clipCoupon.shoppingListItemId = System.currentTimeMillis()
            // coup.coupon is the same object as clipCoupon, so the next two assignments overwrite
            // the item id and timestamp that were just set on clipCoupon itself.
            val coup = ProductModel()
            coup.shoppingListItemId = System.currentTimeMillis()
            coup.coupon = clipCoupon
            coup.coupon!!.shoppingListItemId = System.currentTimeMillis()
            coup.coupon!!.activatedTimestamp = clipCoupon.activatedTimeParsed()
            clipCoupon.let { coupon ->
                coroutineScope.launch(Dispatchers.IO) {
                    couponDAO.clipCoupon(coupon.couponId, coupon.activatedTimeParsed())
                    // A null shopping-list item id is stored as 0.
                    couponDAO.updateShoppingListItemId(coupon.couponId, coupon.shoppingListItemId ?: 0)
                }
            }
            addCouponToShoppingList(clipCoupon)
            productListExpandableAdapter.couponClippedAddedToList(clipCoupon)
            mainActivityInterface.toggleLoader(false, "")
            NotifyUser.notifySuccess(
                localActivityContext,
                resources.getString(R.string.added_to_shopping_list),
                null
            )
        } else {
            if (networkOn(localContext)) {
                // The ViewModel is scoped to this fragment. The campaign impression id and the
                // coupon id are sent as strings.
                val couponViewModel = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application)).get(CouponViewModel::class.java)
                couponViewModel.putClipCouponVMProcess(clipCoupon.campaignImpressionId.toString(), clipCoupon.couponId.toString())
                couponViewModel.getClipCouponObserver().observe(viewLifecycleOwner) { apiResponse ->
                    mainActivityInterface.toggleLoader(false, "")
                    // Only STATUS_OK continues. The "coupon clipped" message is shown for any OK
                    // response, even when the returned coupon is missing or has no positive id.
                    if (apiResponse?.statusCode == ConstantsValues.STATUS_OK) {
                        val couponModel = apiResponse.getResponseObject("coupon", CouponModel::class.java)
                        if (couponModel != null) {
                            // A positive id from the server is required before the coupon is
                            // clipped locally and added to the list.
                            if (couponModel.couponId > 0) {
                                val couponProductModel = ProductModel()
                                couponProductModel.shoppingListItemId = System.currentTimeMillis()
                                couponProductModel.coupon = clipCoupon
                                // Through the shared reference, the server's item id and
                                // activation time are copied onto clipCoupon.
                                couponProductModel.coupon!!.shoppingListItemId = couponModel.shoppingListItemId
                                couponProductModel.coupon!!.activatedTimestamp = couponModel.activatedTimeParsed()
                                coroutineScope.launch(Dispatchers.IO) {
                                    couponDAO.clipCoupon(couponModel.couponId, couponModel.activatedTimeParsed())
                                }
                                addCouponToShoppingList(clipCoupon)
                                productListExpandableAdapter.couponClippedAddedToList(clipCoupon)
                            }
                        }
                        NotifyUser.notifySuccess(
                            localActivityContext,
                            localContext.resources.getString(R.string.coupon_clipped),
                            null
                        )
                    }
                }
            } else {
                // When offline, the loader is hidden and nothing else happens.
                mainActivityInterface.toggleLoader(false, "")
            }
        }
    }

    /**
     * Attach context with interface
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, otherwise these casts
        // throw ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Create view with layout binding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without being attached to the container. Views are configured
        // first, and the click listeners are added after.
        binding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The label is restored first, because getSortType reads it. Every branch below ends in
        // initView, which hides the loader shown here.
        setSortType()
        showLoader(true)
        if (SearchQuery.couponsOnly != null) {
            if ((SearchQuery.couponsOnly?.size ?: 0) > 0) {
                // sortResult sorts the cached list in place, so the cache keeps that order.
                val products = SearchQuery.couponsOnly?.let { sortResult(it) }
                if (products != null) {
                    makeSorting(getSortType(), products)
                }
            } else {
                initView(arrayListOf())
            }
        } else {
            fetchCoupons(getSortType())
        }
    }

    override fun onClick(v: View?) {
        // A null view makes the !! throw.
        when (v!!.id) {
            R.id.search_result_main_filter_text -> {
                // The dialog opens only when no other filter dialog is pending and filters exist.
                // Otherwise an error message is shown.
                if (isFilterClicked == 0) {
                    if (SearchQuery.getFilterList().isNotEmpty()) {
                        val filterDialogFragment = FilterDialogFragment.getInstance(object : FilterDialogFragment.FilterAppliedListener {
                            override fun filterApplied(needRefresh: Boolean) {
                                if (needRefresh) {
                                    // Only a refresh request refetches from the database, and it
                                    // uses the current sort type.
                                    fetchCoupons(getSortType())
                                }
                            }
                        }, object : DialogDismissCallback {
                            override fun dismissed(returnObject: Any?) {
                                // The result is cast to Boolean. Only true clears the flag, so any
                                // other result leaves the filter label inactive.
                                if (returnObject as Boolean) {
                                    isFilterClicked = 0
                                }
                            }
                        })
                        // The flag is set before show, so quick repeated taps do not open a second
                        // dialog.
                        isFilterClicked = 1
                        if (!filterDialogFragment.isVisible) {
                            filterDialogFragment.show(childFragmentManager, TAG)
                        }
                    } else NotifyUser.notifyError(
                        localActivityContext,
                        resources.getString(R.string.no_filter_warning),
                        null
                    )
                }
            }
            R.id.search_result_main_sort_text -> openSortPopUp(v)
        }
    }

    /**
     * This fragment is passed as the dismiss callback to the coupon detail dialog. Any non-null
     * result triggers a fresh fetch.
     */
    override fun dismissed(returnObject: Any?) {
        if (returnObject != null) {
            showLoader(true)
            fetchCoupons(getSortType())
        }
    }

    /**
     * The tapped group is recorded so the next rebuild re-expands it. A tap on the check box or
     * its layout clips the coupon, and any other tap opens the detail dialog for that single item.
     */
    override fun searchResultItemChecked(view: View?, groupPosition: Int, childPosition: Int, dataObject: ProductModel?) {
        lastExpandedPosition = groupPosition
        if (dataObject == null) {
            return
        }

        if (view != null && (view.id == R.id.search_result_item_check_layout || view.id == R.id.search_result_item_check)) {
            // The item must be coupon-backed, or the !! throws.
            clipCoupon(dataObject.coupon!!)
            trackAction("Clip Coupon")
            return
        }

        val arrayList: ArrayList<ProductModel> = arrayListOf()
        arrayList.add(dataObject)
        CouponOperations.openCouponDetailDialog(arrayList, childFragmentManager, this)
    }

    override fun filterResponse(isDataEmpty: Boolean) {

    }
}
