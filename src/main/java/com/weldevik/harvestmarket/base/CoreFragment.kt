/*
 * Base fragment that answers the Info lookups from the customer in AppPreferences without throwing
 * when none is stored: ids fall back to -1, flags to false, and strings to null or empty text. It
 * also logs screen views and actions to Firebase Analytics, fetching the analytics instance in
 * onCreate, and forwards connectivity changes to an overridable hook. Logging calls made before
 * onCreate fail inside the try block and are only printed.
 */
package com.weldevik.harvestmarket.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

open class CoreFragment : Fragment(), Info,
    ConnectivityReceiver.ConnectivityReceiverListener {


    private val TAG = CoreFragment::class.java.simpleName


    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The event is named after the screen itself rather than a fixed event name, and it carries
     * the screen name and host class as parameters.
     */
    protected open fun trackScreenView(screenName: String, hostClass: String) {

        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
            firebaseAnalytics.logEvent(screenName, bundle)
            Logger.d(TAG, "Firebase Analytics trackScreenView: $screenName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    protected open fun trackAction(actionName: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("action_name", actionName)
            firebaseAnalytics.logEvent("user_action", bundle)
            Logger.d(TAG, " Firebase trackAction: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    open fun networkOn(context: Context): Boolean {
        return ConnectivityReceiver.isConnected(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = BaseApplication.getInstance()!!.getFirebaseAnalytics()
    }

    /**
     * Passes connectivity changes to internetStatusChanged, which does nothing unless a subclass
     * overrides it.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        internetStatusChanged(isConnected)
    }

    // Property forms of the Info lookups, as subclasses read them
    val customer: CustomerModel? @JvmName("customerValue") get() = getCustomer()
    val browseStoreId: Long @JvmName("browseStoreIdValue") get() = getBrowseStoreId()

    override fun getCustomer(): CustomerModel? {
        return AppPreferences.getCustomer()
    }

    override fun getCustomerId(): Long {
        return getCustomer()?.getCustomerId() ?: -1
    }

    override fun listId(): Long {
        return getCustomer()?.getActiveShoppingListId() ?: -1
    }

    /**
     * With no customer, each null part is rendered as text, giving "null null".
     */
    override fun getBrowseStoreName(): String? {
        val customer = getCustomer()
        return customer?.getBrowseStoreAppTitle1()+ " " + customer?.getBrowseStoreAppTitle2()
    }

    override fun isGuestUser(): Boolean {
        return getCustomer()?.isGuestUser()?:false
    }

    /**
     * With no customer, this also gives "null null".
     */
    override fun getName(): String? {
        return String.format("%s %s", getCustomer()?.getFirstName(), getCustomer()?.getLastName())
    }

    /**
     * Returns an empty string unless a stored email exists and the customer is not a guest.
     */
    override fun getEmail(): String? {
        var email: String? = ""
        if (getCustomer()?.getEmail() != null && !isGuestUser()) {
            email = getCustomer()?.getEmail()
        }
        return email
    }

    /**
     * Reads getGender1(), not the getGender() that CoreDialogFragment uses.
     */
    override fun getGender(): String? {
        return getCustomer()?.getGender1()
    }

    // Blank, "0" and "null" loyalty numbers are reported as an empty string
    override fun loyaltyNumber(): String? {
        val customer = getCustomer()
        // Each check trims characters up to the space character. For example, " 0 " and "NULL"
        // give "", while " 1234" is returned untrimmed. With no customer every check passes, so
        // the result is null.
        return if (!customer?.loyaltyNumber()?.trim { it <= ' ' }
                .equals("0", ignoreCase = true) && !customer?.loyaltyNumber()?.trim{ it<= ' '}
                .equals("null", ignoreCase = true) && customer?.loyaltyNumber()?.trim{ it<= ' '}?.isEmpty() != true
        ) customer?.loyaltyNumber() else ""
    }

    override fun getBrowseStoreId(): Long {
        return getCustomer()?.getBrowseStoreId() ?: -1
    }

    override fun getHomeStoreId(): Long {
        return getCustomer()?.getHomeStoreId() ?: -1
    }

    override fun getHomeStoreAppTitle1(): String? {
        return getCustomer()?.getHomeStoreAppTitle1()
    }

    override fun getHomeStoreAppTitle2(): String? {
        return getCustomer()?.getHomeStoreAppTitle2()
    }

    override fun homeStorePresent(): Boolean {
        val customer1: CustomerModel? = AppPreferences.getCustomer()
        return customer1?.getHomeStoreDefaulted()?: false
    }

    override fun loyalty(): Long? {
        return getCustomer()?.getLoyalty()
    }

    override fun getLocale(): String? {
        return getCustomer()?.getLocale()
    }

    override fun getLocale(locale: String?): String? {
        val displayLocale = Locale(locale!!)
        return displayLocale.getDisplayLanguage(displayLocale)
    }

    /**
     * Returns true when no customer is stored, since isGuestUser then falls back to false.
     */
    override fun accessAvailable(fragmentManager: FragmentManager? , message:String?): Boolean {
        return !isGuestUser()
    }

    override fun distance(): String? {
        return Info.DISTANCE.toString()
    }



    /**
     * Empty hook for subclasses, called on each connectivity change.
     */
    open fun internetStatusChanged(internetOn: Boolean) {

    }

}
