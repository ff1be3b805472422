/*
 * Stores BigDecimal values as text so their scale survives, e.g. 1.50 is written "1.50" and read
 * back as 1.50.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.TypeConverter
import java.math.BigDecimal

class BigDecimalConverter {

    @TypeConverter
    fun toStringValue(decimalValue: BigDecimal?): String? {
        return decimalValue?.toString()
    }

    @TypeConverter
    fun toBigDecimalValue(stringValue: String?): BigDecimal? {
        // Empty text reads as null.
        return if (stringValue.isNullOrEmpty()) null else BigDecimal(stringValue)
    }
}
