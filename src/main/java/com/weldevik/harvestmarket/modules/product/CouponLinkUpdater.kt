/*
 * Builds the coupon count label for the product details dialog, such as "2 " followed by the
 * coupons_available string. It stores the label in the caller's Ref and shows the coupon
 * indicator. The caller supplies both the StringBuilder and the Ref. Any text already in the
 * builder stays as a prefix, and the caller can read the finished label afterwards.
 */
package com.weldevik.harvestmarket.modules.product

import android.view.View

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.models.CouponModel

import kotlin.jvm.internal.Ref

internal class CouponLinkUpdater(
    private val couponList: List<CouponModel>,
    private val fragment: ProductDetailsDialogFragment,
    private val builder: StringBuilder,
    private val couponLink: Ref.ObjectRef<String>
) {

    fun run() {
        // An empty list changes nothing: the product's coupon count and the indicator's visibility
        // stay as they were.
        if (!couponList.isEmpty()) {
            fragment.product.setCouponCount(couponList.size)
            if (fragment.product.getCouponCount() > 0) {
                builder.append(fragment.product.getCouponCount())
                builder.append(" ")

                // Exactly one coupon picks the singular string: a count of 1 gives "1 " plus
                // coupon_available, and 3 gives "3 " plus coupons_available.
                if (fragment.product.getCouponCount() == 1) {
                    builder.append(fragment.localContext.resources.getString(R.string.coupon_available))
                } else {
                    builder.append(fragment.localContext.resources.getString(R.string.coupons_available))
                }

                couponLink.element = builder.toString()

                fragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.VISIBLE
                fragment.productDetailBinding.productDetailsDialogCouponLink.setText(
                    couponLink.element
                )
            } else {
                fragment.productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
            }
        }
    }
}
