package com.weldevik.harvestmarket.modules.promotions

import android.app.Activity
import android.content.Context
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
import androidx.viewpager.widget.ViewPager

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.base.CoreFragment
import com.weldevik.harvestmarket.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.ProductViewPagerAdapter
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.StorePromotionDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.utils.StoreDataVersionCheck
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows store specials from the local promotions table and refreshes that table from the network
 * when needed. On a new view it counts the stored rows and checks the server data version, then
 * rebuilds the sort tabs. Adding the first tab selects it, which runs the database query. With an
 * empty search box the names fill a dropdown spinner. With search text they become tabs over a
 * pager. It registers itself as the listener for the tab layouts, the pager and the search box.
 */
class FragmentSpecials : CoreFragment(), TabLayout.OnTabSelectedListener,
    View.OnClickListener, ViewPager.OnPageChangeListener,
    TextWatcher {
    /**
     * Set in onAttach to the same object as localContext, cast to Activity; used for resources,
     * the database and the view model's application context.
     */
    lateinit var localActivityContext: Activity
    /**
     * Host activity cast in onAttach; its screenAccessToggle and toggleLoader calls bracket the
     * loading state.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Created in onCreateView through ProductViewModel.Factory and scoped to this fragment; it
     * runs the network fetch of specials whose LiveData drives initView.
     */
    private lateinit var productViewModel: ProductViewModel
    private lateinit var storePromotionDAO: StorePromotionDAO
    /**
     * Inflated in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var productCardsBinding: ActivityTabBasedProductCardsBinding
    lateinit var localContext: Context
    /**
     * Set in onViewCreated to true only when the local table holds no promotions, so
     * checkDataVersionAndLoadView fetches even when the server version is unchanged.
     */
    var syncCallOption: Boolean = false
    /**
     * Position of the last tab passed to onTabSelected from either tab layout, defaulting to 0
     * when the tab is null.
     */
    private var tabPosition:Int = 0
    /**
     * Incremented by each initView call and reset to zero in onViewCreated before the version
     * check starts.
     */
    var isInitViewCalled:Int = 0
    /**
     * Chooses the list layout in getDatabasePromotions: true gives the spinner layout, false gives
     * the tab and pager layout; afterTextChanged recomputes it from the search text.
     */
    var isSearchEmpty:Boolean = true
    /**
     * Either "categorySortKey" or "aisleSortKey", set in onTabSelected; it picks the DAO query and
     * is passed on to every pager adapter.
     */
    var sortKey:String="categorySortKey"

    /**
     * Only its children are cancelled in onDestroyView, so the job stays active and coroutineScope
     * can launch again if the view is recreated.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Kept so onDestroyView can remove the callback from the activity's shared bottom sheet
     * behaviour, which outlives this fragment's view.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Filled from the "category" argument in onCreateView; when non-empty, the spinner preselects
     * the first name equal to it, ignoring case.
     */
    var inAppLinkCategoryName:String = ""

    /**
     * Builds the sort tabs: "by category" always, plus "by aisle" when the store has aisle data.
     * Adding a tab to an empty TabLayout selects it, so this also triggers onTabSelected and a
     * database load, because loadInitialView has already registered the listener.
     */
    private fun loadTopTabs() {
        val arrTopTabValues:Array<String> = when{
            AppPreferences.isStoreAisleAvailable()->arrayOf(
                localContext.resources.getString(R.string.by_category),
                localContext.resources.getString(R.string.by_aisle)
            )
            else->arrayOf(localContext.resources.getString(R.string.by_category))
        }
        arrTopTabValues.forEach {
            productCardsBinding.viewTabCardList.tlTabCardSort.newTab()
                .apply { text = it }.let { tlSort ->
                    productCardsBinding.viewTabCardList.tlTabCardSort.addTab(tlSort)
                }
        }
        // One tab offers no choice, so the sort bar is shown only when the aisle tab exists.
        if(productCardsBinding.viewTabCardList.tlTabCardSort.tabCount>1) {
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.VISIBLE
        }else{
            productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.GONE
        }
    }

    /**
     * Reverses the loading state set by loadInitialView, then clears and rebuilds the sort tabs so
     * the first tab is selected again and the list reloads from the database. Each load path ends
     * here, whether or not a network fetch ran.
     */
    fun initView(){
        mainActivityInterface.screenAccessToggle(false)
        productCardsBinding.loaderOn = false

        // Without clearing, each call would add another copy of the sort tabs.
        productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
        loadTopTabs()
        isInitViewCalled++

    }

    /**
     * Called first in onViewCreated: blocks the screen with the loader, hides the error parts and
     * sets their text, and registers this fragment on both tab layouts before any tab is added.
     */
    private fun loadInitialView() {
        mainActivityInterface.screenAccessToggle(true)
        productCardsBinding.loaderOn = true
        productCardsBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        productCardsBinding.errorContainer.globalBasicErrorText.text  = resources.getString(R.string.no_record_found)

        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(this)
        // Hint is the two strings joined by a space, for example "<search_in> <specials>".
        val spSearchHint="${resources.getString(R.string.search_in)} ${resources.getString(R.string.specials)}"
        productCardsBinding.viewTabCardList.svSpecialsSearchView.hint = spSearchHint
    }

    /**
     * Reloads the category or aisle names that have promotions matching the search text, then
     * rebuilds either the tab and pager layout or the spinner layout, or shows the no-record
     * message when nothing matches. Runs on every sort tab selection and after each search edit.
     */
    private fun getDatabasePromotions() {
        // Gives the last selected list tab the white rounded background before all list tabs are
        // cleared; the tabs are rebuilt below only in search mode.
        productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(tabPosition)?.view?.background =
            ContextCompat.getDrawable(
                localContext,
                R.drawable.white_rounded_rectangle
            )
        productCardsBinding.viewTabCardList.tlTabCardList.removeAllTabs()
        var productListBy = listOf<String>()

        // A null Editable gives an empty query, which the pattern below turns into "%%".
        val searchQuery = productCardsBinding.viewTabCardList.svSpecialsSearchView.text?.toString() ?: ""
        //To allow any character with like condition
        val productSearchValue = "%" + searchQuery + "%"

        // The DAO calls run on the IO dispatcher; a null result becomes an empty list so the
        // checks below need no null branch.
        coroutineScope.launch(Dispatchers.IO) {
            // Any key other than "categorySortKey" falls to the aisle query.
            if (sortKey == "categorySortKey") {
                productListBy = AppDatabase.getDatabase(localActivityContext)
                    .storePromotionDAO().getStorePromotionCategoryList(productSearchValue)
                    ?: listOf<String>()
            } else {
                productListBy = AppDatabase.getDatabase(localActivityContext)
                    .storePromotionDAO().getStorePromotionAisleList(productSearchValue)
                    ?: listOf<String>()

            }
            // View changes must run on the main thread, so the results are handed over here.
            withContext(Dispatchers.Main) {
                // No matching names: every list control and the sort bar are hidden and only the
                // error content with the no-record text is shown.
                if (productListBy.isNullOrEmpty()) {
                    productCardsBinding.let {
                        it.viewTabCardList.spSpecialsCategory.visibility = View.GONE
                        it.viewTabCardList.tlTabCardSort.visibility = View.GONE
                        it.viewTabCardList.tlTabCardList.visibility = View.GONE
                        it.viewTabCardList.vpTabCardList.visibility = View.GONE
                        it.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
                    }

                } else {
                    productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
                    // The sort bar is shown again here only when it holds both tabs, mirroring
                    // loadTopTabs.
                    if (productCardsBinding.viewTabCardList.tlTabCardSort.tabCount > 1)
                        productCardsBinding.viewTabCardList.tlTabCardSort.visibility = View.VISIBLE
                    // With search text each name gets its own tab and pager page, so results can
                    // be browsed without the dropdown.
                    if (!isSearchEmpty) {
                        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE
                        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.VISIBLE
                        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
                        productCardsBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE

                        productListBy.forEach { productListBy ->
                            if (!productListBy.isNullOrBlank()) {
                                productCardsBinding.viewTabCardList.tlTabCardList.newTab()
                                    .apply { text = productListBy }.let { tllistBy ->
                                        productCardsBinding.viewTabCardList.tlTabCardList.addTab(
                                            tllistBy
                                        )
                                    }
                            }
                        }

                        // Receives the full name list together with the raw query without the %
                        // signs; childFragmentManager is used because the pages are fragments
                        // nested in this one.
                        val productPagerAdapterSpecialCategories = ProductViewPagerAdapter(
                            productListBy,
                            sortKey,
                            searchQuery,
                            ProductSource.SPECIALS,
                            null,
                            childFragmentManager
                        )
                        productCardsBinding.viewTabCardList.vpTabCardList.adapter =
                            productPagerAdapterSpecialCategories
                    } else {
                        // Without search text only the spinner is shown; the pager stays hidden
                        // until the spinner's item listener fills and shows it.
                        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.VISIBLE
                        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
                        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE

                        val categoryCustomAdapter =
                            CategoryCustomAdapter(productListBy, localContext)
                        productCardsBinding.viewTabCardList.spSpecialsCategory.apply {
                            adapter = categoryCustomAdapter
                            // 12dp in pixels, rounded to nearest: at density 2.0 that is 24 + 0.5,
                            // giving 24; at 2.625 it is 31.5 + 0.5, giving 32.
                            val pixel = 12f * localContext.resources.displayMetrics.density
                            dropDownVerticalOffset = (pixel + 0.5f).toInt()
                            // A deep-linked category moves the spinner to the matching entry; -1
                            // means no match, and the spinner keeps its current selection.
                            if (inAppLinkCategoryName.isNotEmpty()) {
                                val inAppLinkCategoryIndex =
                                    productListBy.indexOfFirst {
                                        it.equals(inAppLinkCategoryName, ignoreCase = true)
                                    }
                                val isPositionToBeChange = inAppLinkCategoryIndex != -1
                                if (isPositionToBeChange)
                                    setSelection(inAppLinkCategoryIndex)
                            }
                        }

                    }
                }

                // Runs after both branches, so the loader is cleared whether or not names were
                // found.
                productCardsBinding.loaderOn = false

            }
        }
    }


    /**
     * Without a connection it only notifies the user. Otherwise it asks the view model to fetch
     * specials for the ids from getBrowseStoreId and listId, then rebuilds the view from the
     * database each time the promotions LiveData emits. It does not store a version.
     */
    private fun getStorePromotions() {
        if (CheckInternet.check(localContext)) {
            val browseStoreId = getBrowseStoreId()
            val listId = listId()

            productViewModel.getSpecialsProducts(
                browseStoreId,
                listId,
                localActivityContext.applicationContext
            )
            productViewModel.getStorePromotions().observe(viewLifecycleOwner) {
                initView()
            }
        } else {
            NotifyUser.notifyInternetUnavailable(
                localActivityContext,
                null
            )
        }
    }

    /**
     * Same fetch as the overload above, but on each emission it also stamps
     * storePromotionVersionSync with the current time in the VERSION_DATE_FORMAT pattern. It saves
     * the server model under "storeDataVersion", the key checkDataVersionAndLoadView reads as the
     * old versions.
     */
    private fun getStorePromotions(storeDataVersionModel: StoreDataVersionModel) {
        if (CheckInternet.check(localContext)) {
            val browseStoreId = getBrowseStoreId()
            val listId = listId()

            productViewModel.getSpecialsProducts(
                browseStoreId,
                listId,
                localActivityContext.applicationContext
            )
            productViewModel.getStorePromotions().observe(viewLifecycleOwner) {
                storeDataVersionModel.apply {
                    // This will update store data synchronization response time
                    val syncTime = ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                    storePromotionVersionSync = DateOperations.getTodayDateTime(syncTime)
                }
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                initView()
            }

        } else {
            NotifyUser.notifyInternetUnavailable(
                localActivityContext,
                null
            )
        }
    }

    /**
     * Decides between a network refresh and a load from the database. A successful response with a
     * version model first updates the stored copy, if one exists. A changed promotion version then
     * fetches and saves the new version. Otherwise a true syncOptionValue fetches without saving,
     * and false goes straight to initView. A failed response or a missing model uses the same
     * fallback. When dataVersionApiCall returns null, no observer is attached and neither branch
     * runs.
     */
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)
            ?.observe(productCardsBinding.lifecycleOwner as FragmentSpecials, { response ->
                if (response != null && response.isSuccessful) {
                    val serverDataVersion =
                        response.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                    Logger.d("FragmentSpecials", "storeDataVersion: ${Gson().toJson(serverDataVersion)}")

                    val oldVersions =
                        AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                    Logger.d("FragmentSpecials", "oldVersions: ${Gson().toJson(oldVersions)}")
                    if (serverDataVersion != null) {

                        oldVersions?.let { StoreDataVersionCheck.updateStoreDataVersionOnPreference(serverDataVersion, it, localContext) }

                        if (StoreDataVersionCheck.versionCheckForStorePromotion(
                                serverDataVersion,
                                oldVersions ?: StoreDataVersionModel()
                            )
                        ) {
                            getStorePromotions(serverDataVersion)
                        } else if (syncOptionValue)
                            getStorePromotions()
                        else
                            initView()
                    } else if (syncOptionValue)
                        getStorePromotions()
                    else
                        initView()

                } else if (syncOptionValue)
                    getStorePromotions()
                else
                    initView()


            })
    }

    /**
     * Wires all user input after onViewCreated has started the first load: pager swipes, sort
     * tabs, search text, spinner selection, list tab highlighting, bottom sheet padding and
     * keyboard dismissal.
     */
    private fun onClickListener() {
        productCardsBinding.onClick = this

        productCardsBinding.viewTabCardList.vpTabCardList.addOnPageChangeListener(this)
        productCardsBinding.viewTabCardList.tlTabCardSort.addOnTabSelectedListener(this)
        productCardsBinding.viewTabCardList.svSpecialsSearchView.addTextChangedListener(this)
        productCardsBinding.let {
            // Selecting a spinner entry records its position in MainActivity, highlights the
            // displayed entry and replaces the pager with a single page for that entry's name.
            it.viewTabCardList.spSpecialsCategory.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int, id: Long
                    ) {
                        MainActivity.setSelectedDropDownPosition(position)
                        // The spinner's first child is the view showing the current selection; the
                        // cast assumes CategoryCustomAdapter builds AppCompatTextView items and
                        // throws if it does not.
                        val getChildView = parent?.getChildAt(0)
                        val circularLayoutOn =
                            ContextCompat.getDrawable(
                                localActivityContext,
                                R.drawable.circular_layout_in_store_mode_on
                            )
                        if (circularLayoutOn != null && getChildView != null) {
                            val dwSpecialCategory: AppCompatTextView =
                                getChildView as AppCompatTextView
                            dwSpecialCategory.background = ContextCompat.getDrawable(
                                localActivityContext,
                                R.drawable.circular_layout_in_store_mode_on
                            )
                        }

                        val searchQuery =
                            productCardsBinding.viewTabCardList.svSpecialsSearchView.text?.toString() ?: ""

                        // One page only, holding the selected name, with the current sort key and
                        // search text.
                        val productPagerAdapterSpecialCategories = ProductViewPagerAdapter(
                            listOf(parent?.selectedItem.toString()),
                            sortKey,
                            searchQuery,
                            ProductSource.SPECIALS,
                            null,
                            childFragmentManager
                        )
                        productCardsBinding.viewTabCardList.vpTabCardList.adapter =
                            productPagerAdapterSpecialCategories
                        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.VISIBLE
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }
        // Keeps the pager's bottom padding clear of the bottom sheet: 116dp while the sheet rests
        // collapsed or expanded, and 56dp in every other state, such as hidden or dragging.
        val sheetCallback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED -> bottomViewAdjustOnV4(
                        116
                    )
                    else -> bottomViewAdjustOnV4(56)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        bottomSheetCallback = sheetCallback
        // The behaviour belongs to MainActivity, so the callback is removed again in
        // onDestroyView.
        MainActivity.getMBottomSheetBehaviour().addBottomSheetCallback(sheetCallback)
        // Only the selected list tab shows the circular background; unselecting clears it.
        productCardsBinding.viewTabCardList.tlTabCardList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = null
            }
        })
        // Touching the spinner hides the keyboard and drops search focus; returning false lets the
        // spinner still handle the touch and open its dropdown.
        productCardsBinding.viewTabCardList.spSpecialsCategory.setOnTouchListener{v,event->
            SoftKeyboard.hide(localActivityContext)
            productCardsBinding.viewTabCardList.svSpecialsSearchView.clearFocus()
            false
        }
    }

    /**
     * Converts dp to pixels and rounds to nearest before setting only the pager's bottom padding:
     * 116dp at density 3.0 gives 348 + 0.5, so 348px; 56dp at 2.0 gives 112px.
     */
    private fun bottomViewAdjustOnV4(listPaddingValue :Int) {
        val pixel = listPaddingValue.toFloat() * localActivityContext.resources.displayMetrics.density
        val px = (pixel + 0.5f).toInt()
        productCardsBinding.viewTabCardList.vpTabCardList.setPadding(0,0,0,px)
    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or the casts throw; this
     * runs before onCreateView, so the lateinit contexts are set when the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productCardsBinding =
            ActivityTabBasedProductCardsBinding.inflate(inflater, container, false)
        // checkDataVersionAndLoadView casts this owner back to FragmentSpecials, so it must stay
        // this fragment.
        productCardsBinding.lifecycleOwner = this

        // Cleared on each view creation so a deep link applies only when the current arguments
        // carry a non-null "category".
        inAppLinkCategoryName = ""
        arguments?.let {
            if (it.getString("category") != null)
                inAppLinkCategoryName = it.getString("category").toString()
        }

        // Starting padding matches the sheet callback: 116dp while the sheet shows, 56dp when
        // hidden.
        when (MainActivity.isBottomSheetHidden()) {
            false -> bottomViewAdjustOnV4(116)
            else -> bottomViewAdjustOnV4(56)
        }

        val unwrappedDrawable = AppCompatResources.getDrawable(
            localContext,
            R.drawable.circular_layout_in_store_mode_on
        )
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
        DrawableCompat.setTint(
            wrappedDrawable,
            ContextCompat.getColor(localContext, R.color.primaryColor)
        )

        // Both tab layouts use the same unselected colour but different selected colours.
        productCardsBinding.viewTabCardList.tlTabCardList.let {
            it.setTabTextColors(
                ContextCompat.getColor(
                    localContext,
                    R.color.tab_text_unselected_color
                ), ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )
        }

        productCardsBinding.viewTabCardList.tlTabCardSort.let {
            it.setTabTextColors(
                ContextCompat.getColor(
                    localContext,
                    R.color.tab_text_unselected_color
                ), ContextCompat.getColor(localContext, R.color.action_link_color)
            )
        }
        // At first only the search box is visible; getDatabasePromotions shows the list controls
        // once names load.
        productCardsBinding.viewTabCardList.rlSearchMainBox.visibility = View.VISIBLE
        productCardsBinding.viewTabCardList.tlTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.vpTabCardList.visibility = View.GONE
        productCardsBinding.viewTabCardList.spSpecialsCategory.visibility = View.GONE
        val application = localActivityContext.application
        val factory = ProductViewModel.Factory(application)
        productViewModel =
            ViewModelProvider(this, factory).get(ProductViewModel::class.java)

        storePromotionDAO =
            AppDatabase.getDatabase(localActivityContext).storePromotionDAO()

        return productCardsBinding.root
    }

    /**
     * loadInitialView must come first so the tab listeners exist before any tab is added. The row
     * count runs on IO and hops to Main, which cannot run until this method returns. So
     * onClickListener always finishes before initView or the version check starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInitialView()
        coroutineScope.launch(Dispatchers.IO) {
            val totalStoreSpecials =
                AppDatabase.getDatabase(localActivityContext)
                    .storePromotionDAO().getStorePromotionsCount()
            withContext(Dispatchers.Main) {
                // Stored specials mean a fetch is needed only when the server version changed; no
                // stored specials forces a fetch while online. Offline, both go straight to the
                // database load, which shows the no-record message if the table is empty.
                if (totalStoreSpecials > 0) {
                    isInitViewCalled = 0
                    if (networkOn(localContext)) {
                        syncCallOption = false
                        checkDataVersionAndLoadView(syncCallOption)
                    } else
                        initView()
                } else {
                    isInitViewCalled = 0
                    if (networkOn(localContext)) {
                        syncCallOption = true
                        checkDataVersionAndLoadView(syncCallOption)

                    } else
                        initView()
                }
            }
        }
        onClickListener()
    }

    /**
     * Cancels pending database coroutines and detaches the sheet callback before the view and
     * binding are released.
     */
    override fun onDestroyView() {
        parentJob.cancelChildren()
        bottomSheetCallback?.let { MainActivity.getMBottomSheetBehaviour().removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    /**
     * Sets the toolbar to the title-cased specials string and turns off the activity's own loader
     * on every resume.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.specials)),
            localContext.resources.getString(R.string.specials),
            true
        )
        mainActivityInterface.toggleLoader(false, "")
    }


    /**
     * Reselecting a sort tab reloads the list with the same key, and reselecting a list tab moves
     * the pager again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    /**
     * Both tab layouts report here. A tab whose text matches "by category" or "by aisle" switches
     * the sort key and reloads. Any other tab is taken as a list tab and moves the pager to its
     * position.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabPosition = tab?.position?:0

        val tabSrt = tab?.text?.toString() ?: ""
        if (tabSrt.equals(
                localContext.resources.getString(R.string.by_category),
                ignoreCase = true
            )
        ) {
            sortKey = "categorySortKey"
            getDatabasePromotions()
        } else if (tabSrt.equals(
                localContext.resources.getString(R.string.by_aisle),
                ignoreCase = true
            )
        ) {
            sortKey = "aisleSortKey"
            getDatabasePromotions()
        } else
            productCardsBinding.viewTabCardList.vpTabCardList.currentItem =
                tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        Unit

    /**
     * A swipe selects the matching list tab, whose selection sets currentItem back to the same
     * page.
     */
    override fun onPageSelected(position: Int) {
        productCardsBinding.viewTabCardList.tlTabCardList.getTabAt(position)?.select()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Each edit posts its own reload 400ms later, and each reload reads the search text as it is
     * when it runs.
     */
    override fun afterTextChanged(s: Editable?) {
        Handler(Looper.getMainLooper()).postDelayed({
            isSearchEmpty = s?.length!! <= 0
            if (isSearchEmpty) {
                // With the box emptied, the sort tabs are rebuilt; selecting the first tab reloads
                // the list, and the call below loads it once more.
                productCardsBinding.viewTabCardList.tlTabCardSort.removeAllTabs()
                loadTopTabs()
            }
            isInitViewCalled += 0
            getDatabasePromotions()
        }, 400) //delay before reloading the promotions for the typed text
    }

    /**
     * Clicks routed through the binding's onClick variable arrive here and do nothing.
     */
    override fun onClick(v: View?) {
    }

}
