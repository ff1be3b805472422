/*
 * Handles taps on cards in the savings specials row. Each tap needs network first. Then the tapped
 * view decides the action: open product details, toggle the watch list, or add the product to the
 * active shopping list. Adding also observes the result to refresh the badge, notifies the user,
 * and posts a delayed removal of the card, switching the row to its empty card when the last one
 * goes. Details dialogs get a SavingsSpecialsDismissListener holding the same adapter, position
 * and binding, so the row can be updated when they close.
 */
package com.weldevik.harvestmarket.modules.savings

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
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource

/**
 * Built by SavingsSpecialsResponseHandler for each non-empty specials response. The fragment is
 * cast to WeldevikFragment on every tap, so it must be one.
 */
class SavingsSpecialsCardListener
internal constructor(private val fragment: Fragment,
                     private val generator: SavingsRowGenerator,
                     private val activity: Activity,
                     private val specialsViewBinding: SavingsProductsGridLayoutBinding) : SavingsCardItemListener {
    // Only taps from a SavingsProductAdapter on a ProductModel are handled, and any other adapter
    // or object is ignored. The view id checks are separate ifs, so a view matching none of them
    // does nothing.
    override fun onDashboardItemClicked(adapter: Any, view: View, viewType: SavingsViewType, obj: Any, position: Int) {
        if (adapter is SavingsProductAdapter) {
            // Without network the tap is dropped before any dialog, watch list or shopping call.
            if (!(fragment as WeldevikFragment).networkOn(generator.context)) {
                return
            }
            if (obj is ProductModel) {
                if (view.id == R.id.product_card_big_layout) {
                    // The dismiss listener keeps the position from this tap and uses it later to
                    // update and remove the card.
                    ProductOperations.openProductDetails(generator.fragManager, obj, SavingsSpecialsDismissListener(generator, adapter, position, activity, specialsViewBinding))
                }
                if (view.id == R.id.product_card_big_fav_icon) {
                    val favouriteDAO = AppDatabase.getDatabase(generator.context).favouriteDAO()
                    val favouriteModel = ViewModelProvider(fragment, FavouriteViewModel.Factory(activity.application)).get(FavouriteViewModel::class.java)
                    // A positive watch list item id marks the product as already watched, so the
                    // icon works as a toggle; zero or less adds it.
                    if (obj.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(obj, favouriteDAO, favouriteModel, fragment.getViewLifecycleOwner(), activity)
                    } else {
                        FavouriteOperations.addToWatchList(obj, favouriteDAO, favouriteModel, fragment.getViewLifecycleOwner(), activity)
                        // Only the add path notifies the user.
                        NotifyUser.notifyWatchlist(activity, null)
                    }
                }
                if (view.id == R.id.product_card_big_footer_layout || view.id == R.id.product_card_big_add_icon) {

                    val shopViewModel = ViewModelProvider(fragment, ShoppingViewModel.FactoryBase(activity.application)).get(ShoppingViewModel::class.java)
                    // The product goes to the customer's active list; with no customer the list id
                    // passed is 0.
                    val addToShoppingList = ShoppingOperations.addProductWithApi(GetProductType.get(obj),
                            obj, ProductSource.DASHBOARDSPECIAL, generator.customer?.activeShoppingListId ?: 0,
                            activity, fragment.viewLifecycleOwner, shopViewModel, generator.mainActivityInterface)
                    // The LiveData observer is bound to the fragment's lifecycle and only
                    // refreshes the shopping badge.
                    addToShoppingList.observe(fragment, Observer(SavingsSpecialsShoppingObserver(activity, generator)))
                    NotifyUser.notifyShopping(activity,null)
                    // The removal is posted to the main looper after AUTO_DISMISS_CARD, so the
                    // card stays briefly and the adapter is changed on the UI thread.
                    val mainHandler = Handler(activity.mainLooper)
                    // Drop the product from the specials row once it has been added to the list
                    val myRunnable = Runnable {
                        // The card is looked up again, since an earlier removal may have shifted it.
                        val currentPosition = (adapter as SavingsProductAdapter).positionOf(obj)
                        // If the product is no longer in the adapter, for example after a repeated
                        // tap already removed it, nothing happens.
                        if (currentPosition < 0) return@Runnable
                        (adapter as SavingsProductAdapter).removeItem(currentPosition)
                        // When the last card goes, the row shows the same empty state as
                        // SavingsSpecialsResponseHandler: the no_specials message, the list and
                        // error icon hidden, and the empty card shown.
                        if ((adapter).itemCount == 0) {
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

}
