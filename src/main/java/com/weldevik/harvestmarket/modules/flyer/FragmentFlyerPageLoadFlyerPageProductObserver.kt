package com.weldevik.harvestmarket.modules.flyer

import android.view.View
import com.weldevik.harvestmarket.models.FlyerModel
import com.weldevik.harvestmarket.models.ProductModel

/**
 * Checks if the products list is empty.
 * If it is, set the bottom sheet to visible.
 * Then hides the loader and loads the flyer products.
 */
class FragmentFlyerPageLoadFlyerPageProductObserver(
        private val page: FragmentFlyerPage,
        private val flyer: FlyerModel
) : (ArrayList<ProductModel>?) -> Unit {
    override fun invoke(productModel: ArrayList<ProductModel>?) {
        // A null result is handled as an empty product list.
        val products = productModel ?: ArrayList<ProductModel>()

        if (products.isEmpty()) {
            // No products: show the bottom sheet
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.VISIBLE
        }

        // The loader is hidden and the flyer reloaded whether or not products arrived.
        page.showLoader(false)
        page.loadFlyerProducts(flyer)
    }
}
