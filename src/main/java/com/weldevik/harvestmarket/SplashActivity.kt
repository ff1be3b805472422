/*
 * Shows a full-screen splash whose logo slides in while a background pager moves from its first
 * image to its second, then routes to login or onboarding, or to the main screen, from stored
 * customer data. onCreate binds the layout, and initView sets up preferences and the pager before
 * loadAnimation starts the slide. The slide's end listener and bgAnimation post their work on one
 * main-thread handler, which onDestroy empties. onResume separately saves a generated identifier
 * on an IO coroutine when none is stored.
 */
package com.weldevik.harvestmarket

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import com.weldevik.harvestmarket.base.BaseActivity
import com.weldevik.harvestmarket.databinding.ActivitySplashBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.GoogleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and loadAnimation, which both depend on it.
     */
    private lateinit var splashBinding: ActivitySplashBinding
    private val simpleName = SplashActivity::class.java.simpleName
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Bound to the main looper, so delayed page changes and navigation run on the UI thread;
     * onDestroy removes every pending callback.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun internetStatusChanged(internetOn: Boolean) {

    }

    private fun initView() {
        // API 31 and above hide the status bar through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Must run before the animation ends, because the end listener reads the customer from
        // these preferences.
        AppPreferences.initialize(applicationContext)
        // Users cannot swipe; the page changes only through bgAnimation.
        splashBinding.vpBgImagePager.setPagingEnabled(false)

        val adapter = SplashImagePagerAdapter(this)
        splashBinding.vpBgImagePager.adapter = adapter
    }

    private fun loadAnimation() {
        // TranslateAnimation values are offsets from the view's laid-out position, so X runs from
        // left minus 800 to left. For example, with left and top both 0, the logo starts 800 px to
        // the left and ends in place, with no vertical shift.
        var xCurrentPos = splashBinding.llAppLogo.left
        val xFinalPos = 0
        val anim: Animation = TranslateAnimation(
            xCurrentPos - 800f, xCurrentPos + xFinalPos.toFloat(), splashBinding.llAppLogo.top.toFloat(),
            (splashBinding.llAppLogo.top).toFloat())
        anim.duration = 3000
        // Keeps the logo at its end position after the 3000 ms run.
        anim.fillAfter = true
        anim.isFillEnabled = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(arg0: Animation) {
                // Sets the pager's scroll duration factor before bgAnimation switches the page 500
                // ms into the slide.
                splashBinding.vpBgImagePager.setScrollDurationFactor(35.0)
                bgAnimation()
            }

            override fun onAnimationRepeat(arg0: Animation) {}
            override fun onAnimationEnd(arg0: Animation) {
                xCurrentPos += xFinalPos
                // Counts as signed in only when the customerId key exists and a customer object
                // loads; otherwise onboarding opens after 400 ms.
                if (AppPreferences.contains("customerId") && AppPreferences.customer != null) {
                    handler.postDelayed({
                        val setValueSave = AppPreferences.getBoolean("store")
                        val customer = AppPreferences.customer!!
                        // Guests use the saved "store" flag; other customers count as set unless
                        // homeStoreDefaulted. For example, a non-guest with homeStoreDefaulted
                        // true gets false here.
                        val setValue = if(customer.isGuestUser) setValueSave else !customer.homeStoreDefaulted
                        // When the store selector is on and no store is set, onboarding opens with
                        // the customer id; otherwise the main screen opens. A null configuration
                        // or config throws here.
                        if(Configuration.instance!!.config!!.isStoreSelectorEnabled && !setValue) {
                            val gotoAppDashboard = Intent(applicationContext, OnBoardLoginActivity::class.java)
                            gotoAppDashboard.putExtra("customer",customer.customerId)
                            startActivity(gotoAppDashboard)
                        } else {
                            val gotoAppDashboard = Intent(applicationContext, MainActivity::class.java)
                            startActivity(gotoAppDashboard)
                        }
                        // Removes the splash so Back does not return to it.
                        finish()
                    }, 1000)
                } else {
                    handler.postDelayed({
                        startActivity(Intent(this@SplashActivity, OnBoardLoginActivity::class.java))
                        finish()
                        // Called after startActivity, so the new screen slides up while this one
                        // holds.
                        overridePendingTransition(R.anim.slide_up, R.anim.hold)
                    }, 400)
                }
            }
        })
        splashBinding.llAppLogo.startAnimation(anim)
    }

    private fun bgAnimation() {
        handler.postDelayed({
            splashBinding.vpBgImagePager.currentItem = 1
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        initView()
        loadAnimation()
    }

    override fun onDestroy() {
        splashBinding.llAppLogo.clearAnimation()
        // Drops pending page switches and navigation, so nothing starts after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the identifier is only written when it is empty.
        coroutineScope.launch {
            if (AppPreferences.identifier.isEmpty()) {
                AppPreferences.initialize(applicationContext)
                AppPreferences.saveIdentifier(GoogleUtils.getUUIDCall())
                Logger.d(simpleName, GoogleUtils.getUUIDCall())
            }
        }

        // Returns early when write permission is missing; no permission request is made here.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only logs; nothing else depends on read permission here.
            Logger.d(simpleName, "Permission")
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {

    }
}
