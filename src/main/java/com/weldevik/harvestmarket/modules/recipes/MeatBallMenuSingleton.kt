/*
 * Turns an ordered map of menu titles to icon ids into a list of MeatBallModel items. It makes one
 * item per entry and follows the map's insertion order.
 */
package com.weldevik.harvestmarket.modules.recipes

import com.weldevik.harvestmarket.models.MeatBallModel

object MeatBallMenuSingleton {
    fun createMeatBallMenuList(hashMapMenu: LinkedHashMap<String, Int>): ArrayList<MeatBallModel> {
        val meatBallModelList = ArrayList<MeatBallModel>()
        for (iconTitle in hashMapMenu.keys) {
            val meatBallModel = MeatBallModel()
            // A title whose value is null gets icon id 0.
            meatBallModel.meatBallMenuIconId = hashMapMenu[iconTitle] ?: 0
            meatBallModel.meatBallMenuTitle = iconTitle
            meatBallModelList.add(meatBallModel)
        }

        return meatBallModelList
    }
}
