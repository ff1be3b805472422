/*
 * Reloads the fragment's coupon data, printing any Exception's stack trace instead of rethrowing
 * it.
 */
package com.weldevik.harvestmarket.modules.coupon

class CouponDataLoadRetryRoutine(private val fragment: CouponsDetailsDialogFragment) {
    fun run() {
        try {
            fragment.loadCouponData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
