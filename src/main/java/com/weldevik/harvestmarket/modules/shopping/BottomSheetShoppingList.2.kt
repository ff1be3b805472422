package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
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
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.product.SearchSuggestionsAdapter
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.storage.database.GenericProductsDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener,BottomSheetShoppingListAdapter.DropDownClickListener,TabLayout.OnTabSelectedListener,
    DialogDismissCallback,DialogDismissListener,TextWatcher, TextView.OnEditorActionListener, ProductDetailsDialogFragment.ProductDetailCallBack {

    internal lateinit var binding: BottomSheetShoppingListLayoutBinding
    internal lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity
    internal lateinit var productViewModel: ProductViewModel
    private var isCollapse: Boolean = false
    internal lateinit var genericProductsDAO: GenericProductsDAO
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var couponViewModel: CouponViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var favoriteDAO: FavouriteDAO
    internal lateinit var suggestionsAdapter: SearchSuggestionsAdapter
    internal lateinit var dialogDismissListener : DialogDismissListener
    private var isListOrClippedSelected = 0
    /**
     * Remains 0 until the sheet first settles as expanded or collapsed, then stays 1.
     */
    private var screenLaunch = 0

    companion object {

        /**
         * This callback is held at class level, not per instance. It stays set until
         * initializeBottomSheetCallback is called again, and passing null clears it.
         */
        internal var bottomSheetCallBack: BottomSheetCallBack? = null
        private lateinit var dismissListener: DialogDismissCallback

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            // The listener is stored in the companion object, so every instance shares it and each
            // getInstance call replaces the previous one. Because the field is lateinit, reading
            // it before any getInstance call throws UninitializedPropertyAccessException.
            BottomSheetShoppingList.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
            BottomSheetShoppingList.bottomSheetCallBack = bottomSheetCallBack
        }
    }

    // region LifeCycle Methods

    /**
    *This function overrides the lifecycle method of onCreateView to inflate the bottom sheet shopping list layout
    * @param inflater inflater that inflate the layout
    * @param container ViewGroup that hosts the layout
    * @param savedInstanceState bundle that contains the screen configuration data
    * @return Instance of view guaranteed to be bottom sheet shopping list layout
    **/
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_shopping_list_layout, container, false)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
    * Keeps the attached activity as the local context and activity context.
    * @param activity object reference
    */
    override fun onAttach(activity: Activity) {
        // Both fields point at the same activity. They are set before any view setup because
        // initView reads them for resources, preferences and the database.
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
        // initView assigns the lateinit view models, DAOs and adapter. It runs before the
        // listeners are attached so that no handler can reach those fields while they are
        // unassigned.
        initView()
        onClickListener()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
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

        // Preferences are initialised with the activity before anything in this screen reads them.
        AppPreferences.Companion.initialize(localActivityContext)


        binding.ivMyListClose.visibility = View.GONE
        binding.ivTitle.text = ChangeCase.toTitleCase(localContext.resources.getString(R.string.my_list))
        // INVISIBLE keeps the title's space in the header. The collapsed state shows it again
        // without shifting the layout.
        binding.ivTitle.visibility= View.INVISIBLE
        binding.progressText = localContext.resources.getString(R.string.loading)
        binding.rlMainListSearch.setBackgroundResource(R.drawable.white_rounded_rectangle)

        //gets the DAOs and view models along with the database
        genericProductsDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).genericProductDAO()

        favouriteViewModel  = ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application)).get(FavouriteViewModel::class.java)
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()

        productViewModel  = ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application)).get(ProductViewModel::class.java)
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.Factory(AppDatabase.getDatabase(localContext).shoppingDAO(),localActivityContext.application)).get(ShoppingViewModel::class.java)
        couponViewModel  = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application)).get(CouponViewModel::class.java)


        suggestionsAdapter  = SearchSuggestionsAdapter(localContext = localContext,itemClickListener = this,shoppingViewModel =  shoppingViewModel)
        binding.recycleViewSearchContainer.recycleViewVertical.adapter = suggestionsAdapter

        // The two strings are joined with one space and then parsed as HTML, so markup inside the
        // resources is rendered. For example, "Prices vary." and "Check store." become "Prices
        // vary. Check store."
        val disclaimerString = String.format("%s %s",localContext.resources.getString(R.string.shopping_list_disclaim_text),localContext.resources.getString(R.string.check_store_for_final_prices))
        binding.vFourFooterContainer.tvFooterText.text = HtmlCompat.fromHtml(disclaimerString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE

        binding.errorShoppingList.svShoppingListError.visibility = View.GONE
        binding.emptyList.svShoppingListError.visibility = View.GONE

        // Both lists turn off change animations so that item updates redraw in place without a
        // cross-fade. The cast assumes the default animator; any other animator, or a null one,
        // would make the cast throw.
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager =  LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (binding.recycleViewVerticalContainer.recycleViewVertical.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.recycleViewSearchContainer.recycleViewVertical.layoutManager =  LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (binding.recycleViewSearchContainer.recycleViewVertical.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
    * This method initializes the click events for the various components of the views.
    */
    private fun onClickListener() {
        // This fragment registers itself as the dismiss listener for dialogs it opens.
        dialogDismissListener  = this
        binding.onClick = this
        binding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(this)
        binding.svMainSearchViewList.setOnEditorActionListener(this)
        binding.svMainSearchViewList.addTextChangedListener(this)

        elasticSearch()

        binding.ivMyListClose.setOnClickListener {
            // The close button clears the activity's shopping-list flag before hiding the sheet,
            // so MainActivity sees the list as not opened.
            MainActivity.bottomShoppingListClicked = false
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }


        // This callback is registered on the sheet behaviour owned by MainActivity. It updates
        // this fragment's binding whenever the shared sheet changes between expanded and
        // collapsed, and other states are ignored.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.ivTitle.visibility = View.INVISIBLE
                        binding.ivListMenu.visibility = View.VISIBLE
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.shoppinglistWindowBackgroundColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)

                        // screenLaunch stays 0 until the first expanded or collapsed state
                        // arrives. That first state change only adjusts the header; later
                        // expansions also reload the list.
                        if (screenLaunch > 0) {
                            if(isListOrClippedSelected == 0) {
                                reloadList()
                            } else {
                                reloadList()
                            }
                        }
                        // isCollapse tracks the last settled state: it is false after expanding
                        // and true after collapsing.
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
                        // In the collapsed state the header and its container switch to the green
                        // window colour, and the expanded state restores the white background.
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.shoppinglistWindowColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_green)

                        isCollapse = true
                        screenLaunch = 1
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
