/*
 * Shows coupons from the local database in a two-column grid and lets the user clip them or add
 * them to the shopping list. onCreateView reads the tag, name and searchText arguments that
 * newInstance wrote, picks one of three DAO queries, and each query runs on the IO scope before
 * switching to Main to build a new adapter. Card taps come back through onItemClicked, which clips
 * a coupon through CouponViewModel, adds an already clipped one to the shopping list, or opens the
 * detail dialog. Shopping-list bottom-sheet events reach the adapter, and the companion object
 * holds notifyHeader, productSource and couponUpdated, shared by every instance.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.FragmentProductCardListBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.shopping.BottomSheetShoppingList
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own ListItemClicked for card taps and as the BottomSheetCallBack for shopping-list
 * sheet events.
 */
class FragmentCouponCardList : CoreFragment(), ListItemClicked, BottomSheetShoppingList.BottomSheetCallBack {
    private lateinit var nameData: String
    private lateinit var tagData: String
    private lateinit var searchText: String
    lateinit var couponsAdapter: CouponCardListAdapter
    lateinit var productCardListBinding: FragmentProductCardListBinding
    lateinit var couponDAO: CouponDAO
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    lateinit var listItemClicked: ListItemClicked
    /**
     * Parent of every coroutine launched through coroutineScope, so cancelling the scope also
     * stops DAO writes still pending from a clip.
     */
    private val parentJob: CompletableJob = Job()
    // Background scope for database work; cancelled in onDestroy
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    private lateinit var bottomSheetCallBack: BottomSheetShoppingList.BottomSheetCallBack

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity; otherwise these casts
        // throw ClassCastException during attach.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Filters by category name passed as is, while searchText is wrapped in % on both sides. A
     * null result counts as empty and hides the list. Otherwise a new adapter replaces the old
     * one, so couponsAdapter is first set only by a non-empty result.
     */
    private fun populateCouponsByCategory(name: String, searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchCouponByCategoryName("%$searchText%", name)
            withContext(Dispatchers.Main) {
                val couponsByCategory = couponsList ?: ArrayList()
                if (couponsByCategory.isEmpty()) {
                    productCardListBinding.rvProductCardList.visibility = View.GONE
                } else {
                    productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                    couponsAdapter = CouponCardListAdapter(couponsByCategory, requireActivity(), listItemClicked)
                    productCardListBinding.rvProductCardList.adapter = couponsAdapter
                }
            }
        }
    }

    private fun populateCouponsByTag(tag: String, searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchCouponByTagName("%$searchText%", "%$tag%")
            withContext(Dispatchers.Main) {
                // Unlike the other two loaders, this one touches the view only while the fragment
                // is added and visible. Here the tag is wrapped in % too; for example, tag "fresh"
                // with an empty search sends "%fresh%" and "%%".
                if (isVisible && isAdded) {
                    val couponsByTag = couponsList ?: ArrayList()
                    if (couponsByTag.isEmpty()) {
                        productCardListBinding.rvProductCardList.visibility = View.GONE
                    } else {
                        productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                        couponsAdapter = CouponCardListAdapter(couponsByTag, requireActivity(), listItemClicked)
                        productCardListBinding.rvProductCardList.adapter = couponsAdapter
                    }
                }
            }
        }
    }

    /**
     * Runs when the tag equals the "all" string and filters by the search text alone.
     */
    private fun populateAllCoupons(searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val couponsList = couponDAO.fetchAllCoupons("%$searchText%")
            withContext(Dispatchers.Main) {
                val couponsAll = couponsList ?: ArrayList()
                if (couponsAll.isEmpty()) {
                    productCardListBinding.rvProductCardList.visibility = View.GONE
                } else {
                    productCardListBinding.rvProductCardList.visibility = View.VISIBLE
                    couponsAdapter = CouponCardListAdapter(couponsAll, requireActivity(), listItemClicked)
                    productCardListBinding.rvProductCardList.adapter = couponsAdapter
                }
            }
        }
    }

    /**
     * Returns false whenever the user is a guest and coupons are accessible, after showing the
     * guest heads-up on parentFragmentManager. In that case a positive loyalty() shows the
     * heads-up a second time. A null loyalty() counts as 0.
     */
    private fun isCouponValidationForUser(): Boolean {
        var headerX = true
        val couponAccessible = ConfigurationOperations.couponAccessible(requireContext())
        if (isGuestUser() && couponAccessible) {
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, requireContext().resources.getString(R.string.clip_coupons))
            headerX = false
        }
        if ((loyalty() ?: 0L) > 0L && isGuestUser() && couponAccessible) {
            HeadsUpHandler.guestHeadsUp(parentFragmentManager, requireContext().resources.getString(R.string.clip_coupons))
            headerX = false
        }
        return headerX
    }

    private fun clipCoupon(coupon: CouponModel, position: Int) {
        // A guest with coupon access gets the heads-up on childFragmentManager and nothing else
        // happens.
        if (isGuestUser() && ConfigurationOperations.couponAccessible(requireContext())) {
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                requireActivity().resources.getString(R.string.clip_coupons)
            )
            return
        }

        if (isCouponValidationForUser()) {
            if (networkOn(localContext)) {
                // An already clipped coupon needs no server call: it is only added to the shopping
                // list and the success notice is shown.
                if (coupon.isCouponClipped) {
                    addCouponToShoppingList(coupon)
                    NotifyUser.notifySuccess(
                        requireActivity(),
                        resources.getString(R.string.coupon_clipped),
                        notifyHeader
                    )
                } else
                    with(productCardListBinding) {
                        // The loader stays on until the observer below receives a response.
                        setLoaderOn(true)
                        // Scoped to this fragment, so repeat calls get the same CouponViewModel
                        // instance and the same clipCouponObserver.
                        val couponViewModel = ViewModelProvider(
                            this@FragmentCouponCardList,
                            CouponViewModel.Factory(requireActivity().application)
                        )[CouponViewModel::class.java]
                        couponViewModel.putClipCouponVMProcess(
                            coupon.campaignImpressionId.toString(),
                            coupon.couponId.toString()
                        )
                        // Observed with viewLifecycleOwner, so updates stop once the view is
                        // destroyed. The loader is switched off after every emission, a null one
                        // included.
                        couponViewModel.clipCouponObserver.observe(viewLifecycleOwner) { response ->
                            if (response != null) {
                                // 11111 marks a successful clip
                                if (response.statusCode == ConstantsValues.STATUS_OK) {
                                    val couponX = response.getResponseObject("coupon", CouponModel::class.java)
                                    // A missing coupon in the response, or a couponId of 0 or
                                    // less, counts as failure and shows the generic error.
                                    if (couponX != null && couponX.couponId > 0) {
                                        // Set on the tapped coupon before addCouponToShoppingList,
                                        // so the coupon handed on carries the list item id the
                                        // server returned.
                                        coupon.shoppingListItemId = couponX.shoppingListItemId
                                        // The database writes run in the background and are not
                                        // awaited, so the adapter and shopping list update at
                                        // once. A null timestamp is stored as "" and a null item
                                        // id as 0.
                                        coroutineScope.launch(Dispatchers.IO) {
                                            couponDAO.clipCoupon(
                                                couponX.couponId,
                                                couponX.activatedTimestamp ?: ""
                                            )
                                            couponDAO.updateShoppingListItemId(
                                                couponX.couponId,
                                                couponX.shoppingListItemId ?: 0L
                                            )
                                        }
                                        addCouponToShoppingList(coupon)
                                        couponsAdapter.updateClippedCouponByPosition(
                                            position,
                                            coupon.couponId,
                                            couponX.activatedTimeParsed()
                                        )
                                        NotifyUser.notifySuccess(
                                            localActivityContext,
                                            resources.getString(R.string.coupon_clipped),
                                            notifyHeader
                                        )
                                    } else NotifyUser.notifyError(
                                        localActivityContext,
                                        localActivityContext.resources.getString(R.string.something_went_wrong),
                                        notifyHeader
                                    )
                                } else NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                            }
                            setLoaderOn(false)
                        }
                    }
            }
        }
    }

    /**
     * Wraps the coupon in a ProductModel marked as a COUPON from the COUPONS source and adds it to
     * the list given by listId(). It uses viewLifecycleOwner, so it should only be called while
     * the view exists.
     */
    fun addCouponToShoppingList(coupon: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon), ProductSource.COUPONS,
            listId(), localActivityContext, viewLifecycleOwner, shoppingViewModel,
            mainActivityInterface
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productCardListBinding = FragmentProductCardListBinding.inflate(inflater, container, false)
        // Registers this fragment with BottomSheetShoppingList, so sheet deletions reach
        // bottomSheetItemDelete and bottomSheetItemClearAll below.
        bottomSheetCallBack = this
        with(BottomSheetShoppingList) {
            initializeBottomSheetCallback(bottomSheetCallBack)
            try {
                listItemClicked = this@FragmentCouponCardList
                // The keys match those written by newInstance, and a missing key reads as "".
                val bundle = requireArguments()
                val name = bundle.getString("name", "")
                val tag = bundle.getString("tag", "")
                this@FragmentCouponCardList.searchText = bundle.getString("searchText", "")
                nameData = name
                tagData = tag
                productCardListBinding.rvProductCardList.layoutManager =
                    GridLayoutManager(requireContext(), 2)
                productCardListBinding.rvProductCardList.setPadding(
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half),
                    0,
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half),
                    resources.getDimensionPixelSize(R.dimen.fab_size)
                )
                shoppingViewModel = ViewModelProvider(
                    this@FragmentCouponCardList,
                    ShoppingViewModel.FactoryBase(requireActivity().application)
                )[ShoppingViewModel::class.java]
                couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()

                // Which query runs: a non-empty tag equal to the "all" string, ignoring case,
                // loads every coupon. Any other non-empty tag filters by tag, and an empty tag
                // filters by category. For example, tag "" with name "Bakery" runs
                // populateCouponsByCategory("Bakery", searchText).
                if (tag.isNotEmpty()) {
                    if (tag.equals(resources.getString(R.string.all), true))
                        populateAllCoupons(this@FragmentCouponCardList.searchText)
                    else
                        populateCouponsByTag(tag, this@FragmentCouponCardList.searchText)
                } else populateCouponsByCategory(name, this@FragmentCouponCardList.searchText)
            } catch (e: Exception) {
                // Any failure above, such as missing arguments, is recorded to Crashlytics, and
                // the layout is still returned without a query started.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return productCardListBinding.root
    }

    /**
     * These fields live once for the whole class, so the last newInstance call sets notifyHeader
     * and productSource for every instance.
     */
    companion object {
        private lateinit var productSource: ProductSource
        var notifyHeader: ViewGroup? = null
        var couponUpdated = false
        fun newInstance(
            tag: String,
            name: String,
            searchText: String,
            productSource: ProductSource,
            notifyHeader: ViewGroup?
        ): FragmentCouponCardList {
            this.notifyHeader = notifyHeader
            this.productSource = productSource
            // Reset for each new instance. onItemClicked sets it to true once a coupon is clipped,
            // added or updated from the dialog.
            couponUpdated = false
            val fragmentCategoryList = FragmentCouponCardList()
            val bundle = Bundle()
            bundle.putString("tag", tag)
            bundle.putString("name", name)
            bundle.putString("searchText", searchText)
            fragmentCategoryList.arguments = bundle
            return fragmentCategoryList
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling parentJob stops any query or clip write still running, so none of them
        // reaches the destroyed view.
        coroutineScope.cancel()
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is CouponModel) {
            when (view.id) {
                R.id.product_card_big_add_icon,
                R.id.product_card_big_footer_layout
                -> if (!obj.isCouponClipped)
                    // apply runs on clipCoupon's Unit result, so couponUpdated becomes true as
                    // soon as clipCoupon returns, whether the clip was refused, failed or is still
                    // waiting for the server.
                    clipCoupon(obj, position).apply { couponUpdated = true }
                else if ((obj.shoppingListItemId ?: 0L) <= 0L) {
                    addCouponToShoppingList(obj)
                    couponUpdated = true
                    NotifyUser.notifyShopping(requireActivity(), notifyHeader)
                }

                R.id.product_card_big_layout -> {
                    // The detail dialog takes a list, so the single tapped coupon is put in one.
                    val dataObjects = ArrayList<CouponModel>()
                    dataObjects.add(obj)
                    CouponOperations.openCouponDetailDialog(childFragmentManager, dataObjects,
                        object : DialogDismissCallback {
                            override fun dismissed(returnData: Any?) {
                                if (returnData != null && returnData is CouponModel)
                                    // Updates the card at the tapped position only when the dialog
                                    // returns a CouponModel. A null shoppingListItemId falls back
                                    // to System.currentTimeMillis(), which is always positive.
                                    couponsAdapter.updateClippedCouponByPosition(
                                        position,
                                        returnData.couponId,
                                        returnData.activatedTimestamp ?: "",
                                        returnData.shoppingListItemId ?: System.currentTimeMillis()
                                    ).apply { couponUpdated = true }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Quantity and favourite changes in the sheet need no change to the coupon grid.
     */
    override fun bottomSheetItemQuantity(obj: Any?) {}

    override fun bottomSheetItemFav(obj: Any?) {}

    override fun bottomSheetItemUnFav(obj: Any?) {}

    /**
     * couponsAdapter exists only after a query returned coupons, hence the isInitialized check. A
     * ProductModel without a coupon sends id 0.
     */
    override fun bottomSheetItemDelete(obj: Any?) {
        val shoppingItem = obj as ProductModel?
        if (shoppingItem != null && ::couponsAdapter.isInitialized)
            couponsAdapter.clearCouponFromShoppingList(shoppingItem.coupon?.couponId ?: 0L)
    }

    /**
     * Clearing completed items leaves the coupon grid as it is.
     */
    override fun bottomSheetItemClearCompletedItems(productIdList: java.util.ArrayList<Long>?) {}

    override fun bottomSheetItemClearAll(isClearAll: Boolean) {
        // Only a full clear, with isClearAll true, calls clearAllCouponFromShoppingList. The
        // isInitialized check guards the case where no coupons were ever loaded.
        if (isClearAll && ::couponsAdapter.isInitialized) couponsAdapter.clearAllCouponFromShoppingList()
    }
}
