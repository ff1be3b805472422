/*
 * Reacts to the product and coupon dialogs opened from a specials card. Any further navigation
 * opens the next dialog with this same listener. On dismissal, the card at the stored position is
 * refreshed with the returned product. If that product is now on a shopping list, the card is
 * removed after a delay, the badge may be updated, and the empty specials card appears once the
 * row is empty.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.os.Handler
import android.view.View

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductType

import java.util.ArrayList

class SavingsSpecialsDismissListener
/**
 * The adapter is typed Any but is cast to SavingsProductAdapter in dismissed. The position is
 * fixed when the first details dialog is opened.
 */
internal constructor(private val generator: SavingsRowGenerator,
                     private val adapter: Any,
                     private val position: Int, private val activity: Activity,
                     private val specialsViewBinding: SavingsProductsGridLayoutBinding) : DialogDismissListener {
    override fun openDetails(product: ProductModel, productType: ProductType) {
        // Passing this keeps the same adapter and position through nested detail dialogs.
        ProductOperations.openProductDetails(generator.fragManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, generator.fragManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(generator.fragManager, couponList, this)
    }

    override fun dismissed(returnData: Any?) {
        // Null return data or any other type leaves the row unchanged.
        if (returnData != null && (returnData is ShoppingItem || returnData is ProductModel)) {
            (adapter as SavingsProductAdapter).updateProduct(returnData as ProductModel, position)
            // The whole adapter is redrawn after the single product update.
            adapter.notifyDataSetChanged()
            // A positive shopping list item id means the product was added while the dialog was
            // open.
            if ((returnData as ProductModel?)!!.shoppingListItemId > 0) {
                val mainHandler = Handler(activity.mainLooper)
                // Drop the product from the specials row once it is on the shopping list
                val myRunnable = Runnable {
                    adapter.removeItem(position)
                    // The badge is only refreshed when the white label config enables the V4 menu.
                    if (ConfigurationOperations.whiteLabelConfig(generator.context)!!.isEnableV4Menu) {
                        generator.mainActivityInterface!!.updateCountOnShoppingListBadge(true)
                    }
                    if (adapter.itemCount == 0) {
                        specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text = generator.activityContext!!.getString(R.string.no_specials)
                        specialsViewBinding.recycleViewHorizontal.visibility = View.GONE
                        specialsViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
                        specialsViewBinding.frameProductsFeeds.visibility = View.VISIBLE
                        specialsViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
                    }
                }
                mainHandler.postDelayed(myRunnable, ConstantsValues.AUTO_DISMISS_CARD)
            }
        }
    }
}
