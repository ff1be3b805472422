/*
 * Drives the sign-in flows through the real activities under Robolectric. Each test starts signed
 * out, launches the app, types into fields and taps views through the shared tap helper, and lets
 * the main looper run. It then checks three things: which fragment fills the login container,
 * which activity the app starts next, and what AppPreferences holds. The backend rule answers the
 * app's requests, and a test can stop its server to take the failure path. Notices are read by
 * polling the screen description, because they show only for a while.
 */
package com.weldevik.harvestmarket.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.weldevik.harvestmarket.AppLauncher
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.apicaller.CustomerRepository
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.modules.login.forgotpwd.ForgotPasswordFragment
import com.weldevik.harvestmarket.modules.login.loginuser.LoginFragment
import com.weldevik.harvestmarket.modules.login.registeruser.RegisterUserFragment
import com.weldevik.harvestmarket.modules.store.StoreSelectionFragment
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start, log in, guest, register, reset password, pick a home store. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndShellJobsTest {
    /**
     * As a rule it wraps each test; the tests use it for the demo account and to stop its server.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * A getter, so each use asks ApplicationProvider again instead of holding one Application
     * across tests.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** AppPreferences keeps the first test's preferences object: start each test signed out. */
    @Before
    fun signedOut() {
        AppPreferences.initialize(app)
        AppPreferences.clear()
    }

    /**
     * A saved customer whose home store was only defaulted must land on store selection at launch,
     * not in main.
     */
    @Test
    fun startRoutesCustomerWithDefaultedStoreToStoreSelectionAndSavesIdentifier() {
        val customer = backend.logInDemo()
        customer.setHomeStoreDefaulted(true)
        AppPreferences.save(customer)
        AppPreferences.save("customerId", customer.customerId)
        val screen = AppLauncher.launch()
        assertTrue(screen is OnBoardLoginActivity)
        // A missing extra reads as 0 and fails the comparison, so this also proves the extra was
        // set.
        assertEquals(customer.customerId, screen.intent.getLongExtra("customer", 0))
        assertTrue(shown(screen as OnBoardLoginActivity) is StoreSelectionFragment)
        // Launch must have made a device identifier even on this route.
        assertTrue(AppPreferences.identifier.isNotEmpty())
    }

    @Test
    fun logInWithEmailAndPasswordOpensMain() {
        val login = loginScreen()
        type(login, R.id.ted_email_box, StandInBackend.DEMO_EMAIL)
        type(login, R.id.ted_password_box, StandInBackend.DEMO_PASSWORD)
        click(login, R.id.ll_btn_login_layout)
        // nextStarted waits up to 5 s for the login answer and the next activity start.
        assertEquals(MainActivity::class.java.name, nextStarted(login))
        // The saved customer is the one the backend signs in, and the customerId key is written
        // too; the wrong-password test checks that this key stays absent on failure.
        assertEquals(1001L, AppPreferences.customer!!.customerId)
        assertTrue(AppPreferences.contains("customerId"))
    }

    @Test
    fun logInWithWrongPasswordShowsInvalidCredentialsAndStays() {
        val login = loginScreen()
        type(login, R.id.ted_email_box, StandInBackend.DEMO_EMAIL)
        type(login, R.id.ted_password_box, "Wrong1234")
        click(login, R.id.ll_btn_login_layout)
        assertNotice(login, login.getString(R.string.invalid_credentials))
        // No activity was started: nextStartedActivity is null when the app started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(AppPreferences.contains("customerId"))
    }

    @Test
    fun emptyOrMalformedFieldsAreRejectedOnScreen() {
        val login = loginScreen()
        // Both fields are empty, and the email error is read with no looper run, so it is set
        // synchronously, before any request.
        click(login, R.id.ll_btn_login_layout)
        assertEquals(login.getString(R.string.email_required),
            login.findViewById<TextInputLayout>(R.id.tl_input_email_layout).error.toString())
        // The malformed email is typed on the login screen and carried into the forgot-password
        // screen, where sending it is refused with a notice and that screen stays.
        type(login, R.id.ted_email_box, "not-an-email")
        click(login, R.id.tv_link_forgot_password)
        idle(300)
        click(login, R.id.ll_btn_send_email)
        assertNotice(login, login.getString(R.string.invalid_email))
        assertTrue(shown(login) is ForgotPasswordFragment)
    }

    @Test
    fun continueAsGuestSavesGuestAndOpensStoreSelection() {
        val login = loginScreen()
        // Read before the tap, because going on as a guest must keep this identifier, not make a
        // new one.
        val identifier = AppPreferences.identifier
        click(login, R.id.tv_link_guest_login)
        idle(1500)
        assertTrue(AppPreferences.customer!!.isGuestUser)
        assertEquals(identifier, AppPreferences.identifier)
        assertTrue(shown(login) is StoreSelectionFragment)
        // Without a location or a zip no store list comes back, and the loader goes.
        assertFalse(loaderShown(login))
    }

    @Test
    fun continueAsGuestWithTheServerDownStaysOnLoginWithoutTheLoader() {
        val login = loginScreen()
        // The server stops before the tap, so the guest request fails; the screen must stay on
        // login and the loader must hide again.
        backend.stopServer()
        click(login, R.id.tv_link_guest_login)
        idle(1500)
        assertTrue(shown(login) is LoginFragment)
        assertFalse(loaderShown(login))
    }

    @Test
    fun registerTwoStepsSavesCustomerAndOpensStoreSelection() {
        val login = loginScreen()
        // Registration has two steps, each advanced by the same next button: first email and
        // passwords, then name, phone and zip.
        click(login, R.id.ll_btn_register_layout)
        idle(300)
        assertTrue(shown(login) is RegisterUserFragment)
        type(login, R.id.ted_email_box, "new.shopper@harvest.test")
        type(login, R.id.ted_password_box, "Fresh1234!")
        type(login, R.id.ted_confirm_password_box, "Fresh1234!")
        click(login, R.id.ll_btn_next_register)
        // 1500 ms lets the first step's answer arrive and the second step show before its fields
        // are typed.
        idle(1500)
        type(login, R.id.ted_first_name_box, "Nora")
        type(login, R.id.ted_last_name_box, "Hale")
        type(login, R.id.ted_phone_box, "6515550123")
        type(login, R.id.ted_zip_box, "55102")
        click(login, R.id.ll_btn_next_register)
        idle(2000)
        // The saved customer carries the email typed in the first step.
        assertEquals("new.shopper@harvest.test", AppPreferences.customer!!.email)
        assertTrue(shown(login) is StoreSelectionFragment)
    }

    @Test
    fun registerWithTakenEmailStaysOnFirstStep() {
        val login = loginScreen()
        click(login, R.id.ll_btn_register_layout)
        idle(300)
        type(login, R.id.ted_email_box, StandInBackend.DEMO_EMAIL)
        type(login, R.id.ted_password_box, "Fresh1234!")
        type(login, R.id.ted_confirm_password_box, "Fresh1234!")
        click(login, R.id.ll_btn_next_register)
        // assertNotice polls for up to 5 s, so no idle is needed after the tap.
        assertNotice(login, "This email is already registered.")
        // The first step's container is still shown, so registration did not move on.
        assertTrue(login.findViewById<android.view.View>(R.id.ll_register_container).isShown)
    }

    @Test
    fun resetPasswordChangesItAndReturnsToLogin() {
        val login = loginScreen()
        type(login, R.id.ted_email_box, StandInBackend.DEMO_EMAIL)
        click(login, R.id.tv_link_forgot_password)
        idle(300)
        assertTrue(shown(login) is ForgotPasswordFragment)
        // The email typed on login is carried into the reset screen's field.
        assertEquals(StandInBackend.DEMO_EMAIL, login.findViewById<EditText>(R.id.ted_email_box).text.toString())
        click(login, R.id.ll_btn_send_email)
        // The notice is matched as a substring of the screen description, so the address after it
        // need not be spelled out.
        assertNotice(login, "A temporary password has been sent to")
        assertTrue(shown(login) is LoginFragment)
        // The old password no longer opens the account.
        assertFalse(CustomerRepository.login(StandInBackend.DEMO_EMAIL, StandInBackend.DEMO_PASSWORD).await()!!.isSuccessful)
    }

    @Test
    fun pickHomeStoreNearbyOpensMain() {
        // Permissions and a simulated GPS fix are set before launch, so the guest's store search
        // has a position to search near.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.95; longitude = -93.09; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(gps)
        val login = loginScreen()
        click(login, R.id.tv_link_guest_login)
        idle(2000)
        val list = login.findViewById<RecyclerView>(R.id.rv_store_recycler_view)
        // The row at adapter position 1, which JobSteps.holder scrolls to and lays out if needed;
        // its store container is the part that is tapped.
        val row = JobSteps.holder(list, 1)
        tap(row.itemView.findViewById<android.view.View>(R.id.ll_store_container))
        assertEquals(MainActivity::class.java.name, nextStarted(login))
        // Picking a store sets the store flag and gives the customer a home store, which must also
        // be the browse store.
        assertTrue(AppPreferences.getBoolean("store"))
        assertNotEquals(0L, AppPreferences.customer!!.homeStoreId)
        assertEquals(AppPreferences.customer!!.homeStoreId, AppPreferences.customer!!.browseStoreId)
    }

    /**
     * The cast throws if launch opens any other activity.
     */
    private fun loginScreen(): OnBoardLoginActivity = AppLauncher.launch() as OnBoardLoginActivity

    /**
     * Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time, so
     * answers posted to the looper while the test sleeps get run. idle(300) makes at most fifteen
     * passes.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Notices stay 3 s, so the screen is read as the looper runs rather than after a fixed wait. */
    private fun assertNotice(activity: Activity, text: String) {
        // The failure message is the whole screen description, so a missing notice reports what
        // was on screen instead.
        val end = System.currentTimeMillis() + 5000
        while (text !in AppLauncher.describe(activity)) {
            assertTrue(AppLauncher.describe(activity), System.currentTimeMillis() < end)
            idle(50)
        }
    }

    /**
     * Sets the text directly, with no focus or key events; text watchers still see the change.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Unlike JobSteps.click, the handled result is ignored, but tap still fails when the view is
     * not shown.
     */
    private fun click(activity: Activity, id: Int) {
        tap(activity.findViewById<android.view.View>(id))
    }

    /**
     * Throws if the container holds no fragment or the fragment has no view.
     */
    private fun loaderShown(activity: FragmentActivity): Boolean =
        shown(activity)!!.requireView().findViewById<android.view.View>(R.id.core_progress_circular_layout).isShown

    /**
     * The fragment now in the login container, or null when it is empty.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.login_fragment_container)

    /** The class name of the next activity the app starts within 5 s, or null. */
    private fun nextStarted(activity: Activity): String? {
        // nextStartedActivity takes the intent off Robolectric's queue, so each started activity
        // is reported once; the looper runs 100 ms before each look.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle(100)
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
        }
        return null
    }
}
