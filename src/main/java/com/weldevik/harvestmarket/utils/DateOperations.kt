/*
 * Formats and parses date-time strings with SimpleDateFormat, and converts between epoch
 * milliseconds, Date objects and DateStyle patterns. Each method builds its own formatter on every
 * call, except those that take a SimpleDateFormat from the caller, so the object shares no
 * formatter between calls. Every method that parses catches ParseException. The millisecond and
 * Date parsers then fall back to the current time, while the string converters return null or an
 * empty string. getDays, getHours and getMessageTime build on getMilliseconds, and
 * getParseTimestamp formats a value and then parses it back through getDateFromString.
 */
package com.weldevik.harvestmarket.utils

import android.text.format.DateUtils

import androidx.core.util.Pair

import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.variables.DateStyle

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object DateOperations {

    private val TAG = "DateOperations"

    /**
     * Recomputed on every read, because the getter builds a new formatter and reads the clock each
     * time.
     */
    val currentDate: String
        get() {
            // Uses the default locale and zone, and HH is the 0–23 hour field.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.format(Date())
        }

    /**
     * The property getter already compiles to a JVM method named getCurrentDate, so this function
     * needs another JVM name to avoid a clashing signature; Kotlin callers get the same text
     * either way.
     */
    @JvmName("currentDateText") fun getCurrentDate(): String = currentDate

    val todayDateTime: String
        get() {
            // Locale.ROOT keeps the digits and separators independent of the device language, but
            // the time zone is still the default one.
            val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT)
            return sdf.format(Date())
        }

    fun getTodayDateTime(outputDateFormat: String): String {
        // outputDateFormat must be a valid SimpleDateFormat pattern, otherwise the constructor
        // throws IllegalArgumentException.
        val sdf = SimpleDateFormat(outputDateFormat, Locale.ROOT)
        return sdf.format(Date())
    }


    fun parseMilliSeconds(milliSeconds: Long?, dateFormat: SimpleDateFormat): String {
        // The calendar's locale does not change the output, which comes from dateFormat with its
        // own zone and locale; a null milliSeconds formats the current moment.
        val calendar = Calendar.getInstance(Locale.ROOT)
        calendar.timeInMillis = milliSeconds ?: System.currentTimeMillis()
        return dateFormat.format(calendar.time)
    }

    fun getMilliseconds(dateTime: String, dateFormat: SimpleDateFormat): Long {
        // Read once up front, so both the parse failure and the null result return the time of the
        // call instead of zero; getDays and getHours then see a gap near zero.
        val defaultMilliseconds = System.currentTimeMillis()

        return try {
            dateFormat.parse(dateTime)?.time ?: defaultMilliseconds
        } catch (e: ParseException) {
            e.printStackTrace()
            defaultMilliseconds
        }
    }

    fun getDays(dateString: String, dateFormat: SimpleDateFormat): Long {
        val milliseconds = (getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()) / 1000

        // Subtracting now gives a signed gap, so past dates come out negative, and Long division
        // truncates toward zero. Example: 36 hours ahead is 129600 seconds, 36 hours, 1 day; 36
        // hours ago gives -1.
        return (milliseconds / 60 / 60 / 24)
    }

    /**
     * Uses the same signed, truncating arithmetic as getDays but stops at hours: 90 minutes ahead
     * is 5400 seconds, 90 minutes, 1 hour.
     */
    fun getHours(dateString: String, dateFormat: SimpleDateFormat): Long {
        val milliseconds = (getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()) / 1000

        return (milliseconds / 60 / 60)
    }

    /**
     * Turns yyyy-MM-dd into MM/dd/yyyy, and mListDate must not be null. parse reads only from the
     * start of the string, so trailing text such as a time is ignored, and unparsable input leaves
     * the empty string set below.
     */
    fun getTransactionDate(mListDate: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("MM/dd/yyyy")

        var inputDate: Date? = null
        var outputText = ""

        try {
            inputDate = inputFormat.parse(mListDate!!) ?: return ""

            outputText = outputFormat.format(inputDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputText
    }


    /**
     * A hyphen in the input picks the yyyy-MM-dd HH:mm:ss layout, otherwise MM/dd/yyyy HH:mm:ss
     * applies. The output keeps only MM/dd/yyyy, and a parse failure returns null rather than the
     * empty string.
     */
    fun getDateOnly(dateTime: String): String? {
        var inputDate: Date? = null
        var outputText: String? = null
        val inputFormatDefault = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

        val inputFormat: SimpleDateFormat = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputFormatDefault
        }

        try {
            inputDate = inputFormat.parse(dateTime)

            if (inputDate == null)
                return ""

            outputText = outputFormat.format(inputDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputText
    }


    fun getMessageTime(dateTime: String): String {
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // Only MM/dd/yyyy HH:mm:ss is accepted here, with no hyphen check. Unparsable text falls
        // back to the current time inside getMilliseconds, so it is shown relative to now instead
        // of as unknown.
        val time = getMilliseconds(dateTime, simpleDateFormat)
        var timeAgo = "unknown"

        // unknown remains only for times at or before the epoch.
        if (time > 0L)
            timeAgo = DateUtils.getRelativeTimeSpanString(BaseApplication.instance.applicationContext, time).toString()

        return timeAgo
    }


    /**
     * Uses the same input detection as getDateOnly but prints only MM/dd, and returns null when
     * parsing fails.
     */
    fun getFlyerDate(dateTime: String): String? {
        var inputDate: Date? = null
        var outputText: String? = null
        val inputFormatDefault = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("MM/dd", Locale.US)

        val inputFormat: SimpleDateFormat = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputFormatDefault
        }

        try {
            inputDate = inputFormat.parse(dateTime)

            if (inputDate == null)
                return ""

            outputText = outputFormat.format(inputDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputText
    }

    //Get short day name like: Mon
    val dayOfWeekAsString: String
        get() {
            // Locale.US keeps the abbreviation in English whatever the device language is; the day
            // comes from the default time zone.
            return SimpleDateFormat("E", Locale.US).format(Calendar.getInstance().time)
        }

    /**
     * Uses the same hyphen-based choice of input layout, but the output spells out the month and
     * uses a 12-hour clock, so 14:05:00 prints as 02:05 PM.
     */
    fun getMessageDateFormat(dateTime: String): String? {
        var inputDate: Date? = null
        var outputText: String? = null
        val inputFormatDefault = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.US)

        val inputFormat: SimpleDateFormat = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputFormatDefault
        }

        try {
            inputDate = inputFormat.parse(dateTime)

            if (inputDate == null)
                return ""

            outputText = outputFormat.format(inputDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputText
    }

    /**
     * A null date formats the current moment with English names. getTimeFromString below does
     * exactly the same.
     */
    @JvmStatic
    fun getDateFromString(dateTime: Date?, outputStyle: DateStyle): String {
        val dateFormat = SimpleDateFormat(outputStyle.format, Locale.ENGLISH)
        return dateFormat.format(dateTime ?: Date())
    }

    @JvmStatic
    fun getTimeFromString(dateTime: Date?, outputStyle: DateStyle): String {
        val dateFormat = SimpleDateFormat(outputStyle.format, Locale.ENGLISH)
        return dateFormat.format(dateTime ?: Date())
    }

    /**
     * Formats the timestamp with the style and then parses it back, so any field the pattern omits
     * is reset; with a date-only pattern the time of day becomes midnight. If the round trip fails
     * to parse, the current time is returned.
     */
    @JvmStatic
    fun getParseTimestamp(timestamp: Long, outputStyle: DateStyle): Date {
        val dateFormat = SimpleDateFormat(outputStyle.format, Locale.ENGLISH)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestamp

        return getDateFromString(dateFormat.format(calendar.time), outputStyle)
    }

    @JvmStatic
    fun getDateFromString(dateTime: String, dateStyle: DateStyle): Date {
        val dateFormat = SimpleDateFormat(dateStyle.format, Locale.ENGLISH)
        val currentDate = Date()

        return try {
            dateFormat.parse(dateTime) ?: currentDate
        } catch (e: ParseException) {
            e.printStackTrace()
            currentDate
        }

    }

    @JvmStatic
    fun getDate(milliSeconds: Long): Date {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = milliSeconds

        return calendar.time
    }

    /**
     * Returns Sunday 00:00:00.000 through Saturday 23:59:59.999 of the week containing
     * currentDate, or of the current week when it is null, in the default time zone.
     */
    fun getWeekRangeDate(currentDate: Date?): Pair<Date, Date> {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // Setting Sunday before the DAY_OF_WEEK set below makes that set move back to the Sunday
        // of the same week, whatever the locale's own week start is.
        calendar.firstDayOfWeek = Calendar.SUNDAY

        if (currentDate != null) {
            calendar.time = currentDate
        }

        with(calendar) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val startOfWeek = calendar.time

        with(calendar) {
            // Six days after Sunday is Saturday, and the end-of-day fields make the range
            // inclusive up to its last millisecond.
            add(Calendar.DAY_OF_WEEK, (6)) //=========Up to Saturday
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        val endOfWeek = calendar.time
        return Pair.create(startOfWeek, endOfWeek)
    }

    /**
     * Unlike getParseTimestamp, this only formats, so it returns text and keeps every field the
     * style prints.
     */
    fun getTimestampParsed(timestamp: Long, outputStyle: DateStyle): String {
        val dateFormat = SimpleDateFormat(outputStyle.format, Locale.ENGLISH)
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestamp

        return dateFormat.format(calendar.time)
    }

    //Shopping List Version format is 'yyyy-MM-dd HH:mm:ss', optionally with a '.SSSSSS' fraction
    fun getShoppingListVersionInMillis(dateTime: String): Long {
        // Starts as now, so a ParseException leaves the current time as the result; 0 is returned
        // only when parse yields null.
        var inputDate: Date? = Date()
        val inputFormatDefault = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        // A dot marks a fractional-seconds part, which needs the pattern ending in SSS.
        val inputFormat: SimpleDateFormat = if (dateTime.contains(".")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        } else {
            inputFormatDefault
        }
        // The fraction is cut to its first three digits, which are milliseconds.
        val inputText = if (dateTime.contains(".")) {
            // For example, .123456 becomes .123, which is 123 ms. Without the cut, SSS would read
            // all six digits as 123456 milliseconds, about two minutes.
            dateTime.substringBefore('.') + "." + dateTime.substringAfter('.').take(3)
        } else {
            dateTime
        }

        try {
            inputDate = inputFormat.parse(inputText)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return inputDate?.time ?: 0
    }
}
