/*
 * Wraps one SharedPreferences file named "com.weldevik" in static helpers that store primitives,
 * counts, a trimmed identifier and Gson-serialized objects, and read them back. The preferences
 * handle and a single shared editor live in the companion and are set by initialize. Every other
 * member dereferences them with !!, so initialize must run first or they throw. Each write goes
 * through that one editor and ends with commit, so it is written synchronously before the call
 * returns. Objects are stored as JSON strings and parsed back with a plain Gson.
 */
package com.weldevik.harvestmarket.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.weldevik.harvestmarket.models.CustomerModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class AppPreferences {
    companion object {
        private var preferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        /**
         * Can be called repeatedly: each handle is created only while still null, so later calls
         * keep the file and editor from the first call.
         */
        fun initialize(context: Context) {
            if (preferences == null) {
                preferences = context.getSharedPreferences("com.weldevik", Context.MODE_PRIVATE)
            }
            if (editor == null) {
                editor = preferences?.edit()
                editor?.apply()
            }
        }

        /**
         * Removes every key in the file, not only those written by this class, and commits at
         * once.
         */
        fun clear() {
            editor!!.clear()
            editor!!.commit()
        }

        fun clear(key: String) {
            editor!!.remove(key)
            editor!!.commit()
        }

        fun save(key: String, value: Boolean) {
            editor!!.putBoolean(key, value)
            editor!!.commit()
        }

        fun save(key: String, value: String?) {
            editor!!.putString(key, value)
            editor!!.commit()
        }

        fun save(key: String, value: Long) {
            editor!!.putLong(key, value)
            editor!!.commit()
        }


        /**
         * Same effect as save(key, Long), under a name that needs no overload resolution.
         */
        fun saveLong(key: String, value: Long) {
            editor!!.putLong(key, value)
            editor!!.commit()
        }

        fun save(key: String, value: Int) {
            editor!!.putInt(key, value)
            editor!!.commit()
        }

        /**
         * With serializeNulls, null fields are written as JSON null instead of being dropped; a
         * null model is stored as the string "null", which the customer getter reads back as null.
         */
        fun save(customerModel: CustomerModel?) {
            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()
            val inputString = gson.toJson(customerModel)
            save("customer", inputString)
        }

        fun save(linkedHashMap: LinkedHashMap<String, String>?) {
            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()
            val inputString = gson.toJson(linkedHashMap)
            save("storeObject", inputString)
        }

        /**
         * General form of the two saves above; read it back with getObject using the same key and
         * the matching class.
         */
        fun saveObject(objectToSave: Any?, key: String) {
            val builder = GsonBuilder()
            builder.serializeNulls()
            val gson = builder.create()
            val inputString = gson.toJson(objectToSave)
            save(key, inputString)
        }

        /**
         * Counts are stored as strings under the key plus "_count", e.g. saveCount("cart", "3")
         * writes cart_count = "3", which getCount("cart") turns into 3.
         */
        fun saveCount(key: String, value: String?) {
            editor!!.putString("${key}_count", value)
            editor!!.commit()
        }

        /**
         * Returns the stored devicetoken only when it is longer than 45 characters; a missing,
         * empty or shorter value gives an empty string.
         */
        fun getUserToken(): String {

            var keyValue = ""
            if (preferences!!.contains("devicetoken")) {
                if (preferences!!.getString("devicetoken", "")!!.isNotEmpty()) {
                    val token = preferences!!.getString("devicetoken", "")!!
                    if (token.length > 45) {
                        keyValue = token
                    }
                }
            }

            return keyValue
        }

        /**
         * A missing key, or a value that does not parse as an Int such as "" or "3.5", yields 0;
         * the parse failure is only printed.
         */
        fun getCount(key: String): Int {
            if (preferences!!.contains("${key}_count")) {
                val keyValue = preferences!!.getString("${key}_count", "")
                try {
                    return keyValue!!.toInt()
                } catch (ex: NumberFormatException) {
                    ex.printStackTrace()
                }
            }
            return 0
        }

        /**
         * Stores the value with leading and trailing characters at or below a space removed, e.g.
         * " \tabc\n" is stored as "abc".
         */
        fun saveIdentifier(value: String) {
            val inputString = value
            editor!!.apply {
                var startIndex = 0
                var endIndex = inputString.length - 1
                var startFound = false

                // Trims control characters and spaces (code <= ' ') from both ends
                while (startIndex <= endIndex) {
                    // Scans forward from the start until a visible character is found, then scans
                    // backward from the end.
                    val index = if (startFound) endIndex else startIndex
                    val whitespaceDetected = inputString[index] <= ' '

                    if (startFound) {
                        if (whitespaceDetected) {
                            endIndex--
                        } else {
                            break
                        }
                    } else {
                        if (whitespaceDetected)
                            startIndex++
                        else
                            startFound = true
                    }
                }
                // For an empty or all-blank input startIndex ends past endIndex, so subSequence(n,
                // n) stores an empty string.
                putString("advertisingidentifier", inputString.subSequence(startIndex, endIndex + 1).toString())

            }
            editor!!.commit()
        }

        /**
         * Applies the same trim on read, so a value written under this key with save(key, String)
         * also comes back trimmed; an absent key gives an empty string.
         */
        fun getIdentifier(): String {
            var keyValue = ""
            if (preferences!!.contains("advertisingidentifier")) {
                val inputString = preferences!!.getString("advertisingidentifier", "")!!
                var startIndex = 0
                var endIndex = inputString.length - 1
                var startFound = false

                // Trims control characters and spaces (code <= ' ') from both ends
                while (startIndex <= endIndex) {
                    val index = if (startFound) endIndex else startIndex
                    val whitespaceDetected = inputString[index] <= ' '

                    if (startFound) {
                        if (whitespaceDetected) {
                            endIndex--
                        } else {
                            break
                        }
                    } else {
                        if (whitespaceDetected)
                            startIndex++
                        else
                            startFound = true
                    }
                }
                keyValue = inputString.subSequence(startIndex, endIndex + 1).toString()
                return keyValue
            } else {
                return keyValue
            }
        }


        /**
         * An absent key reads as false; the true default is reached only through contains having
         * passed.
         */
        fun isStoreAisleAvailable(): Boolean {
            var keyValue = false
            if (preferences!!.contains("storeAisleAvailable")) {
                keyValue = preferences!!.getBoolean("storeAisleAvailable", true)
            }
            return keyValue
        }


        /**
         * A missing key gives "", which Gson parses to null, so this stays null until a customer
         * is saved; each read logs the JSON length at error level.
         */
        val customer: CustomerModel?
            get() {
                val gson = Gson()
                val json = preferences!!.getString("customer", "")
                Log.e("AppPreferences", "json length:: ${json?.length}")


                return gson.fromJson(json, CustomerModel::class.java)
            }


        // Java-style forms the callers use; their JVM names differ from the accessors above.
        @JvmName("customerOrNull")
        fun getCustomer(): CustomerModel? = customer

        /**
         * Property form of getIdentifier, with a JVM getter name set so it does not clash with
         * that function.
         */
        val identifier: String
            @JvmName("identifier") get() = getIdentifier()

        /**
         * Reads the map written by save(LinkedHashMap) as a raw LinkedHashMap, so callers cast the
         * entries themselves.
         */
        val storeObject: LinkedHashMap<*, *>?
            get() {
                val gson = Gson()
                val json = preferences!!.getString("storeObject", "")
                return gson.fromJson(json, LinkedHashMap::class.java)
            }

        /**
         * An absent key yields null, because the empty default parses to null.
         */
        fun <T> getObject(key: String, outputModel: Class<T>): T? {
            val gson = Gson()
            val json = preferences!!.getString(key, "")
            return gson.fromJson(json, outputModel)
        }

        /**
         * Unlike the customer property, this calls initialize first, so it works even if no setup
         * call has run yet.
         */
        fun getCustomer(context: Context): CustomerModel? {
            initialize(context)
            val gson = Gson()
            val json = preferences!!.getString("customer", "")
            return gson.fromJson(json, CustomerModel::class.java)
        }


        /**
         * A missing key returns an empty string rather than null; a key holding a non-String value
         * makes getString throw ClassCastException.
         */
        operator fun get(key: String): String? {
            return preferences!!.getString(key, "")
        }

        fun get(key: String, defValue: Int): Int {
            return preferences!!.getInt(key, defValue)
        }

        /**
         * A missing key reads as -1.
         */
        fun getLong(key: String): Long {
            return preferences!!.getLong(key, -1)
        }


        /**
         * An absent key reads as false.
         */
        fun getBoolean(key: String): Boolean {
            var keyValue = false
            if (contains(key)) {
                keyValue = preferences!!.getBoolean(key, false)
            }
            return keyValue
        }

        fun getBoolean(key: String, defValue: Boolean): Boolean {
            var keyValue = false
            if (contains(key)) {
                keyValue = preferences!!.getBoolean(key, defValue)
            }
            return keyValue
        }

        fun contains(key: String?): Boolean {
            return preferences!!.contains(key)
        }
    }
}
