/*
 * Fills the flyer page's bottom-sheet product carousel. When products are given, it builds a
 * ProductCardListAdapter for them and sets the carousel to slide on fling, with a 300 ms
 * transition and a 0.8 minimum scale. It then scrolls to the page's last selected item. When there
 * are no products, and only if the network check passes, it requests the weekly ad flyer products
 * for the browse store, flyer id and list id. The result goes through FragmentFlyerPageObserver to
 * FragmentFlyerPageLoadFlyerPageProductObserver, which hides the loader and calls
 * page.loadFlyerProducts again.
 */
package com.weldevik.harvestmarket.modules.flyer

import com.weldevik.harvestmarket.apicaller.ProductRepository
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.FlyerModel
import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.modules.product.ProductCardListAdapter
import com.weldevik.harvestmarket.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.harvestmarket.variables.ProductSource

/**
 * If there are products, show them in the bottom sheet carousel,
 * else, if the user is connected to the internet,
 * load the weekly ad flyer products using the current browseStoreId,
 * weeklyAdFlyerId and listId.
 */
class FragmentFlyerPageLoadFlyerPageProduct(
        private val products: List<FlyerProductModel>,
        private val page: FragmentFlyerPage,
        private val flyer: FlyerModel) {
    fun execute(){
        if(products.isNotEmpty()){
            page.productCardListAdapter =
                    ProductCardListAdapter(products,
                            page.localActivityContext,
                            page.listItemClickedListener,
                            ProductSource.ADFLYER)

            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(true)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setAdapter(page.productCardListAdapter)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(1)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(300)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
                    ScaleTransformer.Builder()
                            .setMinScale(0.8f)
                            .build()
            )
            // If scrolling to lastItemSelected throws IllegalArgumentException, the error is
            // logged and the earlier scroll to position 1 is left in place.
            try {
                page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(page.lastItemSelected)
            }
            catch (e: IllegalArgumentException){
                Logger.e(page.simpleName, "Exception: " + e.message)
                e.printStackTrace()
            }
        }else{

            // No products yet: fetch them when the user is online
            if(page.networkOn(this.page.localContext)) {
                // The observer hides this loader again once the result arrives.
                page.showLoader(true)
                // If weeklyAdFlayer is null, flyer id 0 is sent.
                ProductRepository.getWeeklyAdFlyerProducts(page.getBrowseStoreId(), page.weeklyAdFlayer?.weeklyAdFlyerId ?: 0,
                        page.listId(), page.localActivityContext.applicationContext)
                        .observe(page.layoutBinding.lifecycleOwner as FragmentFlyerPage,
                                FragmentFlyerPageObserver(FragmentFlyerPageLoadFlyerPageProductObserver(page, flyer)))
            }
        }
    }
}
