/*
 * Finds the list's existing row for a product, choosing the DAO query by the type GetProductType
 * reports. Products match on product code, coupons on coupon id, and store promotions on name plus
 * promotion group id. Every other type matches on name alone. Missing keys are passed as empty
 * strings or zero, and the DAO result, which may be null, is returned unchanged.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductType

suspend fun shoppingListProductLookUp(
    context: Context,
    shoppingItem: ProductModel,
    listId: Long
): ShoppingItem? {
    val shoppingDAO = AppDatabase.getDatabase(context).shoppingDAO()
    return when (GetProductType.get(shoppingItem)) {
        ProductType.PRODUCT -> {
            shoppingDAO.getShoppingItemByProduct(
                listId,
                shoppingItem.productCode ?: ""
            )
        }

        ProductType.COUPON -> {
            shoppingDAO.getShoppingItemByCoupon(
                listId,
                shoppingItem.coupon?.couponId ?: 0
            )
        }

        ProductType.STORE_PROMOTION -> {
            shoppingDAO.getShoppingItemByStorePromotionGroup(
                listId,
                shoppingItem.name ?: "",
                shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0
            )
        }

        else -> {
            shoppingDAO.getShoppingItemByName(listId, shoppingItem.name ?: "")
        }
    }
}
