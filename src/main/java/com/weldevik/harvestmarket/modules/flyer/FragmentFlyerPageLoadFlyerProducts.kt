/*
 * Builds the flyer page's bottom product carousel from a list of flyer products each time it is
 * invoked. A non-empty list gets a new ProductCardListAdapter, which is written into the page; the
 * tab strip and bottom sheet are shown, and the slider is configured. An empty list hides both of
 * those views instead. The class keeps no state beyond the list and page it was given, and reads
 * and mutates the page's adapter, binding and lastItemSelected.
 */
package com.weldevik.harvestmarket.modules.flyer

import android.view.View

import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.modules.product.ProductCardListAdapter
import com.weldevik.harvestmarket.ui.scalablerecyclerview.transform.ScaleTransformer
import com.weldevik.harvestmarket.variables.ProductSource

 class FragmentFlyerPageLoadFlyerProducts(private val products:List<FlyerProductModel>,private val page: FragmentFlyerPage) {
    operator fun invoke() {

        if(products.isNotEmpty()) {
            // The adapter is stored on the page rather than locally, and setAdapter below reads it
            // back from there.
            page.productCardListAdapter = ProductCardListAdapter(
                products, page.localActivityContext,
                page.listItemClickedListener, ProductSource.ADFLYER
            )
            page.layoutBinding.globalTabLayoutInclude.globalTabs.visibility=View.VISIBLE
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.VISIBLE
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setSlideOnFling(true)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setAdapter(
                page.productCardListAdapter
            )
            // The slider first moves to index 1. The later jump to lastItemSelected replaces this
            // position unless that call throws, in which case index 1 stays.
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(1)
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransitionTimeMillis(300)
            // Items away from the center shrink, but never below 80% of full size.
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build()
            )
            // This restores the previously selected item. An IllegalArgumentException is only
            // logged and printed, not rethrown, so a bad index leaves the carousel set up.
            try {
                page.layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(page.lastItemSelected)
            } catch (e: IllegalArgumentException) {
                Logger.e(page.simpleName, "Exception: " + e.message)
                e.printStackTrace()
            }
        } else {
            // These two lines are the inverse of the non-empty branch: the bottom sheet and tabs
            // are removed from layout.
            page.layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            page.layoutBinding.globalTabLayoutInclude.globalTabs.visibility=View.GONE
        }
    }
}
