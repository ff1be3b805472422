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
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListItemLayoutBinding
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.product.SearchSuggestionsAdapter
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
import java.time.Duration

/** The shopping-list bottom sheet, driven through the app as a user does. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListJobsTest {
    @get:Rule
    val backend = StandInBackend()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var listId = 0L

    private fun idle(millis: Long = 2000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Signs in (with the given products already on the server's list) and taps the list item of the bottom navigation. */
    private fun openSheet(vararg productCodes: String): BottomSheetShoppingList {
        listId = backend.logInDemo().activeShoppingListId
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        for (code in productCodes) {
            shopping.addShoppingListItem(ShoppingItem().apply { productCode = code; quantity = 1 }, listId)
            shopping.addShoppingItemObserver.await()
        }
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The flag lives in MainActivity's companion, which outlives one test's activity.
        MainActivity.bottomShoppingListClicked = false
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_shopping_list
        idle(3000)
        return main.supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) as BottomSheetShoppingList
    }

    /** The list row at position, bound as the RecyclerView binds it. */
    private fun row(sheet: BottomSheetShoppingList, position: Int): BottomSheetShoppingListItemLayoutBinding {
        val list = sheet.binding.recycleViewVerticalContainer.recycleViewVertical
        val adapter = list.adapter as BottomSheetShoppingListAdapter
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // The row's click listeners are data-bound and set when the bindings run.
        return (holder as BottomSheetShoppingListAdapter.ShoppingItemView).itemLayoutBinding.apply { executePendingBindings() }
    }

    private fun serverItems(): List<ShoppingItem> = ShoppingRepository.getAllShoppingListItems(listId, app).await()!!

    private fun localItems(): List<ShoppingItem> = runBlocking(Dispatchers.IO) {
        AppDatabase.getDatabase(app).shoppingDAO().getAllShoppingItems(listId)
    }

    /** Types into the list's search box and ticks the suggestion row at position (1 is the typed text). */
    private fun typeAndTick(sheet: BottomSheetShoppingList, text: String, position: Int = 1) {
        sheet.binding.svMainSearchViewList.setText(text)
        idle(2000)
        val list = sheet.binding.recycleViewSearchContainer.recycleViewVertical
        val adapter = list.adapter as SearchSuggestionsAdapter
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        holder.binding.llSuggestionListItem.performClick()
        idle(3000)
    }

    /** Taps the list menu (three dots) and the popup entry whose title starts with title. */
    private fun menu(sheet: BottomSheetShoppingList, title: String) {
        sheet.binding.llListMenu.performClick()
        idle(1000)
        val global = WindowManagerGlobal.getInstance()
        val lists = global.viewRootNames.map { global.getRootView(it) }.mapNotNull { findList(it) }
        val popup = lists.last()
        val position = (0 until popup.adapter.count).first { popup.adapter.getItem(it).toString().startsWith(title) }
        popup.performItemClick(null, position, 0)
        idle(3000)
    }

    private fun findList(view: View): ListView? {
        if (view is ListView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun openAndViewMyList() {
        val sheet = openSheet("10002")
        val shown = AppLauncher.describe(sheet.requireActivity())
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
    }

    @Test
    fun checkOffAnItem() {
        val sheet = openSheet("10002")
        row(sheet, 0).cbShoppingListItem.performClick()
        idle(3000)
        assertTrue((serverItems().single().checkedByCustomerId ?: 0) > 0)
        assertEquals(0, sheet.shoppingList.size)
        assertEquals(1, sheet.shoppingCompletedList.size)
    }

    @Test
    fun changeAnItemsQuantity() {
        val sheet = openSheet("10002")
        val row = row(sheet, 0)
        row.qbShoppingListItem.findViewById<View>(R.id.increment_button).performClick()
        // Closing the swipe from the left edge is what sends the new quantity.
        (sheet.binding.recycleViewVerticalContainer.recycleViewVertical.adapter as BottomSheetShoppingListAdapter)
            .onClose(row.slShoppingListItem, SwipeLayout.DragEdge.Left)
        idle(3000)
        assertEquals(2, serverItems().single().quantity)
    }

    @Test
    fun deleteAnItem() {
        val sheet = openSheet("10002", "10001")
        row(sheet, 0).tvShoppingListItemDelete.performClick()
        idle(3000)
        assertEquals(1, localItems().size)
        assertEquals(1, serverItems().size)
        assertEquals(1, sheet.shoppingList.size)
    }

    @Test
    fun clearCompletedItems() {
        val sheet = openSheet("10002", "10001")
        row(sheet, 0).cbShoppingListItem.performClick()
        idle(3000)
        menu(sheet, app.getString(R.string.clear_completed_items))
        assertEquals(1, serverItems().size)
        assertEquals(1, localItems().size)
    }

    @Test
    fun completeAllItems() {
        val sheet = openSheet("10002", "10001")
        menu(sheet, app.getString(R.string.complete_all_items))
        assertTrue(serverItems().all { (it.checkedByCustomerId ?: 0) > 0 })
        assertEquals(2, sheet.shoppingCompletedList.size)
    }

    @Test
    fun clearAllItems() {
        val sheet = openSheet("10002", "10001")
        menu(sheet, app.getString(R.string.clear_all_items))
        assertEquals(0, serverItems().size)
        assertEquals(0, localItems().size)
    }

    @Test
    fun shareMyList() {
        val sheet = openSheet("10002")
        menu(sheet, app.getString(R.string.sharing))
        val dialog = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentShareList>().single()
        dialog.requireView().findViewById<EditText>(R.id.save_list_to_create_box).setText("friend@harvest.test")
        dialog.requireView().findViewById<View>(R.id.save_list_to_create_button).performClick()
        idle(3000)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.getAllSharedList(listId, 1)
        assertEquals("friend@harvest.test", shopping.sharedListObserver.await()!!.single().inviteeEmail)
    }

    @Test
    fun searchTheCatalogueFromTheListAndComeBack() {
        val sheet = openSheet()
        sheet.binding.svMainSearchViewList.setText("Milk")
        sheet.binding.svMainSearchViewList.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(3000)
        val main = sheet.requireActivity() as MainActivity
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchResultMainFragment>().single()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, MainActivity.mBottomSheetBehaviour.state)
        // Done on the results returns to the list: the sheet opens again with an empty search box.
        search.requireView().findViewById<View>(R.id.tv_search_result_done)!!.performClick()
        idle(2000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, MainActivity.mBottomSheetBehaviour.state)
        assertEquals("", sheet.binding.svMainSearchViewList.text.toString())
    }

    @Test
    fun listCountBadgeFollowsAddsAndDeletes() {
        val sheet = openSheet("10002")
        val badge = sheet.requireActivity().findViewById<TextView>(R.id.bottomsheet_notification_badge)!!
        assertEquals("1", badge.text.toString())
        typeAndTick(sheet, "Pasta")
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun favouriteAListItem() {
        val sheet = openSheet("10002")
        row(sheet, 0).ivShoppingListItemFavorite.performClick()
        idle(3000)
        val favourites = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).favouriteDAO().getAllFavouriteItems() }
        assertTrue(favourites.any { it.productCode == "10002" })
    }

    @Test
    fun makeTheBrowsedStoreMyHomeStore() {
        val sheet = openSheet()
        sheet.binding.rlShoppingListStoreHeader.performClick()
        idle(3000)
        assertEquals(View.GONE, sheet.binding.rlShoppingListStoreHeader.visibility)
    }

    @Test
    fun editAFreeTextItem() {
        val sheet = openSheet()
        typeAndTick(sheet, "Pasta")
        row(sheet, 0).llShoppingItemText.performClick()
        idle(1000)
        val dialog = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentFreeTextProduct>().single()
        dialog.requireView().findViewById<EditText>(R.id.free_text_dialog_title)!!.setText("Pasta shells")
        dialog.requireView().findViewById<View>(R.id.free_text_dialog_close_button)!!.performClick()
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
        val adapter = rows.adapter as SaveListAdapter
        val holder = adapter.createViewHolder(rows, 0)
        adapter.bindViewHolder(holder, 0)
        holder.listItemLayoutBinding.simpleListItemText.performClick()
        idle(2000)
        val create = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentCreateSaveShoppingList>().single()
        create.requireView().findViewById<EditText>(R.id.save_list_to_create_box)!!.setText("Weekend")
        create.requireView().findViewById<View>(R.id.save_list_to_create_button)!!.performClick()
        idle(3000)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.getAllShoppingLists(listId)
        val saved = shopping.allShoppingListsObserver.await()!!.getResponseArray("shoppingLists", SaveList::class.java)
            .single { it.name == "Weekend" }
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
        sheet.binding.tvBtnClippedCoupon.performClick()
        idle(1500)
        assertEquals(0, sheet.shoppingListData.size)
        sheet.binding.tvBtnList.performClick()
        idle(1500)
        assertEquals("Bananas", row(sheet, 0).tvShoppingListItemName.text.toString())
    }

    @Test
    fun openASavedListAndAddAllOfIt() {
        val customer = backend.logInDemo()
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.createShoppingList("Weekend", "")
        val savedId = shopping.createShoppingListObserver.await()!!.data!!.get("shoppingListId").asLong
        shopping.addShoppingListItem(ShoppingItem().apply { productCode = "10002"; quantity = 2 }, savedId)
        shopping.addShoppingItemObserver.await()
        val sheet = openSheet()
        menu(sheet, app.getString(R.string.save_list))
        val choices = sheet.childFragmentManager.fragments.filterIsInstance<BottomSheetSaveList>().single()
        val rows = choices.requireView().findViewById<RecyclerView>(R.id.rv_bottom_shopping_save_list)!!
        val adapter = rows.adapter as SaveListAdapter
        val holder = adapter.createViewHolder(rows, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals("Weekend", holder.listItemLayoutBinding.simpleListItemText.text.toString())
        holder.listItemLayoutBinding.simpleListItemText.performClick()
        idle(2000)
        val saved = sheet.childFragmentManager.fragments.filterIsInstance<DialogFragmentSavedList>().single()
        saved.requireView().findViewById<View>(R.id.copy_list_dialog_save_all)!!.performClick()
        idle(3000)
        assertEquals(customer.activeShoppingListId, listId)
        assertEquals(listOf("Bananas"), serverItems().map { it.name })
    }

    @Test
    fun swapAnItemForASimilarProduct() {
        val sheet = openSheet("10002")
        row(sheet, 0).ivShoppingListItemMore.performClick()
        row(sheet, 0) // the row binds again open, which asks for its similar items
        idle(2000)
        val cards = row(sheet, 0).rvShoppingListItem
        val adapter = cards.adapter as SimilarProductCardAdapter
        val holder = adapter.createViewHolder(cards, 0)
        adapter.bindViewHolder(holder, 0)
        holder.productCardBinding.executePendingBindings()
        val similar = holder.productCardBinding.root.findViewById<View>(R.id.similar_product_card) ?: holder.productCardBinding.root
        similar.performClick()
        idle(1000)
        val headsUp = sheet.childFragmentManager.fragments.filterIsInstance<ProductHeadsUpDialogFragment>().single()
        headsUp.requireView().findViewById<View>(R.id.heads_up_card_done_button)!!.performClick()
        idle(3000)
        val names = serverItems().map { it.name }
        assertTrue(names.toString(), "Bananas" !in names && names.size == 1)
    }

    @Test
    fun withTheBackendDownAnAddedItemStaysOnTheLocalList() {
        val sheet = openSheet()
        backend.stopServer()
        typeAndTick(sheet, "Pasta")
        assertTrue(localItems().any { it.name == "Pasta" })
        assertEquals(1, sheet.shoppingList.size)
    }

    @Test
    fun shopOnlineHandsTheStoresShopToTheBrowser() {
        val sheet = openSheet()
        // Saved with the store's details when the store is set (chain D).
        AppPreferences.save("ecommerceURL", "https://shop.harvest.test/")
        sheet.binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.harvest.test/", started.dataString)
    }

    @Test
    fun uncheckingACompletedItemMovesItBack() {
        val sheet = openSheet("10002")
        row(sheet, 0).cbShoppingListItem.performClick()
        idle(3000)
        // Rows now: the completed divider, then the completed item.
        row(sheet, 1).cbShoppingListItem.performClick()
        idle(3000)
        assertEquals(null, serverItems().single().checkedByCustomerId)
        assertEquals(1, sheet.shoppingList.size)
        assertEquals(0, sheet.shoppingCompletedList.size)
    }
}
