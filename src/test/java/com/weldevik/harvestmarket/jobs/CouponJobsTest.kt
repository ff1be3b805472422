/*
 * Drives the coupons screen under Robolectric against the StandInBackend rule, reaching it the way
 * a user does: Savings, then the Coupons section's next button. Most tests clip a coupon by one
 * route, the card's add icon, the details dialog's clip button, or a card whose coupon was already
 * clipped through CouponViewModel. Each of those tests ends with the shared check that the
 * repository reports exactly one clipped coupon and the active shopping list holds it with
 * quantity 1. The last test checks instead that the dialog's confirm button starts the barcode
 * scanner with the coupon's product codes.
 */
package com.weldevik.harvestmarket.jobs

import android.Manifest
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.barcode.ConfirmBarcodeScanActivity
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.coupon.CouponCardListAdapter
import com.weldevik.harvestmarket.modules.coupon.CouponsDetailsDialogFragment
import com.weldevik.harvestmarket.modules.coupon.FragmentCoupons
import com.weldevik.harvestmarket.modules.coupon.HelpDialog
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.weldevik.harvestmarket.jobs.JobSteps.freshInstall
import com.weldevik.harvestmarket.jobs.JobSteps.openSavings
import com.weldevik.harvestmarket.jobs.JobSteps.idle
import com.weldevik.harvestmarket.jobs.JobSteps.allViews
import com.weldevik.harvestmarket.jobs.JobSteps.views
import com.weldevik.harvestmarket.jobs.JobSteps.textsOf
import com.weldevik.harvestmarket.jobs.JobSteps.click
import com.weldevik.harvestmarket.jobs.JobSteps.row
import com.weldevik.harvestmarket.jobs.JobSteps.rowWithText
import com.weldevik.harvestmarket.jobs.JobSteps.allFragments
import com.weldevik.harvestmarket.jobs.JobSteps.section

/** The coupons screen, clipping from a card and from the details dialog. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Runs before every test; assertClippedAndListed counts exactly one clipped coupon, so nothing
     * clipped in an earlier test may carry over.
     */
    @Before
    fun freshApp() = freshInstall()

    /**
     * Robolectric's application, used for string resources, view model factories and the shadow
     * that records started activities.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun couponsScreenListsCouponsAndClipsFromACard() {
        val main = coupons()
        // The described screen text doubles as the assertion message, so a failure prints what was
        // actually shown.
        val shown = AppLauncher.describe(main)
        assertTrue(shown, "\$1.00 off Greek Yogurt" in shown && "Save \$0.75 on Eggs" in shown)
        // Row 0 is the first coupon card in the visible coupon list.
        click(row(couponList(main), 0), R.id.product_card_big_add_icon)
        idle(3000)
        assertClippedAndListed()
        // The card now reads clipped, and a second tap does not clip it again.
        val card = row(couponList(main), 0)
        assertEquals(app.getString(R.string.clipped), views<android.widget.TextView>(card, R.id.product_card_big_clip_text).single().text.toString())
        click(card, R.id.product_card_big_add_icon)
        // The idle wait is passed again before checking, as it was after the first tap.
        idle(3000)
        // Still one clipped coupon and quantity 1, so the repeat tap also leaves the list item's
        // quantity at 1 rather than raising it to 2.
        assertClippedAndListed()
    }

    @Test
    fun couponDetailsShowTheCouponAndClipIt() {
        val main = coupons()
        val card = row(couponList(main), 0)
        // The card's title is read before opening the dialog so the dialog can be checked for it.
        val title = views<android.widget.TextView>(card, R.id.product_card_big_name).single().text.toString()
        click(card, R.id.product_card_big_layout)
        idle(1000)
        // single() fails both when no details dialog opened and when two were stacked.
        val dialog = allFragments(main).filterIsInstance<CouponsDetailsDialogFragment>().single()
        val shown = textsOf(dialog.requireView())
        // isNotBlank is needed because an empty string is contained in every string, so an empty
        // title would pass the second check trivially.
        assertTrue(shown, title.isNotBlank() && title in shown)
        click(dialog.requireView(), R.id.product_details_dialog_help_link)
        idle(500)
        // The help dialog is looked for in the details dialog's child fragment manager, not the
        // activity's.
        assertTrue(dialog.childFragmentManager.fragments.any { it is HelpDialog })
        click(dialog.requireView(), R.id.coupon_details_dialog_clip_button_layout)
        idle(3000)
        assertClippedAndListed()
    }

    @Test
    fun anAlreadyClippedCouponIsOnlyAddedToTheList() {
        // Signs in through the backend first, because the coupon is clipped directly through the
        // view model before any screen is opened.
        backend.logInDemo()
        val coupons = CouponViewModel.Factory(app).create(CouponViewModel::class.java)
        coupons.clipCoupon(9701, 701, app)
        // Waits for the clip result, so the coupon is already clipped when the coupons screen
        // loads.
        coupons.clipObserver.await()
        val main = coupons()
        val list = couponList(main)
        // Picked by name rather than position, since the pre-clipped coupon must be the one
        // tapped.
        val card = rowWithText(list, R.id.product_card_big_name, "\$1.00 off Greek Yogurt")
        click(card, R.id.product_card_big_add_icon)
        idle(2000)
        // One clipped coupon and one list entry with quantity 1: tapping an already clipped coupon
        // adds it to the list without a second clip.
        assertClippedAndListed()
    }

    @Test
    fun confirmAtTheShelfHandsTheCouponsProductsToTheScanner() {
        // Camera permission is granted up front; the test expects the confirm tap to start the
        // scanner activity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = coupons()
        click(rowWithText(couponList(main), R.id.product_card_big_name, "\$1.00 off Greek Yogurt"), R.id.product_card_big_layout)
        idle(1000)
        val dialog = allFragments(main).filterIsInstance<CouponsDetailsDialogFragment>().single()
        click(dialog.requireView(), R.id.coupon_details_dialog_confirm_button_layout)
        // The shadow application records started intents; this takes the next one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ConfirmBarcodeScanActivity::class.java.name, started.component!!.className)
        // The product codes travel as a String ArrayList under "productList"; for this coupon it
        // is the single code "10010".
        assertEquals(arrayListOf("10010"), started.getStringArrayListExtra("productList"))
    }

    private fun assertClippedAndListed() {
        // Fetches coupons from the repository and keeps the clipped ones; exactly one must remain.
        val clipped = CouponRepository.INSTANCE.getCoupon(app).await()!!.filter { it.isCouponClipped }
        assertEquals(1, clipped.size)
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        // The view model passes itself as the last argument; the list id is the signed-in
        // customer's active shopping list.
        shopping.getAllShoppingListItems(AppPreferences.getCustomer()!!.activeShoppingListId, app, shopping)
        val items: List<ShoppingItem> = shopping.shoppingListItemObserver.await()!!
        // single() fails if no item, or several items, carry the clipped coupon's id; that item's
        // quantity must be 1.
        assertEquals(1, items.single { it.coupon?.couponId == clipped[0].couponId }.quantity)
    }

    /** Savings, then its coupons row's "see all", as a user reaches the coupons screen. */
    private fun coupons(): MainActivity {
        val main = openSavings(backend)
        click(section(main, "Coupons"), R.id.savings_products_grid_core_next)
        idle(4000)
        // Confirms the coupons fragment is attached before the test goes on to look for its list.
        assertTrue(main.supportFragmentManager.fragments.any { it is FragmentCoupons && it.isAdded })
        return main
    }

    /**
     * Of every RecyclerView in the window, the first that is shown and uses the coupon card
     * adapter is the coupon list.
     */
    private fun couponList(main: MainActivity): RecyclerView =
        allViews(main.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is CouponCardListAdapter }
}
