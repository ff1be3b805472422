/*
 * Robolectric tests that drive the savings tab from its home sections into the flyer, coupon and
 * specials screens. Each test gets the activity from openSavings with this class's backend rule,
 * checks the screen text that AppLauncher.describe returns, taps rows or "see all" links through
 * JobSteps helpers, and waits with idle. It then asserts which fragments are added to the
 * activity's fragment manager, or reads the shopping list back through ShoppingViewModel.
 * freshInstall runs before every test.
 */
package com.weldevik.harvestmarket.jobs

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.modules.product.ProductCardListAdapter
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.modules.coupon.FragmentCoupons
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPage
import com.weldevik.harvestmarket.modules.promotions.FragmentSpecials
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
import com.weldevik.harvestmarket.jobs.JobSteps.click
import com.weldevik.harvestmarket.jobs.JobSteps.rowWithText
import com.weldevik.harvestmarket.jobs.JobSteps.flyerCards
import com.weldevik.harvestmarket.jobs.JobSteps.section

/** The savings tab (flyers, coupons and specials rows), and store specials from it. */
@RunWith(RobolectricTestRunner::class)
class SavingsJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun freshApp() = freshInstall()

    /**
     * Read when the test instance is built, which Robolectric does after it has created the
     * application. It is only used here to build the ShoppingViewModel factory.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savingsShowsFlyersCouponsAndSpecialsAndOpensAFlyer() {
        val main = savings()
        val shown = AppLauncher.describe(main)
        // The whole dump is the failure message, so a missing text fails with everything that was
        // on screen.
        for (text in listOf("Weekly Ad", "Coupons", "Greek Yogurt", "Specials", "Gala Apples")) {
            assertTrue(shown, text in shown)
        }
        val flyers = flyerCards(main)
        // Finds the flyer row whose title view reads exactly "Weekly Ad"; the click then goes to
        // that row's card layout.
        val weekly = rowWithText(flyers, R.id.tv_flyer_card_item_title, "Weekly Ad")
        click(weekly, R.id.ll_flyer_card_item)
        idle(1500)
        // Passes if any added FragmentFlyerPage exists. It does not check which flyer it shows.
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentFlyerPage && it.isAdded })
    }

    @Test
    fun seeAllOpensCouponsOrSpecials() {
        val main = savings()
        // Taps the "see all" link inside the section headed Coupons.
        click(section(main, "Coupons"), R.id.savings_products_grid_core_next)
        idle(1000)
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentCoupons && it.isAdded })
        // Setting selectedItemId switches tabs the way a tap on the bar would. It brings back a
        // screen that has the Specials section, so the second "see all" can be found.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_offers
        idle(3000)
        click(section(main, "Specials"), R.id.savings_products_grid_core_next)
        idle(1000)
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentSpecials && it.isAdded })
    }

    @Test
    fun storeSpecialsListThePromotedProductsAndAddOne() {
        val main = savings()
        click(section(main, "Specials"), R.id.savings_products_grid_core_next)
        // This wait is longer than the others because the specials screen must load its categories
        // and then the first tab's products.
        idle(4000)
        val shown = AppLauncher.describe(main)
        // The first category tab opens with its promoted products.
        for (text in listOf("By category", "By aisle", "Dairy & Eggs", "Whole Milk 1 Gallon", "Cheddar Cheese 8 oz")) {
            assertTrue(shown, text in shown)
        }
        // isShown skips lists in hidden tabs or pages. first throws if no visible list uses
        // ProductCardListAdapter.
        val list = allViews(main.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is ProductCardListAdapter }
        click(rowWithText(list, R.id.product_card_big_name, "Whole Milk 1 Gallon"), R.id.product_card_big_footer_layout)
        idle(2000)
        // Builds a fresh view model from the factory instead of the activity's, so the assertion
        // reads the list as loaded again.
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        // The !! throws if no customer is stored in AppPreferences, which means the sign-in done
        // by openSavings did not happen.
        shopping.getAllShoppingListItems(AppPreferences.getCustomer()!!.activeShoppingListId, app, shopping)
        assertTrue(shopping.shoppingListItemObserver.await()!!.any { it.name == "Whole Milk 1 Gallon" })
    }

    /**
     * Keeps every test on this class's backend rule.
     */
    private fun savings() = openSavings(backend)
}
