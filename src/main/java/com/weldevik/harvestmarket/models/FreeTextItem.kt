package com.weldevik.harvestmarket.models

/**
 * The free-text part of a list item: what the customer typed, with its category, aisle and price.
 */
class FreeTextItem {
    var freeText: String? = null
    var freeTextAisle: String? = null
    var freeTextAisleId: Int = 0
    var freeTextMerchandiseCategoryId: Long = 0
    var freeTextMerchandiseCategoryName: String? = null
    var freeTextPrice: Double? = null
}
