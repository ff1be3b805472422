package com.weldevik.harvestmarket.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A store aisle (table aisle_list). aisleName and productCode are read by the coupon search.
 */
@Entity(tableName = "aisle_list")
class AisleModel {
    @PrimaryKey
    var aisleId: Int = 0
    var aisleCode: String? = null
    var aisle: String? = null
    var aisleSortKey: String? = null
    var aisleName: String? = null
    var productCode: String? = null
}
