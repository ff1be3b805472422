package com.weldevik.harvestmarket.models

import androidx.room.Entity
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A store promotion on a weekly ad flyer (table flyer_products).
 */
@Entity(tableName = "flyer_products", primaryKeys = ["weeklyAdFlyerId", "productId"])
class FlyerProductModel : ProductModel {
    var weeklyAdFlyerId: Long = 0
    var storePromotionId: Long = 0
    var tagName: String? = null

    constructor() : super()

    /**
     * The flyer and promotion ids come from the product's weeklyAdFlyer, the tags from its tags.
     */
    constructor(product: ProductModel) : super(product) {
        weeklyAdFlyerId = product.weeklyAdFlyer?.weeklyAdFlyerId ?: 0
        storePromotionId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0
        // The flyer's category view parses this as a JSON array of {"Tag": name}.
        tagName = JsonArray().apply { product.tags?.forEach { add(JsonObject().apply { addProperty("Tag", it.tagName1) }) } }.toString()
    }
}
