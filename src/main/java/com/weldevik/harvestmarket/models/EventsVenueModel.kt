/*
 * Minimal venue record, an id and a name, that travels as a Parcelable; the parcel constructor
 * reads venueId and then name, the same order writeToParcel writes them.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class EventsVenueModel() : Parcelable {

    var venueId: Long = 0
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        venueId = parcel.readLong()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(venueId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventsVenueModel(venueId=$venueId, name=$name)"
    }

    /**
     * Named CREATOR so the generated static field is the one Android looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<EventsVenueModel> {
        override fun createFromParcel(parcel: Parcel): EventsVenueModel {
            return EventsVenueModel(parcel)
        }

        override fun newArray(size: Int): Array<EventsVenueModel?> {
            return arrayOfNulls(size)
        }
    }
}
