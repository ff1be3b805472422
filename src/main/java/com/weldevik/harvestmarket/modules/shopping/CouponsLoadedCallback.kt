/*
 * Reacts to a finished coupon load without reading the coupons themselves. It stamps today's
 * date-time as the coupons sync version, saves the version model to preferences, then reloads the
 * sheet's shopping lists.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.variables.ConstantsValues

internal class CouponsLoadedCallback(private val storeDataVersionModel: StoreDataVersionModel,
                            private val shoppingList: BottomSheetShoppingList
): Function1<ArrayList<CouponModel>, Unit> {
    override fun invoke(coupons: ArrayList<CouponModel>) {
        storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
        AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
        shoppingList.fetchShoppingLists()
    }
}
