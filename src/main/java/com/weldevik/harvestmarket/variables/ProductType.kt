package com.weldevik.harvestmarket.variables

/**
 * Eight bare constants; reordering changes ordinals and renaming changes `valueOf()` lookups.
 */
enum class ProductType {
    PRODUCT,
    COUPON,
    FREE_TEXT,
    GENERIC,
    ETL_PRODUCT,
    STORE_PROMOTION,
    FUEL_PRODUCT,
    AD_FLYER
}
