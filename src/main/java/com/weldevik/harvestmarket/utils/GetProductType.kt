/*
 * Classifies a ProductModel into a ProductType by checking in a fixed order: a positive coupon id
 * gives COUPON, then a valid product code gives PRODUCT, a positive product id or a UPC gives
 * GENERIC, and a promotion group gives STORE_PROMOTION. Anything else is FREE_TEXT.
 */
package com.weldevik.harvestmarket.utils

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.variables.ProductType

class GetProductType {
    companion object {

        fun get(product: ProductModel): ProductType {

            // Elvis binds tighter than >, so a missing coupon counts as id 0 and fails the test.
            if (product.validProductCode() || product.coupon?.couponId ?: 0L > 0) {

                return if (product.coupon?.couponId ?: 0L > 0) {
                    ProductType.COUPON
                } else {
                    ProductType.PRODUCT
                }

            } else if (product.productId > 0) {
                return ProductType.GENERIC

            } else if (!product.productUpc.isNullOrEmpty()) {

                return ProductType.GENERIC

            } else if (product.weeklyAdFlyer != null && product.weeklyAdFlyer?.storePromotionGroupId ?: 0L > 0) {
                return ProductType.STORE_PROMOTION
            } else {

                return ProductType.FREE_TEXT
            }
        }

    }
}
