/*
 * Pairs a menu title with an icon resource id and carries both through a Parcel.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class MeatBallModel() : Parcelable {
    var meatBallMenuTitle: String? = ""
    var meatBallMenuIconId: Int = 0

    constructor(parcel: Parcel) : this() {
        // The icon id is read before the title, matching writeToParcel rather than the declaration
        // order. Both sides must change together.
        meatBallMenuIconId = parcel.readInt()
        meatBallMenuTitle = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(meatBallMenuIconId)
        parcel.writeString(meatBallMenuTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeatBallModel> {
        override fun createFromParcel(parcel: Parcel): MeatBallModel {
            return MeatBallModel(parcel)
        }

        override fun newArray(size: Int): Array<MeatBallModel?> {
            return arrayOfNulls(size)
        }
    }
}
