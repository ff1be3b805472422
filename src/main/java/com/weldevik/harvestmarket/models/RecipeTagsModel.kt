/*
 * Carries one recipe tag entry through a Parcel, with type, tag, score and reasons all kept as
 * nullable strings. The Parcel constructor reads the four strings in the order that writeToParcel
 * writes them, and CREATOR calls that constructor to rebuild instances.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagsModel : Parcelable {
    var type: String?
    var tag: String?
    var score: String?
    var reasons: String?

    constructor(`in`: Parcel) {
        type = `in`.readString()
        tag = `in`.readString()
        // score is kept as text, so no numeric parsing or range check happens here.
        score = `in`.readString()
        reasons = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tag)
        parcel.writeString(score)
        parcel.writeString(reasons)
    }

    override fun toString(): String {
        return "TagsBean{" +
                "type='" + type + '\'' +
                ", tag='" + tag + '\'' +
                ", score='" + score + '\'' +
                ", reasons='" + reasons + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagsModel?> =
            object : Parcelable.Creator<RecipeTagsModel?> {
                override fun createFromParcel(`in`: Parcel): RecipeTagsModel? {
                    return RecipeTagsModel(`in`)
                }

                override fun newArray(size: Int): Array<RecipeTagsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
