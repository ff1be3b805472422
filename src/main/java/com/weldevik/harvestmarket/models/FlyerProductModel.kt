package com.weldevik.harvestmarket.models

import androidx.room.Entity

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
     * The flyer and promotion ids come from the product's weeklyAdFlyer.
     */
    constructor(product: ProductModel) : super(product) {
        weeklyAdFlyerId = product.weeklyAdFlyer?.weeklyAdFlyerId ?: 0
        storePromotionId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0
    }
}
