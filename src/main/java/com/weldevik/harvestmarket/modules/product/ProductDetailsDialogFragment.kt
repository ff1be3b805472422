/*
 * Shows one product in a full-screen dialog. It first draws the header from the ProductModel
 * passed in the arguments, then, when the network is on, fetches the full details and rebuilds the
 * header, price labels and tabs from the response. Selecting a tab swaps a child fragment into the
 * container. Local Room DAOs are read on IO coroutines to learn whether the product is on the
 * shopping list, a favourite or has coupons, and the results are applied to the views on the main
 * thread. onAttach must set the contexts, and initViews must create the DAOs and view models,
 * before loadData runs. On dismiss, productUpdated and product.itemDeleted decide what the static
 * dialogDismissListener receives.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.ProductDetailsFragmentLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ProductDetailsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.shopping.BadgesFragment
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.modules.shopping.SimilarItemsFragment
import com.weldevik.harvestmarket.modules.shopping.WebDetailsFragment
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.storage.database.ShoppingDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.ui.QuantityButton
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click, swipe and similar-items listener, so SimilarItemsFragment reports
 * dismissal and add-to-list requests back into this instance.
 */
class ProductDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, SimilarItemsFragment.DismissSimilarItems, OnSwipeTouchListener.SwipeListener, SimilarItemsFragment.AddToListSimilarItemsCallBack {
    /**
     * Used as the logging tag and as the class name passed to trackScreenView.
     */
    private val simpleName: String = ProductDetailsDialogFragment::class.java.simpleName
    /**
     * The product on screen; set in onCreateView, then replaced by the fetched detail product and
     * by changeProduct.
     */
    internal lateinit var product: ProductModel


    private lateinit var mainActivityInterface: MainActivityInterface
    internal lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    internal lateinit var productDetailBinding: ProductDetailsFragmentLayoutBinding
    /**
     * Set to 0 on create and to 1 by changeProduct; when it is positive, loadTabs reselects the
     * Similar Items tab after the next fetch.
     */
    private var reloadScreen = 0
    /**
     * Set by any add, favourite or quantity action; onDismiss reports the product only when this
     * is true.
     */
    private var productUpdated = false
    private lateinit var favouriteDAO: FavouriteDAO
    private lateinit var couponDAO: CouponDAO
    private lateinit var shoppingDAO: ShoppingDAO
    /**
     * Holds a string resource id naming the chosen tab, not a tab position; setCurrentTabFragment
     * switches on it.
     */
    private var tabSelected = 0
    /**
     * Null means details have not been fetched for the current product; loadData starts a fetch
     * while it is null.
     */
    private var productDetail: ProductDetailsModel? = null
    /**
     * Assigned only in the fetch observer, so loadTabs, mapPresent and mapLocation depend on a
     * successful fetch having happened.
     */
    private lateinit var productDetailsList: ArrayList<ProductDetailsModel>
    private lateinit var favouriteViewModel: FavouriteViewModel
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    private var addToListCallBack: SimilarItemsFragment.AddToListSimilarItemsCallBack? = null
    /**
     * True when the last loadTabs run added a Similar Items tab.
     */
    private var selectedSimilarItems = false

    //coroutine initialisation block
    private val parentJob = Job()
    /**
     * Every coroutine here shares parentJob, so cancelling it in onDestroy stops all pending
     * database work.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Rebuilds the tabs from productDetailsList, storing each model in its tab's tag, then sets
     * the share button, price labels, find-it button and aisle visibility from productDetail.
     */
    private fun loadTabs() {
        try {
            // Clears the old tabs so a reload after changeProduct does not append duplicates.
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            selectedSimilarItems = false
            var similarIndex = 0
            // The dietary labels tab is driven by the first entry's product tags, not by a list
            // entry, and it is always added first, at position 0.
            if ((productDetailsList[0].product!!.tags ?: ArrayList()).isNotEmpty()) {
                val tabDietaryLabel = productDetailBinding.productDetailsDialogTabLayout.newTab()
                tabDietaryLabel.tag = productDetailsList[0]
                tabDietaryLabel.setText(resources.getString(R.string.dietary_labels))//tab title
                productDetailBinding.productDetailsDialogTabLayout.addTab(tabDietaryLabel)
            }
            for (productDetailsModel in productDetailsList) {
                val tab = productDetailBinding.productDetailsDialogTabLayout.newTab()
                tab.tag = productDetailsModel
                // Skips any list entry titled dietary labels, since that tab was already added
                // above.
                if (productDetailsModel.tabTitle == R.string.dietary_labels)
                    continue
                if (productDetailsModel.tabTitle == R.string.find_it) {
                    // A find-it tab needs the store aisle feature, a positive aisleId and a
                    // non-empty mapPath; otherwise the entry gets no tab.
                    if (AppPreferences.isStoreAisleAvailable() && (product.aisleId) > 0 && (product.mapPath?.isNotEmpty() == true)) {
                        tab.setText(productDetailsModel.tabTitle)//tab title
                        productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                    }
                } else if (productDetailsModel.tabTitle == R.string.similar_items) {
                    tab.setText(productDetailsModel.tabTitle)//tab title
                    productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                    selectedSimilarItems = true
                    // Remembers where Similar Items landed so it can be reselected below.
                    similarIndex = tab.position
                } else if (!productDetailsModel.url.isNullOrEmpty()) {
                    tab.setText(productDetailsModel.tabTitle)//tab title
                    productDetailBinding.productDetailsDialogTabLayout.addTab(tab)
                }
            }
            if (!productDetail!!.product!!.productDetailShareableLink.isNullOrEmpty()) {
                productDetailBinding.productDetailsDialogShareButton.visibility = View.VISIBLE
            } else {
                productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
            }
            productDetailBinding.productDetailsDialogPriceLabel.text = productDetail!!.product!!.priceLabel
            val priceLabel = productDetail!!.product!!.priceLabel
            // A blank label gets a transparent background so no empty price badge shows.
            if (priceLabel.isNullOrEmpty() || priceLabel.isBlank()) {
                productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.color.transparent)
            } else {
                if (ConfigurationOperations.whiteLabelConfig(localContext).isShowGreenCostBg) {
                    productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.drawable.ic_bg_price)
                } else {
                    productDetailBinding.llPriceLabel.background = ContextCompat.getDrawable(localActivityContext, R.color.transparent)
                    productDetailBinding.productDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext, R.color.product_strike_through_price_color))
                }
            }
            // When an old price exists, the current price takes the normal colour and the old
            // price is shown struck through beside it.
            if (!productDetail!!.product!!.oldPriceLabel.isNullOrBlank()) {
                productDetailBinding.productDetailsDialogPriceLabel.setTextColor(ContextCompat.getColor(localActivityContext, R.color.product_detail_normal_price))
                productDetailBinding.productDetailsDialogPriceLabel.text = productDetail!!.product!!.priceLabel
                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogOldPriceLabel.text = productDetail!!.product!!.oldPriceLabel
                productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags = productDetailBinding.productDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                productDetailBinding.productDetailsDialogOldPriceLabel.visibility = View.GONE
            }
            productDetailBinding.llPriceLabel.visibility = View.VISIBLE
            // The find-it button is enabled only with the aisle feature on, a find-it entry in the
            // list, a positive aisleId and a map path; the aisle name needs only the first three.
            if (AppPreferences.isStoreAisleAvailable()) {
                if (mapPresent()) {
                    if ((product.aisleId) > 0 && (product.mapPath?.isNotEmpty() == true)) {
                        productDetailBinding.productDetailsDialogFindIt.visibility = View.VISIBLE
                        productDetailBinding.productDetailsDialogFindIt.isEnabled = true
                    } else {
                        productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                    }
                    if ((product.aisleId) > 0) {
                        productDetailBinding.productDetailsDialogAisle.visibility = View.VISIBLE
                    } else {
                        productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                    }
                } else {
                    productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                    productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
                    productDetailBinding.productDetailsDialogFindIt.isEnabled = false
                }
            } else {
                productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
                productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
            }
            val priceLblValue = productDetail?.product?.priceLabel ?: ""
            // A label of exactly "$0.00" hides the whole price row, overriding the VISIBLE set
            // just above; any other value, including an empty one, keeps it shown.
            if (priceLblValue == "$0.00") {
                productDetailBinding.llPriceLabel.visibility = View.GONE
                productDetailBinding.productDetailsDialogPriceLabel.visibility = View.GONE
            } else {
                productDetailBinding.llPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogPriceLabel.visibility = View.VISIBLE
                productDetailBinding.productDetailsDialogPriceLabel.text = productDetail?.product?.priceLabel ?: ""
            }
            // After changeProduct, selecting the tab fires onTabSelected, which loads the
            // similar-items fragment again for the new product.
            if (reloadScreen > 0 && selectedSimilarItems) {
                tabSelected = R.string.similar_items
                productDetailBinding.productDetailsDialogTabLayout.getTabAt(similarIndex)?.select()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the header from product and resets the find-it button and aisle text to hidden, for
     * loadTabs to reveal later.
     */
    private fun loadData() {
        productDetailBinding.productDetailsDialogFindIt.isEnabled = false
        productDetailBinding.productDetailsDialogFindIt.visibility = View.INVISIBLE
        productDetailBinding.productDetailsDialogAisle.visibility = View.INVISIBLE
        productDetailBinding.productDetailsDialogTitleThree.visibility = View.GONE
        productDetailBinding.productDetailsDialogPriceLabel.text = product.priceLabel
        productDetailBinding.productDetailsDialogTitleOne.text = product.name2Label
        productDetailBinding.productDetailsDialogTitle.text = product.name
        productDetailBinding.productDetailsDialogAisle.text = product.aisleName
        productDetailBinding.productDetailsDialogDescription.text = localActivityContext.resources.getString(R.string.check_store_for_final_prices)
        Glide.with(localActivityContext.applicationContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(productDetailBinding.productDetailsDialogImage)
        // Both lookups finish asynchronously and update the add button and favourite icon when
        // done.
        shoppingItemCheck()
        syncFavorite()
        // With no fetched details, the tabs and container are cleared and a fetch starts; after a
        // successful fetch productDetail is set, so calling this again does not fetch again.
        if (productDetail == null) {
            productDetailBinding.productDetailsDialogTabLayout.removeAllTabs()
            productDetailBinding.productDetailsDialogContainer.visibility = View.GONE
            if (networkOn(localContext)) {
                fetchProductDetailApiCall()
            }
        }
    }

    /**
     * Shows the coupon indicator when the coupon table holds any row for this product code, and
     * hides it otherwise.
     */
    internal fun setUpCouponLink() {
        val couponTopArr = StringBuilder()
        coroutineScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchCouponsForProductCode(product.productCode.toString())
            withContext(Dispatchers.Main) {
                if (couponsList.isNotEmpty()) {
                    couponsList.forEach { couponTopArr.append(it.toString()) }
                    productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.VISIBLE
                } else {
                    productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Must run before loadData, because the DAOs and view models here are lateinit and are used by
     * the lookups and fetch that loadData starts.
     */
    private fun initViews() {
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        favouriteDAO = AppDatabase.getDatabase(localContext).favouriteDAO()
        shoppingDAO = AppDatabase.getDatabase(localContext).shoppingDAO()
        // The view models are scoped to this fragment, so they are created again for each dialog
        // instance.
        favouriteViewModel = ViewModelProvider(this, FavouriteViewModel.Factory(localActivityContext.application)).get(FavouriteViewModel::class.java)
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(shoppingDAO, localActivityContext.application)).get(ShoppingViewModel::class.java)
        productViewModel = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application)).get(ProductViewModel::class.java)
        productDetailBinding.llPriceLabel.visibility = View.GONE
        productDetailBinding.productDetailsDialogAisle.visibility = View.GONE
        productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE
        productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
        productDetailBinding.productDetailsDialogFindIt.visibility = View.GONE
        productDetailBinding.productDetailsRuleText.visibility = View.GONE
        productDetailBinding.productDetailsDialogShareButton.visibility = View.GONE
        productDetailBinding.productDetailsDialogCouponIndicator.visibility = View.GONE
        productUpdated = false
    }

    private fun loadOfflineData() {
        loadData()
    }

    /**
     * Maps the tab's visible text back to a resource id with a case-insensitive compare; if the
     * text matches none of the four titles, tabSelected keeps its previous value and that fragment
     * is shown again.
     */
    private fun handleTabClick(tab: TabLayout.Tab) {
        try {
            val res = localContext.resources
            val stringBuilder = tab.text.toString()
            if (stringBuilder.equals(res.getString(R.string.similar_items), ignoreCase = true)) {
                tabSelected = R.string.similar_items
            }
            if (stringBuilder.equals(res.getString(R.string.find_it), ignoreCase = true)) {
                tabSelected = R.string.find_it
            }
            if (stringBuilder.equals(res.getString(R.string.nutrition_fact), ignoreCase = true)) {
                tabSelected = R.string.nutrition_fact
            }
            if (stringBuilder.equals(res.getString(R.string.dietary_labels), ignoreCase = true)) {
                tabSelected = R.string.dietary_labels
            }
            setCurrentTabFragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the child fragment for tabSelected and shows the container; a value matching no branch
     * only clears and shows the container.
     */
    private fun setCurrentTabFragment() {
        val bundle = Bundle()
        when (tabSelected) {
            R.string.find_it -> replaceFragment(
                FindItMapFragment.newInstance(
                    productDetail?.product?.mapPath ?: ""
                )
            )

            R.string.nutrition_fact -> replaceFragment(
                WebDetailsFragment.newInstance(productDetail!!.product!!.detailTextMediaPath.toString(), null)
            )

            R.string.similar_items -> {
                // SimilarItemsFragment receives the fetched product under the "product" key and
                // this fragment as its dismiss listener.
                bundle.putParcelable("product", productDetail!!.product)
                replaceFragment(SimilarItemsFragment.getInstance(this, bundle))
            }

            R.string.dietary_labels -> replaceFragment(
                BadgesFragment.getInstance(
                    productDetail!!.product!!.tags
                )
            )
        }
        // commit() only schedules the transaction, so clearing the container's views here happens
        // before the new fragment's view is attached.
        if (view != null) {
            productDetailBinding.productDetailsDialogContainer.removeAllViews()
            productDetailBinding.productDetailsDialogContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the child fragment manager, so tab fragments belong to this dialog; nothing is replaced
     * while the dialog is not visible.
     */
    private fun replaceFragment(fragment: Fragment) {
        try {
            if (isVisible) {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.product_details_dialog_container, fragment)
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transaction.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when any entry's title matches the find-it string, whether or not loadTabs actually
     * added a tab for it.
     */
    private fun mapPresent(): Boolean {
        if (productDetailsList.size > 0) {
            for (productDetailsModel in productDetailsList) {
                val stringBuilder = localActivityContext.resources.getString(productDetailsModel.tabTitle)
                if (stringBuilder.equals(localActivityContext.resources.getString(R.string.find_it), ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    // Tab position of the find-it entry; one less when no dietary labels tab was added
    private fun mapLocation(): Int {
        // For example, with entries [nutrition, find_it] the loop reaches find_it with count 1,
        // returning 0 when there are no tags and 1 when there are; it also returns 0 when no entry
        // is titled find-it.
        var count = 0
        val sizeCheckArrayList = (productDetailsList[0].product!!.tags ?: ArrayList())
        val size = sizeCheckArrayList.isNotEmpty()
        for (productDetailsModel in productDetailsList) {
            val container = count + 1
            val stringBuilder = localActivityContext.resources.getString(productDetailsModel.tabTitle)
            if (stringBuilder.equals(localActivityContext.resources.getString(R.string.find_it), ignoreCase = true)) {
                return if (!size) {
                    count - 1
                } else {
                    count
                }
            }
            count = container
        }
        return 0
    }

    /**
     * Posts to the UI thread because syncFavorite calls this from its completion handler, which
     * may run on an IO thread.
     */
    internal fun toggleFavoriteIcon() {
        try {
            localActivityContext.runOnUiThread {
                if (product.watchListItemId > 0L) {
                    productDetailBinding.productDetailsDialogFavButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            localContext,
                            R.drawable.ic_fav_fill_blue
                        )
                    )
                } else {
                    productDetailBinding.productDetailsDialogFavButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            localContext,
                            R.drawable.ic_shoppinglist_unfav_action_button
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reads the watch-list id on IO and then refreshes the icon; it only sets watchListItemId when
     * a row exists, so callers reset it to 0 themselves after removal.
     */
    private fun syncFavorite() {
        coroutineScope.launch(Dispatchers.IO) {
            val count = favouriteDAO.searchWatchListProduct(product.productCode ?: "")
            if (count > 0L) {
                val itemId = favouriteDAO.searchWatchListItem(product.productCode ?: "")
                product.watchListItemId = itemId ?: 0
            }
        }.invokeOnCompletion {
            toggleFavoriteIcon()
        }
    }

    /**
     * Looks up the product in the current list on IO, then copies the item id and quantity onto
     * product on the main thread before refreshing the add button; if no item is found, those
     * fields are left unchanged.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            val shoppingItem: ShoppingItem? =
                ShoppingOperations.shoppingListProductLookUp(product, localContext, listId())
            coroutineScope.launch(Dispatchers.Main) {
                if (shoppingItem != null) {
                    product.shoppingListItemId = shoppingItem.shoppingListItemId
                    product.quantity = shoppingItem.quantity
                }
                toggleAddButton()
            }
        }
    }

    /**
     * A positive shoppingListItemId means the product is on the list, so the quantity stepper and
     * list text replace the add button.
     */
    internal fun toggleAddButton() {
        if ((product.shoppingListItemId) > 0) {
            productDetailBinding.productDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            productDetailBinding.productDetailsDialogQuantityButton.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogAddButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility = View.VISIBLE
        } else {
            productDetailBinding.productDetailsDialogAddButton.visibility = View.VISIBLE
            productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
            productDetailBinding.tvProductDetailsFragmentListText.visibility = View.GONE
        }
    }

    /**
     * Steps the quantity by minQuantity and never goes below it. With minQuantity 2 and a shown
     * value of 4, increment gives 6 and decrement gives 2; decrementing from 2 would give 0, which
     * is less than 2, so it stops. Only product.quantity and the stepper change here.
     */
    private val onValueChangeListener: QuantityButton.OnValueChangeListener = object : QuantityButton.OnValueChangeListener {
        override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {}
        override fun incrementClicked(view: QuantityButton, oldValue: Int) {
            productUpdated = true
            product.quantity = oldValue + product.minQuantity
            productDetailBinding.productDetailsDialogQuantityButton.setNumber((oldValue + product.minQuantity).toString(), true)
        }

        override fun decrementClicked(view: QuantityButton, oldValue: Int) {
            if ((oldValue - product.minQuantity) < (product.minQuantity)) return
            productUpdated = true
            productDetailBinding.productDetailsDialogQuantityButton.setNumber((oldValue - product.minQuantity).toString(), true)
            product.quantity = oldValue - product.minQuantity
        }
    }

    /**
     * Writes product.quantity to the shopping table by productId on IO, then reports the product
     * to productDetailCallBack on the main thread.
     */
    private fun quantityUpdate() {
        coroutineScope.launch(Dispatchers.IO) {
            product.listId = listId()
            product.customerId = getCustomerId()
            // A positive target item id takes precedence; otherwise the current shoppingListItemId
            // is kept.
            var shoppingListItemId = product.targetShoppingListItemId
            if ((shoppingListItemId) <= 0) {
                shoppingListItemId = product.shoppingListItemId
            }
            Logger.d(simpleName, "quantityUpdate: " + product.quantity)
            product.shoppingListItemId = shoppingListItemId
            shoppingDAO.updateShoppingByProductId(product.productId, product.quantity)
            withContext(Dispatchers.Main) { productDetailCallBack?.productDetailItemQuantity(product) }
        }
    }

    /**
     * Requests details for product.productCode and observes the result with this fragment as
     * owner; a null, failed or non-OK response only hides the loader.
     */
    private fun fetchProductDetailApiCall() {
        productDetailBinding.loaderOn = true
        productViewModel.getProductDetailVMProcess(getBrowseStoreId(), listId(), true, product.productCode.toString())
        productViewModel.productDetailsObserver.observe(productDetailBinding.lifecycleOwner as ProductDetailsDialogFragment) {
            productDetailBinding.loaderOn = false
            if (it == null) {
                return@observe
            } else if (!it.isSuccessful) {
                return@observe
            } else if (it.statusCode != ConstantsValues.STATUS_OK) {
                return@observe
            } else {
                val products = it.getResponseArray("product", ProductDetailsModel::class.java)
                if (products.size > 0) {
                    productDetailsList = ArrayList()
                    productDetailsList = products
                    productDetail = productDetailsList[0]
                    // The fetched product takes over the list item id and checkedByCustomerId
                    // known locally, so the add button state survives the swap.
                    productDetail!!.product!!.shoppingListItemId = product.shoppingListItemId
                    productDetail?.product?.checkedByCustomerId = product.checkedByCustomerId
                    product = productDetail!!.product!!
                    // productDetail is already set at this point, so loadData redraws without
                    // starting another fetch.
                    loadData()
                    productDetailBinding.productDetailsDialogTabLayout.visibility = View.VISIBLE
                    loadTabs()
                    // The promotion rule and expiry rows appear only when the fetched product has
                    // those values.
                    if (productDetail!!.product!!.storePromotionRules != null) {
                        productDetailBinding.productDetailsRuleText.visibility = View.VISIBLE
                        productDetailBinding.productDetailsRuleText.text =
                            String.format("%s", productDetail!!.product!!.storePromotionRules)
                    } else {
                        productDetailBinding.productDetailsRuleText.visibility = View.GONE
                    }
                    if (productDetail!!.product!!.expirationTimestamp != null) {
                        productDetailBinding.productDetailsDialogDate.visibility = View.VISIBLE
                        productDetailBinding.productDetailsDialogDate.text = String.format(
                            "%s %s", localActivityContext.resources.getString(R.string.expires),
                            productDetail!!.product!!.expiryDate()
                        )
                    } else {
                        productDetailBinding.productDetailsDialogDate.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment as the listener for the header buttons, swipe gestures, quantity
     * stepper and tab layout.
     */
    private fun applyListener() {
        productDetailBinding.productDetailsDialogAddButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFindIt.setOnClickListener(this)
        productDetailBinding.productDetailsDialogShareButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogCouponIndicator.setOnClickListener(this)
        productDetailBinding.productDetailsDialogMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        productDetailBinding.productDetailsDialogClose.setOnClickListener(this)
        productDetailBinding.productDetailsDialogFavButton.setOnClickListener(this)
        productDetailBinding.productDetailsDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)
        productDetailBinding.productDetailsDialogTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabClick(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab runs the same handling, which replaces its fragment again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                handleTabClick(tab)
            }
        })
    }

    /**
     * The host must be an Activity that implements MainActivityInterface; otherwise the casts
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Inflates the binding, registers this fragment with SimilarItemsFragment, and reads "product"
     * from the arguments; a missing or null product dismisses the dialog, while the styling below
     * still runs on the inflated views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productDetailBinding = ProductDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        productDetailBinding.lifecycleOwner = this
        addToListCallBack = this
        SimilarItemsFragment.initializedAddToListCallBack(addToListCallBack)
        reloadScreen = 0
        val arg = arguments
        if (arg != null && arg.containsKey("product")) {
            // The typed getParcelable overload exists only from API 33, so older versions use the
            // deprecated one.
            val parcelable: ProductModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arg.getParcelable("product", ProductModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arg.getParcelable("product")
            }
            if (parcelable == null) {
                dismissAllowingStateLoss()
            } else {
                product = parcelable
                // Order matters: initViews creates the DAOs and view models, loadOfflineData draws
                // the local data and starts the lookups, and applyListener wires the views.
                initViews()
                loadOfflineData()
                applyListener()
                if (networkOn(localContext)) {
                    fetchProductDetailApiCall()
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
        // Stays hidden until shoppingItemCheck decides between the stepper and the add button.
        productDetailBinding.productDetailsDialogQuantityButton.visibility = View.GONE
        val drawable2 = DrawableCompat.wrap(AppCompatResources.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)!!)
        DrawableCompat.setTint(drawable2, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        productDetailBinding.productDetailsDialogAddButton.background = ContextCompat.getDrawable(localContext, R.drawable.link_blue_solid_rounded_corner_rectangle)
        productDetailBinding.productDetailsDialogTabLayout.setTabTextColors(
            ContextCompat.getColor(localContext, R.color.textPrimary),
            ContextCompat.getColor(localContext, R.color.action_link_color)
        )
        productDetailBinding.progressBarContainer.coreProgressCircular.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        productDetailBinding.tvProductDetailsFragmentListText.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        return productDetailBinding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Product Details", simpleName)
    }

    /**
     * Cancels every coroutine launched in coroutineScope before the fragment is destroyed.
     */
    override fun onDestroy() {
        parentJob.cancel()
        super.onDestroy()
    }

    /**
     * Builds a transparent, full-screen dialog with the slide animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val container = LinearLayout(localActivityContext)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(container)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw; any other exception is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks the product as deleted, so onDismiss skips the quantity updater and reports
     * dismissed(true) when isUpdated is true.
     */
    override fun dismissSimilarItems(isUpdated: Boolean) {
        shoppingItemCheck()
        product.itemDeleted = true
        productUpdated = isUpdated
        dismiss()
    }


    /**
     * Swaps in another product and clears productDetail, so loadData fetches its details;
     * reloadScreen is set before that response arrives, so loadTabs will reselect Similar Items.
     */
    override fun changeProduct(product: ProductModel) {
        if (product != null) {
            this.product = product
            this.productDetail = null
            loadData()
            reloadScreen = 1
        }
    }

    /**
     * Runs the quantity updater only for a listed, undeleted product. Callbacks:
     * dismissed(product) when updated and not deleted, dismissed(true) when updated and deleted,
     * and dismissed(null) when nothing changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if ((product.shoppingListItemId) > 0) {
            if (!product.itemDeleted) {
                ProductQuantityUpdater(this).run()
            }
        }
        if (dialogDismissListener != null) {
            if (productUpdated) {
                if (!product.itemDeleted) {
                    dialogDismissListener?.dismissed(product)
                } else {
                    dialogDismissListener?.dismissed(true)
                }
            } else {
                dialogDismissListener!!.dismissed(null)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Dispatches on the clicked view's id; clicks from any other view do nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when {
            (id != null && id == R.id.product_details_dialog_close) -> {
                dismiss()
            }
            (id != null && id == R.id.product_details_dialog_fav_button) -> {
                // Toggles the favourite based on watchListItemId. Removal clears the id and
                // notifies only on success, while adding requires network and then syncs and
                // notifies on any result.
                val isFav = product.watchListItemId > 0
                productUpdated = true
                if (isFav) {
                    FavouriteOperations.removeFromWatchList(
                        product,
                        favouriteDAO,
                        favouriteViewModel,
                        viewLifecycleOwner,
                        localActivityContext
                    ).observe(productDetailBinding.lifecycleOwner as ProductDetailsDialogFragment) {
                        if (it != null && it.isSuccessful) {
                            product.watchListItemId = 0L
                            syncFavorite()
                            productDetailCallBack?.productDetailItemUnFav(product)
                        }
                    }
                } else {
                    trackAction("Favorite")
                    if (networkOn(localContext)) {
                        FavouriteOperations.addToWatchList(
                            product,
                            favouriteDAO,
                            favouriteViewModel,
                            viewLifecycleOwner,
                            localActivityContext
                        )
                            .observe(productDetailBinding.lifecycleOwner as ProductDetailsDialogFragment) {
                                if (it != null && it.isSuccessful) {
                                    NotifyUser.notifyWatchlist(localActivityContext, notifyHeader)
                                }
                                syncFavorite()
                                productDetailCallBack?.productDetailItemFav(product)
                            }
                    }
                }
            }
            (id != null && id == R.id.product_details_dialog_add_button) -> {
                // After the add call answers, a 250 ms delay precedes re-reading the list item,
                // notifying the user and redrawing; loadData does not refetch because
                // productDetail is set.
                productDetailBinding.loaderOn = true
                productUpdated = true
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(product),
                    product,
                    ProductSource.PRODUCTDETAIL,
                    listId(),
                    localActivityContext,
                    viewLifecycleOwner,
                    shoppingViewModel,
                    mainActivityInterface
                ).observe(viewLifecycleOwner) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        shoppingItemCheck()
                        NotifyUser.notifyShopping(
                            localActivityContext, notifyHeader
                        )
                        trackAction("Add Product")
                        loadData()
                        productDetailBinding.loaderOn = false
                    }, 250)
                }
            }
            (id != null && id == R.id.product_details_dialog_share_button) -> {
                // Shares the fetched product's link as plain text; the subject names the sender
                // unless the user is a guest.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, productDetail?.product?.productDetailShareableLink)
                if (isGuestUser()) {
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout this product! " + productDetail?.product?.name)
                } else {
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getName() + " shared this product " + productDetail?.product?.name + " with you.")
                }
                sharingIntent.type = "text/plain"
                startActivity(sharingIntent)
                trackAction("Share Product")
            }
            (id != null && id == R.id.product_details_dialog_coupon_indicator) -> {
                // Reads the coupon table again and updates only the indicator's visibility.
                coroutineScope.launch(Dispatchers.IO) {
                    val couponsList = AppDatabase.getDatabase(localActivityContext)
                        .couponDAO()
                        .fetchCouponsForProductCode(product.productCode ?: "")
                    withContext(Dispatchers.Main) {
                        productDetailBinding.productDetailsDialogCouponIndicator.visibility =
                            if (couponsList.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            (id != null && id == R.id.product_details_dialog_find_it) -> {
                // Selecting the find-it tab triggers onTabSelected, which loads the map fragment.
                if (mapPresent()) {
                    productDetailBinding.productDetailsDialogTabLayout.getTabAt(mapLocation())?.select()
                }
            }
        }
    }

    /**
     * Adds the product chosen in Similar Items, not the one on screen. It hides the loader after
     * 1000 ms and does not recheck this product's list state.
     */
    override fun addToList(product: ProductModel) {
        productDetailBinding.loaderOn = true
        ShoppingOperations.addProductWithApi(
            GetProductType.get(product),
            product,
            ProductSource.PRODUCTDETAIL,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        ).observe(viewLifecycleOwner) {
            Handler(Looper.getMainLooper()).postDelayed({
                NotifyUser.notifyShopping(
                    localActivityContext, notifyHeader
                )
                productDetailBinding.loaderOn = false
            }, 1000)
        }
    }

    override fun onSwipeTop() {}
    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    /**
     * Swiping down is the only gesture that acts; it closes the dialog.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Receives favourite, unfavourite and quantity changes, each passed the ProductModel as Any?.
     */
    interface ProductDetailCallBack {
        fun productDetailItemFav(obj: Any?)
        fun productDetailItemUnFav(obj: Any?)
        fun productDetailItemQuantity(obj: Any?)
    }

    companion object {
        /**
         * Both listeners are static, so every instance shares them; each getInstance call replaces
         * dialogDismissListener.
         */
        internal var dialogDismissListener: DialogDismissListener? = null
        internal var productDetailCallBack: ProductDetailCallBack? = null

        fun initializedProductDetailCallBack(productDetailFavCallBack: ProductDetailCallBack?) {
            productDetailCallBack = productDetailFavCallBack
        }

        /**
         * Packs the product under "product", the key that onCreateView requires.
         */
        fun getInstance(product: ProductModel, dismissListener: DialogDismissListener): ProductDetailsDialogFragment {
            val productDetailsDialog = ProductDetailsDialogFragment()
            val args = Bundle()
            args.putParcelable("product", product)
            productDetailsDialog.arguments = args
            dialogDismissListener = dismissListener
            return productDetailsDialog
        }
    }
}
