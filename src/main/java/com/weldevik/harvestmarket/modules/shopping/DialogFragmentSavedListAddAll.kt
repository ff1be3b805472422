/*
 * Waits 1200 ms on the main looper, then adds all saved items to shopping, turns the loader off,
 * flags the update and dismisses.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.os.Handler
import android.os.Looper

internal fun DialogFragmentSavedList.postAddAllToShopping() {
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.postDelayed({
        localActivityContext.runOnUiThread {
            savedListAdapter?.addAllToShopping()
            savedListBinding.setLoaderOn(false)
            updated = true
            // Allows state loss, so the dismiss does not throw if the fragment state was saved
            // during the delay.
            dismissAllowingStateLoss()
        }
    }, 1200)
}
