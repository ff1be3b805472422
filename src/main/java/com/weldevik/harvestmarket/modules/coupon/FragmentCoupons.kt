/*
 * Shows coupons from the local database as tag and category choices, filtered by a search box. On
 * creation the fragment shows a loader and checks a remote data version; it then either refetches
 * coupons from the repository or goes straight to initView, which reads tags and then categories
 * off the main thread and rebuilds the UI in populateTabs. With an empty search, tags appear as a
 * row of tiles plus a category tile that opens a popup list; with a search, a TabLayout tied to
 * the ViewPager lists tags and categories together. The methods share tag, category and tile lists
 * and a search flag, and onDestroyView cancels pending delayed tasks, coroutines and the
 * bottom-sheet callback.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.BuildConfig
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.base.CoreFragment
import com.weldevik.harvestmarket.databinding.FragmentTabCardListBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.DateOperations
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
 * Acts as its own tab-selected, click and text-change listener, so tab picks, tile taps and search
 * edits arrive at onTabSelected, onClick and afterTextChanged below.
 */
class FragmentCoupons : CoreFragment(),
    TabLayout.OnTabSelectedListener,
    View.OnClickListener,
    TextWatcher {
    /**
     * Set in onAttach by casting the host context, so attaching to an activity that does not
     * implement MainActivityInterface throws ClassCastException.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    lateinit var cardListBinding: FragmentTabCardListBinding
    /**
     * Captured in onAttach; every resource, inflater and DAO lookup in this class goes through it.
     */
    lateinit var contextLocal: Context
    /**
     * Index of the last category picked in the popup, passed back to the popup adapter so
     * reopening it marks the same row.
     */
    private var selectedItem = 0
    /**
     * Passed to checkDataVersionAndLoadView from onCreateView; when true, coupons are refetched
     * even when the version check does not call for it.
     */
    var syncCallOption = false
    /**
     * Last position reported by onTabSelected; populateTabs uses it to restyle that tab before
     * clearing all tabs.
     */
    private var tabPosition = 0
    /**
     * Tags matching the current search, replaced on the main thread by getDatabaseCoupons; the
     * linked set drops duplicates while keeping query order.
     */
    var uniqueTags: LinkedHashSet<String> = LinkedHashSet()
    /**
     * When false, onResume reloads from the database and sets it back to true.
     */
    var populateCouponTabs = true
    /**
     * Chooses the layout in populateTabs: tile row when true, TabLayout when a search term is
     * present; recomputed in afterTextChanged.
     */
    private var isSearchEmpty = true
    lateinit var couponDAO: CouponDAO
    /**
     * Rebuilt in populateTabs with the category label string first, followed by the non-blank
     * categories; categoryPopUpMenu filters that label out again.
     */
    private var uniqueCategory: ArrayList<String> = java.util.ArrayList()
    private var couponCategoryPopup: PopupWindow? = null
    /**
     * Every tile created by createTagsTile and createCategoryTile; each view's tag holds its title
     * and is used for highlighting and lookups.
     */
    private var categoryTextView: ArrayList<AppCompatTextView> = java.util.ArrayList()
    /**
     * Parent of every database coroutine; onDestroyView cancels its children only, so the scope
     * stays usable if the view is created again.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Main-looper handler for the delayed initial load and search reloads; its queue is cleared in
     * onDestroyView.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can remove the callback from the bottom-sheet behaviour shared through
     * MainActivity.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Category name from the "category" argument; when non-empty, populateTabs preselects the
     * matching tab, tile or category.
     */
    private var inAppLinkCategoryName = ""

    /**
     * Runs once the loading path has been chosen: wires the tab layout to the pager, then loads
     * from the database 250 ms later on the main thread.
     */
    fun initView() {
        cardListBinding.isLoaderOn = false
        cardListBinding.onClick = this
        cardListBinding.tlTabCardList.addOnTabSelectedListener(this)
        cardListBinding.tlTabCardList.setupWithViewPager(cardListBinding.vpTabCardList)
        // Keeps the tab layout out of the state its parent saves and restores.
        cardListBinding.tlTabCardList.isSaveFromParentEnabled = false

        delayHandler.postDelayed({
            getDatabaseCoupons()
        }, 250)
    }

    /**
     * Puts the screen into its loading state before any data arrives, and presets the error text
     * shown later when populateTabs finds nothing.
     */
    private fun loadInitialView() {
        cardListBinding.isLoaderOn = true
        cardListBinding.tlTabCardSort.visibility = View.GONE
        cardListBinding.llTabsContainer.visibility = View.GONE
        cardListBinding.errorContainer.globalBasicErrorText.text =
            contextLocal.resources.getString(R.string.no_coupons_available)
        cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE
        cardListBinding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        // tab layout background color change
        val unwrappedDrawable = AppCompatResources.getDrawable(
            contextLocal,
            R.drawable.circular_layout_in_store_mode_on
        )
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
        DrawableCompat.setTint(wrappedDrawable, (ContextCompat.getColor(contextLocal, R.color.primaryColor)))
        // First colour is for unselected tabs, second for the selected tab.
        cardListBinding.tlTabCardList.setTabTextColors(
            ContextCompat.getColor(contextLocal, R.color.tab_text_unselected_color),
            ContextCompat.getColor(contextLocal, R.color.dropDownTextColor)
        )
        cardListBinding.tlTabCardSort.setTabTextColors(
            ContextCompat.getColor(contextLocal, R.color.tab_text_unselected_color),
            ContextCompat.getColor(contextLocal, R.color.action_link_color)
        )
    }

    /**
     * Registers the search watcher, the optional bottom-sheet callback and the tab background
     * swap; called at the end of onCreateView.
     */
    private fun onClickListener() {
        cardListBinding.svSpecialsSearchView.addTextChangedListener(this)

        // The bottom-sheet callback is only added when the white-label configuration enables the
        // V4 menu.
        if (ConfigurationOperations.whiteLabelConfig(contextLocal).isEnableV4Menu) {
            val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded or collapsed gives 116 dp and 60 dp; any other state, such as
                    // dragging or settling, gives 56 dp and 12 dp.
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(56, 12)
                    } else {
                        bottomViewAdjustOnV4(116, 60)
                    }
                }
            }
            bottomSheetCallback = callback
            MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
        }
        // A second tab listener beside this fragment's own; it only swaps tab backgrounds between
        // the selected and transparent drawables.
        cardListBinding.tlTabCardList.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView: TabLayout.TabView? = tab?.view
                tabView?.background = ContextCompat.getDrawable(
                    contextLocal, R.drawable.circular_layout_in_store_mode_on
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView: TabLayout.TabView? = tab?.view
                tabView?.background = ContextCompat.getDrawable(
                    contextLocal, R.drawable.transparent_rounded_rectangle
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Both spinner callbacks do nothing; category choice goes through the popup instead.
        cardListBinding.spSpecialsCategory.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Reads the search text on the main thread before switching to IO, since the view must not be
     * touched from the background.
     */
    private fun getDatabaseCoupons() {
        val searchString = cardListBinding.svSpecialsSearchView.text.toString()
        coroutineScope.launch(Dispatchers.IO) {
            // The term is wrapped in % wildcards, so "milk" becomes "%milk%" and matches anywhere
            // in the text; an empty search gives "%%".
            val tabsList = couponDAO.getCouponTagList("%$searchString%")
            // Tags are stored before the category query starts, because populateTabs reads
            // uniqueTags and must see this search's tags.
            withContext(Dispatchers.Main) {
                uniqueTags.clear()
                uniqueTags.addAll(tabsList)
                getDatabaseCategory(searchString)
            }
        }
    }

    /**
     * Second step of the load chain; hands the categories and the same search string to
     * populateTabs on the main thread.
     */
    fun getDatabaseCategory(searchString: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val categoryList = couponDAO.getCouponCategoryList("%$searchString%")
            withContext(Dispatchers.Main) {
                populateTabs(
                    categoryList, searchString
                )
            }
        }
    }

    /**
     * Rebuilds both layouts from uniqueTags and categoryList: "All" plus tags form the tiles,
     * categories join the tabs only during a search, and blank titles are dropped. If no titles
     * remain, the pager and tabs are hidden and the no-coupons message is shown.
     */
    fun populateTabs(categoryList: List<String>, searchString: String) {
        val tabList: ArrayList<String> = java.util.ArrayList()

        val finalTabCompleteList: ArrayList<String> = java.util.ArrayList()
        // Restyles the previously selected tab before removeAllTabs discards it.
        val tabSelected = cardListBinding.tlTabCardList.getTabAt(tabPosition)
        val tabView = tabSelected?.view
        tabView?.background = ContextCompat.getDrawable(
            contextLocal, R.drawable.white_rounded_rectangle
        )
        cardListBinding.tlTabCardList.removeAllTabs()
        // With no tags and no categories, "All" is not added and uniqueCategory keeps its previous
        // contents, so the list ends up empty and the error view is shown.
        if (uniqueTags.size > 0 || categoryList.isNotEmpty()) {
            uniqueCategory.clear()
            uniqueCategory.add(contextLocal.getString(R.string.category))
            tabList.add(contextLocal.resources.getString(R.string.all))
            tabList.addAll(uniqueTags)
        }
        categoryList.forEach {
            if (it.isNotBlank())
                uniqueCategory.add(it)
        }
        if (!isSearchEmpty) {
            tabList.addAll(categoryList)
        }
        // Without a search, tags become tiles followed by the category tile, and the TabLayout is
        // hidden.
        if (isSearchEmpty) {
            createTagsTile(tabList)

            val category = contextLocal.getString(R.string.category)
            createCategoryTile(category)
            cardListBinding.tlTabCardList.visibility = View.GONE
            cardListBinding.llTabsContainer.visibility = View.GONE
            cardListBinding.hsvCategoryContainer.visibility = View.VISIBLE
            cardListBinding.llCategoryTile.visibility = View.VISIBLE


            val couponTabs = this
            // Returning true consumes every touch, so the pager's own swipe handling never runs;
            // the current page is set again without animation.
            couponTabs.cardListBinding.vpTabCardList.setOnTouchListener { _, _ ->
                when (couponTabs.cardListBinding.vpTabCardList.currentItem) {
                    0 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(-1, false)
                        true
                    }
                    1 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(1, false)
                        true
                    }
                    2 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(2, false)
                        true
                    }
                    else -> {
                        true
                    }
                }
            }
        } else {
            cardListBinding.llCategoryTile.visibility = View.GONE
            cardListBinding.hsvCategoryContainer.visibility = View.GONE
            cardListBinding.tlTabCardList.visibility = View.VISIBLE
            cardListBinding.llTabsContainer.visibility = View.VISIBLE

            val couponTabs = this
            // Returning false lets the pager handle the touch, so swiping between tabs still
            // works; the page is set again with smooth scrolling.
            couponTabs.cardListBinding.vpTabCardList.setOnTouchListener { v, event ->
                when (couponTabs.cardListBinding.vpTabCardList.currentItem) {
                    0 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(-1, true)
                        false
                    }
                    1 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(1, true)
                        false
                    }
                    2 -> {
                        couponTabs.cardListBinding.vpTabCardList.setCurrentItem(2, true)
                        false
                    }
                    else -> false
                }
            }
        }


        // Blank titles are removed here; the check at 278 repeats this and never skips anything.
        tabList.forEach {
            if (it.isNotBlank())
                finalTabCompleteList.add(it)
        }

        finalTabCompleteList.forEach { tabsTitles ->
            if (tabsTitles.isNotBlank()) {
                cardListBinding.tlTabCardList.addTab(cardListBinding.tlTabCardList.newTab().setText(tabsTitles))
            }
        }


        // Example: tags {"Fruit"} with an empty search give ["All", "Fruit"]; two pages are built
        // and the error view stays hidden.
        if (finalTabCompleteList.size > 0) {
            // if there are tags available perform the following else show no coupons available
            val tabsAdapter = CouponViewPagerAdapter(
                finalTabCompleteList,
                uniqueTags,
                searchString,
                ProductSource.COUPONS,
                contextLocal,
                null,
                childFragmentManager
            )

            // A new adapter replaces the previous one on every rebuild, so pages always match the
            // current titles and search.
            cardListBinding.vpTabCardList.adapter = tabsAdapter
            //to set the 0th tab as selected when the next operation with the tab is performed
            cardListBinding.tlTabCardList.scrollTo(0, 0)
            cardListBinding.vpTabCardList.visibility = View.VISIBLE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.GONE

            // check if inAppLink category is present
            if (inAppLinkCategoryName.isNotEmpty()) {
                var tabIndexSelected = false
                val indexItem = finalTabCompleteList.indexOfFirst {
                    it.equals(
                        inAppLinkCategoryName,
                        true
                    )
                }
                if (indexItem != -1) {
                    tabIndexSelected = true
                }
                if (tabIndexSelected) {
                    cardListBinding.vpTabCardList.currentItem = indexItem
                    val categoryTile = categoryTextView.find {
                        it.tag.toString().equals(
                            inAppLinkCategoryName,
                            true
                        )
                    }
                    // If no tile matches, the string "null" is passed; it matches no tag, so every
                    // tile is drawn unselected.
                    couponCustomTabsSelectedBG(categoryTile?.tag.toString())
                }
                // A matching category relabels the category tile and swaps in a one-page adapter
                // for that category, replacing the page chosen above.
                val category = uniqueCategory.find {
                    it.equals(inAppLinkCategoryName, true)
                }
                if (category != null) {
                    val categoryTile =
                        categoryTextView.find { it.tag.toString().equals(contextLocal.getString(R.string.category), true) }
                    categoryTile?.text = inAppLinkCategoryName
                    loadCouponsFromCustomTabs(inAppLinkCategoryName)
                    couponCustomTabsSelectedBG(categoryTile?.tag.toString())
                }
            }
        } else {
            // No titles left: hide the pager and tabs and show the error text set in
            // loadInitialView.
            cardListBinding.vpTabCardList.visibility = View.GONE
            cardListBinding.tlTabCardList.visibility = View.GONE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        }
    }

    /**
     * Converts dp to pixels by density and applies the list value as bottom padding on the pager.
     */
    private fun bottomViewAdjustOnV4(paddingBottom: Int, listPaddingValue: Int) {
        val scale = contextLocal.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 12 dp at density 3.0 gives
        // 36.5, which becomes 36.
        val extraListPadding = (listPaddingValue * scale + 0.5f)

        val navMenuLayoutSize = (56 * scale + 0.5f).toInt()
        val params = FrameLayout.LayoutParams(navMenuLayoutSize, navMenuLayoutSize)
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.bottomMargin = (paddingBottom * scale + 0.5f).toInt()
        val margin = (12 * scale + 0.5f).toInt()
        params.topMargin = margin
        params.leftMargin = margin
        params.rightMargin = margin

        cardListBinding.vpTabCardList.setPadding(0, 0, 0, extraListPadding.toInt())
    }

    /**
     * Clears the tile list and container, then inflates one tile per title; each tile's tag is its
     * title so clicks and highlights can find it.
     */
    private fun createTagsTile(tagsList: ArrayList<String>) {
        categoryTextView.clear()
        cardListBinding.llCategoryTile.removeAllViews()
        for (item in tagsList) {
            val inflater =
                contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With no parent passed to inflate, layout parameters from the XML root are not
            // applied, so margins are set on the inner layout below.
            val customTiles = inflater.inflate(R.layout.custom_coupons_tab, null)
            val categoryView = customTiles.findViewById(R.id.tv_category_name) as AppCompatTextView
            val llCategoryTitle = customTiles.findViewById(R.id.ll_category_title) as LinearLayout
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixel values and are not scaled by density.
            layoutParams.setMargins(16, 0, 16, 0)
            llCategoryTitle.layoutParams = layoutParams
            categoryView.text = item
            categoryView.tag = item
            cardListBinding.llCategoryTile.addView(customTiles)
            categoryTextView.add(categoryView)
            categoryView.setOnClickListener(this)
        }
    }

    /**
     * Appends the dropdown tile after the tag tiles, with the category label as text and tag, then
     * highlights the tile tagged "All".
     */
    private fun createCategoryTile(category: String) {
        val inflater =
            contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customTiles = inflater.inflate(R.layout.custom_coupons_tab, null)
        val categoryView = customTiles.findViewById(R.id.tv_category_name) as AppCompatTextView
        val llCategoryTitle = customTiles.findViewById(R.id.ll_category_title) as LinearLayout
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(16, 0, 16, 0)
        llCategoryTitle.layoutParams = layoutParams
        categoryView.text = category
        categoryView.tag = category
        // Right-side dropdown icon, tinted black until a highlight pass recolours it.
        categoryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0)
        categoryView.compoundDrawablePadding = 8
        setTextViewDrawableColor(categoryView, R.color.black)
        cardListBinding.llCategoryTile.addView(customTiles)
        categoryTextView.add(categoryView)
        categoryView.setOnClickListener(this)
        couponCustomTabsSelectedBG("All")
    }

    /**
     * Highlights the tile whose tag equals the given tag and resets the others. When the tag is
     * the category label, only that tile is selected; otherwise the category tile is first reset
     * to its label, undoing a name chosen in the popup, and then styled like any unselected tile.
     */
    private fun couponCustomTabsSelectedBG(tag: String) {
        categoryTextView.forEach {
            if (tag == contextLocal.getString(R.string.category)) {
                if (it.tag.toString() == tag) {
                    it.background = ContextCompat.getDrawable(
                        contextLocal, R.drawable.circular_layout_in_store_mode_on
                    )
                    it.setTextColor(ContextCompat.getColor(contextLocal, R.color.dropDownTextColor))
                    // Padding values are raw pixels; selected tiles get 40 by 16 and unselected
                    // tiles get none.
                    it.setPadding(40, 16, 40, 16)
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0)
                    it.compoundDrawablePadding = 8
                    setTextViewDrawableColor(it, R.color.dropDownTextColor)
                } else {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.transparent_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.couponCategoryTabTextColor
                        )
                    )
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
            } else {
                // The popup writes the chosen category into this tile's text, so picking another
                // tile restores the label text.
                if (it.tag.toString() == contextLocal.getString(R.string.category)) {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.transparent_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.couponCategoryTabTextColor
                        )
                    )
                    it.text = contextLocal.getString(R.string.category)
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0)
                    it.compoundDrawablePadding = 8
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
                if (it.tag.toString() == tag) {
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.circular_layout_in_store_mode_on
                    )
                    it.setTextColor(ContextCompat.getColor(contextLocal, R.color.dropDownTextColor))
                    it.setPadding(40, 16, 40, 16)
                    setTextViewDrawableColor(it, R.color.dropDownTextColor)
                } else {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.transparent_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.couponCategoryTabTextColor
                        )
                    )
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
            }
        }
    }

    /**
     * Tints each compound drawable with the colour resource; SRC_IN keeps the drawable's shape and
     * replaces its colour. Null slots among the four are skipped.
     */
    private fun setTextViewDrawableColor(textView: AppCompatTextView, color: Int) {
        val drawables: Array<out Drawable?> = textView.compoundDrawables
        for (drawable in drawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Shows a single page for the chosen tag or category, built with an empty search string so the
     * current search does not apply.
     */
    private fun loadCouponsFromCustomTabs(tabSelectionText: String) {
        val tabsList: ArrayList<String> = java.util.ArrayList()
        tabsList.add(tabSelectionText)
        val tabsAdapter = CouponViewPagerAdapter(
            tabsList,
            uniqueTags,
            "",
            ProductSource.COUPONS,
            contextLocal,
            null,
            childFragmentManager
        )
        cardListBinding.vpTabCardList.adapter = tabsAdapter
    }

    /**
     * Opens the category list beneath the tab container, excluding the label entry; a choice
     * relabels the category tile.
     */
    private fun categoryPopUpMenu() {
        val tabView = categoryTextView.find {
            it.tag == contextLocal.getString(R.string.category)
        }
        val categoryList: ArrayList<String> = java.util.ArrayList()
        uniqueCategory.forEach {
            // Drops the label entry added first in populateTabs, so popup positions index only
            // real categories.
            if (it != contextLocal.getString(R.string.category))
                categoryList.add(it)
        }
        couponCategoryPopup = showPopupWindow(categoryList, tabView)
        // Outside touch, focus and a transparent background let a tap outside the popup close it.
        couponCategoryPopup?.isOutsideTouchable = true
        couponCategoryPopup?.isFocusable = true
        couponCategoryPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        couponCategoryPopup?.elevation = 10F
        couponCategoryPopup?.showAsDropDown(
            cardListBinding.llTabsContainer,
            150,
            0,
            Gravity.CENTER
        )
    }

    /**
     * Builds the popup with a list adapter that marks selectedItem; a click stores the position,
     * informs MainActivity, relabels the category tile, loads that category and closes the popup.
     */
    private fun showPopupWindow(
        categoryList: ArrayList<String>,
        tabTextView: AppCompatTextView?
    ): PopupWindow {
        val inflater =
            contextLocal.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpWindowBinding = inflater.inflate(R.layout.layout_coupon_category, null)
        val recyclerView = popUpWindowBinding.findViewById(
            R.id.recycle_view_vertical
        ) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(contextLocal)
        val areaCustomAdapter = CouponCategoryCustomAdapter(categoryList, contextLocal)
        recyclerView.adapter = areaCustomAdapter
        areaCustomAdapter.selectedItem(selectedItem)
        areaCustomAdapter.setOnClick(object :
            CouponCategoryCustomAdapter.RecyclerviewCallbacks<String> {
            override fun onItemClick(view: View, position: Int, item: String) {
                selectedItem = position
                MainActivity.setSelectedDropDownPosition(position)
                // The position indexes categoryList, the same filtered list given to the adapter.
                tabTextView?.text = categoryList[position]
                loadCouponsFromCustomTabs(categoryList[position])
                dismissPopup()
            }
        })
        return PopupWindow(
            popUpWindowBinding,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Observes the repository result with this fragment as owner; each emission hides the loader
     * and reloads from the database through initView.
     */
    private fun getCoupons() {
        CouponRepository.INSTANCE.getCoupon(contextLocal)
            .observe(cardListBinding.lifecycleOwner as FragmentCoupons) { coupon ->
                cardListBinding.isLoaderOn = false
                initView()
            }
    }

    /**
     * Like getCoupons, but also stamps the coupon sync time in VERSION_DATE_FORMAT and saves the
     * model, so later version checks compare against this fetch.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        CouponRepository.INSTANCE.getCoupon(contextLocal)
            .observe(cardListBinding.lifecycleOwner as FragmentCoupons) { coupon ->
                cardListBinding.isLoaderOn = false
                storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(
                    ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                )
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                initView()
            }
    }

    /**
     * Chooses how to load: a newer coupon version refetches and stamps the sync time; otherwise
     * syncOptionValue decides between a plain refetch and reading the database directly. A failed
     * or empty response uses the same fallback; if the call returns null, nothing is observed.
     */
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(contextLocal)
            ?.observe(cardListBinding.lifecycleOwner as FragmentCoupons) { mutableVersionCheck ->
                if (mutableVersionCheck != null && mutableVersionCheck.isSuccessful) {
                    val storeDataVersionModel: StoreDataVersionModel? =
                        mutableVersionCheck.getResponseObject(
                            "storeDataVersion",
                            StoreDataVersionModel::class.java
                        )
                    Logger.d("FragmentCoupons", "storeDataVersion: " + Gson().toJson(storeDataVersionModel))
                    val oldVersions =
                        AppPreferences.getObject(
                            "storeDataVersion",
                            StoreDataVersionModel::class.java
                        )
                    Logger.d("FragmentCoupons", "oldVersions: " + Gson().toJson(oldVersions))
                    if (storeDataVersionModel != null) {
                        // Stored versions are updated only when earlier ones exist; on first run
                        // the check below compares against an empty model.
                        if (oldVersions != null) {
                            StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersionModel,
                                oldVersions,
                                contextLocal
                            )
                        }
                        // Example: a successful response, no newer coupon version and
                        // syncOptionValue false lead to initView, which shows the cached database
                        // coupons.
                        if (StoreDataVersionCheck.versionCheckForCoupon(
                                storeDataVersionModel,
                                oldVersions ?: StoreDataVersionModel()
                            )
                        ) {
                            getCoupons(storeDataVersionModel)
                        } else if (syncOptionValue) {
                            getCoupons()
                        } else {
                            initView()
                        }
                    } else if (syncOptionValue) {
                        getCoupons()
                    } else {
                        initView()
                    }
                } else if (syncOptionValue) {
                    getCoupons()
                } else {
                    initView()
                }
            }
    }

    /**
     * Clears the reference after dismissing, so the next open builds a new popup.
     */
    private fun dismissPopup() {
        if (couponCategoryPopup != null) {
            if (couponCategoryPopup!!.isShowing) {
                couponCategoryPopup?.dismiss()
            }
            couponCategoryPopup = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        contextLocal = context
    }

    /**
     * Order matters: the binding and lifecycle owner must exist before anything observes LiveData,
     * because the getCoupons methods cast lifecycleOwner back to this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cardListBinding = FragmentTabCardListBinding.inflate(inflater, container, false)
        // Reset before reading the arguments, so a recreated view does not keep an older deep-link
        // category.
        inAppLinkCategoryName = ""
        cardListBinding.lifecycleOwner = this
        arguments?.let {
            if (it.getString("category") != null) {
                inAppLinkCategoryName = it.getString("category").orEmpty()
            }
        }
        couponDAO = AppDatabase.getDatabase(contextLocal).couponDAO()

        loadInitialView()
        var integerDataList = 0;
        // Every branch posts its work back to the main thread, where LiveData observers must be
        // registered.
        coroutineScope.launch(Dispatchers.IO) {
            if (integerDataList > 0) {
                if (BuildConfig.FLAVOR_product == "singmarket") {
                    withContext(Dispatchers.Main) {
                        initView()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        checkDataVersionAndLoadView(syncCallOption)
                    }
                }

            } else {
                withContext(Dispatchers.Main) {
                    checkDataVersionAndLoadView(syncCallOption)
                }
            }
        }
        // Listener setup runs after the load has been scheduled but before the view is returned.
        onClickListener()
        return cardListBinding.root
    }

    /**
     * Sets the toolbar title, hides the activity loader, clears the stored dropdown position, and
     * reloads from the database only when populateCouponTabs has been set to false.
     */
    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(
                contextLocal.resources.getString(
                    R.string.coupons
                )
            ),
            contextLocal.resources.getString(
                R.string.coupons
            ), true
        )
        mainActivityInterface.toggleLoader(false, "")
        MainActivity.setSelectedDropDownPosition(-1)
        if (!populateCouponTabs) {
            populateCouponTabs = true
            getDatabaseCoupons()
        }
    }

    /**
     * Pending delayed loads and coroutines are cancelled before the view goes, so none of them
     * touch the binding afterwards; the shared bottom-sheet callback is removed so it stops
     * calling into this fragment.
     */
    override fun onDestroyView() {
        delayHandler.removeCallbacksAndMessages(null)
        parentJob.cancelChildren()
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    /**
     * Keeps the pager on the tapped tab and records the position; a null tab counts as position 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        cardListBinding.vpTabCardList.currentItem = tab?.position ?: 0
        tabPosition = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Only the tile text views are handled: the category tile opens the popup, any other tile
     * loads its tag as a single page and clears the dropdown position, and both cases then refresh
     * the highlight.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_category_name -> {
                if (v.tag.toString() == contextLocal.resources.getString(R.string.category)) {
                    categoryPopUpMenu()
                } else {
                    loadCouponsFromCustomTabs(v.tag.toString())
                    MainActivity.setSelectedDropDownPosition(-1)
                }
                couponCustomTabsSelectedBG(v.tag.toString()); }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Each edit schedules its own reload 400 ms later; for example, typing "ab" and then deleting
     * both letters leaves a final reload with an empty query, which returns to the tile layout.
     */
    override fun afterTextChanged(query: Editable?) {
        delayHandler.postDelayed({
            populateCouponTabs = true
            isSearchEmpty = query?.length!! <= 0
            getDatabaseCoupons()
        }, 400)
    }
}
