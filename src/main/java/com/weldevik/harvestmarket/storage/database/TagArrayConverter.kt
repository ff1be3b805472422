/*
 * Converts an ArrayList<TagsModel> to Gson JSON text and back; a null list is stored as NULL, and
 * a NULL column reads back as an empty list.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.weldevik.harvestmarket.models.TagsModel
import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`

open class TagArrayConverter {
    @TypeConverter
    open fun toJson(stringArrayList: ArrayList<TagsModel>?): String? {
        if (stringArrayList == null) return null
        return Gson().toJson(stringArrayList)
    }

    @TypeConverter
    open fun toArrayList(jsonElement: String?): ArrayList<TagsModel> {
        if (jsonElement == null) return ArrayList()
        // The explicit ArrayList<TagsModel> type keeps the element type, so Gson builds TagsModel
        // objects rather than generic maps.
        val type = `$Gson$Types`.newParameterizedTypeWithOwner(
            null,
            ArrayList::class.java,
            TagsModel::class.java
        )
        return Gson().fromJson(jsonElement, type) as ArrayList<TagsModel>
    }
}
