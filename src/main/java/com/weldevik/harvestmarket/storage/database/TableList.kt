/*
 * Table names as compile-time constants, so they can be interpolated into Room @Query strings.
 */
package com.weldevik.harvestmarket.storage.database

object TableList {
    const val STORE_PROMOTION = "store_promotion"
    /**
     * Must stay equal to the literal shopping_list inside the DAO subquery strings.
     */
    const val SHOPPING_LIST = "shopping_list"
    const val ONLINE_SHOPPING_LIST = "online_shopping_list"
    const val TAGS_LIST = "tags_list"
    const val COUPON_LIST = "coupon_list"
    const val GENERIC_PRODUCTS = "generic_products"
    const val CATEGORY = "category_list"
    const val AISLE = "aisle_list"
    const val FLYER = "flyer"
    const val FAVORITE_LIST = "favorite_list"
    const val FLYER_PRODUCTS = "flyer_products"
    const val FUEL_PRODUCT = "fuel_products"
}
