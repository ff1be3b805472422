package com.weldevik.harvestmarket.modules.flyer

import com.weldevik.harvestmarket.models.FlyerModel

/**
 * Sorts flyers based on the page number
 */
object FragmentFlyerPageFlyerPageNumberSorter : (FlyerModel,FlyerModel) -> Int{
    /**
     * Ascending by page number, e.g. pages 2 and 5 give -3.
     */
    override fun invoke(flyer1: FlyerModel, flyer2: FlyerModel):Int  = flyer1.weeklyAdFlyerPageNumber - flyer2.weeklyAdFlyerPageNumber
}
