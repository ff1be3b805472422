/*
 * Runs after a delete request returns, whatever the response holds. It tells the shared
 * bottom-sheet listener which product was removed, then resets the sheet's item count and reloads
 * its list.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse

typealias OnItemClickedDeleteCallback1 = (BaseApiResponse) -> Unit

class OnItemClickedDeleteCallback(
        private val product: ProductModel,
        private val bottomSheetShoppingList: BottomSheetShoppingList
) : OnItemClickedDeleteCallback1 {

    override fun invoke(apiResponse: BaseApiResponse) {
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemDelete(this.product)
        bottomSheetShoppingList.totalItemsCount = 0
        bottomSheetShoppingList.reloadList()
    }
}
