/*
 * Fills the dashboard's top-coupons card from an API response and handles taps on each coupon. A
 * null response or an empty couponList hides both the frame and the horizontal list. Otherwise a
 * DashboardCouponsAdapter is built whose listener branches on the tapped view. The card body opens
 * the coupon detail dialog, and the footer or add icon clips the coupon through CouponRepository
 * while the dashboard loader shows. When the dialog returns a coupon, or a clip succeeds, the item
 * is removed after AUTO_DISMISS_CARD, and the card hides once the adapter is empty. All of this
 * reads shared state from the DashboardRowGenerator: contexts, fragment, fragment manager and
 * customer.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DashboardCardItemListener
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopCouponsCardBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType

/**
 * Called as a function with the coupons response; the binding and generator are kept because the
 * click callbacks run long after invoke returns.
 */
class CouponsResponseHandler(private val couponViewBinding: LayoutDashboardTopCouponsCardBinding, private val generator: DashboardRowGenerator): Function1<BaseApiResponse?, Unit> {
    override fun invoke(response: BaseApiResponse?) {
        // A missing response is treated like an empty list, so the whole card is hidden.
        if (response == null) {
            couponViewBinding.frameMain.visibility = View.GONE
            couponViewBinding.rvCouponsList.visibility = View.GONE
        } else {
            // Coupons are read from the couponList key as SavingsModel.Feed entries and become the
            // adapter's data.
            val responseArray =
                response.getResponseArray("couponList", SavingsModel.Feed::class.java)
            // Only a non-empty list shows the card; a size of 0 falls through to the else branch,
            // which hides it.
            if (responseArray.size>0) {
                couponViewBinding.frameMain.visibility = View.VISIBLE
                couponViewBinding.rvCouponsList.visibility = View.VISIBLE
                // The adapter gets the activity context and the parsed list; its listener receives
                // the adapter itself, the tapped view and the item, and branches on the view's id.
                val adapter = DashboardCouponsAdapter(
                    generator.activityContext,
                    responseArray,
                    object :
                        DashboardCardItemListener {
                        // One listener serves every item; calls from any other adapter, or made
                        // while the fragment reports no network, do nothing here.
                        override fun onDashboardItemClicked(
                            adapter: Any,
                            view: View,
                            viewType: ViewType,
                            obj: Any,
                            position: Int
                        ) {
                            // The type check also smart-casts adapter, which gives the callbacks
                            // below positionOf, updateClip and removeItem.
                            if (adapter is DashboardCouponsAdapter) {
                                if((generator.fragment as WeldevikFragment).networkOn(generator.context)) {
                                    // The clicked object is taken as a CouponModel and is later
                                    // the key for finding the item again, since its index can
                                    // shift.
                                    val cardItem = obj as CouponModel
                                    // Tapping the card body opens the detail dialog for this one
                                    // coupon, wrapped in a one-element list.
                                    if (view.id == R.id.product_card_big_layout) {
                                        val couponsList = ArrayList<CouponModel>()
                                        couponsList.add(cardItem)
                                        CouponOperations.openCouponDetailDialog(
                                            generator.fragManager,
                                            couponsList,
                                            object : DialogDismissListener {
                                                // Only a CouponModel return value changes the list;
                                                // anything else, including null, leaves it as it is.
                                                override fun dismissed(returnData: Any?) {
                                                    if (returnData is CouponModel) {
                                                        // The position is looked up again because earlier
                                                        // removals can shift indices; a negative result
                                                        // means the item is gone and is skipped, and a null
                                                        // activation timestamp is passed as an empty string.
                                                        val clipPosition = adapter.positionOf(cardItem)
                                                        if (clipPosition >= 0) adapter.updateClip(
                                                            clipPosition,
                                                            returnData.activatedTimestamp ?: ""
                                                        )
                                                        // The handler is bound to the activity's main
                                                        // looper, so the delayed removal touches the adapter
                                                        // and views on the UI thread.
                                                        val handler = android.os.Handler(
                                                            generator.activityContext.mainLooper
                                                        )
                                                        // After 600 ms the clicked item is removed from its
                                                        // current position.
                                                        handler.postDelayed({
                                                            // Looked up once more at removal time, because other
                                                            // removals may run during the delay.
                                                            val currentPosition = adapter.positionOf(cardItem)
                                                            if (currentPosition >= 0) adapter.removeItem(currentPosition)
                                                            // Removing the last coupon hides the whole card, the
                                                            // same state as an empty response.
                                                            if (adapter.itemCount == 0) {
                                                                couponViewBinding.rvCouponsList.visibility =
                                                                    View.GONE
                                                                couponViewBinding.frameMain.visibility =
                                                                    View.GONE
                                                            }
                                                        }, ConstantsValues.AUTO_DISMISS_CARD)
                                                    }
                                                }

                                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {

                                                }

                                                override fun openDetails(
                                                    product: ProductModel,
                                                    productType: ProductType
                                                ) {

                                                }
                                            }
                                        )
                                    }
                                    // The footer and the add icon both clip the coupon; these ids
                                    // differ from the body's, so a tap takes at most one of the
                                    // two branches.
                                    if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {
                                        if((generator.fragment as WeldevikFragment).networkOn(generator.context)) {
                                            val customer = generator.customer
                                            // A guest gets a heads-up with the clip_coupons text
                                            // only while couponAccessible is true; any other
                                            // customer goes on to the loyalty check, and a null
                                            // customer or a loyalty of 0 leaves the tap with no
                                            // loader, request or message.
                                            if (customer != null && customer.isGuestUser && ConfigurationOperations.couponAccessible(
                                                    generator.activityContext.applicationContext
                                                )
                                            ) {
                                                HeadsUpHandler.guestHeadsUp(
                                                    generator.fragManager,
                                                    generator.activityContext.resources.getString(
                                                        R.string.clip_coupons
                                                    )
                                                )
                                            } else {
                                                // Clipping needs a loyalty account
                                                if ((generator.customer?.loyalty ?: 0L) > 0) {
                                                    (generator.fragment as FragmentDashboard).showLoader(
                                                        true
                                                    )
                                                    // Taken from the fragment's ViewModelProvider with
                                                    // the shopping factory, so repeated taps get the
                                                    // fragment's same instance; it is used only by
                                                    // addProductWithApi after a successful clip.
                                                    val shoppingViewModel =
                                                        ViewModelProvider(
                                                            generator.fragment,
                                                            ShoppingViewModel.FactoryBase(generator.activityContext.application)
                                                        )[ShoppingViewModel::class.java]
                                                    // The clip request's LiveData is observed with the
                                                    // fragment's view lifecycle, so the callback stops
                                                    // once the dashboard view is destroyed; the loader
                                                    // shown before the call is hidden first in the
                                                    // callback, whatever the outcome.
                                                    CouponRepository.getINSTANCE().clipCoupon(
                                                        cardItem.campaignImpressionId,
                                                        cardItem.couponId,
                                                        generator.context
                                                    )
                                                        .observe(
                                                            generator.fragment.viewLifecycleOwner
                                                        ) { apiResponse ->
                                                            (generator.fragment as FragmentDashboard).showLoader(
                                                                false
                                                            )
                                                            // A null response is reported as a generic failure
                                                            // with no server message, and the coupon stays in
                                                            // the list.
                                                            if (apiResponse == null) {
                                                                NotifyUser.notifySomethingWrong(
                                                                    generator.activityContext,
                                                                    null
                                                                )
                                                            } else {
                                                                // Only STATUS_OK counts as success; any other status
                                                                // shows the server's message as an error.
                                                                if (apiResponse.statusCode == ConstantsValues.STATUS_OK) {
                                                                    val coupon =
                                                                        apiResponse.getResponseObject(
                                                                            "coupon",
                                                                            CouponModel::class.java
                                                                        )
                                                                    // A success without a parsable coupon object leaves
                                                                    // the list untouched and shows no message.
                                                                    if (coupon != null) {
                                                                        // As in the dialog path, the item's clip state is
                                                                        // updated in place at once, so the change shows
                                                                        // before the delayed removal.
                                                                        val clipPosition = adapter.positionOf(cardItem)
                                                                        if (clipPosition >= 0) adapter.updateClip(
                                                                            clipPosition,
                                                                            coupon.activatedTimestamp
                                                                                ?: ""
                                                                        )
                                                                        NotifyUser.notifySuccess(
                                                                            generator.activityContext,
                                                                            generator.activityContext.resources.getString(
                                                                                R.string.coupon_clipped
                                                                            ),
                                                                            null
                                                                        )
                                                                        // A new main-looper handler is made for each clip;
                                                                        // the delayed block captures cardItem, adapter and
                                                                        // shoppingViewModel from this tap.
                                                                        val handler =
                                                                            android.os.Handler(
                                                                                generator.activityContext.mainLooper
                                                                            )
                                                                        // After the delay the coupon leaves the dashboard
                                                                        // row and is added to the customer's active shopping
                                                                        // list as a COUPON with source DASHBOARDCOUPON; with
                                                                        // no customer the list id falls back to 0.
                                                                        handler.postDelayed({
                                                                            val currentPosition = adapter.positionOf(cardItem)
                                                                            if (currentPosition >= 0) adapter.removeItem(
                                                                                currentPosition
                                                                            )
                                                                            ShoppingOperations.addProductWithApi(
                                                                                ProductType.COUPON,
                                                                                ProductModel(
                                                                                    cardItem
                                                                                ),
                                                                                ProductSource.DASHBOARDCOUPON,
                                                                                generator.customer?.activeShoppingListId
                                                                                    ?: 0,
                                                                                generator.activityContext,
                                                                                generator.fragmentActivity,
                                                                                shoppingViewModel,
                                                                                generator.mainActivityInterface
                                                                            )
                                                                            // As in the dialog path, an emptied adapter hides
                                                                            // the whole card.
                                                                            if (adapter.itemCount == 0) {
                                                                                couponViewBinding.rvCouponsList.visibility =
                                                                                    View.GONE
                                                                                couponViewBinding.frameMain.visibility =
                                                                                    View.GONE
                                                                            }
                                                                        }, ConstantsValues.AUTO_DISMISS_CARD)
                                                                    }
                                                                } else {
                                                                    // The server's message is shown as it is, and a
                                                                    // failed clip leaves the coupon in the list.
                                                                    NotifyUser.notifyError(
                                                                        generator.activityContext,
                                                                        apiResponse.message,
                                                                        null
                                                                    )
                                                                }
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                // The coupons scroll sideways in a single row, in normal, non-reversed order.
                couponViewBinding.rvCouponsList.layoutManager = LinearLayoutManager(
                    generator.activityContext.applicationContext,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // Spacing around each coupon comes from ItemOffsetDecoration with the zero_dp
                // dimension.
                couponViewBinding.rvCouponsList.addItemDecoration(
                    ItemOffsetDecoration(generator.activityContext.applicationContext, R.dimen.zero_dp)
                )
                couponViewBinding.rvCouponsList.adapter = adapter
                // A scroll bar size of 0 keeps the horizontal list from drawing a visible scroll
                // bar.
                couponViewBinding.rvCouponsList.setScrollBarSize(0)
                couponViewBinding.frameMain.visibility = View.VISIBLE
            } else {
                // An empty couponList hides the card just as a null response does.
                couponViewBinding.rvCouponsList.visibility = View.GONE
                couponViewBinding.frameMain.visibility = View.GONE
            }
        }
    }
}
