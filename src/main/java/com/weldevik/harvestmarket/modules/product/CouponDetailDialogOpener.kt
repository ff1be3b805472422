/*
 * Opens the coupon detail dialog for a product's coupons from inside the product details dialog.
 * It uses that fragment's child fragment manager and the dismiss listener held statically on
 * ProductDetailsDialogFragment.
 */
package com.weldevik.harvestmarket.modules.product

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations

internal class CouponDetailDialogOpener(
    private val couponList: List<CouponModel>,
    private val fragment: ProductDetailsDialogFragment
) {

    fun run() {
        // Copies the incoming list into a new ArrayList, so the dialog gets its own list and not
        // the caller's.
        val mCouponList = ArrayList<CouponModel>()
        mCouponList.addAll(couponList)

        // If no dismiss listener is set, the dialog is not opened at all.
        if (ProductDetailsDialogFragment.dialogDismissListener != null) {
            CouponOperations.openCouponDetailDialog(
                fragment.childFragmentManager,
                mCouponList,
                ProductDetailsDialogFragment.dialogDismissListener as DialogDismissCallback
            )
        }
    }
}
