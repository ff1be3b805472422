/*
 * Converts string lists to and from JSON text with Gson, e.g. ["a","b"] is stored as that same
 * JSON array string.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Converters {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): ArrayList<String> {
            // The anonymous TypeToken subclass keeps the element type that erasure drops, so Gson
            // builds an ArrayList of String.
            val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
            return Gson().fromJson(value, listType)
        }

        @TypeConverter
        @JvmStatic
        fun fromArrayList(list: ArrayList<String?>): String {
            val gson = Gson()
            return gson.toJson(list)
        }
    }
}
