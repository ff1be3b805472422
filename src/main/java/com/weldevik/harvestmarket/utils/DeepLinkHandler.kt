/*
 * Routes colon-separated deep-link strings to app screens and actions. Both public entry points
 * split the link on every colon, take the second segment as the action and pass all segments to
 * handleAction. handleAction tests the action against a fixed chain of names, and an earlier
 * branch wins when a later name is a substring of the action. Segments after the action carry a
 * product code, coupon id, quantity, category or external URL, and they are read from the end of
 * the array. Coupon lookups run on a coroutine scope owned by this object and switch to the main
 * thread for dialogs, while add-to-list goes through ProductRepository and ShoppingOperations and
 * reports back through NotifyUser.
 */
package com.weldevik.harvestmarket.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductRepository
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductDetailsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.coupon.FragmentCoupons
import com.weldevik.harvestmarket.modules.promotions.FragmentSpecials
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.variables.StoreType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeepLinkHandler {
    /**
     * Parent of every coroutine launched here; it belongs to the singleton, so these lookups are
     * not bound to any activity's lifecycle.
     */
    private val parentJob = Job()
    /**
     * IO scope used only by the coupondetail branch for its database read.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Splits on every colon, so "app:productdetail:123" gives ["app","productdetail","123"] and
     * action "productdetail". A link with no colon has one segment and is ignored. Apart from
     * logging after the split, it behaves like handle.
     */
    fun performAction(
        url: String,
        activity: AppCompatActivity, mainInterface: MainActivityInterface?,
        viewRoot: ViewGroup?
    ) {
        val urlParts: Array<String> =
            url.split(":".toRegex()).toTypedArray()
        Logger.d("DeepLinkHandler", "Deep Link: $url")
        if (urlParts.size > 1) {
            handleAction(urlParts[1], urlParts, mainInterface, activity, viewRoot)
        }
    }

    /**
     * Reads the last segment as the quantity and falls back to 1 when it is not an integer, e.g.
     * "...:0412:3" gives 3 and "...:0412:x" gives 1.
     */
    private fun getQuantity(urlParts: Array<String>): Int {
        var quantity = 1
        try {
            quantity = urlParts[urlParts.size - 1].toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return quantity
    }

    /**
     * Same routing as performAction, but logs the link before splitting it.
     */
    fun handle(
        url: String,
        activity: AppCompatActivity, mainInterface: MainActivityInterface?,
        viewRoot: ViewGroup?
    ) {
        Logger.d("DeepLinkHandler", "Deep Link: $url")
        val urlParts: Array<String> =
            url.split(":".toRegex()).toTypedArray()
        if (urlParts.size > 1) {
            handleAction(urlParts[1], urlParts, mainInterface, activity, viewRoot)
        }

    }

    /**
     * Matches the action case-insensitively, mostly by substring, so branch order settles
     * overlaps: receiptdetail is tested before receipt, and fuelreward before reward. Unmatched
     * actions do nothing, and several matched ones are left as no-ops.
     */
    private fun handleAction(
        action: String, urlParts: Array<String>,
        mainInterface: MainActivityInterface?,
        activity: AppCompatActivity,
        viewRoot: ViewGroup?
    ) {
        if (action.lowercase().contains("recipedetail")) {
            //recipeDetail
        } else if (action.lowercase().contains("receiptdetail")) {
            //receiptdetail
        } else if (action.lowercase().contains("productdetail")) {
            // The product code is the final segment, so an empty final segment, as in
            // "app:productdetail:", reaches the error below.
            val model = ProductModel()
            model.productCode = urlParts[urlParts.size - 1]
            if (model.productCode.isNullOrBlank()) {
                NotifyUser.notifyError(
                    activity,
                    activity.resources.getString(R.string.product_not_available),
                    viewRoot
                )
            } else {
                // The listener below handles navigation that starts inside the product details
                // screen.
                ProductOperations.openProductDetails(
                    activity.supportFragmentManager,
                    model,
                    object : DialogDismissListener {
                        // Dismissal needs no follow-up here.
                        override fun dismissed(returnData: Any?) {
                        }

                        override fun dismissedReturnToHome(
                            model: StoreModel?,
                            type: StoreType,
                            returnHome: Boolean
                        ) {
                            super.dismissedReturnToHome(model, type, returnHome)
                        }

                        // Reopens details for another product with this same listener, so every
                        // nested screen keeps these handlers.
                        override fun openDetails(product: ProductModel, productType: ProductType) {
                            ProductOperations.openProductDetails(
                                activity.supportFragmentManager,
                                product,
                                this
                            )
                        }

                        // A list of products goes to the overload that takes the list first.
                        override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                            CouponOperations.openCouponDetailDialog(
                                couponsList,
                                activity.supportFragmentManager,
                                this
                            )
                        }

                        // A list of coupon models goes to the overload that takes the fragment
                        // manager first, after the default handling in super.
                        override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                            super.openCouponsDetail(couponList)
                            CouponOperations.openCouponDetailDialog(
                                activity.supportFragmentManager,
                                couponList,
                                this
                            )
                        }
                    })
            }
        } else if (action.lowercase().contains("coupondetail")
        ) {
            //Dialog for coupon selections
            val couponId = urlParts[urlParts.size - 1]
            // Only numeric ids reach the database; anything else shows coupon_unavailable at once.
            if (couponId.toLongOrNull() != null) {
                // The read happens off the main thread, and the dialog or error is then shown on
                // Main because it touches fragments and views.
                coroutineScope.launch(Dispatchers.IO) {
                    val coupon = AppDatabase
                        .getDatabase(activity.applicationContext).couponDAO()
                        .fetchCoupon(couponId.toLong())
                    withContext(Dispatchers.Main) {
                        if (coupon != null) {
                            val couponList = ArrayList<CouponModel>()
                            couponList.add(coupon)
                            // Opened with no listener, so nothing here reacts when this dialog
                            // closes.
                            CouponOperations.openCouponDetailDialog(
                                activity.supportFragmentManager,
                                couponList,
                                null
                            )
                        } else {
                            NotifyUser.notifyError(
                                activity,
                                activity.resources.getString(R.string.no_coupon_msg),
                                viewRoot
                            )
                        }

                    }
                }
            } else {
                NotifyUser.notifyError(
                    activity,
                    activity.resources.getString(R.string.coupon_unavailable),
                    viewRoot
                )
            }
        } else if (action.equals("addtolist", true)) {
            // addtolist expects the code and then the quantity as the last two segments, e.g.
            // "app:addtolist:0412:3" gives code "0412" and quantity 3.
            val model = ProductModel()
            model.productCode = urlParts[urlParts.size - 2]
            model.quantity = getQuantity(urlParts)
            model.defaultQuantity = getQuantity(urlParts)
            // Without a saved customer no request is made and the user sees nothing.
            val customer = AppPreferences.getCustomer(activity.applicationContext)
            customer?.apply {
                // The store and list ids come from the saved customer; observeForever takes no
                // lifecycle owner, so the callback runs on each emission regardless of the
                // activity's state.
                ProductRepository.getProductDetail(
                    browseStoreId,
                    activeShoppingListId,
                    true,
                    model.productCode ?: ""
                ).observeForever { responseModel ->
                    var product = ProductModel()
                    // Needs both the success flag and STATUS_OK; any other response shows
                    // product_not_available.
                    if (responseModel?.isSuccessful == true &&
                        responseModel.statusCode == ConstantsValues.STATUS_OK
                    ) {
                        val details =
                            responseModel.getResponseArray(
                                "product",
                                ProductDetailsModel::class.java
                            )
                        // Only the first entry of the "product" array is used.
                        val found = details.firstOrNull()?.product
                        if (found == null) {
                            NotifyUser.notifyError(
                                activity,
                                activity.resources.getString(R.string.product_not_available),
                                viewRoot
                            )
                            // Leaves only this callback; handleAction has already returned by the
                            // time it runs.
                            return@observeForever
                        }
                        product = found
                        // The quantity from the link replaces whatever the server sent.
                        product.quantity = model.quantity
                        // Scoped to the activity, so the same ViewModel instance is returned to
                        // other callers that use this activity as owner.
                        val viewModel =
                            ViewModelProvider(
                                activity,
                                ShoppingViewModel.FactoryBase(activity.application)
                            )[ShoppingViewModel::class.java]
                        // With no main interface, the product is fetched but never added.
                        mainInterface?.apply {
                            val productType: ProductType = GetProductType.get(product)
                            // Marks the addition as coming from a link.
                            val productSource = ProductSource.BRANCHLINK
                            val listId = activeShoppingListId
                            val source = ShoppingOperations.addProductWithApi(
                                productType, product,
                                productSource, listId, activity, activity, viewModel,
                                mainInterface
                            )
                            // Each emission of the add result schedules the shopping notice 400 ms
                            // later on the main looper.
                            source.observe(activity) {
                                val handler = Handler(Looper.getMainLooper())
                                val delay = 400L //milliseconds
                                handler.postDelayed({
                                    NotifyUser.notifyShopping(activity, viewRoot)
                                }, delay)
                            }
                        }
                    } else {
                        NotifyUser.notifyError(
                            activity,
                            activity.resources.getString(R.string.product_not_available),
                            viewRoot
                        )
                    }
                }
            }
            // Runs right after the request is started, before any response arrives.
            model.name = ""
        } else if (action.lowercase().contains("myoffers")
            || action.lowercase().contains("digitalcoupons")
        ) {
            // Four segments mean a category was given, e.g. "app:myoffers:x:Dairy%20Eggs" opens
            // coupons with category "Dairy Eggs"; only %20 is decoded, and other escapes stay as
            // they are.
            if (urlParts.size == 4) {
                var category = urlParts[urlParts.size - 1]
                if (category.contains("%20")) category = category.replace("%20", " ")
                val bundle = Bundle()
                bundle.putString("category", category)
                val couponFragment = FragmentCoupons()
                couponFragment.arguments = bundle
                // open coupon fragment
                mainInterface?.setFragment(
                    couponFragment,
                    FragmentId.FragmentCouponsId.toString()
                )
            } else {
                // Otherwise the coupons screen opens without a category.
                mainInterface?.setFragment(FragmentId.FragmentCouponsId)
            }
        } else if (action.lowercase().contains("watchlist")) {
            // Any action containing watchlist opens the favourites screen.
            mainInterface?.setFragment(FragmentId.FavouritesFragmentId)
        } else if (action.equals("weeklyad", true)
            || action.equals("MyAdFlyer", true)
        ) {
            // no action
        } else if (action.equals("inbox", true)
            || action.lowercase().contains("message")
        ) {
            // An exact "inbox", or any action containing "message", opens the inbox.
            mainInterface?.setFragment(FragmentId.FragmentInboxMessageId)
        } else if (action.lowercase().contains("storespecial")) {
            // Follows the same four-segment category rule as the coupons branch, but opens
            // specials.
            if (urlParts.size == 4) {
                var category = urlParts[urlParts.size - 1]
                if (category.contains("%20")) category = category.replace("%20", " ")
                val bundle = Bundle()
                bundle.putString("category", category)
                val specialFragment = FragmentSpecials()
                specialFragment.arguments = bundle
                // open specials fragment
                mainInterface?.setFragment(
                    specialFragment,
                    FragmentId.FragmentSpecialsId.toString()
                )
            } else {
                mainInterface?.setFragment(FragmentId.FragmentSpecialsId)
            }
        } else if (action.lowercase().contains("fuelreward")) {
            // no action
        } else if (action.lowercase().contains("recipes")) {
            //recipes
        } else if (action.lowercase().contains("receipt")) {
            //receipt
        } else if (action.lowercase().contains("reward")) {
            //reward
        } else if (action.lowercase().contains("shoponline")) {
            // no action
        } else if (action.lowercase().equals("BZIALERT8", true)) {
            // equals is called with ignoreCase, so the lowercase call does not change the result.
            mainInterface?.setFragment(FragmentId.ShoppingListCoreFragment)
        } else if (action.lowercase().equals("userpreference", true)) {
            mainInterface?.apply {
                // The flag is saved before the settings screen opens, and only when a main
                // interface exists.
                AppPreferences.save("preference_tab", true)
                mainInterface.setFragment(FragmentId.FragmentUserSettingId)
            }
        } else if (action.lowercase().equals("launchExternalUrl", true)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(urlParts[urlParts.size - 2] + ":" + urlParts[urlParts.size - 1]))
                activity.startActivity(intent)
            } catch (e: Exception) {
                // Failures such as having no app to handle the intent are printed, not shown to
                // the user.
                e.printStackTrace()
            }
        }
    }
}
