/*
 * Fills one horizontal savings row with coupons from an API response and handles taps on those
 * coupons. A null response or an empty "couponList" array shows the no-coupons card; otherwise a
 * SavingsCouponsAdapter is bound to the row's RecyclerView with a click listener that drives two
 * flows. Tapping the card body opens the coupon detail dialog, and tapping the footer or add icon
 * clips the coupon through CouponRepository and then adds it to the active shopping list. Both
 * flows mark the card clipped, then after ConstantsValues.AUTO_DISMISS_CARD remove it on the main
 * looper and show the empty card once the adapter has no items left. The view binding and the
 * SavingsRowGenerator, which supplies the contexts, fragment, fragment manager and customer, are
 * shared by every callback.
 */
package com.weldevik.harvestmarket.modules.savings

import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.SavingsCardItemListener
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBinding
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
 * Used as a plain response callback, since it implements Function1, and bound to one grid binding,
 * so each row needs its own instance.
 */
internal class PopulateCouponsResponseHandler(
    private val couponViewBinding: SavingsProductsGridLayoutBinding,
    private val generator: SavingsRowGenerator,
) : Function1<BaseApiResponse?, Unit> {
    override fun invoke(response: BaseApiResponse?) {
        // The null case shows the same empty state as an empty list: the message is set, the error
        // icon is hidden and the empty card, frame and RecyclerView are made visible.
        if (response == null) {
            couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text =
                generator.activityContext.getString(R.string.no_coupons)
            couponViewBinding.recycleViewHorizontal.visibility = View.VISIBLE
            couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
            couponViewBinding.frameProductsFeeds.visibility = View.VISIBLE
            couponViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
            return
        }

        // Items are read as SavingsModel.Feed, while the click listener below expects each clicked
        // obj to be a CouponModel; any other type makes the cast throw.
        val response2 = response.getResponseArray("couponList", SavingsModel.Feed::class.java)
        if (response2.size > 0) {
            val adapter = SavingsCouponsAdapter(
                generator.activityContext,
                response2,
                object : SavingsCardItemListener {
                    // Runs for every tapped view that the adapter reports, so the view id decides
                    // which flow runs.
                    override fun onDashboardItemClicked(
                        adapter: Any,
                        view: View,
                        viewType: SavingsViewType,
                        obj: Any,
                        position: Int,
                    ) {
                        // Clicks reported for any other adapter type are ignored.
                        if (adapter is SavingsCouponsAdapter) {
                            // Without network nothing happens: no dialog and no clip. The cast
                            // requires the fragment to be a WeldevikFragment.
                            if (!(generator.fragment as WeldevikFragment).networkOn(
                                    generator.context
                                )
                            ) {
                                return
                            }
                            val data = obj as CouponModel

                            // The body check and the footer/add-icon check are separate ifs, so a
                            // view id matching neither does nothing beyond the network check.
                            if (view.id == R.id.product_card_big_layout) {
                                val couponsList = ArrayList<CouponModel>()
                                couponsList.add(data)

                                CouponOperations.openCouponDetailDialog(
                                    generator.fragManager, couponsList,
                                    object : DialogDismissListener {
                                        // Both dialog requests are left empty, so opening coupons
                                        // or details from the dialog has no effect in this row.
                                        override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                        }

                                        override fun openDetails(product: ProductModel, productType: ProductType) {
                                        }

                                        override fun dismissed(returnData: Any?) {
                                            // A null result or any other type leaves the card as
                                            // it was, with no update and no removal.
                                            if (returnData is CouponModel) {
                                                // A null activation timestamp is passed as an empty
                                                // string. The row is looked up again, since an
                                                // earlier removal may have shifted it.
                                                val clipPosition = adapter.positionOf(data)
                                                if (clipPosition >= 0) adapter.updateClip(clipPosition, returnData.activatedTimestamp ?: "")
                                                // Remove the coupon from the row after a short delay
                                                val handler = Handler(generator.activityContext.mainLooper)
                                                // The delay lets the clipped state show before the
                                                // card leaves the row.
                                                handler.postDelayed({
                                                    // The position is read again when the delayed task
                                                    // runs; if the card is already gone, for example
                                                    // because both flows ran for it, nothing is removed.
                                                    val currentPosition = adapter.positionOf(data)
                                                    if (currentPosition >= 0) adapter.removeItem(currentPosition)
                                                    // When the last card leaves, the row switches to the
                                                    // same empty state as an empty response.
                                                    if (adapter.itemCount == 0) {
                                                        couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text =
                                                            generator.activityContext.getString(R.string.no_coupons)
                                                        couponViewBinding.recycleViewHorizontal.visibility =
                                                            View.VISIBLE
                                                        couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility =
                                                            View.GONE
                                                        couponViewBinding.frameProductsFeeds.visibility = View.VISIBLE
                                                        couponViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility =
                                                            View.VISIBLE
                                                    }
                                                }, ConstantsValues.AUTO_DISMISS_CARD)
                                            }
                                        }
                                    }
                                )
                            }

                            if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {

                                // This network check runs again even if the body branch above
                                // already ran, so the clip flow is skipped as well when the device
                                // is offline.
                                if (!(generator.fragment as WeldevikFragment).networkOn(
                                        generator.context
                                    )
                                ) {
                                    return
                                }

                                // A guest user only sees the heads-up when
                                // ConfigurationOperations.couponAccessible is true; a guest for
                                // whom it is false goes on to the loyalty check.
                                if (generator.customer?.isGuestUser == true && ConfigurationOperations.couponAccessible(
                                        generator.activityContext.applicationContext
                                    )
                                ) {
                                    HeadsUpHandler.guestHeadsUp(
                                        generator.fragManager,
                                        generator.activityContext.resources.getString(R.string.clip_coupons)
                                    )
                                    return
                                }

                                // A missing customer or a null loyalty counts as 0, so the tap
                                // ends quietly with no loader and no message, just as it does for
                                // any loyalty value of 0 or less.
                                if ((generator.customer?.loyalty ?: 0) <= 0) {
                                    return
                                }

                                (generator.fragment as SavingsFragment).showLoader(true)

                                // The view model is scoped to the fragment and obtained before the
                                // request, so the delayed task below can pass it to
                                // ShoppingOperations.
                                val shoppingViewModel = ViewModelProvider(
                                    generator.fragment,
                                    ShoppingViewModel.FactoryBase(generator.activityContext.application)
                                )[ShoppingViewModel::class.java]

                                // The LiveData is observed with the fragment's view lifecycle
                                // owner, so updates stop when the view is destroyed; each tap
                                // starts a new request and a new observer, and the loader is
                                // hidden on every emission, whether it succeeds or fails.
                                CouponRepository.INSTANCE.clipCoupon(data.campaignImpressionId, data.couponId, generator.context)
                                    .observe(generator.fragment.viewLifecycleOwner, { cStatus ->
                                        (generator.fragment as SavingsFragment).showLoader(false)
                                        // A null status or any code other than STATUS_OK only
                                        // hides the loader: the card stays, and the user gets no
                                        // message.
                                        if (cStatus != null && cStatus.statusCode == ConstantsValues.STATUS_OK) {
                                            val couponResponse = cStatus.getResponseObject("coupon", CouponModel::class.java)

                                            // If the "coupon" object is missing, the card is
                                            // neither marked clipped nor removed, and nothing is
                                            // added to the list.
                                            if (couponResponse != null) {
                                                // The row is looked up again, since an earlier
                                                // removal may have shifted it.
                                                val clipPosition = adapter.positionOf(data)
                                                if (clipPosition >= 0) adapter.updateClip(clipPosition, couponResponse.activatedTimestamp ?: "")
                                                // The success message appears at once, before the
                                                // delayed removal.
                                                NotifyUser.notifySuccess(
                                                    generator.activityContext,
                                                    generator.activityContext.resources.getString(R.string.coupon_clipped),
                                                    null
                                                )

                                                // Remove the clipped coupon and add it to the shopping list after a short delay
                                                val handler = Handler(generator.activityContext.mainLooper)
                                                // The product is added even when the card was
                                                // already removed, because only the removal depends
                                                // on the position found here.
                                                handler.postDelayed({
                                                    val currentPosition = adapter.positionOf(data)
                                                    if (currentPosition >= 0) adapter.removeItem(currentPosition)
                                                    // The shopping-list product is built from the tapped
                                                    // coupon data, not from the coupon returned by the
                                                    // server.
                                                    val couponProduct = ProductModel(data)

                                                    // When the customer or its activeShoppingListId is
                                                    // null, the list id passed is 0.
                                                    ShoppingOperations.addProductWithApi(
                                                        ProductType.COUPON,
                                                        couponProduct,
                                                        ProductSource.DASHBOARDCOUPON,
                                                        generator.customer?.activeShoppingListId ?: 0,
                                                        generator.activityContext,
                                                        generator.fragmentActivity,
                                                        shoppingViewModel,
                                                        generator.mainActivityInterface,
                                                    )
                                                    // The empty check runs after the add call starts;
                                                    // that call itself has no bearing on the adapter's
                                                    // count.
                                                    if (adapter.itemCount == 0) {
                                                        couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text =
                                                            generator.activityContext.getString(R.string.no_coupons)
                                                        couponViewBinding.recycleViewHorizontal.visibility =
                                                            View.VISIBLE
                                                        couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility =
                                                            View.GONE
                                                        couponViewBinding.frameProductsFeeds.visibility = View.VISIBLE
                                                        couponViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility =
                                                            View.VISIBLE
                                                    }
                                                }, ConstantsValues.AUTO_DISMISS_CARD)
                                            }
                                        }
                                    })
                            }
                        }
                    }
                }
            )

            // Cards scroll horizontally in normal order, because reverseLayout is false.
            couponViewBinding.recycleViewHorizontal.layoutManager = LinearLayoutManager(
                generator.activityContext.applicationContext, LinearLayoutManager.HORIZONTAL, false
            )

            // The item offset comes from R.dimen.zero_dp, the only spacing resource given to the
            // decoration.
            couponViewBinding.recycleViewHorizontal.addItemDecoration(
                ItemOffsetDecoration(generator.activityContext.applicationContext, R.dimen.zero_dp)
            )

            couponViewBinding.recycleViewHorizontal.adapter = adapter
            // Setting the scrollbar size to 0 keeps the horizontal scrollbar from taking any
            // space.
            couponViewBinding.recycleViewHorizontal.scrollBarSize = 0

            // Only the frame is made visible here; the empty card's visibility is not changed on
            // this path.
            couponViewBinding.frameProductsFeeds.visibility = View.VISIBLE
        } else {
            // Same empty state as the null-response case, used when the array exists but holds no
            // items.
            couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorMessage.text =
                generator.activityContext.getString(R.string.no_coupons)
            couponViewBinding.recycleViewHorizontal.visibility = View.VISIBLE
            couponViewBinding.savingsEmptyViewInclude.savingsEmptyViewErrorIcon.visibility = View.GONE
            couponViewBinding.frameProductsFeeds.visibility = View.VISIBLE
            couponViewBinding.savingsEmptyViewInclude.emptySavingsCard.visibility = View.VISIBLE
        }
    }
}
