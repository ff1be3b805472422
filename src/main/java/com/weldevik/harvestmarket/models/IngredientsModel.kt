/*
 * Holds one recipe ingredient and turns its numeric quantity into display text, either a whole
 * number, a fraction such as "1 1/2", or a two-decimal value. Whole quantities are printed
 * directly. Other quantities are rounded to four decimals by getDecimals and then passed to
 * FractionCalculator.fraction, which reduces the decimal digits against a power of ten. The object
 * can also be sent through a Parcel field by field, and CREATOR rebuilds it from one.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.pow
import kotlin.math.roundToInt

class IngredientsModel() : Parcelable {
    var recipeId: Long? = null
    var name: String? = null
    var amount: String? = null
    var unit: String? = null
    var quantity: Double = 0.0
    var isAdded: Boolean = false

    /**
     * Whole quantities skip the fraction logic, so 3.0 gives "3". A value such as 2.99999 first
     * rounds to "3.0000" in getDecimals and then reaches fraction as 3.0.
     */
    val ingredientFraction: String
        get() {
            return if (quantity % 1.0 == 0.0) {
                quantity.roundToInt().toString() + ""
            } else {
                FractionCalculator.fraction(getDecimals(quantity).toDouble())
            }
        }

    object FractionCalculator {
        // Renders a mixed fraction when the reduced denominator ends in 2, 4, 8 or 6;
        // any other value is shown with two decimals.
        fun fraction(x: Double): String {
            // The text is split at the decimal point into whole and fractional digits. For 1.5,
            // "1.5" gives ["1", "5"], so exponential is 10 and getNumericValue is 5.
            val intArry = (x.toString() + "").split("\\.".toRegex()).toTypedArray()
            val exponential = 10.0.pow(intArry[1].length.toDouble())
            val digitsAfterZero = exponential.toInt()
            val getNumericValue = intArry[1].toInt()
            // For 1.5, greatestCommonFactor(5, 10) recurses to (10, 5) and then (5, 0), returning
            // 5. The denominator is 10 / 5 = 2, and the result is "1 1/2". For 0.25 the result is
            // 25/100 reduced to "1/4".
            val gcf = greatestCommonFactor(getNumericValue, digitsAfterZero)
            val denominator = digitsAfterZero / gcf

            // The denominator always divides a power of ten, so ending in 2, 4, 8 or 6 means it is
            // a power of two, such as 2, 4, 8 or 16.
            if (denominator.toString().substring(denominator.toString().length - 1) == "2"
                || denominator.toString()
                    .substring(denominator.toString().length - 1) == "4"
                || denominator.toString()
                    .substring(denominator.toString().length - 1) == "8"
                || denominator.toString()
                    .substring(denominator.toString().length - 1) == "6"
            ) {
                // A whole part of "0" drops the leading integer, so 0.25 gives "1/4" and not "0
                // 1/4".
                return if (intArry[0].toInt() > 0) {
                    intArry[0] + " " + getNumericValue / gcf + "/" + denominator
                } else {
                    (getNumericValue / gcf).toString() + "/" + denominator
                }
            } else{
                // 0.333 reduces to 333/1000, and 1000 ends in 0, so this prints "0.33". For 3.0
                // the fractional digit is 0, the gcf is 10 and the denominator is 1, so it prints
                // "3.00".
                return DecimalFormat("0.00").format(x).toString()
            }
        }

        private fun greatestCommonFactor(n1: Int, n2: Int): Int {
            return if (n2 != 0) greatestCommonFactor(n2, n1 % n2) else n1
        }
    }

    private fun getDecimals(value: Double): String {
        val df = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
        val roundoff = df.format(value)
        return roundoff
    }

    /**
     * Reads must follow the exact order of writeToParcel. recipeId goes through readValue so that
     * a null written by writeValue survives.
     */
    constructor(parcel: Parcel) : this() {
        recipeId = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        amount = parcel.readString()
        unit = parcel.readString()
        quantity = parcel.readDouble()
        isAdded = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(recipeId)
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeDouble(quantity)
        parcel.writeByte(if (isAdded) 1 else 0)
    }

    override fun toString(): String {
        return "IngredientsModel(recipeId=$recipeId, name=$name, amount=$amount, unit=$unit, quantity=$quantity, isAdded=$isAdded)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IngredientsModel> {
        override fun createFromParcel(parcel: Parcel): IngredientsModel {
            return IngredientsModel(parcel)
        }

        override fun newArray(size: Int): Array<IngredientsModel?> {
            return arrayOfNulls(size)
        }
    }

}
