/*
 * Reacts to taps on product cards in the dashboard specials row, which SpecialsDataResponseHandler
 * wires to a SavingsProductAdapter. Taps are ignored without a network. A tap on the card body
 * opens product details with a SpecialsDashboardDismissListener, the favourite icon toggles the
 * watch list, and the footer or add icon adds the product to the active shopping list. After an
 * add, a delayed task removes the card, and removedPositions with currentPosition keep pending
 * removals aimed at the right card as earlier removals shrink the list. When the last card goes,
 * the list and its frame are hidden.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.SavingsCardItemListener
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopProductsCardBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.savings.SavingsProductAdapter
import com.weldevik.harvestmarket.modules.savings.SavingsViewType
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource

/**
 * Handles clicks inside the specials card. `fragment` is cast to WeldevikFragment, so it must be
 * one.
 */
class SpecialsCardItemListener (private val fragment: Fragment,
                                private val generator: DashboardRowGenerator,
                                private val activity: Activity,
                                private val specialsViewBinding: LayoutDashboardTopProductsCardBinding): SavingsCardItemListener {
    // Positions removed so far, in removal order, used to shift positions of later removals.
    private val removedPositions = mutableListOf<Int>()

    override fun onDashboardItemClicked(adapter: Any, view: View, viewType: SavingsViewType, data: Any, position: Int) {
        // Only SavingsProductAdapter clicks are handled, because the later removal needs its
        // removeItem and itemCount.
        if (adapter !is SavingsProductAdapter) return
        if (!(fragment as WeldevikFragment).networkOn(generator.context)) {
            // No network: the click is ignored
        } else {
            if (data is ProductModel) {
                // The dismiss listener gets the adapter and this click's position so it can update
                // or drop this card when the details dialog closes.
                if (view.id == R.id.product_card_big_layout) {
                    ProductOperations.openProductDetails(
                        generator.fragManager, data,
                        SpecialsDashboardDismissListener(
                            generator,
                            adapter,
                            position,
                            activity,
                            specialsViewBinding
                        )
                    )
                }

                if (view.id == R.id.product_card_big_fav_icon) {
                    // The DAO and view model are fetched on every tap, but ViewModelProvider
                    // scoped to the fragment hands back the same FavouriteViewModel instance each
                    // time.
                    val dao = AppDatabase.getDatabase(generator.context).favouriteDAO()
                    val favouriteViewModel =
                        ViewModelProvider(
                            fragment,
                            FavouriteViewModel.Factory(activity.application)
                        ).get(
                            FavouriteViewModel::class.java
                        )

                    // A positive watchListItemId is treated as already on the watch list, so the
                    // tap removes it; zero or negative adds it.
                    if (data.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(
                            data,
                            dao,
                            favouriteViewModel,
                            (fragment as WeldevikFragment).viewLifecycleOwner,
                            activity
                        )
                    } else {
                        FavouriteOperations.addToWatchList(
                            data,
                            dao,
                            favouriteViewModel,
                            (fragment as WeldevikFragment).viewLifecycleOwner,
                            activity
                        )
                        // The watch list notice is shown only on add.
                        NotifyUser.notifyWatchlist(activity, null)
                    }
                }

                if (view.id == R.id.product_card_big_footer_layout
                    || view.id == R.id.product_card_big_add_icon
                ) {
                    val viewModel =
                        ViewModelProvider(
                            fragment,
                            ShoppingViewModel.FactoryBase(activity.application)
                        )[ShoppingViewModel::class.java]

                    // With no customer the list id falls back to 0L. The returned LiveData is
                    // observed with the fragment as owner, and each emission makes
                    // SpecialsDashboardLambda refresh the shopping badge.
                    ShoppingOperations.addProductWithApi(
                        GetProductType.get(data),
                        data,
                        ProductSource.DASHBOARDSPECIAL,
                        generator.customer?.activeShoppingListId ?: 0L,
                        activity,
                        (fragment as WeldevikFragment).viewLifecycleOwner,
                        viewModel, generator.mainActivityInterface
                    )
                        .observe(
                            fragment,
                            Observer(SpecialsDashboardLambda(
                                activity, generator
                            ))
                        )
                    // The shopping notice fires at once, before the API answers.
                    NotifyUser.notifyShopping(activity, null)

                    // The card is removed 600 ms after the tap whatever the API result is. The
                    // position from the click is shifted by any removals made since then.
                    val logMark = removedPositions.size
                    val mHandler = Handler(activity.mainLooper)
                    mHandler.postDelayed({
                        val current = currentPosition(position, logMark)
                        // A result of -1 means an earlier pending removal already took this very
                        // card, so it is not removed twice.
                        if (current >= 0) {
                            // Recorded before removing so removals still waiting shift their own
                            // positions past this one.
                            removedPositions.add(current)
                            removeAdapterItemDelayed(adapter, current, specialsViewBinding)
                        }
                    }, ConstantsValues.AUTO_DISMISS_CARD)
                }
            }
        }
    }

    /**
     * Replays only the removals logged since the tap, from logMark on: each one below the position
     * moves it down by one, and one equal to it means the card is gone. Example: position 5 with
     * later removals [2, 7] gives 4; with [2, 4] the second entry matches the shifted 4 and the
     * result is -1.
     */
    private fun currentPosition(position: Int, logMark: Int): Int {
        var current = position
        for (removed in removedPositions.subList(logMark, removedPositions.size)) {
            if (removed == current) return -1
            if (removed < current) current--
        }
        return current
    }

    /**
     * Removes the card at an already adjusted position, then hides both the list and its frame
     * once the adapter is empty so no blank card stays on the dashboard.
     */
    private fun removeAdapterItemDelayed(adapter: Any, position: Int, specialsViewBinding: LayoutDashboardTopProductsCardBinding) {
        (adapter as SavingsProductAdapter).removeItem(position)

        if (adapter.itemCount == 0) {
            specialsViewBinding.rvProductsList.visibility = View.GONE
            specialsViewBinding.frameMain.visibility = View.GONE
        }
    }
}
