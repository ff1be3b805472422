/*
 * Room entity and Gson model for one event reminder, stored in table eventReminderList keyed by
 * eventId. It also travels as a Parcelable, so the parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "eventReminderList")
class EventReminderModel() : Parcelable {

    @PrimaryKey
    @Expose
    @SerializedName("eventId")
    var eventId: Long = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("eventReminderTime")
    var eventReminderTime: String? = null

    /**
     * Kept as an Int rather than a Boolean; the column and the JSON key are both
     * isNotificationEnabled, while the Kotlin property name drops the "is".
     */
    @Expose
    @SerializedName("isNotificationEnabled")
    @ColumnInfo(name = "isNotificationEnabled")
    var notificationEnabled: Int = 0

    constructor(parcel: Parcel) : this() {
        eventId = parcel.readLong()
        name = parcel.readString()
        eventReminderTime = parcel.readString()
        notificationEnabled = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeString(name)
        parcel.writeString(eventReminderTime)
        parcel.writeInt(notificationEnabled)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventReminderModel(eventId=$eventId, name=$name, fromTS=$eventReminderTime, isNotificationEnabled=$notificationEnabled)"
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when
     * recreating this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventReminderModel> {
        override fun createFromParcel(parcel: Parcel): EventReminderModel {
            return EventReminderModel(parcel)
        }

        override fun newArray(size: Int): Array<EventReminderModel?> {
            return arrayOfNulls(size)
        }
    }
}
