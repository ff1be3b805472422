/*
 * Base dialog fragment that reads the signed-in customer from AppPreferences to answer the Info
 * lookups, logs screen views and user actions to Firebase Analytics, and runs a camera permission
 * flow for the barcode scanner. onAttach must run first. It binds the host activity as
 * MainActivityInterface, which carries permission requests, and it fetches the analytics instance,
 * which onResume fetches again. Most lookups use !! on the stored customer, so they throw a
 * NullPointerException when no customer is stored. When the camera permission is missing, the
 * scanner request goes through the host, which calls back onPermissionsGranted, which retries
 * openScanner.
 */
package com.weldevik.harvestmarket.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.AnalyticTags
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

open class CoreDialogFragment : DialogFragment(), Info, AnalyticTags, PermissionCallback {

    private val TAG = CoreDialogFragment::class.java.simpleName

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Header container looked up in onViewCreated; it is null before the view exists or when the
     * layout has no fl_notify_header view.
     */
    internal var notifyHeader: ViewGroup? = null
    fun getNotifyHeader(): ViewGroup? = notifyHeader

    // Property forms of the Info lookups, as subclasses read them
    val customer: CustomerModel? @JvmName("customerValue") get() = getCustomer()
    val customerId: Long @JvmName("customerIdValue") get() = getCustomerId()
    val browseStoreId: Long @JvmName("browseStoreIdValue") get() = getBrowseStoreId()
    val isGuestUser: Boolean @JvmName("isGuestUserValue") get() = isGuestUser()
    val name: String? @JvmName("nameValue") get() = getName()

    override fun getCustomer(): CustomerModel? {
        return AppPreferences.getCustomer()
    }

    /**
     * Throws a NullPointerException when no customer is stored, as do the other lookups here that
     * use !!.
     */
    override fun getCustomerId(): Long {
        return getCustomer()!!.getCustomerId()
    }

    override fun listId(): Long {
        return getCustomer()!!.getActiveShoppingListId()
    }

    override fun distance(): String? {
        return Info.DISTANCE.toString()
    }

    override fun getBrowseStoreName(): String? {
        val customer = getCustomer()
        // Joins the two browse-store title parts with a space, e.g. "North" and "Market" give
        // "North Market".
        return customer!!.getBrowseStoreAppTitle1() + " " + customer.getBrowseStoreAppTitle2()
    }

    override fun isGuestUser(): Boolean {
        return getCustomer()!!.isGuestUser()
    }

    override fun getName(): String? {
        return String.format("%s %s", getCustomer()!!.getFirstName(), getCustomer()!!.getLastName())
    }

    /**
     * Always null here, whereas CoreFragment returns the stored email.
     */
    override fun getEmail(): String? {
        return null
    }

    override fun getGender(): String? {
        return getCustomer()!!.getGender()
    }

    override fun loyaltyNumber(): String? {
        return getCustomer()!!.loyaltyNumber()
    }

    override fun getBrowseStoreId(): Long {
        return getCustomer()!!.getBrowseStoreId()
    }

    override fun getHomeStoreId(): Long {
        return getCustomer()!!.getHomeStoreId()
    }

    override fun getHomeStoreAppTitle1(): String? {
        return getCustomer()!!.getHomeStoreAppTitle1()
    }

    override fun getHomeStoreAppTitle2(): String? {
        return getCustomer()!!.getHomeStoreAppTitle2()
    }

    override fun homeStorePresent(): Boolean {
        return getCustomer()!!.getHomeStoreDefaulted()
    }

    override fun getLocale(): String? {
        return getCustomer()!!.getLocale()
    }

    /**
     * Names the language of the given tag in that same language, e.g. "fr" gives "français"; a
     * null tag throws at !!.
     */
    override fun getLocale(locale: String?): String? {
        val displayLocale = Locale(locale!!)
        return displayLocale.getDisplayLanguage(displayLocale)
    }

    /**
     * Unlike the other lookups, this uses ?. and returns null when no customer is stored.
     */
    override fun loyalty(): Long? {
        return getCustomer()?.getLoyalty()
    }

    /**
     * Both arguments are ignored, so access depends only on the customer not being a guest.
     */
    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        return !isGuestUser()
    }

    protected fun whiteLabelConfig(): ConfigModel {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }

    protected fun networkOn(context: Context): Boolean {
        return ConnectivityReceiver.isConnected(context)
    }

    /**
     * Uses mainActivityInterface, so it throws if called before onAttach has run.
     */
    protected fun requestPermission(
        requestedPermissions: Array<String?>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        mainActivityInterface.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
    }

    /**
     * Reached only from onPermissionsGranted. With the camera granted, it starts the scanner for a
     * result under BARCODE_SCANNING. Otherwise it asks the host for the camera permission with
     * this fragment as the callback, and a grant comes back here.
     */
    private fun openScanner() {
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA,context as Activity)) {
            trackAction("Barcode Scan")
            val intent: Intent = Intent(context as Activity, ContinuousBarcodeScanActivity::class.java)
            startActivityForResult(intent, ConstantsValues.BARCODE_SCANNING)
        } else {
            requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException when the host does not implement MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        firebaseAnalytics = BaseApplication.getInstance()!!.getFirebaseAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }

    override fun onResume() {
        super.onResume()
        // firebaseAnalytics is first assigned in onAttach and refreshed here.
        firebaseAnalytics = BaseApplication.getInstance()!!.getFirebaseAnalytics()
        // Runs on every resume with the application context, after the superclass onResume.
        AppPreferences.initialize(BaseApplication.applicationContext().applicationContext)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openScanner()
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        // Analytics failures, including the unset lateinit before onAttach, are printed and never
        // reach the caller.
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

    /**
     * Logs a "user_action" event that carries the name as "action_name". Failures, such as an
     * unset firebaseAnalytics, are printed and not rethrown.
     */
    protected fun trackAction(actionName: String) {
        try {
            val bundle = Bundle()
            bundle.putString("action_name", actionName)
            firebaseAnalytics.logEvent("user_action", bundle)
            Logger.d(TAG, " Firebase trackAction: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
