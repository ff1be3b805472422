/*
 * Calls CustomerRepository and the Customers call interface against a fresh server for every test,
 * waiting on each returned LiveData with await. The tests cover login with the right and a wrong
 * password, and where the password sits in built requests. They also cover registering one address
 * twice, and a call made while the server is stopped.
 */
package com.weldevik.harvestmarket.apicaller

import com.weldevik.harvestmarket.StandInBackend
import com.weldevik.harvestmarket.StandInBackend.Companion.DEMO_EMAIL
import com.weldevik.harvestmarket.StandInBackend.Companion.DEMO_PASSWORD
import com.weldevik.harvestmarket.await
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.variables.ConstantsValues
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun loginAcceptsTheRightPasswordOnly() {
        val right = CustomerRepository.login(DEMO_EMAIL, DEMO_PASSWORD).await()!!
        assertTrue(right.isSuccessful)
        assertEquals(DEMO_EMAIL, right.getResponseObject("customer", CustomerModel::class.java)!!.email)

        // A password one character off fails, and the response carries no customer.
        val wrong = CustomerRepository.login(DEMO_EMAIL, "harvest124").await()!!
        assertFalse(wrong.isSuccessful)
        assertNull(wrong.getResponseObject("customer", CustomerModel::class.java))
    }

    /** Request addresses end up in logs: the password goes in the form body. */
    @Test
    fun aPasswordIsSentInTheBodyNotTheAddress() {
        val customers = WeldevikClients.advancedClient.create(ApiCalls.Customers::class.java)
        // request() builds the HTTP request without sending it, so the request is inspected
        // without a network round trip.
        val login = customers.login(DEMO_EMAIL, DEMO_PASSWORD, arrayOf("userpwd")).request()
        val register = customers.registerCustomer(DEMO_EMAIL, "Ann", "Lee", "F", "55101", DEMO_PASSWORD, "", "", "", "", "",
            "", "", 1990, arrayOf("userpwd")).request()
        for (request in listOf(login, register)) {
            // The password must not appear as a query parameter of the URL.
            assertNull(request.url.queryParameter("userpwd"))
            val form = request.body as FormBody
            // The body must be a form body, or the cast fails. Its values, read by index, must
            // include the password.
            assertTrue(DEMO_PASSWORD in (0 until form.size).map { form.value(it) })
        }
    }

    /** The password has characters the app URL-encodes itself, so it must survive the trip. */
    @Test
    fun anEmailRegistersOnceAndItsPasswordLogsIn() {
        // In a form body an unencoded + reads as a space and & starts a new field. The later login
        // therefore succeeds only if all three characters arrive as typed.
        val password = "Sp ace+&1"
        fun register() = CustomerRepository.registerCustomer(
            "new.shopper@harvest.test", "Ann Marie", "Lee", "F", "55101", password, "6515550100",
            "1 Main St", "", "Maple Falls", "1", "1", "1990-01-01", 1990
        ).await()!!

        val first = register()
        assertTrue(first.isSuccessful)
        assertEquals("Ann Marie", first.getResponseObject("customer", CustomerModel::class.java)!!.firstName)
        // Registering the same address again returns ERROR_EMAIL_ALREADY_REGISTER instead of
        // creating a second account.
        assertEquals(ConstantsValues.ERROR_EMAIL_ALREADY_REGISTER, register().statusCode)
        // Logging in with the same password shows it was stored exactly as sent.
        assertTrue(CustomerRepository.login("new.shopper@harvest.test", password).await()!!.isSuccessful)
    }

    @Test
    fun aRequestWhileTheServerIsDownGivesNull() {
        // The server stops but the app's API URL property still points at it, so the next call
        // cannot connect.
        backend.stopServer()
        // The failed call posts null to the LiveData. await returns that null rather than waiting
        // out its 10 seconds.
        assertNull(CustomerRepository.login(DEMO_EMAIL, DEMO_PASSWORD).await())
    }
}
