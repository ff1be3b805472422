/*
 * Exercises the weekly ad under Robolectric against StandInBackend: page turns, the bottom
 * carousel's products per page, the category view's spinner, a flyer item's details dialog and
 * footer add, and the "Just for me" list with its search filter. Each test reaches a flyer through
 * openSavings and a flyer card found by title, then reads texts back from bound rows via boundRow,
 * or checks the server's shopping list through ShoppingViewModel. freshInstall runs before each
 * test.
 */
package com.weldevik.harvestmarket.jobs

import android.app.Application
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.flyer.FlyerProductListAdapter
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPage
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.weldevik.harvestmarket.jobs.JobSteps.freshInstall
import com.weldevik.harvestmarket.jobs.JobSteps.openSavings
import com.weldevik.harvestmarket.jobs.JobSteps.idle
import com.weldevik.harvestmarket.jobs.JobSteps.allViews
import com.weldevik.harvestmarket.jobs.JobSteps.views
import com.weldevik.harvestmarket.jobs.JobSteps.click
import com.weldevik.harvestmarket.jobs.JobSteps.row
import com.weldevik.harvestmarket.jobs.JobSteps.boundRow
import com.weldevik.harvestmarket.jobs.JobSteps.rowWithText
import com.weldevik.harvestmarket.jobs.JobSteps.flyerCards

/** The weekly ad's pages and carousel, its category view, adding a flyer item, "Just for me". */
@RunWith(RobolectricTestRunner::class)
class FlyerJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun freshApp() = freshInstall()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun flyerPagesTurnAndTheCarouselFollowsThePage() {
        val main = flyer("Weekly Ad")
        val pages = views<ViewPager>(main.window.decorView, R.id.vp_flyer_page).single()
        // The weekly ad has two pages.
        assertEquals(2, pages.adapter!!.count)
        // The carousel holds the flyer's products from the local table. The page number goes to
        // FlyerProductsDAO.getFlyerProducts as its row offset, so page 1 starts at the second row.
        val flyerProducts = listOf("Gala Apples", "Bananas", "Chicken Breast Boneless", "Spaghetti 16 oz",
            "Marinara Sauce 24 oz", "Whole Milk 1 Gallon", "Cheddar Cheese 8 oz")
        // The first page shows drop(1), six names starting at "Bananas".
        assertEquals(flyerProducts.drop(1), carouselNames(main))
        click(main.window.decorView, R.id.ll_next_page)
        idle(2000)
        // After the next page button the pager sits on page index 1.
        assertEquals(1, pages.currentItem)
        // The carousel now shows drop(2), five names starting at "Chicken Breast Boneless".
        assertEquals(flyerProducts.drop(2), carouselNames(main))
    }

    @Test
    fun categoryViewListsTheFlyersCategories() {
        val main = flyer("Weekly Ad")
        val tabs = views<TabLayout>(main.window.decorView, R.id.global_tab_layout_include).single()
        // Finds the tab whose text equals the category view string; single() fails if none or
        // several match, then its view is tapped.
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == app.getString(R.string.category_view) }.view)
        idle(2000)
        // Only the shown spinner with this id counts; single() requires exactly one to be visible.
        val categories = views<Spinner>(main.window.decorView, R.id.sp_specials_category).single { it.isShown }.adapter
        // The comparison is order-sensitive, and the expected categories are in alphabetical
        // order.
        assertEquals(listOf("Dairy & Eggs", "Meat & Seafood", "Pantry", "Produce"), (0 until categories.count).map { categories.getItem(it) })
    }

    @Test
    fun aFlyerItemOpensItsDetailsAndItsFooterAddsIt() {
        val main = flyer("Weekly Ad")
        val carousel = carousel(main)
        // Tapping the card body opens product details, which live in the flyer page fragment's
        // child fragment manager.
        click(row(carousel, 0), R.id.product_card_big_layout)
        idle(1500)
        val page = main.supportFragmentManager.fragments.filterIsInstance<FragmentFlyerPage>().single()
        assertTrue(page.childFragmentManager.fragments.any { it is ProductDetailsDialogFragment })
        // The first carousel name is kept to find the added item on the server's list.
        val name = carouselNames(main)[0]
        // The card's footer, not its body, adds the product.
        click(row(carousel, 0), R.id.product_card_big_footer_layout)
        idle(2000)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.getAllShoppingListItems(AppPreferences.getCustomer()!!.activeShoppingListId, app, shopping)
        // The added item is matched by name on the customer's active list.
        assertTrue(shopping.shoppingListItemObserver.await()!!.any { it.name == name })
    }

    @Test
    fun justForMeListsTheCustomersPromotedProductsAndFiltersThem() {
        // The customer's list holds two promoted products, so the weekly ad has some "just for me".
        backend.logInDemo()
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        // Each add is awaited before the next, so both products are on the list before the flyer
        // opens.
        for (code in listOf("10001", "10002")) {
            shopping.addShoppingListItem(ShoppingItem().apply { productCode = code; quantity = 1 }, AppPreferences.getCustomer()!!.activeShoppingListId)
            shopping.addShoppingItemObserver.await()
        }
        val main = flyer(app.getString(R.string.just_for_me))
        // The single RecyclerView using the flyer product adapter holds the "Just for me" results.
        val list = allViews(main.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is FlyerProductListAdapter }
        // Exactly these two names, in this order.
        assertEquals(listOf("Gala Apples", "Bananas"), listNames(list))
        // The lowercase query still matches "Bananas", so the filter is expected to ignore case.
        views<EditText>(main.window.decorView, R.id.sv_specials__search_view).single().setText("ban")
        idle(1000)
        assertEquals(listOf("Bananas"), listNames(list))
    }

    /**
     * One title per adapter position, in position order, read from rows bound through boundRow.
     */
    private fun listNames(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        views<TextView>(boundRow(list, it), R.id.search_result_item_title_text).single().text.toString()
    }

    /** Savings, then the flyer card with this title. */
    private fun flyer(title: String): MainActivity {
        val main = openSavings(backend)
        val card = rowWithText(flyerCards(main), R.id.tv_flyer_card_item_title, title)
        click(card, R.id.ll_flyer_card_item)
        idle(4000)
        // The flyer page fragment must be attached before the test continues.
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentFlyerPage && it.isAdded })
        return main
    }

    private fun carousel(main: MainActivity): RecyclerView =
        views<RecyclerView>(main.window.decorView, R.id.dsv_flyer_page_bottom_sheet).single()

    private fun carouselNames(main: MainActivity): List<String> {
        val carousel = carousel(main)
        // Reads one product name per carousel position, so the result follows the adapter's order.
        return (0 until carousel.adapter!!.itemCount).map {
            views<TextView>(boundRow(carousel, it), R.id.product_card_big_name).single().text.toString()
        }
    }
}
