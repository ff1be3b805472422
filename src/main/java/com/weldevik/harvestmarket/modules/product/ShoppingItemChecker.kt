/*
 * Copies a shopping item's list item id, quantity and watch list item id onto the fragment's
 * product. It then refreshes the favourite icon, the coupon link and the add button.
 */
package com.weldevik.harvestmarket.modules.product

import com.weldevik.harvestmarket.models.ShoppingItem

internal class ShoppingItemChecker(
    private val shoppingItem: ShoppingItem?,
    private val fragment: ProductDetailsDialogFragment
) {

    fun run() {
        // A null item leaves the product untouched and skips the favourite icon, but the coupon
        // link and the add button are still refreshed.
        if (shoppingItem != null) {
            // Prefer the target list item id when one is set
            if (shoppingItem.getTargetShoppingListItemId() > 0) {
                fragment.product.setShoppingListItemId(shoppingItem.getTargetShoppingListItemId())
            } else {
                fragment.product.setShoppingListItemId(shoppingItem.getShoppingListItemId())
            }

            fragment.product.setQuantity(shoppingItem.getQuantity())
            fragment.product.setWatchListItemId(shoppingItem.getWatchListItemId())

            fragment.toggleFavoriteIcon()
        }

        fragment.setUpCouponLink()

        fragment.toggleAddButton()
    }
}
