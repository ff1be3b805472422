/*
 * Mutable holder for one optional ProductModel, null until assigned.
 */
package com.weldevik.harvestmarket.models

class ProductHeadsUpReturnObj {
    var product: ProductModel? = null
}
