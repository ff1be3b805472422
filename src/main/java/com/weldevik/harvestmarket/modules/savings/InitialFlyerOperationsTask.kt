/*
 * Chooses how the flyer grid is first filled. It counts stored flyers outside the Main block, then
 * on the main thread either runs a version check with a sync or, when offline, builds the view
 * from local data.
 */
package com.weldevik.harvestmarket.modules.savings

import com.weldevik.harvestmarket.databinding.SavingsFlyersGridLayoutBinding
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.database.FlyerDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitialFlyerOperationsTask(
    private val flyerDAO: FlyerDAO,
    private val generator: SavingsRowGenerator,
    private val savingsFlyerBinding: SavingsFlyersGridLayoutBinding
) {
    suspend fun run() {
        // The database count runs before switching to Main, which keeps the query out of the
        // UI-thread block.
        val flyerCount = flyerDAO.getFlyerCount()
        withContext(Dispatchers.Main) {
            if (flyerCount <= 0) {
                if (CheckInternet.check(generator.activityContext)) {
                    // The flag is set on the generator and also passed in: true when no flyers are
                    // stored (count zero or less), false when some are.
                    generator.syncCallOption = true
                    generator.checkDataVersionAndLoadView(generator.syncCallOption, savingsFlyerBinding)
                } else {
                    // Offline, both branches fall back to building the view from what is stored.
                    generator.initViewWeeklyFlyers(savingsFlyerBinding)
                }
            } else {
                if (CheckInternet.check(generator.activityContext)) {
                    generator.syncCallOption = false
                    generator.checkDataVersionAndLoadView(generator.syncCallOption, savingsFlyerBinding)
                } else {
                    generator.initViewWeeklyFlyers(savingsFlyerBinding)
                }
            }
        }
    }
}
