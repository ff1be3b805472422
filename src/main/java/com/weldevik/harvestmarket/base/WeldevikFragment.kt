/*
 * Gives subclass fragments analytics logging, a main-thread coroutine scope that is cancelled in
 * onDestroy, keyboard hiding on touch, and runtime permission handling. Once the camera permission
 * is held, this handling opens the barcode scanner. onAttach must run before requestAppPermission
 * or the touch listener, because both use the activity and context that onAttach stores. Static
 * helpers check a single permission and log billboard events built from a URI's query parameters.
 */
package com.weldevik.harvestmarket.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.AnalyticTags
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class WeldevikFragment : CoreFragment(), WeldevikKeys, AnalyticTags, PermissionCallback {

    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context

    private val simpleName: String = WeldevikFragment::class.java.simpleName
    private val parentJob = Job()
    /**
     * Built on parentJob, so onDestroy cancels everything launched here; a subclass override that
     * is not built on parentJob loses that cancellation.
     */
    protected open val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The JvmName prevents a JVM signature clash with the getter generated for the coroutineScope
     * property.
     */
    @JvmName("coroutineScopeOf") fun getCoroutineScope(): CoroutineScope = coroutineScope

    companion object{

        fun checkPermission(permission: String?, activity: Activity): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null permission throws because of !!; below API 23 permissions are granted at
                // install, so true is returned without a check.
                val checkPermission = activity.checkSelfPermission(permission!!)
                checkPermission == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
        }

        fun setDataForBillboardAnalytics(localContext: Context, queryString: String?, eventType: String, deviceType: String, className: String) {
            val uri = Uri.parse(queryString)
            var bundle = Bundle()
            bundle.putString("companyid", ConfigurationOperations.whiteLabelConfig(localContext).companyId().toString())
            bundle.putString("devicetypecode", deviceType)
            // If no customer is stored, the safe call yields null and toString() turns it into the
            // string "null".
            bundle.putString("customerId", AppPreferences.getCustomer()?.customerId.toString())
            // getQueryParameter returns null for an absent parameter, so a missing title, imgurl
            // or action is stored as null.
            bundle.putString("BillboardName", uri.getQueryParameter("title"))
            bundle.putString("eventType", eventType)
            bundle.putString("billBoardimgUrl", uri.getQueryParameter("imgurl"))
            bundle.putString("actionUrl", uri.getQueryParameter("action"))
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Dashboard_Billboard")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            Logger.d(className, bundle.toString())

            billboardAnalytics(bundle)

        }

        private fun billboardAnalytics(paramBundle: Bundle) {
            // Firebase Analytics
            BaseApplication.getInstance().getFirebaseAnalytics()
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, paramBundle)
        }
    }

    // Request code 1 is the camera permission for the barcode scanner, 1001 its activity result
    private fun openBarcodeScanner() {
        // Starts the scanner only when the camera permission is already held; otherwise
        // requestAppPermission shows the system dialog and returns false, and the scanner opens
        // later through onPermissionsGranted.
        if (requestAppPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA)) {
            startActivityForResult(Intent(localContext, ContinuousBarcodeScanActivity::class.java), ConstantsValues.BARCODE_SCANNING)
        }
    }

    protected fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int): Boolean {
        var shouldShowRequestPermissionRationale = false
        var permissionCheck = 0
        for (permission in requestedPermissions) {
            // Summed as in BaseActivity: the total is 0 only when every permission is granted.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(localContext, permission)
            shouldShowRequestPermissionRationale = (shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(localActivityContext, permission))
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                // The request goes through the activity, so the result arrives in the activity's
                // onRequestPermissionsResult, not in this fragment's.
                ActivityCompat.requestPermissions(localActivityContext, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(localActivityContext, requestedPermissions, requestCode)
            }
            return false
        } else {
            // Skipping the callback for code 1 matters when 1 is the camera code.
            // openBarcodeScanner calls this method, and a granted camera check would then call
            // onPermissionsGranted, which calls openBarcodeScanner again without end.
            if (requestCode != 1) {
                onPermissionsGranted(requestCode)
            }
            return true
        }

    }

    override fun trackScreenView(screenName: String, hostClass: String) {
        // If this runs before onCreate, the lateinit firebaseAnalytics is unset; the exception is
        // caught below and the event is dropped.
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, hostClass)

            // Firebase Analytics
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            Logger.d(simpleName, "Firebase Analytics trackScreenView: $screenName")

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = BaseApplication.getInstance().getFirebaseAnalytics()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so coroutines on coroutineScope are cancelled before
        // the fragment is torn down.
        parentJob.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnTouchListener { _, _ ->
            SoftKeyboard.hide(localActivityContext)
            // Returning false leaves the touch unconsumed, so the view's other handling still
            // receives it.
            false
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Only the camera request code acts here; other codes are ignored unless a subclass
        // overrides this.
        if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
            openBarcodeScanner()
        }
    }
}
