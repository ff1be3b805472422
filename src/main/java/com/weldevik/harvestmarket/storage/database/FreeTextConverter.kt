/*
 * Persists a FreeTextItem column as Gson JSON and rebuilds it from that text through
 * BaseApiResponse.getResponseObject.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.weldevik.harvestmarket.models.FreeTextItem
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class FreeTextConverter {

    @TypeConverter
    fun toJson(freeTextItem: FreeTextItem?): String? {
        return freeTextItem?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toFreeTextItem(jsonElement: String?): FreeTextItem? {
        // Null or empty column text gives null.
        return if (jsonElement.isNullOrEmpty())
            null
        else {
            var freeTextItem: FreeTextItem? = null
            // Gson throws on malformed JSON instead of yielding null.
            val element = JsonParser.parseString(jsonElement)
            // Anything other than a JSON object, e.g. "[1,2]", leaves freeTextItem null.
            if (element.isJsonObject)
                freeTextItem = BaseApiResponse.getResponseObject(
                    FreeTextItem::class.java,
                    element as JsonObject
                )
            freeTextItem
        }
    }
}
