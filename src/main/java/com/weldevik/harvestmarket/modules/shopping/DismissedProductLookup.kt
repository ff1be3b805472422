/*
 * Adds a dismissed product back to the current list only when it is not already there. The suspend
 * lookup runs on the caller's dispatcher. Then, on the main dispatcher, a missing item triggers
 * the add-product call with the loader shown, and the list reloads each time that call's result
 * emits.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DismissedProductLookup(
    private val productObject: ProductModel,
    private val outer: BottomSheetShoppingList,
) {
    suspend operator fun invoke() {
        val item = ShoppingOperations.shoppingListProductLookUp(
            productObject,
            outer.localActivityContext,
            outer.listId()
        )

        // This switches to Main because the binding change and the observer registration touch the
        // UI.
        withContext(Dispatchers.Main) {
            if (item == null) {
                //SHOW SPINNER
                outer.binding.loaderOn = true

                //CALL ADD PRODUCT API
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(productObject),
                    productObject,
                    ProductSource.SEARCH,
                    outer.listId(),
                    outer.localActivityContext,
                    outer.viewLifecycleOwner,
                    outer.shoppingViewModel,
                    outer.mainActivityInterface
                ).observe(outer.viewLifecycleOwner) {
                    outer.reloadList()
                }
            } else
                outer.reloadList()
        }
    }
}
