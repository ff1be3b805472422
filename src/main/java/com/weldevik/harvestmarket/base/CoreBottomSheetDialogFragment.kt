package com.weldevik.harvestmarket.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ConfigModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.AnalyticTags
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * Base Material Bottom Sheet Dialog which implements info and base features
 * Each Sub-class of Bottom Sheet Dialog Fragment is supposed to extend CoreBottomSheetDialogFragment
 * which contains required base methods that are required for the Bottom Sheet Dialog to function such as
 * check for network, device interfaces, access to customer information and other features
 */
open class CoreBottomSheetDialogFragment : BottomSheetDialogFragment(), Info, AnalyticTags, PermissionCallback {
    /**
     * Null until the first onResume. trackScreenView and trackAction drop events silently while it
     * is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Get the white label configuration
     * @return - [ConfigModel]
     */
    protected fun whiteLabelConfig(): ConfigModel {
        return ConfigurationOperations.whiteLabelConfig(requireContext())
    }


    /**
     * Returns whether the network is on, notifying the user when it is off.
     */
    fun networkOn(): Boolean {
        // Only the offline notice needs the activity. requireActivity() throws
        // IllegalStateException when offline while detached.
        val connected: Boolean = ConnectivityReceiver.isConnected(BaseApplication.getInstance().applicationContext)
        if (!connected) {
            NotifyUser.notifyAccessGranted(requireActivity(), null)
        }
        return connected
    }


    protected fun requestPermission(
        requestedPermissions: Array<String?>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        // With no MainActivity attached yet, the request is dropped and permissionCallback is
        // never called.
        mainInterface?.requestWeldevikPermission(requestedPermissions, requestCode, permissionCallback)
    }

    private fun openScanner() {
        // Needs an attached Activity context, because the cast throws otherwise. Request code 1001
        // tags the scanner result.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, context as Activity)) {
            trackAction("Barcode Scan")
            startActivityForResult(
                Intent(context as Activity?, ContinuousBarcodeScanActivity::class.java),
                ConstantsValues.BARCODE_SCANNING
            )
        } else {
            // Request code 1 must match the check in onPermissionsGranted, which reopens the
            // scanner once granted.
            requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
        }
    }

    protected fun trackScreenView(screenName: String, hostClass: String) {
        try {
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

                Logger.d(
                    "CoreDialogFragment",
                    "Firebase Analytics trackScreenView: $screenName"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun trackAction(actionName: String) {
        try {
            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString("action_name", actionName)
                firebaseAnalytics?.logEvent("user_action", bundle)

                Logger.d("CoreDialogFragment", " Firebase trackAction: $bundle")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get the customer from the preferences
     */
    override fun getCustomer(): CustomerModel? {
        // Preferences are reinitialized on each call, and the result may be null. The accessors
        // below use !! and throw when no customer is stored, except loyalty(), which returns null.
        AppPreferences.initialize(BaseApplication.getInstance().getApplicationContext())
        return AppPreferences.customer
    }

    /**
     * Get the current customer id
     */
    override fun getCustomerId(): Long {
        return getCustomer()!!.customerId
    }

    /**
     * Get the current selected shopping (Active shopping list)
     */
    override fun listId(): Long {
        return getCustomer()!!.activeShoppingListId
    }

    /**
     * Get the current distance for the location needed functionality
     */
    override fun distance(): String {
        // Same fixed value as CoreActivity's distance().
        return Info.DISTANCE.toString()
    }

    /**
     * Get the browse store name either a store name (Retailer) or a location (individual store)
     */
    override fun getBrowseStoreName(): String {
        val customer = getCustomer()!!
        return customer.browseStoreAppTitle1 + " " + customer.browseStoreAppTitle2
    }

    /**
     * Check if the user is a guest if soo then you might need to restrict the access to personal information or certain resources like alternate
     * products
     */
    override fun isGuestUser(): Boolean {
        return getCustomer()!!.isGuestUser
    }

    /**
     * Get Customers name in the format as (First name + Last Name)
     */
    override fun getName(): String? {
        // Reads the customer twice. A null name part prints as "null".
        return String.format("%s %s", getCustomer()!!.firstName, getCustomer()!!.lastName)
    }

    /**
     * Get the customers gender
     */
    override fun getGender(): String? {
        return getCustomer()!!.gender
    }

    /**
     * The customer email is not available here, always null
     */
    override fun getEmail(): String? {
        val email: String? = null
        return email
    }

    /**
     * Get the customers loyalty number
     */
    override fun loyaltyNumber(): String? {
        // Returned as stored, without the "0", "null" and blank filtering CoreActivity applies.
        return getCustomer()!!.loyaltyNumber()
    }

    /**
     * Get the browse store id as the customer is navigating against a currently selected store
     */
    override fun getBrowseStoreId(): Long {
        return getCustomer()!!.browseStoreId
    }

    /**
     * Get the home store id of the customer
     */
    override fun getHomeStoreId(): Long {
        return getCustomer()!!.homeStoreId
    }

    /**
     * Get the home store or a application title (Store Name) for app's title placement
     */
    override fun getHomeStoreAppTitle1(): String? {
        return getCustomer()!!.homeStoreAppTitle1
    }

    /**
     * If needed get second line of the title in case there are multiple
     */
    override fun getHomeStoreAppTitle2(): String? {
        return getCustomer()!!.homeStoreAppTitle2
    }

    /**
     * Notify if the customer has a defaulted home store
     */
    override fun homeStorePresent(): Boolean {
        return getCustomer()!!.homeStoreDefaulted
    }

    /**
     * Get the current applied locale for the given customer
     */
    override fun getLocale(): String? {
        return getCustomer()!!.locale
    }

    /**
     * Get the display language of the given locale, written in that language
     */
    override fun getLocale(locale: String?): String? {
        // A null argument throws at the !!. For example, "fr" gives "français".
        return Locale(locale!!).getDisplayLanguage(Locale(locale))
    }

    /**
     * Get the current/available loyalty points of the customer
     */
    override fun loyalty(): Long? {
        return getCustomer()?.loyalty
    }

    /**
     * Guests get a heads-up through the given fragmentManager and are refused.
     */
    override fun accessAvailable(fragmentManager: FragmentManager?, message: String?): Boolean {
        if (isGuestUser()) {
            HeadsUpHandler.guestHeadsUp(fragmentManager, message)
            return false
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host sets mainInterface. It belongs to this instance and is
        // cleared on detach.
        if (context is MainActivity) {
            mainInterface = context as MainActivityInterface
        }
    }

    override fun onDetach() {
        mainInterface = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the sheet's layout has no fl_notify_header.
        notifyHeader = view.findViewById(R.id.fl_notify_header)
    }

    internal var notifyHeader: ViewGroup? = null
    fun getNotifyHeader(): ViewGroup? = notifyHeader

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so tracking starts only once the sheet is first resumed.
        firebaseAnalytics = BaseApplication.getInstance().getFirebaseAnalytics()
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Only code 1, sent by openScanner, reopens the scanner.
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openScanner()
        }
    }

    private var mainInterface: MainActivityInterface? = null
}
