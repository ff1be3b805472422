/*
 * Each test starts with the backend rule, which wipes app storage and singletons and starts a
 * fresh server. It then launches the app through AppLauncher, which follows every activity the
 * splash starts until its time runs out. The test checks the activity and fragment the app settles
 * on.
 */
package com.weldevik.harvestmarket

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.dashboard.FragmentDashboard
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.modules.login.loginuser.LoginFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher activity routes a new user to the login screen, a saved customer to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun applicationStartsFirebaseOffline() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Firebase comes up at application start without a network, so at least one FirebaseApp is
        // registered and analytics is available.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertNotNull(app.getFirebaseAnalytics())
    }

    @Test
    fun newUserStartsOnLoginScreen() {
        val screen = AppLauncher.launch()
        assertTrue(screen is OnBoardLoginActivity)
        // The login fragment must be among the onboarding activity's fragments.
        assertTrue((screen as OnBoardLoginActivity).supportFragmentManager.fragments.any { it is LoginFragment })
    }

    @Test
    fun savedCustomerStartsOnDashboardWithCards() {
        // launchSignedIn logs the demo customer in and saves its id before launching, so the start
        // routes to MainActivity.
        val screen = AppLauncher.launchSignedIn(backend)
        assertTrue(screen is MainActivity)
        assertTrue((screen as MainActivity).supportFragmentManager.fragments.any { it is FragmentDashboard })
        // The cards come from the stand-in's dashboard: its weekly specials and top coupons.
        val shown = AppLauncher.describe(screen)
        // The screen description is the failure message, so a miss prints everything that was
        // shown.
        assertTrue(shown, "Gala Apples" in shown && "Top Coupons" in shown)
    }
}
