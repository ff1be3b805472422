package com.weldevik.harvestmarket.modules.shopping

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponRepository
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.callbacks.ListItemClicked
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.SaveList
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.utils.StoreDataVersionCheck
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,
    BottomSheetShoppingListAdapter.DropDownClickListener,
    TabLayout.OnTabSelectedListener,
    DialogDismissCallback,
    DialogDismissListener,
    TextWatcher,
    TextView.OnEditorActionListener,
    ProductDetailsDialogFragment.ProductDetailCallBack {

    private val simpleName = javaClass.simpleName
    private lateinit var dialog: BottomSheetDialog
    lateinit var binding: BottomSheetShoppingListLayoutBinding
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var mainActivityInterface: MainActivityInterface
    private var isListOrClippedSelected: Int = 0
    private var isCollapse = false
    private var handler: Handler? = null
    private var totalItemsCount = 0
    lateinit var couponDAO: CouponDAO
    private lateinit var productDetailCallback: ProductDetailsDialogFragment.ProductDetailCallBack
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private var screenLaunch: Int = 0

    private var saveLists: ArrayList<SaveList>? = null

    private fun openSaveListMenu() {
        val saveListDialog = BottomSheetSaveList.getInstance(saveLists, object : ListItemClicked {
            override fun onItemClicked(anyObject: Any?, position: View, index: Int) {
                if (anyObject is SaveList) {
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(requireActivity().supportFragmentManager, resources.getString(R.string.save_list))
                    } else {
                        // Choosing a different saved list opens it. Choosing the list already
                        // shown reloads its items instead.
                        if (anyObject.shoppingListId != listId()) {
                            openSavedList(anyObject)
                        } else {
                            var finaListItems: ArrayList<Any> = ArrayList()
                            coroutineScope.launch(Dispatchers.IO) {
                                // This runs when the IO job ends, even if onStop cancelled it. In
                                // that case the list is still the empty one created above.
                                finaListItems = fetchSaveListItems(this@BottomSheetShoppingList) as ArrayList<Any>
                            }.invokeOnCompletion {
                                onSaveListItemsFetched(finaListItems, this@BottomSheetShoppingList, anyObject)
                            }
                        }
                    }
                }
            }
        })
        // Unlike this sheet, the save-list menu can be cancelled by the user.
        saveListDialog.isCancelable = true
        saveListDialog.showNow(childFragmentManager, null)
    }


    private fun elasticSearch() {
        // Message 400 starts a search once more than two characters are entered
        handler = Handler(Looper.getMainLooper()) {
            // Other message codes fall through. Returning false lets the Handler's own
            // handleMessage see the message too.
            if (it.what == 400) {
                val text = binding.svMainSearchViewList.text
                // Null, empty, one- and two-character queries leave the progress bar hidden and
                // start no search.
                if (!text.isNullOrEmpty() && text.length > 2) {
                    binding.pbSvMainToolbar.visibility = View.VISIBLE
                    coroutineScope.launch(Dispatchers.IO) {
                        runElasticSearch(this@BottomSheetShoppingList, text)
                    }
                }
            }
            return@Handler false
        }
    }


    private fun getCoupons() {
        binding.loaderOn = true
        val couponLiveData = CouponRepository.INSTANCE.getCoupon(localContext)
        // The cast relies on lifecycleOwner having been set to this fragment in onCreateView, so
        // this must not run earlier. Every coupon emission triggers a list fetch, not just the
        // first.
        couponLiveData.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            fetchShoppingLists()
        }
    }


    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        binding.loaderOn = true
        val couponLiveData = CouponRepository.INSTANCE.getCoupon(localContext)
        couponLiveData.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            handleStoreVersionCoupons(storeDataVersionModel, this@BottomSheetShoppingList, it)
        }
    }

    /**
     * A failed call, a missing version and an unchanged coupon version all fall back to the same
     * choice: refresh coupons if syncOptionValue is set, otherwise fetch lists.
     */
    internal fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean) {
        val listLiveData = StoreDataVersionCheck.dataVersionApiCall(localContext)
        listLiveData?.observe(binding.lifecycleOwner as BottomSheetShoppingList) {
            if (it != null && it.isSuccessful) {
                val newVersion = it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(newVersion)}")
                val oldVersion: StoreDataVersionModel? = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersion)}")
                if (newVersion != null) {
                    //update the stored versions when app preference already holds older ones
                    if (oldVersion != null) {
                        // On first run no versions are stored yet, so nothing is updated here.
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


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or these casts throw
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShoppingListLayoutBinding.inflate(inflater, container, false)
        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
        isCollapse = false
        binding.lifecycleOwner = this
        productDetailCallback = this
        ProductDetailsDialogFragment.initializedProductDetailCallBack(productDetailCallback)
        // Needs localContext, which onAttach sets before onCreateView runs.
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        fetchShoppingLists()
        binding.loaderOn = true
        var finalCount = 0
        // The count is read on IO and applied on Main, because updateCouponCounts works with the
        // UI.
        coroutineScope.launch(Dispatchers.IO) {
            finalCount = fetchInitialCounts(this@BottomSheetShoppingList)
            withContext(Dispatchers.Main) {
                updateCouponCounts(finalCount, this@BottomSheetShoppingList)
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Counters and selection are reset on every resume. Online, the version check runs first;
        // offline, the list reloads from what is already held.
        BottomSheetShoppingListAdapter.setCompleteHide(true)
        mainActivityInterface.toggleLoader(false, "")
        totalItemsCount = 0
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
        // cancelChildren keeps the scope usable, so later launches from onResume still run; cancel
        // would end the scope for good.
        this.coroutineScope.coroutineContext.cancelChildren()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Opens fully expanded instead of at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val root = LinearLayout(localActivityContext)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val windowViw = dialog.window
        dialog.setContentView(root)
        if (windowViw != null) {
            windowViw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog window fills the screen with a transparent background.
            windowViw.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back and outside touches cannot close this sheet, so it must be dismissed from code.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }


    companion object {
        /**
         * Held in the companion, so all instances share the listener from the latest getInstance
         * call. Reading it before any getInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var dismissListener: DialogDismissCallback
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        /**
         * Shared by all instances, and replaced by every initializeBottomSheetCallback call.
         */
        var bottomSheetCallBack: BottomSheetCallBack? = null
        fun initializeBottomSheetCallback(bottomSheetCallBack1: BottomSheetCallBack?) {
            this.bottomSheetCallBack = bottomSheetCallBack1
        }
    }

}
