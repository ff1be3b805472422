/*
 * Receives the results of the product and coupon detail dialogs opened from a specials card and
 * applies them to that card. Nested detail or coupon dialogs reuse this same listener, so
 * whichever closes last still reports against the original adapter position. A returned product
 * updates the card in place. A positive shoppingListItemId also schedules the card's removal after
 * the auto-dismiss delay, refreshing the shopping badge and hiding the row when it empties.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.os.Handler
import android.view.View
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopProductsCardBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.savings.SavingsProductAdapter
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.variables.StoreType

/**
 * adapter is typed Any and cast to SavingsProductAdapter on use; position is the card index
 * captured at click time and is never adjusted afterwards.
 */
class SpecialsDashboardDismissListener (private val generator: DashboardRowGenerator,
                                        private val adapter: Any,
                                        private val position: Int,
                                        private val activity: Activity,
                                        private val specialsViewBinding: LayoutDashboardTopProductsCardBinding): DialogDismissListener {

    /**
     * Adds nothing to the interface's default behaviour.
     */
    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType, isScheduleChanged: Boolean) {
        super.dismissedReturnToHome(model, type, isScheduleChanged)
    }

    override fun openDetails(productModel: ProductModel, type: ProductType) {
        ProductOperations.openProductDetails(generator.fragManager, productModel, this)
    }

    override fun openCoupons(couponProducts: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponProducts, generator.fragManager, this)
    }

    override fun openCouponsDetail(couponDetails: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponDetails)
        CouponOperations.openCouponDetailDialog(generator.fragManager, couponDetails, this)
    }

    /**
     * Results of any other type, including null, are ignored.
     */
    override fun dismissed(returnData: Any?) {

            // updateProduct writes the returned product into the card at position, and
            // notifyDataSetChanged then redraws the whole list.
            when (returnData) {
                is ShoppingItem, is ProductModel -> {
                    (adapter as SavingsProductAdapter).updateProduct(returnData as ProductModel, position)
                    (adapter as SavingsProductAdapter).notifyDataSetChanged()

                    // Only a product that comes back with a positive shoppingListItemId leaves the
                    // specials row; otherwise the updated card stays.
                    if (returnData.shoppingListItemId > 0) {
                        val mHandler = Handler(activity.mainLooper)
                        mHandler.postDelayed({
                            dismissedDelayed(adapter, position, generator, specialsViewBinding)
                        }, ConstantsValues.AUTO_DISMISS_CARD)
                    }
                }
            }
    }

    /**
     * The badge refresh depends on the white-label isEnableV4Menu flag, and the list and frame are
     * hidden when this removal leaves the adapter empty.
     */
    private fun dismissedDelayed(adapter: Any, position: Int, generator: DashboardRowGenerator, specialsViewBinding: LayoutDashboardTopProductsCardBinding) {
        (adapter as SavingsProductAdapter).removeItem(position)

        if (ConfigurationOperations.whiteLabelConfig(generator.context).isEnableV4Menu)
            generator.mainActivityInterface.updateCountOnShoppingListBadge(true)

        if (adapter.itemCount == 0) {
            specialsViewBinding.rvProductsList.visibility = View.GONE
            specialsViewBinding.frameMain.visibility = View.GONE
        }
    }
}
