/*
 * Opens the coupon detail dialog on the sheet's child fragment manager with a new ArrayList copy
 * of the given coupons. The cast throws if dialogDismissListener is not a DialogDismissCallback.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations

internal suspend fun BottomSheetShoppingList.openCouponDetails(couponsList: List<CouponModel>) {
    CouponOperations.openCouponDetailDialog(childFragmentManager,
        ArrayList(couponsList),
        dialogDismissListener as DialogDismissCallback)
}
