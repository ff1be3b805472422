/*
 * Handles dismiss and navigation callbacks for the shopping-list bottom sheet. Product and coupon
 * details open through the sheet's child fragment manager, so those dialogs belong to the sheet.
 * When a dismissed dialog returns a ShoppingItem, ProductModel or Boolean, the sheet's shopping
 * list refreshes after 400 ms on the main looper; any other return value, null included, causes no
 * refresh.
 */
package com.weldevik.harvestmarket.modules.shopping

import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.variables.StoreType

import android.os.Handler

class ShoppingListDismissListener(private val sheet: BottomSheetShoppingList) : DialogDismissListener {

    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType, direct: Boolean) {
        // Adds nothing beyond the interface's default behaviour.
        super.dismissedReturnToHome(model, type, direct)
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        // Passes this listener on, so the details dialog's dismissal comes back to dismissed
        // below.
        ProductOperations.openProductDetails(sheet.childFragmentManager, product, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        // Runs the interface default first, then opens the coupon dialog.
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(sheet.childFragmentManager, couponList, null)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        // The list holds products here, so this uses the overload that takes the list before the
        // manager.
        CouponOperations.openCouponDetailDialog(couponsList, sheet.childFragmentManager, null)
    }

    override fun dismissed(returnData: Any?) {
        if ((returnData is ShoppingItem) || (returnData is ProductModel) || (returnData is Boolean)) {
            Handler(sheet.localActivityContext.mainLooper).postDelayed({
                sheet.refreshShoppingList()
            }, 400)
        }
    }
}
