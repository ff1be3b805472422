/*
 * Shows product search results as an expandable list of groups. The user can sort the groups by
 * category or by aisle, apply filters, add items to the shopping list, clip coupons and toggle
 * favourites. On resume, the sort label is restored from SearchQuery and loadView passes the
 * searched products to background coroutines. Grouping is done by makeSorting, categorySort and
 * aisleBasedList, and the result reaches populateProducts, which rebuilds the adapter on the UI
 * thread. SearchQuery acts as shared state holding the results, the sort choice and the filters.
 * Callbacks from the adapter, the dialogs and the bottom sheet come back through the overridden
 * interface methods, which either reload the list or patch the existing adapter in place.
 */
package com.weldevik.harvestmarket.modules.search.allresult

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
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.SearchResultExpandableLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.search.FilterDialogFragment
import com.weldevik.harvestmarket.modules.search.ProductListExpandableAdapter
import com.weldevik.harvestmarket.modules.search.SearchQuery
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the listener for its own header views, for list rows, for dialog dismissals and for
 * shopping-list bottom sheet events. Dialogs opened from here receive `this`, so their results
 * come back through dismissed().
 */
class AllResultFragment : WeldevikFragment(), View.OnClickListener,
    ProductListExpandableAdapter.SearchResultCheckClicked, DialogDismissListener,
    BottomSheetShoppingList.BottomSheetCallBack {
    private val simpleName = "AllResultFragment"
    private lateinit var layoutBinding: SearchResultExpandableLayoutBinding
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    /**
     * Stays null until the first non-empty populateProducts call. Every callback reaches it
     * through `?.`, so edits made before then are dropped. A new adapter replaces it on each
     * non-empty reload.
     */
    private var productListExpandableAdapter: ProductListExpandableAdapter? = null
    /**
     * Group index to re-expand and scroll to after a reload, where -1 means none. It is set by row
     * taps and favourite taps and cleared when a filter is applied.
     */
    private var lastGroupClicked = -1
    private var lastChildPosition = -1
    /**
     * localContext and localActivityContext are the same object, stored in onAttach. Every other
     * method relies on them being set, so they are not usable before the fragment is attached.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var favouriteDAO: FavouriteDAO
    private lateinit var couponDAO: CouponDAO
    /**
     * Re-entry guard for the filter dialog: 0 lets the dialog open, and 1 means a dialog is
     * already showing. It returns to 0 only when the dialog reports true on dismissal.
     */
    private var isFilterClicked = 0
    private lateinit var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack

    /**
     * The host must implement MainActivityInterface and be an Activity. Otherwise the casts throw
     * here, before any view work starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mainActivityInterface = context as MainActivityInterface
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The DAOs, the favourite ViewModel and the view setup all run before the root is
        // returned. The ViewModels are scoped to this fragment, so they survive configuration
        // changes along with it.
        this.layoutBinding = SearchResultExpandableLayoutBinding.inflate(inflater, container, false)
        this.favouriteDAO =
            AppDatabase.getDatabase(this.localActivityContext.applicationContext)
                .favouriteDAO()
        this.couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        this.favouriteViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(this.localActivityContext.application)
        )[FavouriteViewModel::class.java]
        initializeView()
        // This call must come before the next line, because it assigns bottomSheetCallBack.
        // Reading that lateinit field earlier would throw UninitializedPropertyAccessException.
        onClickListener()
        BottomSheetShoppingList.initializeBottomSheetCallback(bottomSheetCallBack)
        return this.layoutBinding.root
    }

    /**
     * Prepares the static parts of the header. The sort label starts as by_category and is
     * corrected later by setSortType in onResume. The vertical recycler include stays hidden
     * because the expandable list shows the results.
     */
    private fun initializeView() {
        AppPreferences.initialize(this.localActivityContext)
        this.layoutBinding.lifecycleOwner = this
        this.layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        this.layoutBinding.searchResultMainSortText.text = this.layoutBinding.searchResultMainSortText.context.resources.getString(
            R.string.by_category
        )
        this.shoppingViewModel =
            ViewModelProvider(this, ShoppingViewModel.FactoryBase(this.localActivityContext.application))[ShoppingViewModel::class.java]
        // The white-label configuration picks the link color used for both header actions, so the
        // sort and filter labels always share one color.
        if (ConfigurationOperations.whiteLabelConfig(this.localContext).isEnableV4Menu) {
            this.layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    this.localContext,
                    R.color.action_link_color
                )
            )
            this.layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    this.localContext,
                    R.color.action_link_color
                )
            )
        } else {
            this.layoutBinding.searchResultMainSortText.setTextColor(
                ContextCompat.getColor(
                    this.localContext,
                    R.color.linkBlue
                )
            )
            this.layoutBinding.searchResultMainFilterText.setTextColor(
                ContextCompat.getColor(
                    this.localContext,
                    R.color.linkBlue
                )
            )
        }
        // The loader stays up until populateProducts hides it in its finally block, after the
        // first load triggered by onResume.
        showLoader(true)
    }

    private fun onClickListener() {
        // The bottom sheet callback is the fragment itself. Both header labels route to onClick,
        // and the group expand listener enforces the single-expanded-group rule.
        this.bottomSheetCallBack = this
        this.layoutBinding.searchResultMainSortText.setOnClickListener(this)
        this.layoutBinding.searchResultMainFilterText.setOnClickListener(this)
        this.layoutBinding.expandableListViewLayoutInclude.expandableListView.setOnGroupExpandListener(
            onGroupExpandListener
        )
    }

    /**
     * Index of the group the expand listener last opened, where -1 means none. It is reset when a
     * filter is applied, because group indices then refer to a new list.
     */
    private var lastExpandedPosition = -1

    // Keeps only one group expanded at a time
    private val onGroupExpandListener: ExpandableListView.OnGroupExpandListener =
        object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                // For example, with group 2 open, expanding group 5 collapses 2, records 5 and
                // scrolls the list so 5 is selected. Re-expanding the group that is already
                // recorded collapses nothing.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    layoutBinding.expandableListViewLayoutInclude.expandableListView.collapseGroup(
                        lastExpandedPosition
                    )
                }
                lastExpandedPosition = groupPosition
                layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(
                    groupPosition
                )
                SoftKeyboard.hideKeyboard(localActivityContext)
            }
        }

    /**
     * Runs once after the list lays out its new adapter, then unregisters itself. This is needed
     * because setSelectedGroup only scrolls correctly once the rows have been measured.
     */
    class PopulateProductsLayoutListener(private val allResultFragment: AllResultFragment) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Restores the scroll to the group the user last touched. Without one, the list
            // scrolls back to the top group.
            if (allResultFragment.lastGroupClicked >= 0) {
                allResultFragment.layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(
                    allResultFragment.lastGroupClicked
                )
            } else {
                allResultFragment.layoutBinding.expandableListViewLayoutInclude.expandableListView.setSelectedGroup(
                    0
                )
            }
            allResultFragment.layoutBinding.expandableListViewLayoutInclude.expandableListView.removeOnLayoutChangeListener(
                this
            )
        }
    }

    /**
     * The by_category option is always added, but the menu is shown only when the store has aisle
     * data, in which case by_aisle is added too. Otherwise the sort label is disabled, so later
     * taps on it do nothing.
     */
    private fun shoppingEllipsisMenu(view: View) {
        val popupMenu = PopupMenu(localActivityContext, view)
        popupMenu.menu.add(this@AllResultFragment.localContext.resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable() == true) {
            this.layoutBinding.searchResultMainSortText.isEnabled = true
            popupMenu.menu.add(this@AllResultFragment.localContext.resources.getString(R.string.by_aisle))
        }
        popupMenu.setOnMenuItemClickListener {
            showLoader(true)
            // The chosen title becomes the label text and is also stored in SearchQuery.sort.
            // getSortType then derives the numeric type from that label, so the label and the
            // stored choice must stay in step.
            this@AllResultFragment.layoutBinding.searchResultMainSortText.text = it.title
            SearchQuery.sort = it.title.toString().trim()
            loadView(getSortType())
            true
        }
        if (AppPreferences.isStoreAisleAvailable() == true) {
            popupMenu.show()
        } else {
            this.layoutBinding.searchResultMainSortText.isEnabled = false
        }
    }

    // 2 = by aisle, 1 = by category
    internal fun getSortType(): Int {
        var type = 1
        // The label is compared with the by_aisle string from the label's own resources. Any other
        // text, including by_category, gives 1.
        if (this.layoutBinding.searchResultMainSortText.text == this.layoutBinding.searchResultMainSortText.context.resources.getString(
                R.string.by_aisle
            )
        ) type = 2
        return type
    }

    /**
     * Runs in onResume before getSortType reads the label back. It rebuilds the label from
     * SearchQuery.sort with a case-insensitive match, so a trimmed or recased "By Aisle" still
     * selects aisle sorting.
     */
    private fun setSortType() {
        if (SearchQuery.sort.equals(
                this.layoutBinding.searchResultMainSortText.context.resources.getString(
                    R.string.by_aisle
                ),
                true
            )
        )
            this.layoutBinding.searchResultMainSortText.text =
                this.localContext.resources.getString(R.string.by_aisle)
        else this.layoutBinding.searchResultMainSortText.text =
                this.localContext.resources.getString(R.string.by_category)
    }

    /**
     * With no stored response, an empty group list is shown at once. Otherwise a copy of the
     * searched products is passed to loadViewCoroutine on the IO dispatcher. Working on a copy
     * keeps later edits of SearchQuery.productSearched out of the background pass.
     */
    private fun loadView(sortType: Int) {
        try {
            if (SearchQuery.weldevikResponse != null) {
                showLoader(true)
                val newOrderList = ArrayList<ProductModel>()
                newOrderList.clear()
                newOrderList.addAll(SearchQuery.productSearched)
                if (newOrderList.isNotEmpty()) {
                    coroutineScope.launch(Dispatchers.IO) {
                        loadViewCoroutine(
                            sortType,
                            this@AllResultFragment,
                            newOrderList
                        )
                    }
                } else {
                    // This branch runs when the copied list is empty. sortResponse reads
                    // SearchQuery.productSearched again and, finding it empty, also shows the
                    // empty state.
                    sortResponse(sortType)
                }
            } else populateProducts(ArrayList<ProductGroupModel>())
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Groups the current searched products off the main thread. productGroupModels is passed in
     * empty for sortResponseCoroutine to fill. An empty product list goes straight to the
     * no-records view.
     */
    private fun sortResponse(sortType: Int) {
        val productGroupModels = java.util.ArrayList<ProductGroupModel>()
        val arrayList: ArrayList<ProductModel> = SearchQuery.productSearched
        if (arrayList.isNotEmpty()) {
            showLoader(true)
            coroutineScope.launch(Dispatchers.Default) {
                sortResponseCoroutine(
                    sortType,
                    arrayList,
                    this@AllResultFragment,
                    productGroupModels
                )
            }
        } else {
            populateProducts(ArrayList<ProductGroupModel>())
            return
        }
    }

    /**
     * Internal, so it is visible across the module. It collects coupon data for the given products
     * on the IO dispatcher, and the loader stays visible until a later populateProducts call. The
     * DAO, id set and response list are created here and handed to fetchCouponsCoroutine to work
     * on.
     */
    internal fun fetchCoupons(
        sortType: Int,
        productGroupList: ArrayList<ProductModel>
    ) {
        val couponDAO = AppDatabase.getDatabase(this.localContext).couponDAO()
        val productIds: MutableSet<Long> = HashSet()
        val couponResponses: MutableList<CouponModel> = ArrayList()
        showLoader(true)
        coroutineScope.launch(Dispatchers.IO) {
            fetchCouponsCoroutine(
                productGroupList,
                couponDAO,
                productIds,
                couponResponses,
                sortType,
                this@AllResultFragment
            )
        }
    }

    /**
     * Chooses the grouping: sortType 2 groups by aisle and any other value groups by category. The
     * result is a new list each time, so callers can keep or replace it freely.
     */
    internal fun makeSorting(sortType: Int, products: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val productGroups = ArrayList<ProductGroupModel>()
        if (sortType == 2) productGroups.addAll(aisleBasedList(products))
        else productGroups.addAll(categorySort(products))
        return productGroups
    }

    /**
     * Gathers the distinct aisle ids, sorts them ascending and builds one group per id. Each group
     * takes the aisle name of the last matching product. For example, ids [3, 1, 3] with names
     * Aisle 3, Produce and Aisle 3 give Produce with 1 item and Aisle 3 with 2 items. aisleSort
     * then moves Aisle 3 to the front.
     */
    private fun aisleBasedList(products: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val aisleGroups = ArrayList<ProductGroupModel>()
        val aisleIds: MutableList<Int> = ArrayList()
        for (product in products) aisleIds.add(product.aisleId)
        // Passing through HashSet removes duplicate ids before sorting, so each aisle id produces
        // at most one group.
        val sortedAisleIds = ArrayList(HashSet(aisleIds))
        sortedAisleIds.sort()
        for (aisleId in sortedAisleIds) {
            val aisleProducts = ArrayList<ProductModel>()
            var aisleName = ""
            // This scans the whole product list once per distinct aisle, so the cost grows with
            // products times aisles.
            for (i in 0 until products.size) {
                if (products[i].aisleId == aisleId) {
                    aisleProducts.add(products[i])
                    aisleName = products[i].aisle ?: ""
                }
            }
            // Groups without an aisle name are left out
            if (aisleName.isNotBlank()) {
                val productGroup = ProductGroupModel(aisleName, aisleProducts)
                // A non-blank name can only come from a matching product, so every group that
                // reaches this check has at least one item.
                if (aisleProducts.size > 0) aisleGroups.add(productGroup)
            }
        }
        return aisleSort(aisleGroups)
    }

    // Puts groups whose name contains "aisle" first, keeping the order inside each part
    private fun aisleSort(searchResultHeaders: ArrayList<ProductGroupModel>): ArrayList<ProductGroupModel> {
        val aisleHeaders = ArrayList<ProductGroupModel>()
        val otherHeaders = ArrayList<ProductGroupModel>()
        for (header in searchResultHeaders) {
            // The test is a lowercase substring match with Locale.ROOT. Names such as AISLE 4 or
            // Baking Aisle count, so the result does not depend on the device locale.
            if (header.merchandiseCategoryName.toString().lowercase(Locale.ROOT).contains("aisle")) {
                aisleHeaders.add(header)
                continue
            }
            otherHeaders.add(header)
        }
        aisleHeaders.addAll(otherHeaders)
        return aisleHeaders
    }

    // Expects products ordered by category sort key; splits them into consecutive runs per key
    private fun categorySort(products: ArrayList<ProductModel>): ArrayList<ProductGroupModel> {
        val categoryGroups = ArrayList<ProductGroupModel>()
        val sortKeys: MutableList<String> = ArrayList()
        // The keys are collected in product order. After the case-insensitive distinct step, the
        // first spelling seen is the one kept for each key.
        for (product in products) sortKeys.add(product.categorySortKey)
        // The distinct set ignores case, like the run test below, so keys differing only by
        // case form a single entry.
        val sortedKeys = ArrayList(sortKeys.distinctBy { it.lowercase(Locale.ROOT) })
        sortedKeys.sortBy { it.lowercase(Locale.ROOT) }
        // `start` marks where the next run begins in products. Each sortKey takes the run of
        // consecutive products whose key matches it ignoring case, and names the group after that
        // run's first product.
        var start = 0
        for (sortKey in sortedKeys) {
            val categoryProducts = ArrayList<ProductModel>()
            for (i in start until products.size) {
                // For example, with keys dairy, Dairy and fruit in that order, the dairy pass
                // takes items 0 and 1, stops at item 2 and sets start to 2. The fruit pass then
                // takes item 2 and closes the group at the end of the list.
                if (!sortKey.equals(products[i].categorySortKey, true)) {
                    categoryGroups.add(ProductGroupModel(products[start].merchandiseCategoryName, categoryProducts))
                    start = i
                    break
                }
                categoryProducts.add(products[i])
                // The last product has no following mismatch to close the run, so the group is
                // added here instead.
                if (i == products.size - 1) {
                    categoryGroups.add(ProductGroupModel(products[start].merchandiseCategoryName, categoryProducts))
                    break
                }
            }
        }
        return categoryGroups
    }

    // Sorts by coupon category and flags the first item of each category as a title
    internal fun sortResult(searchResultList: ArrayList<ProductModel>): ArrayList<ProductModel> {
        // compareValues orders the nullable coupon keys with null first, and the string comparison
        // is case-sensitive. The title test below, however, ignores case.
        searchResultList.sortWith { first, second ->
            compareValues(first.coupon?.categorySortKey, second.coupon?.categorySortKey)
        }
        val titledResults = ArrayList<ProductModel>()
        var currentSortKey = ""
        for (product in searchResultList) {
            var isTitle = true
            // Every product here must have a coupon with a non-null categorySortKey, because the
            // `!!` throws otherwise. For example, keys meat, dairy and meat sort to dairy, meat
            // and meat, which are flagged as title, title and not title.
            if (!currentSortKey.equals(product.coupon!!.categorySortKey, true)) {
                currentSortKey = product.coupon!!.categorySortKey!!
            } else {
                isTitle = false
            }
            product.isTitle = isTitle
            titledResults.add(product)
        }
        return titledResults
    }

    /**
     * Internal, so it is visible across the module. The view work is posted with runOnUiThread
     * because this is reached from the coroutines on the IO and Default dispatchers. The loader is
     * hidden in finally on the calling thread, so from a background thread it can disappear before
     * the posted block has run.
     */
    internal fun populateProducts(productGroup_arrayList: ArrayList<ProductGroupModel>) {
        try {
            this.localActivityContext.runOnUiThread {
                if (productGroup_arrayList.size > 0) {
                    this.layoutBinding.searchResultCoreWarning.visibility = View.GONE
                    this.layoutBinding.searchResultCore.visibility = View.VISIBLE
                    this.layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.VISIBLE
                    // A fresh adapter is built for every non-empty result. Any state held only by
                    // the previous adapter, such as in-place favourite or quantity edits, is
                    // replaced by the new data.
                    this.productListExpandableAdapter = ProductListExpandableAdapter(
                        this.localActivityContext.applicationContext,
                        productGroup_arrayList,
                        this@AllResultFragment,
                        ""
                    )
                    this.layoutBinding.expandableListViewLayoutInclude.expandableListView.setAdapter(
                        this.productListExpandableAdapter
                    )
                    // The remembered group is re-expanded only if its index still exists in the
                    // new list. Otherwise a result with a single group is opened automatically,
                    // and larger results start fully collapsed.
                    if (this.lastGroupClicked in 0 until productGroup_arrayList.size) this.layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                        this.lastGroupClicked
                    )
                    else if (productGroup_arrayList.size == 1) this.layoutBinding.expandableListViewLayoutInclude.expandableListView.expandGroup(
                        0
                    )
                    // Registering a new one-shot listener here makes the scroll happen after this
                    // adapter's layout pass.
                    this.layoutBinding.expandableListViewLayoutInclude.expandableListView.addOnLayoutChangeListener(
                        PopulateProductsLayoutListener(this@AllResultFragment)
                    )
                    // The filter label shows the current filter summary from SearchQuery, so it
                    // reflects whatever the filter dialog last stored.
                    this.layoutBinding.searchResultMainFilterText.text =
                        SearchQuery.filters
                } else {
                    this.layoutBinding.expandableListViewLayoutInclude.expandableListView.visibility = View.GONE
                    this.layoutBinding.searchResultCoreWarning.visibility =
                        View.VISIBLE
                    this.layoutBinding.searchResultCore.visibility = View.VISIBLE
                    // The empty state shows an icon above the no_record_found text, and the list
                    // stays hidden.
                    this.layoutBinding.searchResultCoreWarning.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_empty_list,
                        0,
                        0
                    )
                    this.layoutBinding.searchResultCoreWarning.text =
                        this.layoutBinding.searchResultCoreWarning.context.resources.getString(
                            R.string.no_record_found
                        )
                }
            }
            SoftKeyboard.hide(this.localActivityContext)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            showLoader(false)
        }
    }

    /**
     * Failures from the host's loader are printed and reported to Crashlytics instead of being
     * rethrown, so a loader problem cannot interrupt loading or clipping.
     */
    private fun showLoader(visible: Boolean) {
        try {
            mainActivityInterface.toggleLoader(visible, "")
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Every resume re-syncs the sort label and reloads. Returning from another screen therefore
     * always rebuilds the groups from SearchQuery.
     */
    override fun onResume() {
        super.onResume()
        setSortType()
        loadView(getSortType())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_result_main_sort_text -> {
                shoppingEllipsisMenu(v!!)
            }

            R.id.search_result_main_filter_text -> {
                // While a filter dialog is open, further taps on the filter label are ignored. A
                // result without filter options shows an error notice and opens no dialog.
                if (isFilterClicked == 0) {
                    val filterList = SearchQuery.filterList
                    if (filterList.isNotEmpty()) {
                        isFilterClicked = 1
                        FilterDialogFragment.getInstance(
                            object : FilterDialogFragment.FilterAppliedListener {
                                override fun filterApplied(filterApllied: Boolean) {
                                    if (filterApllied) {
                                        // An applied filter makes the old group and child indices
                                        // meaningless. They are cleared before the searched
                                        // products are dropped and the view reloads.
                                        lastExpandedPosition = -1
                                        lastGroupClicked = -1
                                        lastChildPosition = -1
                                        SearchQuery.clearProductSearched()
                                        loadView(getSortType())
                                    }
                                }
                            },
                            object : DialogDismissCallback {
                                override fun dismissed(returnData: Any?) {
                                    // Only a true return re-enables the filter label. Any other
                                    // Boolean leaves the guard at 1.
                                    if (returnData as Boolean) isFilterClicked = 0
                                }
                            }
                        ).show(
                            this@AllResultFragment.childFragmentManager,
                            simpleName
                        )
                    } else {
                        NotifyUser.notifyError(
                            this@AllResultFragment.localActivityContext,
                            this@AllResultFragment.resources.getString(R.string.no_filter_warning),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens product details from the adapter with this fragment as the dismiss listener, so
     * changes made in the dialog come back through dismissed().
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * The explicit super<DialogDismissListener> call runs that interface's own openCouponsDetail
     * before the coupon dialog opens. Kotlin requires the qualifier because more than one
     * supertype declares the method.
     */
    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super<DialogDismissListener>.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    /**
     * True means the data changed, and the list is rebuilt from scratch. A ProductModel that is
     * now on the shopping list forces a full reload. Otherwise its watchlist id decides whether
     * the adapter marks it as a favourite or not, without reloading.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is Boolean) {
            if (returnData) {
                SearchQuery.clearProductSearched()
                loadView(getSortType())
            }
        } else if (returnData is ProductModel) {
            if (returnData.shoppingListItemId > 0) {
                SearchQuery.clearProductSearched()
                loadView(getSortType())
            } else if (returnData.watchListItemId > 0) this.productListExpandableAdapter?.favItemFromList(
                returnData
            )
            else this.productListExpandableAdapter?.unFavItemFromList(returnData)
        }
    }

    /**
     * Wraps the coupon in a ProductModel and adds it through the API under the COUPONS source and
     * the current list id. This uses the fragment-scoped shopping ViewModel and the view
     * lifecycle.
     */
    private fun addCouponToShoppingList(coupon: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(coupon),
            ProductSource.COUPONS,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        )
    }

    /**
     * Guests see a sign-in heads-up instead of clipping when coupons are accessible. The loader is
     * shown only when a loyalty number exists. Already-clipped coupons are handled locally, and
     * unclipped ones go through the network.
     */
    private fun clipCoupon(resultModel: CouponModel) {
        val isGuestUser = isGuestUser()
        if (isGuestUser && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                localActivityContext.resources.getString(
                    R.string.clip_coupons
                )
            )
            return
        }
        if (!loyaltyNumber().isNullOrEmpty()) mainActivityInterface.toggleLoader(true, "")
        if (resultModel.isCouponClipped) {
            // Already-clipped path: the coupon is stamped with the current date and a time-based
            // shopping list item id. The database write runs on the IO dispatcher while the
            // shopping list and the adapter are updated straight away, so the UI does not wait for
            // the write.
            resultModel.activatedTimestamp = DateOperations.currentDate
            resultModel.shoppingListItemId = System.currentTimeMillis()
            val productModel = ProductModel()
            productModel.shoppingListItemId = System.currentTimeMillis()
            productModel.coupon = resultModel
            productModel.coupon!!.shoppingListItemId = System.currentTimeMillis()
            productModel.coupon!!.activatedTimestamp = resultModel.activatedTimeParsed()
            coroutineScope.launch(Dispatchers.IO) {
                couponDAO.clipCoupon(
                    resultModel.couponId, resultModel.activatedTimeParsed()
                )
                couponDAO.updateShoppingListItemId(
                    resultModel.couponId,
                    resultModel.shoppingListItemId ?: 0L
                )
            }
            addCouponToShoppingList(resultModel)
            this.productListExpandableAdapter?.couponClippedAddedToList(resultModel)
            mainActivityInterface.toggleLoader(false, "")
            NotifyUser.notifySuccess(
                localActivityContext,
                this.resources.getString(R.string.added_to_shopping_list),
                null
            )
        } else {
            // A coupon that is not yet clipped needs the network; when offline, only the loader is hidden.
            if (networkOn(this.localContext)) {
                // The ViewModel is scoped to this fragment, so repeated clips reuse one instance.
                // The observer is tied to the view lifecycle and is dropped when the view is
                // destroyed.
                val couponViewModel = ViewModelProvider(
                    this,
                    CouponViewModel.Factory(this.localActivityContext.application)
                )[CouponViewModel::class.java]
                couponViewModel.putClipCouponVMProcess(
                    resultModel.campaignImpressionId.toString(),
                    resultModel.couponId.toString()
                )
                couponViewModel.clipCouponObserver.observe(
                    this.viewLifecycleOwner
                ) { response: BaseApiResponse? ->
                    mainActivityInterface.toggleLoader(
                        false,
                        ""
                    )
                    // 11111 is the success status code of the clip request
                    if (response != null && response.statusCode == ConstantsValues.STATUS_OK) {
                        val couponModel = response.getResponseObject(
                            "coupon",
                            CouponModel::class.java
                        )
                        // Only a returned coupon with a positive id is written locally and added
                        // to the list. The success notice below still shows for any OK status.
                        if (couponModel != null && couponModel.couponId > 0) {
                            val productModel = ProductModel()
                            productModel.shoppingListItemId = System.currentTimeMillis()
                            productModel.coupon = resultModel
                            productModel.coupon!!.shoppingListItemId =
                                couponModel.shoppingListItemId
                            productModel.coupon!!.activatedTimestamp = couponModel.activatedTimeParsed()
                            coroutineScope.launch(Dispatchers.IO) {
                                couponDAO.upsert(couponModel)
                                // An activation time that is blank or "0" means the coupon is not
                                // marked as clipped locally. A coupon that is not clippable and
                                // has no activation time is instead matched as unclipped.
                                if (!couponModel.activatedTimeParsed()
                                        .isNullOrEmpty() && couponModel.activatedTimeParsed() != "0"
                                ) couponDAO.clipCoupon(
                                    couponModel.couponId, couponModel.activatedTimestamp
                                )
                                if (!couponModel.isCouponClippable && couponModel.activatedTimeParsed()
                                        .isNullOrEmpty()
                                ) couponDAO.matchUnClippedCoupon(couponModel.couponId)
                                else if (!couponModel.activatedTimeParsed()
                                        .isNullOrEmpty() && couponModel.activatedTimeParsed() != "0"
                                ) couponDAO.updateShoppingListItemId(
                                    couponModel.couponId, couponModel.shoppingListItemId ?: 0L
                                )
                            }

                            addCouponToShoppingList(resultModel)
                            this.productListExpandableAdapter?.couponClippedAddedToList(resultModel)
                        }
                        NotifyUser.notifySuccess(
                            this.localActivityContext,
                            this.localContext.resources.getString(R.string.coupon_clipped),
                            null
                        )
                    }
                }
            } else {
                mainActivityInterface.toggleLoader(false, "")
            }
        }
    }

    override fun searchResultItemChecked(
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        product: ProductModel?
    ) {
        // A null product is ignored. The tapped view's id then picks the action: the check area
        // adds or clips, the favourite icon toggles the watchlist, and any other view opens
        // details.
        if (product == null) return
        val isCheckBox =
            view != null && view.id == R.id.search_result_item_check_layout
        val isCheckClicked =
            view != null && view.id == R.id.search_result_item_check
        if ((isCheckBox || isCheckClicked)) {
            // Only items not yet on the shopping list react: a plain product is added through the
            // API, and a coupon is clipped. Ticking an item that is already listed does nothing
            // here.
            if (product.shoppingListItemId <= 0L && product.coupon == null) {
                shoppingViewModel.let {
                    ShoppingOperations.addProductWithApi(
                        GetProductType.get(product),
                        product, ProductSource.SEARCH, listId(),
                        localActivityContext, viewLifecycleOwner, it, mainActivityInterface
                    ).observe(
                        this.viewLifecycleOwner
                    ) {
                        // The shopping notice appears on every emission of the add result,
                        // whatever its content.
                        NotifyUser.notifyShopping(localActivityContext, null)
                    }
                }
            } else if (product.shoppingListItemId <= 0L && product.coupon != null) {
                product.coupon?.let {
                    clipCoupon(
                        it)
                }
                trackAction("Clip Coupon")
            }
            return
        }
        if (view != null && view.id == R.id.search_result_item_fav_icon) {
            // The positions are stored before the network check, so the next reload re-expands
            // this group even when the toggle was skipped while offline.
            this.lastGroupClicked = groupPosition
            this.lastChildPosition = childPosition
            if (networkOn(this.localContext)) {
                // A watchListItemId of 0 or less means the item is not a favourite yet. Adding
                // updates the adapter only on a successful response, while removal updates it on
                // any emission.
                if (product.watchListItemId <= 0L) FavouriteOperations.addToWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel,
                    viewLifecycleOwner,
                    localActivityContext
                )
                    .observe(
                        this.viewLifecycleOwner
                    ) { response: BaseApiResponse? ->
                        if (response != null && response.isSuccessful) {
                            bottomSheetItemFav(product)
                            NotifyUser.notifyWatchlist(localActivityContext, null)
                        }
                    } else FavouriteOperations.removeFromWatchList(
                    product,
                    favouriteDAO,
                    favouriteViewModel,
                    viewLifecycleOwner,
                    localActivityContext
                )
                    .observe(this.viewLifecycleOwner) { bottomSheetItemUnFav(product) }
                trackAction("Favorite")
            }
            return
        }
        this.lastGroupClicked = groupPosition
        // Products open the product detail dialog, and everything else is treated as a coupon and
        // shown as a one-item coupon list.
        if (GetProductType.get(product) == ProductType.PRODUCT) ProductOperations.openProductDetails(
            childFragmentManager,
            product,
            this
        )
        else {
            val coupon = ArrayList<ProductModel>()
            coupon.add(product)
            CouponOperations.openCouponDetailDialog(coupon, childFragmentManager, this)
        }
    }

    /**
     * The bottom sheet callbacks mirror shopping list edits into the current adapter without
     * reloading. Each one does nothing until an adapter exists.
     */
    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        if (isClearAll) this.productListExpandableAdapter?.deleteAllItemFromList()
    }

    override fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?) {
        if (productIdList != null) this.productListExpandableAdapter?.deleteCompletedItemFromList(
            productIdList
        )
    }

    /**
     * The incoming item is cast to ProductModel, and a null item leaves the adapter unchanged.
     */
    override fun bottomSheetItemDelete(itemList: Any?) {
        val productModel = itemList as ProductModel?
        if (productModel != null) this.productListExpandableAdapter?.deleteItemFromList(productModel)
    }

    override fun bottomSheetItemQuantity(itemList: Any?) {
        val productModel = itemList as ProductModel?
        if (productModel != null) this.productListExpandableAdapter?.updateProductQtyFromList(
            productModel
        )
    }

    override fun bottomSheetItemFav(itemList: Any?) {
        val productModel = itemList as ProductModel?
        if (productModel != null) this.productListExpandableAdapter?.favItemFromList(productModel)
    }

    override fun bottomSheetItemUnFav(itemList: Any?) {
        val productModel = itemList as ProductModel?
        if (productModel != null) this.productListExpandableAdapter?.unFavItemFromList(productModel)
    }

    override fun filterResponse(isEmpty: Boolean) {
    }

    companion object {
        /**
         * Creates the fragment without arguments, because its data comes from SearchQuery rather
         * than a Bundle.
         */
        fun newInstance(): AllResultFragment {
            return AllResultFragment()
        }
    }
}
