/*
 * Product detail card parsed from JSON by Gson. It carries layout flags, an optional nested
 * ProductModel under the key "productDetails", and a tab title chosen from the card type.
 */
package com.weldevik.harvestmarket.models

import com.weldevik.harvestmarket.R
import com.google.gson.annotations.SerializedName

class ProductDetailsModel {

    @SerializedName("id")
    private val id: Int = 0

    @SerializedName("rounded")
    var rounded = 0

    @SerializedName("url")
    var url: String? = null

    @SerializedName("cardType")
    private val cardType: String? = null

    @SerializedName("isExpandable")
    private val isExpandable: Boolean = false

    @SerializedName("expandable")
    var expandable: Boolean = false

    @SerializedName("position")
    var position: Int = 0

    @SerializedName("productDetails")
    var product: ProductModel? = null

    /**
     * Matches cardType without regard to case and returns a string resource id, for example
     * "NutritionInfo" gives R.string.nutrition_fact. A null or unknown card type yields 0, which
     * is not a valid resource id.
     */
    val tabTitle: Int
        get() {

            return if (cardType.equals("nutritionInfo", ignoreCase = true)) {
                R.string.nutrition_fact
            } else if (cardType.equals("similarProducts", ignoreCase = true)) {
                R.string.similar_items
            } else if (cardType.equals("inStoreMap", ignoreCase = true)) {
                R.string.find_it
            } else if (cardType.equals("productInfo", ignoreCase = true)) {
                R.string.dietary_labels
            } else {
                0
            }
        }
}
