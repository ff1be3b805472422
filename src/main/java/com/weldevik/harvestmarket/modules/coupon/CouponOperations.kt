package com.weldevik.harvestmarket.modules.coupon

import androidx.fragment.app.FragmentManager

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel

import java.util.ArrayList

object CouponOperations {
    private const val TAG = "CouponOperations"

    fun openCouponDetailDialog(
        fragmentManager: FragmentManager,
        coupons: ArrayList<CouponModel>,
        dialogDismissListener: DialogDismissCallback?
    ) {
        // The dialog opens only when there is exactly one coupon. An empty or longer list does
        // nothing.
        if (coupons.size > 0 && coupons.size == 1) {
            val couponsDetailsDialogFragment =
                CouponsDetailsDialogFragment.getInstance(coupons[0], dialogDismissListener)
            if (!couponsDetailsDialogFragment.isVisible)
                couponsDetailsDialogFragment.show(fragmentManager, TAG)
        }
    }

    fun openCouponDetailDialog(
        products: ArrayList<ProductModel>,
        fragmentManager: FragmentManager,
        dialogDismissListener: DialogDismissCallback?
    ) {
        if (products.size > 0) {
            // A single product opens its coupon's dialog. A product without a coupon opens
            // nothing.
            if (products.size == 1) {
                val coupon = products[0].coupon
                if (coupon != null) {
                    val couponsDetailsDialogFragment =
                        CouponsDetailsDialogFragment.getInstance(coupon, dialogDismissListener!!)
                    if (!couponsDetailsDialogFragment.isVisible)
                        couponsDetailsDialogFragment.show(fragmentManager, TAG)
                }
            } else {
                val coupons = ArrayList<CouponModel>()
                products.forEach { couponModel ->
                    couponModel.coupon?.let {
                        coupons.add(it)
                    }
                }
            }
        }
    }
}
