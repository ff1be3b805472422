/*
 * Checks the home dashboard after a signed-in launch against StandInBackend: which card texts
 * appear and in what order, the fallback banner and event error when the server is stopped, the
 * banner opening the web viewer, adding a special, clipping a coupon and copying the loyalty
 * number. Actions are confirmed against the server as well as the screen: list contents come from
 * ShoppingViewModel through serverList and clipped coupons from CouponRepository. freshInstall
 * runs before each test.
 */
package com.weldevik.harvestmarket.jobs

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.dashboard.FragmentDashboard
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.weldevik.harvestmarket.jobs.JobSteps.freshInstall
import com.weldevik.harvestmarket.jobs.JobSteps.idle
import com.weldevik.harvestmarket.jobs.JobSteps.views
import com.weldevik.harvestmarket.jobs.JobSteps.click
import com.weldevik.harvestmarket.jobs.JobSteps.row

/** The home dashboard, its banner, specials, coupons and loyalty cards. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    /**
     * The getter carries the rule annotation so JUnit picks up the backend.
     */
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun freshApp() = freshInstall()

    /**
     * Application context used for the clipboard service, view model factory and shadow intent
     * checks.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun dashboardShowsTheServersCardsInOrder() {
        val shown = AppLauncher.describe(dashboard())
        // Each expected text is checked on its own, and used as the message, so a failure names
        // the missing one.
        for (text in listOf("Weekly Specials", "Gala Apples", "Top Coupons", "Greek Yogurt", "Cooking Class: Pasta Night", "4400123456789")) {
            assertTrue(text, text in shown)
        }
        // The loop has already asserted both texts are present, so neither indexOf is -1 and the
        // smaller index means Weekly Specials comes first.
        assertTrue(shown, shown.indexOf("Weekly Specials") < shown.indexOf("Top Coupons"))
    }

    @Test
    fun withTheServerDownTheDefaultBannerAndEventsStay() {
        // Saving the demo customer's id lets the launch start signed in; the server is then
        // stopped so the dashboard's loads cannot reach it.
        AppPreferences.save("customerId", backend.logInDemo().customerId)
        backend.stopServer()
        val main = AppLauncher.launch() as MainActivity
        // single() also requires exactly one default banner and one event error view in the
        // window.
        assertTrue(views<View>(main.window.decorView, R.id.default_banner).single().isShown)
        assertTrue(views<View>(main.window.decorView, R.id.ll_event_error).single().isShown)
    }

    @Test
    fun bannerLinkOpensTheWebViewer() {
        val main = dashboard()
        // Several pagers may carry this id; the first with an adapter set is the live one.
        val pager = views<ViewPager2>(main.window.decorView, R.id.banner_card_view_pager).first { it.adapter != null }
        // A ViewPager2's first child is its internal RecyclerView, so row 0 is the first banner
        // page.
        click(row(pager.getChildAt(0) as RecyclerView, 0), R.id.banner_card_image)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewLoaderActivity::class.java.name, started.component!!.className)
        // The banner's link is passed as the "url" extra, here the value "weeklyad".
        assertEquals("weeklyad", started.getStringExtra("url"))
    }

    @Test
    fun addingADashboardSpecialPutsItOnTheList() {
        val main = dashboard()
        val list = views<RecyclerView>(main.window.decorView, R.id.rv_products_list).single()
        // Row count before the add, to compare after it.
        val count = list.adapter!!.itemCount
        click(row(list, 0), R.id.product_card_big_add_icon)
        idle(3000)
        // The added special drops out of the dashboard list, so the count falls by one, e.g. 5
        // rows become 4.
        assertEquals(count - 1, list.adapter!!.itemCount)
        // Product code "10001" must then be on the server's list.
        assertTrue("10001" in serverList().map { it.productCode })
    }

    @Test
    fun clippingADashboardCouponClipsItAndListsIt() {
        val main = dashboard()
        val list = views<RecyclerView>(main.window.decorView, R.id.rv_coupons_list).single()
        click(row(list, 0), R.id.product_card_big_add_icon)
        idle(3000)
        // Exactly one coupon must be clipped, and the server's list must hold an item carrying
        // that coupon's id.
        val clipped = CouponRepository.INSTANCE.getCoupon(app).await()!!.filter { it.isCouponClipped }
        assertEquals(1, clipped.size)
        assertTrue(serverList().any { it.coupon?.couponId == clipped[0].couponId })
    }

    @Test
    fun longPressOnTheLoyaltyNumberCopiesIt() {
        val main = dashboard()
        // A long press, not a short tap, triggers the copy.
        tap(views<View>(main.window.decorView, R.id.loyalty_card_barcode_layout).single(), long = true)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item holds the loyalty number itself.
        assertEquals("4400123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The confirmation text is checked after a short idle and matched ignoring case.
        idle(300)
        assertTrue(AppLauncher.describe(main).contains("4400123456789 copied", ignoreCase = true))
    }

    private fun dashboard(): MainActivity {
        val main = AppLauncher.launchSignedIn(backend) as MainActivity
        // The dashboard fragment must be among the activity's fragments right after the signed-in
        // launch.
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentDashboard })
        return main
    }

    private fun serverList(): List<com.weldevik.harvestmarket.models.ShoppingItem> {
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        val listId = AppPreferences.getCustomer()!!.activeShoppingListId
        shopping.getAllShoppingListItems(listId, app, shopping)
        // Loads the active list of the customer stored in preferences and waits for its items.
        return shopping.shoppingListItemObserver.await()!!
    }
}
