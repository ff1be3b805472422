package com.weldevik.harvestmarket.modules.search

import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse

/**
 * State of the current product search, shared by SearchResultMainFragment and its result tabs:
 * the server's answer, the chosen sort label and the filters picked in FilterDialogFragment.
 * Filter keys are the products' tag names, plus "SaleItem" for a product with an old price. A
 * product is shown only when it carries every selected key. Both property and getter forms are
 * offered, as the screens read both.
 */
object SearchQuery {
    var sort: String = ""

    /**
     * Coupons found for the searched products. Null until CouponsOnlyFragment has looked them up
     * for the current result.
     */
    var couponsOnly: ArrayList<ProductModel>? = null

    var weldevikResponse: BaseApiResponse? = null
        private set

    private var searchQueryString = ""
    private var products = ArrayList<ProductModel>()
    private var selectedFilters: ArrayList<String>? = null
    private var searched: ArrayList<ProductModel>? = null

    /**
     * The searched products that pass the selected filters. Built once, and again after
     * clearProductSearched or a change of filters.
     */
    @get:JvmName("productSearched")
    val productSearched: ArrayList<ProductModel>
        get() = searched ?: products.filterTo(ArrayList()) { filterKeys(it).containsAll(selectedFilters.orEmpty()) }
            .also { searched = it }

    // Every key that some product of the result carries, in the order first met.
    @get:JvmName("filterList")
    val filterList: List<String>
        get() = products.flatMap { filterKeys(it) }.distinct()

    // The filter label's text: how many filters are on.
    @get:JvmName("filters")
    val filters: String
        get() = if (selectedFilters.isNullOrEmpty()) "Filter" else "Filter (${selectedFilters!!.size})"

    fun getProductSearched() = productSearched

    fun getFilterList() = filterList

    fun getFilters() = filters

    fun clearProductSearched() {
        searched = null
    }

    fun setSearchQueryString(queryString: String) {
        searchQueryString = queryString
    }

    /**
     * A new result (or none) starts without filters and without looked-up coupons.
     */
    fun setSearchResult(response: BaseApiResponse?) {
        weldevikResponse = response
        products = response?.getResponseArray("productList", ProductModel::class.java) ?: ArrayList()
        selectedFilters = null
        searched = null
        couponsOnly = null
    }

    fun getSelectedFilters(): Collection<String>? = selectedFilters

    fun setSelectedFilters(filters: ArrayList<String>?) {
        selectedFilters = filters
        searched = null
    }

    fun filterSelected(key: String) = selectedFilters?.contains(key) == true

    fun setRemoveFilters(key: String) {
        selectedFilters?.remove(key)
        searched = null
    }

    private fun filterKeys(product: ProductModel): List<String> =
        product.tags.orEmpty().mapNotNull { it.tagName1 } +
            listOfNotNull("SaleItem".takeIf { !product.oldPriceLabel.isNullOrBlank() })
}
