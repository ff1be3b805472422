/*
 * Computes product prices and sums them across a shopping list. get prices one item: free-text and
 * generic items charge a per-unit price times quantity, while other items charge whole bundles
 * plus leftover minimum-quantity units, both rounded to cents with half-even rounding. The total
 * methods call get for each item and differ only in which items they count and whether they return
 * a currency string or raw numbers.
 */
package com.weldevik.harvestmarket.utils

import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.variables.ProductType
import java.math.BigDecimal
import java.math.BigDecimal.ROUND_HALF_EVEN

object PriceCalculator {

    fun get(product: ProductModel): Double {
        val quantity = product.quantity
        val priceInfoQuantity = product.priceInfoQuantity
        val minQuantity = product.minQuantity
        val quantityPrice = product.quantityPrice
        val minQuantityPrice = product.minQuantityPrice
        var price = 0.0

        if (GetProductType.get(product) == ProductType.FREE_TEXT || GetProductType.get(product) == ProductType.GENERIC) {
            try {
                // A missing free-text item or free-text price makes the line cost 0.0.
                val freeTextPrice = product.freeTextItem?.freeTextPrice ?: 0.0
                price =
                    BigDecimal.valueOf(freeTextPrice * product.quantity).setScale(2, ROUND_HALF_EVEN)
                        .toDouble()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } else {
            // Full bundles of priceInfoQuantity at quantityPrice, the remainder in units of minQuantity
            if (validPrice(priceInfoQuantity) && validPrice(minQuantity)) {
                // Integer division: with quantity 7, priceInfoQuantity 3 and minQuantity 2,
                // multiplier is 2, inte is 1 and subPrice is 0, so the price is 2 × quantityPrice
                // and the single leftover unit adds nothing.
                val multiplier = BigDecimal.valueOf((quantity / priceInfoQuantity).toLong())
                val inte = quantity % priceInfoQuantity
                val subPrice = BigDecimal.valueOf((inte / minQuantity).toLong())
                price = multiplier.multiply(quantityPrice).add(subPrice.multiply(minQuantityPrice))
                    .setScale(2, ROUND_HALF_EVEN).toDouble()
            }
        }
        return price
    }

    private fun getTotal(products: ArrayList<ProductModel>, preFix: String): String {
        var total = 0.0
        for (p in products) {
            // Title rows are left out of the total.
            if (!p.titleOn)
                total += get(p)
        }
        // Configuration.instance must already be set, or the !! throws.
        val currency = Configuration.instance!!.currency
        return preFix + " " + currency + "%.2f".format(total)
    }

    private fun getCompletedTotal(products: ArrayList<ProductModel>, preFix: String): String {
        var completedTotal = 0.0
        for (p in products) {
            // An item counts as completed only when checkedByCustomerId is positive; null counts
            // as unchecked.
            if ((p.checkedByCustomerId ?: 0L) > 0L) {
                completedTotal += get(p)
            }
        }
        val currency = Configuration.instance!!.currency
        return preFix + " " + currency + "%.2f".format(completedTotal)
    }

    /**
     * Returns (total, completedTotal). Unlike getTotal, this counts every item, title rows
     * included, and each item must be a ProductModel or the cast throws.
     */
    fun getTotals(products: List<ShoppingItem>): Pair<Double, Double> {
        var total = 0.0
        var completedTotal = 0.0
        for (p in products) {
            if ((p.checkedByCustomerId ?: 0L) > 0L) {
                completedTotal += get(p as ProductModel)
            }
            total += get(p as ProductModel)
        }
        return Pair(total, completedTotal)
    }



    private fun validPrice(value: Int): Boolean {
        return value > 0
    }
}
