/*
 * Callback for text-search results. It hides the toolbar spinner, passes the items (or an empty
 * list for null) to the suggestions adapter, and removes the view lifecycle's observers from
 * topProductByTextObserver.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.view.View
import com.weldevik.harvestmarket.models.GenericProductsModel

internal class ElasticSearchResultsHandler(
    private val outer: BottomSheetShoppingList,
) : (ArrayList<GenericProductsModel>?) -> Unit {
    override fun invoke(items: ArrayList<GenericProductsModel>?) {
        outer.binding.pbSvMainToolbar.visibility = View.INVISIBLE
        outer.suggestionsAdapter?.addToList(items ?: arrayListOf())
        outer.productViewModel.topProductByTextObserver.removeObservers(outer.viewLifecycleOwner)
    }
}
