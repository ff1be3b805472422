/*
 * Fills the product held in a Ref with the details of another product so it can sit on the active
 * shopping list. The Ref's name picks a generic item from ShoppingOperations. When one is found,
 * that item replaces the Ref's value. Otherwise the existing value is kept and given a
 * FreeTextItem. Category, aisle, price, sort keys and checker are then copied from product, and
 * promotion and coupon links are cleared. Callers read the result through newProduct.element after
 * the call returns.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.content.Context

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.FreeTextItem
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.google.gson.Gson

import kotlin.jvm.internal.Ref

suspend fun shoppingItemProductUpdate(
    context: Context,
    newProduct: Ref.ObjectRef<ProductModel>,
    activeShoppingListId: Long,
    product: ProductModel
) {
    // A null name is looked up as an empty string.
    val genericProduct =
        ShoppingOperations.getGenericItem(context, newProduct.element.name ?: "")
    if (genericProduct != null) {
        // Keep the newProduct's name on the generic product
        genericProduct.name = newProduct.element.name
        genericProduct.updateFreeText()
        genericProduct.listId = activeShoppingListId

        // A quantity of zero or less on the incoming value leaves the generic item's own quantity
        // in place; for example 3 overrides it, 0 does not.
        if (newProduct.element.quantity > 0) {
            genericProduct.quantity = newProduct.element.quantity
        }

        // From here on every write goes to the generic item, and the caller sees it through the
        // Ref.
        newProduct.element = genericProduct
    } else {
        // It is created only when missing, so an existing FreeTextItem keeps its other fields.
        if (newProduct.element.freeTextItem == null) {
            newProduct.element.freeTextItem = FreeTextItem()
        }
    }


    // These safe calls do nothing if the generic item has no FreeTextItem; only the fallback
    // branch makes sure one exists.
    newProduct.element.freeTextItem?.freeText = product.name
    newProduct.element.freeTextItem?.freeTextMerchandiseCategoryId =
        product.merchandiseCategoryId
    newProduct.element.freeTextItem?.freeTextMerchandiseCategoryName =
        product.merchandiseCategoryName

    newProduct.element.merchandiseCategoryName = product.merchandiseCategoryName
    newProduct.element.merchandiseCategoryCode = product.merchandiseCategoryCode

    newProduct.element.freeTextItem?.freeTextAisle = product.aisle
    newProduct.element.freeTextItem?.freeTextAisleId = product.aisleId

    newProduct.element.freeTextItem?.freeTextPrice = product.freeTextItem?.freeTextPrice
    // A null price becomes an empty string rather than the text null; any other value becomes its
    // string form.
    newProduct.element.price = "${product.freeTextItem?.freeTextPrice ?: ""}"

    newProduct.element.aisle = product.aisle
    newProduct.element.aisleId = product.aisleId
    newProduct.element.aisleSortKey = product.aisleSortKey
    newProduct.element.categorySortKey = product.categorySortKey


    newProduct.element.checkedByCustomerId = product.checkedByCustomerId

    Logger.e(
        "ShoppingOperations",
        "genericProduct:: ${Gson().toJson(genericProduct)}\n${Gson().toJson(newProduct.element)}"
    )

    // Reset the promotion and coupon details
    newProduct.element.weeklyAdFlyer = WeeklyAdFlyerModel()
    // Fresh models with zero ids detach the result from any weekly ad promotion or coupon.
    newProduct.element.weeklyAdFlyer?.storePromotionGroupId = 0
    newProduct.element.coupon = CouponModel()
    newProduct.element.coupon?.couponId = 0
}
