/*
 * Opens product and flyer detail dialogs on a given FragmentManager through companion helpers, so
 * callers need no instance. Each helper builds its dialog with that dialog class's getInstance,
 * shows it with no tag, and passes user actions back through an optional DialogDismissListener.
 * Any RuntimeException raised while building or showing a dialog is logged and its stack trace
 * printed, not rethrown, so a failed open leaves the caller running with no dialog.
 */
package com.weldevik.harvestmarket.modules.shopping

import androidx.fragment.app.FragmentManager
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.variables.ProductType

class ProductOperations {
    companion object {
        private const val TAG = "ProductOperations"
        fun openProductDetails(
            fragmentManager: FragmentManager,
            product: ProductModel,
            dialogDismissListener: DialogDismissListener?
        ) {
            try {
                // The product dialog always gets a non-null relay listener that forwards all four
                // callbacks to the caller's listener, so a null caller listener simply drops them.
                val de = ProductDetailsDialogFragment.getInstance(
                    product,
                    object : DialogDismissListener {
                        override fun dismissed(returnData: Any?) {
                            dialogDismissListener?.dismissed(returnData)
                        }

                        override fun openDetails(product: ProductModel, productType: ProductType) {
                            dialogDismissListener?.openDetails(product, productType)
                        }

                        override fun openCoupons(couponsList: java.util.ArrayList<ProductModel>) {
                            dialogDismissListener?.openCoupons(couponsList)
                        }

                        override fun openCouponsDetail(couponList: java.util.ArrayList<CouponModel>) {
                            dialogDismissListener?.openCouponsDetail(couponList)
                        }
                    }
                )
                de.show(fragmentManager, null)
            } catch (e: RuntimeException) {
                Logger.e(TAG, "RuntimeException:" + e.message)
                e.printStackTrace()
            }
        }

        fun openFlyerDetails(
            fragmentManager: FragmentManager?,
            product: ProductModel,
            dialogDismissListener: DialogDismissListener?
        ) {
            try {
                val de = FlyerDetailsDialogFragment.getInstance(product, dialogDismissListener)
                // The check is made on the instance getInstance returned; if it is already
                // attached, nothing is shown and no error is raised.
                if (!de.isAdded) {
                    //Only show the dialog if it isn't already added
                    de.show(fragmentManager!!, null)
                }
            } catch (e: RuntimeException) {
                // A null fragmentManager makes the !! throw NullPointerException, which is a
                // RuntimeException, so that case also ends here and is only logged.
                Logger.e(TAG, "RuntimeException: " + e.message)
                e.printStackTrace()
            }
        }
    }
}
