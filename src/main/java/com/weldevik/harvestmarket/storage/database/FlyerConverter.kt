/*
 * Saves a WeeklyAdFlyerModel column as Gson JSON text and parses it back through
 * BaseApiResponse.getResponseObject on read.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class FlyerConverter {

    @TypeConverter
    fun toJson(weeklyAdFlyer: WeeklyAdFlyerModel?): String? {
        return weeklyAdFlyer?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toFreeTextItem(weeklyAdFlyerString: String?): WeeklyAdFlyerModel? {
        // No stored text means no flyer.
        return if (weeklyAdFlyerString.isNullOrEmpty())
            null
        else {
            var weeklyAdFlyerModel: WeeklyAdFlyerModel? = null
            // Malformed JSON throws from Gson here; it is not turned into null.
            val jsonElement = JsonParser.parseString(weeklyAdFlyerString)
            // Only a JSON object is handed on; an array or plain value comes back as null.
            if (jsonElement.isJsonObject)
                weeklyAdFlyerModel = BaseApiResponse.getResponseObject(
                    WeeklyAdFlyerModel::class.java,
                    jsonElement as JsonObject
                )
            weeklyAdFlyerModel
        }
    }
}
