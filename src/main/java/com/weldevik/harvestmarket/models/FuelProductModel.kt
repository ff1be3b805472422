package com.weldevik.harvestmarket.models

import androidx.room.Entity

/**
 * A fuel reward product of the browse store (table fuel_products).
 */
@Entity(tableName = "fuel_products", primaryKeys = ["productId"])
class FuelProductModel : ProductModel() {
    var gradeCode: String? = null
}
