/*
 * Holds one recipe's details, timing, coupon link, tags, ingredients and contents, and carries the
 * recipe through a Parcel. It can be built empty and filled through its mutable properties, or
 * rebuilt by CREATOR through the protected Parcel constructor. That constructor reads every field
 * in the same order that writeToParcel writes them. Nested tag and ingredient lists travel as
 * typed lists of their own Parcelable models. The class is open and the Parcel constructor is
 * protected, so a subclass can reuse the same reading sequence. toString prints every field for
 * debugging.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

open class RecipesModel : Parcelable {
    /**
     * Non-null Long fields default to 0, so after parceling an unset id or count cannot be told
     * apart from a real zero.
     */
    var recipeId: Long = 0
    var recipeCode: String? = null
    var name: String? = null
    var description: String? = null
    var mediaPath: String? = null
    var detailImageMediaPath: String? = null
    var source: String? = null
    var author: String? = null
    var servings: String? = null
    var prepTime: String? = null
    var cookTime: String? = null
    var serveWith: String? = null
    var instructions: ArrayList<String>? = null
    var rank: Long = 0
    var score: Long = 0
    var watchListItemId: String? = null
    var couponId: Long = 0
    var couponTitle: String? = null
    var tags: ArrayList<RecipeTagsModel>? = null
    var ingredients: ArrayList<IngredientsModel>? = null
    /**
     * These nullable Long fields keep null distinct from 0. They go through writeValue and
     * readValue, which record the value's type along with it, so null survives the round trip.
     */
    var ingredientCount: Long? = null
    var calories: Long? = null
    var contents: ArrayList<ContentsModel>? = null
    var contentsHTML: String? = null
    var recipeTags: ArrayList<String>? = null
    var cookTimeSeconds: Long? = null
    var prepTimeSeconds: Long? = null

    /**
     * The empty constructor leaves every field at its default, for callers that fill properties
     * one by one.
     */
    constructor()

    /**
     * The order of reads is the Parcel format, so a field read out of step shifts every later
     * field. Strings and string lists come back null when null was written.
     */
    protected constructor(`in`: Parcel) : this() {
        recipeId = `in`.readLong()
        recipeCode = `in`.readString()
        name = `in`.readString()
        description = `in`.readString()
        mediaPath = `in`.readString()
        detailImageMediaPath = `in`.readString()
        source = `in`.readString()
        author = `in`.readString()
        servings = `in`.readString()
        prepTime = `in`.readString()
        cookTime = `in`.readString()
        serveWith = `in`.readString()
        instructions = `in`.createStringArrayList()
        rank = `in`.readLong()
        score = `in`.readLong()
        watchListItemId = `in`.readString()
        couponId = `in`.readLong()
        couponTitle = `in`.readString()
        tags = `in`.createTypedArrayList(RecipeTagsModel.CREATOR) as ArrayList<RecipeTagsModel>?
        ingredients = `in`.createTypedArrayList(IngredientsModel.CREATOR) as ArrayList<IngredientsModel>?
        ingredientCount = `in`.readValue(Long::class.java.classLoader) as Long?
        calories = `in`.readValue(Long::class.java.classLoader) as Long?
        contents = `in`.createTypedArrayList(IngredientsModel.CREATOR) as ArrayList<ContentsModel>?
        contentsHTML = `in`.readString()
        recipeTags = `in`.createStringArrayList()
        cookTimeSeconds = `in`.readValue(Long::class.java.classLoader) as Long?
        prepTimeSeconds = `in`.readValue(Long::class.java.classLoader) as Long?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Primitive longs use writeLong and nullable ones use writeValue. Each field's writer must
     * stay paired with its reader in the constructor to keep the byte layout aligned. For example,
     * writing calories = null stores a null marker, and readValue then yields null rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(recipeId)
        parcel.writeString(recipeCode)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(mediaPath)
        parcel.writeString(detailImageMediaPath)
        parcel.writeString(source)
        parcel.writeString(author)
        parcel.writeString(servings)
        parcel.writeString(prepTime)
        parcel.writeString(cookTime)
        parcel.writeString(serveWith)
        parcel.writeStringList(instructions)
        parcel.writeLong(rank)
        parcel.writeLong(score)
        parcel.writeString(watchListItemId)
        parcel.writeLong(couponId)
        parcel.writeString(couponTitle)
        // A null list is written as a marker and read back as null by createTypedArrayList.
        parcel.writeTypedList(tags)
        parcel.writeTypedList(ingredients)
        parcel.writeValue(ingredientCount)
        parcel.writeValue(calories)
        parcel.writeTypedList(contents)
        parcel.writeString(contentsHTML)
        parcel.writeStringList(recipeTags)
        parcel.writeValue(cookTimeSeconds)
        parcel.writeValue(prepTimeSeconds)
    }

    override fun toString(): String {
        return "RecipesBean{" +
                "recipeId=" + recipeId +
                ", recipeCode='" + recipeCode + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", mediaPath='" + mediaPath + '\'' +
                ", detailImageMediaPath='" + detailImageMediaPath + '\'' +
                ", source='" + source + '\'' +
                ", author='" + author + '\'' +
                ", servings='" + servings + '\'' +
                ", prepTime='" + prepTime + '\'' +
                ", cookTime='" + cookTime + '\'' +
                ", serveWith='" + serveWith + '\'' +
                ", instructions=" + instructions +
                ", rank=" + rank +
                ", score=" + score +
                ", watchListItemId='" + watchListItemId + '\'' +
                ", couponId=" + couponId +
                ", couponTitle='" + couponTitle + '\'' +
                ", tags=" + tags +
                ", ingredients=" + ingredients +
                ", ingredientCount=" + ingredientCount +
                ", calories=" + calories +
                ", contentsList=" + contents +
                ", contentsHTML='" + contentsHTML + '\'' +
                ", recipeTags=" + recipeTags +
                ", cookTimeSeconds=" + cookTimeSeconds +
                ", prepTimeSeconds=" + prepTimeSeconds +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipesModel?> =
            object : Parcelable.Creator<RecipesModel?> {
                override fun createFromParcel(`in`: Parcel): RecipesModel? {
                    return RecipesModel(`in`)
                }

                override fun newArray(size: Int): Array<RecipesModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
