/*
 * Holds one planned meal: a recipe on a date, with its ingredient list and media path. It is sent
 * across a Parcel field by field in a fixed order, with the nested ingredients handled by
 * IngredientsModel's own CREATOR.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class MealModel() : Parcelable {
    var customerMealId: Long = 0
    var date: String? = null
    var recipeId: Long = 0
    var recipeName: String? = null
    var watchListItemId: Long? = null
    var ingredients: ArrayList<IngredientsModel>? = null
    var recipeMediaPath: String? = null

    /**
     * The read order here must stay identical to the write order in writeToParcel. Reordering
     * either side shifts every following field.
     */
    constructor(parcel: Parcel) : this() {
        customerMealId = parcel.readLong()
        date = parcel.readString()
        recipeId = parcel.readLong()
        recipeName = parcel.readString()
        // watchListItemId is written with writeValue, so a null id reads back as null instead of
        // 0.
        watchListItemId = parcel.readValue(Long::class.java.classLoader) as? Long
        // createTypedArrayList rebuilds each item with IngredientsModel.CREATOR. A null list
        // written by writeTypedList reads back as null, not as an empty list.
        ingredients = parcel.createTypedArrayList(IngredientsModel)
        recipeMediaPath = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(customerMealId)
        parcel.writeString(date)
        parcel.writeLong(recipeId)
        parcel.writeString(recipeName)
        parcel.writeValue(watchListItemId)
        parcel.writeTypedList(ingredients)
        parcel.writeString(recipeMediaPath)
    }

    override fun toString(): String {
        return "MealModel(customerMealId=$customerMealId, date=$date, recipeId=$recipeId, recipeName=$recipeName, watchListItemId=$watchListItemId, ingredients=$ingredients, mediaPath=$recipeMediaPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealModel> {
        override fun createFromParcel(parcel: Parcel): MealModel {
            return MealModel(parcel)
        }

        override fun newArray(size: Int): Array<MealModel?> {
            return arrayOfNulls(size)
        }
    }
}
