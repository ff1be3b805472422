/*
 * Shows one flyer product in a full-screen dialog where the user can add it to the shopping list,
 * step its quantity, share its link or open related child products. getInstance puts the product
 * into the arguments, onAttach keeps the host context, onCreateView inflates the layout, builds
 * the view model and wires listeners, and onViewCreated reads the product and calls loadData.
 * loadData fills the labels and starts background lookups on an IO coroutine scope that onDestroy
 * cancels. Any add, quantity step or nested dialog reporting true sets productUpdated, and
 * onDismiss uses that flag to push a quantity update and tell the listener.
 */
package com.weldevik.harvestmarket.modules.flyer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.ui.QuantityButton
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog serves as its own click listener for the child product list, its own swipe handler
 * and its own dismiss listener for the nested product and coupon dialogs it opens.
 */
class FlyerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    ListItemClickListener, OnSwipeTouchListener.SwipeListener, DialogDismissListener {

    private val simpleName = "FlyerDetailsDialogFragment"
    /**
     * Set by the add button, by a quantity step that passes its minimum check, by a child checkbox
     * add, or by a nested dialog returning Boolean true; onDismiss reads it to decide whether to
     * push the quantity and passes it on to the listener.
     */
    private var productUpdated = false
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * localContext and localActivityContext hold the same object, both assigned in onAttach, so
     * nothing may read them before the fragment is attached.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    var flyerProductListAdapter: FlyerProductListAdapter? = null
    /**
     * Assigned only in onViewCreated; when the argument is missing the dialog dismisses without
     * it, and onDismiss then leaves product alone because productUpdated is still false.
     */
    lateinit var product: ProductModel
    lateinit var layoutBinding: FlyerDetailsFragmentLayoutBinding
    var itemClickListener: ListItemClickListener? = null

    /**
     * Set by getInstance on this dialog alone and not part of the saved arguments, so a dialog the
     * system restores tells no one.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * Runs from onViewCreated and again 250 ms after each add result, so every call restarts the
     * child-product and shopping-list lookups and rewrites the labels.
     */
    private fun loadData() {
        loadChild()
        layoutBinding.flyerDetailsDialogSubTitle.setText(String.format("%s %s", localActivityContext.resources.getString(R.string.expires), product.expiryDate()))
        layoutBinding.flyerDetailsDialogTitle.text = product.title
        layoutBinding.flyerDetailsDialogTitle.visibility = View.GONE

        layoutBinding.flyerDetailsDialogTitle2.text = product.name

        // The weekly flyer's own description takes priority over the product's descriptions; with
        // neither present the description view is hidden.
        if (product?.weeklyAdFlyer != null && !TextUtils.isEmpty(product?.weeklyAdFlyer?.description)) {
            layoutBinding.flyerDetailsDialogDescription.text = product.weeklyAdFlyer?.description
        } else if (!TextUtils.isEmpty(product.descriptions)) {
            layoutBinding.flyerDetailsDialogDescription.text = product.descriptions
        } else {
            layoutBinding.flyerDetailsDialogDescription.visibility = View.GONE
        }
        // toggleAddButton answers at once from the product's stored list id; shoppingItemCheck
        // then asks the list on a background thread and applyShoppingItem updates the buttons when
        // the answer arrives.
        toggleAddButton()
        shoppingItemCheck()
        // The request is bound to the application context rather than the dialog, and the same
        // placeholder drawable is used while loading and on failure.
        Glide
            .with(localActivityContext.applicationContext)
            .load(product.mediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .apply(RequestOptions()
                .placeholder(R.drawable.ic_product_placeholder)
                .error(R.drawable.ic_product_placeholder)
            ).into(layoutBinding.flyerDetailsDialogImage)

        // With a unit the price reads as label/unit, for example priceLabel "$2.99" and
        // measureUnit "lb" give "$2.99/lb".
        if (product.measureUnit != null) {
            //priceLabel
            val pricePerUnit = "${product.priceLabel}/${product.measureUnit}"
            layoutBinding.flyerDetailsDialogPriceLabel.setText(pricePerUnit)
        } else {
            layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
        }

        //Price Label
        if (product.oldPriceLabel != null && product.oldPriceLabel?.trim()?.isNotEmpty() == true) {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags = layoutBinding.flyerDetailsDialogOldPriceLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.oldPriceLabel
            if (product.measureUnit == null) layoutBinding.flyerDetailsDialogPriceLabel.text = product.priceLabel
        } else if(product.name2Label != null && product.name2Label?.isNotEmpty() == true){
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogOldPriceLabel.text = product.name2Label
        } else {
            layoutBinding.flyerDetailsDialogOldPriceLabel.visibility = View.GONE
        }

        //Sale Label
        if (product.storePromotionRules != null) {
            layoutBinding.productDetailsRuleText.visibility = View.VISIBLE
            layoutBinding.productDetailsRuleText.text =
                String.format("%s", product.storePromotionRules)
        } else {
            layoutBinding.productDetailsRuleText.visibility = View.GONE
        }

        //Share Button
        if (product.productDetailShareableLink != null && product.productDetailShareableLink?.isNotEmpty() == true) {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.VISIBLE
        } else {
            layoutBinding.flyerDetailsDialogShareButton.visibility = View.GONE
        }
    }

    /**
     * The scope defaults to the IO dispatcher and shares parentJob, so cancelling it in onDestroy
     * stops pending lookups and database writes together.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Without a weekly flyer, or when the database or DAO returns null, childProduct is null and
     * loadChildProducts is still called with null on the main thread.
     */
    fun loadChild() {
        coroutineScope.launch(Dispatchers.IO) {
            val childProduct = product.weeklyAdFlyer?.let { flyer ->
                AppDatabase.getDatabase(localContext)
                    ?.storePromotionDAO()
                    ?.getChildProduct(flyer.storePromotionGroupId)
            }
            withContext(Dispatchers.Main) {
                loadChildProducts(childProduct, this@FlyerDetailsDialogFragment)
            }
        }
    }

    /**
     * A shoppingListItemId above zero means the product is already on the list: the quantity
     * stepper and list text show instead of the add button; 0 or less shows only the add button.
     */
    fun toggleAddButton() {
        if (product.shoppingListItemId > 0) {
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString())
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.VISIBLE
        } else {
            layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
            layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
            layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        }
    }

    /**
     * The main-thread update is launched from the same scope, so once onDestroy cancels it the
     * lookup result is not applied to the views.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            val item = ShoppingOperations.shoppingListProductLookUp(product, localContext, listId())
            coroutineScope.launch(Dispatchers.Main) {
                applyShoppingItem(item, this@FlyerDetailsDialogFragment)
            }
        }
    }

    /**
     * Starts every view in the not-on-list state before the product is known, and removes the item
     * animator so refreshed child rows change without animation.
     */
    private fun initView() {
        layoutBinding.lifecycleOwner = this
        itemClickListener = this
        layoutBinding.tvFlyerDetailsFragmentListText.visibility = View.GONE
        layoutBinding.productDetailsRuleText.visibility = View.GONE
        layoutBinding.flyerDetailsDialogQuantityButton.visibility = View.GONE
        layoutBinding.flyerDetailsDialogAddButton.visibility = View.VISIBLE
        layoutBinding.flyerDetailsDialogFavButton.visibility = View.GONE

        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
            LinearLayoutManager(layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.context)
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null

        //Button styling
        val drawable: Drawable = AppCompatResources.getDrawable(
            localContext,
            R.drawable.link_blue_solid_rounded_corner_rectangle
        )!!
        // Wrapping through DrawableCompat lets the tint apply on older API levels as well; the
        // result becomes the add button's background.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            wrappedDrawable, ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        layoutBinding.flyerDetailsDialogAddButton.background = wrappedDrawable
        layoutBinding.tvFlyerDetailsFragmentListText.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.action_link_color
            )
        )
    }

    /**
     * A bottom swipe anywhere on the main layout reaches onSwipeBottom, which dismisses the dialog
     * like the close button.
     */
    private fun onClickListener() {
        layoutBinding.flyerDetailsDialogQuantityButton.setOnValueChangeListener(onValueChangeListener)
        layoutBinding.flyerDetailsDialogAddButton.setOnClickListener(this)
        layoutBinding.flyerDetailsMain.setOnTouchListener(
            OnSwipeTouchListener(
                localActivityContext.applicationContext,
                this
            )
        )
        layoutBinding.flyerDetailsDialogClose.setOnClickListener(this)
        layoutBinding.flyerDetailsDialogShareButton.setOnClickListener(this)
    }

    private val onValueChangeListener: QuantityButton.OnValueChangeListener =
        object : QuantityButton.OnValueChangeListener {
            // Left empty; quantity changes are handled by the increment and decrement callbacks
            // below.
            override fun onValueChange(
                view: QuantityButton,
                oldValue: Int,
                newValue: Int
            ) {
            }

            // Quantity moves in steps of minQuantity: oldValue 2 with minQuantity 1 gives 3, and
            // the stepper then shows product.quantityValue.
            override fun incrementClicked(view: QuantityButton, oldValue: Int) {
                productUpdated = true
                product.quantity = oldValue + product.minQuantity
                layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(),
                    true)
                quantityUpdate()
            }

            override fun decrementClicked(view: QuantityButton, oldValue: Int) {
                val newQuantityValue = oldValue - product.minQuantity
                // Refuses to go below the minimum: oldValue 1 with minQuantity 1 gives 0, which
                // returns with nothing changed, so the stepper never removes the item.
                if (newQuantityValue < product.minQuantity) return
                productUpdated = true
                product.quantity = newQuantityValue
                layoutBinding.flyerDetailsDialogQuantityButton.setNumber(product.quantityValue.toString(),
                    true)
                quantityUpdate()
            }
        }

    /**
     * Stamps the current list and customer onto the product and writes it to the local shopping
     * DAO; the update through ShoppingOperations.updateProductQuantity waits until onDismiss.
     */
    private fun quantityUpdate() {
        coroutineScope.launch(Dispatchers.IO) {
            product.listId = listId()
            product.customerId = getCustomerId()
            shoppingViewModel.getShoppingDAO().updateShoppingItem(ShoppingItem(product))
        }
    }

    /**
     * Serves both the dialog's own product and child products from the list; every result the
     * returned LiveData emits runs the refresh below, with the fragment as observer owner through
     * the lifecycleOwner set in initView.
     */
    private fun addToShoppingList(product: ProductModel, source: ProductSource) {
        val productType = GetProductType.get(product)
        ShoppingOperations.addProductWithApi(
            productType,
            product,
            source,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel,
            mainActivityInterface
        ).observe(layoutBinding.lifecycleOwner as FlyerDetailsDialogFragment) {
            // After a 250 ms delay on the main looper it rechecks the list, notifies the user,
            // records the action, reloads the views and hides the spinner the add button showed.
            Handler(Looper.getMainLooper()).postDelayed({
                shoppingItemCheck()
                NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                trackAction("Add Product")
                loadData()
                layoutBinding.coreProgressCircular.visibility = View.GONE
            }, 250)

        }
    }

    /**
     * The host must be an Activity implementing MainActivityInterface, otherwise the casts throw
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBinding = FlyerDetailsFragmentLayoutBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so each dialog instance gets its own.
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        initView()
        onClickListener()
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Android 13 and later use the typed getParcelable; a missing or null product dismisses
        // with state loss allowed, so closing does not fail after the state has been saved.
        if (arguments != null && arguments?.containsKey("product") == true) {
            val receiveProduct: ProductModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("product", ProductModel::class.java) else arguments?.getParcelable("product")
            if (receiveProduct != null) {
                product = receiveProduct
                loadData()
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Flyer Details", simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the content
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // creating the fullscreen dialog
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(root)
        // The transparent background and MATCH_PARENT window make the dialog full screen, with the
        // slide animation style on enter and exit.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Add shows the spinner and sets productUpdated before the add result arrives; share sends the
     * link as plain text, with a subject that names the user unless they are a guest.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.flyer_details_dialog_close -> {
                dismiss()
            }
            R.id.flyer_details_dialog_add_button -> {
                layoutBinding.coreProgressCircular.visibility = View.VISIBLE
                productUpdated = true
                addToShoppingList(product, ProductSource.FLYERDETAILS)
            }R.id.flyer_details_dialog_share_button -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, product.productDetailShareableLink)
                if (isGuestUser()) {
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Checkout this product! ${product.name}"
                    )
                } else {
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "${getName()} shared this product ${product.name} with you."
                    )
                }
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
                trackAction("Share Product")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The quantity is pushed first, then the listener learns whether anything changed, and
        // only after that does the base class dismiss.
        if (productUpdated) {
            ShoppingOperations.updateProductQuantity(
                product,
                ProductSource.FLYERDETAILS,
                listId(),
                localContext,
                viewLifecycleOwner,
                shoppingViewModel
            )
        }
        dialogDismissListener?.dismissed(productUpdated)
        super.onDismiss(dialog)
    }

    /**
     * Tapping a child row's data opens a nested details dialog whose listener forwards
     * openDetails, openCoupons and dismissed to this dialog's own listener, so the outer screen
     * still hears them.
     */
    override fun onItemClicked(data: Any?, view: View, position: Int) {
        if (view.id == R.id.search_result_item_data_layout) {
            val product: ProductModel = data as ProductModel
            ProductOperations.openProductDetails(childFragmentManager, product, object: DialogDismissListener {
                override fun openDetails(product: ProductModel, productType: ProductType) {
                    dialogDismissListener?.openDetails(product, productType)
                }

                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                    dialogDismissListener?.openCoupons(couponsList)
                }

                override fun dismissed(returnData: Any?) {
                    dialogDismissListener?.dismissed(returnData)
                    //If Product is updated.
                    if (returnData != null && (returnData is ProductModel || returnData is ShoppingItem)) {
                        val productData = returnData as ProductModel
                        layoutBinding.coreProgressCircular.visibility = View.VISIBLE
                        ShoppingOperations.updateProductQuantity(
                            productData,
                            ProductSource.FLYERDETAILS,
                            listId(),
                            localContext,
                            viewLifecycleOwner,
                            shoppingViewModel
                        ).observe(layoutBinding.lifecycleOwner as FlyerDetailsDialogFragment) {
                            onProductUpdateLoaded(this@FlyerDetailsDialogFragment, it)
                        }

                    }
                }
            })
        }
        // The checkbox adds the child product under the FLYERJUSTFORME source; a wrong data type
        // or a failing add is caught and printed instead of ending the app.
        if (view.id == R.id.search_result_item_check || view.id == R.id.search_result_item_check_layout) {
            productUpdated = true
            try {
                val product = data as ProductModel
                addToShoppingList(product, ProductSource.FLYERJUSTFORME)
                flyerProductListAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only a bottom swipe does anything; the other directions are left empty.
     */
    override fun onSwipeLeft() {
    }

    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeTop() {
    }

    /**
     * Requests from nested dialogs open another details dialog in this fragment's child manager,
     * with this fragment listening.
     */
    override fun openDetails(
        product: ProductModel,
        productType: ProductType
    ) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        super.openCouponsDetail(couponList)
        // Two openCouponDetailDialog overloads exist, taking the list and the fragment manager in
        // different orders.
        CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, this)
    }

    override fun dismissed(returnData: Any?) {
        // Only Boolean true marks the product as updated; null, false and any other value are
        // ignored here.
        if (returnData is Boolean && returnData) {
            productUpdated = true
        }
    }

    override fun <T : Any?> searchItemListener(searchList: ArrayList<T>) {
    }

    companion object {
        /**
         * The product goes into the arguments under "product", the same key onViewCreated reads,
         * so it survives recreation while the listener does not.
         */
        fun getInstance(product: ProductModel, listener: DialogDismissListener?): FlyerDetailsDialogFragment {
            val dialog = FlyerDetailsDialogFragment()
            dialog.dialogDismissListener = listener
            val bundle = Bundle()
            bundle.putParcelable("product", product)
            dialog.arguments = bundle
            return dialog
        }
    }

}
