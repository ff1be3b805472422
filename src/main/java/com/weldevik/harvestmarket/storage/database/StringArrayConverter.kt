/*
 * Stores a nullable ArrayList<String> in one text column as Gson JSON, and reads the column back
 * through BaseApiResponse.getResponseArray with String elements.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.Gson

object StringArrayConverter {
    // Convert String ArrayList into String
    @JvmStatic
    @TypeConverter
    fun toJson(stringArrayList: ArrayList<String>?): String? {
        if (stringArrayList == null) return null
        return Gson().toJson(stringArrayList)
    }

    // Convert String object into String ArrayList
    @JvmStatic
    @TypeConverter
    fun toArrayList(jsonElement: String?): ArrayList<String> {
        // A NULL column reads back as an empty list, not as null.
        if (jsonElement == null) return ArrayList()
        return BaseApiResponse.getResponseArray(jsonElement, String::class.java)
    }

}
