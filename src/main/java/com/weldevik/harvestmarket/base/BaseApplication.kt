/*
 * Keeps a process-wide reference to the application object, starts Firebase at launch and records
 * whether the device was online at that moment. The reference set in init and onCreate backs
 * applicationContext() and getInstance(), and getFirebaseAnalytics goes through it to obtain the
 * analytics instance.
 */
package com.weldevik.harvestmarket.base

import android.app.Application
import android.content.Context

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class BaseApplication : Application() {

    private val TAG = "BaseApplication"
    var internetStatus = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {

        private var weldevikInstance: BaseApplication? = null

        fun applicationContext(): Context {
            // Throws if no instance has been recorded yet, because null cannot be cast to
            // BaseApplication.
            return weldevikInstance as BaseApplication
        }

        @Synchronized
        fun getInstance(): BaseApplication {
            // Returns the instance recorded by init; it constructs one only when none exists.
            if (BaseApplication.weldevikInstance == null) {
                BaseApplication.weldevikInstance = BaseApplication()
            }
            return weldevikInstance!!
        }

        val instance: BaseApplication
            @JvmName("instance") get() = getInstance()
    }

    init {
        weldevikInstance = this
    }

    private fun firebaseInit() {
        FirebaseApp.initializeApp(applicationContext)
    }

    @Synchronized
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(Companion.applicationContext())
    }

    override fun onCreate() {
        super.onCreate()

        try {
            weldevikInstance = this
            firebaseInit()
            firebaseAnalytics = getFirebaseAnalytics()
        } catch (e: Exception) {
            Logger.e(BaseApplication::class.java.simpleName, "Exception: " + e.message)
            e.printStackTrace()
        }

        internetStatus = ConnectivityReceiver.isConnected(Companion.applicationContext())
    }
}
