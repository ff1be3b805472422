package com.weldevik.harvestmarket.models

import androidx.room.Entity

/**
 * A product on promotion in the browse store (table store_promotion).
 */
@Entity(tableName = "store_promotion", primaryKeys = ["productId"])
class StorePromotionModel : ProductModel() {
    var storePromotionGroupId: Long = 0
    var categoryName: String? = null
}
