/*
 * Orders dashboard card models by their position in ascending order, so sorting a card list
 * follows those position values.
 */
package com.weldevik.harvestmarket.modules.savings

import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import kotlin.comparisons.compareValues

class CardPositionComparator<T> : Comparator<SavingsModel.CardModel> {
    override fun compare(savingsModel: SavingsModel.CardModel, other: SavingsModel.CardModel): Int {
        return compareValues(savingsModel.position, other.position)
    }
}
