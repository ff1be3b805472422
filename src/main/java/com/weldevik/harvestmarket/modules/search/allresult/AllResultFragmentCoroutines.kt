package com.weldevik.harvestmarket.modules.search.allresult

import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.search.SearchResultHandler
import com.weldevik.harvestmarket.storage.database.CouponDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Runs on IO: brings the searched products' list state up to date from the local shopping list,
 * then hands them to fetchCoupons on the main thread. A fragment that is no longer attached
 * loads nothing.
 */
internal suspend fun loadViewCoroutine(sortType: Int, fragment: AllResultFragment, products: ArrayList<ProductModel>) {
    val context = fragment.context ?: return
    SearchResultHandler.markListItems(products, fragment.listId(), context)
    withContext(Dispatchers.Main) {
        fragment.fetchCoupons(sortType, products)
    }
}

/**
 * Orders the rows by category sort key, as the category grouping expects runs of equal keys,
 * groups them by sortType into productGroupModels and shows them.
 */
internal fun sortResponseCoroutine(
    sortType: Int,
    products: ArrayList<ProductModel>,
    fragment: AllResultFragment,
    productGroupModels: ArrayList<ProductGroupModel>
) {
    products.sortBy { it.categorySortKey?.lowercase(Locale.ROOT) }
    productGroupModels.addAll(fragment.makeSorting(sortType, products))
    fragment.populateProducts(productGroupModels)
}

/**
 * Runs on IO: adds a row for each stored coupon that names a searched product's code, the same
 * coupons the Offers tab shows, then sorts and shows products and coupons together. productIds
 * keeps each product from being looked up twice, and each coupon is added once.
 */
internal fun fetchCouponsCoroutine(
    products: ArrayList<ProductModel>,
    couponDAO: CouponDAO,
    productIds: MutableSet<Long>,
    couponResponses: MutableList<CouponModel>,
    sortType: Int,
    fragment: AllResultFragment
) {
    for (product in products) {
        if (!product.validProductCode() || (product.productId != 0L && !productIds.add(product.productId))) continue
        for (coupon in couponDAO.fetchCouponsByCondition("%${product.productCode}%")) {
            if (couponResponses.none { it.couponId == coupon.couponId }) couponResponses.add(coupon)
        }
    }
    val rows = ArrayList(products)
    couponResponses.mapTo(rows) { ProductModel(it) }
    sortResponseCoroutine(sortType, rows, fragment, ArrayList())
}
