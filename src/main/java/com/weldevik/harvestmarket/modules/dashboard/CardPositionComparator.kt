/*
 * Orders dashboard card models by ascending position through compareValues, which ranks a null
 * position lowest.
 */
package com.weldevik.harvestmarket.modules.dashboard

import com.weldevik.harvestmarket.models.DashboardModel

import kotlin.comparisons.compareValues

class CardPositionComparator : Comparator<DashboardModel.CardModel> {
    override fun compare(o1: DashboardModel.CardModel, o2: DashboardModel.CardModel): Int {
        return compareValues(o1.position,o2.position)
    }
}
