/*
 * Shows one coupon in a full-screen dialog where the user can clip it, add it to the shopping
 * list, confirm it by barcode scan, or open savings and help dialogs. getInstance packs the coupon
 * into the arguments and stores the dismiss callback in a shared companion field. onCreateView
 * calls initView, which resolves the coupon from the arguments or the local database and fills the
 * views through loadRedeemedCouponData. setClipButton maps the coupon's clip and shopping-list
 * fields to a button state, and each clip path ends by calling it. A successful clip sets
 * productUpdated, so onDismiss returns the changed coupon to the callback.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.barcode.ConfirmBarcodeScanActivity
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.CouponDetailsFragmentLayoutBinding
import com.weldevik.harvestmarket.dialogs.WeldevikDialog
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.CouponDAO
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.OnSwipeTouchListener
import com.weldevik.harvestmarket.ui.ReadMoreOption
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

/**
 * Acts as its own click listener for every tappable view and as a swipe listener where only a
 * downward swipe does anything. The host must implement MainActivityInterface and be an Activity,
 * since onAttach casts the context to both.
 */
class CouponsDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener,
    OnSwipeTouchListener.SwipeListener {
    /**
     * Parent of every coroutine started through coroutineScope; onDestroyView cancels its children
     * but not the job itself, so the scope still accepts new launches afterwards.
     */
    private val parentJob = Job()
    /**
     * Assigned only on the non-redeemed path of initView; loadCouponData and the database write
     * after a successful clip read it, so that assignment has to happen first.
     */
    lateinit var couponDAO: CouponDAO
    /**
     * The coupon every method reads; it is replaced first by the argument copy, then by the stored
     * copy, and onClick changes its clip fields in place.
     */
    lateinit var coupon: CouponModel
    lateinit var couponDetailBinding: CouponDetailsFragmentLayoutBinding
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    /**
     * Defaults to the IO dispatcher; work whose results touch views switches to Dispatchers.Main
     * before using them.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Screen class name sent with the screen-view event in onResume.
     */
    private val simpleName = "CouponsDetailsDialogFragment"
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Set once a clip or a shopping-list add succeeds locally; onDismiss uses it to choose what to
     * pass to the dismiss callback.
     */
    private var productUpdated = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These casts throw ClassCastException if the host is not both a MainActivityInterface and
        // an Activity; localContext and localActivityContext then refer to the same host object.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment is the binding's lifecycle owner; onClick later casts this lifecycleOwner
        // back to the fragment to observe LiveData and to pass to ShoppingOperations.
        couponDetailBinding =
            CouponDetailsFragmentLayoutBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@CouponsDetailsDialogFragment
            }

        // Gives the lateinit coupon a value before initView, so code reached when the arguments
        // are missing or unreadable does not hit an uninitialized property.
        coupon = CouponModel()

        initView()
        onClickListener()
        return couponDetailBinding.root
    }

    /**
     * Re-reads the stored coupon by the current couponId and refreshes only the clip button;
     * nothing changes when the database has no matching row. Requires couponDAO to be assigned,
     * which initView does only for coupons not marked redeemed.
     */
    fun loadCouponData() {
        coroutineScope.launch(Dispatchers.IO) {
            val model = couponDAO.fetchCoupon(coupon.couponId)
            withContext(Dispatchers.Main) {
                if (model != null) {
                    coupon = model
                    setClipButton(coupon)
                }
            }
        }
    }

    /**
     * Fills every content view from coupon, so it must run on the main thread after coupon holds
     * its final value; initView calls it either directly or from a Main launch after the database
     * read.
     */
    private fun loadRedeemedCouponData() {
        couponDetailBinding.couponDetailsDialogTitle.text = coupon.title
        couponDetailBinding.couponDetailsDialogSubTitle.text = coupon.description
        // Null rules count as empty, which hides the rules view below.
        val coRules = if (coupon.rules != null) coupon.rules!! else ""
        var heightInPx = coRules.length

        if (heightInPx > 0) {
            // Long rules are collapsed behind a "show more" label
            heightInPx = if (heightInPx > 700) heightInPx - 650 else 700
            val ruleCountLength: Int = if (coupon.rules != null) coupon.rules!!.length else 0

            // Only rules longer than 700 characters use the collapsible text, with a text length
            // of length minus 650: 1000 characters give 350, and 701 give 51. For 1 to 700
            // characters heightInPx becomes 700 but is not used, and the full text is set
            // directly.
            if (ruleCountLength > 700) {

                ReadMoreOption.Builder(localContext)
                    .textLength(heightInPx)
                    .moreLabel(Objects.requireNonNull(localContext.resources.getString(R.string.show_more)))
                    .lessLabel(Objects.requireNonNull(localContext.resources.getString(R.string.show_less)))
                    .moreLabelColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.linkBlue
                        )
                    )
                    .lessLabelColor(
                        ContextCompat.getColor(
                            localContext,
                            R.color.linkBlue
                        )
                    )
                    .labelUnderLine(false)
                    .setClickListener(this)
                    .build()
                    .addReadMoreTo(
                        couponDetailBinding.couponDetailsDialogRule,
                        if (coupon.rules != null) coupon.rules!! else ""
                    )
            } else {
                couponDetailBinding.couponDetailsDialogRule.text = coupon.rules
            }
        } else {
            // Empty or null rules hide the rules view entirely instead of leaving a blank line.
            couponDetailBinding.couponDetailsDialogRule.visibility = View.GONE
        }
        // Shows the localized expires label followed by coupon.expiryDate(), separated by one
        // space.
        couponDetailBinding.couponDetailsDialogDate.text = String.format(
            "%s %s",
            Objects.requireNonNull(localActivityContext.applicationContext.resources)
                .getString(R.string.expires),
            coupon.expiryDate()
        )

        // Reads the link text already set in the layout and underlines the whole string, from 0 to
        // its length; the help link below gets the same treatment.
        val spannableProductSaving =
            SpannableString(couponDetailBinding.productDetailsDialogSavingsLink.getText().toString())
        spannableProductSaving.setSpan(UnderlineSpan(), 0, spannableProductSaving.length, 0)

        couponDetailBinding.productDetailsDialogSavingsLink.setText(spannableProductSaving)
        val spannableProductHelp =
            SpannableString(couponDetailBinding.productDetailsDialogHelpLink.getText().toString())
        spannableProductHelp.setSpan(UnderlineSpan(), 0, spannableProductHelp.length, 0)

        couponDetailBinding.productDetailsDialogHelpLink.setText(spannableProductHelp)
        // Glide is bound to the application context, so the request is not tied to this fragment's
        // lifecycle; the image is cached on disk in all forms, cross-fades over 150 ms, and shows
        // the product placeholder when loading fails.
        Glide.with(
            Objects.requireNonNull(
                localActivityContext.applicationContext
            )
        )
            .load(coupon.detailMediaPath)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(150))
            .apply(RequestOptions().error(R.drawable.ic_product_placeholder))
            .into(couponDetailBinding.couponDetailsDialogImage)

        // Sets the button state before the automatic clip below, which reads the same coupon
        // fields.
        setClipButton(coupon)
        // Coupons flagged for clipping are clipped right away
        if (coupon.isClipCoupon) {
            // Simulates a tap, so the automatic clip goes through the same guest checks, network
            // request, state updates and Clip Coupon tracking as a user tap.
            onClick(couponDetailBinding.couponDetailsDialogClipButtonLayout)
        }
    }

    /**
     * Resolves the coupon from the arguments and takes one of three outcomes: show the argument
     * copy (isRedeemed), look up the stored copy first (the default), or report the coupon
     * unavailable and dismiss. The styling after the if-else runs in every case, including after a
     * dismissal has been requested.
     */
    private fun initView() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey("coupon")) {
            // API 33 and later use the typed getParcelable; older versions fall back to the
            // untyped call.
            val couponModel: CouponModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("coupon", CouponModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("coupon")
            }
            // getBoolean yields false when the key is absent, and getInstance puts only the
            // coupon, so coupons opened through getInstance take the database path.
            val isRedeemed = arguments.getBoolean("isRedeemed")
            // A present key holding a null value is treated like a missing coupon.
            if (couponModel == null) {
                NotifyUser.notifyError(
                    localActivityContext,
                    Objects.requireNonNull(localActivityContext.resources)
                        .getString(R.string.coupon_unavailable), notifyHeader
                )
                dismissAllowingStateLoss()
            } else {
                coupon = couponModel
                // Exceptions while filling the views are only printed, so the dialog stays open
                // with whatever was set before the failure.
                if (isRedeemed) {
                    try {
                        loadRedeemedCouponData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The DAO is assigned before launching, and only on this path.
                    couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
                    // Prefer the stored copy of the coupon when one exists
                    coroutineScope.launch(Dispatchers.IO) {
                        // Assigns coupon on the IO thread, then posts loadRedeemedCouponData to
                        // Main; when no stored row matches the couponId, the dialog shows
                        // coupon_unavailable and dismisses even though the argument copy was
                        // readable.
                        val couponModelAsync = couponDAO.fetchCoupon(coupon.couponId)
                        if (couponModelAsync != null) {
                            coupon = couponModelAsync
                            launch(Dispatchers.Main) { loadRedeemedCouponData() }
                        } else {
                            launch(Dispatchers.Main) {
                                NotifyUser.notifyError(
                                    localActivityContext,
                                    Objects.requireNonNull(localActivityContext.resources)
                                        .getString(R.string.coupon_unavailable), notifyHeader
                                )
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        } else {
            NotifyUser.notifyError(
                localActivityContext,
                Objects.requireNonNull(localActivityContext.resources)
                    .getString(R.string.coupon_unavailable), notifyHeader
            )
            dismissAllowingStateLoss()
        }
        var backgroundDrawable = AppCompatResources.getDrawable(
            localContext,
            R.drawable.link_blue_solid_rounded_corner_rectangle
        )
        backgroundDrawable = DrawableCompat.wrap(Objects.requireNonNull(backgroundDrawable)!!)
        DrawableCompat.setTint(
            backgroundDrawable, ContextCompat.getColor(
                localContext,
                R.color.productTilesButtonBackgroundColor
            )
        )
        // The clip button starts with the blue rounded rectangle; setClipButton replaces it with
        // the success shape once the coupon is loaded.
        couponDetailBinding.couponDetailsDialogClipButtonLayout.setBackground(
            ContextCompat.getDrawable(
                localContext,
                R.drawable.link_blue_solid_rounded_corner_rectangle
            )
        )
        couponDetailBinding.productDetailsDialogSavingsLink.setTextColor(
            ContextCompat.getColor(
                localContext,
                com.weldevik.harvestmarket.R.color.action_link_color
            )
        )
        couponDetailBinding.productDetailsDialogHelpLink.setTextColor(
            ContextCompat.getColor(
                localContext,
                com.weldevik.harvestmarket.R.color.action_link_color
            )
        )
        // The progress indicator and the barcode icon are both tinted with the primary color.
        couponDetailBinding.globalProgressDialogInclude.coreProgressCircular.setIndicatorColor(
            ContextCompat.getColor(localContext, R.color.primaryColor))
        couponDetailBinding.ivBarcodeIcon.setColorFilter(
            ContextCompat.getColor(
                localContext,
                R.color.primaryColor
            )
        )

    }

    /**
     * Registers this fragment for the five tappable views; onClick tells them apart by view id.
     */
    private fun onClickListener() {
        couponDetailBinding.couponDetailsDialogClose.setOnClickListener(this)
        couponDetailBinding.couponDetailsDialogConfirmButtonLayout.setOnClickListener(this)
        couponDetailBinding.couponDetailsDialogClipButtonLayout.setOnClickListener(this)
        couponDetailBinding.productDetailsDialogHelpLink.setOnClickListener(this)
        couponDetailBinding.productDetailsDialogSavingsLink.setOnClickListener(this)
    }

    /**
     * Maps the coupon to one of three button states. Clipped and on the shopping list (positive
     * shoppingListItemId) shows as clipped and disabled. Clipped but not on the list shows as
     * clipped yet stays enabled, so a tap adds it to the list. Not clipped shows the clip label
     * with the scissor icon. For example, isCouponClipped true with shoppingListItemId 0 falls
     * into the second state.
     */
    fun setClipButton(coupon: CouponModel) {
        if (coupon.isCouponClipped && coupon.shoppingListItemId != null && coupon.shoppingListItemId!! > 0) {
            couponDetailBinding.couponDetailsDialogClipButtonText.text =
                Objects.requireNonNull(localContext.resources).getString(R.string.coupon_clipped)
            couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = false
            // All caps is set only in this state and the other branches never turn it off, so it
            // persists if the button later leaves this state.
            couponDetailBinding.couponDetailsDialogClipButtonText.isAllCaps = true
            var backgroundDrawable = AppCompatResources.getDrawable(
                localContext,
                R.drawable.success_solid_rounded_corner_rectangle
            )
            backgroundDrawable = DrawableCompat.wrap(Objects.requireNonNull(backgroundDrawable)!!)
            DrawableCompat.setTint(
                backgroundDrawable, ContextCompat.getColor(
                    localContext,
                    R.color.couponTileButtonSelectedBackgroundColor
                )
            )
            couponDetailBinding.couponDetailsDialogClipButtonLayout.setBackground(
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
            )
            couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_tick)
            couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.couponTileButtonSelectedTextColor
                )
            )
        } else {
            // A null or non-positive shoppingListItemId, or an unclipped coupon, leaves the button
            // tappable.
            couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = true
            if (coupon.isCouponClipped) {
                couponDetailBinding.couponDetailsDialogClipButtonText.text =
                    Objects.requireNonNull(localContext.resources).getString(R.string.coupon_clipped)
                var backgroundDrawable = AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
                backgroundDrawable =
                    DrawableCompat.wrap(Objects.requireNonNull(backgroundDrawable)!!)
                DrawableCompat.setTint(
                    backgroundDrawable, ContextCompat.getColor(
                        localContext,
                        R.color.couponTileButtonSelectedBackgroundColor
                    )
                )
                couponDetailBinding.couponDetailsDialogClipButtonLayout.setBackground(
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                )
                couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_tick)
                couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            } else {
                couponDetailBinding.couponDetailsDialogClipButtonText.text =
                    Objects.requireNonNull(localContext.resources).getString(R.string.clip_coupon)
                couponDetailBinding.couponDetailsDialogClipButtonLayout.isEnabled = true
                var backgroundDrawable = AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.success_solid_rounded_corner_rectangle
                )
                backgroundDrawable =
                    DrawableCompat.wrap(Objects.requireNonNull(backgroundDrawable)!!)
                DrawableCompat.setTint(
                    backgroundDrawable, ContextCompat.getColor(
                        localContext,
                        R.color.couponTilesButtonBackgroundColor
                    )
                )
                couponDetailBinding.couponDetailsDialogClipButtonLayout.setBackground(
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.success_solid_rounded_corner_rectangle
                    )
                )
                couponDetailBinding.couponDetailsDialogClipIcon.setImageResource(R.drawable.ic_clip_scissor)
                couponDetailBinding.couponDetailsDialogClipButtonText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.couponTileButtonSelectedTextColor
                    )
                )
            }
        }
    }

    /**
     * Drives the included progress overlay through its binding variable; onClick turns it on
     * before the clip request and the clip observer turns it off.
     */
    private fun toggleLoader(isLoading: Boolean) {
        couponDetailBinding.globalProgressDialogInclude.setLoaderOn(isLoading)
    }

    /**
     * Returns false after showing the guest heads-up when either check blocks clipping; each check
     * that matches shows its own heads-up through the parent fragment manager. An empty
     * loyaltyNumber skips the second check, and because the condition short-circuits,
     * AppPreferences.getCustomer() is then not read.
     */
    private fun isCouponValidationForUser(loyaltyNumber: String): Boolean {
        var operationAllowed = true
        if (isGuestUser()) {
            if (ConfigurationOperations.couponAccessible(localContext)) {
                HeadsUpHandler.guestHeadsUp(
                    parentFragmentManager,
                    Objects.requireNonNull(localContext.resources).getString(
                        R.string.clip_coupons
                    )
                )
                operationAllowed = false
            }
        }
        // These non-null assertions throw if there is no stored customer or no Configuration
        // instance when a loyalty number is present.
        if (loyaltyNumber.isNotEmpty() && AppPreferences.getCustomer()!!.isGuestUser && Configuration.getInstance()!!
                .couponAccessible()
        ) {
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                Objects.requireNonNull(localContext.resources).getString(
                    R.string.clip_coupons
                )
            )
            operationAllowed = false
        }
        return operationAllowed
    }

    /**
     * Requests the camera permission through the host activity, so the grant result is delivered
     * to the activity rather than to this fragment; both rationale branches make the same request.
     * When the permission is already held, it goes straight to onPermissionsGranted with the
     * camera request code.
     */
    private fun checkCameraPermission() {
        val permission = Manifest.permission.CAMERA
        val checkPermission = ContextCompat.checkSelfPermission(localContext, permission)
        val shouldRequestPermission =
            ActivityCompat.shouldShowRequestPermissionRationale(localActivityContext, permission)
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            if (shouldRequestPermission) {
                ActivityCompat.requestPermissions(localActivityContext, arrayOf(permission), RequestPermission.PERMISSION_REQUEST_CAMERA)
            } else {
                ActivityCompat.requestPermissions(localActivityContext, arrayOf(permission), RequestPermission.PERMISSION_REQUEST_CAMERA)
            }
        } else {
            onPermissionsGranted(RequestPermission.PERMISSION_REQUEST_CAMERA)
        }
    }

    /**
     * Adds the clipped coupon to the list given by listId() through the shopping API; the
     * ShoppingViewModel comes from a ViewModelProvider scoped to this fragment, so repeated calls
     * reuse one instance.
     */
    private fun addToShoppingList(couponClipped: CouponModel) {

        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(couponClipped),
            ProductSource.COUPONDETAILS,
            listId(),
            localActivityContext,
            couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment,
            ViewModelProvider(
                this,
                ShoppingViewModel.FactoryBase(localActivityContext.application)
            )[ShoppingViewModel::class.java],
            mainActivityInterface
        )
    }

    override fun onDestroyView() {
        // Cancels coroutines still running in coroutineScope, such as a pending database read or
        // the updateCoupon write, before the binding's views go away, so Main-thread updates they
        // would have posted are dropped.
        parentJob.cancelChildren()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view each time the dialog resumes, not only on first display.
        trackScreenView("Coupon Details", simpleName)
    }

    /**
     * Builds the window only: the LinearLayout is a placeholder content view, and the window is
     * transparent and full screen with the slide animation. DialogFragment then puts the view from
     * onCreateView into this dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val llDialogLayout = LinearLayout(localActivityContext)

        llDialogLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(llDialogLayout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        // Dispatches on view id; a null view matches no branch and does nothing.
        when (v?.id) {
            R.id.coupon_details_dialog_close -> {
                dismiss()
            }

            R.id.coupon_details_dialog_confirm_button_layout -> {
                try {
                    // With the camera permission, opens the barcode confirmation screen with the
                    // coupon's product codes; without it, starts the permission flow and does not
                    // open the screen. Exceptions from either path are only printed.
                    if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
                        val intent = Intent(localActivityContext, ConfirmBarcodeScanActivity::class.java)
                        // A null code array puts a null list extra.
                        val productListArrayList = coupon.arrayOfProductCodes?.let { ArrayList(it) }
                        intent.putStringArrayListExtra("productList", productListArrayList)
                        startActivity(intent)

                        // Tracked only when the scan screen is actually started.
                        trackAction("Confirm Sale Item")
                    } else {
                        checkCameraPermission()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.coupon_details_dialog_clip_button_layout -> {
                // For a guest in a configuration that allows coupons, the heads-up is shown and
                // the tap ends here, without tracking.
                if (isGuestUser()) {
                    if (ConfigurationOperations.couponAccessible(localContext)) {
                        HeadsUpHandler.guestHeadsUp(
                            childFragmentManager,
                            Objects.requireNonNull(localActivityContext.resources).getString(
                                R.string.clip_coupons
                            )
                        )
                        return
                    }
                }
                // A null loyalty number is passed on as an empty string.
                val loyaltyNumber = loyaltyNumber()
                if (isCouponValidationForUser(if (loyaltyNumber != null) loyaltyNumber else "")) {
                    // Already clipped but not on the shopping list yet: only add it to the list
                    if (coupon.isCouponClipped) {
                        // Adds a clipped coupon that is not yet on the list without calling the
                        // clip API. shoppingListItemId is then set to the current time in
                        // milliseconds as a positive local marker, so setClipButton switches to
                        // the disabled clipped state and a second tap does not add it again.
                        if (coupon.shoppingListItemId == null || coupon.shoppingListItemId!! <= 0) {
                            ShoppingOperations.addProductWithApi(
                                ProductType.COUPON,
                                ProductModel(coupon),
                                ProductSource.COUPONDETAILS,
                                listId(),
                                localActivityContext,
                                couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment,
                                ViewModelProvider(
                                    this,
                                    ShoppingViewModel.FactoryBase(localActivityContext.application)
                                )[ShoppingViewModel::class.java],
                                mainActivityInterface
                            )
                            NotifyUser.notifyShopping(localActivityContext, notifyHeader)
                            coupon.shoppingListItemId = System.currentTimeMillis()
                            productUpdated = true
                            setClipButton(coupon)
                            return
                        }
                    }
                    // When networkOn is false, no request is made and no message is shown; only
                    // the Clip Coupon action below is tracked.
                    if (networkOn(localContext)) {
                        toggleLoader(true)
                        // Scoped to this fragment, so every tap gets the same CouponViewModel and
                        // its clipObserver.
                        val couponViewModel = ViewModelProvider(
                            this, CouponViewModel.Factory(
                                localActivityContext.application
                            )
                        )[CouponViewModel::class.java]
                        couponViewModel.clipCoupon(
                            coupon.campaignImpressionId,
                            coupon.couponId, localContext!!
                        )
                        // Each call adds an observer tied to this fragment's lifecycle; observers
                        // added on earlier taps stay registered alongside it.
                        couponViewModel.clipObserver.observe(
                            couponDetailBinding.lifecycleOwner as CouponsDetailsDialogFragment,
                            Observer {
                                // A null emission skips the handling but still hides the loader.
                                // Success needs both isSuccessful and STATUS_OK, plus a returned
                                // coupon with a positive couponId.
                                it?.let { response ->
                                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                                        val couponModel = response.getResponseObject(
                                            "coupon", CouponModel::class.java
                                        )
                                        if (couponModel != null && couponModel.couponId > 0) {
                                            coupon.shoppingListItemId = couponModel.shoppingListItemId
                                            // The activation timestamp is written on IO without
                                            // waiting; the UI updates below do not depend on it.
                                            coroutineScope.launch(Dispatchers.IO) {
                                                couponDAO.updateCoupon(
                                                    couponModel.couponId, couponModel.activatedTimestamp
                                                )
                                            }
                                            NotifyUser.notifySuccess(
                                                localActivityContext,
                                                Objects.requireNonNull(localContext.resources)
                                                    .getString(R.string.coupon_clipped), notifyHeader
                                            )
                                            productUpdated = true

                                            coupon.activatedTimestamp = couponModel.activatedTimestamp
                                            // A null shoppingListItemId from the server is
                                            // replaced by the current time in milliseconds, so
                                            // setClipButton sees a positive value and shows the
                                            // disabled clipped state.
                                            coupon.shoppingListItemId =
                                                couponModel.shoppingListItemId
                                                    ?: System.currentTimeMillis()
                                            setClipButton(coupon)
                                            // The list add runs after the button already shows
                                            // clipped.
                                            addToShoppingList(coupon)
                                        } else {
                                            NotifyUser.notifyError(
                                                localActivityContext,
                                                Objects.requireNonNull(localActivityContext.resources)
                                                    .getString(R.string.something_went_wrong),
                                                notifyHeader
                                            )
                                        }
                                    } else {
                                        // Any other response shows the server's message as the
                                        // error.
                                        NotifyUser.notifyError(
                                            localActivityContext, response.message,
                                            notifyHeader
                                        )
                                    }
                                }
                                toggleLoader(false)
                            })

                    }
                }
                trackAction("Clip Coupon")
            }

            R.id.product_details_dialog_savings_link -> {
                // Opens the savings dialog with the link's text as a plain string.
                WeldevikDialog.openCouponSavingDialog(
                    couponDetailBinding.productDetailsDialogSavingsLink.getText().toString(),
                    localActivityContext
                )
            }

            R.id.product_details_dialog_help_link -> {
                // A new HelpDialog is built on each tap, so isVisible is false and show always
                // runs; the support URL comes from the Configuration singleton, and the non-null
                // assertions throw if it or its config is null.
                val helpFragment: DialogFragment = HelpDialog()
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Configuration.getInstance()!!.config!!.supportUrl
                )
                bundle.putString(
                    "title",
                    Objects.requireNonNull(localContext.resources).getString(R.string.app_name)
                )
                helpFragment.arguments = bundle
                if (!helpFragment.isVisible) helpFragment.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Reports to the shared callback only when one was registered: the coupon itself when
     * productUpdated is set, otherwise the false flag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dialogDismissListener != null) {
            if (productUpdated) {
                dialogDismissListener!!.dismissed(coupon)
            } else {
                dialogDismissListener!!.dismissed(productUpdated)
            }
        }
    }

    override fun onSwipeTop() {}
    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    /**
     * A downward swipe closes the dialog like the close button; the other directions are ignored.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        /**
         * Shared by all instances through the companion object, so opening another dialog through
         * getInstance replaces the callback of one already showing.
         */
        var dialogDismissListener: DialogDismissCallback? = null
        /**
         * Only the coupon goes into the arguments; isRedeemed is left out, so initView looks up
         * the stored copy. The callback, which may be null, is stored before the fragment is
         * shown.
         */
        fun getInstance(
            coupon: CouponModel,
            dialogDismiss: DialogDismissCallback?
        ): CouponsDetailsDialogFragment {
            val fragment = CouponsDetailsDialogFragment()
            val args = Bundle()
            args.putParcelable("coupon", coupon)
            fragment.arguments = args
            dialogDismissListener = dialogDismiss
            return fragment
        }
    }
}
