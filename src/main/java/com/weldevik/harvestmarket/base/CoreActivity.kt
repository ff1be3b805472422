/*
 * Base activity that blocks window touches with a timed automatic restore, logs screen views and
 * user actions to Firebase Analytics, checks connectivity and exposes read-only customer details.
 * Every customer accessor goes through getCustomer, which initializes AppPreferences and reads the
 * stored customer again on each call, throwing when none is stored. The touch block relies on one
 * main-looper Handler and one Runnable, which toggleScreenAccess and onDestroy share.
 */
package com.weldevik.harvestmarket.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

abstract class CoreActivity : BaseActivity(), Info, WeldevikKeys {
    private val TAG : String = CoreActivity::class.java.getSimpleName()
    val REQUEST_CODE = "REQUEST_CODE"
    /**
     * The analytics instance is only obtained the first time a track method runs.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    private val screenAccessHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the pending restore.
     */
    private val restoreScreenAccess = Runnable { window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }

    // Blocks touches on the window; they are restored after 50 seconds at the latest
    protected fun toggleScreenAccess(accessOff: Boolean) {
        if (accessOff) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // A new block or an unblock cancels any pending delayed clear.
            screenAccessHandler.removeCallbacks(restoreScreenAccess)
            // 50000 ms is 50 seconds; each new block restarts this countdown from zero.
            screenAccessHandler.postDelayed(restoreScreenAccess, 50000)
        } else {
            screenAccessHandler.removeCallbacks(restoreScreenAccess)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }


    override fun onDestroy() {
        // Drops a pending restore so it cannot run against this window after destruction.
        screenAccessHandler.removeCallbacks(restoreScreenAccess)
        super.onDestroy()
    }

    protected open fun trackScreenView(screenName: String, hostClass: String) {
        // Any exception is printed and swallowed, so analytics failures never reach the caller.
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

            Logger.d(TAG, "Firebase Analytics trackScreenView: $screenName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun trackAction(actionName: String?) {
        try {
            val bundle = Bundle()
            // A null actionName is stored as a null value under "action_name".
            bundle.putString("action_name", actionName)
            firebaseAnalytics.logEvent("user_action", bundle)

            Logger.d(TAG, " Firebase trackAction: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun networkOn(context: Context): Boolean {
        val connected: Boolean = ConnectivityReceiver.isConnected(context)
        return connected
    }

    /**
     * JvmName keeps the generated getter from clashing with getCustomer(); each read of this
     * property calls getCustomer() again.
     */
    private val customer: CustomerModel
        @JvmName("customerValue") get() = getCustomer()

    /**
     * Renamed getter avoids a JVM signature clash with getBrowseStoreId().
     */
    val browseStoreId: Long @JvmName("browseStoreIdValue") get() = getBrowseStoreId()

    override fun getCustomer(): CustomerModel {
        val applicationContext: Context = BaseApplication.applicationContext()
        AppPreferences.initialize(applicationContext.applicationContext)
        // The !! throws NullPointerException when no customer is stored.
        return AppPreferences.customer!!
    }

    override fun getCustomerId(): Long {
        return customer.customerId
    }

    override fun listId(): Long {
        return customer.activeShoppingListId
    }

    override fun distance(): String {
        // Always "1000".
        return DISTANCE.toString()
    }

    override fun getBrowseStoreName(): String {
        val customerModel: CustomerModel = customer
        return (customerModel.browseStoreAppTitle1 + " "
                + customerModel.browseStoreAppTitle2)
    }

    override fun isGuestUser(): Boolean {
        return customer.isGuestUser
    }

    override fun getName(): String? {
        // A null part prints literally, so "Ann" and null give "Ann null".
        return java.lang.String.format("%s %s", customer.firstName, customer.lastName)
    }

    override fun getGender(): String? {
        return customer.gender
    }

    override fun getEmail(): String? {
        return null
    }

    override fun loyaltyNumber(): String? {
        // The stored number is rejected when its trimmed form is "0", "null" (any case) or empty;
        // " 0 " yields "". An accepted value is returned untrimmed, and each check rereads the
        // customer.
        return if (!customer.loyaltyNumber().trim().equals(
                "0",
                ignoreCase = true
            ) && !customer.loyaltyNumber().trim().equals(
                "null",
                ignoreCase = true
            )
            && customer.loyaltyNumber().trim().length != 0
        ) {
            customer.loyaltyNumber()
        } else {
            ""
        }
    }

    override fun getBrowseStoreId(): Long {
        return customer.browseStoreId
    }

    override fun getHomeStoreId(): Long {
        return customer.homeStoreId
    }

    override fun getHomeStoreAppTitle1(): String? {
        return customer.homeStoreAppTitle1
    }

    override fun getHomeStoreAppTitle2(): String? {
        return customer.homeStoreAppTitle2
    }

    override fun homeStorePresent(): Boolean {
        return customer.homeStoreDefaulted
    }

    override fun getLocale(): String? {
        return customer.locale
    }

    override fun getLocale(locale: String?): String? {
        // Returns the language name written in that language, so "fr" gives "français"; a null
        // argument throws.
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    override fun loyalty(): Long? {
        return customer.loyalty
    }

    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        // Only guest status decides; fragmentManager and message are not used.
        return !isGuestUser()
    }

    /**
     * Intentionally does nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int) {
    }

    companion object {
        // value returned by distance()
        private const val DISTANCE: Int = 1000
    }
}
