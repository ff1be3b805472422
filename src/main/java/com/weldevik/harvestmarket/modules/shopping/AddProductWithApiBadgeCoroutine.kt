/*
 * Refreshes the shopping-list badge count, either at once when CheckInternet reports a connection
 * or after a 100 ms delay on the main looper.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.CheckInternet

class AddProductWithApiBadgeCoroutine(private val activity: Activity, private val mainActivityInterface: MainActivityInterface
) {
    operator fun invoke() {
        if (CheckInternet.check(activity)) {
            //UI thread
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        } else {
            val r = Runnable {
                mainActivityInterface.updateCountOnShoppingListBadge(true)
            }
            // Posting to the main looper keeps the delayed update on the UI thread wherever invoke
            // was called from.
            Handler(Looper.getMainLooper()).postDelayed(r, 100)
        }
    }
}
