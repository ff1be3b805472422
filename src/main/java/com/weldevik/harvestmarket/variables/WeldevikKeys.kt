package com.weldevik.harvestmarket.variables

/**
 * Table and column names interpolated into the DAO queries, which import them one by one. The
 * values are the entities' table and column names.
 */
interface WeldevikKeys {
    companion object {
        // Tables
        const val SHOPPING_TABLE = "shopping_list"
        const val COUPON_TABLE = "coupon_list"
        const val coupon_list = "coupon_list"
        const val FLYER_PRODUCT_TABLE = "flyer_products"
        // A coupon's requirement rows (couponId, productCode), read from the codes coupon_list stores
        const val COUPON_REQUIREMENTS = "(SELECT couponId, value AS productCode FROM coupon_list, json_each(arrayOfProductCodes))"

        // shopping_list columns
        const val is_listing_id = "listId"
        const val is_source = "sourceId"
        const val is_delete = "is_delete"
        const val is_shoppingListItemId = "shoppingListItemId"
        const val is_coupon_id = "shoppingCoupon_couponId"
        const val is_promotion_group_id = "shoppingFlyer_storePromotionGroupId"
        const val is_userId = "checkedByCustomerId"
        const val STORE_NAME = "aisleName"

        /**
         * Written into the SQL as text, so they compare a row's listId with itself: the local
         * table holds the customer's active list.
         */
        const val activeListId = "listId"
        const val active_list = "listId"
        const val community_listId = "listId"

        // coupon_list and flyer_products columns and the names their distinct values come back as
        const val CATEGORY_NAME = "merchandiseCategoryName"
        const val FIELD_CATEGORY_NAME = "categoryName"
        const val TAGNAME = "tagName"
        const val FIELD_TAG_NAME = "tag"
        const val NEWLINE = "\n"
    }
}
