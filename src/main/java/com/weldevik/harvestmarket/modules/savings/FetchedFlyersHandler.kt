/*
 * Runs as the callback after flyers are fetched: it stamps the current date-time as the flyer sync
 * version, persists the version model, then rebuilds the weekly flyer grid.
 */
package com.weldevik.harvestmarket.modules.savings

import com.weldevik.harvestmarket.databinding.SavingsFlyersGridLayoutBinding
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.ConstantsValues

internal class FetchedFlyersHandler(
    private val storeDataVersionModel: StoreDataVersionModel,
    private val generator: SavingsRowGenerator,
    private val savingsFlyerBinding: SavingsFlyersGridLayoutBinding
) : (ArrayList<WeeklyAdFlyerModel>) -> Unit {
    override fun invoke(flyers: ArrayList<WeeklyAdFlyerModel>) {
        // The stamp is set on the model before saving, so the stored copy carries this sync time.
        storeDataVersionModel.adFlyerVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
        // Stored under the key storeDataVersion, so code reading it back must use the same key.
        AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
        generator.initViewWeeklyFlyers(savingsFlyerBinding)
    }
}
