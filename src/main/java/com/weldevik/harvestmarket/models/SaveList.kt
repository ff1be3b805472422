/*
 * Carries a saved list's ids, name and sharer details, and parcels itself as one Gson JSON string
 * that CREATOR turns back into a SaveList.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A saved shopping list, the customer's own or one shared with them. Parcelled as its JSON.
 */
class SaveList : Parcelable {
    var shoppingListId: Long? = null
    var name: String? = null
    var description: String? = null
    var shoppingListSharedId: Long? = null
    var sharerCustomerId: Long? = null
    var sharerName: String? = null
    var sharerEmail: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole list travels as this single string, so createFromParcel must read exactly one
        // string back.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveList> {
        override fun createFromParcel(parcel: Parcel): SaveList {
            // Fields missing from the JSON stay null in the rebuilt list.
            return Gson().fromJson(parcel.readString(), SaveList::class.java)
        }

        override fun newArray(size: Int): Array<SaveList?> {
            return arrayOfNulls(size)
        }
    }
}
