package com.weldevik.harvestmarket.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.Gson

/**
 * A line of the shopping list (table shopping_list). sourceId says where it came from: 1 product,
 * 2 coupon or offline item, 3 flyer, 4 free text.
 */
@Entity(tableName = "shopping_list", primaryKeys = ["shoppingListItemId"])
class ShoppingItem : ProductModel {
    var sourceId: Int = 0
    var offlineShoppingListItem: Boolean = false

    constructor() : super()

    constructor(product: ProductModel) : super(product)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingItem> {
            override fun createFromParcel(parcel: Parcel): ShoppingItem {
                return Gson().fromJson(parcel.readString(), ShoppingItem::class.java)
            }

            override fun newArray(size: Int): Array<ShoppingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
