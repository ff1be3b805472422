package com.weldevik.harvestmarket.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

/**
 * A weekly ad flyer (table flyer; also stored with the shoppingFlyer_ prefix inside shopping_list
 * and flyer_products rows). pageList holds the flyer's pages as JSON.
 */
@Entity(tableName = "flyer")
class WeeklyAdFlyerModel {
    @PrimaryKey
    var weeklyAdFlyerId: Long = 0
    var weeklyAdFlyerCode: String? = null
    var name: String? = null
    var description: String? = null
    var rules: String? = null
    var mediaPath: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var adFlyerShareableLink: String? = null
    var adFlyerPageNumber: Int = 0
    var adFlyerPosition: Int = 0
    var adFlyerTypeId: Int = 0
    var adFlyerTypeName: String? = null
    var storePromotionGroupId: Long = 0
    var hasStorePromotions: Boolean = false
    var merchandiseCategoryId: Long? = null
    var pageList: JsonArray? = null

    fun getFlyerList(pageList: JsonArray): ArrayList<FlyerModel> {
        return Gson().fromJson(pageList, object : TypeToken<ArrayList<FlyerModel>>() {}.type)
    }
}
