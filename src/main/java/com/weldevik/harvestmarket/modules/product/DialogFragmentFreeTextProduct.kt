/*
 * Edits a free-text shopping list entry in a full-screen dialog: its title, price, aisle, category
 * and quantity, plus a list of similar products that can replace it. onCreateView reads the
 * product from the arguments, builds the view models and fills the fields through setData. setData
 * also looks up the matching shopping list entry and starts the similar item search. Text
 * watchers, the quantity button and the selector menus change the shared product and set
 * productUpdated. The close button then saves through ShoppingOperations before dismissing, and
 * onDismiss tells the listener held in the companion. Database work runs in coroutineScope on the
 * IO dispatcher and is cancelled through parentJob in onDestroy.
 */
package com.weldevik.harvestmarket.modules.product

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.DialogFragmentFreeTextBinding
import com.weldevik.harvestmarket.models.AisleModel
import com.weldevik.harvestmarket.models.CategoryModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.ui.QuantityButton
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.validation.FieldValidator
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class DialogFragmentFreeTextProduct : CoreDialogFragment(), TextWatcher, View.OnClickListener, ListItemClicked, DialogDismissCallback, OnSwipeTouchListener.SwipeListener {

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Set in onCreateView from the "product" argument. The fields, menus and watchers all write
     * into this one object, and it is what gets saved.
     */
    lateinit var product: ProductModel
    internal lateinit var freeTextBinding : DialogFragmentFreeTextBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        freeTextBinding = DialogFragmentFreeTextBinding.inflate(inflater, container, false)
        // getSimilarItems observes on this lifecycleOwner and reads it with !!, so it has to be
        // set before setData runs.
        freeTextBinding.lifecycleOwner = this
        // Only a product that carries a freeTextItem can be edited. Without one, or without the
        // argument, the dialog closes right away and product stays unset.
        val parcelable = arguments?.takeIf { it.containsKey("product") }?.getParcelable<ProductModel>("product")
            ?.takeIf { it.freeTextItem != null }
        if (parcelable == null) {
            dismissAllowingStateLoss()
        } else {
            product = parcelable
            // The view models are created before setData because setData can reach
            // getSimilarItems, which calls productViewModel.
            shoppingViewModel =
                ViewModelProvider(this@DialogFragmentFreeTextProduct,
                    ShoppingViewModel.FactoryBase(
                    localActivityContext.application
                )
                )[ShoppingViewModel::class.java]
            productViewModel = ViewModelProvider(
                this@DialogFragmentFreeTextProduct,
                ProductViewModel.Factory(localActivityContext.application)
            )[ProductViewModel::class.java]
            setData()
            // The watchers and listeners are attached only after setData, so filling the fields in
            // does not count as an edit.
            freeTextBinding.onClick = this@DialogFragmentFreeTextProduct
            freeTextBinding.freeTextDialogTitle.addTextChangedListener(this@DialogFragmentFreeTextProduct)
            freeTextBinding.freeTextDialogPrice.addTextChangedListener(this@DialogFragmentFreeTextProduct)
            freeTextBinding.freeTextDialogPrice.setOnEditorActionListener(editorActionListener)
            freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
            freeTextBinding.freeTextDialogQuantityButton.setOnValueChangeListener(valueChangeListener)
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.layoutManager =
                LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.addItemDecoration(
                ItemOffsetDecoration(
                    localContext,
                    R.dimen.zero_dp
                )
            )
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.setScrollBarSize(0)
            // Aisles are shown unless the preference is stored as false; an unset preference
            // counts as available. onResume uses the same test before loading aisles.
            if (!AppPreferences.getBoolean("storeAisleAvailable", true)) freeTextBinding.freeTextDialogAisleLayout.visibility =
                View.GONE
            else freeTextBinding.freeTextDialogAisleLayout.visibility = View.VISIBLE
            // Swiping down on the dialog body closes it through onSwipeBottom.
            freeTextBinding.freeTextDialogMain.setOnTouchListener(OnSwipeTouchListener(localContext, this@DialogFragmentFreeTextProduct))
        }
        return freeTextBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Categories are reloaded from the database on every resume, aisles only when the store
        // has them.
        initCategory()
        if(AppPreferences.getBoolean("storeAisleAvailable", true)) getAisleList()
    }

    override fun onDestroy() {
        // Cancels every coroutine started from coroutineScope, including pending database loads
        // and their main-thread follow-ups.
        parentJob.cancel()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog fills the screen (-1 is MATCH_PARENT for both sizes) with a transparent
        // window and a slide animation.
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(LinearLayout(requireActivity()).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) })
        dialog.run {
            window!!.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); setLayout(-1, -1); attributes.windowAnimations = R.style.DialogSlideAnimation }
            // Outside taps and the default back handling cannot close it. Instead, the key
            // listener closes it on back and returns false, so the event is not consumed.
            setCancelable(false)
            setOnKeyListener { dialogInterface, keyCode, event -> if(keyCode == KeyEvent.KEYCODE_BACK) dismissAllowingStateLoss()
                false }
        }
        return dialog
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT)
                freeTextBinding.freeTextDialogAisle.requestFocus()
        false
    }

    /**
     * The quantity button passes oldValue. The new quantity is computed here and written back to
     * both the product and the button.
     */
    private val valueChangeListener = object: QuantityButton.OnValueChangeListener {
        override fun onValueChange(view: QuantityButton, oldValue: Int, newValue: Int) {}

        override fun incrementClicked(view: QuantityButton, oldValue: Int) {
            productUpdated = true
            product.run {
                // For example, minQuantity 1 and oldValue 2 give a quantity of 3.
                quantity = (minQuantity + oldValue)
                freeTextBinding.freeTextDialogQuantityButton.setNumber(quantity.toString(), false)
            }
        }

        override fun decrementClicked(view: QuantityButton, oldValue: Int) {
            // For example, oldValue 3 and minQuantity 1 give 2, which is stored. oldValue 1 gives
            // 0, which is below the minimum, so that click changes nothing even though
            // productUpdated is already set.
            productUpdated = true
            (oldValue - product.minQuantity).run {
                if (this < product.minQuantity) return
                else {
                    product.quantity = this
                    freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString(), false)
                }
            }
        }
    }

    /**
     * A generic product with a positive aisleId, or a free text item with a positive
     * freeTextAisleId, shows product.aisle. Every other case, and a null aisle name, shows the
     * select prompt.
     */
    private fun getAisle() : String {
        GetProductType.get(product).run {
            if(this == ProductType.GENERIC && product.aisleId > 0) {
                return product.aisle ?: localContext.resources.getString(R.string.select)
            }
            val freeTextAisleId =  product.freeTextItem?.freeTextAisleId ?: 0
            if(freeTextAisleId > 0) return product.aisle ?: localContext.resources.getString(R.string.select)
        }
        return localContext.resources.getString(R.string.select)
    }

    /**
     * Follows the same rule as getAisle, except that the last fallback is still
     * merchandiseCategoryName when it is set. So a category name shows even when no id is
     * positive.
     */
    private fun getCategory() : String {
        GetProductType.get(product).run {
            if(this == ProductType.GENERIC && product.merchandiseCategoryId > 0L) {
                return product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
            }
            val freeTextMerchandiseCategoryId = product.freeTextItem?.freeTextMerchandiseCategoryId ?: 0L
            if(freeTextMerchandiseCategoryId > 0) return product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
        }
        return product.merchandiseCategoryName ?: localContext.resources.getString(R.string.select)
    }

    /**
     * Generic products show the currency prefix plus product.price with two decimals, and a null
     * price gives 0.00. Free text items show the prefix plus freeTextPrice as a Double prints it,
     * so 2.5 stays 2.5. A free text price of zero or none leaves the field empty.
     */
    private fun getPrice() : String {
        GetProductType.get(product).run {
            if(this == ProductType.GENERIC) {
                return whiteLabelConfig().currency.plus(getPriceInDoublePrecision(product.price ?: "0"))
            } else {
                val freeTextPrice = product.freeTextItem?.freeTextPrice ?: 0.0
                if(freeTextPrice > 0) return whiteLabelConfig().currency.plus(product.freeTextItem!!.freeTextPrice)
            }
        }
        return ""
    }

    /**
     * Always uses a decimal point, whatever the device locale. For example, "3.5" becomes "3.50".
     */
    private fun getPriceInDoublePrecision(price: String): String {
        val priceInDouble: Double = price.toDouble()
        return "%.2f".format(Locale.ROOT, priceInDouble)
    }

    /**
     * Aisle rows from the database. openSelector maps a picked menu title back to a row here by
     * matching its name.
     */
    internal var aisles = ArrayList<AisleModel>()
    /**
     * If aisles is already loaded, the name list is rebuilt at once. Otherwise the rows load on
     * the IO dispatcher and loadAisleList runs afterwards on the main thread, so code that reads
     * aisleList right after this call still sees the earlier list.
     */
    private fun getAisleList() {
        if (aisles.size > 0) {
            aisleList = ArrayList()
            aisles.forEach { model -> if (!model.aisle.isNullOrEmpty()) aisleList.add(model.aisle!!) }
        }
        else coroutineScope.launch(Dispatchers.IO) {
                // The DAO result is cast to ArrayList, so the DAO has to return one.
                aisles = AppDatabase.getDatabase(localActivityContext).aisleDAO().getAisle() as ArrayList<AisleModel>
                withContext(Dispatchers.Main) {
                    loadAisleList()
                }
            }
        }

    internal var aisleList = ArrayList<String>()

    //to get aisle list
    internal fun loadAisleList() {
        // Builds a new list rather than clearing the old one, and skips null or empty names, the
        // same rule as the first branch of getAisleList.
        aisleList = ArrayList()
        for (item in aisles) {
            item.aisle?.also {
                if (it.isNotEmpty()) {
                    aisleList.add(it) //aisle names
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun openSelector(view: View) {
        SoftKeyboard.hide(freeTextBinding.freeTextDialogPrice, localActivityContext)
        PopupMenu(localActivityContext, view).apply {
            menuInflater.inflate(R.menu.free_text_menu, menu)
            // The menu is built from aisleList or categoryList, depending on which field opened
            // it. Picked titles are mapped back by name, so a duplicated name always resolves
            // to its first entry.
            if(view.id == R.id.free_text_dialog_aisle) for(item: String in aisleList) {
                menu.add(item)
            } else for(item: String in categoryList) {
                menu.add(item)
            }
            // Any pick marks the product as changed, even when it is the value already shown.
            this.setOnMenuItemClickListener { item ->
                productUpdated = true
                when(view.id) {
                    R.id.free_text_dialog_aisle -> {
                        freeTextBinding.freeTextDialogAisle.text = item.title
                        aisles.indexOfFirst { it.aisle == item.title.toString() }.apply{
                            // The free text aisle fields are always set. The product's own aisle
                            // changes, and similar items are searched again, only when the picked
                            // id differs.
                            product.freeTextItem!!.freeTextAisleId = aisles[this].aisleId
                            product.freeTextItem!!.freeTextAisle = aisles[this].aisle
                            if(product.aisleId != aisles[this].aisleId) {
                                product.aisleId = aisles[this].aisleId
                                product.aisle = aisles[this].aisle
                                getSimilarItems()
                            }
                        }
                    }
                    else -> {
                        freeTextBinding.freeTextDialogCategory.text = item.title
                        categories.indexOfFirst { it.merchandiseCategoryName == item.title.toString() }.apply {
                            // Same rule as for aisles. A category change also copies the category
                            // code that getSimilarItems sends.
                            product.freeTextItem!!.freeTextMerchandiseCategoryId = categories[this].merchandiseCategoryId
                            product.freeTextItem!!.freeTextMerchandiseCategoryName = categories[this].merchandiseCategoryName
                            if(product.merchandiseCategoryId != categories[this].merchandiseCategoryId) {
                                product.merchandiseCategoryId = categories[this].merchandiseCategoryId
                                product.merchandiseCategoryName = categories[this].merchandiseCategoryName
                                product.merchandiseCategoryCode = categories[this].merchandiseCategoryCode
                                getSimilarItems()
                            }
                        }
                    }
                }
                true
            }
        }.show()
    }

    /**
     * Category rows and their non-empty names. initCategory replaces both on the main thread.
     */
    private var categories = ArrayList<CategoryModel>()
    private var categoryList = ArrayList<String>()

    private fun initCategory() {
        coroutineScope.launch(Dispatchers.IO) {
            // A null DAO result becomes an empty list. The copy is assigned on the main thread, so
            // categoryList is rebuilt there too.
            val loaded = ArrayList<CategoryModel>(AppDatabase.getDatabase(localContext).categoryDAO().getCategories() ?: ArrayList())
            withContext(Dispatchers.Main) {
                categories = loaded
                makeCategoryList()
            }
        }
    }

    private fun fetchCategories() {
        if (networkOn(localContext)) {
            StoresViewModel.Factory(localActivityContext.application).run {
                ViewModelProvider(this@DialogFragmentFreeTextProduct, this)[StoresViewModel::class.java].run {
                    getCategoryListVMProcess(getBrowseStoreId(), localContext)
                }
            }
        }
    }

    /**
     * Clears and refills the list in place, skipping null or empty names.
     */
    private fun makeCategoryList() {
        categoryList.clear()
        categories.forEach { model -> if (!model.merchandiseCategoryName.isNullOrEmpty()) categoryList.add(model.merchandiseCategoryName
            .toString()) }
    }


    /**
     * Set by every edit. It decides both whether the close button saves and whether onDismiss
     * notifies the listener.
     */
    private var productUpdated = false
    /**
     * The trimmed title text. It is null until setData runs, and an empty value keeps the existing
     * name when saving.
     */
    private var productName : String? = null

    /**
     * Generic products take their title from name, free text items from freeText. The cursor is
     * then placed at the end of the title.
     */
    private fun setData() {
        if(GetProductType.get(product) == ProductType.GENERIC) {
            freeTextBinding.freeTextDialogTitle.setText(product.name)
        } else freeTextBinding.freeTextDialogTitle.setText(product.freeTextItem!!.freeText)
        if(freeTextBinding.freeTextDialogTitle.text != null)freeTextBinding.freeTextDialogTitle.setSelection(freeTextBinding.freeTextDialogTitle.text.toString().length)
        // productName starts as the title shown, so saving without editing the title writes back
        // the same name.
        productName = (freeTextBinding.freeTextDialogTitle.text ?: "").toString()
        freeTextBinding.freeTextDialogAisle.text = getAisle()
        freeTextBinding.freeTextDialogPrice.setText(getPrice())
        if(getCategory().isNotBlank()) {
            freeTextBinding.freeTextDialogCategory.setText(getCategory())
        }
        else freeTextBinding.freeTextDialogCategory.setText(localContext.resources.getString(R.string.select))
        productUpdated = false
        // Both lookups run in the background. When the product is already on the list,
        // shoppingItemCheck later replaces the quantity shown.
        shoppingItemCheck()
        updateCategoryCode()
    }

    /**
     * getSimilarItems needs merchandiseCategoryCode, so the code is loaded from the database
     * first. invokeOnCompletion also fires on failure and then hops to the UI thread, unless the
     * dialog's scope has been cancelled.
     */
    private fun updateCategoryCode() {
        // With no positive category id, the search starts at once, using whatever
        // merchandiseCategoryCode the product already has.
        val freeTextMerchandiseCategoryId = product.freeTextItem?.freeTextMerchandiseCategoryId
        if(freeTextMerchandiseCategoryId != null && freeTextMerchandiseCategoryId > 0) {
            coroutineScope.launch(Dispatchers.IO) {
                AppDatabase.getDatabase(requireContext()).categoryDAO().getCategoryById(freeTextMerchandiseCategoryId)?.run {
                    if(!merchandiseCategoryCode.isNullOrEmpty()) product.merchandiseCategoryCode = merchandiseCategoryCode!!
                }
            }.invokeOnCompletion {
                if (!parentJob.isCancelled) requireActivity().runOnUiThread{
                    getSimilarItems()
                }
            }
        } else getSimilarItems()

    }

    /**
     * Looks the product up in the current list on the IO dispatcher and applies any match on the
     * main thread, so the dialog shows the quantity already on the list.
     */
    private fun shoppingItemCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            ShoppingOperations.shoppingListProductLookUp(product, requireContext(), listId()).apply {
                withContext(Dispatchers.Main) {
                    applyShoppingItem(this@apply)
                }
            }
        }
    }

    //copy the existing shopping list entry into the product and quantity button
    internal fun applyShoppingItem(shoppingItem: ShoppingItem?) {
        // A null result means the product is not on the list yet, so it keeps its own quantity and
        // ids.
        if (shoppingItem != null) {
            product.shoppingListItemId = shoppingItem.shoppingListItemId
            product.quantity = shoppingItem.quantity
            product.itemDeleted = false
            freeTextBinding.freeTextDialogQuantityButton.setNumber(product.quantity.toString())
        }
    }

    /**
     * The latest similar items result. An empty list shows the related items error instead of the
     * list.
     */
    private var similarProducts = ArrayList<ProductModel>()

    /**
     * Without network this does nothing, and the related items section stays hidden. Items with no
     * product code, and generic products, are searched by title text and category code. All others
     * are searched by product code, subcategory and store, up to SIMILAR_SEARCH_LIMIT results.
     */
    private fun getSimilarItems() {
        if (networkOn(BaseApplication.getInstance().applicationContext)) {
            freeTextBinding.setLoaderOn(true)
            val productCode = product.productCode
            if(productCode.isNullOrEmpty() || GetProductType.get(product) == ProductType.GENERIC) {
                productViewModel.getSimilarItems(listId(), (freeTextBinding.freeTextDialogTitle.text ?: "").toString(), product.merchandiseCategoryCode)
                // Each result turns the loader off and redraws the section through
                // showRelatedItems.
                productViewModel.similarItemsObserver.observe(freeTextBinding.lifecycleOwner!!) {
                    similarProducts = it ?: ArrayList()
                    freeTextBinding.setLoaderOn(false)
                    showRelatedItems()
                }
            }
            else {
                productViewModel.getSimilarProducts(getBrowseStoreId(), listId(), ConstantsValues.SIMILAR_SEARCH_LIMIT, product.name ?: "", productCode, product.merchandiseSubCategoryCode)
                productViewModel.similarProductObserver.observe(freeTextBinding.lifecycleOwner!!) {
                    similarProducts = it ?: ArrayList()
                    freeTextBinding.setLoaderOn(false)
                    showRelatedItems()
                }
            }
        }
    }

    /**
     * Makes the section visible. When there are results, it sets a new adapter whose item clicks
     * come back to onItemClicked.
     */
    private fun showRelatedItems() {
        freeTextBinding.llFreeTextRelatedItems.visibility = View.VISIBLE
        if(similarProducts.size <= 0) {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.GONE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.VISIBLE
        } else {
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.visibility = View.VISIBLE
            freeTextBinding.freeTextDialogRelatedItemsError.visibility = View.GONE
            freeTextBinding.rvFreeTextDialog.recycleViewVertical.adapter = FreeTextSuggestionsAdapter(similarProducts, this, requireContext())
        }
    }


    private var mainActivityInterface: MainActivityInterface? = null

    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var productViewModel: ProductViewModel
    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy stops them all.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    override fun onClick(v: View) {
        when(v.id) {
            // getAisleList runs before the size check so that loaded aisle rows are turned into
            // names first. When the rows are not loaded yet, it only starts the database load.
            R.id.free_text_dialog_aisle -> {
                getAisleList()
                if(aisleList.size <= 0) {
                    NotifyUser.notifyError(localActivityContext, String.format("%s %s",
                        resources.getString(R.string.aisle),
                        resources.getString(R.string.data_unavailable)).lowercase(Locale.ROOT), notifyHeader)
                } else openSelector(freeTextBinding.freeTextDialogAisle)
            }
            R.id.free_text_dialog_category -> {
                // With no category names, the user sees an error instead of an empty menu.
                if (categoryList.size <= 0) NotifyUser.notifyError(localActivityContext, String.format(
                    "%s %s",
                    resources.getString(R.string.category), resources.getString(R.string.data_unavailable)).lowercase(Locale.ROOT), notifyHeader)
                else openSelector(freeTextBinding.freeTextDialogCategory)
            }

            R.id.free_text_dialog_close_button -> {
                // Saves only when something changed and the item is not marked deleted; otherwise
                // the dialog closes at once.
                if(productUpdated && !product.itemDeleted) {
                    updateProductWithAPI()
                } else dismissAllowingStateLoss()
            }

            R.id.free_text_dialog_related_items -> {
                // The checkbox state is flipped here by hand, and it decides whether the section
                // is hidden or shown.
                try {
                    if (freeTextBinding.freeTextDialogRelatedItems.isChecked) {
                        freeTextBinding.freeTextDialogRelatedItems.isChecked = false
                        freeTextBinding.llFreeTextRelatedItems.visibility = View.GONE
                    } else {
                        freeTextBinding.freeTextDialogRelatedItems.isChecked = true
                        showRelatedItems()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows the loader and copies the cleaned title into both name and freeText. It then saves
     * through ShoppingOperations and closes once the returned LiveData emits.
     */
    private fun updateProductWithAPI() {
        freeTextBinding.setLoaderOn(true)
        if(!productName.isNullOrEmpty()) {
            product.name =  FieldValidator.removeSpecialChars(productName.toString())
            product.freeTextItem!!.freeText = product.name
        }
        ShoppingOperations.updateProductQuantity(product, ProductSource.FREETEXT, listId(), localContext, viewLifecycleOwner, shoppingViewModel).observe(viewLifecycleOwner) {
            freeTextBinding.setLoaderOn(false)
            dismissAllowingStateLoss()
        }
    }

    /**
     * A tapped suggestion opens ProductHeadsUpDialogFragment with both the current product and the
     * tapped one. Its result comes back through dismissed.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if(obj is ProductModel) {
            ProductHeadsUpDialogFragment.getInstance(product, obj, ProductType.FREE_TEXT, this).showNow(childFragmentManager, null)
        }
    }

    /**
     * Runs for every kind of close, including the swipe down, which does not go through the close
     * button's save.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if(productUpdated && !product.itemDeleted) {
            freeTextDialogDismiss?.dismissed(productUpdated)
        }

        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Held in the companion, so all instances share it and each newInstance call replaces it.
         * It is not stored in the arguments.
         */
        private var freeTextDialogDismiss: DialogDismissListener? = null

        private val simpleName = DialogFragmentFreeTextProduct::class.java.simpleName

        /**
         * The product goes into the arguments under "product", the key onCreateView reads.
         */
        fun newInstance(productModel: ProductModel, freeTextDialogDismiss: DialogDismissListener?): DialogFragmentFreeTextProduct {
            this.freeTextDialogDismiss = freeTextDialogDismiss
            return DialogFragmentFreeTextProduct().apply {
                arguments = Bundle().apply {
                    putParcelable("product", productModel)
                }
            }
        }
    }

    override fun onSwipeRight() {}

    override fun onSwipeLeft() {}

    override fun onSwipeBottom() {
        dismiss()
    }

    override fun onSwipeTop() {}

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both fields share this watcher; the field that changed is found by comparing its text with s
        if(freeTextBinding.freeTextDialogTitle.text.hashCode() == s.hashCode()) {
            productName = (s ?: "").trim().toString()
            productUpdated = true
        }
        if(freeTextBinding.freeTextDialogPrice.text.hashCode() == s.hashCode()) {
            // Strips the currency prefix that getPrice adds before parsing, so a shown price of
            // prefix plus 3.50 reads back as 3.5. Text that does not parse counts as 0.0.
            val price = (s ?: "").trim().toString().replace(whiteLabelConfig().currency, "").toDoubleOrNull() ?: 0.0
            productUpdated = true
            // Only a valid price is stored, in both freeTextPrice and minQuantityPrice. An invalid
            // one shows the error and leaves the stored price as it was, though productUpdated is
            // still set.
            if(FieldValidator.priceValidation(price)) {
                product.freeTextItem!!.freeTextPrice = price
                product.minQuantityPrice = price.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
            } else {
                NotifyUser.notifyError(localActivityContext, String.format(
                    "%s %s", resources.getString(R.string.free_text_price_error),"9999.99"), notifyHeader)
            }
        }
    }

    /**
     * Called by the heads-up dialog. A non-null result is passed on to this dialog's listener and
     * the dialog closes; a null result keeps it open.
     */
    override fun dismissed(returnData: Any?) {
        if(returnData != null) {
            freeTextDialogDismiss?.dismissed(returnData)
            dismissAllowingStateLoss()
        }
    }
}
