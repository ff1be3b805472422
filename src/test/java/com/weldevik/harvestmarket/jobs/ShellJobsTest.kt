/*
 * Drives the signed-in main screen of MainActivity under Robolectric, from the bottom navigation,
 * toolbar icons and store dialog to the checks run at launch. Each test starts through signedIn,
 * taps real views, then pumps the main looper with idle before it checks the fragment in the
 * content container, the intents started, AppPreferences or the Room database. signedIn clears the
 * recorded started activities after launch, so each test's nextStartedActivity sees only what its
 * own taps caused. The @Before step must run before any launch, because AppPreferences and
 * MainActivity's store-dialog flag are static and outlive a single test.
 */
package com.weldevik.harvestmarket.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.models.AppVersionModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.dashboard.FragmentDashboard
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.inbox.InboxCoreFragment
import com.weldevik.harvestmarket.modules.savings.SavingsFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.modules.store.StoreDetailDialog
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main shell of a signed-in customer, and the app-version check. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own backend
     * rule, which signedIn and logInDemo use.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * A getter rather than a stored value, so every use asks ApplicationProvider for the
     * application context of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** AppPreferences keeps the first test's preferences object: start each test signed out. */
    @Before
    fun signedOut() {
        // initialize comes first so that clear acts on a preferences object set up for this test's
        // application.
        AppPreferences.initialize(app)
        AppPreferences.clear()
        // Reset so that a store-dialog tap recorded by an earlier test, held in MainActivity's
        // companion, does not carry into openStoreDialog here.
        MainActivity.setStoreDialogTapped(false)
    }

    @Test
    fun switchSectionsAndGoBack() {
        val main = signedIn()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId runs the navigation listener as a user tap would, so the
        // container switches to SavingsFragment.
        nav.selectedItemId = R.id.navigation_offers
        idle(500)
        assertTrue(shown(main) is SavingsFragment)
        // Back from a section must return to the dashboard, and the bottom navigation must follow
        // it back to the home item.
        main.onBackPressed()
        idle(500)
        // describe gives the failure message, so a failing check shows what the screen held.
        assertTrue(AppLauncher.describe(main), shown(main) is FragmentDashboard)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
    }

    @Test
    fun openProductSearch() {
        val main = signedIn()
        tap(main.findViewById<View>(R.id.sv_main_search_view_list))
        idle(500)
        assertTrue(shown(main) is SearchResultMainFragment)
    }

    /** The camera cannot run here: the scanner gets a code as its decoder would hand it over. */
    @Test
    fun scanBarcodeFindsProductAndReturnsIt() {
        val main = signedIn()
        tap(main.findViewById<View>(R.id.iv_main_list_scan))
        // The scan icon must start the scanner for a result; the shadow's record holds only this
        // start, because signedIn emptied it.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ContinuousBarcodeScanActivity::class.java.name, started.component!!.className)
        // The request code 1001 travels as an extra and must come back unchanged in the scanner's
        // result intent.
        assertEquals(1001, started.getIntExtra("REQUEST_CODE", 0))

        // setup drives the scanner through create, start and resume, so it is ready before a code
        // arrives.
        val scanner = Robolectric.buildActivity(ContinuousBarcodeScanActivity::class.java, started).setup().get()
        // onCodeScanned is not public, so reflection makes it accessible and calls it with the
        // code.
        ContinuousBarcodeScanActivity::class.java.getDeclaredMethod("onCodeScanned", String::class.java)
            .apply { isAccessible = true }.invoke(scanner, "041801001018")
        // Enough looper time for the product lookup to answer and the scanner to set its result
        // and finish.
        idle(1500)
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The class-typed getParcelableExtra is the platform's typed form of reading a Parcelable
        // extra.
        assertEquals("Gala Apples", result.getParcelableExtra("product", ProductModel::class.java)!!.name)
        assertEquals(1001, result.getIntExtra("REQUEST_CODE", 0))
        // The toolbar path hands the result back and stays where it was.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result)
        idle(300)
        assertTrue(shown(main) is FragmentDashboard)
    }

    @Test
    fun openInboxWithUnreadBadge() {
        val main = signedIn()
        // The text badge sits beside the inbox icon iv_main_toolbar_menu1; toInt throws on text
        // that is not a number, which also fails the test.
        val badge = main.findViewById<TextView>(R.id.tv_main_toolbar_menu1)
        assertEquals(View.VISIBLE, badge.visibility)
        assertTrue(badge.text.toString().toInt() > 0)
        tap(main.findViewById<View>(R.id.iv_main_toolbar_menu1))
        idle(1000)
        assertTrue(shown(main) is InboxCoreFragment)
    }

    @Test
    fun guestOpeningInboxGetsHeadsUp() {
        // A guest tapping the inbox icon must get the guest dialog, and the content container must
        // stay on the dashboard.
        val main = signedIn(guest = true)
        tap(main.findViewById<View>(R.id.iv_main_toolbar_menu1))
        idle(500)
        assertTrue(main.supportFragmentManager.fragments.any { it is HeadsUpHandler.GuestHeadsUpDialog })
        assertTrue(shown(main) is FragmentDashboard)
    }

    @Test
    fun storeInfoShowsPhoneAndDials() {
        val main = signedIn()
        val dialog = openStoreDialog(main)
        val phone = dialog.requireView().findViewById<TextView>(R.id.tv_store_phone)
        // The number shown must be the phone saved in AppPreferences under "phone".
        assertEquals(AppPreferences.get("phone"), phone.text.toString())
        assertTrue(phone.text.isNotEmpty())
        tap(phone)
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed for this intent.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${phone.text}", dial.dataString)
    }

    @Test
    fun changeStoreFromStoreDialog() {
        // Must run before signedIn, so that the activity already has the location permissions and
        // a known position when it looks for stores.
        grantLocation()
        val main = signedIn()
        val before = AppPreferences.customer!!.browseStoreId
        val beforeTitle = AppPreferences.customer!!.browseStoreAppTitle1
        val dialog = openStoreDialog(main)
        tap(dialog.requireView().findViewById<View>(R.id.tv_change_store_btn))
        idle(1500)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_store_recycler_view)
        // rowWhere picks a row whose title differs from the current store, so the tap is always a
        // change of store.
        val row = JobSteps.rowWhere(list) { it.findViewById<TextView>(R.id.tv_store_title).text != beforeTitle }
        tap(row.itemView.findViewById<View>(R.id.ll_store_container))
        idle(3000)
        val customer = AppPreferences.customer!!
        assertNotEquals(before, customer.browseStoreId)
        // A store picked in this dialog becomes both the browse store and the home store.
        assertEquals(customer.browseStoreId, customer.homeStoreId)
        assertEquals(customer.browseStoreAppTitle1, main.findViewById<TextView>(R.id.tv_store_name).text.toString())
        // Dismissal may still be pending, so a dialog in the middle of removal counts as closed,
        // as does one no longer added.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        // The store dialog opened again names the store just picked.
        val again = openStoreDialog(main).requireView().findViewById<TextView>(R.id.tv_store_name).text.toString()
        assertTrue(again, again.endsWith(customer.browseStoreAppTitle1!!))
    }

    @Test
    fun createAndResumeSyncListCategoriesAndMessageCount() {
        // The item is put on the server's list before the activity exists, so starting the
        // activity is what must bring it into the local database.
        val customer = backend.logInDemo()
        val shopping = ShoppingViewModel.FactoryBase(app).create(ShoppingViewModel::class.java)
        shopping.addShoppingListItem(ShoppingItem().apply { productCode = "10002"; quantity = 2 }, customer.activeShoppingListId)
        assertTrue(shopping.addShoppingItemObserver.await()!!.isSuccessful)
        val main = signedIn()
        idle(1000)
        val db = AppDatabase.getDatabase(app)
        // Room refuses queries on the main thread by default, so each DAO call runs on
        // Dispatchers.IO inside runBlocking.
        val items = runBlocking(Dispatchers.IO) { db.shoppingDAO().getAllShoppingItems(customer.activeShoppingListId) }
        assertEquals("Bananas", items.single().name)
        // onCreate filled the local search tables: categories from the store, generic products from config.
        assertTrue(runBlocking(Dispatchers.IO) { db.categoryDAO().getCategoryCount() } > 0)
        assertTrue(runBlocking(Dispatchers.IO) { db.genericProductDAO().fetchGenericProducts() }.isNotEmpty())
        // The inbox count is stored under the text of the inbox string resource, not under a fixed
        // key.
        assertTrue(AppPreferences.getCount(main.getString(R.string.inbox)) > 0)
    }

    @Test
    fun appVersionCheckSavesVersionAndServerSettings() {
        // Launch alone must run the version check; the test taps nothing.
        signedIn()
        val version = AppPreferences.getObject("appVersion", AppVersionModel::class.java)
        assertNotNull(version)
        assertTrue(AppPreferences.get("couponsSavingMsg")!!.isNotEmpty())
        assertEquals(true, AppPreferences.getBoolean("showStoreHrsOnStoreDetail"))
    }

    private fun signedIn(guest: Boolean = false): MainActivity {
        // Two launch paths: a full customer through launchSignedIn, or a demo customer flagged as
        // guest and saved with the customerId and store keys before a plain launch.
        val main = if (!guest) AppLauncher.launchSignedIn(backend) else {
            val customer = backend.logInDemo()
            customer.setGuestUser(true)
            AppPreferences.save(customer)
            AppPreferences.save("customerId", customer.customerId)
            AppPreferences.save("store", true)
            AppLauncher.launch()
        }
        // Clears what launch started, so later nextStartedActivity calls return only activities
        // started by the test's own steps.
        shadowOf(app).clearNextStartedActivities()
        return main as MainActivity
    }

    private fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A fixed GPS position handed to the shadow LocationManager, so the app's store search has
        // a location to start from.
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.95; longitude = -93.09; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(gps)
    }

    private fun openStoreDialog(main: MainActivity): StoreDetailDialog {
        val store = main.findViewById<View>(R.id.ll_store_container)
        // isShown needs the container and every parent visible, so a hidden store header fails
        // here before the tap.
        assertTrue(store.isShown)
        tap(store)
        idle(500)
        // single throws on zero or on several dialogs, so a second open requires the first dialog
        // to be gone.
        return main.supportFragmentManager.fragments.filterIsInstance<StoreDetailDialog>().single()
    }

    /**
     * Loops on wall-clock time: each pass runs 100 ms of the main looper's time and then sleeps 20
     * ms for background work to post back; idle(500) makes at most 25 passes, which moves the
     * looper up to 2500 ms.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The section fragments are swapped into fl_app_bar_main; null when nothing has been added
     * there.
     */
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fl_app_bar_main)
}
