/*
 * Shows one weekly-ad flyer card either as swipeable flyer pages with a category and search view,
 * or, for the "just for me" card, as a vertical product list fetched from the network. onResume
 * wires views and listeners, reads the FlyerCardModel argument and calls initView, which picks the
 * mode by comparing the card title. In page mode, loadTabs adds tabs whose selection drives
 * onTabSelected: it either builds the pager (loadFlyerPages, then onPageSelected, then
 * loadFlyerPageProduct) or queries tags and categories from the local database. Database and
 * lookup work runs on coroutineScope's IO dispatcher and returns to Main before views or shared
 * lists such as myProducts, flyers and uniqueCategory are used. Dialogs opened from item clicks
 * call back into dismissed, which refreshes the current list or page.
 */
package com.weldevik.harvestmarket.modules.flyer

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.FlyerCardModel
import com.weldevik.harvestmarket.models.FlyerModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.product.ProductCardListAdapter
import com.weldevik.harvestmarket.modules.product.ProductViewPagerAdapter
import com.weldevik.harvestmarket.modules.promotions.CategoryCustomAdapter
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentFlyerPage : WeldevikFragment(), View.OnClickListener, DialogDismissListener,
    ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, ListItemClicked,
    OnSwipeTouchListener.SwipeListener, TextWatcher {
    /**
     * Log tag passed to Logger when scrolling to a promotion group fails in onItemClicked.
     */
    val simpleName = FragmentFlyerPage::class.java.simpleName
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var finalCategoryNames: java.util.ArrayList<String>
    /**
     * Read by getGroupIdPosition and the multi-group branch of onItemClicked to find products by
     * promotion group; while it is null those lookups fall back to position 0 or find nothing.
     */
    internal var productCardListAdapter: ProductCardListAdapter? = null
    /**
     * Set to this fragment in initializedView.
     */
    internal lateinit var listItemClickedListener: ListItemClicked
    /**
     * Inflated in onCreateView with this fragment as lifecycleOwner, which is what lets the casts
     * of layoutBinding.lifecycleOwner to FragmentFlyerPage succeed when LiveData is observed.
     */
    lateinit var layoutBinding: ActivityFlyerPageLayoutBinding
    /**
     * Both context fields are set in onAttach from the same context, so the host must be an
     * Activity that also implements MainActivityInterface.
     */
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private lateinit var shoppingViewModel: ShoppingViewModel
    /**
     * Assigned in onResume from the "weeklyAdFlyers" argument before initView runs; search queries
     * and the spinner adapter read its flyer id.
     */
    private lateinit var flyerCard: FlyerCardModel
    /**
     * Starts true; afterTextChanged updates it for non-"just for me" cards, and getFlyerTabs uses
     * it to choose the category spinner (no search) or one tab per category (search text present).
     */
    private var isSearchEmpty = true
    private val parentJob: CompletableJob = Job()

    /**
     * Every background job in this class is launched on this scope, so they all share parentJob;
     * the default dispatcher is IO and results are switched to Main with withContext.
     */
    override val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Label of the last selected top tab, initialised to the page_view string in initView.
     */
    private var tabSelected = ""
    /**
     * Card name, or null when the card name is empty; compared case-insensitively with the
     * just_for_me string to choose between list mode and page mode. A null title never matches, so
     * it falls into page mode.
     */
    private var title: String? = null
    /**
     * Index of the current flyer page; -1 means none yet. It survives reloads, so loadFlyerPages
     * and dismissed reopen the same page rather than page 0.
     */
    private var pageSelected = -1
    /**
     * Copied from flyerCard in initView before loadTabs, which needs its pageList to decide
     * whether the Page view tab exists.
     */
    internal var weeklyAdFlayer: WeeklyAdFlyerModel? = null
    /**
     * Flyer pages in display order, replaced and sorted by loadFlyerPages; onPageSelected indexes
     * into it.
     */
    private var flyers = ArrayList<FlyerModel>()
    /**
     * Backs either the "just for me" list or the bottom-sheet group list, whichever was built
     * last; dismissed and afterTextChanged act on that current instance.
     */
    private var flyerProductListAdapter: FlyerProductListAdapter? = null
    /**
     * Cache of "just for me" products: once filled, populateMyProducts reuses it instead of
     * calling the network again, only refreshing shopping-list fields.
     */
    private val myProducts: ArrayList<ProductModel> = ArrayList()
    /**
     * Position of the clicked product's promotion group, recorded from getGroupIdPosition on card
     * clicks; 0 also when the group is not found.
     */
    internal var lastItemSelected = 0
    /**
     * Reset to empty lists on every initializedView; getFlyerTabs treats an empty uniqueCategory
     * as "no record found".
     */
    internal lateinit var uniqueCategory: java.util.ArrayList<String>
    internal lateinit var uniqueTags: java.util.ArrayList<String>
    /**
     * Keeps bottom padding in step with the V4 menu sheet: 116 when it is collapsed or expanded,
     * 56 in any other state, such as hidden, dragging or settling. Added in onClickListener and
     * removed in onPause.
     */
    private val v4MenuSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_EXPANDED
            ) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Applies the card passed in the arguments: it sets the title and search hint, then shows
     * either the "just for me" list or the page layout, whose tabs start the flyer loading.
     */
    private fun initView() {
        if (flyerCard.cardName.isNullOrEmpty().not()) {
            title = flyerCard.cardName
        }
        tabSelected = localContext.resources.getString(R.string.page_view)
        // Builds the hint as "<search_in> <card name>". With hypothetical values "Search in" and
        // "Weekly Deals", the lowercased hint is "search in weekly deals".
        val cardSearch = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            flyerCard.cardName
        )
        layoutBinding.svSpecialsSearchView.hint = cardSearch.lowercase(Locale.ROOT)
        // Case-insensitive match against the localized just_for_me text; this same check selects
        // the list mode in dismissed, afterTextChanged and onNetworkConnectionChanged.
        if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
            populateMyProducts()
        } else {
            layoutBinding.recycleViewVerticalLayoutInclude.apply { recycleViewVertical.visibility = View.GONE }
            layoutBinding.flyerPageBottomSheetLayoutInclude.apply { flFlyerPageBottom.visibility = View.VISIBLE }
            layoutBinding.apply {
                frPageView.visibility = View.VISIBLE
                rlPageNavigationFooter.visibility = View.VISIBLE
            }
            // Must come before loadTabs, which builds the Page view tab only when this flyer has
            // pages.
            weeklyAdFlayer = flyerCard.weeklyAdFlayer
            loadTabs()
        }
    }

    /**
     * Works only with a connection; offline, nothing is hidden, loaded or shown by this call.
     */
    private fun populateMyProducts() {
        if (networkOn(localContext)) {
            // Page Hidden
            layoutBinding.apply {
                frPageView.visibility = View.GONE
                rlPageNavigationFooter.visibility = View.GONE
                llFlyerPageCategory.visibility = View.GONE
                flyerPageBottomSheetLayoutInclude.apply {
                    flFlyerPageBottom.visibility = View.GONE
                }
            }
            // If product is loaded once get it from list.
            if (myProducts.isEmpty()) {
                myProducts.clear()
                showLoader(true)
                // The provider is scoped to this fragment, so later calls get the same
                // ProductViewModel instance back.
                val factory = ProductViewModel.Factory(localActivityContext.application)
                val productViewModel = ViewModelProvider(
                    this,
                    factory
                )[ProductViewModel::class.java]
                // Starts the request, then observes its result; each emission, or an empty list
                // for null, goes through updateAndPopulate.
                productViewModel.getMyAdFlyers(
                    getBrowseStoreId(),
                    listId()
                )
                // The cast holds because onCreateView sets this fragment as the binding's
                // lifecycle owner.
                productViewModel.myAdFlyerObserver.observe(
                    layoutBinding.lifecycleOwner as FragmentFlyerPage
                ) { dataList: java.util.ArrayList<ProductModel>? ->
                    updateAndPopulate(
                        dataList ?: ArrayList()
                    )
                }
            } else {
                // Pass a copy, so the list iterated on the IO thread is not the one the adapter
                // reads.
                updateAndPopulate(ArrayList(myProducts))
            }
        }
    }

    /**
     * For each product, looks up its entry in the current shopping list and copies
     * shoppingListItemId, watchListItemId and quantity onto it; products not in the list keep
     * their own values. Order and count are preserved.
     */
    private fun updateAndPopulate(productModelArrayList: java.util.ArrayList<ProductModel>) {
        coroutineScope.launch(Dispatchers.IO) {
            val updatedProducts = ArrayList<ProductModel>()
            for (product in productModelArrayList) {
                val listItem = ShoppingOperations.shoppingListProductLookUp(
                    ShoppingItem(product),
                    localActivityContext.applicationContext,
                    listId()
                )
                if (listItem != null) {
                    product.apply {
                        shoppingListItemId = listItem.shoppingListItemId
                        watchListItemId = listItem.watchListItemId
                        quantity = listItem.quantity
                    }
                }
                updatedProducts.add(product)
            }
            // myProducts is the adapter's backing list, so it is swapped only on the main thread,
            // where the adapter reads it.
            withContext(Dispatchers.Main) {
                myProducts.clear()
                myProducts.addAll(updatedProducts)
            }
        }.invokeOnCompletion { loadMyProducts() }
    }

    /**
     * Turns off the loader, hides every page, category and sheet view, and shows the search box,
     * then shows either the product list or the error text depending on whether myProducts has
     * entries.
     */
    private fun loadMyProducts() {
        localActivityContext.runOnUiThread {
            showLoader(false)

            layoutBinding.apply {
                rvChildProductContainer.setPadding(0, 0, 0, 0)
                flFlyerInfoIcon.visibility = View.GONE
                rlFlyerPageHint.visibility = View.GONE
                llFlyerPageCategory.visibility = View.GONE
                frPageView.visibility = View.GONE
                rlPageNavigationFooter.visibility = View.GONE
                webViewCardTabLayout.visibility = View.GONE
                flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
                flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
                globalTabLayoutInclude.apply { globalTabs.visibility = View.GONE }
                vpFlyerPage.visibility = View.GONE
                vpFlyerPageCategory.visibility = View.GONE
                rlSearchMainBox.visibility = View.VISIBLE
            }
            if (myProducts.size > 0) {
                layoutBinding.apply {
                    // Show ListView
                    recycleViewVerticalLayoutInclude.apply { recycleViewVertical.visibility = View.VISIBLE }
                    tvFlyerPageError.visibility = View.GONE
                    val linearLayoutManager =
                        LinearLayoutManager(recycleViewVerticalLayoutInclude.recycleViewVertical.context)
                    recycleViewVerticalLayoutInclude.apply {
                        recycleViewVertical.layoutManager = linearLayoutManager
                        // Without an item animator, quantity or list changes redraw rows in place
                        // with no change animation.
                        recycleViewVertical.itemAnimator = null
                    }
                    // Forward list item clicks to this fragment
                    val listItemClickListener = object : ListItemClickListener {
                        override fun <T> searchItemListener(searchList: ArrayList<T>) {}
                        override fun onItemClicked(data: Any?, v: View, position: Int) {
                            this@FragmentFlyerPage.onItemClicked(data, v, position)
                        }
                    }
                    // The adapter receives myProducts itself, not a copy, so it sees the next
                    // replacement made in updateAndPopulate.
                    flyerProductListAdapter = FlyerProductListAdapter(
                        myProducts,
                        localContext,
                        listItemClickListener
                    )
                    recycleViewVerticalLayoutInclude.apply {
                        recycleViewVertical.adapter = flyerProductListAdapter
                        recycleViewVertical.setHasFixedSize(false)
                        recycleViewVertical.scrollToPosition(0)
                    }
                }
            } else {
                layoutBinding.apply {
                    recycleViewVerticalLayoutInclude.apply { recycleViewVertical.visibility = View.GONE }
                    tvFlyerPageError.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Rebuilds the top tabs from scratch: "Page view" only when the flyer's pageList has at least
     * one entry, then "Category view" always. With three pages, tab 0 is Page view and loads
     * pages; with none, tab 0 is Category view and starts the tag query.
     */
    private fun loadTabs() {
        layoutBinding.apply {
            globalTabLayoutInclude.apply {
                globalTabs.removeAllTabs()
                globalTabs.visibility = View.GONE
            }
            tvFlyerPageError.visibility = View.GONE
            rlPageNavigationFooter.visibility = View.VISIBLE
            if (weeklyAdFlayer?.pageList != null) {
                // pageList is non-null here; the empty default only satisfies the nullable type.
                val pageList = weeklyAdFlayer?.pageList ?: JsonArray()
                if (pageList.size() > 0) {
                    globalTabLayoutInclude.globalTabs.apply {
                        newTab().also {
                            it.text = localContext.resources.getString(R.string.page_view)
                            addTab(it)
                        }
                    }
                }
            }
            globalTabLayoutInclude.globalTabs.apply {
                newTab().also {
                    it.text = localContext.resources.getString(R.string.category_view)
                    addTab(it)
                }
                // The tab listener was registered in onClickListener before initView, so selecting
                // the first tab reaches onTabSelected, as does reselecting it, which is forwarded.
                getTabAt(0)?.select()
                if (tabCount > 1) {
                    globalTabLayoutInclude.globalTabs.visibility = View.GONE
                } else {
                    globalTabLayoutInclude.globalTabs.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the page pager and its bottom sheet, hides search and category views, and rebuilds the
     * page list from the flyer's JSON pages. A missing flyer or pageList gives an empty page list.
     */
    private fun loadFlyerPages() {
        layoutBinding.apply {
            loaderOn = false
            rlSearchMainBox.visibility = View.GONE
            llFlyerPageCategory.visibility = View.GONE
            tvFlyerPageError.visibility = View.GONE
            recycleViewVerticalLayoutInclude.apply { recycleViewVertical.visibility = View.GONE }
            vpFlyerPage.visibility = View.VISIBLE
            flyerPageBottomSheetLayoutInclude.apply { flFlyerPageBottom.visibility = View.VISIBLE }
        }
        val pageList = weeklyAdFlayer?.pageList ?: JsonArray()
        val flyerPages = weeklyAdFlayer?.getFlyerList(pageList)
        flyers = flyerPages ?: ArrayList()
        // Order is decided entirely by FlyerModel.flyerPageSortOrder; sortWith sorts flyers in
        // place.
        val comparator =
            Comparator<FlyerModel> { productModelLeft, productModelRight ->
                return@Comparator productModelLeft.flyerPageSortOrder(
                    productModelRight
                )
            }
        flyers.sortWith(comparator)
        val flyerPageAdapter = FlyerPageAdapter(
            localActivityContext,
            flyers,
            this
        )
        // The adapter gets this fragment as its listener, so clicks inside a page arrive in
        // onItemClicked.
        layoutBinding.vpFlyerPage.adapter = flyerPageAdapter
        // Start from the first page when none is selected yet
        if (pageSelected < 0) {
            pageSelected = 0
        }
        // Called directly so products load for the remembered page; for example, after a
        // reconnect, page 2 is reloaded rather than page 0.
        onPageSelected(pageSelected)
        // "flyerHint" defaults to 0 and becomes 1 when the hint is dismissed in onClick; after
        // that the info icon is shown, and in both cases the hint panel stays hidden.
        val hasMoreProduct = AppPreferences.get("flyerHint", 0)
        if (hasMoreProduct > 0) {
            layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
        } else {
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
        }
    }

    /**
     * Reads the products for one page number of the current flyer (flyer id 0L when there is no
     * flyer) off the main thread, then passes them to FragmentFlyerPageLoadFlyerPageProduct on
     * Main.
     */
    private fun loadFlyerPageProduct(
        flyer: FlyerModel
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val flyerProducts = AppDatabase.getDatabase(localActivityContext)
                .flyerProductsDAO().getFlyerProducts(
                    weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
                    flyer.weeklyAdFlyerPageNumber
                )
            withContext(Dispatchers.Main) {
                FragmentFlyerPageLoadFlyerPageProduct(flyerProducts, this@FragmentFlyerPage, flyer).execute()
            }
        }
    }

    /**
     * Same page query as loadFlyerPageProduct but uses localContext and hands the rows to
     * FragmentFlyerPageLoadFlyerProducts through its invoke operator.
     */
    internal fun loadFlyerProducts(
        flyer: FlyerModel
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            val flyerProducts = AppDatabase.getDatabase(localContext)
                .flyerProductsDAO().getFlyerProducts(
                    weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
                    flyer.weeklyAdFlyerPageNumber
                )
            withContext(Dispatchers.Main) {
                FragmentFlyerPageLoadFlyerProducts(flyerProducts, this@FragmentFlyerPage)()
            }
        }
    }

    /**
     * Linear scan of the card adapter's items for the first ProductModel whose flyer promotion
     * group matches. The index counts every item, product or not, so it matches adapter positions:
     * for items [header, group 7, group 9], searching 9 returns 2. It returns 0 when there is no
     * adapter, the list is empty, or nothing matches.
     */
    private fun getGroupIdPosition(storePromotionGroupId: Long): Int {
        productCardListAdapter?.getProductLists()?.run {
            if (this.isNotEmpty()) {
                var i = 0
                for (item in this) {
                    if (item is ProductModel) {
                        val weeklyAdFlyerModel = item.weeklyAdFlyer
                        // A missing flyer or group id counts as 0L, so a search for 0 matches the
                        // first product without a group.
                        if ((weeklyAdFlyerModel?.storePromotionGroupId
                                ?: 0L) == storePromotionGroupId
                        ) {
                            return i
                        }
                    }
                    i++
                }
            }
        }
        return 0
    }

    /**
     * Runs on every resume: it resets the category and tag lists, gets the fragment-scoped
     * ShoppingViewModel, sets the initial bottom padding from the V4 sheet state and applies tab
     * and hint colours.
     */
    private fun initializedView() {
        uniqueCategory = ArrayList()
        uniqueTags = ArrayList()
        finalCategoryNames = ArrayList()
        listItemClickedListener = this
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(
                localActivityContext.application
            )
        )[ShoppingViewModel::class.java]

        layoutBinding.apply {
            rlPageNavigationFooter.visibility = View.GONE
            flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.VISIBLE
            // Starts with 56 when MainActivity reports the sheet hidden and 116 otherwise, the
            // same values the sheet callback uses later.
            if (MainActivity.isBottomSheetHidden()) {
                bottomViewAdjustOnV4(56)
            } else {
                bottomViewAdjustOnV4(116)
            }

            val drawableButtonCheckListEmpty =
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )
            val wrappedDrawableToDo =
                DrawableCompat.wrap(drawableButtonCheckListEmpty!!)
            DrawableCompat.setTint(
                wrappedDrawableToDo,
                ContextCompat.getColor(localContext, R.color.primaryColor)
            )
            globalTabLayoutInclude.apply {
                globalTabs.setBackgroundColor(ContextCompat.getColor(localContext, R.color.yellow_green_very_light))
                globalTabs.setTabTextColors(
                    ContextCompat.getColor(localContext, R.color.screenTextPrimary),
                    ContextCompat.getColor(localContext, R.color.action_link_color)
                )
            }
            tlFlyerPageCategory.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.screenTextPrimary),
                ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )
            ivInfoFlyer.setBackgroundResource(R.drawable.ic_info_flyer_in_store_mode_on)
            rlFlyerPageHint.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            flyerPageVerticalListSheet.apply {
                ivFlyerPageListBottomSheetClose.backgroundTintList =
                    ContextCompat.getColorStateList(
                        localContext,
                        R.color.buttonsAndLinksBackgroundColor
                    )
            }
        }
    }

    /**
     * Registers the click, tab, text, page and spinner listeners. Because onResume calls it on
     * every resume, each registration is made again on each resume.
     */
    private fun onClickListener() {
        layoutBinding.apply {

            llNextPage.setOnClickListener(this@FragmentFlyerPage)
            llPreviousPage.setOnClickListener(this@FragmentFlyerPage)
            ivFlyerPageHint.setOnClickListener(this@FragmentFlyerPage)
            flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.setOnClickListener(
                this@FragmentFlyerPage
            )

            // Tab
            globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this@FragmentFlyerPage)
            // Search
            svSpecialsSearchView.addTextChangedListener(this@FragmentFlyerPage)
            // View PagerAdapter
            vpFlyerPage.addOnPageChangeListener(this@FragmentFlyerPage)
            layoutBinding.flFlyerInfoIcon.setOnClickListener(this@FragmentFlyerPage)
            // Work with TabLayout selector
            tlFlyerPageCategory.setupWithViewPager(vpFlyerPageCategory, false)
            // Adjust bottom padding when the V4 menu bottom sheet changes state
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                MainActivity.mBottomSheetBehaviour
                    .addBottomSheetCallback(v4MenuSheetCallback)
            }
            // Each spinner choice saves its position in MainActivity and shows a one-category
            // product pager built from the selected item and the current search text.
            spSpecialsCategory.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    MainActivity.setSelectedDropDownPosition(position)
                    // The spinner's first child is the view showing the selection; it gets the
                    // circular background.
                    val selectedView = parent?.getChildAt(0)
                    var drawableButtonCheckListEmpty =
                        ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        )
                    if (drawableButtonCheckListEmpty != null && selectedView != null) {
                        val dayView = selectedView as AppCompatTextView?
                        drawableButtonCheckListEmpty =
                            ContextCompat.getDrawable(
                                localActivityContext,
                                R.drawable.circular_layout_in_store_mode_on
                            )
                        dayView!!.background = drawableButtonCheckListEmpty
                    }
                    val keywords = layoutBinding.svSpecialsSearchView.text?.toString() ?: ""
                    val selectedList = ArrayList<String>()
                    selectedList.add(parent?.selectedItem.toString())
                    val adapter = ProductViewPagerAdapter(
                        selectedList,
                        "categorySortKey",
                        keywords,
                        ProductSource.ADFLYER,
                        childFragmentManager,
                        null,
                        flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L
                    )
                    layoutBinding.apply {
                        vpFlyerPageCategory.adapter = adapter
                        vpFlyerPageCategory.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // Only restyles the category tabs: the selected tab gets the circular background and
            // the unselected one loses it.
            layoutBinding.tlFlyerPageCategory.addOnTabSelectedListener(
                object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.view?.background = ContextCompat.getDrawable(
                            localActivityContext,
                            R.drawable.circular_layout_in_store_mode_on
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.view?.background = null
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
        }
    }

    /**
     * Also passes the flag to screenAccessToggle, so a call with true needs a matching call with
     * false; loadMyProducts makes it. The loading text is written but the error view is left
     * hidden.
     */
    fun showLoader(isOn: Boolean) {
        layoutBinding.apply {
            tvFlyerPageError.visibility = View.GONE
            tvFlyerPageError.text = localContext.resources.getString(R.string.loading)
            loaderOn = isOn
        }
        mainActivityInterface.screenAccessToggle(isOn)
    }

    /**
     * Starts category mode with screen access toggled on; getFlyerTabs toggles it off when the
     * results are shown.
     */
    private fun getDatabaseTags() {
        mainActivityInterface.screenAccessToggle(true)
        val keyword = layoutBinding.svSpecialsSearchView.text?.toString() ?: ""
        coroutineScope.launch(Dispatchers.IO) {
            // The search text is wrapped as a contains pattern, e.g. "milk" becomes "%milk%"; -1L
            // stands in when the card has no flyer.
            val flyerTagListByWeeklyId = AppDatabase.getDatabase(localContext)
                .flyerProductsDAO().getFlyerTagListByWeeklyId(flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L, "%$keyword%")
            withContext(Dispatchers.Main) {
                FragmentFlyerPageGetDatabaseTags(
                    this@FragmentFlyerPage,
                    flyerTagListByWeeklyId
                ).execute()
            }
        }
    }

    /**
     * Same keyword pattern as getDatabaseTags, but it does not toggle screen access before
     * querying.
     */
    internal fun getDatabaseCategory() {
        val keyword = layoutBinding.svSpecialsSearchView.text?.toString() ?: ""
        coroutineScope.launch(Dispatchers.IO) {
            val flyerCategoryByWeeklyId = AppDatabase.getDatabase(localContext)
                .flyerProductsDAO().getFlyerCategoryByWeeklyId(flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L, "%$keyword%")
            withContext(Dispatchers.Main) {
                FragmentFlyerPageGetDatabaseCategory(
                    this@FragmentFlyerPage,
                    flyerCategoryByWeeklyId
                ).execute()
            }
        }
    }

    /**
     * Builds category mode from uniqueCategory. With no search text, a spinner lists the
     * categories and the pager waits for a spinner pick; with search text, there is one tab per
     * category and a pager over all of them filtered by the text. An empty list shows
     * no_record_found.
     */
    internal fun getFlyerTabs() {
        if (uniqueCategory.size > 0) {

            layoutBinding.webViewCardTabLayout.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
            layoutBinding.rlSearchMainBox.visibility = View.VISIBLE
            layoutBinding.tvFlyerPageError.visibility = View.GONE
            if (isSearchEmpty) {
                layoutBinding.apply {
                    tlFlyerPageCategory.visibility = View.GONE
                    vpFlyerPageCategory.visibility = View.GONE
                    llFlyerPageCategory.visibility = View.VISIBLE
                    spSpecialsCategory.visibility = View.VISIBLE
                    val categoryAdapter = CategoryCustomAdapter(uniqueCategory, localContext)
                    spSpecialsCategory.adapter = categoryAdapter
                    // The drop-down offset is 40 scaled by screen density and rounded; at density
                    // 2.75, 40*2.75+0.5 = 110.5 becomes 110 px.
                    val textHeightPixel =
                        40 * localContext.resources.displayMetrics.density + 0.5f
                    spSpecialsCategory.dropDownVerticalOffset = textHeightPixel.toInt()
                }
            } else {
                layoutBinding.apply {
                    spSpecialsCategory.visibility = View.GONE
                    llFlyerPageCategory.visibility = View.VISIBLE
                    tlFlyerPageCategory.visibility = View.VISIBLE
                    tlFlyerPageCategory.removeAllTabs()
                    for (category in uniqueCategory) {
                        tlFlyerPageCategory.newTab().also {
                            it.text = category
                            tlFlyerPageCategory.addTab(it)
                        }
                    }
                    val keywords = layoutBinding.svSpecialsSearchView.text?.toString() ?: ""
                    val categoryAdapter =
                        ProductViewPagerAdapter(
                            uniqueCategory,
                            "categorySortKey",
                            keywords,
                            ProductSource.ADFLYER,
                            childFragmentManager,
                            null,
                            flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L
                        )
                    vpFlyerPageCategory.adapter = categoryAdapter
                }
            }
        } else {
            layoutBinding.apply {
                spSpecialsCategory.visibility = View.GONE
                tlFlyerPageCategory.removeAllTabs()
                tvFlyerPageError.text = localContext.resources.getString(R.string.no_record_found)
                tvFlyerPageError.visibility = View.VISIBLE
            }
        }
        // Pairs with the screenAccessToggle(true) in getDatabaseTags.
        mainActivityInterface.screenAccessToggle(false)
    }

    /**
     * Scales the value by density and rounds by adding 0.5 before truncating: 116 at density 3.0
     * gives 348.5 and then 348 px. It sets only bottom padding, zeroing the other sides, on the
     * list, page frame, category layout, product container and list sheet.
     */
    private fun bottomViewAdjustOnV4(pixelHeightSp: Int) {
        val recentItemsHeightPixel =
            pixelHeightSp * localActivityContext.resources.displayMetrics.density + 0.5f
        layoutBinding.apply {
            recycleViewVerticalLayoutInclude.apply { recycleViewVertical.setPadding(0, 0, 0, recentItemsHeightPixel.toInt()) }
            frPageView.setPadding(0, 0, 0, recentItemsHeightPixel.toInt())
            llFlyerPageCategory.setPadding(0, 0, 0, recentItemsHeightPixel.toInt())
            rvChildProductContainer.setPadding(0, 0, 0, recentItemsHeightPixel.toInt())
            flyerPageVerticalListSheet.apply { flFlyerPageListBottom.setPadding(0, 0, 0, recentItemsHeightPixel.toInt()) }
        }
    }

    // Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity does not implement
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBinding = ActivityFlyerPageLayoutBinding.inflate(inflater, container, false)
        // Needed for the lifecycleOwner casts used when observing LiveData in this class.
        layoutBinding.lifecycleOwner = this
        layoutBinding.apply {
            tlFlyerPageCategory.visibility = View.GONE
            vpFlyerPageCategory.visibility = View.GONE
            spSpecialsCategory.visibility = View.GONE
            flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            globalTabLayoutInclude.apply { globalTabs.visibility = View.GONE }
            // 30 px side padding with clipToPadding off lets neighbouring pages show at the edges,
            // with a 24 px gap between pages.
            val px = 30
            vpFlyerPage.setPadding(px, 0, px, 0)
            vpFlyerPage.clipToPadding = false
            vpFlyerPage.pageMargin = px - 6
        }
        return layoutBinding.root
    }

    /**
     * Rebuilds views, listeners and data on every resume, not only the first, so returning to the
     * fragment reloads the card.
     */
    override fun onResume() {
        super.onResume()
        initializedView()
        onClickListener()
        // Get the flyer card passed in the arguments & save it to the current class level.
        if (arguments != null && this.requireArguments()
                .containsKey("weeklyAdFlyers")
        ) {
            // API 33 and later use the typed getParcelable; older versions use the deprecated
            // untyped one.
            val flyerCardData: FlyerCardModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.requireArguments()
                        .getParcelable("weeklyAdFlyers", FlyerCardModel::class.java)
                } else {
                    @Suppress("deprecation")
                    this.requireArguments().getParcelable("weeklyAdFlyers")
                }
            if (flyerCardData == null) {
                // With no card, the user is notified and initView is skipped, but the toolbar is
                // still set from whatever title holds.
                NotifyUser.notifySomethingWrong(localActivityContext, null)
            } else {
                this.flyerCard = flyerCardData
                initView()
            }
        } else {
            NotifyUser.notifySomethingWrong(localActivityContext, null)
        }
        val headerTitle = ChangeCase.toTitleCase(title)
        // This local title shadows the field; the card title goes in as the header and the flyer
        // string as the second argument.
        val title = localContext.resources.getString(R.string.flyer)
        mainActivityInterface.setToolbar(headerTitle, title, true)
    }

    override fun onPause() {
        super.onPause()
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(v4MenuSheetCallback)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_flyer_page_hint -> {
                // Persisting 1 makes loadFlyerPages show the info icon instead of the hint on
                // later loads.
                AppPreferences.save("flyerHint", 1)
                layoutBinding.rlFlyerPageHint.visibility = View.GONE
                layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            }
            R.id.ll_next_page -> {
                if (layoutBinding.vpFlyerPage.adapter != null &&
                    layoutBinding.vpFlyerPage.currentItem <=
                    layoutBinding.vpFlyerPage.adapter!!.count
                ) {
                    // ViewPager clamps the index to its page range, so on the last page this does
                    // not move.
                    layoutBinding.vpFlyerPage.setCurrentItem(
                        layoutBinding.vpFlyerPage.currentItem + 1,
                        true
                    )
                }
            }
            R.id.ll_previous_page -> {
                if (layoutBinding.vpFlyerPage.adapter != null &&
                    layoutBinding.vpFlyerPage.currentItem <=
                    layoutBinding.vpFlyerPage.adapter!!.count
                ) {
                    // On the first page, index -1 is clamped to 0.
                    layoutBinding.vpFlyerPage.setCurrentItem(
                        layoutBinding.vpFlyerPage.currentItem - 1,
                        true
                    )
                }
            }
            R.id.iv_flyer_page_list_bottom_sheet_close -> {
                // The sheet is collapsed before being hidden, so its next show starts from the
                // collapsed state.
                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom)
                    .apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
            }

            R.id.fl_flyer_info_icon -> {
                if (layoutBinding.rlFlyerPageHint.visibility != View.VISIBLE) {
                    layoutBinding.rlFlyerPageHint.visibility = View.GONE
                } else {
                    layoutBinding.rlFlyerPageHint.visibility = View.GONE
                }
            }
        }
    }

    // Click handler over Products card
    override fun openDetails(product: ProductModel, productType: ProductType) {
        // This fragment is passed as the dismiss listener, so dismissed() runs when the details
        // close.
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    // Click handler over coupons
    override fun openCoupons(couponsList: java.util.ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    // On Dismiss, Callback of List adapter
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean && returnData) {
                if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                    populateMyProducts()
                } else {
                    val tab: TabLayout.Tab? =
                        layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition)
                    if ((tab?.text ?: "") == resources.getText(R.string.page_view)) {
                        onPageSelected(pageSelected)
                    }
                }
                flyerProductListAdapter?.notifyDataSetChanged()
            }
            if (returnData is ProductModel) {
                flyerProductListAdapter?.updateProductShoppingListItemId(returnData)
            }
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        }
    }

    // On view PagerAdapter Page Changed
    override fun onPageSelected(position: Int) {
        pageSelected = position
        if (flyers.size > 0) {
            // When the pager itself calls this, the item is already current, so setting it does
            // not dispatch again.
            layoutBinding.vpFlyerPage.currentItem = position
            layoutBinding.apply {
                webViewCardTabLayout.visibility = View.VISIBLE
                // The indicator tab strip is re-linked to the page pager on every page change.
                webViewCardTabLayout.setupWithViewPager(vpFlyerPage, true)
            }
            val flyer: FlyerModel = flyers[position]
            loadFlyerPageProduct(flyer)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Any label other than category_view, compared ignoring case, is treated as the page view and
     * reloads the flyer pages.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelected = (tab?.text ?: "").toString()
        if (tabSelected.equals(
                localContext.resources.getString(R.string.category_view),
                true
            )
        ) {
            layoutBinding.apply {
                frPageView.visibility = View.GONE
                rlPageNavigationFooter.visibility = View.GONE
                vpFlyerPage.visibility = View.GONE
                rlFlyerPageHint.visibility = View.GONE
                flFlyerInfoIcon.visibility = View.GONE
                flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            }
            getDatabaseTags()
        } else {
            layoutBinding.apply {
                frPageView.visibility = View.VISIBLE
                rlPageNavigationFooter.visibility = View.VISIBLE
                vpFlyerPage.visibility = View.VISIBLE
            }
            loadFlyerPages()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Tapping the current tab reloads its content.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    // On Key change search and load products of flyers from local Database
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    /**
     * Every edit posts its own run 250 ms later and earlier posts are not removed, so typing "abc"
     * quickly queues three runs. query is the live Editable, so each run reads the text as it is
     * after the delay. Exceptions are printed and swallowed.
     */
    override fun afterTextChanged(query: Editable?) {
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                    flyerProductListAdapter?.searchProduct(query?.toString() ?: "")
                } else {
                    // A search cleared back to empty switches getFlyerTabs back to the spinner
                    // layout.
                    isSearchEmpty = (query?.length ?: 0) <= 0
                    getDatabaseTags()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 250)
    }

    // Click callback list item from bottom sheet
    override fun onItemClicked(data: Any?, v: View, position: Int) {
        // Clicks from a flyer page carry a Bundle whose "storePromotionGroupId" is one id or a
        // comma-separated list, default "0".
        if (v.id == R.id.web_view_layout_view) {
            if (data is Bundle) {
                val storePromotionGroupIds =
                    data.getString("storePromotionGroupId", "0").split(",".toRegex())
                        .toTypedArray()
                // A single id scrolls the page's bottom carousel to that group's product, but only
                // when the id is above 0 and the action equals "storepromotiongroup" ignoring
                // case.
                if (storePromotionGroupIds.size == 1) {
                    val storePromotionGroupId = storePromotionGroupIds[0].toLong()
                    val action = data.getString("action", null)
                    // Do additional operation only when group id is greater than 0.
                    if (storePromotionGroupId > 0 && action != null && action.equals(
                            "storepromotiongroup",
                            true
                        )
                    ) {
                        // Get store promotion group position and scroll to that position.
                        layoutBinding.apply {
                            flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
                            flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                                View.VISIBLE
                        }
                        // When the group is not found this is 0, so the carousel scrolls to the
                        // start.
                        val position = getGroupIdPosition(storePromotionGroupId)
                        try {
                            layoutBinding.flyerPageBottomSheetLayoutInclude.apply { dsvFlyerPageBottomSheet.scrollToPosition(position) }
                        } catch (ex: IllegalArgumentException) {
                            // A rejected scroll position is logged and otherwise ignored.
                            Logger.e(simpleName, "Exception: ${ex.message}")
                            ex.printStackTrace()
                        }
                    }
                } else {
                    // Several ids, e.g. "12,15", collect one matching product per group into the
                    // vertical list sheet; ids that do not parse become 0 and are skipped.
                    val groupProductList = ArrayList<ProductModel>()
                    for (groupId in storePromotionGroupIds) {
                        val storePromotionGroupId = groupId.toLongOrNull() ?: 0L
                        // Do additional operation only when group id is greater than 0.
                        if (storePromotionGroupId > 0) {
                            // Get product position adapter and add it to product list.
                            val position = getGroupIdPosition(storePromotionGroupId)
                            val product = productCardListAdapter?.getProduct(position)
                            // The group id is checked again because getGroupIdPosition returns 0
                            // on a miss, which could point at an unrelated product.
                            if (product != null &&
                                (product.weeklyAdFlyer?.storePromotionGroupId ?: 0L) == storePromotionGroupId
                            ) {
                                groupProductList.add(product)
                            }
                            // If the group list has any item then expand bottom sheet.
                            if (groupProductList.size > 0) {
                                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                    View.VISIBLE
                                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom)
                                    .apply {
                                        state = BottomSheetBehavior.STATE_EXPANDED
                                    }
                            }
                            val listItemClickListener = object : ListItemClickListener {
                                override fun <T> searchItemListener(searchList: ArrayList<T>) {}
                                override fun onItemClicked(data: Any?, v: View, position: Int) {
                                    this@FragmentFlyerPage.onItemClicked(data, v, position)
                                }
                            }
                            // The adapter and count are rebuilt after each id, so the last pass
                            // shows every match, e.g. "2 <items> <found>".
                            flyerProductListAdapter = FlyerProductListAdapter(
                                groupProductList,
                                localActivityContext,
                                listItemClickListener
                            )
                            val listCountText = String.format(
                                "%s %s",
                                localContext.resources.getString(R.string.items),
                                localContext.resources.getString(R.string.found)
                            )
                            val listCount = String.format("%s %s", groupProductList.size, listCountText)
                            layoutBinding.flyerPageVerticalListSheet.apply {
                                rvFlyerPageListBottomSheet.layoutManager =
                                    LinearLayoutManager(localActivityContext, LinearLayoutManager.VERTICAL, false)
                                rvFlyerPageListBottomSheet.adapter = flyerProductListAdapter
                                tvFlyerPageListBottomSheetCount.text = listCount
                            }
                        }
                    }
                }
            }
        }
        // Product clicks: the big card and the search-result data row open flyer details when the
        // UPC is blank and product details otherwise, including when the UPC is null. The check
        // row and the card footer add the product to the shopping list through the API.
        if (data is ProductModel) {
            if (v.id == R.id.product_card_big_layout) {
                if (data.productUpc?.isBlank() == true) {
                    ProductOperations.openFlyerDetails(childFragmentManager, data, this)
                    // Records the clicked product's group position for later use.
                    lastItemSelected =
                        getGroupIdPosition(
                            data.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                        )
                } else {
                    ProductOperations.openProductDetails(childFragmentManager, data, this)
                    lastItemSelected =
                        getGroupIdPosition(
                            data.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                        )
                }
            }
            // Each emission from the add call shows the shopping notification while this
            // fragment's lifecycle is active.
            if (v.id == R.id.search_result_item_check_layout) {
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(data),
                    data,
                    ProductSource.ADFLYER,
                    listId(),
                    localActivityContext,
                    this,
                    shoppingViewModel,
                    mainActivityInterface
                ).observe(
                    layoutBinding.lifecycleOwner as FragmentFlyerPage
                ) { NotifyUser.notifyShopping(localActivityContext, null) }
            }
            if (v.id == R.id.search_result_item_data_layout) {
                if (data.productUpc?.isBlank() == true) {
                    ProductOperations.openFlyerDetails(childFragmentManager, data, this)
                } else {
                    ProductOperations.openProductDetails(childFragmentManager, data, this)
                }
            }
            if (v.id == R.id.product_card_big_footer_layout) {
                // Get Promotion Group Position
                lastItemSelected = getGroupIdPosition(data.weeklyAdFlyer?.storePromotionGroupId ?: 0L)
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(data),
                    data,
                    ProductSource.ADFLYER,
                    listId(),
                    localActivityContext,
                    viewLifecycleOwner,
                    shoppingViewModel,
                    mainActivityInterface
                ).observe(
                    layoutBinding.lifecycleOwner as FragmentFlyerPage
                ) { NotifyUser.notifyShopping(localActivityContext, null) }
            }
        }
    }

    /**
     * Swipe callbacks are required by the listener interface and do nothing here.
     */
    override fun onSwipeLeft() {}
    override fun onSwipeRight() {}
    override fun onSwipeTop() {}

    override fun onSwipeBottom() {}

    // Connectivity
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // On reconnect the flyer pages reload unless the category tab is selected or this is the
        // "just for me" card. On other cards with no tab selected the label reads as empty, so
        // pages reload too.
        if (isConnected) {
            NotifyUser.notifyInternetAvailable(localActivityContext, null)
            val tab: TabLayout.Tab? =
                layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition)
            if (title.equals(localContext.resources.getString(R.string.just_for_me), true).not() &&
                (tab?.text ?: "").toString().equals(
                    localContext.resources.getString(R.string.category_view),
                    true
                ).not()
            ) {
                loadFlyerPages()
            }
        }
        // The base class handling runs after this, for both connected and disconnected states.
        super.onNetworkConnectionChanged(isConnected)
    }
}
