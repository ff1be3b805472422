/*
 * Handles the reply to marking a product as a favourite by copying the server's watch-list id onto
 * the held product.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse

typealias OnItemClickedFavCallback1 = (BaseApiResponse?) -> Unit

class OnItemClickedFavCallback(private var product: ProductModel) : OnItemClickedFavCallback1 {

    override fun invoke(apiResponse: BaseApiResponse?) {
        // A null or failed response, or one with no product object, leaves the product unchanged
        // and notifies nobody.
        if (apiResponse != null && apiResponse.isSuccessful) {

            val tempProduct = apiResponse.getResponseObject("product", ProductModel::class.java)
            if (tempProduct != null) {
                product.watchListItemId = tempProduct.watchListItemId
                // The listener gets the same product instance, now carrying the new id.
                BottomSheetShoppingList.bottomSheetCallBack?.bottomSheetItemFav(this.product)
            }
        }
    }
}
