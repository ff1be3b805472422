/*
 * Runs after a quantity change. It ignores the returned item list and only tells the shared
 * bottom-sheet listener, if one is set, which product changed.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem

typealias OnItemClickedQuantityCallback1 = (ArrayList<ShoppingItem>) -> Unit

class OnItemClickedQuantityCallback(private val product: ProductModel) : OnItemClickedQuantityCallback1 {

    override fun invoke(listItems: ArrayList<ShoppingItem>) {
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemQuantity(this.product)
    }
}
