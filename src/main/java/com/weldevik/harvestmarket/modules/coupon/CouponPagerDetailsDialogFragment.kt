/*
 * Shows a full-screen dialog that pages through a list of coupons, one page per coupon, with a dot
 * indicator and a count line under the pager. getInstance stores the list and an optional dismiss
 * callback in shared companion state and also puts the list into the arguments. onAttach captures
 * the host, and onCreateView rereads the list from the arguments before it builds the pager and
 * wires the clicks. Each page is inflated by the nested adapter, which fills in the coupon's text
 * and image and hooks up the clip, confirm (barcode scan), savings and help actions. A tap on clip
 * either adds an already clipped coupon to a shopping list or calls the clip API; a successful API
 * clip sets the shared updated flag, which onDismiss passes to the callback and then clears.
 */
package com.weldevik.harvestmarket.modules.coupon

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.CouponViewModel
import com.weldevik.harvestmarket.apicaller.ShoppingViewModel
import com.weldevik.harvestmarket.base.BaseActivity
import com.weldevik.harvestmarket.base.BaseApplication
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.barcode.ConfirmBarcodeScanActivity
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.CouponDetailsPagerDialogFragmentLayoutBinding
import com.weldevik.harvestmarket.dialogs.WeldevikDialog
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.headsup.HeadsUpHandler
import com.weldevik.harvestmarket.modules.shopping.ShoppingOperations
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.ConstantsValues
import com.weldevik.harvestmarket.variables.ProductSource
import com.weldevik.harvestmarket.variables.ProductType
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CouponPagerDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener {
    private val simpleName = "CouponPagerDetailsDialogFragment"
    private lateinit var layoutBinding: CouponDetailsPagerDialogFragmentLayoutBinding
    /**
     * These three are assigned only in onAttach, so reading any of them before the fragment is
     * attached throws UninitializedPropertyAccessException.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var mainActivityInterface: MainActivityInterface

    /**
     * These values are static, so every instance shares them. The coupons also travel in the
     * arguments, so a dialog the system restores reads them back before initView and the adapter.
     */
    companion object {
        /**
         * addBottomDots, initView and the adapter all read this field rather than the arguments,
         * so getInstance or onCreateView must assign it before the pager is built.
         */
        private lateinit var coupons: ArrayList<CouponModel>
        private var dialogDismissListener: DialogDismissCallback? = null
        /**
         * Set to true by the adapter after a successful clip response and read by onDismiss, which
         * reports it to the dismiss callback and then resets it to false.
         */
        internal var updated = false

        /**
         * Both companion fields are replaced on every call, so a second getInstance changes the
         * list and the callback seen by any instance that is still alive.
         */
        fun getInstance(
                coupon_s: ArrayList<CouponModel>,
                dialogDismiss: DialogDismissCallback?
        ): CouponPagerDetailsDialogFragment {
            coupons = coupon_s
            dialogDismissListener = dialogDismiss
            return CouponPagerDetailsDialogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("coupons", coupon_s) }
            }
        }
    }

    /**
     * Draws one of three states on a page's clip button. A clipped coupon with a positive
     * shoppingListItemId gets the "clipped" label, the selected tint and a tick, and its button is
     * disabled. A clipped coupon without a list item looks the same but stays enabled. An
     * unclipped coupon gets the "clip coupon" label, the default tint and a scissor icon. The
     * adapter calls this when a page is built and again after each successful action, so it is not
     * private.
     */
    fun setClipButton(
            coupon: CouponModel,
            buttonText: AppCompatTextView,
            clipButton: LinearLayout,
            clipIcon: AppCompatImageView
    ) {

        // A null shoppingListItemId counts as 0. For example, isCouponClipped true with
        // shoppingListItemId null gives 0, which is not above 0, so control falls to the enabled
        // branch below.
        if (coupon.isCouponClipped && (coupon.shoppingListItemId ?: 0L) > 0L) {
            buttonText.text = localContext.resources
                    .getString(R.string.coupon_clipped)
            clipButton.isEnabled = false
            buttonText.isAllCaps = true

            val drawable = AppCompatResources.getDrawable(
                    clipButton.context,
                    R.drawable.success_solid_rounded_corner_rectangle
            )

            // mutate gives this drawable its own state, so the tint does not spread to other views
            // that use the same resource, and wrap makes it tintable through DrawableCompat. The
            // !! throws if the resource cannot be loaded.
            val hardWareCompatDrawable = DrawableCompat.wrap(drawable!!.mutate())
            DrawableCompat.setTint(
                    hardWareCompatDrawable,
                    ContextCompat.getColor(
                            clipButton.context,
                            R.color.couponTileButtonSelectedBackgroundColor
                    )
            )
            clipButton.background = hardWareCompatDrawable
            clipIcon.setImageResource(
                    R.drawable.ic_tick
            )
            buttonText.setTextColor(
                    ContextCompat.getColor(
                            buttonText.context,
                            R.color
                                    .couponTileButtonSelectedTextColor
                    )
            )
        } else {

            // The button stays enabled here, so a tap on a clipped coupon that is not yet on a
            // list reaches the adapter's add-to-list path.
            clipButton.isEnabled = true
            if (coupon.isCouponClipped) {

                buttonText.text = localContext.resources
                        .getString(R.string.coupon_clipped)
                buttonText.isAllCaps = true

                val drawable = AppCompatResources.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                )

                val hardWareCompatDrawable = DrawableCompat.wrap(drawable!!.mutate())
                DrawableCompat.setTint(
                        hardWareCompatDrawable,
                        ContextCompat.getColor(
                                clipButton.context,
                                R.color
                                        .couponTileButtonSelectedBackgroundColor
                        )
                )
                clipButton.background = hardWareCompatDrawable
                clipIcon.setImageResource(
                        R.drawable.ic_tick
                )
                buttonText.setTextColor(
                        ContextCompat.getColor(
                                buttonText.context,
                                R.color.couponTileButtonSelectedTextColor
                        )
                )
            } else {

                buttonText.text = localContext.resources
                        .getString(R.string.clip_coupon)
                clipButton.isEnabled = true
                buttonText.isAllCaps = true

                val drawable = AppCompatResources.getDrawable(
                        clipButton.context,
                        R.drawable.success_solid_rounded_corner_rectangle
                )

                val hardWareCompatDrawable = DrawableCompat.wrap(drawable!!.mutate())
                DrawableCompat.setTint(
                        hardWareCompatDrawable,
                        ContextCompat.getColor(
                                clipButton.context,
                                R.color
                                        .couponTilesButtonBackgroundColor
                        )
                )
                clipButton.background = hardWareCompatDrawable
                clipIcon.setImageResource(
                        R.drawable.ic_clip_scissor
                )
                buttonText.setTextColor(
                        ContextCompat.getColor(
                                buttonText.context,
                                R.color.couponTilesButtonTextColor
                        )
                )
            }
        }
    }

    /**
     * Only page selection matters here: each new page redraws the dot row so that the highlight
     * follows the pager.
     */
    private val viewChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

        override fun onPageSelected(position: Int) {
            addBottomDots(position)
        }

        override fun onPageScrollStateChanged(p0: Int) {}
    }

    /**
     * Rebuilds the whole indicator on every call. It removes the old dots, adds one dimmed bullet
     * per coupon and then recolors the current one. For example, with 3 coupons and currentPage 1,
     * three bullets are added and the second gets pagerDotColor. currentPage must be below
     * coupons.size, or the array index throws.
     */
    private fun addBottomDots(currentPage: Int) {
        val dotsCount = coupons.size
        val dots = arrayOfNulls<TextView>(dotsCount)

        layoutBinding.couponPagerDetailsDialogDots.removeAllViews()
        for (i in coupons.indices) {
            dots[i] = TextView(activity)
            dots[i]!!.setText(
                    HtmlCompat.fromHtml(
                            "&#8226;&nbsp;", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            )
            dots[i]!!.textSize = 35f
            dots[i]!!.alpha = 0.6f
            dots[i]!!.setTextColor(
                    ContextCompat.getColor(
                            requireContext(), R.color.textPrimaryLight
                    )
            )
            layoutBinding.couponPagerDetailsDialogDots.addView(dots[i])
        }

        // With no coupons the array is empty, so this guard stops dots[0] from throwing.
        if (dotsCount > 0) {
            dots[currentPage]!!.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            R.color.pagerDotColor
                    )
            )
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.visibility =
                View.GONE
        // Setup the ViewPager, its adapter, and the layout
        // for the dot’s indicator
        if (coupons.size > 0) {
            val viewPagerAdapter = CouponPageAdapter(
                    this,
                    mainActivityInterface
            )
            layoutBinding.couponPagerDetailsDialogPager.adapter =
                    viewPagerAdapter
            layoutBinding.couponPagerDetailsDialogPager.addOnPageChangeListener(
                    viewChangeListener
            )
            viewChangeListener.onPageSelected(0)
        }
        // With 4 coupons this reads "4 " followed by the coupons_available string and a trailing
        // space; with none it starts with "0".
        layoutBinding.couponPagerDetailsDialogDotText.text =
                String.format("%s %s ", coupons.size, localContext.resources.getString(R.string.coupons_available))
    }


    /**
     * The fragment itself handles these clicks in onClick, where the close button dismisses the
     * dialog.
     */
    private fun onClickListener() {
        layoutBinding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
        layoutBinding.couponPagerDetailsDialogDotText.setOnClickListener(this)
    }

    /**
     * A nested (non-inner) class, so it reaches the fragment only through couponDialog and reads
     * the companion coupons list directly. getCount follows that list. Each page's View is also
     * its key object, which is why isViewFromObject compares by identity.
     */
    class CouponPageAdapter constructor(
            val couponDialog: CouponPagerDetailsDialogFragment,
            val mainActivityInterface: MainActivityInterface
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return coupons.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        /**
         * Inflates the page with attachToRoot false and adds it to the container only at the end,
         * after every view is filled and wired. The returned view is the key that destroyItem
         * later removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val inflater = couponDialog.requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.coupon_details_content_layout, container, false)

            //setting the view values based on position
            val model = coupons[position]
            val couponTitle: TextView =
                    view.findViewById(R.id.coupon_details_content_title)
            val couponSubTitle: TextView =
                    view.findViewById(R.id.coupon_details_content_sub_title)
            val couponImage: AppCompatImageView =
                    view.findViewById(R.id.coupon_details_dialog_image)
            val coupon_expires: TextView =
                    view.findViewById(R.id.coupon_details_content_date)
            val couponRules: TextView = view.findViewById(R.id.coupon_details_content_rule)
            val couponClipIcon: AppCompatImageView = view.findViewById(R.id.coupon_details_content_clip_icon)
            val couponSavingsLink: TextView = view.findViewById(R.id.coupon_details_content_saving_link)
            val couponHelpLink: TextView = view.findViewById(R.id.coupon_details_content_help_link)
            val couponClipButton: LinearLayout = view.findViewById(R.id.coupon_details_content_clip_button)
            val couponClipText: AppCompatTextView = view.findViewById(R.id.coupon_details_content_clip_text)
            couponTitle.text = model.title
            couponSubTitle.text = model.description

            // Glide caches both the source and the transformed image on disk and shows the product
            // placeholder while loading and when the load fails.
            Glide.with(couponDialog.requireContext())
                    .load(model.detailMediaPath)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(
                            RequestOptions()
                                    .placeholder(R.drawable.ic_product_placeholder)
                                    .error(R.drawable.ic_product_placeholder)
                    )
                    .into(couponImage)
            couponRules.text = model.rules
            // The expiration value is printed as it stands after the localized "expires" label,
            // with no date formatting.
            coupon_expires.text = String.format(
                    "%s %s",
                    couponDialog.resources
                            .getString(R.string.expires),
                    model.expirationTimestamp
            )
            // This is only a base background; setClipButton below replaces it with the tinted
            // state drawable.
            couponClipButton.setBackgroundResource(
                    R.drawable
                            .link_blue_solid_rounded_corner_rectangle
            )
            // Non-clippable coupons hide the button, but setClipButton and the click handler are
            // still applied to it.
            if (model.isClippable) {
                couponClipButton.visibility = View.VISIBLE
            } else {
                couponClipButton.visibility = View.GONE
            }

            couponDialog.setClipButton(model, couponClipText, couponClipButton, couponClipIcon)


            // The guest check runs first. A clipped coupon not yet on a list is then added to the
            // shopping list; any other enabled case (an unclipped coupon) calls the clip API, but
            // only when the network is up. trackAction runs on every tap, even when the guest
            // check fails or the device is offline.
            couponClipButton.setOnClickListener {

                val loyaltyNumber = couponDialog.loyaltyNumber()
                // A null loyalty number is passed as an empty string.
                if (isCouponValidationForUser(loyaltyNumber ?: "")) {
                    if (model.isCouponClipped && (model.shoppingListItemId ?: 0L) <= 0L) {
                        ShoppingOperations.addProductWithApi(
                                ProductType.COUPON, ProductModel(
                                model
                        ), ProductSource.COUPONDETAILS,
                                couponDialog.listId(), couponDialog.requireActivity(),
                                couponDialog.viewLifecycleOwner,
                                ViewModelProvider(
                                        couponDialog,
                                        ShoppingViewModel.FactoryBase(couponDialog.requireActivity().application)
                                ).get(ShoppingViewModel::class.java),
                                mainActivityInterface
                        )
                        NotifyUser.notifyShopping(
                                couponDialog.requireActivity(), couponDialog.notifyHeader
                        )
                        // Only a positive value matters to setClipButton, so the current time in
                        // milliseconds serves as a marker that the coupon is on a list, which
                        // disables the button on the redraw below.
                        model.shoppingListItemId =
                                System.currentTimeMillis()
                        couponDialog.setClipButton(model, couponClipText, couponClipButton, couponClipIcon)
                    } else {

                        // When the network is off nothing is sent and the button keeps its current
                        // state.
                        if (couponDialog.networkOn(BaseApplication.getInstance().applicationContext)) {
                            // Network Available (Internet Connection)
                            val couponViewModel = ViewModelProvider(
                                    couponDialog,
                                    CouponViewModel.Factory(couponDialog.requireActivity().application)
                            )
                                    .get(CouponViewModel::class.java)
                            couponViewModel.clipCoupon(
                                    model.campaignImpressionId,
                                    model.couponId,
                                    couponDialog.requireContext()
                            )
                            // Only a non-null, successful response with STATUS_OK changes the
                            // model; any other response leaves the button as it was.
                            couponViewModel.clipObserver
                                    .observe(
                                            couponDialog.viewLifecycleOwner
                                    ) { response: BaseApiResponse? ->
                                        if (response != null && response.isSuccessful
                                                && response.statusCode == ConstantsValues.STATUS_OK
                                        ) {
                                            val couponModelResponse =
                                                    response.getResponseObject(
                                                            "coupon",
                                                            CouponModel::class.java
                                                    )

                                            NotifyUser.notifySuccess(
                                                    couponDialog.requireActivity(),
                                                    couponDialog.resources.getString(R.string.coupon_clipped),
                                                    couponDialog.notifyHeader
                                            )
                                            // Marks the session as changed, so onDismiss reports
                                            // true to the dismiss callback.
                                            updated = true
                                            // If the response has no "coupon" object,
                                            // couponModelResponse is null and activatedTimestamp
                                            // becomes null.
                                            model.activatedTimestamp =
                                                    couponModelResponse?.activatedTimestamp
                                            model.shoppingListItemId =
                                                    System.currentTimeMillis()
                                            couponDialog.setClipButton(
                                                    model,
                                                    couponClipText,
                                                    couponClipButton,
                                                    couponClipIcon
                                            )
                                        }
                                    }
                        }
                    }
                }
                couponDialog.trackAction("Clip Coupon")
            }


            val couponConfirmButton: LinearLayout = view.findViewById(R.id.coupon_details_content_confirm_button)

            val drawable = AppCompatResources.getDrawable(
                    couponDialog.requireActivity(),
                    R.drawable.link_blue_solid_rounded_corner_rectangle
            )

            //locks the drawable for tinting
            val hardwareCompatDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(
                    hardwareCompatDrawable,
                    ContextCompat.getColor(couponDialog.requireActivity(), R.color.primaryColor)
            )
            couponConfirmButton.background =
                    ContextCompat.getDrawable(
                            couponDialog.requireActivity(),
                            R.drawable.link_blue_solid_rounded_corner_rectangle
                    )
            // With camera permission it opens the barcode confirmation screen, passing the
            // coupon's product codes. Without it, it asks the host, which must be a BaseActivity
            // or the cast throws, to request the camera permission.
            couponConfirmButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (WeldevikFragment.checkPermission(
                                    Manifest.permission.CAMERA, couponDialog.requireActivity()
                            )
                    ) {
                        val confirmBarcodeScanActivity =
                                Intent(
                                        couponDialog.requireContext(),
                                        ConfirmBarcodeScanActivity::class.java
                                )
                        confirmBarcodeScanActivity.putStringArrayListExtra(
                                "productList",
                                model.arrayOfProductCodes?.let { ArrayList(it) }
                        )
                        couponDialog.requireContext()
                                .startActivity(confirmBarcodeScanActivity)
                    } else {
                        (couponDialog.requireActivity() as BaseActivity)
                                .let {
                                    it.requestAppPermission(
                                            arrayOf(Manifest.permission.CAMERA), RequestPermission.PERMISSION_REQUEST_CAMERA,
                                            object : BaseActivity.BaseActivityInterface {
                                                override fun onPermissionsReceived(requestCode: Int) {
                                                    if (requestCode == RequestPermission.PERMISSION_REQUEST_CAMERA) {
                                                        NotifyUser
                                                                .notifySuccess(
                                                                        it,
                                                                        String.format(
                                                                                "%s %s",
                                                                                couponDialog
                                                                                        .resources
                                                                                        .getString(R.string.camera),
                                                                                couponDialog
                                                                                        .resources
                                                                                        .getString(R.string.access_granted)
                                                                        ),
                                                                        couponDialog.notifyHeader
                                                                )
                                                        // Running the same handler again after the grant
                                                        // passes the permission check this time and opens
                                                        // the scanner without a second tap.
                                                        onClick(v)
                                                    }
                                                }
                                            }
                                    )
                                }
                    }
                }
            })

            // The link's label is kept in the tag before the text is replaced with an underlined
            // span below, and the savings dialog is opened with that label.
            couponSavingsLink.tag = couponSavingsLink.text
            couponSavingsLink.setOnClickListener {
                // Any exception from opening the dialog is printed instead of crashing the tap.
                try {
                    WeldevikDialog.openCouponSavingDialog(
                            couponSavingsLink.tag.toString(),
                            couponDialog.requireActivity()
                    )
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            couponHelpLink.setOnClickListener {
                try {
                    val webIntent = Intent(
                            couponDialog.requireActivity().applicationContext,
                            WebViewLoaderActivity::class.java
                    )
                    webIntent.putExtra(
                            "url",
                            Configuration.getInstance()!!.config!!.supportUrl
                    )
                    webIntent.putExtra(
                            "title",
                            couponDialog.resources.getString(R.string.app_name)
                    )
                    couponDialog.requireActivity()
                            .startActivity(webIntent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            // Each link is underlined across its full text length; this runs after the tag is set,
            // so the tag still holds the plain label.
            val couponSavings = SpannableString(couponSavingsLink.text.toString())
            couponSavings.setSpan(UnderlineSpan(), 0, couponSavings.length, 0)
            couponSavingsLink.text = couponSavings
            val couponHelp = SpannableString(couponHelpLink.text.toString())
            couponHelp.setSpan(UnderlineSpan(), 0, couponHelp.length, 0)
            couponHelpLink.text = couponHelp


            container.addView(view)
            return view
        }

        /**
         * Both branches need isGuestUser and couponAccessible to be true, so the result is false,
         * after a guest heads-up titled with the clip_coupons string, exactly when the user is a
         * guest and coupons are accessible; otherwise it is true.
         */
        private fun isCouponValidationForUser(loyaltyNumber: String): Boolean {
            if (couponDialog.isGuestUser() && ConfigurationOperations
                            .couponAccessible(couponDialog.requireContext())
            ) {
                HeadsUpHandler.guestHeadsUp(
                        couponDialog.childFragmentManager, couponDialog.resources
                        .getString(R.string.clip_coupons)
                )
                return false
            } else if (loyaltyNumber.isNotEmpty() && couponDialog.isGuestUser()
                    && ConfigurationOperations.couponAccessible(couponDialog.requireContext())
            ) {
                HeadsUpHandler.guestHeadsUp(
                        couponDialog.childFragmentManager, couponDialog.resources
                        .getString(R.string.clip_coupons)
                )
                return false
            }
            return true
        }

        /**
         * Removes the page view, which instantiateItem returned as the page's key object.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * The host must implement MainActivityInterface and be an Activity, or these casts throw
     * ClassCastException when the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated first because initView and addBottomDots use it. The list from
        // the arguments then replaces the companion value; if the arguments hold no list, the
        // companion value is kept.
        layoutBinding = CouponDetailsPagerDialogFragmentLayoutBinding.inflate(inflater, container, false)
        arguments?.getParcelableArrayList<CouponModel>("coupons")?.let { coupons = it }
        initView()
        onClickListener()
        return layoutBinding.root
    }

    /**
     * Builds a dialog with a transparent window, full-screen size and a slide animation. The empty
     * LinearLayout content is replaced by the view from onCreateView, because a DialogFragment
     * that shows a dialog sets that view as the dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(linearLayout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Close dismisses the dialog. The help and savings branches repeat the adapter's link
     * handlers; the savings branch takes the dialog text from the clicked view's tag, which the
     * adapter sets to the link label.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.dialog_fragment_close -> {
                dismiss()
            }

            R.id.coupon_details_content_help_link -> {
                try {
                    val webIntent = Intent(
                            requireActivity().applicationContext,
                            WebViewLoaderActivity::class.java
                    )
                    webIntent.putExtra("url", Configuration.getInstance()!!.config!!.supportUrl)
                    webIntent.putExtra("title", localContext.resources.getString(R.string.app_name))
                    requireContext().startActivity(webIntent)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            R.id.coupon_details_content_saving_link -> {
                try {
                    WeldevikDialog.openCouponSavingDialog(
                            v.tag.toString(),
                            requireActivity()
                    )
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }
    }

    /**
     * The callback gets the flag first, and only then are the listener and the flag cleared.
     * Clearing first would always report false, and keeping them would let a later dialog reuse a
     * stale callback or a stale true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialogDismissListener?.dismissed(updated)
        dialogDismissListener = null
        updated = false
        super.onDismiss(dialog)
    }

}
