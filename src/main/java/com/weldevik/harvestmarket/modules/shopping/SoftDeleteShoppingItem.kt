/*
 * Soft-deletes shopping rows using the key that fits the product type: promotion group id, coupon
 * id, product code, or name.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.variables.ProductType

suspend fun softDeleteShoppingItem(
    productType: ProductType?,
    product: ProductModel?,
    shoppingDAO: ShoppingDAO
) {
    if (productType == ProductType.STORE_PROMOTION) {
        val storePromotionGroupId = product?.weeklyAdFlyer?.storePromotionGroupId ?: 0
        // An id of zero or less, including one from a null product, skips the delete entirely.
        if (storePromotionGroupId > 0)
            shoppingDAO.softDeleteShoppingPromotion(storePromotionGroupId)
    } else if (productType == ProductType.COUPON) {
        val couponId = product?.coupon?.couponId
        if (couponId != null && couponId > 0) shoppingDAO.softDeleteShoppingCoupon(couponId)
    } else if (productType == ProductType.PRODUCT) {
        // A missing product code is sent as NA rather than skipped.
        shoppingDAO.softDeleteShoppingProduct(product?.productCode ?: "NA")
    } else {
        val name = product?.freeTextItem?.freeText ?: ""
        // An empty free text falls back to product.name; if both are missing, the name NA is used.
        shoppingDAO.softDeleteShoppingByName(name.ifEmpty { product?.name } ?: "NA")
    }
}
