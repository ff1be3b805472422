/*
 * Hosts the savings screen: it inflates FragmentSavingsBinding, hands row building to
 * SavingsRowGenerator, and uses MainActivityInterface for the toolbar, the loader and navigation.
 * onAttach must run first, because it captures the host as both that interface and an Activity.
 * onCreateView then loads the rows and registers a callback on the bottom sheet behaviour reached
 * through MainActivity's class, and onDestroyView removes it. Setup pads the scroll container by
 * 116dp unless the sheet is hidden and by 56dp otherwise; later the callback applies 116dp when
 * the sheet is expanded or collapsed and 56dp in any other state.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissListener
import com.weldevik.harvestmarket.databinding.FragmentSavingsBinding
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SavingsFragment : WeldevikFragment(), View.OnClickListener, DialogDismissListener, SavingsView {
    /**
     * Toggles the host's loader with an empty message.
     */
    override fun showLoader(visible: Boolean) {
        mainActivityInterface.toggleLoader(visible, "")
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {

    }

    override fun openDetails(product: ProductModel, productType: ProductType) {

    }

    override fun clearView(position: Int) {
    }

    override fun submitAction(actionName: String) {
    }

    override fun dismissed(returnData: Any?) {
    }

    override fun addRowItemView(view: View?, position: Int) {
    }
    private val TAG = "SavingsFragment"
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding:FragmentSavingsBinding
    private lateinit var savingsRowGenerator: SavingsRowGenerator
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity implements
        // MainActivityInterface, so the fragment only works inside such a host.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }
    /**
     * initViews runs before the sheet callback is registered, so the padding starts from the
     * sheet's current state; both need the context captured in onAttach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSavingsBinding.inflate(inflater, container, false)
        initViews()
        onClickListener()
        return binding.root
    }

    /**
     * Unregisters the callback so the behaviour reached through MainActivity stops calling into
     * this fragment, and stops holding it, once its view is gone; without this, each recreated
     * view would add another callback.
     */
    override fun onDestroyView() {
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun updateShoppingCount() {

    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.mainToolbarVisibility(true)
        // Sets the toolbar on every resume, passing the savings string in title case first and
        // unchanged as the second argument.
        var title = ChangeCase.toTitleCase(localContext.resources.getString(R.string.savings))
        mainActivityInterface.setToolbar(
            title,
            localContext.resources.getString(R.string.savings), false
        )
    }

    private fun initViews() {
        // Preferences are initialized here, before the customer is read from them for the row
        // generator.
        AppPreferences.initialize(localContext)
        binding.lifecycleOwner = this
        SavingsRowGenerator(binding, localContext, requireActivity(), localActivityContext, this, mainActivityInterface, AppPreferences.getCustomer(), childFragmentManager,this).also {
            savingsRowGenerator = it
        }
        loadSavingsScreen()
        if (!MainActivity.isBottomSheetHidden()) bottomViewAdjustOnV4(116) else bottomViewAdjustOnV4(56)
    }

    override fun onClick(v: View?) {



    }

    /**
     * Only the savings_products_grid_core_next link is handled: coupon cards open the coupons
     * screen and any other card type opens specials. Other view ids and a null view do nothing.
     */
    override fun onLinkClicked(view: View?, cardType: SavingsViewType) {
        when(view?.id){
            R.id.savings_products_grid_core_next -> {
                if (cardType == SavingsViewType.COUPON){
                    mainActivityInterface.setFragment(FragmentId.FragmentCouponsId)
                }else{
                    mainActivityInterface.setFragment(FragmentId.FragmentSpecialsId)
                }

            }
        }
    }

    private fun loadSavingsScreen() {
        // Clears the scroll container before the generator loads, so each load starts from no
        // child views.
        binding.homeFragmentScroll.removeAllViews()
        savingsRowGenerator.loadSavingsView()
    }

    private fun onClickListener() {



        // One callback is added per view creation, and its reference is kept in
        // bottomSheetCallback so onDestroyView can remove exactly this instance.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomViewAdjustOnV4(116)
                    }
                    else -> {
                        bottomViewAdjustOnV4(56)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }.also { bottomSheetCallback = it })

    }
    /**
     * Converts dp to pixels with rounding: at density 2.0, 116dp gives 116 × 2.0 + 0.5 = 232.5,
     * truncated to 232 px. Only the bottom padding carries this value; left, top and right are set
     * to 0.
     */
    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {

        val viewport = localActivityContext.resources.displayMetrics.density
        val padding = (listPaddingValue * viewport + 0.5f).toInt()
        binding.homeFragmentScroll.setPadding(0, 0, 0, padding)
    }

    override fun openCouponsDetail(list: ArrayList<CouponModel>) {
        super.openCouponsDetail(list)
    }

    override fun dismissedReturnToHome(
        storeModel: StoreModel?,
        accountListType: StoreType,
        returnToHome: Boolean
    ) {
        super.dismissedReturnToHome(storeModel, accountListType, returnToHome)
    }
}
