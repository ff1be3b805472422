/*
 * Wraps a single private day-of-month string and passes it through a Parcel.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class MealPlannerItemModel() : Parcelable {
    private var dayOfMonth: String? = ""

    constructor(parcel: Parcel) : this() {
        // A null written by writeString reads back as null here, replacing the initial empty
        // string.
        dayOfMonth = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayOfMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealPlannerItemModel> {
        override fun createFromParcel(parcel: Parcel): MealPlannerItemModel {
            return MealPlannerItemModel(parcel)
        }

        override fun newArray(size: Int): Array<MealPlannerItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
