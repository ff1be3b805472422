/*
 * Describes a recipe tag type with display text, two media paths and a selection flag, and moves
 * it through a Parcel. Instances are built only from a Parcel: the constructor reads the fields in
 * exactly the order that writeToParcel writes them, and CREATOR wraps that constructor for the
 * framework. toString gives a debug dump of every field.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class RecipeTagTypeModel : Parcelable {
    var recipeTagTypeId: Long
    var recipeTagTypeCode: String?
    var name: String?
    var description: String?
    var mediaPath: String?
    var detailImageMediaPath: String?
    var isSelected: Boolean

    constructor(`in`: Parcel) {
        recipeTagTypeId = `in`.readLong()
        recipeTagTypeCode = `in`.readString()
        name = `in`.readString()
        description = `in`.readString()
        mediaPath = `in`.readString()
        detailImageMediaPath = `in`.readString()
        // The flag is stored as a single byte, and any nonzero byte reads back as true, matching
        // the 1 or 0 written in writeToParcel.
        isSelected = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. Adding or moving a field needs the same change in the
     * Parcel constructor, or every later field reads a shifted value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recipeTagTypeId)
        parcel.writeString(recipeTagTypeCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaPath)
        parcel.writeString(detailImageMediaPath)
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
    }

    override fun toString(): String {
        return "RecipeTagTypeBean{" +
                "recipeTagTypeId=" + recipeTagTypeId +
                ", recipeTagTypeCode='" + recipeTagTypeCode + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", mediaPath='" + mediaPath + '\'' +
                ", detailImageMediaPath='" + detailImageMediaPath + '\'' +
                ", isSelected=" + isSelected +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeTagTypeModel?> =
            object : Parcelable.Creator<RecipeTagTypeModel?> {
                override fun createFromParcel(`in`: Parcel): RecipeTagTypeModel? {
                    return RecipeTagTypeModel(`in`)
                }

                override fun newArray(size: Int): Array<RecipeTagTypeModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
