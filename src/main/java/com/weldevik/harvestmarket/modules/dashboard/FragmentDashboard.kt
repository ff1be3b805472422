/*
 * Shows the home dashboard inside the main activity and keeps the scroll area's bottom padding
 * clear of a bottom sheet owned by MainActivity. The host is captured in onAttach. onCreateView
 * then inflates the binding, builds a DashboardRowGenerator that fills the rows, and registers a
 * bottom-sheet callback, which onDestroyView removes. The padding follows the sheet state: 116 dp
 * while expanded or collapsed, and 56 dp otherwise. Loader requests are forwarded to the host
 * through MainActivityInterface.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.FragmentDashboardBinding
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.variables.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FragmentDashboard : WeldevikFragment(), View.OnClickListener,

    DialogDismissListener,

    DashboardView {

    private val simpleName: String = "FragmentDashboard"
    private lateinit var dashboardBinding: FragmentDashboardBinding
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localActivityContext: Activity
    private lateinit var dashboardRowGenerator: DashboardRowGenerator
    /**
     * Held so that onDestroyView can remove this same instance from the shared behaviour, which
     * would otherwise keep calling into this fragment's destroyed binding.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null


    private fun loadDashboard() {
        dashboardRowGenerator.loadDashboardView()
    }

    /**
     * Needs onCreateView to have run first, because dashboardRowGenerator is lateinit and is only
     * assigned in initViews.
     */
    fun reloadDashboard() {
        loadDashboard()
    }
    private fun initViews() {

        mainActivityInterface.mainToolbarVisibility(true)
        AppPreferences.initialize(localContext)
        dashboardBinding.lifecycleOwner = this
        val actionBarSize = localContext.resources.getDimensionPixelOffset(
            R.dimen.actionBar_size
        )
        val mainPadding = localContext.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin)
        // This padding is replaced straight away by the bottomViewAdjustOnV4 call at the end of
        // this method.
        val navBarSize = actionBarSize + (mainPadding * 3)
        dashboardBinding.homeFragmentScroll.setPadding(0, 0, 0, navBarSize)

        val activity = requireActivity()
        val customerData = AppPreferences.customer
        val childFragmentManager = childFragmentManager
        dashboardRowGenerator =
            DashboardRowGenerator(
                dashboardBinding,
                localContext,
                activity,
                localActivityContext,
                this@FragmentDashboard,
                mainActivityInterface,
                customerData,
                childFragmentManager,
                this
            )
        loadDashboard()
        // The starting padding is chosen from the sheet's current visibility, because the callback
        // only fires on later state changes.
        if (!MainActivity.isBottomSheetHidden()) { // 116 to make scrollview appear 60dp above navigation view
            bottomViewAdjustOnV4(116)
        } else {
            bottomViewAdjustOnV4(56)
        }
    }

    private fun onClickListener() {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomViewAdjustOnV4(116)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomViewAdjustOnV4(116)
                    }
                    else -> bottomViewAdjustOnV4(56)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetCallback = callback
        // MainActivity's behaviour is shared across fragments, so each view creation adds one
        // callback and needs the matching removal.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        // Converts dp to pixels and rounds. At density 2.0, 116 dp gives 232.5, which becomes 232
        // px, and 56 dp gives 112.5, which becomes 112 px.
        val listPadding =
            listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f
        dashboardBinding.homeFragmentScroll.setPadding(0, 0, 0, listPadding.toInt())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host is not an Activity that implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        dashboardBinding = FragmentDashboardBinding.inflate(inflater, container, false)
        // The binding must exist before initViews runs, because initViews uses it and creates the
        // row generator.
        initViews()
        onClickListener()
        return dashboardBinding.root
    }

    override fun onDestroyView() {
        // Removed before super so that the callback cannot pad a view that is being torn down.
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        // The home string is title-cased for the title and passed unchanged as the fragment title.
        val title = ChangeCase.toTitleCase(localContext.getString(R.string.home))
        val fragmentTitle = localContext.getString(R.string.home)
        mainActivityInterface.setToolbar(
            title,
            fragmentTitle, false
        )
    }

    override fun submitAction(actionName: String?) {
    }

    override fun dismissed(returnData: Any?) {
    }

    override fun showLoader(visible: Boolean) {
        // No extra data is sent with the loader toggle.
        mainActivityInterface.toggleLoader(visible, null)
    }

    override fun onLinkClicked(view: View?, cardType: ViewType) {
    }

    override fun addRowItemView(view: View?, position: Int) {
    }

    override fun clearView(position: Int) {
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }

    override fun updateShoppingCount() {
    }
}
