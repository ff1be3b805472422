/*
 * Room entity for the favourites table, keyed by productCode, built by copying selected fields
 * from any ProductModel into a fresh instance.
 */
package com.weldevik.harvestmarket.models

import androidx.room.Entity

@Entity(tableName = "favorite_list", primaryKeys = ["productCode"])
class FavouritesModel : ProductModel {
    constructor() : super()
    /**
     * Starts from the no-argument ProductModel state, so every field not assigned below, such as
     * quantity, coupon or the free-text item, keeps that default rather than the source product's
     * value.
     */
    constructor(product: ProductModel) : this() {
        this.watchListItemId = product.watchListItemId
        this.productId = product.productId
        this.name = product.name
        // productCode is the table's primary key, so two favourites with the same code map to the
        // same Room row.
        this.productCode = product.productCode
        this.title = product.title
        this.merchandiseCategoryName = product.merchandiseCategoryName
        this.merchandiseCategoryCode = product.merchandiseCategoryCode
        this.merchandiseCategoryId = product.merchandiseCategoryId
        this.categorySortKey = product.categorySortKey
        this.aisle = product.aisle
        this.aisleId = product.aisleId
        this.aisleSortKey = product.aisleSortKey
        this.minQuantity = product.minQuantity
        this.minQuantityPrice = product.minQuantityPrice
        this.minQuantitySavings = product.minQuantitySavings
        this.quantityPrice = product.quantityPrice
        this.defaultQuantity = product.defaultQuantity
        this.measureUnit = product.measureUnit
        this.mediaPath = product.mediaPath
        this.categorySortKey = product.categorySortKey
        this.loyaltyReward = product.loyaltyReward
        this.priceInfoQuantity = product.priceInfoQuantity
        this.quantitySavings = product.quantitySavings
        this.expirationStoreTimestamp = product.expirationStoreTimestamp
    }
}
