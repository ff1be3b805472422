/*
 * getInstance stores the caller's callback in the companion and packs the two products and the
 * type name into the arguments. onCreateView reads the arguments back, fills in the message and
 * wires both buttons to onClick. Done starts swap, which chains LiveData observers: first the
 * delete, then for a free-text caller the add. finish hands the result to the stored callback and
 * then dismisses. The companion callback is shared state, so the dialog reports to whoever called
 * getInstance last.
 */
package com.weldevik.harvestmarket.modules.product

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.harvestmarket.models.ProductHeadsUpReturnObj
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType

/**
 * Asks before an item on the shopping list is swapped for a product picked among its similar
 * items. Done takes the current item off the list. Opened from the list (FREE_TEXT) it then adds
 * the chosen product with the item's quantity and returns a ProductHeadsUpReturnObj holding it;
 * opened from the product screen (PRODUCT) it returns the chosen product for the caller to add.
 * Cancel returns nothing.
 */
@Suppress("DEPRECATION")
class ProductHeadsUpDialogFragment : CoreDialogFragment(), View.OnClickListener {

    private lateinit var binding: ProductChangeHeadsUpLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Both products are set in onCreateView and read later by swap and finish, so neither may be
     * used before the view exists.
     */
    private lateinit var current: ProductModel
    private lateinit var selected: ProductModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The !! throws if an argument is missing; getInstance always puts both in.
        current = requireArguments().getParcelable("current")!!
        selected = requireArguments().getParcelable("selected")!!
        // A free-text item has its name in freeTextItem
        binding.productHeadsUpCardMessage.text = getString(
            R.string.product_heads_up_message, current.name ?: current.freeTextItem?.freeText, selected.name
        )
        binding.headsUpCardCancelButton.text = getString(R.string.cancel)
        binding.headsUpCardDoneButton.text = getString(R.string.yes_proceed)
        binding.productHeadsUpCardCenterButton.visibility = View.GONE
        binding.headsUpCardCancelButton.setOnClickListener(this)
        binding.headsUpCardDoneButton.setOnClickListener(this)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The full-size placeholder layout and the -1 (MATCH_PARENT) sizes make the window fill
        // the screen, and the transparent background leaves only the layout's own card visible.
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(LinearLayout(requireActivity()).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) })
        dialog.window!!.run { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); setLayout(-1, -1) }
        return dialog
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel dismisses without calling the callback, so the caller receives no result.
            R.id.heads_up_card_cancel_button -> dismissAllowingStateLoss()
            R.id.heads_up_card_done_button -> swap()
        }
    }

    /**
     * The buttons stay covered by the loader until the list calls have answered.
     */
    private fun swap() {
        binding.globalProgressDialogInclude.loaderOn = true
        val shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel.FactoryBase(requireActivity().application)
        )[ShoppingViewModel::class.java]
        // A current that is already a ShoppingItem is deleted as it is; any other product is
        // wrapped in a new ShoppingItem so the delete call can address it.
        val item = current as? ShoppingItem ?: ShoppingItem(current)
        ShoppingOperations.deleteProductWithApi(item, listId(), this, shoppingViewModel, mainActivityInterface).observe(this) {
            // The type was stored by name in getInstance, so it is compared with the enum's name
            // here.
            if (requireArguments().getString("type") == ProductType.PRODUCT.name) {
                finish(selected)
                return@observe
            }
            // The quantity carries over only when it is positive. For example, current quantity 3
            // makes selected 3, while current quantity 0 leaves selected with its own quantity.
            if (current.quantity > 0) selected.quantity = current.quantity
            ShoppingOperations.addProductWithApi(
                GetProductType.get(selected), selected, ProductSource.PRODUCTDETAIL, listId(),
                requireActivity(), this, shoppingViewModel, mainActivityInterface
            ).observe(this) {
                // Wrapping selected in ProductHeadsUpReturnObj tells the caller the add is already
                // done, unlike the PRODUCT path, which passes the bare model.
                finish(ProductHeadsUpReturnObj().apply { product = selected })
            }
        }
    }

    /**
     * returnData is Any because the two paths return different types. The callback runs before the
     * dismiss, so it fires while the dialog is still attached.
     */
    private fun finish(returnData: Any) {
        dismissCallback?.dismissed(returnData)
        dismissAllowingStateLoss()
    }

    companion object {
        // Shared by every instance; the latest getInstance call replaces it.
        private var dismissCallback: DialogDismissCallback? = null

        /**
         * This is the only path that sets both the arguments and the callback that onCreateView
         * and finish depend on.
         */
        fun getInstance(
            current: ProductModel,
            selected: ProductModel,
            type: ProductType,
            dismissCallback: DialogDismissCallback
        ): ProductHeadsUpDialogFragment {
            this.dismissCallback = dismissCallback
            return ProductHeadsUpDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("current", current)
                    putParcelable("selected", selected)
                    putString("type", type.name)
                }
            }
        }
    }
}
