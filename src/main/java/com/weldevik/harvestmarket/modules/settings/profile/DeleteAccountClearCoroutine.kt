/*
 * Deletes the signed-in user's local state and sends the app back to the login screen.
 * clearAccount clears the database on the caller's dispatcher, then switches to the main thread
 * and schedules the rest of the cleanup on the main looper. Everything after the database clear
 * goes through the fragment, so it needs its binding, activity interface and activity context to
 * still be usable when the delayed task runs.
 */
package com.weldevik.harvestmarket.modules.settings.profile

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivity
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ClearAppData
import com.weldevik.harvestmarket.variables.ServiceAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountClearCoroutine(private val fragment: ProfileFragment) {

    suspend fun clearAccount() {
        val context = BaseApplication.getInstance().applicationContext
        // Delete all local data
        AppDatabase.clearAppData(context)

        // Perform UI-related cleanup on the main thread
        withContext(Dispatchers.Main) {
            // A Handler on the main looper delays the cleanup instead of running it inline.
            // withContext returns as soon as the task is posted, so clearAccount finishes before
            // the cleanup runs.
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                fragment.binding.loaderOn = false
                fragment.mainActivityInterface.dataSyncAction(ServiceAction.STOP)
                // Wiping the data comes before AppDatabase.destroyInstance below, which drops the
                // database instance once the wipe has been requested.
                ClearAppData.wipeAllData(fragment.localActivityContext)
                AppDatabase.destroyInstance()
                //Clearing all local pref, once the user is logged out.
                AppPreferences.clear()
                //Open login screen
                fragment.localActivityContext.startActivity(
                    Intent(
                        fragment.localActivityContext,
                        OnBoardLoginActivity::class.java
                    )
                )
                // Finishing the current activity after starting login leaves the login screen in
                // its place.
                fragment.localActivityContext.finish()

            }
            // The task runs no sooner than 600 ms after posting.
            mainHandler.postDelayed(myRunnable, 600)
        }
    }
}
