/*
 * Observer callback for the add-to-shopping-list LiveData that refreshes the shopping list badge
 * shortly after each emission.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.os.Handler
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.utils.ConfigurationOperations

class SpecialsDashboardLambda(private val activity: Activity,
                              private val generator: DashboardRowGenerator): (ArrayList<ShoppingItem>?)->Unit {
    /**
     * The item list is never read; 100 ms later on the main looper the badge is refreshed, and
     * only when the white-label config enables the V4 menu.
     */
    override fun invoke(items: ArrayList<ShoppingItem>?) {
        val mHandler = Handler(activity.mainLooper)
        mHandler.postDelayed({
            if (ConfigurationOperations.whiteLabelConfig(generator.context).isEnableV4Menu)
                generator.mainActivityInterface.updateCountOnShoppingListBadge(
                    true
                )
        }, 100)
    }
}
