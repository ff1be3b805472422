/*
 * Loads the fragment's coupon data once; an Exception is printed and swallowed rather than
 * propagated.
 */
package com.weldevik.harvestmarket.modules.coupon

class CouponDataLoadRoutine(private val fragment: CouponsDetailsDialogFragment) {
    fun run() {
        try {
            fragment.loadCouponData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
