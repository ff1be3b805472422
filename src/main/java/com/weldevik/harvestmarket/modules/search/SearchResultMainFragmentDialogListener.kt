/*
 * Turns dialog callbacks raised inside the search results screen into new dialogs, each opened on
 * the fragment's child fragment manager so that they belong to that fragment. Product details get
 * this same listener, so their callbacks come back here, while coupon dialogs get none.
 */
package com.weldevik.harvestmarket.modules.search

import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.variables.ProductType

open class SearchResultMainFragmentDialogListener(private val fragment: SearchResultMainFragment) :
    com.weldevik.harvestmarket.callbacks.DialogDismissListener {

    /**
     * Dismissal needs no action on this screen.
     */
    override fun dismissed(returnData: Any?) {
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(fragment.childFragmentManager, product, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        // Runs the interface's inherited handling before opening the coupon dialog.
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(fragment.childFragmentManager, couponList, null)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, fragment.childFragmentManager, null)
    }
}
