package com.weldevik.harvestmarket.models

/**
 * A page of a weekly ad flyer.
 */
class FlyerModel {
    var weeklyAdFlyerPageNumber: Int = 0
    var mediaPath: String? = null

    fun flyerPageSortOrder(other: FlyerModel): Int {
        return weeklyAdFlyerPageNumber.compareTo(other.weeklyAdFlyerPageNumber)
    }
}
