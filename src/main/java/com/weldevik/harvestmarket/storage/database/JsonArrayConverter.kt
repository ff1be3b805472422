/*
 * Stores a Gson JsonArray as its JSON text and parses it back on read.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.google.gson.JsonArray
import com.google.gson.JsonParser

class JsonArrayConverter {
    @TypeConverter
    fun toString(jsonArray: JsonArray?): String? {
        return jsonArray?.toString()
    }

    @TypeConverter
    fun toJsonArray(arrayString: String?): JsonArray? {
        return if (arrayString.isNullOrEmpty())
            null
        else {
            var jsonArray: JsonArray? = null
            val jsonElement = JsonParser.parseString(arrayString)
            // Valid JSON that is not an array, such as an object, reads as null; malformed text
            // makes Gson throw.
            if (jsonElement.isJsonArray)
                jsonArray = jsonElement.asJsonArray
            jsonArray
        }
    }
}
