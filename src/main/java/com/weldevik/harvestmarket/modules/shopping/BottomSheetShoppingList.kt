/*
 * Shows the user's active shopping list, its completed items or clipped coupons inside a bottom
 * sheet, with debounced search suggestions, barcode scanning and a menu of list actions.
 * onCreateView builds the views, registers the sheet-state callback and loads the saved lists.
 * onResume then either compares the server list version with the local one or reloads straight
 * away. reloadList picks the list or coupon loader from isListOrClippedSelected. The list loader
 * reads the ShoppingViewModel on the IO scope and rebuilds shoppingListData on Main, and
 * populateList turns those rows into a new adapter. Item clicks, dialog dismissals and
 * product-detail callbacks come back into this fragment, which reloads and relays many of them
 * through the static bottomSheetCallBack.
 */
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
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.Observer
import com.weldevik.harvestmarket.apicaller.AppResourceViewModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.utils.DateOperations
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.utils.SystemInformation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.iterator
import android.os.Looper
import com.weldevik.harvestmarket.modules.store.StoreOperationsFragment
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.StoreType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.utils.StoreDataVersionCheck
import com.google.gson.Gson
import kotlinx.coroutines.cancelChildren
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.modules.coupon.CouponOperations
import com.weldevik.harvestmarket.modules.favourites.FavouriteOperations
import com.weldevik.harvestmarket.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.harvestmarket.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import android.text.Editable
import com.weldevik.harvestmarket.callbacks.DialogDismiss
import com.weldevik.harvestmarket.models.ProductHeadsUpReturnObj

/**
 * Implements click, list-item, drop-down, tab, dismiss, text-watcher, editor-action and
 * product-detail listener interfaces itself. The views, the adapter and most child dialogs it
 * opens are given this object as their listener, so their events come back here.
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
	ListItemClickListener, BottomSheetShoppingListAdapter.DropDownClickListener,
	TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener,
	TextWatcher, TextView.OnEditorActionListener,
	ProductDetailsDialogFragment.ProductDetailCallBack {

	/**
	 * Companion state is static, so it outlives any single sheet and is shared by every instance;
	 * the most recent getInstance or initializeBottomSheetCallback call replaces the earlier
	 * value.
	 */
	companion object {
		/**
		 * Set only through getInstance and read by dismissDialog; it stays null until getInstance
		 * has run.
		 */
		private var dismissListener: DialogDismissCallback? = null
		/**
		 * Outside receiver for deletes, favourite changes, quantity changes and clears made in
		 * this sheet. Every use is a null-safe call, so leaving it unset just drops those
		 * notifications.
		 */
		var bottomSheetCallBack: BottomSheetCallBack? = null

		/**
		 * Stores the listener before constructing the fragment, so the returned instance, and any
		 * other instance, reports dismissals to it.
		 */
		fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
			this.dismissListener = dismissListener
			return BottomSheetShoppingList()
		}

		fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
			this.bottomSheetCallBack = bottomSheetCallBack
		}
	}

	private val simpleName = BottomSheetShoppingList::class.java.simpleName
	/**
	 * 0 while the list tab is shown and 1 for the clipped-coupon tab. reloadList branches on it;
	 * the tab buttons and onResume set it.
	 */
	private var isListOrClippedSelected = 0

	/**
	 * Set to the host activity in both onAttach overloads.
	 */
	lateinit var localContext: Context
	private lateinit var handler: Handler
	/**
	 * The view models are created in initView; reading them before onCreateView has run throws
	 * UninitializedPropertyAccessException.
	 */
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
	/**
	 * Inverted flag for the footer disclaimer: 1 means the text is hidden and 0 means it is
	 * showing. The info-box click flips it.
	 */
	private var isTvFooterTextVisible = 1
	/**
	 * shoppingCount, totalCompletedItem and totalListCount are refreshed on IO by the list-menu
	 * click just before the ellipsis menu opens, and they decide which entries the menu offers.
	 */
	private var shoppingCount = 0
	/**
	 * Reset to 0 before list reloads; updateActiveShoppingItems sets it to the number of active
	 * items.
	 */
	var totalItemsCount = 0
	var totalCompletedItemsCount = 0
	private var totalListCount = 0
	private var totalCompletedItem = 0
	/**
	 * True while the activity's bottom sheet is collapsed; the minimize click checks it so it
	 * collapses the sheet only once.
	 */
	private var isCollapse = false
	lateinit var suggestionsAdapter: SearchSuggestionsAdapter
	/**
	 * Last visible row position, captured by onDropDownClick before it scrolls.
	 */
	private var scrollPosition = 0
	/**
	 * Set to 0 by onResume; the first expanded or collapsed state change sets it to 1, so the
	 * reload on expand is skipped for that first change.
	 */
	private var screenLaunch = 0
	var syncCallOption = false
	lateinit var dialogDismissListener: DialogDismissListener
	private lateinit var dialog: BottomSheetDialog
	/**
	 * Registered as the static product-detail callback in onCreateView, so product detail dialogs
	 * report quantity and favourite changes to this fragment.
	 */
	private var productDetailCallback: ProductDetailsDialogFragment.ProductDetailCallBack? = null

	/**
	 * parentJob is never cancelled in this class. onStop cancels only its children, so the scope
	 * keeps accepting new launches after the fragment restarts.
	 */
	private val parentJob = Job()
	/**
	 * Work launched here runs on IO by default; the loaders below switch to Main with withContext
	 * before they touch views.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

	/**
	 * Rows handed to the adapter, each a type tag plus the item; updateActiveShoppingItems clears
	 * the list and refills it with type 1 rows.
	 */
	var shoppingListData = ArrayList<ShoppingListData>()
	/**
	 * Active items from the last list load; showErrorMessage treats the list as empty only when
	 * this list and shoppingCompletedList are both empty.
	 */
	var shoppingList = ArrayList<ShoppingItem>()
	var shoppingCompletedList = ArrayList<ShoppingItem>()
	/**
	 * Saved lists other than the one currently open. fetchShoppingLists rebuilds this list, and it
	 * is passed to the save-list dialogs.
	 */
	private var saveLists = java.util.ArrayList<SaveList>()

	private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
	private var observerOn = true
	/**
	 * Kept so onDestroyView can unregister it from the activity's static bottom-sheet behaviour,
	 * which would otherwise keep calling into a destroyed view binding.
	 */
	private var sheetStateCallback: BottomSheetBehavior.BottomSheetCallback? = null

	/**
	 * Lets the host react to changes made in this sheet; each method receives the affected item,
	 * the list of product ids, or a flag.
	 */
	interface BottomSheetCallBack {
		fun bottomSheetItemDelete(listId: Any?)
		fun bottomSheetItemFav(any: Any?)
		fun bottomSheetItemUnFav(any: Any?)
		fun bottomSheetItemClearCompletedItems(productIdList: ArrayList<Long>?)
    fun bottomSheetItemQuantity(item: Any?)
		fun bottomSheetItemClearAll(isClearAll: Boolean)
	}

	/**
	 * Receives the barcode scanner's result; the scan icon and the empty-state barcode card both
	 * launch the scanner through this launcher.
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
				// Android 13 and later use the typed getParcelableExtra overload; older versions
				// use the untyped one, which is deprecated from Android 13 on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					product = aResult.data?.getParcelableExtra("product", ProductModel::class.java)
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					product = aResult.data?.getParcelableExtra("product")
				}
				// A missing result intent or a missing extra counts as not added.
				addToList = aResult.data?.getBooleanExtra("addToList", false) ?: false
				// OPEN THE PRODUCT DETAIL PAGE UNLESS THE PRODUCT WAS ADDED TO THE LIST
				if (!addToList) {
					// If the scanner already added the product, nothing opens. Otherwise, when a
					// product came back, its completion mark is cleared before the detail sheet
					// opens.
					if (product != null) {
						product.checkedByCustomerId = null
						ProductOperations.openProductDetails(
							childFragmentManager,
							product,
							ShoppingListDismissListener(this)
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
	 * Highlights the list tab. It clears the coupon tab's background, swaps the two text colours
	 * and gives the list tab the rounded selected background, then reapplies the colours shared by
	 * both tabs.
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
	 * Mirror of listSelected for the clipped-coupon tab: the coupon tab gets the selected colours
	 * and background, and the list tab is cleared.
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
	 * Colours that are the same for both tabs: the scan icon tint, the footer info icon and the
	 * footer text colour.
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

	/**
	 * Opens the saved list in a child dialog, shown at once with showNow; this fragment is the
	 * dialog's listener.
	 */
	fun openSavedList(saveList: SaveList) {
		DialogFragmentSavedList.getInstance(saveList, this).showNow(childFragmentManager, null)
	}

    // region LifeCycle Methods

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
    * Keeps the attached activity as the local context and activity context.
    * @param activity object reference
    */
    override fun onAttach(activity: Activity) {
        // This deprecated overload and onAttach(Context) both store the activity; only the Context
        // overload also captures MainActivityInterface.
        localContext = activity
        localActivityContext = activity
        super.onAttach(activity)
    }

    /**
    * @param savedInstanceState bundle that contains the screen configuration data
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
    * @param outState bundle that contains the screen configuration data
    */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Overrides the onViewCreated lifecycle method
     * @param view the bottom sheet shopping list layout
     * @param savedInstanceState bundle that contains all the restorable info
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView and onClickListener already ran in onCreateView.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes the callback from the static behaviour, so sheet state changes stop reaching
        // this destroyed view.
        sheetStateCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        sheetStateCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
    * This method of life cycle is used when we want to override the detaching of the fragment
    * or the class from the activity attach to it.
    */
    override fun onDetach() {
        super.onDetach()
    }

    /**
    * this function sets up the shopping list screen. It obtains the DAOs and view models used to retrieve
    * data from the database, initializes suggestionsAdapter, sets the footer disclaimer and
    * configures the list and search recycler views. Returns nothing.
    **/
    private fun initView() {

        // Preferences are initialised before anything else in the sheet reads them.
        AppPreferences.Companion.initialize(localActivityContext)


        binding.ivMyListClose.visibility = View.GONE
        binding.ivTitle.text = ChangeCase.toTitleCase(localContext.resources.getString(R.string.my_list))
        binding.ivTitle.visibility= View.INVISIBLE
        binding.progressText = localContext.resources.getString(R.string.loading)
        binding.rlMainListSearch.setBackgroundResource(R.drawable.white_rounded_rectangle)

        //gets the DAOs and view models along with the database
        genericProductsDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).genericProductDAO()

        // The view models come from this fragment's ViewModelProvider, so they are scoped to the
        // fragment rather than to the activity.
        favouriteViewModel  = ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application)).get(FavouriteViewModel::class.java)
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()

        productViewModel  = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application)).get(ProductViewModel::class.java)
        // ShoppingViewModel is built with the shopping DAO; the blocking count helpers below reach
        // that DAO through shoppingViewModel.shoppingDAO.
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(AppDatabase.getDatabase(localContext).shoppingDAO(),localActivityContext.application)).get(ShoppingViewModel::class.java)
        couponViewModel  = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application)).get(CouponViewModel::class.java)


        // Suggestion rows report their clicks to this fragment's onItemClicked, in the
        // cb_suggestion_list_item branch.
        suggestionsAdapter  = SearchSuggestionsAdapter(localContext = localContext,itemClickListener = this,shoppingViewModel =  shoppingViewModel)
        binding.recycleViewSearchContainer.recycleViewVertical.adapter = suggestionsAdapter

        // The disclaimer and the final-price notice are joined with a space and parsed as legacy
        // HTML, so markup inside the strings is rendered.
        val disclaimerString = String.format("%s %s",localContext.resources.getString(R.string.shopping_list_disclaim_text),localContext.resources.getString(R.string.check_store_for_final_prices))
        binding.vFourFooterContainer.tvFooterText.text = HtmlCompat.fromHtml(disclaimerString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE

        binding.errorShoppingList.svShoppingListError.visibility = View.GONE
        binding.emptyList.svShoppingListError.visibility = View.GONE

        // Both recycler views use a vertical linear layout. With change animations turned off,
        // changed rows rebind in place without a cross-fade.
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager =  LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (binding.recycleViewVerticalContainer.recycleViewVertical.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.recycleViewSearchContainer.recycleViewVertical.layoutManager =  LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (binding.recycleViewSearchContainer.recycleViewVertical.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
    * This method initializes the click events for the various components of the views.
    */
    private fun onClickListener() {
        dialogDismissListener  = this
        // Layout click bindings and the three alert buttons send their clicks to onClick.
        binding.onClick = this
        binding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(this)
        binding.svMainSearchViewList.setOnEditorActionListener(this)
        binding.svMainSearchViewList.addTextChangedListener(this)

        // Creates the debounce handler that onTextChanged posts to. The lateinit handler has to
        // exist before the user can type.
        elasticSearch()

        // Closing from the header clears the activity's shopping-list flag and hides the whole
        // sheet.
        binding.ivMyListClose.setOnClickListener {
            MainActivity.bottomShoppingListClicked = false
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }


        // Tracks the activity's bottom sheet. When expanded, it shows the menu on a white header
        // and reloads the list. When collapsed, it shows the title on a green header.
        val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.ivTitle.visibility = View.INVISIBLE
                        binding.ivListMenu.visibility = View.VISIBLE
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.shoppinglistWindowBackgroundColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)

                        // screenLaunch is 0 only until the first state change after onResume, so
                        // that first expansion does not trigger another reload.
                        if (screenLaunch > 0) {
                            if(isListOrClippedSelected == 0) {
                                reloadList()
                            } else {
                                reloadList()
                            }
                        }
                        isCollapse = false
                        screenLaunch = 1
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.ivTitle.visibility= View.VISIBLE
                        binding.ivListMenu.visibility= View.GONE
                        val coloredDrawable = DrawableCompat.wrap( AppCompatResources.getDrawable(localContext, R.drawable.rounded_corner_bottom_sheet_green)!!)

                        DrawableCompat.setTint(
                            coloredDrawable,
                            ContextCompat.getColor(localContext, R.color.shoppinglistWindowColor)
                        )
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.shoppinglistWindowColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_green)

                        // Lets the minimize button skip a collapse that has already happened.
                        isCollapse = true
                        screenLaunch = 1
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        sheetStateCallback = sheetCallback
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(sheetCallback)
    }

    /**
     * Preference keys. fetchAppVersionCall stores the server version in milliseconds, and
     * checkShoppingListVersion subtracts the local version from it.
     */
    private val SHOPPING_LIST_LOCAL_VERSION = "shoppingListLocalVersion"
    private val SHOPPING_LIST_SERVER_VERSION = "shoppingListServerVersion"
    private val SHAREE_LIST_COUNT = "shareeListCount"

    /**
     * Always returns the by-category label, which populateList also passes to the adapter.
     */
    private fun getSortKey(): String {
        return localContext.resources.getString(R.string.by_category)
    }

    /**
     * Maps the sort label to a database sort column. A label equal to by_aisle, ignoring case,
     * gives aisleSortKey; anything else, including the by-category label, gives categorySortKey.
     */
    fun getDatabaseSortKey(): String {
        var sortKey: String = getSortKey()
        sortKey = if (sortKey.equals(localContext.resources.getString(R.string.by_aisle), ignoreCase = true)) {
            "aisleSortKey"
        } else {
            "categorySortKey"
        }
        return sortKey
    }

    /**
     * The server is asked only when a customer is saved; otherwise the version check runs at once
     * on whatever versions are already stored.
     */
    private fun fetchAppVersionCall() {
        val viewModelCall = ViewModelProvider(this, AppResourceViewModel.Factory(localActivityContext.application)).get(AppResourceViewModel::class.java)

        if (AppPreferences.getCustomer(localContext) != null) {
            var token = AppPreferences.getUserToken()
            // An empty token is sent as 1.
            token = if (token.isEmpty()) "1" else token
            val userId = AppPreferences.identifier
            viewModelCall.fetchAppVersionVmProcess(userId, SystemInformation.bleCapable(localContext),
                    token, listId())
            // The version check runs after every response, successful or not; only a successful
            // response updates the stored server version first.
            viewModelCall.appVersionObserver.observe(this, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    val deal = response.data
                    // A missing shoppingListVersion becomes an empty string before it is converted
                    // to milliseconds.
                    val time: String = deal?.get("shoppingListVersion")?.asString ?: ""
                    AppPreferences.save(SHOPPING_LIST_SERVER_VERSION, DateOperations.getShoppingListVersionInMillis(time))
                }
                checkShoppingListVersion()
            })
        } else {
            checkShoppingListVersion()
        }
    }

    /**
     * Chooses how to load from the gap between the server and local versions. For example, server
     * 5000 and local 3000 give 2000, so the list is fetched from the network.
     */
    private fun checkShoppingListVersion() {
        AppPreferences.initialize(localContext)
        val localVersion: Long = AppPreferences.getLong(SHOPPING_LIST_SERVER_VERSION) - AppPreferences.getLong(SHOPPING_LIST_LOCAL_VERSION)
        when {
            // Equal versions: the list is read from local storage.
            localVersion == 0L -> {
                reloadList()
            }
            localVersion > 0 -> {
                refreshShoppingList()
            }
            // A negative gap means the local version is ahead of the server. With a network, the
            // list is synced first and reloaded once that job completes; without one, it is just
            // reloaded.
            networkOn() -> {
                shoppingViewModel.syncShoppingList(listId(), getBrowseStoreId(), localActivityContext).invokeOnCompletion {
                    reloadList()
                }
            }
            else -> {
                reloadList()
            }
        }
    }

    /**
     * Fetches all list items from the server, then reloads from local storage. When offline, or on
     * any exception, it goes straight to reloadList.
     */
    fun refreshShoppingList() {
        try {
            if (networkOn()) {
                binding.setLoaderOn(true)
                shoppingViewModel.getAllShoppingListItems(listId(), localContext, shoppingViewModel)
                // The observer removes itself on its first emission, so each refresh reloads once
                // even though every call adds a new observer.
                shoppingViewModel.shoppingListItemObserver.observe(viewLifecycleOwner, Observer { response: ArrayList<ShoppingItem>? ->
                    observerOn = true
                    shoppingViewModel.shoppingListItemObserver.removeObservers(viewLifecycleOwner)
                    reloadList()
                })
            } else {
                reloadList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reloadList()
        }
    }

    /**
     * Does nothing offline and leaves the loader as it was. Online, it stores the sharee count,
     * rebuilds saveLists and reloads whatever the response.
     */
    fun fetchShoppingLists() {
        if (networkOn()) {
            binding.setLoaderOn(true)
            shoppingViewModel.getAllShoppingLists(listId())
            // binding.lifecycleOwner is this fragment (set in onCreateView), so the cast holds and
            // the observer lives as long as the fragment.
            shoppingViewModel.allShoppingListsObserver.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    AppPreferences.initialize(localActivityContext.applicationContext)
                    val deal = response.data
                    val shareeListCount: Int = deal?.get(SHAREE_LIST_COUNT)?.asInt ?: 0
                    // Saved under shareeListCount, which openEllipsisMenu reads for the count in
                    // the Sharing entry.
                    AppPreferences.save(SHAREE_LIST_COUNT, shareeListCount)
                    val responseArray = response.getResponseArray("shoppingLists", SaveList::class.java)
                    saveLists.clear()
                    // removeIf needs API 24. The loop below gives the same result on older
                    // versions, including keeping rows whose id is null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        saveLists.addAll(responseArray)
                        // Drop the list that is currently open
                        saveLists.removeIf { it.shoppingListId == listId() }
                    } else {
                        for (row in responseArray) {
                            val rowListId = row.shoppingListId
                            if (rowListId == null || rowListId != listId()) {
                                saveLists.add(row)
                            }
                        }
                    }
                }
                reloadList()
            })
        }
    }


    /**
     * Reads the active items on IO, sorted by getDatabaseSortKey, then rebuilds the rows on Main.
     */
    private fun shoppingList() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), getDatabaseSortKey())
            val activeShoppingItems = shoppingViewModel.activeShoppingItemObserver
            withContext(Dispatchers.Main) {
                updateActiveShoppingItems(activeShoppingItems)
            }
        }
    }

    /**
     * Reads the clipped coupons and the active-item count on IO, then applies both on Main through
     * ClippedCouponsUpdater.
     */
    private fun clippedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getClipCoupons(listId(), getDatabaseSortKey())
            val clippedCouponItems = shoppingViewModel.clipCouponsObserver
            val shoppingListCount = getShoppingListCount()
            withContext(Dispatchers.Main) {
                ClippedCouponsUpdater(this@BottomSheetShoppingList, clippedCouponItems, shoppingListCount)()
            }
        }
    }

    /**
     * Loads the list's completed items on IO and hands them to CompletedItemsUpdater on Main;
     * updateActiveShoppingItems calls it once the active rows are in place.
     */
    fun completedItems() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), getDatabaseSortKey())
            val completedItems = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                CompletedItemsUpdater(this@BottomSheetShoppingList, completedItems)()
            }
        }
    }


    /**
     * After getCompletedCouponsList, reads the same completedShoppingItemObserver as
     * completedItems does and passes it to CompletedCouponsUpdater.
     */
    fun completedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedCouponsList(listId(), getDatabaseSortKey())
            val completedItems = shoppingViewModel.completedShoppingItemObserver
            withContext(Dispatchers.Main) {
                CompletedCouponsUpdater(this@BottomSheetShoppingList, completedItems)()
            }
        }
    }

    /**
     * Builds a fresh adapter only when there are rows; with none, the previous adapter and
     * visibilities stay. In both cases the totals are recounted and the loader is hidden.
     */
    fun populateList() {
        try {
            if (shoppingListData.size > 0) {
                // The adapter also receives the completed count and the list id as they are when
                // it is built.
                bottomSheetShoppingListAdapter = BottomSheetShoppingListAdapter(this@BottomSheetShoppingList, this, this, shoppingListData, getSortKey(), listId(), totalCompletedItemsCount, localActivityContext, localActivityContext)
                binding.recycleViewVerticalContainer.recycleViewVertical.setAdapter(bottomSheetShoppingListAdapter)
                binding.recycleViewVerticalContainer.recycleViewVertical.setVisibility(View.VISIBLE)
                binding.errorShoppingList.svShoppingListError.setVisibility(View.GONE)
                binding.emptyList.svShoppingListError.setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        populateTotals()
        binding.setLoaderOn(false)
    }

    /**
     * The header count is read on IO. item stays null because loadTotals recounts the whole list
     * either way.
     */
    fun populateTotals() {
        var item: Any? = null
        (coroutineScope.launch(Dispatchers.IO) { loadTotals(item) })
    }

    /**
     * Colours menu titles by exact text. Sharing, complete-all, browse-store and save-list get the
     * link colour; clear-completed and clear-all get red. Any other title is only logged.
     */
    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, sharing: String) {
        val menu = popupMenu.menu
        for (item in menu) {
            // sharing includes the count, for example the sharing label followed by (3), so it
            // matches only the exact title built in openEllipsisMenu.
            if (item.title != null && item.title == sharing) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.complete_all_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.browse_store_title)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.save_list)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.action_link_color)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.clear_completed_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.red)), 0, s.length, 0)
                item.title = s
            } else if (item.title != null && item.title == localContext.resources.getString(R.string.clear_all_items)) {
                val s = SpannableString(item.title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.red)), 0, s.length, 0)
                item.title = s
            } else {
                Logger.d(simpleName, "No Option selected!")
            }
        }
    }

    /*method to show option menu on click of 3 dots*/
    internal fun openEllipsisMenu(view: View) {
        AppPreferences.initialize(localContext)
        // Reads the sharee count saved by fetchShoppingLists; it is 0 when none has been saved.
        val shareeCount = AppPreferences.get("shareeListCount", 0)
        val sharing = StringBuilder(localContext.resources.getString(R.string.sharing)).append(" (")
            .append(shareeCount).append(")").toString()
        val popup = PopupMenu(localActivityContext, view)
        popup.menu.add(localContext.resources.getString(R.string.save_list))
        if (shoppingCount > 0) {
            popup.menu.add(sharing)
            popup.menu.add(localContext.resources.getString(R.string.complete_all_items))
        }
        popup.menu.add(localContext.resources.getString(R.string.browse_store_title))
        if (totalCompletedItem > 0) {
            popup.menu.add(localContext.resources.getString(R.string.clear_completed_items))
        }
        if (totalListCount > 0) {
            popup.menu.add(localContext.resources.getString(R.string.clear_all_items))
        }
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener { item ->
            if (item.title.toString()
                    .equals(
                        localContext.resources.getString(R.string.browse_store_title), true
                    )
            ) {
                // Browse store needs a network; offline, the tap does nothing.
                when (networkOn()) {
                    true -> {
                        // Opens the store screen in browse mode, with the dashboard as the calling
                        // screen, and then collapses the sheet.
                        val storeOperationsFragment = StoreOperationsFragment()
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "tags",
                            StoreType.BROWSE
                        )
                        bundle.putSerializable("id", FragmentId.DashboardFragmentId)
                        storeOperationsFragment.arguments = bundle
                        mainActivityInterface.setFragment(
                            storeOperationsFragment,
                            FragmentId.StoreOperationsFragmentId.index.toString()
                        )

                        MainActivity.isCollapse = true
                        MainActivity.collapseBottomSheet()

                    }
                    false -> {}
                }

            } else if (item.title.toString()
                    .equals(
                        localContext.resources.getString(R.string.complete_all_items), true
                    )
            ) {
                shoppingViewModel.completeAllShoppingList(listId(), getCustomerId(), this@BottomSheetShoppingList)
            } else if (item.title.toString()
                    .contains(localContext.resources.getString(R.string.sharing), true)
            ) {

                // Sharing is matched with contains because its title carries the sharee count.
                val fragmentShoppingList =
                    DialogFragmentShareList.getInstance(null)
                fragmentShoppingList.showNow(childFragmentManager, null)

            } else if (item.title.toString()
                    .equals(localContext.resources.getString(R.string.save_list), true)
            ) {
                openSaveListMenu()
            } else if (item.title.toString()
                    .equals(
                        localContext.resources
                            .getString(R.string.clear_all_items), true
                    )
            ) {
                // Clears the list through the view model. The badge, the header count and the
                // outside callback are updated 400 ms later on the main looper.
                shoppingViewModel.clearShoppingList(listId(), getBrowseStoreId(), this)
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                    binding.tvStoreListCount.text = ""
                    bottomSheetCallBack?.bottomSheetItemClearAll(true)
                }, 400)

            } else if (item.title.toString()
                    .equals(
                        localContext.resources
                            .getString(R.string.clear_completed_items), true
                    )
            ){
                // Clearing completed items runs on IO with the loader shown; the call receives
                // both the coroutine scope and this fragment.
                binding.loaderOn = true
                coroutineScope.launch(Dispatchers.IO) {
                    clearCompletedShoppingList(this, this@BottomSheetShoppingList)
                }
            }else NotifyUser.notifySomethingWrong(localActivityContext, null)
            // Returning false reports the menu click as not consumed.
            false
        }
        // Titles are coloured before the menu is shown.
        setTextColorForPopupMenu(popup, sharing)
        popup.show()
    }

    /*Blocking read of all items of the current list*/
    private fun getShoppingListTotalCount(): List<ShoppingItem> {
        // Callers use only the size. The call blocks its thread, and it is called from IO
        // coroutines: the list-menu click and loadTotals.
        return runBlocking {
            shoppingViewModel.shoppingDAO.getShoppingList(listId())
        }
    }

    /**
     * Blocking count of completed items, read on IO by the list-menu click before the menu opens.
     */
    private fun getShoppingCompletedListTotalCount(): Int {
        return runBlocking {
            shoppingViewModel.shoppingDAO.getCompletedListCount(listId())
        }
    }

    /*Number of active items of the current list*/
    private fun getShoppingListCount(): Int {
        // The count is the size of the fetched active list, read without runBlocking, and uses
        // is_completed '0', which the DAO compares with its sortKey argument.
        return shoppingViewModel
            .shoppingDAO.getActiveShoppingList(listId(), "0").size
    }

    /*Blocking read of the active item count*/
    private fun getShoppingCount(): Int {
        // Called only from the list-menu click's IO coroutine, so the block stays off the main
        // thread.
        return runBlocking {
            shoppingViewModel.shoppingDAO.getActiveShoppingCount(
                listId(),
                "0"
            )
        }
    }

    /*Checking flag for call the method*/
    fun reloadList() {
        // Every reload shows the loader first; on the list tab, totalItemsCount is also reset
        // before the active items load.
        binding.loaderOn = true
        if (isListOrClippedSelected == 0) {
            totalItemsCount = 0
            shoppingList()
        } else {
            clippedCoupons()
        }
    }

    /*Show the error message on UI*/
    internal fun showErrorMessage() {
        (binding.recycleViewVerticalContainer.recycleViewVertical).visibility = View.GONE
        // The empty-state panel appears only when the active and completed lists are both empty
        // and the search box is blank. In every other case both error panels are hidden, except
        // that a non-blank search leaves them as they were.
        if (shoppingList.size == 0
            && shoppingCompletedList.size == 0
        ) {
            if (binding.svMainSearchViewList.text.isNullOrBlank()) {
                binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                binding.errorShoppingList.svShoppingListError.visibility = View.GONE
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            binding.errorShoppingList.svShoppingListError.visibility = View.GONE
            binding.emptyList.svShoppingListError.visibility = View.GONE
        }
        // The badge is refreshed and the loader hidden in every case.
        mainActivityInterface.updateCountOnShoppingListBadge(true)
        binding.loaderOn = false
    }


    /**
     * Shows the saved lists. Picking another list opens it; picking the list already open fetches
     * its items and passes them to onSaveListItemsFetched. Guests get only a heads-up.
     */
    private fun openSaveListMenu() {
        val saveListDialog = BottomSheetSaveList.getInstance(saveLists, object : ListItemClicked {
            override fun onItemClicked(anyObject: Any?, position: View, index: Int) {
                if (anyObject is SaveList) {
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(requireActivity().supportFragmentManager, resources.getString(R.string.save_list))
                    } else {
                        if (anyObject.shoppingListId != listId()) {
                            openSavedList(anyObject)
                        } else {
                            // finaListItems starts empty and is replaced inside the IO job before
                            // the completion handler reads it.
                            var finaListItems: ArrayList<Any> = ArrayList()
                            coroutineScope.launch(Dispatchers.IO) {
                                finaListItems = fetchSaveListItems(this@BottomSheetShoppingList) as ArrayList<Any>
                            }.invokeOnCompletion {
                                onSaveListItemsFetched(finaListItems, this@BottomSheetShoppingList, anyObject)
                            }
                        }
                    }
                }
            }
        })
        saveListDialog.isCancelable = true
        saveListDialog.showNow(childFragmentManager, null)
    }


    /**
     * Creates the handler that runs the search once the debounce message arrives.
     */
    private fun elasticSearch() {
        // Message 400 starts a search once more than two characters are entered
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == ConstantsValues.TRIGGER_AUTO_COMPLETE) {
                val text = binding.svMainSearchViewList.text
                // At least three characters are needed: app starts a search, ap does not.
                if (!text.isNullOrEmpty() && text.length > 2) {
                    binding.pbSvMainToolbar.visibility = View.VISIBLE
                    coroutineScope.launch(Dispatchers.IO) {
                        runElasticSearch(text)
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well; a plain Handler
            // does nothing there.
            return@Handler false
        }
    }


    /**
     * Loads coupons, then fetches the saved lists on each coupon emission.
     */
    private fun getCoupons() {
        binding.loaderOn = true
        val couponLiveData = CouponRepository.INSTANCE.getCoupon(localContext)
        couponLiveData.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            fetchShoppingLists()
        }
    }


    /**
     * Same as getCoupons(), but each emission goes to CouponsLoadedCallback together with the new
     * store data version.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        binding.loaderOn = true
        val couponLiveData = CouponRepository.INSTANCE.getCoupon(localContext)
        couponLiveData.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            CouponsLoadedCallback(storeDataVersionModel, this@BottomSheetShoppingList)(it)
        }
    }

    /**
     * Only a new store data version whose coupon part differs from the stored one triggers
     * getCoupons(newVersion). Every other outcome, including a missing version or a failed
     * response, calls getCoupons() when syncOptionValue is true and fetchShoppingLists otherwise.
     */
    internal fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean) {
        val listLiveData = StoreDataVersionCheck.dataVersionApiCall(localContext)
        // A null LiveData leaves nothing to observe, so nothing loads.
        listLiveData?.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            if (it != null && it.isSuccessful) {
                val newVersion = it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(newVersion)}")
                val oldVersion: StoreDataVersionModel? = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersion)}")
                if (newVersion != null) {
                    //update the stored versions when app preference already holds older ones
                    if (oldVersion != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(newVersion, oldVersion, localContext)
                    }

                    //here we need to check only for coupon data, because we need to call coupon API
                    //if coupon is  updated
                    if (StoreDataVersionCheck.versionCheckForCoupon(newVersion, oldVersion ?: StoreDataVersionModel())) {
                        getCoupons(newVersion)
                    } else {
                        if (syncOptionValue) {
                            getCoupons()
                        } else {
                            fetchShoppingLists()
                        }
                    }
                } else {
                    if (syncOptionValue) {
                        getCoupons()
                    } else {
                        fetchShoppingLists()
                    }
                }
            } else {
                if (syncOptionValue) {
                    getCoupons()
                } else {
                    fetchShoppingLists()
                }
            }
        }
    }

    private fun dismissSearch() {
        SoftKeyboard.hide(binding.svMainSearchViewList, localContext)
    }


    /**
     * The host activity must implement MainActivityInterface; otherwise the as cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Order matters. The binding and its lifecycle owner come first, because observers cast
     * lifecycleOwner back to this fragment. initView then creates the DAOs and view models that
     * onClickListener and fetchShoppingLists use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShoppingListLayoutBinding.inflate(inflater, container, false)
        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
        isCollapse = false
        // The fragment itself, not viewLifecycleOwner, is the lifecycle owner, so observers
        // registered through binding.lifecycleOwner last until the fragment is destroyed.
        binding.lifecycleOwner = this
        productDetailCallback = this
        // Registers a static callback, so the most recently created sheet receives product detail
        // events.
        ProductDetailsDialogFragment.initializedProductDetailCallBack(productDetailCallback)
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        fetchShoppingLists()
        binding.loaderOn = true
        // The count is read on IO and applied on Main, because loading coupons works with the
        // UI.
        coroutineScope.launch(Dispatchers.IO) {
            loadCouponCountAndSync()
        }
        return binding.root
    }

    /**
     * Every resume shows the list tab. It resets the completed-section flag and the counters, then
     * loads through the version check when online or straight from local storage when offline.
     */
    override fun onResume() {
        super.onResume()
        BottomSheetShoppingListAdapter.isCompleteHide = true
        mainActivityInterface.toggleLoader(false, "")
        totalItemsCount = 0
        // Makes the first sheet state change after resume skip its reload.
        screenLaunch = 0
        if (networkOn()) {
            fetchAppVersionCall()
        } else {
            reloadList()
        }
        listSelected()
        isListOrClippedSelected = 0
    }

    override fun onStop() {
        super.onStop()
        // Cancels any IO reads and searches still running on the scope. parentJob stays active, so
        // later launches still run.
        this.coroutineScope.coroutineContext.cancelChildren()
    }


    /**
     * Builds a dialog with a transparent, full-size window. When the dialog is shown, the
     * content's parent becomes transparent and the sheet opens fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // An empty full-size LinearLayout is the dialog's initial content view.
        val root = LinearLayout(localActivityContext)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val windowViw = dialog.window
        dialog.setContentView(root)
        if (windowViw != null) {
            windowViw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            windowViw.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Outside taps and cancellation are switched off on the dialog itself.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }


    /**
     * Empty text returns to the list, or to the empty panel when there are no rows; any other text
     * restarts the debounce timer.
     */
    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        if (searchChar == null || searchChar.isEmpty()) {
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            if (shoppingListData.size > 0) {
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
                binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE
            } else {
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            // Debounce the search: restart the delayed search message on every change
            handler.removeMessages(ConstantsValues.TRIGGER_AUTO_COMPLETE)
            // When a, ap and app are typed quickly, each change removes the pending message, so
            // only the message posted after app fires, AUTO_COMPLETE_DELAY ms later.
            handler.sendEmptyMessageDelayed(ConstantsValues.TRIGGER_AUTO_COMPLETE, ConstantsValues.AUTO_COMPLETE_DELAY.toLong())
        }
    }



    /**
     * The keyboard search action opens the full search results for the typed text and collapses
     * the sheet. Other actions only hide the keyboard and return false, so default handling still
     * runs.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(textView!!, localContext)
            mainActivityInterface.setFragment(
                SearchResultMainFragment.getInstance(textView.text.toString(), null, null, 1),
                FragmentId.SearchResultMainFragmentId.index.toString()
            )
            MainActivity.isCollapse = true
            MainActivity.collapseBottomSheet()
            dismissSearch()
            return true
        }
        dismissSearch()
        return false
    }

    /**
     * Dispatches clicks from the layout bindings and the alert buttons by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_shopping_list_store_header -> {

                if (networkOn()) {
                    binding.loaderOn = true
                    // Sets the browsed store as the home store. On success the store header is
                    // hidden; the server's message is shown either way.
                    val storesViewModel = ViewModelProvider(
                        this, StoresViewModel.Factory(
                            localActivityContext.application
                        )
                    ).get(StoresViewModel::class.java)
                    storesViewModel.setHomeStore(getHomeStoreId(), getBrowseStoreId())
                    storesViewModel.homeStoreSetObserver.observe(
                        binding.lifecycleOwner as BottomSheetShoppingList
                    ) { response ->
                        binding.loaderOn = false
                        if (response != null) {
                            if (response.isSuccessful) {
                                binding.rlShoppingListStoreHeader.visibility = View.GONE
                                NotifyUser.notifySuccess(
                                    localActivityContext,
                                    response.message,
                                    notifyHeader
                                )
                            } else {
                                NotifyUser.notifyError(
                                    localActivityContext,
                                    response.message,
                                    notifyHeader
                                )
                            }
                        }
                    }
                }
            }
            // Switches to the list tab with the loader on and reloads the active items.
            R.id.tv_btn_list -> {
                binding.loaderOn = true
                totalItemsCount = 0
                shoppingList()
                listSelected()
                isListOrClippedSelected = 0
            }
            // Switches to the clipped-coupon tab; from then on reloadList loads coupons because
            // isListOrClippedSelected is 1.
            R.id.tv_btn_clipped_coupon -> {
                totalItemsCount = 0
                clippedCoupons()
                clippedSelected()
                isListOrClippedSelected = 1
            }
            // The scanner's result comes back through startActivityResult. Without camera
            // permission, the permission is requested instead and the scanner does not start.
            R.id.iv_main_list_scan -> {

                if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
                    val intent = Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java)
                    startActivityResult.launch(intent)
                }else{
                    requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
                }
            }
            R.id.tv_add_items,R.id.mcv_shopping_list_error_search -> {
                binding.svMainSearchViewList.requestFocus()
                SoftKeyboard.showKeyboard(localActivityContext, binding.svMainSearchViewList)
            }
            R.id.mcv_shopping_list_error_barcode -> {
                if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
                    val intent = Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java)
                    startActivityResult.launch(intent)
                }else{
                    requestPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA, this)
                }
            }
            // Opens the saved ecommerceURL in a browser; an empty or missing URL shows a generic
            // error.
            R.id.ll_shopping_list_alert_shop_online -> {
                val uriUrl: String =
                    AppPreferences.get("ecommerceURL") ?: ""
                if (!TextUtils.isEmpty(uriUrl)) {
                    val launchBrowser =
                        Intent(Intent.ACTION_VIEW, Uri.parse(uriUrl))
                    startActivity(launchBrowser)
                } else {
                    NotifyUser.notifySomethingWrong(
                        localActivityContext,
                        notifyHeader
                    )
                }
            }
            // Saves the opt-out under shoppingListAlertDisplay and hides the alert.
            R.id.ll_shopping_list_alert_dont_show -> {
                AppPreferences.save("shoppingListAlertDisplay", true)
                binding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.ll_shopping_list_alert_ok -> {
                binding.frameShoppingListAlert.visibility = View.GONE
            }

            // Shows the footer text and hides it again after
            // AUTO_INVISIBLE_SHOPPPING_LIST_INFO_FOOTER_DESCRIPTION ms; a second tap hides it
            // sooner.
            R.id.ll_shopping_list_info_box -> {
                if (isTvFooterTextVisible == 0) {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.GONE
                    isTvFooterTextVisible = 1
                } else {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.VISIBLE
                    isTvFooterTextVisible = 0
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.vFourFooterContainer.tvFooterText.visibility = View.GONE
                        isTvFooterTextVisible = 1
                    }, ConstantsValues.AUTO_INVISIBLE_SHOPPPING_LIST_INFO_FOOTER_DESCRIPTION)
                }
            }
            R.id.ll_minimize_shopping_list->{
                if(!isCollapse){
                    MainActivity.mBottomSheetBehaviour.state= BottomSheetBehavior.STATE_COLLAPSED
                    isCollapse = true
                }
            }
            // The three counts are read on IO with blocking DAO calls, then the menu opens on Main
            // with those counts in place.
            R.id.ll_list_menu->{
                coroutineScope.launch(Dispatchers.IO) {
                    shoppingCount = getShoppingCount()
                    totalCompletedItem = getShoppingCompletedListTotalCount()
                    totalListCount = getShoppingListTotalCount().size
                    withContext(Dispatchers.Main) {
                        openEllipsisMenuAfterClick(v)
                    }
                }

            }
        }
    }



    fun dismissDialog(requestCode: Int) {
        // The listener stored by getInstance is told the request code. Without a stored listener,
        // nothing happens.
        dismissListener?.dismissed(requestCode)
    }

    /**
     * Routes item clicks by view id. Shopping-item controls update, favourite, delete, complete or
     * open the item; a suggestion checkbox adds a product; the similar-product card opens a
     * heads-up.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {


        if (view.id == R.id.similar_product_card) {
            // The row's similar products are offered as alternatives for obj, typed as free text.
            val similarProducts = bottomSheetShoppingListAdapter.getProductByPosition(position)
            ProductHeadsUpDialogFragment.getInstance(
             similarProducts, obj as ProductModel,
             ProductType.FREE_TEXT, this).showNow(childFragmentManager, null)
        }

        if (obj is ShoppingItem) {
            when (view.id) {

                R.id.sl_shopping_list_item -> {
                    observerOn = false
                    // observerOn ends up true for items already completed and false for all
                    // others.
                    observerOn = if ((obj.checkedByCustomerId ?: 0) > 0) true else false
                    // Updates the quantity using the item's source; each emission of the returned
                    // data is passed on to the outside callback.
                    val data = ShoppingOperations.updateProductQuantity(
                        obj, ShoppingOperations.getSourceById(
                            (obj as ShoppingItem).sourceId,
                            localContext
                        ), listId(), localContext, viewLifecycleOwner, shoppingViewModel
                    )
                    data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                        bottomSheetCallBack?.bottomSheetItemQuantity(obj)
                    })
                }

                R.id.iv_shopping_list_item_favorite -> {
                    if (networkOn()) {
                        // A positive watchListItemId means the item is already in the watch list,
                        // so the tap removes it. Otherwise the tap adds it and shows the
                        // watch-list notice. Offline, nothing happens.
                        if ((obj as ShoppingItem).watchListItemId > 0) {
                            val data = FavouriteOperations.removeFromWatchList(
                                obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner,
                                requireActivity()
                            )

                            data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                                bottomSheetCallBack?.bottomSheetItemUnFav(obj)
                            }
                        )
                        } else {
                            val data = FavouriteOperations.addToWatchList(
                                obj, favoriteDAO, favouriteViewModel, viewLifecycleOwner,
                                requireActivity()
                            )
                            data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {
                                bottomSheetCallBack?.bottomSheetItemFav(obj)
                            }
                            )
                            NotifyUser.notifyWatchlist(requireActivity(), null)
                        }
                    }
                }

                R.id.tv_shopping_list_item_delete -> {
                    observerOn = false
                    // Deletes through the API; when the result arrives, the view model and shimmer
                    // are reset and the list reloads.
                    val data = ShoppingOperations.deleteProductWithApi(
                        obj, listId(), viewLifecycleOwner, shoppingViewModel, mainActivityInterface
                    )
                    data.observe(binding.lifecycleOwner as BottomSheetShoppingList, Observer {

                        shoppingViewModel.reload()
                        bottomSheetShoppingListAdapter.shimmerOff()
                        totalItemsCount = 0
                        reloadList()
                    })
                    // Offline: the deletion is handed to the callback and the list reloaded right away
                    if (!ConnectivityReceiver.isConnected(localContext)) {
                        bottomSheetCallBack?.bottomSheetItemDelete(obj)
                        totalItemsCount = 0
                        reloadList()
                    }
                }

                // Toggles completion. A positive checkedByCustomerId means done, so it is cleared;
                // otherwise the current customer id is set. The change goes through the API, and
                // the list reloads 500 ms later.
                R.id.cb_shopping_list_item -> {
                    observerOn = true
                    (obj as ShoppingItem).let {
                        if ((it.checkedByCustomerId ?: 0) > 0) {//option to mark undone
                            it.checkedByCustomerId = null
                            BottomSheetShoppingListAdapter.isCompleteHide = false
                        } else {
                            it.checkedByCustomerId = getCustomerId()
                            BottomSheetShoppingListAdapter.isCompleteHide = true

                        }

                        ShoppingOperations.updateProductWithApi(
                            obj as ProductModel,
                            ShoppingOperations.getSourceById(it.sourceId, localContext), listId(),
                            localContext, viewLifecycleOwner, shoppingViewModel
                        )
                        Handler(Looper.getMainLooper()).postDelayed({
                            reloadList()
                        }, 500)

                    }
                }
                R.id.tv_shopping_list_item_coupon_link -> {
                    var coupon: CouponModel? = null
                    // The coupon is read, and its coupons loaded, on IO only when the item carries
                    // one.
                    coroutineScope.launch(
                        Dispatchers.IO) {
                        coupon = (obj as ShoppingItem).coupon
                        coupon?.let {
                            loadCouponsForItem(this@BottomSheetShoppingList, obj as ShoppingItem)
                        }
                    }
                }
                R.id.ll_shopping_item_text -> {
                    // Opens the detail view that matches the item type: product detail, the item's
                    // coupon dialog, or the free-text dialog for free-text and generic items.
                    // Other types do nothing.
                    when (GetProductType.get(obj as ShoppingItem)) {
                        ProductType.PRODUCT ->
                            ProductOperations.openProductDetails(
                                childFragmentManager,
                                obj as ShoppingItem,
                                this
                            )
                        ProductType.COUPON -> {
                            obj.coupon?.let { oldCouponModel ->
                                CouponOperations.openCouponDetailDialog(
                                    childFragmentManager,
                                    arrayListOf(oldCouponModel),
                                    this
                                )
                            }
                        }
                        ProductType.FREE_TEXT, ProductType.GENERIC -> {
                            DialogFragmentFreeTextProduct.newInstance(
                                obj as ShoppingItem, this
                            )
                                .showNow(childFragmentManager, null)
                        }
                        else -> {}
                    }
                }
                R.id.iv_shopping_list_item_details -> {//Only for generic and free text
                    if (GetProductType.get(obj as ShoppingItem) == ProductType.FREE_TEXT ||
                        GetProductType.get(obj as ShoppingItem) == ProductType.GENERIC
                    ) {
                        DialogFragmentFreeTextProduct.newInstance(
                            obj as ShoppingItem, this
                        ).showNow(childFragmentManager, null)
                    }
                }
            }
        }

        // A tapped suggestion is added to the list with the search source. On each result the
        // items are refreshed, the saved lists fetched again and the user notified.
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            var type = GetProductType.get(obj as ProductModel)
            ShoppingOperations.addProductWithApi(
                type, (obj as ProductModel), ProductSource.SEARCH, listId(), localActivityContext,
                this, shoppingViewModel, mainActivityInterface
            ).observe(binding.lifecycleOwner as BottomSheetShoppingList, {
                refreshShoppingList()
                fetchShoppingLists()
                NotifyUser.notifyShopping(localActivityContext, notifyHeader)
            })

            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
            // Clearing the text takes onTextChanged's empty path, and the keyboard stays up for
            // the next entry.
            binding.svMainSearchViewList.setText("")
            SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
        }
    }

    /**
     * Scrolls two rows past the last visible row when a section collapses, and two rows back when
     * it expands: a last visible row of 10 gives 12 or 8.
     */
    override fun onDropDownClick(isCollapsed: Boolean, view: View, position: Int) {
        if (isCollapsed) {
            scrollPosition = (binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            binding.recycleViewVerticalContainer.recycleViewVertical.scrollToPosition(scrollPosition + 2)
        } else {
            scrollPosition = (binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition() ?: 0
            binding.recycleViewVerticalContainer.recycleViewVertical.scrollToPosition(scrollPosition - 2)
        }
    }

    /**
     * Opens product detail in this sheet's child fragment manager, with this fragment passed
     * along.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * Reacts to what a closed dialog returns. true reloads after 500 ms, a ShoppingItem reloads at
     * once, a ProductModel reloads after 1000 ms, a heads-up result relays its product first, and
     * a non-empty list opens the create-saved-list dialog. null, false and empty lists change
     * nothing.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean) {
                if (returnData) {
                    binding.setLoaderOn(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            totalItemsCount = 0
                            reloadList()
                        },
                        500
                    )
                }
            }

            if (returnData is ShoppingItem) {
                observerOn = true
                reloadList()
            }

            if (returnData is ProductModel) {
                binding.setLoaderOn(true)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        reloadList()
                    },
                    1000
                )
            }

            // The product goes to the outside quantity callback on IO before the reload on Main;
            // without a product, the list just reloads.
            if (returnData is ProductHeadsUpReturnObj) {
                val p = returnData.product
                if (p != null) {
                    // Handle the heads-up product off the main thread, then refresh the list
                    coroutineScope.launch(Dispatchers.IO) {
                        bottomSheetCallBack?.bottomSheetItemQuantity(p)
                        withContext(Dispatchers.Main) {
                            reloadList()
                        }
                    }
                } else {
                    reloadList()
                }
            }

            if (returnData is ArrayList<*>) {
                val size = returnData.size
                if (size > 0) {
                    // Saves the returned items as a new list; the saved lists are fetched again
                    // only if the dialog reports an update.
                    DialogFragmentCreateSaveShoppingList.getInstance(saveLists, returnData as ArrayList<ShoppingItem>, object: DialogDismiss {
                        override fun onDialogDismissed(updated: Boolean) {
                            if (updated) {
                                fetchShoppingLists()
                            }
                        }
                    }).showNow(childFragmentManager, null)
                }
            }
        }
    }

    /**
     * Product-detail callbacks are relayed to the outside callback. A null object is ignored, and
     * anything that is not a ProductModel makes the cast throw.
     */
    override fun productDetailItemQuantity(obj: Any?) {
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemQuantity(itemOne)
        }
    }

    override fun productDetailItemFav(obj: Any?) {
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemFav(itemOne)
        }
    }

    override fun productDetailItemUnFav(obj: Any?) {
        val itemOne = obj as ProductModel?
        if (itemOne != null) {
            bottomSheetCallBack?.bottomSheetItemUnFav(itemOne)
        }
    }

    /**
     * These TextWatcher and tab callbacks are required by the interfaces but do nothing; searching
     * is driven by onTextChanged alone.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //empty
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        //empty
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        //empty
    }

    /**
     * Search results are not handled through this listener.
     */
    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }

    /**
     * Rebuilds the rows from the active items (type 1) and then appends the completed section,
     * the same way ClippedCouponsUpdater does for clipped coupons.
     */
    private fun updateActiveShoppingItems(activeItems: List<ShoppingItem>) {
        // Replaces the previous contents instead of appending, so repeated loads do not duplicate
        // rows.
        shoppingList.clear()
        shoppingList.addAll(activeItems)
        totalItemsCount = activeItems.size
        shoppingListData.clear()
        for (item in shoppingList) {
            // Type 1 marks an active-item row.
            shoppingListData.add(ShoppingListData(1, item))
        }
        // Continues with a separate IO read of completed items, so the completed rows arrive after
        // this method returns.
        completedItems()
    }

    /**
     * Runs on IO: counts the items of the list and shows the count in the header. item is the row
     * that changed, or null when the whole list was loaded; either way the count is read again.
     */
    private suspend fun loadTotals(item: Any?) {
        // Counts every item the DAO returns for the list; for example, 7 items shows as 7 followed
        // by the items label. The blocking read stays on the IO thread that runs this method.
        val count = getShoppingListTotalCount().size
        withContext(Dispatchers.Main) {
            binding.tvStoreListCount.text = String.format("%d %s", count, localContext.resources.getString(R.string.items))
        }
    }
}
