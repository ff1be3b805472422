/*
 * Counts stored coupons on the caller's dispatcher. Then, on the main thread, it records in
 * syncCallOption whether none exist and runs the data-version check with that flag.
 */
package com.weldevik.harvestmarket.modules.shopping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BottomSheetShoppingList.loadCouponCountAndSync() {
    val getCouponCount = couponDAO.fetchAllCouponCount()

    // Coroutine 2
    withContext(Dispatchers.Main) {
        // A count of zero or less sets the flag true; both branches make the same call.
        if (getCouponCount <= 0){
            syncCallOption = true
            checkDataVersionAndLoadCoupons(syncCallOption)
        } else{
            syncCallOption = false
            checkDataVersionAndLoadCoupons(syncCallOption)
        }
    }
}
