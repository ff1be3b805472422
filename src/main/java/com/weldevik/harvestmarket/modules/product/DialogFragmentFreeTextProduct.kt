package com.weldevik.harvestmarket.modules.product

import com.weldevik.harvestmarket.models.ShoppingItem

//to get aisle list
internal fun DialogFragmentFreeTextProduct.loadAisleList() {
    // Rebuilt on each call so repeated loads never duplicate names. Null or empty aisle names are
    // skipped.
    aisleList = ArrayList()
    for (item in aisles) {
        item.aisle?.also {
            if (it.isNotEmpty()) {
                aisleList.add(it) //aisle names
            }
        }
    }
}

//copy the existing shopping list entry into the product and quantity button
internal fun DialogFragmentFreeTextProduct.applyShoppingItem(shoppingItem: ShoppingItem?) {
    // A null item leaves the product and quantity button unchanged.
    if (shoppingItem != null) {
        product.shoppingListItemId = shoppingItem.shoppingListItemId
        product.quantity = shoppingItem.quantity
        product.itemDeleted = false
        freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString())
    }
}
