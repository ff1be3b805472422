/*
 * Shows a two-column grid of products similar to the one passed in the arguments under "product",
 * and routes taps on those products back to the screens that opened it. onAttach keeps the host
 * contexts, onCreateView inflates the binding and builds the shopping view model, and
 * onViewCreated reads the product and starts the similar-products request when networkOn allows
 * it. The observed result fills the grid through loadSimilarItems, or shows a no-record message
 * instead. The two callbacks live in the companion, so they are shared by every instance and must
 * be set through getInstance and initializedAddToListCallBack before a tap reaches them.
 */
package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.SimilarItemFragmentBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.harvestmarket.modules.product.SimilarProductOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.variables.StoreType
import java.util.ArrayList

/**
 * As a DialogDismissListener it receives dismissed(), which passes only a true Boolean on to the
 * parent screen as an update.
 */
class SimilarItemsFragment : WeldevikFragment(), DialogDismissListener {

    /**
     * Passed with the screen name to trackScreenView in onResume.
     */
    private val simpleName = SimilarItemsFragment::class.java.simpleName

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Holds the product whose alternatives are listed. It stays null until onViewCreated reads the
     * arguments, and the click and dialog code dereference it with !!.
     */
    private var product: ProductModel? = null

    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var shoppingViewModel: ShoppingViewModel

    private lateinit var similarItemBinding: SimilarItemFragmentBinding

    companion object {

        /**
         * Static, so it is shared by every instance and overwritten by each getInstance call, and
         * by onAttach with the parent screen when the system restores this fragment. Being
         * lateinit, it must be set before dismissed() or a product click reads it.
         */
        private lateinit var dismissSimilarItems: DismissSimilarItems
        /**
         * Nullable and static, so taps on the add icon or footer do nothing until
         * initializedAddToListCallBack sets it. A later call replaces it for every instance.
         */
        private var addToListCallBack: AddToListSimilarItemsCallBack? = null

        /**
         * Uses the bundle as the arguments without copying it. The bundle needs a ProductModel
         * parcelable under "product", or onViewCreated reports that something went wrong.
         */
        fun getInstance(
            dismissSimilarItems: DismissSimilarItems,
            data: Bundle?
        ): SimilarItemsFragment {
            val bundle = data
            val fragment = SimilarItemsFragment()
            fragment.arguments = bundle
            Companion.dismissSimilarItems = dismissSimilarItems
            return fragment
        }

        /**
         * Passing null clears the callback, which turns add taps into no-ops.
         */
        fun initializedAddToListCallBack(addToListCallBack: AddToListSimilarItemsCallBack?) {
            Companion.addToListCallBack = addToListCallBack
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement MainActivityInterface or is not
        // an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
        (parentFragment as? DismissSimilarItems)?.let { dismissSimilarItems = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        similarItemBinding = SimilarItemFragmentBinding.inflate(inflater, container, false)
        similarItemBinding.lifecycleOwner = this
        // Runs before the root is returned, so shoppingViewModel exists before any click or dialog
        // result can use it.
        initViews()
        return similarItemBinding.root
    }

    private fun initViews() {

        // Only the text of the shared error layout is used here, for the loading and no-record
        // messages.
        similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility =
            View.GONE

        // Scoped to this fragment and backed by the shopping DAO. The heads-up dialog result uses
        // it when it adds a product.
        shoppingViewModel =
            ViewModelProvider(this, ShoppingViewModel.Factory(
                AppDatabase.getDatabase(requireContext()).shoppingDAO(), requireActivity().application)
            )[ShoppingViewModel::class.java]
        SimilarProductOperations.initialization(localContext, localActivityContext, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle and a missing "product" key both end in the same generic
        // error notice.
        if (arguments != null && requireArguments().containsKey("product")) {
            // From API 33 the typed getParcelable overload is used. Older versions fall back to
            // the untyped one.
            product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable("product", ProductModel::class.java)
            else requireArguments().getParcelable("product")
            if (product != null) {
                val applicationContext = BaseApplication.getInstance().applicationContext
                // The request and the loading text only appear when networkOn returns true for the
                // application context.
                if (networkOn(applicationContext)) {
                    // Stamps the current list id onto the product before the request. The same
                    // object is later handed to the heads-up dialog.
                    product!!.listId = listId()
                    similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility =
                        View.VISIBLE
                    similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                        requireContext().resources.getString(R.string.loading)
                    // A null product name becomes an empty search text.
                    fetch(if (product!!.name != null) product!!.name!! else "", product)
                }
            } else {
                NotifyUser.notifySomethingWrong(requireActivity(), null)
            }
        } else {
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Similar Product", simpleName)
    }

    /**
     * Ignores false, null and values of any other type.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData is Boolean && returnData) {
            dismissSimilarItems.dismissSimilarItems(true)
        }
    }

    /**
     * A null or empty list hides the grid and shows no_record_found in the error layout.
     */
    private fun loadSimilarItems(productArrayList: ArrayList<ProductModel>?) {
        if (productArrayList != null && productArrayList.size > 0) {

            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.VISIBLE
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE

            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                GridLayoutManager(
                    similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                    2
                )
            // Adds a decoration using the zero_dp dimension, and the scroll bar size is set to 0
            // below.
            val itemDecoration = ItemOffsetDecoration(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context,
                R.dimen.zero_dp
            )
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollBarSize =
                0
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(
                itemDecoration
            )

            val rvAdapter = SimilarProductListAdapter(
                similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context, productArrayList,
                object : SimilarProductListAdapter.SimilarProductClicked {

                    override fun onSimilarProductClicked(
                        selectedProduct: ProductModel, position: Int, view: View
                    ) {

                        // Routes the tap by the id of the view that was clicked inside the card.
                        when (view.id) {

                            // The add icon and the card footer both go to the static add-to-list
                            // callback.
                            R.id.product_card_big_add_icon,
                            R.id.product_card_big_footer_layout -> {

                                if (selectedProduct != null) {
                                    addToListCallBack?.addToList(product = selectedProduct)
                                }
                            }
                            else -> {
                                // Any other view in the card either opens the heads-up dialog or
                                // swaps the product, depending on the original product's
                                // shoppingListItemId.
                                if (selectedProduct != null) {
                                    // An item already on the list gets the heads-up dialog instead of a swap
                                    if (product!!.shoppingListItemId > 0) {
                                        openHeadsUp(selectedProduct)
                                    } else {
                                        // The parent is asked to replace the shown product with
                                        // the selection.
                                        dismissSimilarItems.changeProduct(selectedProduct)
                                    }
                                }
                            }
                        }
                    }
                })

            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = rvAdapter
        } else {
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorText.text =
                requireContext().resources.getString(R.string.no_record_found)
            similarItemBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            similarItemBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE

        }
    }

    /**
     * A null product is replaced by an empty ProductModel, so its code falls back to "" in the
     * request.
     */
    private fun fetch(searchText: String, product: ProductModel?) {
        if (product == null) {
            fetchSimilarProductsApiCall(searchText, ProductModel())
        } else {
            fetchSimilarProductsApiCall(searchText, product)
        }
    }

    private fun fetchSimilarProductsApiCall(searchText: String, product: ProductModel) {
        // Because ViewModelProvider is scoped to this fragment, repeated calls reuse one
        // ProductViewModel.
        val productViewModel = ViewModelProvider(
            this, ProductViewModel.Factory(
                requireActivity().application
            )
        )[ProductViewModel::class.java]
        // The request is limited to SIMILAR_SEARCH_LIMIT results. The search text has special
        // characters removed, and a null product code is sent as "".
        productViewModel.getSimilarProducts(
            getBrowseStoreId(),
            listId(),
            ConstantsValues.SIMILAR_SEARCH_LIMIT,
            FieldValidator.removeSpecialChars(searchText),
            product.productCode ?: "",
            product.merchandiseSubCategoryCode
        )
        // The observer is registered after the request starts, which relies on the observable
        // handing its latest value to a new observer.
        observeViewModelGetSimilarProductsViewModel(productViewModel)
    }

    private fun observeViewModelGetSimilarProductsViewModel(productViewModel: ProductViewModel) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null result
        // is treated as an empty list and shows the no-record message.
        productViewModel.similarProductObserver.observe(viewLifecycleOwner) { similarProductsList ->
            val tempSimilarProductsList = similarProductsList ?: ArrayList()
            loadSimilarItems(tempSimilarProductsList)
        }
    }

    /**
     * Shows a dialog given the original product and the selected one. If the dialog returns a
     * ProductModel, that product is added to the current list with the PRODUCTDETAIL source, and
     * the parent is then told to close with an update. Other return values are ignored.
     */
    private fun openHeadsUp(selectedProduct: ProductModel) {
        try {
            ProductHeadsUpDialogFragment.getInstance(product!!, selectedProduct, ProductType.PRODUCT,
                object : DialogDismissCallback {
                    override fun dismissed(returnData: Any?) {
                        when (returnData) {
                            is ProductModel -> {

                                ShoppingOperations.addProductWithApi(
                                    GetProductType.get(returnData),
                                    returnData,
                                    ProductSource.PRODUCTDETAIL,
                                    listId(),
                                    requireActivity(),
                                    viewLifecycleOwner,
                                    shoppingViewModel,
                                    mainActivityInterface
                                )
                                dismissSimilarItems.dismissSimilarItems(true)
                            }
                        }
                    }
                }).show(childFragmentManager, null)
        } catch (e: Exception) {
            // Any exception from building or showing the dialog is printed, and the dialog is not
            // shown.
            e.printStackTrace()
        }
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {

    }

    /**
     * Delegates to the base fragment's handling of coupon details.
     */
    override fun openCouponsDetail(dealsList: ArrayList<CouponModel>) {
        super.openCouponsDetail(dealsList)
    }

    override fun dismissedReturnToHome(
        model: StoreModel?,
        type: StoreType,
        isFromNearByStore: Boolean
    ) {
        // Delegates to the base fragment's return-to-home handling.
        super.dismissedReturnToHome(model, type, isFromNearByStore)
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {

    }

    /**
     * Implemented by the screen that opens this one. dismissSimilarItems(true) is called after a
     * heads-up add or a true dialog result. changeProduct is called when the original product has
     * no positive shoppingListItemId.
     */
    interface DismissSimilarItems {
        fun dismissSimilarItems(isUpdated: Boolean)
        fun changeProduct(product: ProductModel)
    }

    /**
     * Receives the product whose add icon or footer was tapped in the grid.
     */
    interface AddToListSimilarItemsCallBack {
        fun addToList(product: ProductModel)
    }

}
