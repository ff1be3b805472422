/*
 * Hosts the onboarding login flow: it hides the status bar, chooses the first fragment from the
 * launching intent, and swaps fragments into a single container, tagging each one with its
 * FragmentId index. On every resume, an IO coroutine initializes AppPreferences and stores a new
 * identifier if none has been saved yet. Fragments drive the activity through
 * OnBoardLoginActivityInterface to switch screens, update the progress bar and report the login
 * outcome. A successful moveNext waits 600 ms before deciding whether to go to MainActivity.
 */
package com.weldevik.harvestmarket.modules.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.BaseActivity
import com.weldevik.harvestmarket.databinding.ActivityLoginBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.GetFragmentById
import com.weldevik.harvestmarket.utils.GoogleUtils
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.FragmentId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Onboarding login activity. Loads the initial fragment here
 */
class OnBoardLoginActivity : BaseActivity(), OnBoardLoginActivityInterface {
    private val simpleName = OnBoardLoginActivity::class.java.simpleName
    private lateinit var loginBinding: ActivityLoginBinding

    // Main job
    private val parentJob = Job()

    // Scope for coroutines of type IO
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Function to initialise scene
     */
    private fun initView() {
        // From API level S the status bar is hidden through the insets controller; older levels
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            // hide the status bar on older versions
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        // If a fragment with this tag already exists, the back stack is popped back to its entry,
        // which stays on top because the flags are 0, instead of adding a second copy. In that
        // case the transaction commits empty.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            ft.replace(R.id.login_fragment_container, fragment, tag)
            ft.addToBackStack(tag)
        } else {
            supportFragmentManager.popBackStack(tag, 0)
        }
        // Allows the commit even after the activity state has been saved, at the cost of possibly
        // losing this change on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Initialise view object
        initView()
        // Initialise the fragment and view: store selection for a customer sent here without a store
        setFragment(if (intent.hasExtra("customer")) FragmentId.StoreSelectionFragmentId else FragmentId.LoginFragmentId)
    }

    override fun onResume() {
        super.onResume()
        // Launch in IO scope
        coroutineScope.launch {
            // Start storage for cache and preference
            AppPreferences.initialize(applicationContext)
            // Check if user has identifier
            if (AppPreferences.identifier.isEmpty()) {
                // Save new UUID
                AppPreferences.saveIdentifier(GoogleUtils.getUUIDCall())
                Logger.d(simpleName, GoogleUtils.getUUIDCall())
            }
        }
    }

    override fun setFragment(fragmentId: FragmentId?) {
        val fragment = GetFragmentById.get(fragmentId, null)
        // A null fragmentId produces the tag "null", because the safe call yields null and
        // toString turns it into that text.
        addFragment(fragment, fragmentId?.index.toString())
    }

    override fun setFragment(fragmentId: FragmentId?, bundle: Bundle) {
        val fragment = GetFragmentById.get(fragmentId, bundle)
        addFragment(fragment, fragmentId?.index.toString())
    }

    override fun setRegistrationProgress(progressValue: Int, isVisible: Boolean) {
        // When the bar is hidden, progressValue is ignored.
        if (isVisible) {
            loginBinding.pbOnBoarding.visibility = View.VISIBLE
            loginBinding.pbOnBoarding.progress = progressValue
        } else {
            loginBinding.pbOnBoarding.visibility = View.GONE
        }
    }

    override fun moveNext(message: String?, success: Boolean) {
        if (success) {
            NotifyUser.notifySuccess(this, message, null)
            // The delayed block runs on the main looper, which is needed for startActivity and
            // finish.
            Handler(Looper.getMainLooper()).postDelayed({
                // Has already selected store
                val selectedStore = AppPreferences.getBoolean("store")
                // The activity moves on if the store selector is disabled or a store is already
                // selected; for example, with the selector enabled and "store" false, nothing
                // happens and this activity stays open. Either config lookup throws through !! if
                // it is null.
                if (!Configuration.getInstance()!!.config!!.isStoreSelectorEnabled || selectedStore) {
                    // Move to main activity
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
                    // Finish this activity
                    finish()
                }
            }, 600L)
        } else {
            NotifyUser.notifyError(this, message, null)
        }
    }

    /**
     * Connectivity changes have no effect on this screen.
     */
    override fun internetStatusChanged(internetOn: Boolean) {

    }

    /**
     * Granted permissions trigger nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int) {

    }
}
