/*
 * Gives activities that extend it shared behaviour: a portrait lock, slide animations on
 * startActivity and finish, and a connectivity receiver that lives from onResume to onPause and
 * reports changes to internetStatusChanged. It also adds a two-press back exit and runtime
 * permission requests. Permission results come back through onRequestPermissionsResult. That
 * method calls the listener stored by the three-argument requestAppPermission, or
 * onPermissionsGranted when no listener is stored. On a denial it shows a snackbar that opens the
 * app's settings page.
 */
package com.weldevik.harvestmarket.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.dialogs.ToastResponse
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.system.exitProcess

abstract class BaseActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Created anew in each onResume and unregistered in onPause, so it is registered only while
     * the activity is in the foreground.
     */
    private var receiver: ConnectivityReceiver? = null
    protected abstract fun internetStatusChanged(internetOn: Boolean)
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Set by the first back press and cleared by a delayed task 3000 ms later; a second press
     * while it is true exits the process.
     */
    private var doubleBackPressed = false

    /**
     * Stored by the three-argument requestAppPermission and read in onRequestPermissionsResult;
     * when it is non-null, grants go to it instead of onPermissionsGranted.
     */
    private var baseActivityInterface: BaseActivityInterface? = null

    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int, baseActivityInterface: BaseActivityInterface?) {
        this.baseActivityInterface = baseActivityInterface
        var permissionCheck = 0
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), so the
            // sum stays 0 only when every permission is held; two permissions with one denied sum
            // to -1. An empty array sums to 0 and counts as granted.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission)
            shouldShowRequestPermissionRationale = (shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            // onPermissionsReceived returns Unit, which is non-null, so the elvis fallback to
            // onPermissionsGranted runs only when no listener was passed.
            baseActivityInterface?.onPermissionsReceived(requestCode) ?: onPermissionsGranted(requestCode)

        }
    }

    /**
     * Leaves baseActivityInterface unchanged, so a listener stored by an earlier three-argument
     * call still receives the result of this request.
     */
    open fun requestAppPermission(requestedPermissions: Array<String>, requestCode: Int) {
        var permissionCheck = 0
        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission)
            shouldShowRequestPermissionRationale = (shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
            }
        } else {
            onPermissionsGranted(requestCode)
        }
    }


    protected abstract fun onPermissionsGranted(requestCode: Int)


    private fun overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    private fun overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }


    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        internetStatusChanged(isConnected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
       requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition has to come right after finish or startActivity to replace the
        // default animation.
        overridePendingTransitionExit()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransitionEnter()
    }

    override fun onResume() {
        super.onResume()
        receiver = ConnectivityReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each registration here is paired with the unregister in onPause; registering again
        // without it would leave the earlier receiver registered.
        registerReceiver(receiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        receiver?.let { unregisterReceiver(receiver) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        SoftKeyboard.hide(this)

        // While LoaderStatus reports loaderStatus true, back presses are refused with a toast and
        // nothing navigates.
        if (!LoaderStatus.instance.loaderStatus) {
            if (doubleBackPressed) {
                super.onBackPressed()
                finish()
                // Ends the whole process with status 0 after finishing, so more than this one
                // activity is closed.
                exitProcess(0)
            } else {
                doubleBackPressed = true

                runOnUiThread {
                    ToastResponse.shortToast(applicationContext.resources.getString(R.string.double_back_pressed_warning),
                        applicationContext)
                }

                // The reset runs on the main looper, so a second press within 3000 ms exits and a
                // later press starts the count again.
                Handler(Looper.getMainLooper()).postDelayed({ doubleBackPressed = false }, 3000)
            }
        } else {
            runOnUiThread {
                ToastResponse.shortToast(applicationContext.resources.getString(R.string.action_not_allowed), applicationContext)
            }

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val sum = grantResults.sum()
        // The sum reads 0 only when every result is granted, and the isNotEmpty check is needed
        // because an interrupted request delivers an empty array, which would otherwise sum to 0
        // and read as granted.
        if (grantResults.isNotEmpty() && sum == PackageManager.PERMISSION_GRANTED) {
            baseActivityInterface?.onPermissionsReceived(requestCode) ?: onPermissionsGranted(requestCode)

        } else {
            // On any denial, shows a long snackbar whose text RequestPermission.accessRequest
            // picks for this requestCode; its ENABLE action opens this package's app details
            // settings in a new task kept out of history and recents.
            Snackbar.make(this.findViewById(android.R.id.content),
                RequestPermission.accessRequest(applicationContext, false, requestCode),
                Snackbar.LENGTH_LONG).setAction("ENABLE") {
                val intent: Intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.parse("package:$packageName")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                startActivity(intent)
            }.setActionTextColor(ContextCompat.getColor(this, R.color.successColor)).apply {
                val snackBarView = this.view
                snackBarView.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.errorColor))
            }.show()
        }
    }

    /**
     * Lets an object other than the subclass receive permission grants by passing itself to
     * requestAppPermission.
     */
    interface BaseActivityInterface {

        fun onPermissionsReceived(requestCode: Int)
    }
}
