/*
 * Applies the product's current quantity to the shopping list through ShoppingOperations, tagged
 * with the product detail source, the fragment's list id and its view model. It then notifies the
 * static product detail callback with the same product.
 */
package com.weldevik.harvestmarket.modules.product

import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.variables.ProductSource

internal class ProductQuantityUpdater(private val fragment: ProductDetailsDialogFragment) {

    fun run() {
        // The binding's lifecycle owner is cast to ProductDetailsDialogFragment, so it must
        // already be set to that fragment when run is called.
        ShoppingOperations.updateProductQuantity(
            fragment.product,
            ProductSource.PRODUCTDETAIL,
            fragment.listId(),
            fragment.localContext,
            fragment.productDetailBinding.lifecycleOwner as ProductDetailsDialogFragment,
            fragment.shoppingViewModel
        )

        val callBack = ProductDetailsDialogFragment.productDetailCallBack
        // With no callback registered, only the quantity update above happens.
        if (callBack != null) {
            callBack.productDetailItemQuantity(
                fragment.product
            )
        }
    }
}
