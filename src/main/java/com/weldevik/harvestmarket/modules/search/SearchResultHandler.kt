package com.weldevik.harvestmarket.modules.search

import android.content.Context
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.database.AppDatabase

/**
 * Shapes product lists for the expandable result lists. Both list functions read the database,
 * so callers run them off the main thread.
 */
object SearchResultHandler {

    /**
     * One group per category name, in category sort-key order, after markListItems.
     */
    fun categoryBasedSort(products: ArrayList<ProductModel>, listId: Long, context: Context): ArrayList<ProductGroupModel> {
        markListItems(products, listId, context)
        return products.sortedBy { it.categorySortKey ?: "" }.groupBy { it.merchandiseCategoryName }
            .mapTo(ArrayList()) { (name, group) -> ProductGroupModel(name, ArrayList(group)) }
    }

    /**
     * Gives each product its entry on list listId from the local shopping list: that entry's id
     * and quantity, or no id when the product is not on the list. Rows without a product code
     * (free text, coupons) are left as they are.
     */
    fun markListItems(products: ArrayList<ProductModel>, listId: Long, context: Context) {
        val shoppingDAO = AppDatabase.getDatabase(context).shoppingDAO()
        for (product in products) {
            if (!product.validProductCode()) continue
            // Room answers null when no row matches
            val item: ShoppingItem? = shoppingDAO.getShoppingItemByProduct(listId, product.productCode)
            product.shoppingListItemId = item?.shoppingListItemId ?: 0L
            if (item != null) product.quantity = item.quantity
        }
    }

    // Keeps the products the store knows, that is those with a product id.
    fun filterProductWithId(products: ArrayList<ProductModel>): ArrayList<ProductModel> =
        products.filterTo(ArrayList()) { it.productId > 0 }
}
