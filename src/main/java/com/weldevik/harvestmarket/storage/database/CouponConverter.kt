/*
 * Stores a CouponModel column as Gson JSON text and rebuilds it on read through
 * BaseApiResponse.getResponseObject.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class CouponConverter {

    @TypeConverter
    fun toJson(coupon: CouponModel?): String? {
        return coupon?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun toFreeTextItem(couponString: String?): CouponModel? {
        // Null or empty text reads as no coupon.
        return if (couponString.isNullOrEmpty())
            null
        else {
            var couponModel: CouponModel? = null
            // Text that is not valid JSON makes Gson throw here instead of returning null.
            val jsonElement = JsonParser.parseString(couponString)
            // Valid JSON that is not an object, such as an array, leaves the result null.
            if (jsonElement.isJsonObject)
                couponModel = BaseApiResponse.getResponseObject(
                    CouponModel::class.java,
                    jsonElement as JsonObject
                )
            couponModel
        }
    }
}
