package com.weldevik.harvestmarket.callbacks

import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.variables.ProductType
import java.util.ArrayList

/*
    Handle data when weldevik deals list/coupons is opened
*/
interface DialogDismissListener: DialogDismissCallback {
    //Bypass each product data to show it in weldevik deals detail view
    fun openDetails(product: ProductModel, productType: ProductType)

    //Bypass complete weldevik deals list so all data may be pass to Dashboard to show it in new activity
    fun openCoupons(couponsList: ArrayList<ProductModel>)

    //Bypass complete weldevik coupons list so all data may be pass to Dashboard to show it in new activity
    fun openCouponsDetail(couponList: ArrayList<CouponModel>){}

}
