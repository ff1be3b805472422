/*
 * Creates a random version-4 UUID, upper-cases it with the default locale, logs it under the tag
 * UUID and returns it.
 */
package com.weldevik.harvestmarket.utils

import com.weldevik.harvestmarket.logger.Logger

import java.util.Locale
import java.util.UUID

class GoogleUtils {
    companion object {
        fun getUUIDCall(): String {

            val uuid = UUID.randomUUID().toString()
            val uuidUppercase = uuid.uppercase(Locale.getDefault())
            Logger.d("UUID", uuidUppercase)

            return uuidUppercase
        }
    }
}
