/*
 * Parcelable card for the flyer row, carried across a Parcel as one Gson JSON string that includes
 * its nested weekly ad flyer.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A card of the savings screen's flyer row. Parcelled as its JSON.
 */
class FlyerCardModel : Parcelable {
    var cardName: String? = null
    var cardSubText: String? = null
    var imageUrl: String? = null
    var position: Int = 0
    var weeklyAdFlayer: WeeklyAdFlyerModel? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlyerCardModel> {
        override fun createFromParcel(parcel: Parcel): FlyerCardModel {
            // Builds a new card, nested flyer included, from the single string that writeToParcel
            // wrote.
            return Gson().fromJson(parcel.readString(), FlyerCardModel::class.java)
        }

        override fun newArray(size: Int): Array<FlyerCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
