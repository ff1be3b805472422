package com.weldevik.harvestmarket.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.coupon.FragmentCoupons
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPage
import com.weldevik.harvestmarket.modules.promotions.FragmentSpecials
import com.weldevik.harvestmarket.modules.savings.SavingsFragment
import com.weldevik.harvestmarket.modules.savings.WeeklyAdCardAdapter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: the savings tab (flyers, coupons and specials rows); job 24: store specials from it. */
@RunWith(RobolectricTestRunner::class)
class SavingsJobsTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun savingsShowsFlyersCouponsAndSpecialsAndOpensAFlyer() {
        val main = savings()
        val shown = AppLauncher.describe(main)
        for (text in listOf("Weekly Ad", "Coupons", "Greek Yogurt", "Specials", "Gala Apples")) {
            assertTrue(shown, text in shown)
        }
        val flyers = flyerCards(main)
        val weekly = (0 until flyers.adapter!!.itemCount).map { row(flyers, it) }
            .first { views<TextView>(it, R.id.tv_flyer_card_item_title).single().text == "Weekly Ad" }
        click(weekly, R.id.ll_flyer_card_item)
        idle(1500)
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentFlyerPage && it.isAdded })
    }

    @Test
    fun seeAllOpensCouponsOrSpecials() {
        val main = savings()
        click(section(main, "Coupons"), R.id.savings_products_grid_core_next)
        idle(1000)
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentCoupons && it.isAdded })
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_offers
        idle(3000)
        click(section(main, "Specials"), R.id.savings_products_grid_core_next)
        idle(1000)
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentSpecials && it.isAdded })
    }

    @Test
    fun storeSpecialsListThePromotedProducts() {
        val main = savings()
        click(section(main, "Specials"), R.id.savings_products_grid_core_next)
        idle(4000)
        val shown = AppLauncher.describe(main)
        // The first category tab opens with its promoted products.
        for (text in listOf("By category", "By aisle", "Dairy & Eggs", "Whole Milk 1 Gallon", "Cheddar Cheese 8 oz")) {
            assertTrue(shown, text in shown)
        }
    }

    private fun savings(): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_offers
        idle(4000)
        assertTrue(main.supportFragmentManager.fragments.any { it is SavingsFragment && it.isAdded })
        return main
    }
}

/** The savings row of weekly ad cards. */
internal fun flyerCards(main: MainActivity): RecyclerView =
    allViews(main.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is WeeklyAdCardAdapter }

/** The savings row whose title reads this. */
internal fun section(main: MainActivity, title: String): View {
    val rows = views<ViewGroup>(main.window.decorView, R.id.home_fragment_scroll).last { it.isShown }
    return (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { row -> views<TextView>(row, R.id.savings_products_grid_core_title).any { it.text == title } }
}
