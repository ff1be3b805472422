/*
 * Holds one event with its venue and two timestamp strings, parcels them in a fixed field order,
 * and converts the timestamps to epoch milliseconds on request. Each conversion builds its own
 * SimpleDateFormat with the device locale; all but getMonthMillis hand the parsing to
 * DateOperations.getMilliseconds.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.DateStyle
import java.text.SimpleDateFormat
import java.util.Locale

class EventsModel() : Parcelable {

    var eventId: Long = 0
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var webSiteUrl: String? = null
    /**
     * fromTS and toTS are read with the DateStyle.STYLE_2 pattern by getFromMillis, getToMillis
     * and getMonthMillis.
     */
    var fromTS: String? = null
    var toTS: String? = null
    var eventVenueId: Long = 0
    var venueName: String? = null

    constructor(parcel: Parcel) : this() {
        eventId = parcel.readLong()
        name = parcel.readString()
        description = parcel.readString()
        mediaPath = parcel.readString()
        webSiteUrl = parcel.readString()
        fromTS = parcel.readString()
        toTS = parcel.readString()
        eventVenueId = parcel.readLong()
        venueName = parcel.readString()
    }

    /**
     * Returns null when fromTS is null instead of attempting to parse.
     */
    fun getFromMillis(): Long? {
        val parser = SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault())
        return fromTS?.let { DateOperations.getMilliseconds(it, parser) }
    }

    /**
     * Same as getFromMillis, but parses fromTS with the STYLE_1 pattern instead of STYLE_2.
     */
    fun getFromMillisExcludeTime(): Long? {
        val parser = SimpleDateFormat(DateStyle.STYLE_1.format, Locale.getDefault())
        return fromTS?.let { DateOperations.getMilliseconds(it, parser) }
    }

    fun getToMillis(): Long? {
        val parser = SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault())
        return toTS?.let { DateOperations.getMilliseconds(it, parser) }
    }

    //Reformats fromTS with STYLE_21 and returns the result in milliseconds
    fun getMonthMillis(): Long {
        val parser = SimpleDateFormat(DateStyle.STYLE_2.format, Locale.getDefault())
        // A null fromTS returns 0L; a string that does not match STYLE_2 makes parse throw
        // ParseException.
        val date = fromTS?.let { parser.parse(it) } ?: return 0L
        val monthParser = SimpleDateFormat(DateStyle.STYLE_21.format, Locale.getDefault())
        // Formatting with STYLE_21 and parsing the text back discards every date or time field
        // that pattern leaves out, so events whose STYLE_21 text matches get the same value.
        val stringdate = monthParser.format(date?.time)
        return DateOperations.getMilliseconds(stringdate, monthParser)
    }

    /**
     * Field order must mirror the parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaPath)
        parcel.writeString(webSiteUrl)
        parcel.writeString(fromTS)
        parcel.writeString(toTS)
        parcel.writeLong(eventVenueId)
        parcel.writeString(venueName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventsModel(eventId=$eventId, name=$name, description=$description, mediaPath=$mediaPath, webSiteUrl=$webSiteUrl, fromTS=$fromTS, toTS=$toTS, eventVenueId=$eventVenueId, venueName=$venueName)"
    }

    companion object CREATOR : Parcelable.Creator<EventsModel> {
        override fun createFromParcel(parcel: Parcel): EventsModel {
            return EventsModel(parcel)
        }

        override fun newArray(size: Int): Array<EventsModel?> {
            return arrayOfNulls(size)
        }
    }
}
