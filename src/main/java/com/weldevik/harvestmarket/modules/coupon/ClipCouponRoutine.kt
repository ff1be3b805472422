/*
 * Writes a coupon's clipped state through the fragment's couponDAO, first its activation timestamp
 * and then its shopping-list item id, passing an empty string and 0 for nulls.
 */
package com.weldevik.harvestmarket.modules.coupon

import com.weldevik.harvestmarket.models.CouponModel

class ClipCouponRoutine(
    private val fragment: CouponsDetailsDialogFragment,
    private val model: CouponModel
) {
    fun run() {
        //update db
        fragment.couponDAO.clipCoupon(
            model.couponId,
            model.activatedTimestamp ?: ""
        )
        fragment.couponDAO.updateShoppingListItemId(
            model.couponId,
            model.shoppingListItemId ?: 0L
        )
    }
}
