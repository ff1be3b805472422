/*
 * Models a server reply made of a status code, a message and a JSON data object, and converts
 * named members of that data into typed objects or lists with Gson. A reply counts as successful
 * only when statusCode equals ConstantsValues.STATUS_OK. The instance helpers look a key up in
 * data and fall back to null or an empty list when the key is absent or JSON null. The companion
 * helpers instead parse an object or JSON text that is passed in directly.
 */
package com.weldevik.harvestmarket.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.`$Gson$Types` as Types
import com.weldevik.harvestmarket.variables.ConstantsValues
import java.lang.reflect.Type
import java.util.ArrayList

class BaseApiResponse : Parcelable {
    val statusCode: Int = 0
    val message: String? = null
    val data: JsonObject? = null

    fun jsonResponse(): JsonObject? {
        return data
    }

    fun isSuccessful(): Boolean {
        return statusCode == ConstantsValues.STATUS_OK
    }

    // Callers also use the property form isSuccessful and Java-style getters; their JVM names
    // differ from the accessors above.
    val isSuccessful: Boolean @JvmName("successful") get() = isSuccessful()
    @JvmName("statusCodeOf") fun getStatusCode(): Int = statusCode
    @JvmName("messageOf") fun getMessage(): String? = message
    @JvmName("dataOf") fun getData(): JsonObject? = data

    fun <T> getResponseObject(jsonName: String, model: Class<T>): T? {
        // A missing, null or JSON-null member gives null; a member that is present but not a JSON
        // object makes asJsonObject throw.
        if (data == null || !data.has(jsonName) || data[jsonName] == null || data[jsonName].isJsonNull) {
            return null
        }

        return Gson().fromJson(data[jsonName].asJsonObject, model)
    }


    fun <T> getResponseArray(jsonArrayName: String, model: Class<T>): ArrayList<T> {
        if (data == null || !data.has(jsonArrayName) || data[jsonArrayName] == null || data[jsonArrayName].isJsonNull) {
            return ArrayList()
        }

        // Erasure hides T at runtime, so the list type is rebuilt from model: passing
        // Item::class.java gives ArrayList<Item> for Gson.
        val listType: Type =
            Types.newParameterizedTypeWithOwner(null, ArrayList::class.java, model)

        val resArray = Gson().fromJson<ArrayList<T>>(
            data.getAsJsonArray(jsonArrayName),
            listType
        )

        return resArray ?: ArrayList()
    }

    override fun toString(): String {
        return "BaseApiResponse(statusCode=$statusCode, message=$message, data=$data)"
    }


    companion object CREATOR : Parcelable.Creator<BaseApiResponse> {
        override fun createFromParcel(parcel: Parcel): BaseApiResponse {
            return BaseApiResponse()
        }

        override fun newArray(size: Int): Array<BaseApiResponse?> {
            return arrayOfNulls(size)
        }

        inline fun <reified T> getResponseObject(model: Class<T>, jsonObject: JsonObject?): T? {
            if (jsonObject == null) {
                return null
            }

            return Gson().fromJson(jsonObject, model)
        }

        /**
         * Here jsonArray is the array text itself, such as [{...}], not a key in data, and no
         * empty-list fallback is applied.
         */
        inline fun <reified T> getResponseArray(jsonArray: String, model: Class<T>): ArrayList<T> {
            val listType: Type =
                Types.newParameterizedTypeWithOwner(null, ArrayList::class.java, model)

            return Gson().fromJson(jsonArray, listType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }
}
