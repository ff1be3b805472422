/*
 * Runs a product search screen: a text field with an autocomplete dropdown, a barcode scan button,
 * and result tabs hosted in a child container. Each keystroke goes through textWatcher, which
 * stores queryString and re-posts one delayed message to handler. The handler is built in initView
 * according to screenFlag and gets suggestions either from ProductViewModel or from the local
 * GenericProductsDAO. Submitting the field or picking a suggestion runs onSearchClicked, then
 * getAllProductByText, whose observer stores the response in SearchQuery and swaps
 * AllResultFragment or CouponsOnlyFragment into the container. onAttach must run before
 * onCreateView because initView uses the context fields, and onDestroyView clears SearchQuery and
 * unregisters the callback added to MainActivity's bottom sheet behaviour.
 */
package com.weldevik.harvestmarket.modules.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.base.Info
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.SearchResultMainLayoutBinding
import com.weldevik.harvestmarket.models.DatabaseProductModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.SuggestionsAdapter
import com.weldevik.harvestmarket.modules.search.allresult.AllResultFragment
import com.weldevik.harvestmarket.modules.search.coupon.CouponsOnlyFragment
import com.weldevik.harvestmarket.modules.shopping.ProductOperations
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.database.GenericProductsDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.GetProductType
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultMainFragment : WeldevikFragment(), View.OnClickListener,
    ListItemClickListener,
    SearchSuggestionListAdapter.SuggestionsListClickListener {
    /**
     * Class name passed to trackScreenView in onResume.
     */
    private val simpleName: String = SearchResultMainFragment::class.java.simpleName
    /**
     * Assigned in onCreateView; the handler, the observers and the bottom sheet callback all reach
     * views through it, so any use before onCreateView throws.
     */
    lateinit var binding: SearchResultMainLayoutBinding

    lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var couponDAO: CouponDAO
    lateinit var genericProductsDAO: GenericProductsDAO

    /**
     * Latest text of the search field. textWatcher writes it on every change and the handler reads
     * it when the delayed message fires, so a lookup uses the text as it stands at that moment,
     * not when the message was posted.
     */
    var queryString: String = ""
    /**
     * Category sent with the full search. It is filled from the arguments or from a clicked
     * suggestion, and reset to "" on an editor action, so a typed search is not limited to a
     * category picked earlier.
     */
    private var categoryCode: String = ""
    /**
     * Index of the tab whose fragment is shown. The tab listener compares against it to skip
     * reselecting the same tab, and a failed search reloads this tab.
     */
    private var currentTabPosition = 0
    /**
     * Dropdown adapter for the local generic-product lookup used when screenFlag is not 0.
     */
    var suggestionsAdapter: SuggestionsAdapter? = null
    /**
     * Dropdown adapter for API suggestions, used when screenFlag is 0 and set on the field first.
     */
    private var suggestionsListAdapter: SearchSuggestionListAdapter? = null
    private var parentId: FragmentId? = null
    /**
     * 0 selects API suggestions. Any other value selects the local generic-product lookup. The
     * value 1 also resets the shopping-list bottom sheet when Done is pressed.
     */
    private var screenFlag = 0
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Created in initView on the main looper, so its callback runs on the UI thread. textWatcher
     * is attached only after initView, so the handler exists before the first message is posted.
     */
    private lateinit var handler: Handler
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * The exact instance added to MainActivity.mBottomSheetBehaviour, kept so that onDestroyView
     * can remove it.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    companion object {

        /**
         * Builds the arguments that initView reads back under the same keys. A null categoryCode
         * leaves its key out, and a null parentId falls back to DashboardFragmentId.
         */
        fun getInstance(
            searchQuery: String?,
            categoryCode: String?,
            parentId: FragmentId?,
            screenFlag: Int
        ): SearchResultMainFragment {
            val fragment = SearchResultMainFragment()
            val bundle = Bundle()
            bundle.putString("queryString", searchQuery)
            if (categoryCode != null) {
                bundle.putString("merchandiseCategoryCode", categoryCode)
            }
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragmentId)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Puts no query key in the arguments, so initView skips the query and category reads. The
         * screen then opens with an empty field and hidden tabs, and onResume focuses the field.
         */
        fun getInstance(screenFlag: Int, parentId: FragmentId?): SearchResultMainFragment {
            val fragment = SearchResultMainFragment()
            val bundle = Bundle()
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragmentId)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or these casts throw
     * ClassCastException. The stored contexts are used for the rest of the fragment's life.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Writes the same keys the arguments use, so onCreateView and onViewStateRestored can read
     * them back. parentId may be null here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("queryString", queryString)
        outState.putString("merchandiseCategoryCode", categoryCode)
        outState.putInt("productSearchScreenFlag", screenFlag)
        outState.putSerializable("id", parentId)
    }

    /**
     * Builds the binding, restores screenFlag and parentId from saved state, then runs initView
     * and wires the listeners. initView sets arguments to null after its first read, so on a
     * recreated view it does not overwrite the values restored here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchResultMainLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()

        if (savedInstanceState != null) {
            screenFlag = savedInstanceState.getInt("productSearchScreenFlag", screenFlag)
            // Android 13 and later take the typed getSerializable overload; older versions use the
            // untyped call plus a cast.
            parentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("id", FragmentId::class.java)
            } else {
                savedInstanceState.getSerializable("id") as FragmentId?
            }
        }

        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Runs after onCreateView, so initView has already shown the older queryString in the field.
     * The values restored here are what later handler lookups and searches read. A missing
     * category key gives "".
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("queryString")) {
                queryString = savedInstanceState.getString("queryString")!!
                categoryCode = if (savedInstanceState.containsKey("merchandiseCategoryCode")) {
                    savedInstanceState.getString("merchandiseCategoryCode")!!
                } else {
                    ""
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.find_an_item_title)),
            localContext.resources.getString(R.string.find_an_item_title), true
        )
        trackScreenView("Search Results", simpleName)
        // With no query, focuses the field and asks for the keyboard. SHOW_IMPLICIT only shows it
        // if the system allows an implicit request.
        if (queryString.isEmpty()) {
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()
            // requestFocus returns whether the view took focus, and the keyboard is requested only
            // in that case.
            if (binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()) {
                val inputMethodManager =
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                inputMethodManager.showSoftInput(
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView,
                    InputMethodManager.SHOW_IMPLICIT
                )

            }
        }
        if (screenFlag == 0) {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = View.GONE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility =
                View.VISIBLE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint =
                ChangeCase.toTitleCase(localActivityContext.resources.getString(R.string.search_products))

        } else {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = View.GONE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility =
                View.VISIBLE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint =
                ChangeCase.toTitleCase(localActivityContext.resources.getString(R.string.search_products))
        }
    }


    /**
     * Clears the shared query so other screens do not see this search. setText("") still runs
     * textWatcher and posts a message, but both handler variants ignore an empty query. Removing
     * the callback stops the activity-level bottom sheet from calling
     * adjustViewOnBottomSheetExpanded on this destroyed view.
     */
    override fun onDestroyView() {
        SearchQuery.setSearchQueryString("")
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText("")
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    /**
     * Swaps the child result fragment only while this fragment is visible. commitNow applies the
     * change before returning, and any exception is printed and swallowed, which leaves the
     * previous child in place.
     */
    private fun replaceFragment(fragment: Fragment) {
        try {
            if (isVisible) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.search_result_container, fragment, fragment.javaClass.simpleName)
                    .commitNow()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Clears the stored search result and records the start position before building one tab per
     * title. The listener is attached after the tabs are added, so any selection made while adding
     * them loads no fragment.
     */
    private fun loadTabs(titles: IntArray, position: Int) {
        SearchQuery.setSearchResult(null)
        currentTabPosition = position
        for (title in titles) {
            val tab = binding.globalTabLayoutInclude.globalTabs.newTab()
            tab.text = localContext.resources.getString(title)
            binding.globalTabLayoutInclude.globalTabs.addTab(tab)
        }

        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Ignores a selection of the tab already shown, which prevents replacing a
                // fragment with a fresh copy of itself.
                if (currentTabPosition != tab.position) {
                    currentTabPosition = tab.position
                    setCurrentTabFragment(currentTabPosition)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    /**
     * Shows the tab bar and puts a new child in the container: position 0 gives AllResultFragment
     * and any other position gives CouponsOnlyFragment.
     */
    private fun setCurrentTabFragment(position: Int) {
        binding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
        when (position) {
            0 -> {
                replaceFragment(AllResultFragment.newInstance())
            }
            else -> {
                replaceFragment(CouponsOnlyFragment.newInstance())
            }
        }
    }


    /**
     * Empty text clears whichever adapter the current screenFlag uses. The progress spinner and
     * clear button are visible only while the field has text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            if (charSequence.isEmpty()) {
                if (screenFlag == 0) {
                    suggestionsListAdapter?.setProducts(ArrayList(), false)
                    suggestionsListAdapter?.notifyDataSetChanged()
                } else {
                    suggestionsAdapter?.updateList(ArrayList())
                    suggestionsAdapter?.notifyDataSetChanged()
                }
            }
            if (charSequence.isNotEmpty()) {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                    View.VISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility =
                    View.VISIBLE
            } else {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                    View.INVISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility =
                    View.INVISIBLE
            }

            // Stored before posting, so the handler callback reads this value.
            queryString = charSequence.toString()
            // Debounce typing: the search runs 600 ms after the last change
            handler.removeMessages(Info.TRIGGER_AUTO_COMPLETE)
            // Typing "a", "ap", "app" within the delay leaves only the last message, so a single
            // lookup runs, for "app".
            handler.sendEmptyMessageDelayed(
                Info.TRIGGER_AUTO_COMPLETE,
                Info.AUTO_COMPLETE_DELAY
            )

        }

        override fun afterTextChanged(editable: Editable) {

        }
    }


    /**
     * Shows the fetched suggestions in the dropdown, skipping the first entry
     */

    private fun refreshProductList(searchProductArrayList: java.util.ArrayList<ProductModel>?) {
        // A null or empty list leaves the adapter and spinner unchanged.
        try {
            if (searchProductArrayList != null && searchProductArrayList.size > 0) {
                val temp: java.util.ArrayList<DatabaseProductModel> =
                    java.util.ArrayList<DatabaseProductModel>()
                // Removes the first element from the list passed in, which the caller still holds.
                // With 11 results, 10 rows reach the adapter.
                searchProductArrayList.removeAt(0)
                for (feedData in searchProductArrayList) {
                    // setTitle(false) is applied to each remaining item before it is wrapped in a
                    // DatabaseProductModel for the adapter.
                    feedData.setTitle(false)
                    temp.add(DatabaseProductModel(feedData))
                }
                // The adapter and spinner updates are posted to the UI thread.
                requireActivity().runOnUiThread {
                    suggestionsListAdapter?.setProducts(temp, false)
                    suggestionsListAdapter?.notifyDataSetChanged()
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                        View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Dismisses the dropdown, hides the keyboard and turns on the loader, then hands the text to
     * getAllProductByText, which applies the length check.
     */
    private fun onSearchClicked(searchQuery: String) {
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.dismissDropDown()
        SoftKeyboard.hide(localActivityContext)
        binding.progressBarContainer.coreProgressCircularText.text =
            localContext.resources.getString(R.string.suggestions_loader_text)
        binding.loaderOn = true

        getAllProductByText(searchQuery)
    }

    /**
     * The offers tab is added only when the coupons menu is available to the user. Tab position 1,
     * which maps to CouponsOnlyFragment, exists only in that case.
     */
    private fun initTabs() {
        var titles: IntArray?
        titles = if (ConfigurationOperations.menuAvailableToUser(
                resources.getString(R.string.coupons), requireContext()
            )
        ) {
            intArrayOf(
                R.string.all_results,
                R.string.offers_only
            )
        } else {
            intArrayOf(R.string.all_results)
        }

        loadTabs(titles, 0)
    }

    /**
     * Sets up data access, view models and adapters, reads the arguments once, builds the handler
     * that matches screenFlag, starts a search for a pre-filled query, then builds the tabs and
     * adjusts the margin for the bottom sheet.
     */
    private fun initView() {
        genericProductsDAO =
            AppDatabase.getDatabase(requireActivity().applicationContext).genericProductDAO()
        suggestionsAdapter = SuggestionsAdapter(localActivityContext, this)
        // The provider is scoped to this fragment. The later provider calls for the same class in
        // getProductSuggestionsAPICall and getAllProductByText return this same instance.
        productViewModel = ViewModelProvider(
            this, ProductViewModel
                .Factory(localActivityContext.application)
        ).get(
            ProductViewModel::class.java
        )
        shoppingViewModel = ViewModelProvider(
            this, ShoppingViewModel
                .Factory(
                    AppDatabase.getDatabase(localActivityContext.application)
                        .shoppingDAO(), localActivityContext.application
                )
        )[ShoppingViewModel::class.java]

        if (arguments != null) {
            if (requireArguments().containsKey("queryString")) {
                queryString = requireArguments().getString("queryString")!!
                if (requireArguments().containsKey("merchandiseCategoryCode")) {
                    categoryCode = requireArguments().getString("merchandiseCategoryCode")!!
                    // Blank or literal "null" category codes, in any case (for example "  " or
                    // "NULL"), become "", the value that means no category.
                    if (categoryCode.trim().isEmpty()) {
                        categoryCode = ""
                    } else {
                        if (categoryCode.trim().equals("null", ignoreCase = true)) {
                            categoryCode = ""
                        }
                    }
                }

                if (requireArguments().containsKey("id")) {
                    parentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requireArguments().getSerializable("id", FragmentId::class.java)
                    } else {
                        requireArguments().getSerializable("id") as FragmentId?
                    }
                }
            }
        }
        if (arguments != null) {
            if (requireArguments().containsKey("id")) {
                parentId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getSerializable("id", FragmentId::class.java)
                } else {
                    requireArguments().getSerializable("id") as FragmentId?
                }
            }
            // Defaults to 0, the API-suggestion mode, when the flag is missing.
            screenFlag = requireArguments().getInt("productSearchScreenFlag", 0)
        }
        // Persists the mode under "SearchScreenFlag" in the app preferences.
        AppPreferences.save("SearchScreenFlag", screenFlag)
        // Dropping the arguments stops a later initView from re-applying the original query over
        // restored state. onClick checks the same field.
        arguments = null
        binding.tvSearchResultDone.visibility = View.GONE
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility =
            View.VISIBLE
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setHintTextColor(
            ContextCompat.getColor(localContext, R.color.black)
        )
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setTextColor(
            ContextCompat.getColor(localContext, R.color.black)
        )
        // textWatcher is attached only after initView, so this pre-fill does not start a
        // suggestion lookup.
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText(queryString)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setHint(
            localContext.resources.getString(R.string.find_an_item)
        )

        suggestionsListAdapter = SearchSuggestionListAdapter(
            localActivityContext,
            ProductType.ETL_PRODUCT,
            this
        )

        // The field starts with the API suggestion adapter. The local lookup below switches it to
        // suggestionsAdapter when its first results arrive.
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(
            suggestionsListAdapter
        )

               // API mode: any non-empty query goes to getProductSuggestionsAPICall, which
               // enforces the 3-character minimum. Returning false lets the message continue to
               // the Handler's own handleMessage.
               if (screenFlag == 0) {
            handler = Handler(
                Looper.getMainLooper()
            ) { msg ->
                if (msg.what == Info.TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(queryString)) {
                        getProductSuggestionsAPICall(queryString)
                    }
                }
                false
            }
        } else {
            // Local mode: the query is read when the message fires and must be longer than 2
            // characters, so "ap" is ignored and "app" searches. The DAO runs on the IO dispatcher
            // and the view updates switch back to Main.
            handler = Handler(
                Looper.getMainLooper()
            ) { msg ->
                val s = queryString
                if (msg.what == Info.TRIGGER_AUTO_COMPLETE) {
                    if (s.isNotEmpty()) {
                        if (s.length > 2) {
                            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                                View.VISIBLE
                            // Suggestions come from the locally stored generic products
                            coroutineScope.launch(Dispatchers.IO) {
                                val products = genericProductsDAO.searchGenericProducts(s)
                                withContext(Dispatchers.Main) {
                                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(suggestionsAdapter)
                                    suggestionsAdapter?.updateList(ArrayList(products))
                                    suggestionsAdapter?.notifyDataSetChanged()
                                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                                        View.INVISIBLE
                                }
                            }
                        }
                    }
                }
                false
            }
        }


        // A pre-filled query starts the full search at once. Otherwise the tabs stay hidden until
        // a search is made.
        if (queryString.isEmpty()) {
            binding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
        } else {
            binding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
            onSearchClicked(queryString)
        }

        initTabs()

        // 120 dp of bottom margin while the bottom sheet shows, 60 dp when it is hidden.
        if (!MainActivity.isBottomSheetHidden()) {
            adjustViewOnBottomSheetExpanded(120)
        } else {
            adjustViewOnBottomSheetExpanded(60)
        }
        binding.globalTabLayoutInclude.globalTabs.setTabTextColors(
            ContextCompat.getColor(
                localContext,
                R.color.tab_text_unselected_color
            ),
            ContextCompat.getColor(
                localContext,
                R.color.action_link_color
            )
        )
        binding.tvSearchResultDone.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksBackgroundColor
            )
        )
        binding.tvSearchResultDone.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.buttonsAndLinksTextColor
            )
        )
    }

    /**
     * Connects the Done buttons, the barcode button, the text watcher, the editor action, the
     * clear button and the bottom sheet callback.
     */
    private fun onClickListener() {
        binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.setOnClickListener(this)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.setOnClickListener(
            this
        )
        binding.tvSearchResultDone.setOnClickListener(this)

        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.addTextChangedListener(
            textWatcher
        )
        // Any editor action searches the current text without a category. Returning true marks the
        // action as handled.
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setOnEditorActionListener { _, _, _ ->
            categoryCode = ""
            onSearchClicked(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.toString())
            true
        }

        binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.setOnClickListener {
            // Clearing the text runs textWatcher's empty branch, which clears the suggestions and
            // hides the spinner and clear button.
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.clear()
        }

        val callback = object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded or collapsed gives a 120 dp margin. Any other state, such as hidden,
                // dragging or settling, gives 60 dp.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    adjustViewOnBottomSheetExpanded(120)
                } else {
                    adjustViewOnBottomSheetExpanded(60)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetCallback = callback
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    /**
     * Queries of 3 or more characters request suggestions for the browse store, limited to
     * Info.SEARCH_LIMIT, both sent as strings. Results from productsListObserver go to
     * refreshProductList.
     */
    private fun getProductSuggestionsAPICall(queryString: String) {
        if (queryString.length >= 3) {
            val productViewModel = ViewModelProvider(
                this, ProductViewModel
                    .Factory(requireActivity().application)
            ).get(
                ProductViewModel::class.java
            )

            productViewModel.getProductSuggestions(
                getBrowseStoreId().toString(),
                queryString, Info.SEARCH_LIMIT.toString()
            )
            productViewModel.productsListObserver.observe(viewLifecycleOwner) { products ->
               refreshProductList(products)
            }
        }
    }

    /*
   Runs the full product search and shows the result tabs
    */
    private fun getAllProductByText(query: String) {
        // Needs at least 3 characters. It records the query in SearchQuery, hides the keyboard,
        // shows the loader and requests a full search filtered by categoryCode.
        if (query.length > 2) {
            SearchQuery.setSearchQueryString(queryString)
            SoftKeyboard.hide(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView, localActivityContext)
            binding.progressBarContainer.coreProgressCircularText.text =
                localContext.resources.getString(R.string.suggestions_loader_text)
            binding.loaderOn = true

            val productViewModel = ViewModelProvider(
                this, ProductViewModel
                    .Factory(requireActivity().application)
            ).get(
                ProductViewModel::class.java
            )

            productViewModel.getAllProductsByText(
                getBrowseStoreId().toString(),
                listId().toString(), categoryCode, query, "1000"
            )
            // Turns the loader off when a response arrives. On success the response is stored, tab
            // 0 is selected and All results is loaded. On null or failure the stored result is
            // cleared and, if the fragment is visible, the current tab is reloaded.
            productViewModel.fullSearchObserver.observe(viewLifecycleOwner) { baseApiResponse ->
                binding.progressBarContainer.coreProgressCircularText.text = ""
                binding.loaderOn = false
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    SearchQuery.setSearchResult(baseApiResponse)
                    binding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
                    setCurrentTabFragment(0)
                } else {
                    SearchQuery.setSearchResult(null)
                    if (isVisible) {
                        setCurrentTabFragment(currentTabPosition)
                    }
                }
            }
            // The Done button appears once a search of 3 or more characters has started.
            binding.tvSearchResultDone.visibility = View.VISIBLE
        }
    }

    // Keeps the result container clear of the shopping list bottom sheet
    private fun adjustViewOnBottomSheetExpanded(paddingBottom: Int) {
        // Converts dp to px and rounds: 120 dp at density 2.0 gives 240.5, which becomes 240 px.
        // New MATCH_PARENT FrameLayout params replace the container's existing params.
        val bottomMargin =
            paddingBottom * localActivityContext.resources.displayMetrics.density + 0.5f
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, bottomMargin.toInt())
        binding.llSearchResultMainContainer.layoutParams = params
    }

    /**
     * Both Done buttons clear the local and shared query, drop the arguments and pop the
     * activity's back stack; with screenFlag 1 they also reset the shopping-list bottom sheet. The
     * barcode button starts the scanner only when the camera permission check returns true. A null
     * view throws at view!!.
     */
    override fun onClick(view: View?) {
        val id = view!!.id
        if (id == R.id.tv_search_result_done || view.id == R.id.tv_done_search) {
                queryString = ""
                SearchQuery.setSearchQueryString(queryString)
            if (arguments != null) {
                requireArguments().clear()
            }
            arguments = null
            try {
                requireActivity().supportFragmentManager.popBackStack()
                if (screenFlag == 1) {
                    mainActivityInterface.resetBottomSheetShoppingList()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        if (view.id == R.id.autocomplete_view_header_barcode) {
            if (requestAppPermission(arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA)) {
                val intent = Intent(
                    localActivityContext,
                    ContinuousBarcodeScanActivity::class.java
                )
                startActivityResult.launch(intent)
            }
        }

    }

    /**
     * Required by ListItemClickListener and left empty.
     */
    override fun <T> searchItemListener(searchList: java.util.ArrayList<T>) {

    }

    /**
     * Takes the suggestion's category, shows its name1 with the cursor at the end, then runs the
     * full search with that name. The setText call also runs textWatcher, which schedules a
     * suggestion lookup. A null suggestion throws at feedData!!.
     */
    override fun onSuggestionItemClicked(feedData: DatabaseProductModel?, position: Int) {
        categoryCode = feedData!!.getMerchandiseCategoryCode()
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText(
            feedData.name1
        )
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setSelection(
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.text.length
        )
        onSearchClicked(feedData.name1)
    }

    /**
     * Reacts only to the row checkbox. obj is cast to both GenericProductsModel and ProductModel,
     * so any other type throws ClassCastException. updateFreeText runs before the product is added
     * to the current list with the SEARCH source.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.cb_suggestion_list_item) {
            val productModel: GenericProductsModel = obj as GenericProductsModel
            productModel.updateFreeText()
            ShoppingOperations.addProductWithApi(
                GetProductType.get(obj as ProductModel), productModel, ProductSource.SEARCH,
                listId(), localActivityContext, this, shoppingViewModel,
                mainActivityInterface
            )
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is created,
     * before it starts, as registerForActivityResult requires. Any exception while handling the
     * result is printed and recorded in Crashlytics.
     */
    private val startActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                var product: ProductModel? = null

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    product = result.data?.getParcelableExtra("product", ProductModel::class.java)
                } else {
                    product = result.data?.getParcelableExtra("product")
                }

                // A missing result intent or a missing "addToList" extra counts as false, so the
                // scanned product's details open. Dismissing that dialog reloads the current tab.
                if (result.data?.getBooleanExtra("addToList", false) != true) {
                    if (product != null) {
                        ProductOperations.openProductDetails(
                            childFragmentManager, product,
                            object : SearchResultMainFragmentDialogListener(this@SearchResultMainFragment) {
                                override fun dismissed(returnData: Any?) {
                                    setCurrentTabFragment(currentTabPosition)
                                }
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
