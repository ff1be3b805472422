package com.weldevik.harvestmarket.models

import androidx.room.Entity
import androidx.room.Ignore

/**
 * A suggestion for the search and list boxes (table generic_products, loaded from the white-label
 * config). Built from a name alone it is a section header; as typed text it is a product row.
 */
@Entity(tableName = "generic_products", primaryKeys = ["name"])
class GenericProductsModel() : ProductModel() {
    var section: String? = null
    var sectionName: String? = null
    @Ignore
    var sectionTitle: String? = null
    @Ignore
    var checked: Boolean = false

    init {
        // Off the list a suggestion carries the quantity an add puts on the list.
        defaultQuantity = 1
        quantity = defaultQuantity
    }

    constructor(name: String) : this(name, false)

    constructor(name: String, isTypedText: Boolean) : this() {
        if (isTypedText) this.name = name else sectionTitle = name
    }

    /**
     * Makes this a free-text item named after the product.
     */
    fun updateFreeText() {
        val item = freeTextItem ?: FreeTextItem()
        item.freeText = name
        item.freeTextMerchandiseCategoryId = merchandiseCategoryId
        item.freeTextMerchandiseCategoryName = merchandiseCategoryName
        freeTextItem = item
    }
}
