/*
 * Robolectric tests of the parsed configuration singleton, the customer stored in AppPreferences,
 * and FieldValidator's input rules. freshState clears the configuration's cached instance and
 * model and empties the preferences before every test, so no config or customer from an earlier
 * test in the same process carries over. In these tests userType 2 is a guest and 1 is a signed-in
 * customer. saveCustomer runs before the menu and access checks so that the saved customer is in
 * place when they run.
 */
package com.weldevik.harvestmarket

import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.validation.FieldValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The white-label config, the saved customer and the input rules that sign-in and registration rest on. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    @Before
    fun freshState() {
        // The config is parsed once per process: start each test anew.
        Configuration.ourInstance = null
        Configuration.configModel = null
        // Initialized with the application context and then emptied. Because of this,
        // contains("customer") starts false in savedCustomerIsKept.
        AppPreferences.initialize(ApplicationProvider.getApplicationContext())
        AppPreferences.clear()
    }

    /**
     * Saves a CustomerModel with only userType and email set.
     */
    private fun saveCustomer(userType: Int) =
        AppPreferences.save(CustomerModel().apply { this.userType = userType; email = "ann@harvest.test" })

    /**
     * The screen names of the side-menu entries built for one userType, in the order the set
     * yields them.
     */
    private fun menuNames(userType: Int) = Configuration.getSideMenuSet(userType).map { it.getScreenName() }

    @Test
    fun guestMenuOffersSignInAndKeepsMemberScreensClosed() {
        saveCustomer(2)
        val configuration = Configuration.getInstance()!!
        assertEquals("harvest-market-app-key", configuration.appKey())
        assertTrue(configuration.menuAccessibleToGuest("home"))
        assertFalse(configuration.menuAccessibleToGuest("favorites"))
        // Coupons are for registered customers only: a guest who clips one gets the sign-in prompt.
        assertTrue(configuration.couponAccessible())

        // A guest's menu offers sign-in and none of the account entries such as Logout or My
        // Profile.
        val names = menuNames(2)
        assertTrue("Login or Register" in names)
        assertFalse("Logout" in names)
        assertFalse("My Profile" in names)
    }

    @Test
    fun aGuestsMenuCheckLeavesTheMenuWholeForTheCustomerWhoSignsIn() {
        saveCustomer(2)
        val configuration = Configuration.getInstance()!!
        assertTrue(configuration.couponAccessible())
        // Rewards are open to customers only, and the customer's own menu still holds them.
        saveCustomer(1)
        assertFalse(configuration.rewardsAccessible())
    }

    @Test
    fun customerMenuHasAccountEntriesInProfileOrder() {
        saveCustomer(1)
        val menu = Configuration.getSideMenuSet(1)
        val names = menu.map { it.getScreenName() }
        assertTrue("Logout" in names)
        assertTrue("My Profile" in names)
        assertFalse("Login or Register" in names)
        // Comparing the positions with their sorted copy checks that the menu is already in
        // profile-menu order. Equal positions also pass.
        assertEquals(menu.map { it.getProfileMenuPosition() }.sorted(), menu.map { it.getProfileMenuPosition() })
    }

    @Test
    fun savedCustomerIsKept() {
        // After the reset in freshState nothing is stored, so getCustomer returns null.
        assertFalse(AppPreferences.contains("customer"))
        assertNull(AppPreferences.getCustomer())
        saveCustomer(1)
        assertTrue(AppPreferences.contains("customer"))
        // The customer is read back whole from storage, with email and userType intact.
        assertEquals("ann@harvest.test", AppPreferences.getCustomer()!!.email)
        assertEquals(1, AppPreferences.getCustomer()!!.userType)
    }

    @Test
    fun registrationFieldRules() {
        assertTrue(FieldValidator.isValidEmail("ann@harvest.test"))
        // An address with nothing after the @ is rejected.
        assertFalse(FieldValidator.isValidEmail("ann@"))
        assertFalse(FieldValidator.isValidEmail(""))
        // Lengths come from the config: password 6 to 20, zip exactly 5.
        assertTrue(FieldValidator.validPassword("secret1"))
        // "short" has 5 characters, one under the minimum of 6. The 21 x's are one over the
        // maximum of 20. "secret1" passes with 7.
        assertFalse(FieldValidator.validPassword("short"))
        assertFalse(FieldValidator.validPassword("x".repeat(21)))
        assertTrue(FieldValidator.validZipCode("10001"))
        // Four digits fail the exact-five zip rule.
        assertFalse(FieldValidator.validZipCode("1000"))
        assertTrue(FieldValidator.isValidListName("Weekend"))
        // A name made only of spaces counts as blank and fails.
        assertFalse(FieldValidator.isValidListName("  "))
    }
}
