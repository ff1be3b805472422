/*
 * Inbox message parsed from JSON by Gson and passed between screens as a Parcelable. getMediaPath
 * exposes the media link only when it is a usable URL. Only messageId, subject, sender, message,
 * date and read cross a Parcel, so the media path and the count and status fields come back as
 * null or 0 on the receiving side.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil

import com.google.gson.annotations.SerializedName

class MessageModel() : Parcelable {

    @SerializedName("messageId")
    var messageId: Long = 0

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("sender")
    var sender: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("read")
    var read: Boolean = false

    @SerializedName("mediaPath")
    private val mediaPath: String? = null

    /**
     * Returns null for a missing or blank path, or for text that URLUtil.isValidUrl rejects.
     * Callers can therefore treat any non-null result as a loadable URL.
     */
    fun getMediaPath(): String? {
        return if (mediaPath?.trim { it <= ' ' }.isNullOrEmpty()
            || !URLUtil.isValidUrl(mediaPath)
        ) {
            null
        } else mediaPath
    }

    @SerializedName("customerId")
    private val customerId: Long = 0

    @SerializedName("statusId")
    private val statusId: Int = 0

    @SerializedName("readCount")
    private val readcount: Long = 0

    @SerializedName("messagesCount")
    private val messagescount: Long = 0

    /**
     * Fields are read in the same order writeToParcel writes them. The read flag is stored as a
     * single byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        messageId = parcel.readLong()
        subject = parcel.readString()
        sender = parcel.readString()
        message = parcel.readString()
        date = parcel.readString()
        read = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(messageId)
        parcel.writeString(subject)
        parcel.writeString(sender)
        parcel.writeString(message)
        parcel.writeString(date)
        parcel.writeByte(if (read) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
