/*
 * Searches generic products with the typed text plus a trailing %, then switches to the main
 * thread. There it rebuilds the suggestion list: a header row, then the typed text, then any
 * matches. It also requests the top products for the text and swaps the visible views to the
 * search recycler.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.lifecycle.Observer
import android.text.Editable
import android.view.View
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.variables.ConstantsValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BottomSheetShoppingList.runElasticSearch(searchQuery: Editable) {

    // Coroutine 1
    val elasticSearch = genericProductsDAO.searchGenericProducts("$searchQuery%")

    // Coroutine 2
    withContext(Dispatchers.Main) {

        val elasticSearchList = ArrayList<GenericProductsModel>()
        elasticSearchList.add(GenericProductsModel(
            localContext.resources.getString(R.string.quick_suggestions))
        )
        elasticSearchList.add(GenericProductsModel(searchQuery.toString(), true))
        // The adapter is refreshed on every search; with no matches, it shows only the header and
        // typed-text rows.
        if (elasticSearch.isNotEmpty()){
            elasticSearchList.addAll(elasticSearch)
        }
        suggestionsAdapter?.updateList(elasticSearchList)

        // Observe the top products matching the search text
        productViewModel.getTopProductsByText(ConstantsValues.LIMIT, loyalty(), searchQuery.toString())
        // A new ElasticSearchResultsHandler observer is attached on every call, with the sheet as
        // lifecycle owner. The cast throws if binding.lifecycleOwner is not the
        // BottomSheetShoppingList.
        productViewModel.topProductByTextObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer(ElasticSearchResultsHandler(this@runElasticSearch)))

        // When the sheet has list items, the list and its footer are hidden. When it has none, the
        // empty-state error view is hidden instead.
        if (shoppingListData.size > 0) {
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
            binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
        } else{
            binding.emptyList.svShoppingListError.visibility = View.GONE
        }
        binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.VISIBLE

    }
}
