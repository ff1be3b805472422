/*
 * Fills the search autocomplete list for the current query in two stages: local generic product
 * names at once, then top products fetched by text and appended when they arrive.
 */
package com.weldevik.harvestmarket.modules.search

import android.view.View
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.variables.ConstantsValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchResultMainFragment.loadSuggestions() {
    // The pattern is the query followed by %, e.g. "app%" for "app".
    val adapterData = genericProductsDAO.searchGenericProducts("$queryString%")
    val matchingList = ArrayList<GenericProductsModel>()
    // The list always starts with a header row and a row for the raw query, so it is never empty
    // even with no matches.
    matchingList.add(GenericProductsModel(resources.getString(R.string.quick_suggestions)))
    matchingList.add(GenericProductsModel(queryString, true))
    withContext(Dispatchers.Main) {
        if (adapterData.isNotEmpty()) {
            matchingList.addAll(adapterData)
        }
        suggestionsAdapter?.updateList(matchingList)
        productViewModel.getTopProductsByText(ConstantsValues.LIMIT, loyalty(), queryString)
        // Append the top products once, then stop listening
        productViewModel.topProductByTextObserver.observe(viewLifecycleOwner) { topItems ->
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = View.INVISIBLE
            // A null result becomes an empty list, so addToList always receives a list.
            suggestionsAdapter?.addToList(topItems ?: ArrayList())
            productViewModel.topProductByTextObserver.removeObservers(viewLifecycleOwner)
        }
    }
    withContext(Dispatchers.Main) {
        // Attaches the adapter and hides the progress view at once, without waiting; top products
        // that arrive later update this same adapter.
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(suggestionsAdapter)
        suggestionsAdapter?.notifyDataSetChanged()
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = View.INVISIBLE
    }
}
