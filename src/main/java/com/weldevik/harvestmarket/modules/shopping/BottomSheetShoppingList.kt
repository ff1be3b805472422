package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.ShoppingListData
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.product.SearchSuggestionsAdapter
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.storage.database.GenericProductsDAO
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
	ListItemClickListener, BottomSheetShoppingListAdapter.DropDownClickListener,
	TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener,
	TextWatcher, TextView.OnEditorActionListener,
	ProductDetailsDialogFragment.ProductDetailCallBack {

	companion object {
		private var dismissListener: DialogDismissCallback? = null
		private var bottomSheetCallBack: BottomSheetCallBack? = null

		/**
		 * The listener lives in the companion object, so every instance shares it and each call
		 * replaces the one set before. The returned fragment carries no arguments.
		 */
		fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
			this.dismissListener = dismissListener
			return BottomSheetShoppingList()
		}

		/**
		 * This is shared across instances like the dismiss listener, and passing null clears it.
		 */
		fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
			this.bottomSheetCallBack = bottomSheetCallBack
		}
	}

	private val simpleName = BottomSheetShoppingList::class.java.simpleName
	private var isListOrClippedSelected = 0

	lateinit var localContext: Context
	private lateinit var handler: Handler
	lateinit var shoppingViewModel: ShoppingViewModel
	private lateinit var couponViewModel: CouponViewModel
	lateinit var productViewModel: ProductViewModel
	private lateinit var favouriteViewModel: FavouriteViewModel
	lateinit var localActivityContext: Activity
	lateinit var genericProductsDAO: GenericProductsDAO
	lateinit var couponDAO: CouponDAO
	private lateinit var favoriteDAO: FavouriteDAO
	lateinit var binding: BottomSheetShoppingListLayoutBinding
	lateinit var mainActivityInterface: MainActivityInterface
	private var isTvFooterTextVisible = 1
	private var shoppingCount = 0
	var totalItemsCount = 0
	var totalCompletedItemsCount = 0
	private var totalListCount = 0
	private var totalCompletedItem = 0
	private var isCollapse = false
	lateinit var suggestionsAdapter: SearchSuggestionsAdapter
	private var scrollPosition = 0
	private var screenLaunch = 0
	var syncCallOption = false
	lateinit var dialogDismissListener: DialogDismissListener
	private lateinit var dialog: BottomSheetDialog
	private var productDetailCallback: ProductDetailsDialogFragment.ProductDetailCallBack? = null

	/**
	 * Coroutines launched in coroutineScope run on the IO dispatcher and are children of
	 * parentJob, so cancelling parentJob stops all of them.
	 */
	private val parentJob = Job()
	private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

	var shoppingListData = ArrayList<ShoppingListData>()
	var shoppingList = ArrayList<ShoppingItem>()
	var shoppingCompletedList = ArrayList<ShoppingItem>()
	private var saveLists = java.util.ArrayList<SaveList>()

	private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
	private var observerOn = true

	interface BottomSheetCallBack {
		fun bottomSheetItemDelete(listId: Any?)
		fun bottomSheetItemFav(any: Any?)
		fun bottomSheetItemUnFav(any: Any?)
		fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>)
    fun bottomSheetItemQuantity(item: Any?)
		fun bottomSheetItemClearAll(isClearAll: Boolean)
	}

	/**
	 * Registration happens as a property initializer, so it is in place before the fragment
	 * reaches STARTED, as the Activity Result API requires.
	 */
	private val startActivityResult = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { aResult: ActivityResult? ->
		try {
			// TO HANDLE ACTIVITY RESULT IN FRAGMENT
			if (aResult == null) return@registerForActivityResult
			val addToList: Boolean
			if (aResult.resultCode == Activity.RESULT_OK) {
				var product: ProductModel? = null
				// The typed getParcelableExtra exists only from API 33. Earlier versions fall back
				// to the untyped, deprecated overload, and the two branches together cover every
				// SDK level.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					product = aResult.data?.getParcelableExtra("product", ProductModel::class.java)
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					product = aResult.data?.getParcelableExtra("product")
				}
				// If the result has no intent or no flag, this is false, so the detail page opens
				// by default.
				addToList = aResult.data?.getBooleanExtra("addToList", false) ?: false
				// OPEN THE PRODUCT DETAIL PAGE UNLESS THE PRODUCT WAS ADDED TO THE LIST
				if (!addToList) {
					if (product != null) {
						// The detail page is given the product with its checkedByCustomerId reset
						// to null.
						product.checkedByCustomerId = null
						ProductOperations.openProductDetails(
							childFragmentManager,
							product,
							object : DialogDismissListener {}
						)
					}
				}
				Logger.d("CoreDialogFragment", "$addToList : $product")
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * This highlights the list button with the selected text colour and the rounded background,
	 * and resets the clipped coupon button to plain.
	 */
	private fun listSelected() {
		binding.tvBtnClippedCoupon.background = null
		binding.tvBtnClippedCoupon.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonTextColor
			)
		)
		binding.tvBtnList.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonSelectedTextColor
			)
		)
		val unwrappedDrawable = AppCompatResources.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)
		// The !! throws a NullPointerException if the drawable resource cannot be loaded.
		val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
		DrawableCompat.setTint(
			wrappedDrawable,
			ContextCompat.getColor(
				localContext, R.color.shoppinglistTopButtonSelectedBackgroundColor
			)
		)
		binding.tvBtnList.background = ContextCompat.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)

		binding.tvBtnClippedCoupon.background = null
		binding.tvBtnClippedCoupon.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonTextColor
			)
		)
		binding.tvBtnList.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonSelectedTextColor
			)
		)
		binding.tvBtnList.background = ContextCompat.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)

		toggleUIColor()
	}

	/**
	 * This mirrors listSelected: the clipped coupon button is highlighted and the list button is
	 * reset.
	 */
	private fun clippedSelected() {
		binding.tvBtnList.background = null
		binding.tvBtnList.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonTextColor
			)
		)
		binding.tvBtnClippedCoupon.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonSelectedTextColor
			)
		)
		val unwrappedDrawable = AppCompatResources.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)
		val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
		DrawableCompat.setTint(
			wrappedDrawable,
			ContextCompat.getColor(
				localContext, R.color.shoppinglistTopButtonSelectedBackgroundColor
			)
		)
		binding.tvBtnClippedCoupon.background = ContextCompat.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)

		binding.tvBtnList.background = null
		binding.tvBtnList.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonTextColor
			)
		)
		binding.tvBtnClippedCoupon.setTextColor(
			ContextCompat.getColor(
				localActivityContext, R.color.shoppinglistTopButtonSelectedTextColor
			)
		)
		binding.tvBtnClippedCoupon.background = ContextCompat.getDrawable(
			localContext, R.drawable.circular_layout_in_store_mode_on
		)

		toggleUIColor()
	}

	/**
	 * These colours are the same whichever button is selected, so both selection paths end here.
	 */
	private fun toggleUIColor() {
		binding.ivMainListScan.setColorFilter(
			ContextCompat.getColor(
				localActivityContext, R.color.primaryColor
			)
		)
		binding.vFourFooterContainer.ivFooterInfoBtn.setBackgroundResource(R.drawable.ic_info_in_store_on_color)
		binding.vFourFooterContainer.tvFooterText.setTextColor(
			ContextCompat.getColor(
				localContext, R.color.shoppinglistTopButtonTextColor
			)
		)
	}

	fun openSavedList(saveList: SaveList) {
		// showNow commits synchronously, so the saved-list dialog is attached to the child
		// fragment manager before this returns.
		DialogFragmentSavedList.getInstance(saveList, this).showNow(childFragmentManager, null)
	}
}
