/*
 * Runs after an unfavourite request and ignores the response contents. It resets the product's
 * watch-list id to 0 and passes the product to the shared bottom-sheet listener.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse

typealias OnItemClickedUnFavCallback1 = (BaseApiResponse) -> Unit

class OnItemClickedUnFavCallback(private var product: ProductModel) : OnItemClickedUnFavCallback1 {

    override fun invoke(it: BaseApiResponse) {
        product.watchListItemId = 0L
        BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemUnFav(this.product)
    }
}
