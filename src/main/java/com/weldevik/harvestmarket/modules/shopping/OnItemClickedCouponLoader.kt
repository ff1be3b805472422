/*
 * Reads the coupons for a shopping item's product code from the local database on an IO coroutine.
 * It then returns to the main thread to hand them to the bottom sheet.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.storage.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun loadCouponsForItem(bottomSheetShoppingList: BottomSheetShoppingList, itm: ShoppingItem) {
    bottomSheetShoppingList.apply {

        CoroutineScope(Dispatchers.IO).launch {

            val couponDao = AppDatabase.getDatabase(localContext).couponDAO()

            // A null product code is queried as an empty string.
            val coupons: List<CouponModel> = couponDao.fetchCouponsForProductCode(
                    productCode = itm.productCode ?: "")

            withContext(Dispatchers.Main) {

                // The query can finish after the sheet is gone, so openCouponDetails runs only
                // while the sheet is still added.
                if (isAdded) {
                    openCouponDetails(coupons)
                }
            }
        }
    }
}
