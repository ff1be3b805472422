/*
 * Deletes the local shopping-list entry for a product through the DAO, choosing the key by type:
 * the promotion group id, the coupon id, the product code, or else the free text or name.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.variables.ProductType

fun deleteShoppingItem(
        productType: ProductType,
        product: ProductModel,
        shoppingDAO: ShoppingDAO) {
    if (productType == ProductType.STORE_PROMOTION) {
        val weeklyAdsFlyerId: Long = product.weeklyAdFlyer?.storePromotionGroupId ?: 0L
        // A null flyer or group id falls back to 0, so no delete is issued.
        if (weeklyAdsFlyerId > 0)
            shoppingDAO.deleteShoppingPromotion(weeklyAdsFlyerId)
    } else {
        if (productType == ProductType.COUPON) {
            val couponId: Long = product.coupon?.couponId ?: 0L
            if (couponId > 0)
                shoppingDAO.deleteShoppingCoupon(couponId)
        } else {
            if (productType == ProductType.PRODUCT) {
                shoppingDAO.deleteShoppingProduct(product.productCode ?: "NA")
            } else {
                val productName = product.freeTextItem?.freeText ?: ""
                // Empty free text falls back to the product name, and a null name gives "NA".
                shoppingDAO.deleteShoppingByName(productName.ifEmpty { product.name } ?: "NA")
            }
        }
    }
}
