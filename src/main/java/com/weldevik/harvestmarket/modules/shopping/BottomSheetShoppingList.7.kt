package com.weldevik.harvestmarket.modules.shopping

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.barcode.ContinuousBarcodeScanActivity
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.base.CoreBottomSheetDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.models.ShoppingListData
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.product.ProductDetailsDialogFragment
import com.weldevik.harvestmarket.modules.search.SearchResultMainFragment
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.SoftKeyboard
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), TabLayout.OnTabSelectedListener, ListItemClickListener, View.OnClickListener, BottomSheetShoppingListAdapter.DropDownClickListener , DialogDismissCallback, DialogDismissListener, ProductDetailsDialogFragment.ProductDetailCallBack,TextWatcher,TextView.OnEditorActionListener {

    companion object {
        /**
         * Both listeners live in the companion, so they are shared by every instance, and the last
         * getInstance or initializeBottomSheetCallback call replaces them for any sheet already
         * showing.
         */
        private var dismissListener: DialogDismissCallback? = null
        private var bottomSheetCallBack: BottomSheetCallBack? = null
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            Companion.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        fun initializeBottomSheetCallback(bottomSheetCallBack: BottomSheetCallBack?) {
            Companion.bottomSheetCallBack = bottomSheetCallBack
        }
    }

    lateinit var binding: BottomSheetShoppingListLayoutBinding
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private var totalItemsCount = 0
    lateinit var shoppingList: ArrayList<ShoppingItem>
    lateinit var shoppingListData: ArrayList<ShoppingListData>
    lateinit var mainActivityInterface: MainActivityInterface
    private var isListOrClippedSelected = 0
    private var isTvFooterTextVisible = 0
    private var isCollapse = false
    /**
     * AndroidX requires this registration before the fragment is created, so it is made in the
     * field initializer rather than in a click handler. Because the callback is empty, the
     * scanner's result is ignored here.
     */
    private val startActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private lateinit var handler: Handler
    private var shoppingCount = 0
    private var totalListCount = 0
    private var totalCompletedItem = 0
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    interface BottomSheetCallBack {
        fun onBottomSheetListener(bottomSheetFragmentHeight: Int, isSearchFrameVisibility: Boolean)
        fun onDragListener()
    }

    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty query hides the search results and restores the list, or the empty state when
        // there are no lists.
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
            handler.removeMessages(400)
            // With three keystrokes 100 ms apart, one search message fires 250 ms after the last
            // keystroke.
            handler.sendEmptyMessageDelayed(400, 250)
        }
    }



    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // This throws if the editor action arrives without a view.
            SoftKeyboard.hide(textView!!, localContext)
            mainActivityInterface.setFragment(
                SearchResultMainFragment.getInstance(textView.text.toString(), null, null, 1),
                FragmentId.SearchResultMainFragmentId.index.toString()
            )
            // The collapse flag is set before the sheet is collapsed.
            MainActivity.setCollapse(true)
            MainActivity.collapseBottomSheet()
            dismissSearch()
            return true
        }
        // For actions other than search, the search is still dismissed, and false lets the default
        // handling run.
        dismissSearch()
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_shopping_list_store_header -> {

                if (networkOn()) {
                    binding.loaderOn = true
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
                        // A null response only clears the loader; no message is shown.
                        if (response != null) {
                            if (response.isSuccessful) {
                                binding.rlShoppingListStoreHeader.visibility = View.GONE
                                NotifyUser.notifySuccess(
                                    localActivityContext,
                                    response.message,
                                    getNotifyHeader()
                                )
                            } else {
                                NotifyUser.notifyError(
                                    localActivityContext,
                                    response.message,
                                    getNotifyHeader()
                                )
                            }
                        }
                    }
                }
            }
            R.id.tv_btn_list -> {
                binding.loaderOn = true
                totalItemsCount = 0
                shoppingList()
                listSelected()
                // 0 marks the list tab and 1 the clipped-coupons tab.
                isListOrClippedSelected = 0
            }
            R.id.tv_btn_clipped_coupon -> {
                totalItemsCount = 0
                clippedCoupons()
                clippedSelected()
                isListOrClippedSelected = 1
            }
            R.id.iv_main_list_scan -> {

                // The scanner is opened only with camera permission. Otherwise the permission is
                // requested with request code 1, and the scan is not started here.
                if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
                    val intent = Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java)
                    startActivityResult.launch(intent)
                }else{
                    requestPermission(arrayOf(Manifest.permission.CAMERA), 1, this)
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
                    requestPermission(arrayOf(Manifest.permission.CAMERA), 1, this)
                }
            }
            R.id.ll_shopping_list_alert_shop_online -> {
                val uriUrl: String =
                    AppPreferences.get("ecommerceURL")
                // When no URL is stored, a generic error is shown instead of launching a browser.
                if (!TextUtils.isEmpty(uriUrl)) {
                    val launchBrowser =
                        Intent(Intent.ACTION_VIEW, Uri.parse(uriUrl))
                    startActivity(launchBrowser)
                } else {
                    NotifyUser.notifySomethingWrong(
                        localActivityContext,
                        getNotifyHeader()
                    )
                }
            }
            R.id.ll_shopping_list_alert_dont_show -> {
                AppPreferences.save("shoppingListAlertDisplay", true)
                binding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.ll_shopping_list_alert_ok -> {
                binding.frameShoppingListAlert.visibility = View.GONE
            }

            R.id.ll_shopping_list_info_box -> {
                // 0 means the footer text is showing and 1 means it is hidden.
                if (isTvFooterTextVisible == 0) {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.GONE
                    isTvFooterTextVisible = 1
                } else {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.VISIBLE
                    isTvFooterTextVisible = 0
                    // Each time the text is shown, it hides itself again after 20000 ms (20 s).
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.vFourFooterContainer.tvFooterText.visibility = View.GONE
                        isTvFooterTextVisible = 1
                    }, 20000)
                }
            }
            R.id.ll_minimize_shopping_list->{
                if(!isCollapse){
                    MainActivity.mBottomSheetBehaviour.state= BottomSheetBehavior.STATE_COLLAPSED
                    isCollapse = true
                }
            }
            R.id.ll_list_menu->{
                // The counts are read on the IO dispatcher, and the summary is opened on Main
                // because it touches views. The fields are written before the switch back, so
                // onClickSummary sees the new values.
                coroutineScope.launch(Dispatchers.IO) {
                    shoppingCount = getShoppingCount()
                    totalCompletedItem = getShoppingCompletedListTotalCount()
                    totalListCount = getShoppingListTotalCount().size
                    withContext(Dispatchers.Main) {
                        onClickSummary(v)
                    }
                }

            }
        }
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun dismissDialog(requestCode: Int) {
        // Audio is stopped before the dismiss callback runs. Without a stored listener, only the
        // audio is stopped.
        if (MainActivity.audio != null)
            MainActivity.audio?.stop()
        dismissListener?.dismissCallback(dialog, MainActivity.activity, requestCode)
    }

}
