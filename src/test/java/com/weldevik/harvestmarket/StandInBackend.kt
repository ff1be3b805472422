package com.weldevik.harvestmarket

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.weldevik.harvestmarket.apicaller.CustomerRepository
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * JUnit rule: before each test, starts the stand-in backend (stubs/java/standin) on a free port
 * and points the app's clients at it (WeldevikClients.API_URL_PROPERTY); afterwards stops it.
 */
class StandInBackend : ExternalResource() {

    lateinit var server: StandInServer
    private var running = false

    override fun before() {
        // The app keeps its database, preferences, parsed config and screen flags in singletons
        // that outlive a test: each test starts as a fresh install.
        AppDatabase.destroyInstance()
        AppPreferences.initialize(ApplicationProvider.getApplicationContext())
        AppPreferences.clear()
        Configuration.ourInstance = null
        Configuration.configModel = null
        MainActivity.bottomShoppingListClicked = false
        MainActivity.isStoreDialogTapped = false
        server = StandInServer.start(0)
        running = true
        System.setProperty(WeldevikClients.API_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        stopServer()
        System.clearProperty(WeldevikClients.API_URL_PROPERTY)
    }

    /** Stops the server while the app still points at it, as a backend that has gone down. */
    fun stopServer() {
        if (running) server.stop()
        running = false
    }

    /** Logs the demo customer in through the app and saves it, as the login screen does. */
    fun logInDemo(): CustomerModel {
        val response = CustomerRepository.login(DEMO_EMAIL, DEMO_PASSWORD).await()!!
        val customer = response.getResponseObject("customer", CustomerModel::class.java)!!
        AppPreferences.initialize(ApplicationProvider.getApplicationContext())
        AppPreferences.save(customer)
        return customer
    }

    companion object {
        const val DEMO_EMAIL = "demo@harvest.test"
        const val DEMO_PASSWORD = "harvest123"
    }
}

/**
 * The first value (null included) this LiveData gets, idling the main looper, where the app's
 * network callbacks arrive, until it comes; fails after 10 seconds.
 */
fun <T> LiveData<T>.await(): T? {
    var received = false
    var result: T? = null
    val observer = Observer<T> {
        result = it
        received = true
    }
    observeForever(observer)
    val deadline = System.currentTimeMillis() + 10_000
    while (!received) {
        check(System.currentTimeMillis() < deadline) { "no value within 10 s" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
    removeObserver(observer)
    return result
}
