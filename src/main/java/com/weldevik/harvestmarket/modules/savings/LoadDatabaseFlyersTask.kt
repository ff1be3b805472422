/*
 * Reads stored weekly ad flyers and appends one card per flyer to the generator's shared card
 * list. Then, on the main thread, it refreshes the adapter and shows either the horizontal list or
 * an empty-state card with the no-flyer message.
 */
package com.weldevik.harvestmarket.modules.savings

import android.view.View
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.databinding.SavingsFlyersGridLayoutBinding
import com.weldevik.harvestmarket.models.FlyerCardModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.storage.database.FlyerDAO
import com.weldevik.harvestmarket.utils.DateOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDatabaseFlyersTask(
    private val flyerDAO: FlyerDAO,
    private val generator: SavingsRowGenerator,
    private val savingsFlyerBinding: SavingsFlyersGridLayoutBinding
) {
    suspend fun run() {
        // The cast requires the DAO to return an ArrayList; any other List type throws
        // ClassCastException here.
        val flyers = flyerDAO.getFlyers() as ArrayList<WeeklyAdFlyerModel>
        if (flyers.size > 0) {
            // Positions follow DAO order starting at 1, e.g. three flyers get positions 1, 2 and
            // 3.
            var cardIndex = 1
            // Cards are appended without clearing the list, so cards already in flyerCards stay
            // ahead of these.
            for (weeklyAdFlyerModel in flyers) {
                val flyerCardModel = FlyerCardModel()
                flyerCardModel.cardName = weeklyAdFlyerModel.adFlyerTypeName ?: ""
                // Missing dates become empty strings before formatting, and the two results are
                // joined as "start - end".
                flyerCardModel.cardSubText = String.format("%s - %s", DateOperations.getFlyerDate(weeklyAdFlyerModel.startDate ?: ""), DateOperations.getFlyerDate(weeklyAdFlyerModel.endDate ?: ""))
                flyerCardModel.imageUrl = weeklyAdFlyerModel.mediaPath
                flyerCardModel.weeklyAdFlayer = weeklyAdFlyerModel
                flyerCardModel.position = cardIndex++
                generator.flyerCards.add(flyerCardModel)
            }

            // The list is filled outside this block, but adapter notification and visibility
            // changes run on the main thread.
            withContext(Dispatchers.Main) {
                generator.flyerCardsAdapter?.notifyDataSetChanged()

                // Checks the whole shared list, which can also hold cards added earlier.
                if (generator.flyerCards.size > 0) {
                    savingsFlyerBinding.recycleViewHorizontal.visibility = View.VISIBLE
                    savingsFlyerBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.GONE
                } else {
                    savingsFlyerBinding.recycleViewHorizontal.visibility = View.GONE
                    savingsFlyerBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
                    savingsFlyerBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text = generator.context.resources.getString(R.string.no_flyer_found)
                    savingsFlyerBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
                }
            }
        } else {
            // With an empty database, it shows the same empty state as above but skips the adapter
            // refresh.
            withContext(Dispatchers.Main) {
                savingsFlyerBinding.recycleViewHorizontal.visibility = View.GONE
                savingsFlyerBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
                savingsFlyerBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text = generator.context.resources.getString(R.string.no_flyer_found)
                savingsFlyerBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
            }
        }
    }
}
