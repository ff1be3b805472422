/*
 * Refreshes the shopping list badge shortly after the add-to-list LiveData emits, ignoring the
 * emitted items.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.os.Handler

import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.utils.ConfigurationOperations

import java.util.ArrayList

class SavingsSpecialsShoppingObserver internal constructor(private val activity: Activity, private val generator: SavingsRowGenerator) : Function1<ArrayList<ShoppingItem>?, Unit> {
    override fun invoke(shoppingItems: ArrayList<ShoppingItem>?) {
        val mainHandler = Handler(activity.mainLooper)
        val myRunnable = Runnable {
            if (ConfigurationOperations.whiteLabelConfig(generator.context)!!.isEnableV4Menu) {
                generator.mainActivityInterface!!.updateCountOnShoppingListBadge(true)
            }

        }
        // The update is posted to the main looper with a 100 ms delay, and it only runs when the
        // V4 menu is enabled.
        mainHandler.postDelayed(myRunnable, 100)
    }
}
