/*
 * Opens the coupon details dialog for a single coupon, given either directly or through a product,
 * and links a shopping-list item to its coupons through loadCouponsForItem. Both
 * openCouponDetailDialog overloads obtain the dialog from
 * CouponsDetailsDialogFragment.getInstance, pass on the optional dismiss callback, and show it
 * under the TAG tag unless it is already visible.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.content.Context
import androidx.fragment.app.FragmentManager

import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.loadCouponsForItem

import java.util.ArrayList

object CouponOperations {
    private const val TAG = "CouponOperations"

    fun openCouponDetailDialog(
        fragmentManager: FragmentManager,
        coupons: ArrayList<CouponModel>,
        dialogDismissListener: DialogDismissCallback?
    ) {
        // Together these checks require exactly one coupon; an empty list or a longer one opens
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
            if (products.size == 1) {
                val coupon = products[0].coupon
                // A single product whose coupon is null opens nothing.
                if (coupon != null) {
                    val couponsDetailsDialogFragment =
                        CouponsDetailsDialogFragment.getInstance(coupon, dialogDismissListener)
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

    // The list item's coupon link: the sheet shows the stored coupons for its product code.
    fun getCoupon(context: Context?, bottomSheetShoppingList: BottomSheetShoppingList, item: ShoppingItem) =
        loadCouponsForItem(bottomSheetShoppingList, item)
}
