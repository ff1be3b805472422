/*
 * Hosts the app's main screen: one fragment container, a bottom navigation bar, a shopping-list
 * bottom sheet, and a toolbar restyled for each screen. Navigation goes through the two
 * setFragment overloads into addFragment, which replaces the container, pushes a tagged back-stack
 * entry and records the root tab. The bottom-navigation listener, the bottom-sheet callback and
 * onBackPressed read and write the same flags, activeFragment, activeBottomSheetMenuFragment,
 * isBottomSheetMenuClicked and bottomShoppingListClicked, to decide whether a tab selection is a
 * real tap or a programmatic sync. Badge counts, favourites and shopping-list syncing, and
 * database maintenance run on an IO coroutine scope and post back to the main thread. onCreate
 * must build the binding and the shopping ViewModel before initViews, because the first badge
 * refresh already uses both.
 */
package com.weldevik.harvestmarket.modules

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.animation.BasicAnimation
import com.weldevik.harvestmarket.apicaller.AppResourceViewModel
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.base.CoreActivity
import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.databinding.ActivityMainBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.dashboard.FragmentDashboard
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.inbox.InboxCoreFragment
import com.weldevik.harvestmarket.modules.recipes.RecipesFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.store.StoreDetailDialog
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.tasks.InboxMessageTask
import com.weldevik.harvestmarket.tasks.StoreTask
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.GetFragmentById
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.utils.SystemInformation
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ServiceAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Serves as its own click listener: the binding routes every layout onClick to onClick(v). As the
 * LocationListener, it hands each location fix to Configuration. The MainActivityInterface
 * overrides let hosted fragments drive the toolbar, badges, bottom sheet and navigation without
 * holding view references.
 */
class MainActivity : CoreActivity(), MainActivityInterface, View.OnClickListener,
    LocationListener {
    /**
     * Static state shared with other classes. mBottomSheetBehaviour is lateinit and is only
     * assigned in setupBottomSheet, so any access before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Set to true when the store dialog is opened from onClick, which then refuses to open
         * another one. This class never clears it; only the storeDialogTapped setter below does.
         */
        var isStoreDialogTapped = false
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
        var selectedDropDownPosition: Int = 0

        // Whether the shopping list bottom sheet is opened from the bottom navigation
        var bottomShoppingListClicked = false
        /**
         * Starts true and is kept up to date by the bottom-sheet state callback: true after a
         * hide, false after an expand or collapse.
         */
        var isBottomSheetHidden = true
        /**
         * One-shot request flag that collapseBottomSheet consumes.
         */
        var isCollapse = false
        var audio: MediaPlayer? = null
        /**
         * Assigned to the current instance in onCreate.
         */
        var activity: Activity? = null
        @JvmName("collapse") fun setCollapse(collapse: Boolean) { isCollapse = collapse }
        @JvmName("storeDialogTapped") fun setStoreDialogTapped(tapped: Boolean) { isStoreDialogTapped = tapped }
        @JvmName("selectDropDownPosition") fun setSelectedDropDownPosition(position: Int) { selectedDropDownPosition = position }
        @JvmName("bottomSheetBehaviour") fun getMBottomSheetBehaviour() = mBottomSheetBehaviour
        @JvmName("bottomSheetHidden") fun isBottomSheetHidden() = isBottomSheetHidden
        /**
         * Collapses the sheet only if a collapse was requested through the collapse setter, then
         * clears the request. A second call does nothing until the flag is set again.
         */
        fun collapseBottomSheet() {
            if (isCollapse) {
                mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                isCollapse = false
            }
        }
    }

    private val simpleName = MainActivity::class.java.simpleName // For Logging TAG
    /**
     * Assigned in onCreate by DataBindingUtil. Every view in this class is reached through it, so
     * no view code may run before onCreate.
     */
    lateinit var mainActivityBinding: ActivityMainBinding // Binding Class

    /**
     * Built in onCreate before initViews, because initViews triggers getShoppingCount, which calls
     * into this ViewModel.
     */
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * False only while the home screen is configured in setToolbar. The app-bar offset listener
     * reads it to keep the plain title showing, and the inline search row hidden, on every other
     * screen.
     */
    private var isAppBarCollapsedOtherFragments = false
    /**
     * Id of the screen last routed through setFragment. onBackPressed, the navigation listener and
     * reloadDashboard all branch on it.
     */
    private var activeFragment = FragmentId.DashboardFragmentId
    /**
     * Root tab the current screen belongs to. addFragment updates it only for the four root ids,
     * so a sub-screen keeps pointing at the tab it was opened from.
     */
    private var activeBottomSheetMenuFragment = FragmentId.DashboardFragmentId
    /**
     * Suppression flag. It is set to true just before the code changes
     * bottomNavigation.selectedItemId itself, so the item listener clears it instead of navigating
     * again.
     */
    private var isBottomSheetMenuClicked = false
    /**
     * Cached by setFragment when the dashboard is shown, so that reloadDashboard can reach it.
     */
    private var dashboardDefaultFragment: FragmentDashboard? = null

    /**
     * Both fields are filled by cancelEventAlert each time an event alarm is cancelled.
     */
    private var alarmManger: AlarmManager? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * Listener supplied by the current fragment through subscribeClick. The toolbar icons wired in
     * setToolbar forward their clicks to it, and do nothing while it is null.
     */
    private var onClickListener: View.OnClickListener? = null
    /**
     * Transaction started in setupBottomSheet and replaced in addBottomSheetDialog. The
     * hidden-state callback calls remove on whichever one was stored last.
     */
    private lateinit var transactionObject: FragmentTransaction
    /**
     * The shopping-list navigation item view with the badge layout inflated into it. Assigned in
     * myListBadgeInitialization and read by showShoppingListBadgeForBottomNavigation.
     */
    private lateinit var myListBadge: View
    /**
     * Reset to 0 whenever updateCountOnShoppingListBadge(true) starts a recount.
     */
    var shoppingListCount: Int = 0
    /**
     * Stored by requestWeldevikPermission and reset to null on every setToolbar call.
     */
    private var permissionCallback: PermissionCallback? = null

    /**
     * Every coroutine launched below is a child of this job and runs on the IO dispatcher, so
     * cancelling parentJob would cancel them all together.
     */
    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Copies the customer's browse-store title into the search card. It leaves the text unchanged
     * when no customer is stored.
     */
    fun setStoreName() {
        AppPreferences.getCustomer()?.let {
            mainActivityBinding.searchCardContainer.tvStoreName.text = it.browseStoreAppTitle1
        }
    }

    /**
     * The order matters here. The badge view and the bottom-sheet behaviour are lateinit, and the
     * count refresh below eventually writes to the badge, so both must be created before
     * updateCountOnShoppingListBadge runs.
     */
    private fun initViews() {
        setSupportActionBar(mainActivityBinding.toolbarAppBarMain.tbMain)

        // Add Counter on Shopping List Icon of Bottom Navigation
        myListBadgeInitialization()

        // Bottom Sheet Initialization
        setupBottomSheet()

        // Add Counter on Shopping List Icon
        updateCountOnShoppingListBadge(true)

        setStoreName()                              // Set Store Name
        // Store details are fetched only if at least one of the four cached keys is null or empty.
        // With all four present, no request is made.
        if (AppPreferences.get("phone")
                .isNullOrEmpty() || AppPreferences.get("storehours").isNullOrEmpty() || AppPreferences.get(
                "latitude"
            ).isNullOrEmpty() || AppPreferences.get("longitude").isNullOrEmpty()
        ) {
            StoreTask.setStoreInfo(this)      // Set Store Details
        }
    }

    /**
     * Initialize Click Listeners for BottomShoppingNavigation and Bottom Sheet
     */
    private fun onClickListener() {
        // Hands this activity to the layout, so onClick receives every bound view click and
        // dispatches it by view id.
        mainActivityBinding.setOnClick(this)                // Binding Click Listener
        setBottomSheetOnItemClick()                         // Shopping Bottom Navigation Click Listener
        // verticalOffset is 0 when the app bar is fully expanded and goes down to
        // -totalScrollRange when it is fully collapsed. For a range of 300, an offset of -300
        // takes the collapsed branch, -120 takes the middle branch and 0 takes the expanded
        // branch. When the range is 0, an offset of 0 satisfies the first test, so the collapsed
        // branch wins over the expanded one.
        mainActivityBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val appBarTotalScrollRange = appBarLayout.totalScrollRange
            val currentScrollRange = abs(verticalOffset)
            // Fully collapsed. On the home screen, the title is swapped for the inline list search
            // row and the toolbar is repainted. The user-settings screen is only logged and keeps
            // its current look.
            if (currentScrollRange >= appBarTotalScrollRange) { //Collapsed
                if (isAppBarCollapsedOtherFragments) {
                    mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
                    mainActivityBinding.toolbarAppBarMain.rlMainListSearch.visibility = View.GONE
                } else {
                    if (activeFragment != FragmentId.FragmentUserSettingId) {
                        mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.GONE
                        mainActivityBinding.toolbarAppBarMain.rlMainListSearch.visibility =
                            View.VISIBLE
                        mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.toolbar_title_color
                            )
                        )
                    } else {
                        Logger.d(simpleName, activeFragment.toString())
                    }
                }
            } else if (verticalOffset == 0) { //Expanded
                if (isAppBarCollapsedOtherFragments) {
                    mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
                    mainActivityBinding.toolbarAppBarMain.rlMainListSearch.visibility = View.GONE
                } else {
                    mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
                    mainActivityBinding.toolbarAppBarMain.rlMainListSearch.visibility = View.GONE
                    mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.toolbar_color
                        )
                    )
                }
            } else {
                // Partly scrolled. The home screen gets the expanded look, and other screens are
                // left exactly as they were.
                if (!isAppBarCollapsedOtherFragments) {
                    mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
                    mainActivityBinding.toolbarAppBarMain.rlMainListSearch.visibility = View.GONE
                    mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.toolbar_color
                        )
                    )
                }
            }
        })
    }

    /**
     * Click Events For Shopping Bottom Navigation
     */
    private fun setBottomSheetOnItemClick() {
        AppPreferences.getCustomer(this)
        // Tab selection handler. Each root tab either navigates, re-roots a sub-screen, or only
        // clears isBottomSheetMenuClicked when the selection came from code rather than a tap.
        mainActivityBinding.bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    // The parenthesised group is true for every activeFragment value, because one
                    // id cannot equal all four of the compared ids at once. So this branch depends
                    // only on whether the current root tab is the dashboard.
                    if (activeBottomSheetMenuFragment != FragmentId.DashboardFragmentId && (activeFragment != FragmentId.FragmentUserSettingId || activeFragment != FragmentId.FavouritesFragmentId || activeFragment != FragmentId.FragmentHelpId || activeFragment != FragmentId.FragmentFeedbackId || activeFragment == FragmentId.FragmentAboutId)) {
                        // Trims the back stack down to its first entry before showing the
                        // dashboard, so home does not stack on top of the other tabs' history.
                        getFragmentPopBackStack()
                        setFragment(FragmentId.DashboardFragmentId)
                    } else if (activeBottomSheetMenuFragment == FragmentId.DashboardFragmentId && (activeFragment != FragmentId.FragmentUserSettingId || activeFragment != FragmentId.FavouritesFragmentId || activeFragment != FragmentId.FragmentHelpId || activeFragment != FragmentId.FragmentFeedbackId || activeFragment == FragmentId.FragmentAboutId)
                    ) {
                        // Home is already the root. A real tap re-shows the dashboard, while a
                        // programmatic reselection only consumes the suppression flag.
                        if (!isBottomSheetMenuClicked) {
                            getFragmentPopBackStack()
                            setFragment(FragmentId.DashboardFragmentId)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    // If the shopping sheet was opened from its tab, switching to this tab folds
                    // it back to its peek height.
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                R.id.navigation_offers -> {
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentSavingsId) {
                        setFragment(FragmentId.FragmentSavingsId)
                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentSavingsId && (activeFragment == FragmentId.FragmentSpecialsId || activeFragment == FragmentId.FragmentFlyerPageId || activeFragment == FragmentId.FragmentCouponsId)) {
                        if (!isBottomSheetMenuClicked) {
                            supportFragmentManager.popBackStack()
                            setFragment(FragmentId.FragmentSavingsId)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                R.id.navigation_profile -> {
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentUserSettingId) {
                        setFragment(FragmentId.FragmentUserSettingId)
                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentUserSettingId && (activeFragment == FragmentId.FragmentProfileId || activeFragment == FragmentId.FavouritesFragmentId || activeFragment == FragmentId.FragmentHelpId || activeFragment == FragmentId.FragmentFeedbackId || activeFragment == FragmentId.FragmentAboutId)) {
                        if (!isBottomSheetMenuClicked) {
                            supportFragmentManager.popBackStack()
                            setFragment(FragmentId.FragmentUserSettingId)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                R.id.navigation_recipe -> {
                    // A new RecipesFragment is built on every tap, with isAddMEalSection set to
                    // false. Unlike the offers and profile tabs, this one pops an entry even when
                    // it switches from another tab.
                    val bundle = Bundle()
                    bundle.putBoolean("isAddMEalSection", false)
                    val mealPlannerFragment = RecipesFragment().apply {
                        arguments = bundle
                    }
                    if (activeBottomSheetMenuFragment != FragmentId.RecipesFragmentId) {
                        supportFragmentManager.popBackStack()
                        setFragment(mealPlannerFragment, FragmentId.RecipesFragmentId.toString())
                    } else if (activeBottomSheetMenuFragment == FragmentId.RecipesFragmentId && (activeFragment == FragmentId.RecipeDetailActivityId || activeFragment == FragmentId.AddMealsFragmentId || activeFragment == FragmentId.FragmentMealPlannerId)) {
                        if (!isBottomSheetMenuClicked) {
                            supportFragmentManager.popBackStack()
                            setFragment(mealPlannerFragment, FragmentId.RecipesFragmentId.toString())
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                R.id.navigation_shopping_list -> {
                    // Toggles the sheet. A tap while the flag is set hides it, and the hidden
                    // callback then leaves the sheet hidden. Otherwise the sheet is expanded and
                    // the list fragment is added if no fragment carries its tag.
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        bottomShoppingListClicked = false
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        // The tag lookup prevents a second BottomSheetShoppingList from being
                        // placed in the sheet container on repeated opens.
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null) {
                            addBottomSheetDialog()
                        }
                    }
                }
            }
            // Returning true keeps the tapped item shown as selected in every branch.
            true
        }
    }

    /**
     * Bottom Sheet Initialization - Shopping List
     */
    private fun setupBottomSheet() {
        // This transaction is not committed here. It is kept only so the hidden-state callback can
        // call remove on it.
        transactionObject = supportFragmentManager.beginTransaction()

        // Bottom Sheet Behaviour of the shopping list container
        mBottomSheetBehaviour = BottomSheetBehavior.from(mainActivityBinding.bottomSheetParent)
        val value = TypedValue()
        // If the theme lookup fails, the peek height keeps the behaviour's default until the first
        // onSlide call replaces it.
        if (theme.resolveAttribute(R.dimen.fab_size, value, true)) {
            val mPeakHeight =
                TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
            mBottomSheetBehaviour.peekHeight = mPeakHeight            // Bottom Sheet Peek Height
        }
        // Hideable must be true, or the shopping tab could not move the sheet to STATE_HIDDEN.
        mBottomSheetBehaviour.isHideable = true                             // Bottom Sheet hideable

        // Set Bottom Sheet State To Collapsed at first
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        mainActivityBinding.bottomNavigation.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED
        mBottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The callback keeps the navigation bar in step with the sheet. HIDDEN either tears
            // the list down or snaps back to collapsed. EXPANDED marks the shopping tab through
            // the suppression flag. COLLAPSED reselects the current root tab.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Check Bottom Sheet Lifecycle Callback States
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Not opened from the tab: dismiss and unstack the list fragment, reselect the
                    // root tab and hide the container. Opened from the tab: the sheet is returned
                    // to collapsed instead of staying hidden.
                    if (!bottomShoppingListClicked) {
                        isBottomSheetHidden = true
                        val bottomSheetShoppingList =
                            supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) as BottomSheetShoppingList?
                        bottomSheetShoppingList?.let { list ->
                            list.dismiss()
                            // With flags 0, popBackStack removes only the entries above the named
                            // one and keeps the named entry itself.
                            supportFragmentManager.popBackStack(
                                FragmentId.FragmentBottomSheetShoppingList.toString(),
                                0
                            )
                            transactionObject.remove(list)
                            // checkBottomSheetMenuSelection raises the suppression flag while it
                            // reselects the root tab. The flag is then cleared here, so the next
                            // real tap navigates normally.
                            checkBottomSheetMenuSelection()
                            isBottomSheetMenuClicked = false
                        }
                        // The container is collapsed to GONE so it takes no space until
                        // addBottomSheetDialog makes it VISIBLE again.
                        mainActivityBinding.bottomSheetParent.visibility = View.GONE
                    } else {
                        isBottomSheetHidden = false
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Expanding selects the shopping tab while isBottomSheetMenuClicked is true.
                    // Because bottomShoppingListClicked is cleared here as well, the next tab tap
                    // reads whatever this callback stored.
                    isBottomSheetHidden = false
                    bottomShoppingListClicked = false
                    isBottomSheetMenuClicked = true
                    mainActivityBinding.bottomNavigation.selectedItemId =
                        mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_shopping_list).itemId
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Collapsing hands the selection back to the tab of the current root screen.
                    isBottomSheetHidden = false
                    checkBottomSheetMenuSelection()
                }
            }

            // Recomputed on every slide event: a 10dp margin is converted to pixels and rounded
            // with the +0.5. At a density of 3.0 that gives (int)(30 + 0.5) = 30 px, so a 168 px
            // navigation bar yields a peek height of 198 px.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Assign Custom Dimension in Peek Height over slide
                val mDefaultPeekHeight = 10
                val heightDp =
                    (mDefaultPeekHeight * resources.displayMetrics.density + 0.5f).toInt()
                val mPeakHeight = mainActivityBinding.bottomNavigation.height + heightDp
                mBottomSheetBehaviour.peekHeight = mPeakHeight
            }
        })
    }

    /**
     * Swaps a fresh list fragment into the sheet container under its tag. The fragment is not
     * added to the back stack, and commit runs asynchronously, which is why callers check the tag
     * before calling this.
     */
    private fun addBottomSheetDialog() {
        transactionObject = supportFragmentManager.beginTransaction()
        val fragmentBottomSheetShoppingList = BottomSheetShoppingList()
        transactionObject.replace(
            R.id.bottom_sheet_parent,
            fragmentBottomSheetShoppingList,
            FragmentId.FragmentBottomSheetShoppingList.toString()
        )
        transactionObject.commit()
        mainActivityBinding.bottomSheetParent.visibility = View.VISIBLE
    }

    /**
     * Maps the current root tab to its navigation item, raising isBottomSheetMenuClicked first so
     * the item listener does not navigate again. Ids outside these cases leave the selection as it
     * is.
     */
    private fun checkBottomSheetMenuSelection() {
        // Bottom Sheet click will control Menu
        when (activeBottomSheetMenuFragment) {
            FragmentId.DashboardFragmentId -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.bottomNavigation.selectedItemId =
                    mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
            }

            FragmentId.RecipesFragmentId -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.bottomNavigation.selectedItemId =
                    mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_recipe).itemId
            }

            FragmentId.FragmentSavingsId -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.bottomNavigation.selectedItemId =
                    mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_offers).itemId
            }

            FragmentId.FragmentUserSettingId -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.bottomNavigation.selectedItemId =
                    mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_profile).itemId
            }

            FragmentId.FragmentBottomSheetShoppingList -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.bottomNavigation.selectedItemId =
                    mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_shopping_list).itemId
            }
            else -> {}
        }
    }

    /**
     * Pop all Back Stack entries except the first one
     */
    private fun getFragmentPopBackStack() {
        // Each popBackStack call queues one pop. With 4 entries the loop runs 3 times and leaves
        // the first entry; with 0 or 1 entries it does not run at all.
        val fragmentManager = supportFragmentManager
        val backStackCount = fragmentManager.backStackEntryCount
        for (i in 0 until backStackCount - 1) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Catch Scanned Product Data
     */
    private var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Registered as a property initializer, so registration happens during construction,
            // before the activity is started, which is what the Activity Result API requires.
            val data = result.data
            // The scanner must return the request code inside the result's extras. A result
            // without it, or with another value, is ignored.
            val requestCode = data?.extras?.getInt(REQUEST_CODE)
            val intent = result.data
            if (requestCode != null && requestCode == ConstantsValues.BARCODE_SCANNING) {
                // From API 33 the typed getParcelableExtra overload is used; older versions fall
                // back to the deprecated untyped call.
                val product: ProductModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra("product", ProductModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra<ProductModel>("product")
                }
                // When the result has no addToList flag, or the flag is false, the parsed
                // product's checkedByCustomerId is cleared. That change stays on this local
                // object.
                if (intent == null || !intent.getBooleanExtra("addToList", false)) {
                    product?.let {
                        it.checkedByCustomerId = null
                    }
                }
            }
        }
    }

    /**
     * All Click Listeners - Opens Barcode Scan
     */
    private fun openBarcodeScanner() {
        // The request code travels in the launch intent so the scanner can echo it back for the
        // check in resultLauncher.
        val intent = Intent(this, ContinuousBarcodeScanActivity::class.java)
        intent.putExtra(REQUEST_CODE, ConstantsValues.BARCODE_SCANNING)
        resultLauncher.launch(intent)
    }

    /**
     * Adding Badge Over Shopping List Icon - Bottom Shopping Navigation
     */
    private fun myListBadgeInitialization() {
        // This depends on the layout: the first child of bottomNavigation must be its menu view,
        // and the item at index 2 must be the shopping-list entry. Reordering the menu moves the
        // badge, or throws ClassCastException if the child type changes.
        val bottomNavigationMenuView = mainActivityBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val notification = (bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView)
        // With attachToRoot set to true, inflate returns the item view itself, not the badge
        // layout, so the badge text is later looked up inside that item.
        myListBadge = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, notification, true)
        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge).visibility =
            View.GONE
    }

    /**
     * API Call For Shopping List - Used For Set Counter On BottomShoppingNavigation - Shopping List Icon
     */
    private fun getShoppingCount() {
        // The list is loaded on IO, but LiveData.observe must be called on the main thread, hence
        // the switch before registering. Each emission passes the items to addActiveShoppingCount.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), "categorySortKey")
            val activeShoppingItemObserver = shoppingViewModel.getActiveShoppingItemObserver()
            withContext(Dispatchers.Main) {
                activeShoppingItemObserver.observe(this@MainActivity) { addActiveShoppingCount(this@MainActivity, it) }
            }
        }
    }

    /**
     * Shopping List Count For All Completed List
     */
    private fun getShoppingCompletedListTotalCount() {
        // Same flow as getShoppingCount, but for the completed list, with results passed to
        // addCompletedShoppingCount.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), "categorySortKey")
            val completedShoppingItemObserver = shoppingViewModel.getCompletedShoppingItemObserver()
            withContext(Dispatchers.Main) {
                completedShoppingItemObserver.observe(this@MainActivity) { addCompletedShoppingCount(this@MainActivity, it) }
            }
        }
    }

    /**
     * Show Counter On Shopping List Icon Of Bottom Shopping Navigation
     */
    internal fun showShoppingListBadgeForBottomNavigation(count: Int) {
        // Does nothing when no customer is stored. A count of 3 shows "3", and 0 or any negative
        // count hides the badge.
        if (AppPreferences.getCustomer() != null) {
            val badgeView =
                myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge)
            if (count > 0) {
                badgeView.text = count.toString()
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }

    /**
     * Sync Fav Items
     */
    internal fun syncMyFavData() {
        // ViewModelProvider scoped to this activity returns the same FavouriteViewModel on every
        // call after the first. The real sync work is done by the syncMyFavData overload that
        // takes a DAO, a ViewModel and a context, on IO.
        val favouritesQueueDao = AppDatabase.getDatabase(this).favouriteDAO()
        val factory = FavouriteViewModel.Factory(application)
        val favouriteViewModel =
            ViewModelProvider(this, factory)[FavouriteViewModel::class.java]

        coroutineScope.launch(Dispatchers.IO) {
            syncMyFavData(favouritesQueueDao, favouriteViewModel, this@MainActivity)
        }
    }

    /**
     * Sync Shopping List Items
     */
    internal fun syncShoppingList() {
        val shoppingDao = AppDatabase.getDatabase(this).shoppingDAO()
        val factory = ShoppingViewModel.Factory(shoppingDao, application)
        // ViewModelProvider returns the ShoppingViewModel already stored for this activity under
        // the default key, so this is the instance created in onCreate, and the factory is not
        // used again.
        val shoppingViewModel =
            ViewModelProvider(this, factory)[ShoppingViewModel::class.java]

        coroutineScope.launch(Dispatchers.IO) {
            syncShoppingList(shoppingViewModel, this@MainActivity)
        }
    }

    /**
     * API Call For - Check App Available User Info
     */
    private fun appVersionCheck() {
        // Returns at once when offline. For a logged-in customer with an empty token, "1" is sent
        // instead, and the response is passed to AppVersionCheckCallback.
        if (!CheckInternet.check(this)) return
        val appResourceViewModel = ViewModelProvider(
            this,
            AppResourceViewModel.Factory(this.application)
        )[AppResourceViewModel::class.java]
        if (AppPreferences.getCustomer(applicationContext) != null) {
            var userToken = AppPreferences.getUserToken()
            if (userToken.isEmpty())
                userToken = "1"
            appResourceViewModel.fetchAppVersionVmProcess(
                AppPreferences.getIdentifier(),
                SystemInformation.bleCapable(applicationContext),
                userToken,
                listId()
            )
            val getAppVersionObj = appResourceViewModel.getAppVersionObserver()
            // The binding's lifecycleOwner was set to this activity in onCreate. The cast depends
            // on that, and the observer lives as long as the activity does.
            getAppVersionObj.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
                AppVersionCheckCallback(it)
            }
        }
    }

    /**
     * Show Inbox Screen
     */
    private fun showInboxScreen() {
        // Guest users get a heads-up prompt instead of the inbox.
        if (isGuestUser()) HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
        else setFragment(FragmentId.FragmentInboxMessageId)
    }

    /**
     * Get Message Count API
     */
    private fun getMessageCountAPICall() {
        // If no observable is returned, nothing is registered. On success with STATUS_OK,
        // data.messageCount.unreadCount is stored under the localised inbox label. With an unread
        // count of 4, "4" is saved and then shown in the toolbar badge.
        InboxMessageTask.getMessageCountVM(this).getObservable()?.let { it1 ->
            it1.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
                if (it != null) {
                    if (it.isSuccessful() && it.getStatusCode() == ConstantsValues.STATUS_OK) {
                        val inboxCount = resources.getString(R.string.inbox)
                        val unreadCount =
                            it.getData()!!.getAsJsonObject("messageCount").get("unreadCount")
                                .asInt
                        AppPreferences.saveCount(inboxCount, unreadCount.toString())
                        topInboxMenuIcon()
                    } else {
                        Logger.e(simpleName, it.getMessage())
                    }
                } else {
                    Logger.e(simpleName, getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * Set Top Inbox Menu (Badge)
     */
    private fun topInboxMenuIcon() {
        // The badge is read from preferences, not from the response, so it shows the last saved
        // count. A positive count is displayed with a shake animation; zero cancels any running
        // animation and hides the badge.
        if (AppPreferences.getCustomer() != null) {
            mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.visibility = View.GONE
            val inboxMessageItem = resources.getString(R.string.inbox)
            val totalInbox = AppPreferences.getCount(inboxMessageItem)
            runOnUiThread {
                if (totalInbox > 0) {
                    mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.text =
                        totalInbox.toString()
                    mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.visibility =
                        View.VISIBLE
                    mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.animation =
                        BasicAnimation.shake(applicationContext)
                } else {
                    if (mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.animation != null) {
                        mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.animation.cancel()
                    }
                    mainActivityBinding.toolbarAppBarMain.tvMainToolbarMenu1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reload generic products for local search when few or none are stored
     */
    private fun verifyLocalSearch() {
        // A table with 500 rows or fewer, including an empty one, is cleared and refilled from the
        // configuration's bundled list. At 320 rows it is reloaded; at 501 rows it is left alone.
        coroutineScope.launch(Dispatchers.IO) {
            val genericProductsDao =
                AppDatabase.getDatabase(applicationContext).genericProductDAO()
            val genericProducts = genericProductsDao.fetchGenericProducts()
            if (genericProducts.isEmpty() || genericProducts.size <= 500) {
                val products = ConfigurationOperations.genericProducts(applicationContext)
                genericProductsDao.clearGenericProducts()
                genericProductsDao.insertGenericProducts(products)
            }
        }
    }

    /**
     * Fetch Categories for Local Search
     */
    private fun fetchCategories() {
        // The DAO is taken on the calling thread; the same-named helper then fetches the
        // categories on IO.
        val categoryDao = AppDatabase.getDatabase(this).categoryDAO()
        coroutineScope.launch(Dispatchers.IO) {
            fetchCategories(categoryDao, this@MainActivity)
        }
    }

    /**
     * Cancel Alert Event
     */
    private fun cancelEventAlert(eventId: Long) {
        // To match the alarm, the PendingIntent must use the same receiver intent and request code
        // that scheduled it. eventId.toInt() keeps only the low 32 bits, so 4294967297 becomes 1.
        alarmManger = getSystemService(ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, EventReminderReceiver::class.java)

        // From API 31 (S), a mutability flag must be given when creating a PendingIntent; older
        // versions use FLAG_UPDATE_CURRENT instead.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                applicationContext,
                eventId.toInt(),
                intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                applicationContext,
                eventId.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        alarmManger?.cancel(pendingIntent)
    }

    /**
     * Delete Event ID from database
     */
    private fun deleteEventId(eventId: Long) {
        // Removes the reminder row on IO. Together with cancelEventAlert, this drops both the
        // scheduled alarm and its stored record.
        coroutineScope.launch(Dispatchers.IO) {
            val database = AppDatabase.getDatabase(this@MainActivity)
            database.eventReminderDAO().deleteEvent(eventId)
        }
    }

    /**
     * If Already Notification is Open And We get New Event ID delete event from local storage
     */
    override fun onNewIntent(intent: Intent) {
        if (intent != null) {
            // An id of 0 is the default used when the extra is absent, so only positive ids cancel
            // an alarm and delete a row.
            val eventId = intent.getLongExtra("deleteEventId", 0)
            if (eventId > 0) {
                alarmManger = getSystemService(ALARM_SERVICE) as AlarmManager
                cancelEventAlert(eventId)
                deleteEventId(eventId)
            }
        }
        // onNewIntent does not replace getIntent(), so onCreate's launch-intent check does not see
        // this intent.
        super.onNewIntent(intent)
    }

    // ----------ANDROID ACTIVITY CALLBACKS----------
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before anything reads mainActivityBinding, and lifecycleOwner
        // must be set before onResume's observers cast it to MainActivity.
        super.onCreate(savedInstanceState)
        mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        activity = this
        // ADJUST_PAN pans the window to keep a focused field visible when the keyboard opens,
        // instead of resizing the layout.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // ShoppingList ViewModel Instance Creation
        val shoppingDAO = AppDatabase.getDatabase(applicationContext).shoppingDAO()
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(shoppingDAO, application)
        )[ShoppingViewModel::class.java]

        mainActivityBinding.lifecycleOwner = this
        initViews()                         // Initialize All UI Components Or Views
        onClickListener()                   // Set All Click Listener
        verifyLocalSearch()                 // Refresh Generic Products for Local Search
        fetchCategories()                   // Fetch Categories for Local Search
        // The dashboard is shown only after the navigation listener is attached, so addFragment
        // records it as the root tab from the start.
        setFragment(FragmentId.DashboardFragmentId)
        // The location request is routed through requestWeldevikPermission, which stores
        // OnCreatePermissionCallback for the base class to use.
        requestWeldevikPermission(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            RequestPermission.ACCESS_FINE_LOCATION,
            OnCreatePermissionCallback()
        )

        // When Open Screen By Event Notification (Event ID Delete From Local)
        if (intent != null) {
            // Handles a launch from an event notification the same way onNewIntent handles a
            // reuse: a positive id cancels the alarm and deletes the stored reminder.
            val eventId = intent.getLongExtra("deleteEventId", 0)
            if (eventId > 0) {
                alarmManger = getSystemService(ALARM_SERVICE) as AlarmManager
                cancelEventAlert(eventId)
                deleteEventId(eventId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while online: shopping-list sync, the app version check, and the
        // unread-message count all start again.
        if (networkOn(this)) {
            syncShoppingList()
            appVersionCheck()           // API Call - Check App Available User Info
            getMessageCountAPICall()    // Get Messages Count
        }
    }

    override fun toggleLoader(visible: Boolean, loaderMessage: String?) {
        // Posted to the UI thread so that background callers can toggle the loader; the message
        // argument is not used here.
        runOnUiThread {
            mainActivityBinding.loaderOn = visible
        }
    }

    override fun screenAccessToggle(accessOff: Boolean) {
        toggleScreenAccess(accessOff)
    }

    override fun mainToolbarVisibility(isVisible: Boolean) {
        if (isVisible) {
            mainActivityBinding.toolbarAppBarMain.tbMain.visibility = View.VISIBLE
        } else {
            mainActivityBinding.toolbarAppBarMain.tbMain.visibility = View.GONE
        }
    }

    override fun recipeFavUnFavIconSet(icon: Int, isFav: Boolean) {
        // Favourites are tinted with favColor; clearing the filter shows the icon in its own
        // colours.
        mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarFavUnfav.setImageResource(icon)
        if (isFav) {
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarFavUnfav.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.favColor
                )
            )
        } else {
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarFavUnfav.clearColorFilter()
        }
    }

    override fun subscribeClick(onClickListener: View.OnClickListener?) {
        // Only one listener is kept, and each call replaces the previous one.
        this.onClickListener = onClickListener
    }

    /**
     * Set Header
     */
    override fun setToolbar(
        screenToolbarTitle: String,
        menuScreenName: String,
        isBackButtonVisible: Boolean
    ) {
        // Clear the permission callback
        permissionCallback = null

        // The screen is chosen by comparing menuScreenName with localised string resources, and
        // the first match wins. Home expands the app bar with wrap_content height and nested
        // scrolling; every other screen collapses it to app_bar_height_harvest and disables nested
        // scrolling.
        if (menuScreenName == resources.getString(R.string.home)) {
            // Home shows the logo instead of a title, along with the inbox and cart icons.
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = ""
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.toolbar_color
                )
            )
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.rlMainToolbarMenu1.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivMainToolbarCart.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            isAppBarCollapsedOtherFragments = false
            mainActivityBinding.appBar.setExpanded(true, true)
            mainActivityBinding.appBar.isActivated = true
            // Fresh wrap_content params restore the height that the other branches overwrite with
            // a fixed dimension.
            val params = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            mainActivityBinding.appBar.layoutParams = params
            mainActivityBinding.appBar.isNestedScrollingEnabled = true
        } else if (menuScreenName == resources.getString(R.string.recipes)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.rlMainToolbarMenu1.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMainToolbarCart.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            // The calendar click reaches the current fragment through onClickListener, so the
            // fragment decides what the icon does.
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.setOnClickListener {
                onClickListener?.onClick(it)
            }

            // A true value makes the offset listener keep the plain title on these screens
            // whatever the scroll position.
            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.recipe_detail)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.rlMainToolbarMenu1.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMainToolbarCart.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            // Both recipe-detail icons forward to the same subscribed listener, which tells them
            // apart by view id.
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarMeatball.setOnClickListener {
                onClickListener?.onClick(it)
            }
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarFavUnfav.setOnClickListener {
                onClickListener?.onClick(it)
            }

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.add_meals)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.rlMainToolbarMenu1.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMainToolbarCart.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.setOnClickListener {
                onClickListener?.onClick(it)
            }

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.events_details)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.rlMainToolbarMenu1.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMainToolbarCart.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.VISIBLE

            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.setOnClickListener {
                onClickListener?.onClick(it)
            }
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.setOnClickListener {
                onClickListener?.onClick(it)
            }

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.user_settings)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = ""
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.yellow_green_very_light
                )
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.GONE

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.events)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.meat_ball_bottom_sheet_color_bg)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else if (menuScreenName == resources.getString(R.string.meal_planner)) {
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.VISIBLE

            // On the meal planner, only the delete icon is wired to the subscribed listener.
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.setOnClickListener {
                onClickListener?.onClick(it)
            }

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        } else {
            // Any screen name without its own branch gets a collapsed bar, the title and no
            // right-hand menu.
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.text = screenToolbarTitle
            mainActivityBinding.toolbarAppBarMain.rlMainToolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.yellow_green_very_light)
            )
            mainActivityBinding.toolbarAppBarMain.toolbarMainTitle.visibility = View.VISIBLE
            mainActivityBinding.toolbarAppBarMain.ivAppLog.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llMainRightMenu.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivRecipeToolbarCalendar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.llRecipeDetailToolbar.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
            mainActivityBinding.toolbarAppBarMain.ivMealPlannerDelete.visibility = View.GONE

            isAppBarCollapsedOtherFragments = true
            mainActivityBinding.appBar.setExpanded(false, false)
            mainActivityBinding.appBar.isActivated = false
            mainActivityBinding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.app_bar_height_harvest)
                    .toInt()                                      // Set Height
            mainActivityBinding.appBar.isNestedScrollingEnabled = false
        }
        // The back button runs independently of the screen branches; its click reaches onClick,
        // which calls onBackPressed.
        if (isBackButtonVisible) {
            mainActivityBinding.toolbarAppBarMain.ivBack.visibility = View.VISIBLE
        } else {
            mainActivityBinding.toolbarAppBarMain.ivBack.visibility = View.GONE
        }
    }

    /**
     * Set Fragment - Based On fragmentId
     */
    override fun setFragment(fragmentId: FragmentId?) {
        // Three routes. Search builds a result fragment from the current activeFragment before
        // replacing it. The shopping-list id only opens the bottom sheet and leaves activeFragment
        // alone. Every other id goes through GetFragmentById into the container.
        if (fragmentId == FragmentId.SearchResultMainFragmentId) {
            // This tag uses the numeric index, while other ids are tagged with toString(). Lookups
            // by tag must use the same form.
            setFragment(
                SearchResultMainFragment.getInstance("", null, activeFragment, 0),
                FragmentId.SearchResultMainFragmentId.index.toString()
            )
            // Set after the nested setFragment call, which had already stored the id that
            // getIdByFragment derived, so search always ends up as the active id.
            activeFragment = FragmentId.SearchResultMainFragmentId
        } else if (fragmentId == FragmentId.ShoppingListCoreFragment) {
            try {
                // From the hidden state the sheet is only expanded. From any other state, the list
                // fragment is also added when no fragment carries its tag. Exceptions, such as an
                // uninitialised behaviour, are printed and sent to Crashlytics.
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                } else {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                    if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null) {
                        addBottomSheetDialog()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
            }
        } else {
            // A null id throws here, since the non-null assertion comes before any other use.
            activeFragment = fragmentId!!
            val fragment = GetFragmentById.get(fragmentId, null)
            addFragment(fragment, fragmentId.toString())
            if (activeFragment == FragmentId.DashboardFragmentId) {
                // Caches the instance that GetFragmentById returned. addFragment may show a
                // previously added instance under the same tag instead.
                dashboardDefaultFragment = fragment as FragmentDashboard       // To update Dashboard
            }
            // activeFragment was just set to fragmentId, so only the inbox id matters here.
            // dismissInboxDetail is called on the returned instance.
            if (fragmentId == FragmentId.FragmentInboxMessageId && fragmentId == activeFragment) {
                val inboxCoreFragment = fragment as InboxCoreFragment
                inboxCoreFragment.dismissInboxDetail()
            }
        }
    }

    /**
     * Set Fragment - Based On Fragment Object
     */
    override fun setFragment(fragment: Fragment?, tag: String?) {
        // A null fragment is ignored. The log is written at error level for every call. A tag
        // equal to the shopping-list id, in any letter case, opens the bottom sheet instead of the
        // container.
        fragment?.apply {
            Logger.e(simpleName, "setFragment: $tag > ${javaClass.simpleName}")
            if (tag.equals(FragmentId.ShoppingListCoreFragment.toString(), ignoreCase = true)) {
                try {
                    if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null) {
                            addBottomSheetDialog()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance()
                        .recordException(e)
                }
            } else {
                // String?.equals handles a null tag by returning false. Every id other than
                // add-meals is derived from the fragment by GetFragmentById.getIdByFragment.
                activeFragment = if (tag.equals(FragmentId.AddMealsFragmentId.toString())) {
                    FragmentId.AddMealsFragmentId
                } else {
                    GetFragmentById.getIdByFragment(this)
                }
                // tag is force-unwrapped, so a null tag that reaches this branch throws.
                addFragment(this, tag!!)
            }
        }
    }

    /**
     * Add fragment into fl_app_bar_main FrameLayout
     */
    private fun addFragment(fragmentParam: Fragment?, addTagParam: String) {
        // When the tag is already known, the existing instance is reused and given the new
        // fragment's arguments. Any exception is printed and swallowed, and the tab bookkeeping at
        // the end is then skipped.
        try {
            val transaction = supportFragmentManager.beginTransaction()
            var mFragment = fragmentParam
            // If Fragment is Already Added no need to add its object again (Restore only)
            if (supportFragmentManager.findFragmentByTag(addTagParam) != null) {
                // The incoming fragment is force-unwrapped, so a null fragment whose tag is
                // already registered throws here, and the catch below stops the transaction.
                val mFromFragmentBundle = mFragment!!.arguments
                mFragment = supportFragmentManager.findFragmentByTag(addTagParam)!!
                val mToFragmentBundle = mFragment.arguments
                if (mToFragmentBundle != null) {
                    // The old bundle object is cleared in place before being detached, so any code
                    // still holding that bundle sees it empty.
                    mFragment.requireArguments().apply {
                        clear()
                    }

                    // Setting Arguments/Bundle blank
                    mFragment.arguments = null
                }
                // Passing Bundle to another Fragment
                mFragment.arguments = mFromFragmentBundle
            }
            if (mFragment != null) {
                transaction.replace(
                    R.id.fl_app_bar_main,
                    mFragment,
                    addTagParam
                )
                // Every navigation pushes an entry named after its tag. getFragmentPopBackStack
                // and onBackPressed rely on these counts, and the bottom sheet's
                // popBackStack(name, 0) relies on the names.
                transaction.addToBackStack(addTagParam)
                transaction.commit()
            } else {
                return
            }

            // Bottom Menu Control fragment
            when (activeFragment) {
                FragmentId.DashboardFragmentId -> activeBottomSheetMenuFragment =
                    FragmentId.DashboardFragmentId

                FragmentId.RecipesFragmentId -> activeBottomSheetMenuFragment =
                    FragmentId.RecipesFragmentId

                FragmentId.FragmentSavingsId -> activeBottomSheetMenuFragment =
                    FragmentId.FragmentSavingsId

                FragmentId.FragmentUserSettingId -> activeBottomSheetMenuFragment =
                    FragmentId.FragmentUserSettingId
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * OnBackPressed - Handling All Fragment Transactions
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // The dashboard hands back to the default behaviour. With one entry left, the dashboard is
        // shown and home is selected. Root tabs on a deeper stack also return to the dashboard;
        // sub-screens pop one entry; an empty stack falls back to the default.
        if (this.activeFragment == FragmentId.DashboardFragmentId) { // Dashboard --> Exit on click of Back
            super.onBackPressed()
        } else {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            if (backStackEntryCount == 1) {
                if (this.activeFragment != FragmentId.DashboardFragmentId) { // Main menu fragment on selectedItem
                    setFragment(FragmentId.DashboardFragmentId)
                    mainActivityBinding.bottomNavigation
                        .selectedItemId = mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
            } else if (supportFragmentManager.backStackEntryCount > 1) { // Sub Fragment popBackStack
                when (activeFragment) {
                    FragmentId.RecipesFragmentId -> {
                        setFragment(FragmentId.DashboardFragmentId)
                        mainActivityBinding.bottomNavigation
                            .selectedItemId = mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                    }

                    FragmentId.FragmentSavingsId -> {
                        setFragment(FragmentId.DashboardFragmentId)
                        mainActivityBinding.bottomNavigation
                            .selectedItemId = mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                    }

                    FragmentId.FragmentUserSettingId -> {
                        setFragment(FragmentId.DashboardFragmentId)
                        mainActivityBinding.bottomNavigation
                            .selectedItemId = mainActivityBinding.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                    }

                    // Leaving a recipe detail stores isBackToRecipe as true before the pop, for
                    // whichever screen reads that flag.
                    FragmentId.RecipeDetailActivityId -> {
                        AppPreferences.save("isBackToRecipe", true)
                        supportFragmentManager.popBackStack()
                    }

                    FragmentId.SearchResultMainFragmentId -> {
                        // The stored value is cast to Int, so the cast throws if that key was
                        // saved with another type. A value of 1 reopens the shopping sheet and
                        // blanks its search field, but only if the list fragment is visible.
                        if (AppPreferences.get(
                                "SearchScreenFlag",
                                0
                            ) as Int == 1
                        ) {
                            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                            val bottomSheetListFragment =
                                supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                            bottomSheetListFragment?.apply {
                                if (isVisible) {
                                    val editTextSearch =
                                        requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)
                                    editTextSearch.setText("")
                                }
                            }
                        }
                        // The pop happens in both cases, after the sheet has been restored.
                        supportFragmentManager.popBackStack()
                    }

                    else -> {
                        supportFragmentManager.popBackStack()
                    }
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Reset data versions and reload data on restart action
     */
    override fun dataSyncAction(action: ServiceAction?) {
        // Only RESTART does anything. The six sync versions in the stored model (if present) and
        // the shopping-list version are blanked, the local database is cleared on IO, and the
        // parameterless dataSyncAction then runs back on the main thread.
        if (action == ServiceAction.RESTART) {
            val resetStoreDataVersion = AppPreferences.getObject(
                "storeDataVersion", StoreDataVersionModel::class.java
            )
            resetStoreDataVersion?.let {
                it.storePromotionVersionSync = ""
                it.billboardVersionSync = ""
                it.adFlyerVersionSync = ""
                it.loyaltyRewardsProductsVersionSync = ""
                it.couponsVersionSync = ""
                it.aisleVersionSync = ""
                AppPreferences.saveObject(it, "storeDataVersion")
            }
            AppPreferences.save("shoppingListVersion", "") // Reset shopping list version
            // Start clearing Local Database
            coroutineScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main) {
                    dataSyncAction()
                }
            }
        }
    }

    /**
     * Manage the visibility of the layout based on store name
     */
    override fun storeTitleUpdated(storeName: String) {
        // An empty name hides the whole store row; any other name shows the row with that text.
        if (storeName.isEmpty()) mainActivityBinding.searchCardContainer.llStoreContainer.visibility =
            View.GONE
        else {
            mainActivityBinding.searchCardContainer.llStoreContainer.visibility = View.VISIBLE
            mainActivityBinding.searchCardContainer.tvStoreName.text = storeName
        }
    }

    /**
     * Update counter on Shopping List Icon - [MainActivityInterface]
     */
    override fun updateCountOnShoppingListBadge(isUpdate: Boolean) {
        // Resets the counter to 0 and starts a fresh count before the base implementation runs.
        if (isUpdate) {
            shoppingListCount = 0
            getShoppingCount()
        }
        super.updateCountOnShoppingListBadge(isUpdate)
    }

    /**
     * UpdateCount (Badge) on Shopping List Icon (Bottom Navigation) - [MainActivityInterface]
     */
    override fun updateCountOnShoppingListBadge(totalCount: Int, isUpdate: Boolean) {
        // The badge is redrawn only when isUpdate is true; the base implementation always runs
        // afterwards.
        if (isUpdate) {
            showShoppingListBadgeForBottomNavigation(totalCount)
        }
        super.updateCountOnShoppingListBadge(totalCount, isUpdate)
    }

    override fun updateCountOnMessageBadge(isUpdate: Boolean) {
        // Re-queries unread messages, which saves the count and refreshes the toolbar badge.
        if (isUpdate) {
            getMessageCountAPICall()
        }
        super.updateCountOnMessageBadge(isUpdate)
    }

    /**
     * Skipped when offline. On the first emission, the observer removes every observer this
     * activity registered on that LiveData, which makes it one-shot, and then recounts the badge.
     */
    override fun getAllShoppingListCall() {
        super.getAllShoppingListCall()
        if (networkOn(this)) {
            shoppingViewModel.getAllShoppingListItems(listId(), this, shoppingViewModel)
            shoppingViewModel.getShoppingListItemObserver().observe(mainActivityBinding.lifecycleOwner as MainActivity) {
                shoppingViewModel.getShoppingListItemObserver().removeObservers(mainActivityBinding.lifecycleOwner as MainActivity)
                updateCountOnShoppingListBadge(true)        // After Syncing Data We Have To Update Badge Count On Shopping List Icon Of Bottom Navigation
            }
        }
    }

    /** [MainActivityInterface]
     * Reset Shopping List - Bottom Sheet
     */
    override fun resetBottomSheetShoppingList() {
        // Expands the sheet and blanks the list's search field. A visible fragment has a view, so
        // requireView is called only inside the isVisible check.
        super.resetBottomSheetShoppingList()
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        val bottomSheetListFragment =
            supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
        bottomSheetListFragment?.apply {
            if (isVisible) {
                val editTextSearch = requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list)
                editTextSearch.setText("")
            }
        }
    }

    /** [MainActivityInterface]
     * Set Event Reminder Bell Icon
     */
    override fun setEventReminderBellIcon(isEnabled: Boolean) {
        // The bell is tinted with one of two colours to show whether a reminder is set.
        if (isEnabled) {
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.setColorFilter(
                ContextCompat.getColor(this, R.color.event_bell_enable_color)
            )
        } else {
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.setColorFilter(
                ContextCompat.getColor(this, R.color.event_bell_disable_color)
            )
        }
    }

    /** [MainActivityInterface]
     * Set Visibility Of Event Reminder Bell Icon
     */
    override fun setVisibilityOfEventReminderBellIcon(isVisible: Boolean) {
        // The base implementation runs first; after that, only the bell's visibility is changed
        // here.
        super.setVisibilityOfEventReminderBellIcon(isVisible)
        if (isVisible) {
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.VISIBLE
        } else {
            mainActivityBinding.toolbarAppBarMain.ivEventsToolbarBell.visibility = View.GONE
        }
    }

    /**
     * Argument v is a View on which user has clicked - [View.OnClickListener]
     */
    override fun onClick(v: View?) {
        // Dispatch is by view id. A null view, or an id not listed, does nothing.
        when (v?.id) {
            R.id.iv_back -> onBackPressed()

            R.id.iv_main_toolbar_menu1 -> showInboxScreen()

            // The flag stops a second dialog while the first is open. The dialog receives the
            // customer's browse store name, or null when no customer is stored.
            R.id.ll_store_container -> if (!isStoreDialogTapped) {
                val detailDialog = StoreDetailDialog()
                val bundle = Bundle()
                bundle.putString("StoreName", AppPreferences.getCustomer()?.browseStoreName)
                detailDialog.arguments = bundle
                isStoreDialogTapped = true
                if (!detailDialog.isVisible) detailDialog.show(supportFragmentManager, "")
            }
            // Both search fields, the expanded one and the one in the collapsed toolbar, open the
            // search result screen.
            R.id.sv_main_search_view_list, R.id.sv_toolbar_search_view_list -> {
                setFragment(FragmentId.SearchResultMainFragmentId)
            }
            // Both scan icons open the scanner directly. onPermissionsGranted opens it again once
            // camera permission is granted.
            R.id.iv_main_list_scan, R.id.iv_toolbar_main_list_scan -> {    // Click Events For Barcode Scan on All List Fragment
                openBarcodeScanner()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        // Only the camera request code reacts here; other granted permissions are left to the base
        // implementation.
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {    // Open Barcode Scanner If Permission Granted
            openBarcodeScanner()
        }
    }

    override fun requestWeldevikPermission(
        requestedPermissions: Array<out String?>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        // Nulls are dropped before the request is made, so arrayOf("a", null) is sent as ["a"].
        // The callback stays stored until setToolbar clears it.
        this.permissionCallback = permissionCallback                // Assign callback
        super.requestAppPermission(requestedPermissions.filterNotNull().toTypedArray(), requestCode)
    }

    /**
     * [LocationListener] Current Location.
     */
    override fun onLocationChanged(location: Location) {
        // Configuration.instance is force-unwrapped, so a location arriving before that instance
        // exists throws.
        Configuration.instance!!.setLocation(location) // Set Current Location
    }

    override fun backPressCurrentFragment() {
        super.backPressCurrentFragment()
        // Fragments ask for a back step through here, and it follows the same rules as the system
        // back button.
        onBackPressed()
    }

    /** [MainActivityInterface]
     * Reload Dashboard
     */
    override fun reloadDashboard() {
        super.reloadDashboard()
        // The dashboard is reloaded only when it is both the current screen and the current tab,
        // and only if an instance was cached by setFragment.
        if (activeFragment == FragmentId.DashboardFragmentId && activeBottomSheetMenuFragment == FragmentId.DashboardFragmentId) {
            dashboardDefaultFragment?.let {
                it.reloadDashboard()
            }
        }
    }

    /**
     * Network changes trigger nothing in this activity; onResume checks connectivity itself.
     */
    override fun internetStatusChanged(internetOn: Boolean) {
    }
}
