/*
 * Robolectric tests that drive search, product details, the shopping-list sheet and favourites
 * through MainActivity, then check the outcome by reading the server's list or favourites back
 * through the app's repositories. openSearch signs in, folds the app bar and taps the toolbar
 * search box; search and openDetails build on it. clickRow and clickRecyclerRow find a row by
 * product name or by a predicate and tap a view inside it. idle pumps the main looper while real
 * time passes, so both posted UI work and work on other threads can finish. The database singleton
 * is destroyed before every test, and the backend rule wraps each one.
 */
package com.weldevik.harvestmarket.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.FavouriteRepository
import com.weldevik.harvestmarket.apicaller.ShoppingRepository
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.DatabaseProductModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.favourites.FavouritesFragment
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.modules.search.allresult.AllResultFragment
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.SimilarItemsFragment
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Product search, product details and favourites, driven through the screens. */
@RunWith(RobolectricTestRunner::class)
class SearchAndProductJobsTest {
    /**
     * Public and annotated on the getter so JUnit 4 applies it around each test; shoppingApi and
     * the repositories talk to it.
     */
    @get:Rule
    val backend = StandInBackend()

    // The database singleton outlives a test; each test starts with the app's data empty.
    @Before
    fun freshDatabase() = AppDatabase.destroyInstance()

    /**
     * Runs until a wall-clock deadline. Each pass advances the paused main looper by 100 ms of
     * virtual time and then sleeps 20 ms of real time. With the default 1500 ms there are at most
     * 75 passes, so up to 7.5 s of delayed posts can come due.
     */
    private fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // idleFor also runs delayed posts, such as debounced suggestions, that fall due within
            // the 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep lets background threads, such as network callbacks, make progress
            // before the next pump.
            Thread.sleep(20)
        }
    }

    /**
     * single() throws when the parent has no child fragment of type T or has more than one. A
     * screen that failed to open, or opened twice, fails here.
     */
    private inline fun <reified T : Fragment> child(parent: Fragment) = parent.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** The texts of the views shown (all of them for a row not on screen). */
    private fun texts(view: View, all: Boolean = false): List<String> = when {
        !all && !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth-first in child order, so the result follows the layout order. An EditText is a
        // TextView, so typed text is included.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), all) }
        else -> emptyList()
    }

    /**
     * Checks the view itself before its children and returns the first TabLayout found
     * depth-first, or null if there is none.
     */
    private fun tabs(view: View): TabLayout? =
        view as? TabLayout ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }

    /**
     * Signs in and taps the toolbar's search box, as MainActivity listens on it; the box shows once
     * the dashboard is scrolled up and its header folds into the toolbar.
     */
    private fun openSearch(): Pair<MainActivity, SearchResultMainFragment> {
        // The cast throws if the signed-in launch lands on another activity.
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Collapses the bar without animation, so the toolbar search box is reachable at once.
        main.findViewById<AppBarLayout>(R.id.app_bar).setExpanded(false, false)
        idle(500)
        tap(main.findViewById<View>(R.id.sv_toolbar_search_view_list))
        idle(500)
        // single() fails if tapping the box opened no search screen or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SearchResultMainFragment>().single()
    }

    /** Types the text and presses the keyboard's search key; answers the All results tab. */
    private fun search(text: String): AllResultFragment {
        val (_, screen) = openSearch()
        val box = screen.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView
        box.setText(text)
        // onEditorAction hands IME_ACTION_SEARCH to the box's editor-action listener, just as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(3000)
        // The All results tab must be the search screen's only AllResultFragment child.
        return child(screen)
    }

    /**
     * Reads the adapter rather than the views, so rows in collapsed groups and rows off screen
     * still count. The cast throws if a child is not a ProductModel.
     */
    private fun ExpandableListView.rows(): List<ProductModel> {
        val adapter = expandableListAdapter
        return (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { adapter.getChild(g, it) as ProductModel } }
    }

    /** Clicks the view with the given id in the row named name as the list shows it, its group opened first. */
    private fun clickRow(screen: Fragment, name: String, id: Int) {
        val list = screen.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        val adapter = list.expandableListAdapter
        // Scans groups and children in adapter order, and the first row whose name matches wins.
        for (g in 0 until adapter.groupCount) for (c in 0 until adapter.getChildrenCount(g)) {
            if ((adapter.getChild(g, c) as ProductModel).name == name) {
                // A child of a collapsed group has no row on screen, so its group header is tapped
                // open first.
                if (!list.isGroupExpanded(g)) {
                    // Packed group and child positions are turned into the flat index that listRow
                    // expects.
                    tap(JobSteps.listRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g))))
                    idle(500)
                }
                tap(JobSteps.listRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c))).findViewById(id))
                // Waits long enough for the server call the tap starts.
                idle(2500)
                return
            }
        }
        // Reaching this line means no row matched. The message lists every product name in the
        // adapter.
        throw AssertionError("no row $name in ${list.rows().map { it.name }}")
    }

    /** Clicks the view with the given id in the first recycler row, as the list shows it, that answers true. */
    private fun clickRecyclerRow(list: RecyclerView, id: Int, position: (View) -> Boolean) {
        tap(JobSteps.rowWhere(list, position).itemView.findViewById(id))
        idle(2500)
    }

    /**
     * Tapping the row's data layout opens the details dialog as a child of the All results
     * fragment.
     */
    private fun openDetails(name: String): ProductDetailsDialogFragment {
        val all = search(name)
        clickRow(all, name, R.id.search_result_item_data_layout)
        return child(all)
    }

    /**
     * The !! throws when no customer is stored, meaning the test is not signed in.
     */
    private fun listId() = AppPreferences.getCustomer()!!.activeShoppingListId

    /** The stand-in's list, read back through the app. */
    private fun serverList() =
        ShoppingRepository.getAllShoppingListItems(listId(), ApplicationProvider.getApplicationContext()).await()!!

    /**
     * A Retrofit client used to seed or change list items directly, without going through the
     * screens.
     */
    private fun shoppingApi() = WeldevikClients.getUserClient().create(ApiCalls.ShoppingList::class.java)

    @Test
    fun typeAheadSuggestionRunsSearchInItsCategory() {
        val (_, screen) = openSearch()
        val box = screen.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView
        // setText alone, with no search action, starts the type-ahead lookup.
        box.setText("gala")
        idle(2500)
        // Exactly one suggestion must match "gala".
        assertEquals(1, box.adapter.count)
        // Calls the screen's suggestion handler directly with the first item at index 0.
        screen.onSuggestionItemClicked(box.adapter.getItem(0) as DatabaseProductModel, 0)
        idle(3000)
        val list = child<AllResultFragment>(screen).requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        assertEquals(listOf("Gala Apples"), list.rows().map { it.name })
    }

    @Test
    fun fullSearchListsMatchesGroupedWithOfferTab() {
        val all = search("bread")
        val list = all.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        // Compared as a set, so neither the order nor the grouping matters.
        assertEquals(setOf("Sourdough Bread Loaf", "Whole Wheat Sandwich Bread"), list.rows().map { it.name }.toSet())
        // Reads the parent search screen, which holds the tabs, and not just the results list.
        val shown = texts(all.requireParentFragment().requireView())
        // "Offers only" must be a whole text. "Bakery" only has to appear somewhere in the joined
        // texts, so a longer label that contains it also passes.
        assertTrue(shown.toString(), "Offers only" in shown && "Bakery" in shown.joinToString())
    }

    // A product that has a coupon is still a product row: checking it adds the product, it does not clip.
    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the list sheet's header, tip and footer leave its rows room
    fun checkingAProductThatHasACouponAddsTheProductAndTheListChangesIt() {
        val all = search("yogurt")
        clickRow(all, "Greek Yogurt Plain 32 oz", R.id.search_result_item_check_layout)
        // single() makes sure the check added exactly one item.
        val added = serverList().single()
        assertEquals("10010", added.productCode)
        assertEquals(null, added.coupon)
        // In the list sheet the row is ticked, unticked, stepped and deleted: each reaches the server's item.
        val main = all.requireActivity()
        // Opens the list sheet the way a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_shopping_list
        idle(3000)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BottomSheetShoppingList>().single()
        val list = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        // Reads the sheet's row at an adapter position. Positions move once the completed divider
        // appears.
        fun row(position: Int) = JobSteps.row(sheet, position)
        tap(row(0).cbShoppingListItem)
        idle(3000)
        // A missing checkedByCustomerId counts as 0 and fails the test; any positive id means the
        // item is ticked.
        assertTrue((serverList().single().checkedByCustomerId ?: 0) > 0)
        // Rows now: the completed divider, then the ticked item, which the divider shows.
        tap(JobSteps.row(list, 0).findViewById(R.id.ll_completed_drop_down))
        idle(1000)
        // Row 1, because row 0 is now the completed divider.
        tap(row(1).cbShoppingListItem)
        idle(3000)
        assertEquals(null, serverList().single().checkedByCustomerId)
        // Drags open the left edge to reveal the quantity stepper.
        JobSteps.swipeOpen(row(0).slShoppingListItem, SwipeLayout.DragEdge.Left)
        tap(row(0).qbShoppingListItem.findViewById(R.id.increment_button))
        // Dragging the row back closes the stepper, which sends the quantity.
        JobSteps.swipeOpen(row(0).slShoppingListItem, SwipeLayout.DragEdge.Right)
        idle(3000)
        // 1 unit added by the check plus one increment gives 2.
        assertEquals(2, serverList().single().quantity)
        // Drags open the right edge again to reveal the delete action.
        JobSteps.swipeOpen(row(0).slShoppingListItem, SwipeLayout.DragEdge.Right)
        tap(row(0).tvShoppingListItemDelete)
        idle(3000)
        assertTrue(serverList().isEmpty())
    }

    @Test
    fun heartOnAResultRowSavesTheFavourite() {
        val all = search("bananas")
        clickRow(all, "Bananas", R.id.search_result_item_fav_icon)
        // Favourites are fetched for the active list and the customer's browse store. Bananas must
        // be the only one.
        val favourites = FavouriteRepository.getFavourite(all.requireContext(), listId(), AppPreferences.getCustomer()!!.browseStoreId).await()!!
        assertEquals(listOf("Bananas"), favourites.map { it.name })
    }

    @Test
    fun listSearchQuickAddsAGenericItem() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_shopping_list
        idle(1500)
        // first() rather than single(): only the first sheet found is used.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BottomSheetShoppingList>().first()
        val typed = sheet.requireView().findViewById<TextView>(R.id.sv_main_search_view_list)
        // Searching from the sheet's box opens SearchResultMainFragment on the activity.
        typed.text = "ban"
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(2000)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<SearchResultMainFragment>().single()
        val box = screen.binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView
        // Focus is requested before typing.
        box.requestFocus()
        box.setText("bana")
        idle(2000)
        // On a phone the box opens its drop-down as the suggestions arrive; under Robolectric it stays
        // closed, so it is opened here as the framework would.
        box.showDropDown()
        idle(500)
        // Checks by identity that the box shows the screen's suggestionsAdapter, so the index
        // below refers to the same items the drop-down shows.
        assertTrue(box.adapter === screen.suggestionsAdapter)
        // first throws if Bananas is not among the suggestions.
        val row = (0 until box.adapter.count).first { (box.adapter.getItem(it) as ProductModel).name == "Bananas" }
        // The suggestions drop down in a popup window of their own.
        val global = WindowManagerGlobal.getInstance()
        // Scans every root view that WindowManagerGlobal holds and keeps the last ListView bound
        // to the box's adapter.
        val dropDown = global.viewRootNames.flatMap { JobSteps.allViews(global.getRootView(it)) }.filterIsInstance<ListView>().lastOrNull { it.adapter === box.adapter }
        assertNotNull("the suggestions' drop-down is not shown", dropDown)
        tap(JobSteps.listRow(dropDown!!, row).findViewById(R.id.cb_suggestion_list_item))
        idle(2500)
        // The list must hold Bananas only.
        assertEquals(listOf("Bananas"), serverList().map { it.name })
    }

    @Test
    fun detailsShowPriceRulesAndAddToList() {
        val details = openDetails("Bananas")
        val shown = texts(details.requireView())
        // The backslash escapes the dollar sign in the Kotlin string, so the price-rule text is
        // matched exactly.
        assertTrue(shown.toString(), "Bananas" in shown && "2 lb for \$2.00" in shown)
        tap(details.requireView().findViewById<View>(R.id.product_details_dialog_add_button))
        idle(2500)
        // Bananas is product 10002 in this data.
        assertEquals(listOf("10002"), serverList().map { it.productCode })
        // The stepper counts from the one unit now on the list.
        val stepper = details.requireView().findViewById<View>(R.id.product_details_dialog_quantity_button)
        assertEquals("1", stepper.findViewById<TextView>(R.id.count_number_text).text.toString())
        tap(stepper.findViewById(R.id.increment_button))
        // The extra unit is only sent to the server when the dialog closes, which is why the close
        // comes before the check.
        tap(details.requireView().findViewById(R.id.product_details_dialog_close))
        idle(2500)
        assertEquals(2, serverList().single().quantity)
    }

    @Test
    fun detailsStepperSavesTheNewQuantityOnClose() {
        // Seeds 1 unit of Bananas before the app starts. logInDemo supplies the list id because no
        // customer is stored yet.
        shoppingApi().addShoppingListItem(ShoppingItem().apply { productCode = "10002"; quantity = 1 }, backend.logInDemo().activeShoppingListId).execute()
        val details = openDetails("Bananas")
        val plus = details.requireView().findViewById<View>(R.id.product_details_dialog_quantity_button).findViewById<View>(R.id.increment_button)
        tap(plus)
        tap(plus)
        tap(details.requireView().findViewById(R.id.product_details_dialog_close))
        idle(2500)
        // 1 seeded unit plus 2 taps gives 3, saved when the dialog closes.
        assertEquals(3, serverList().single().quantity)
    }

    @Test
    fun similarItemAddsTheOtherProduct() {
        val details = openDetails("Bananas")
        val similar = child<SimilarItemsFragment>(details)
        val list = similar.requireView().findViewById<RecyclerView>(R.id.recycle_view_vertical)
        // Matches on all texts, hidden ones included, so a row whose name view is not shown can
        // still be found.
        clickRecyclerRow(list, R.id.product_card_big_add_icon) { "Gala Apples" in texts(it, true) }
        // 10001 is Gala Apples in this data, not the Bananas being viewed.
        assertEquals(listOf("10001"), serverList().map { it.productCode })
    }

    /** Opens Favourites from the profile's menu. */
    private fun openFavourites(main: MainActivity): FavouritesFragment {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_profile
        idle(1000)
        // Matches the menu label "favorites" without regard to case.
        clickRecyclerRow(main.findViewById(R.id.rv_user_menu), R.id.rl_side_menu_item) {
            it.findViewById<TextView>(R.id.tv_side_menu_item_name).text.toString().equals("favorites", true)
        }
        return main.supportFragmentManager.fragments.filterIsInstance<FavouritesFragment>().single()
    }

    @Test
    fun favouritesListSavedProductsAndAddToList() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Saves product 10009 as a favourite with an empty JSON body, before Favourites is opened.
        FavouriteRepository.putFavProduct(okhttp3.RequestBody.create(null, "{}"), "10009").await()
        val favourites = openFavourites(main)
        // Cheddar is on the weekly ad: it heads the favourites as a sale item.
        val groups = favourites.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view).expandableListAdapter
        // Group 0's name must equal the sale_item string.
        assertEquals(main.getString(R.string.sale_item), (groups.getGroup(0) as ProductGroupModel).merchandiseCategoryName)
        clickRow(favourites, "Cheddar Cheese 8 oz", R.id.search_result_item_check_layout)
        // Ticking a favourite adds that product to the list.
        assertEquals(listOf("10009"), serverList().map { it.productCode })
    }

    @Test
    fun aFavouriteRemovedWhileTheListIsFilteredStaysGoneAfterTheFilter() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        FavouriteRepository.putFavProduct(okhttp3.RequestBody.create(null, "{}"), "10009").await()
        FavouriteRepository.putFavProduct(okhttp3.RequestBody.create(null, "{}"), "10010").await()
        val favourites = openFavourites(main)
        val filter = favourites.requireView().findViewById<EditText>(R.id.sv_fav__search_view)
        // Both Cheddar Cheese 8 oz and Greek Yogurt Plain 32 oz contain "e", so both stay visible
        // under the filter.
        filter.setText("e")
        idle(500)
        clickRow(favourites, "Cheddar Cheese 8 oz", R.id.search_result_item_fav_icon)
        // Clearing the filter rebuilds the full list. The removed Cheddar must not come back.
        filter.setText("")
        idle(500)
        val list = favourites.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        assertEquals(listOf("Greek Yogurt Plain 32 oz"), list.rows().map { it.name })
    }

    @Test
    fun listHistoryAndRecentPurchasesTabs() {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // Milk put on the list and checked off (bought), bread only put on the list.
        val added = shoppingApi().addShoppingListItem(ShoppingItem().apply { productCode = "10007"; quantity = 1 }, listId()).execute().body()!!
        // The update carries only the item id from the add response's "shoppingListItem" object, a
        // quantity of 1 and itemPurchased set, which marks the milk as bought.
        val milk = ShoppingItem().apply { shoppingListItemId = added.getResponseObject("shoppingListItem", ShoppingItem::class.java)!!.shoppingListItemId; quantity = 1; itemPurchased = true }
        shoppingApi().updateShoppingListItem(milk, listId()).execute()
        shoppingApi().addShoppingListItem(ShoppingItem().apply { productCode = "10012"; quantity = 1 }, listId()).execute()
        val favourites = openFavourites(main)
        val tabs = tabs(favourites.requireView())!!
        // Tab 2 is expected to list everything put on the list (milk and bread), and tab 1 only
        // what was bought. Reordering the tabs breaks these indices.
        tap(tabs.getTabAt(2)!!.view)
        idle(2500)
        val list = favourites.requireView().findViewById<ExpandableListView>(R.id.expandable_list_view)
        assertEquals(setOf("Whole Milk 1 Gallon", "Sourdough Bread Loaf"), list.rows().map { it.name }.toSet())
        tap(tabs.getTabAt(1)!!.view)
        idle(2500)
        assertEquals(listOf("Whole Milk 1 Gallon"), list.rows().map { it.name })
    }
}
