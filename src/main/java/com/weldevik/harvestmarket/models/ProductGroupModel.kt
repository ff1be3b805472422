/*
 * Holds a named group of ProductModel items and carries it across Parcel boundaries. The Parcel
 * constructor reads the name and then the typed product list, in the same order that writeToParcel
 * writes them. CREATOR is the entry point the framework uses to rebuild a group. itemsCount turns
 * the list size into a display label.
 */
package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable

class ProductGroupModel : Comparator<Any>, Parcelable {
    var merchandiseCategoryName: String?
    var searchResultList: ArrayList<ProductModel>
    /**
     * Read-only alias that returns the same list object as searchResultList, not a copy.
     */
    val data: ArrayList<ProductModel>? get() = searchResultList

    /**
     * Reached only through CREATOR; the reads must stay in the order writeToParcel writes.
     */
    private constructor(`in`: Parcel) {
        merchandiseCategoryName = `in`.readString()
        searchResultList = `in`.createTypedArrayList(ProductModel.CREATOR) as ArrayList<ProductModel>
    }

    constructor(
        merchandiseCategoryName: String?,
        searchResultList: ArrayList<ProductModel>
    ) {
        this.merchandiseCategoryName = merchandiseCategoryName
        this.searchResultList = searchResultList
    }

    /**
     * Counts of 0 and 1 use the singular form: 0 gives "0 item", 1 gives "1 item", and 3 gives "3
     * items".
     */
    val itemsCount: String
        get() {
            val count = searchResultList.size
            return if (count <= 1) "$count item" else "$count items"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchandiseCategoryName)
        parcel.writeTypedList(searchResultList)
    }

    // Groups have no ordering; every pair compares as equal.
    override fun compare(o1: Any?, o2: Any?): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroupModel?> =
            object : Parcelable.Creator<ProductGroupModel?> {
                override fun createFromParcel(`in`: Parcel): ProductGroupModel? {
                    return ProductGroupModel(`in`)
                }

                override fun newArray(size: Int): Array<ProductGroupModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
