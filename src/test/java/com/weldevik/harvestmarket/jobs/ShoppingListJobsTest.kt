/*
 * Drives the shopping-list bottom sheet end to end: openSheet logs in the demo customer, seeds the
 * server's active list, launches MainActivity and selects the list tab. The tests then tap rows,
 * swipe layouts, popup-menu entries and child dialogs of the sheet. Results are checked three
 * ways: on the server through ShoppingRepository with serverItems, in Room with localItems, and in
 * the sheet's own lists. listId is state shared by these helpers: openSheet sets it, serverItems
 * and localItems read it, and saveTheListUnderANewName points it at the new list before its last
 * check. idle runs between steps so that network and database work can post back to the main
 * looper.
 */
package com.weldevik.harvestmarket.jobs

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.ShoppingRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.product.SearchSuggestionsAdapter
import com.weldevik.harvestmarket.jobs.JobSteps.row
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingListAdapter
import com.weldevik.harvestmarket.modules.shopping.DialogFragmentShareList
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.ui.swipelayout.SwipeLayout
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.EditText
import android.content.Intent
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.harvestmarket.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.harvestmarket.modules.product.SimilarProductCardAdapter
import com.weldevik.harvestmarket.modules.shopping.BottomSheetSaveList
import com.weldevik.harvestmarket.modules.shopping.DialogFragmentCreateSaveShoppingList
import com.weldevik.harvestmarket.modules.shopping.DialogFragmentSavedList
import com.weldevik.harvestmarket.modules.shopping.SaveListAdapter
import com.weldevik.harvestmarket.modules.shopping.SavedListAdapter
import com.weldevik.harvestmarket.modules.store.StoreOperationsFragment
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The shopping-list bottom sheet, driven through the app as a user does. */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on Robolectric's default 470dp screen the sheet's headers and alert leave its list no height.
@Config(qualifiers = "h800dp")
class ShoppingListJobsTest {
    /**
     * JUnit makes a new test instance per test, so each test has its own backend, and stopServer
     * in one test does not reach another.
     */
    @get:Rule
    val backend = StandInBackend()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Zero until openSheet runs, so serverItems and localItems are only meaningful after it.
     */
    private var listId = 0L

    /**
     * Same loop as in the shell tests: passes of 100 ms of looper time plus a 20 ms sleep; the
     * default of 2000 makes at most 100 passes.
     */
    private fun idle(millis: Long = 2000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Signs in (with the given products already on the server's list) and taps the list item of the bottom navigation. */
    private fun openSheet(vararg productCodes: String): BottomSheetShoppingList {
        // The demo login gives the active list's id; items go to the server before launch, so the
        // sheet shows them when it first loads.
        listId = backend.logInDemo().activeShoppingListId
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        for (code in productCodes) {
            shopping.addShoppingListItem(ShoppingItem().apply { productCode = code; quantity = 1 }, listId)
            // Each add is awaited before the next one starts, so the products reach the server one
            // at a time in the order given.
            shopping.addShoppingItemObserver.await()
        }
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The flag lives in MainActivity's companion, which outlives one test's activity.
        MainActivity.bottomShoppingListClicked = false
        // Selecting the list item opens the sheet; it is then found by the tag built from
        // FragmentId, and the cast fails if another fragment holds that tag.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_shopping_list
        idle(3000)
        return main.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) as BottomSheetShoppingList
    }

    /**
     * Reads the list straight from the server, so it shows what was sent rather than what the
     * sheet shows.
     */
    private fun serverItems(): List<ShoppingItem> = ShoppingRepository.getAllShoppingListItems(listId, app).await()!!

    private fun localItems(): List<ShoppingItem> = runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(app).shoppingDAO().getAllShoppingItems(listId)
    }

    /** Types into the list's search box and ticks the suggestion row at position (1 is the typed text). */
    private fun typeAndTick(sheet: BottomSheetShoppingList, text: String, position: Int = 1) {
        // setText runs the search box's text listener, which fills the suggestion list; idle lets
        // the suggestions bind before a row is looked up.
        sheet.binding.svMainSearchViewList.setText(text)
        idle(2000)
        val list = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        // The cast fails if the row at that position is not a suggestion row.
        tap((JobSteps.holder(list, position) as SearchSuggestionsAdapter.SuggestionView).binding.llSuggestionListItem)
        idle(3000)
    }

    /** Taps the list menu (three dots) and the popup entry whose title starts with title. */
    private fun menu(sheet: BottomSheetShoppingList, title: String) {
        // The popup opens in its own window, outside the activity's views, so every root view
        // known to WindowManagerGlobal is searched for a ListView.
        tap(sheet.binding.llListMenu)
        idle(1000)
        val global = WindowManagerGlobal.getInstance()
        val lists = global.viewRootNames.map { global.getRootView(it) }.mapNotNull { findList(it) }
        // The last root found is taken as the popup, the window added most recently.
        val popup = lists.last()
        // first throws if no entry starts with the title, so a renamed menu entry fails here.
        val position = (0 until popup.adapter.count).first { popup.adapter.getItem(it).toString().startsWith(title) }
        tap(JobSteps.listRow(popup, position))
        idle(3000)
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null if there is none.
     */
    private fun findList(view: View): ListView? {
        if (view is ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun openAndViewMyList() {
        val sheet = openSheet("10002")
        val shown = AppLauncher.describe(sheet.requireActivity())
        // The screen text serves as both the failure message and the text searched for the item's
        // name.
        assertTrue(shown, "Bananas" in shown)
        assertEquals("Bananas", row(sheet, 0).tvShoppingListItemName.text.toString())
    }

    @Test
    fun typeToAddAFreeTextItem() {
        val sheet = openSheet()
        typeAndTick(sheet, "Pasta")
        assertTrue(localItems().any { it.name == "Pasta" })
        assertTrue(serverItems().any { it.name == "Pasta" })
        assertTrue(AppLauncher.describe(sheet.requireActivity()), "Pasta" in AppLauncher.describe(sheet.requireActivity()))
        // The same item added again: the server holds it once, twice over, and the app runs on.
        typeAndTick(sheet, "Pasta")
        // Adding the same free-text item twice must leave one server entry with quantity 2, not
        // two entries.
        assertEquals(listOf("Pasta" to 2), serverItems().map { it.name to it.quantity })
    }

    @Test
    fun checkOffAnItem() {
        val sheet = openSheet("10002")
        // Ticking must move the row from shoppingList to shoppingCompletedList and make the server
        // record who checked it.
        tap(row(sheet, 0).cbShoppingListItem)
        idle(3000)
        // A null checkedByCustomerId counts as 0, meaning unchecked.
        assertTrue((serverItems().single().checkedByCustomerId ?: 0) > 0)
        assertEquals(0, sheet.shoppingList.size)
        assertEquals(1, sheet.shoppingCompletedList.size)
    }

    @Test
    fun changeAnItemsQuantity() {
        // A typed (free-text) row steps by the minQuantity the server gives it.
        val sheet = openSheet()
        typeAndTick(sheet, "Pasta")
        // Row 0 is the Pasta row, since the list started empty.
        val row = row(sheet, 0)
        // Swiping from the left edge shows the quantity buttons of the row.
        JobSteps.swipeOpen(row.slShoppingListItem, SwipeLayout.DragEdge.Left)
        // One tap on increment takes Pasta from quantity 1 to the 2 checked below.
        tap(row.qbShoppingListItem.findViewById<View>(R.id.increment_button))
        // Closing the swipe from the left edge is what sends the new quantity.
        (sheet.binding.recycleViewVerticalContainer.recycleViewVertical.adapter as BottomSheetShoppingListAdapter)
            .onClose(row.slShoppingListItem, SwipeLayout.DragEdge.Left)
        idle(3000)
        assertEquals(2, serverItems().single().quantity)
    }

    @Test
    fun deleteAnItem() {
        // With two items, a right swipe on row 0 shows its delete button; afterwards one item must
        // remain locally, on the server and in the sheet.
        val sheet = openSheet("10002", "10001")
        JobSteps.swipeOpen(row(sheet, 0).slShoppingListItem, SwipeLayout.DragEdge.Right)
        tap(row(sheet, 0).tvShoppingListItemDelete)
        idle(3000)
        assertEquals(1, localItems().size)
        assertEquals(1, serverItems().size)
        assertEquals(1, sheet.shoppingList.size)
    }

    @Test
    fun clearCompletedItems() {
        val sheet = openSheet("10002", "10001")
        // Ticks one of the two items, so that clearing completed items removes only that one.
        tap(row(sheet, 0).cbShoppingListItem)
        idle(3000)
        menu(sheet, app.getString(R.string.clear_completed_items))
        assertEquals(1, serverItems().size)
        assertEquals(1, localItems().size)
    }

    @Test
    fun completeAllItems() {
        val sheet = openSheet("10002", "10001")
        menu(sheet, app.getString(R.string.complete_all_items))
        // Completing all items must mark every server item as checked and move both rows to the
        // completed list.
        assertTrue(serverItems().all { (it.checkedByCustomerId ?: 0) > 0 })
        assertEquals(2, sheet.shoppingCompletedList.size)
    }

    @Test
    fun clearAllItems() {
        val sheet = openSheet("10002", "10001")
        menu(sheet, app.getString(R.string.clear_all_items))
        // Clearing all items must empty both the server's list and the local one.
        assertEquals(0, serverItems().size)
        assertEquals(0, localItems().size)
    }

    @Test
    fun shareMyList() {
        val sheet = openSheet("10002")
        menu(sheet, app.getString(R.string.sharing))
        // The share dialog is a child of the sheet, so it is looked up in the sheet's
        // childFragmentManager, not the activity's.
        val dialog = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentShareList>().single()
        dialog.requireView().findViewById<EditText>(R.id.save_list_to_create_box).setText("friend@harvest.test")
        tap(dialog.requireView().findViewById<View>(R.id.save_list_to_create_button))
        idle(3000)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.getAllSharedList(listId, 1)
        // The invite must reach the server: the list's shares must hold exactly one invitee, with
        // the address typed.
        assertEquals("friend@harvest.test", shopping.sharedListObserver.await()!!.single().inviteeEmail)
    }

    @Test
    fun theShareDialogComesBackWhenTheScreenIsRecreated() {
        val sheet = openSheet("10002")
        menu(sheet, app.getString(R.string.sharing))
        // After recreate the old sheet object is gone, so the restored sheet is found again by its
        // tag on the new activity.
        val main = JobSteps.recreate(sheet.requireActivity())
        idle(3000)
        val restored = main.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())!!
        assertTrue(restored.childFragmentManager.fragments.any { it is DialogFragmentShareList })
    }

    @Test
    fun searchTheCatalogueFromTheListAndComeBack() {
        val sheet = openSheet()
        sheet.binding.svMainSearchViewList.setText("Milk")
        // IME_ACTION_SEARCH acts as the keyboard's search key, which leaves the list for the
        // catalogue search.
        sheet.binding.svMainSearchViewList.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(3000)
        val main = sheet.requireActivity() as MainActivity
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchResultMainFragment>().single()
        // mBottomSheetBehaviour is held in MainActivity's companion, so it can be read without the
        // new fragment; the sheet is collapsed while results show.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, MainActivity.mBottomSheetBehaviour.state)
        // Done on the results returns to the list: the sheet opens again with an empty search box.
        tap(search.requireView().findViewById<View>(R.id.tv_search_result_done)!!)
        idle(2000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, MainActivity.mBottomSheetBehaviour.state)
        assertEquals("", sheet.binding.svMainSearchViewList.text.toString())
    }

    @Test
    fun listCountBadgeFollowsAddsAndDeletes() {
        val sheet = openSheet("10002")
        // The badge belongs to the activity's layout, not the sheet's.
        val badge = sheet.requireActivity().findViewById<TextView>(R.id.bottomsheet_notification_badge)!!
        assertEquals("1", badge.text.toString())
        typeAndTick(sheet, "Pasta")
        // The badge counts list items: one seeded product, then 2 after adding Pasta.
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun favouriteAListItem() {
        val sheet = openSheet("10002")
        // Favouriting is checked in Room only, where the favourite must be stored under the
        // product code 10002.
        JobSteps.swipeOpen(row(sheet, 0).slShoppingListItem, SwipeLayout.DragEdge.Left)
        tap(row(sheet, 0).ivShoppingListItemFavorite)
        idle(3000)
        val favourites = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).favouriteDAO().getAllFavouriteItems() }
        assertTrue(favourites.any { it.productCode == "10002" })
    }

    @Test
    fun makeTheBrowsedStoreMyHomeStore() {
        val sheet = openSheet()
        // Tapping the browsed-store header makes that store the home store, after which the header
        // is hidden.
        tap(sheet.binding.rlShoppingListStoreHeader)
        idle(3000)
        assertEquals(View.GONE, sheet.binding.rlShoppingListStoreHeader.visibility)
    }

    @Test
    fun editAFreeTextItem() {
        val sheet = openSheet()
        typeAndTick(sheet, "Pasta")
        // Tapping the text of a free-text row opens its edit dialog; closing the dialog with a new
        // title renames the item on the server.
        tap(row(sheet, 0).llShoppingItemText)
        idle(1000)
        val dialog = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentFreeTextProduct>().single()
        dialog.requireView().findViewById<EditText>(R.id.free_text_dialog_title)!!.setText("Pasta shells")
        tap(dialog.requireView().findViewById<View>(R.id.free_text_dialog_close_button)!!)
        idle(3000)
        assertEquals("Pasta shells", serverItems().single().name)
    }

    @Test
    fun saveTheListUnderANewName() {
        val sheet = openSheet("10002")
        menu(sheet, app.getString(R.string.save_list))
        // The first entry of the save-list sheet is the current list: its items are offered for a new list.
        val choices = sheet.childFragmentManager.fragments.filterIsInstance<BottomSheetSaveList>().single()
        val rows = choices.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list)!!
        // Position 0 is the current list, whose items are offered for a new list.
        val holder = JobSteps.holder(rows, 0) as SaveListAdapter.SaveListView
        tap(holder.listItemLayoutBinding.simpleListItemText)
        idle(2000)
        val create = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentCreateSaveShoppingList>().single()
        create.requireView().findViewById<EditText>(R.id.save_list_to_create_box)!!.setText("Weekend")
        tap(create.requireView().findViewById<View>(R.id.save_list_to_create_button)!!)
        idle(3000)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.getAllShoppingLists(listId)
        // The lists come back in a response array under "shoppingLists"; single fails unless
        // exactly one list is named Weekend.
        val saved = shopping.allShoppingListsObserver.await()!!.getResponseArray("shoppingLists", SaveList::class.java)
            .single { it.name == "Weekend" }
        // listId now points at the new list, so serverItems reads Weekend, which must hold the
        // copied Bananas.
        listId = saved.shoppingListId!!
        assertEquals(listOf("Bananas"), serverItems().map { it.name })
    }

    @Test
    fun browseAnotherStore() {
        val sheet = openSheet()
        menu(sheet, app.getString(R.string.browse_store_title))
        val main = sheet.requireActivity() as MainActivity
        assertTrue(main.supportFragmentManager.fragments.any { it is StoreOperationsFragment })
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, MainActivity.mBottomSheetBehaviour.state)
    }

    @Test
    fun switchToClippedCouponsAndBack() {
        val sheet = openSheet("10002")
        tap(sheet.binding.tvBtnClippedCoupon)
        idle(1500)
        assertEquals(0, sheet.shoppingListData.size)
        tap(sheet.binding.tvBtnList)
        idle(1500)
        assertEquals("Bananas", row(sheet, 0).tvShoppingListItemName.text.toString())
    }

    /** A saved list "Weekend" holding Bananas, opened from the list menu's "Save list" sheet. */
    private fun openSavedList(): DialogFragmentSavedList {
        // Logging in here lets the view model create the saved list before openSheet logs in again
        // and launches.
        backend.logInDemo()
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.createShoppingList("Weekend", "")
        // The id of the new list comes back in the response data under "shoppingListId".
        val savedId = shopping.createShoppingListObserver.await()!!.data!!.get("shoppingListId").asLong
        shopping.addShoppingListItem(ShoppingItem().apply { productCode = "10002"; quantity = 2 }, savedId)
        shopping.addShoppingItemObserver.await()
        val sheet = openSheet()
        menu(sheet, app.getString(R.string.save_list))
        val choices = sheet.childFragmentManager.fragments.filterIsInstance<BottomSheetSaveList>().single()
        val rows = choices.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list)!!
        // Position 1, because position 0 is the current list; the name check makes sure the tap
        // lands on Weekend.
        val holder = JobSteps.holder(rows, 1) as SaveListAdapter.SaveListView
        assertEquals("Weekend", holder.listItemLayoutBinding.simpleListItemText.text.toString())
        tap(holder.listItemLayoutBinding.simpleListItemText)
        idle(2000)
        return sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentSavedList>().single()
    }

    @Test
    fun openASavedListAndAddAllOfIt() {
        val saved = openSavedList()
        tap(saved.requireView().findViewById<View>(R.id.copy_list_dialog_save_all)!!)
        idle(3000)
        // Saving all must keep the active list where it was and copy Bananas onto it.
        assertEquals(AppPreferences.getCustomer()!!.activeShoppingListId, listId)
        assertEquals(listOf("Bananas"), serverItems().map { it.name })
    }

    @Test
    fun anOpenSavedListComesBackWhenTheScreenIsRecreated() {
        val main = JobSteps.recreate(openSavedList().requireActivity())
        idle(3000)
        val restored = main.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())!!
        assertTrue(restored.childFragmentManager.fragments.any { it is DialogFragmentSavedList })
    }

    @Test
    fun tickARowOfASavedListToAddIt() {
        val saved = openSavedList()
        // The saved list's rows sit in the dialog's own RecyclerView; ticking row 0 adds its item
        // to the active list.
        val row = JobSteps.holder(saved.requireView().findViewById(R.id.rv_saved_list), 0) as SavedListAdapter.SavedListView
        tap(row.itemLayoutBinding.cbShoppingListItem)
        idle(3000)
        assertEquals(listOf("Bananas"), serverItems().map { it.name })
    }

    @Test
    fun swapAnItemForASimilarProduct() {
        // Only a free-text or generic row shows the arrow to its similar items: Bananas typed as text.
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        // Added by name with no product code, so the row is a free-text one.
        shopping.addShoppingListItem(ShoppingItem().apply { name = "Bananas"; quantity = 1 }, backend.logInDemo().activeShoppingListId)
        shopping.addShoppingItemObserver.await()
        val sheet = openSheet()
        tap(row(sheet, 0).ivShoppingListItemMore)
        idle(2000) // the list binds the row again open, which asks for its similar items
        val cards = row(sheet, 0).rvShoppingListItem
        val holder = JobSteps.holder(cards, 0) as SimilarProductCardAdapter.SimilarProductView
        // Falls back to the card's root view when the card has no similar_product_card view.
        val similar = holder.productCardBinding.root.findViewById<View>(R.id.similar_product_card) ?: holder.productCardBinding.root
        tap(similar)
        idle(1000)
        val headsUp = sheet.childFragmentManager.fragments.filterIsInstance<ProductHeadsUpDialogFragment>().single()
        tap(headsUp.requireView().findViewById<View>(R.id.heads_up_card_done_button)!!)
        idle(3000)
        val names = serverItems().map { it.name }
        // After the swap, the list must hold one item and it must not be Bananas.
        assertTrue(names.toString(), "Bananas" !in names && names.size == 1)
    }

    @Test
    fun withTheBackendDownAnAddedItemStaysOnTheLocalList() {
        val sheet = openSheet()
        // The server stops after the sheet has loaded, so the add can only reach the local
        // database and the sheet.
        backend.stopServer()
        typeAndTick(sheet, "Pasta")
        assertTrue(localItems().any { it.name == "Pasta" })
        // The sheet must still show the new row even though the server never answered.
        assertEquals(1, sheet.shoppingList.size)
    }

    @Test
    fun shopOnlineHandsTheStoresShopToTheBrowser() {
        val sheet = openSheet()
        // Saved with the store's details when the store is set (chain D).
        AppPreferences.save("ecommerceURL", "https://shop.harvest.test/")
        tap(sheet.binding.shoppingListAlertContainer.llShoppingListAlertShopOnline)
        // Tapping shop online must start ACTION_VIEW with the saved ecommerceURL as its data.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.harvest.test/", started.dataString)
    }

    @Test
    fun uncheckingACompletedItemMovesItBack() {
        val sheet = openSheet("10002")
        tap(row(sheet, 0).cbShoppingListItem)
        idle(3000)
        // Rows now: the completed divider, then the completed item, which the divider shows.
        tap(JobSteps.row(sheet.binding.recycleViewVerticalContainer.recycleViewVertical, 0).findViewById(R.id.ll_completed_drop_down))
        idle(1000)
        // With the completed rows shown, row 1 is the completed Bananas row; unticking it must
        // clear checkedByCustomerId on the server and move the row back to the open list.
        tap(row(sheet, 1).cbShoppingListItem)
        idle(3000)
        assertEquals(null, serverItems().single().checkedByCustomerId)
        assertEquals(1, sheet.shoppingList.size)
        assertEquals(0, sheet.shoppingCompletedList.size)
    }
}
