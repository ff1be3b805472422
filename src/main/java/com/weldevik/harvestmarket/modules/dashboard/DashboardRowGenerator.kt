/*
 * Builds the dashboard's vertical stack of cards inside the scroll container of
 * FragmentDashboardBinding and rebuilds it from the server's card list. loadDashboardView puts a
 * default banner and events card on screen and, when online, requests dashboard data through the
 * fragment-scoped DashboardViewModel. The observer passes the JSON to parseDashboard, which sorts
 * the cards by order and hands them to loadDashboardScreen, where each card type gets its own
 * builder. Coupon and product cards make a second feed request and fill in later when their
 * LiveData emits. The page and currentPage fields outlive a rebuild, so the banner and billboard
 * pagers reopen on the page last selected.
 */
package com.weldevik.harvestmarket.modules.dashboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.DashboardViewModel
import com.weldevik.harvestmarket.barcode.GenerateBarcode
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FragmentDashboardBinding
import com.weldevik.harvestmarket.databinding.LayoutDashboardBannerCardBinding
import com.weldevik.harvestmarket.databinding.LayoutDashboardEventsCardBinding
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopCouponsCardBinding
import com.weldevik.harvestmarket.databinding.LayoutDashboardTopProductsCardBinding
import com.weldevik.harvestmarket.databinding.LoyaltyCardLayoutBinding
import com.weldevik.harvestmarket.databinding.WebViewCardLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.DashboardModel
import com.weldevik.harvestmarket.models.DashboardModel.CardModel
import com.weldevik.harvestmarket.models.DashboardModel.InnerCard
import com.weldevik.harvestmarket.models.EventsModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.events.EventsAdapter
import com.weldevik.harvestmarket.modules.events.EventsDetailFragment
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ConfigurationOperations
import com.weldevik.harvestmarket.utils.DeepLinkHandler
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject

/**
 * This view generator class will populate dashboard view with different kind of card;
 * for different card, it will decide what will be the card specific view.
 * The prime responsibility is to choose view type and then map (with processing) it properly to get
 * view.
 */
class DashboardRowGenerator(
    private val dashboardBinding: FragmentDashboardBinding,
    internal val context: Context,
    internal val fragmentActivity: FragmentActivity,
    internal val activityContext: Activity,
    internal val fragment: Fragment,
    internal val mainActivityInterface: MainActivityInterface,
    internal val customer: CustomerModel?,
    internal val fragManager: FragmentManager,
    private val dashboardView: DashboardView,
) {
    /**
     * Index of the billboard page last selected by the user; setBillboard reads it when it builds
     * a billboard and resets it to 0 when it is out of range.
     */
    private var currentPage: Int = 0
    /**
     * Index of the banner page last selected; setBanner reads it as the start page and its page
     * callback writes it. loadDashboardView sets it to -1 before each fetch.
     */
    internal var page: Int = 0
    /**
     * Device label sent with every billboard impression event.
     */
    private val DEVICE_TYPE = "ANDROID"
    /**
     * Class name used as the tag for log lines and billboard analytics.
     */
    private val simpleName = DashboardRowGenerator::class.java.simpleName

    /**
     * Working list of parsed cards, cleared and refilled on each parse so a second response does
     * not append to the first.
     */
    private val cardArrayList = ArrayList<CardModel>()

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * generator; it is exposed together with delay at internal visibility.
     */
    internal val handler: Handler = Handler()
    /**
     * Set back to 2000 by each call to loadDashboardView.
     */
    internal var delay: Int = 2000

    /**
     * Reads the raw resource dashboardfeed, not an asset, and decodes it as UTF-8 text.
     */
    private fun getDashboardJsonFromAssets(): String? {
        var json: String? = null
        try {
            val inputStream = context.resources.openRawResource(R.raw.dashboardfeed)
            // available() is used as the full length, and a single read() fills the buffer of that
            // size.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Stays null when opening or reading the resource throws, because the exception is only
        // printed.
        return json
    }

    /**
     * Default dashboard view -> show banner, event on default
     */
    fun loadDashboardView() {
        // fetch dashboard data
        if (CheckInternet.check(context)) {
            // When online, the delay and the banner page are reset before the request goes out.
            delay = 2000
            page = -1
            fetchDashboardApiCall()
        } else {
            NotifyUser.notifyInternetUnavailable(activityContext, null)
        }
        // Runs whether or not the device is online, so the screen always has the default banner
        // and events cards until a response replaces them.
        loadDashboardDefaultView()
    }

    private fun loadDashboardDefaultView() {
        val dashboardView = dashboardBinding.homeFragmentScroll
        // Clears whatever cards were there before the two placeholder cards are added.
        dashboardView.removeAllViews()
        // A null card makes setBanner show the default banner image and makes setEvents show the
        // events error layout, because both builders see an empty inner list.
        dashboardView.addView(setBanner(null))    // pass null to set default banner view
        dashboardView.addView(setEvents(null))
    }

    private fun fetchDashboardApiCall() {
        // Turns on the loader and blocks screen access; the observer and loadDashboardScreen undo
        // these two steps.
        dashboardBinding.loaderOn = true
        mainActivityInterface.screenAccessToggle(true)

        // call api
        if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
            val viewModel = ViewModelProvider(fragment, DashboardViewModel.Factory(activityContext.application)).get(DashboardViewModel::class.java)
            // The browse store id is passed twice as text, and a missing customer or id becomes
            // the string "null" through the safe call and toString().
            viewModel.getDashboardDataVMProcess(AppPreferences.getCustomer()?.browseStoreId.toString(), AppPreferences.getCustomer()?.browseStoreId.toString(), "version2")
            observeViewModelGetDashboardData(viewModel)
        } else {
            val viewModel = ViewModelProvider(fragment, DashboardViewModel.Factory(activityContext.application)).get(DashboardViewModel::class.java)
            viewModel.getDashboardDataVMProcess(AppPreferences.getCustomer()?.browseStoreId.toString(), AppPreferences.getCustomer()?.browseStoreId.toString(), "version2")
            observeViewModelGetDashboardData(viewModel)
        }
    }

    /**
     * API: Get dashboard objects and parse received object
     */
    private fun observeViewModelGetDashboardData(viewModel: DashboardViewModel) {
        // The observer is tied to the fragment's lifecycle, so responses arrive only while the
        // fragment is at least started; the !! throws if the view model has no observable.
        viewModel.observable!!.observe(fragment) { response ->
            response?.run {
                if (response.isSuccessful) {
                    // get dashboard object from json response
                    val jsonObject = response.data!!
                    parseDashboard(jsonObject)
                } else {
                    NotifyUser.notifyError(activityContext, this.message, null)
                }
            }
            // On success access is re-enabled by loadDashboardScreen, or by the catch in
            // parseDashboard, so it is only released here for failed or null responses.
            if (response?.isSuccessful != true) mainActivityInterface.screenAccessToggle(false)

            val r = Runnable {
                dashboardBinding.loaderOn = false
            }
            val h = Handler(Looper.getMainLooper())
            // The loader is hidden 2500 ms after every emission, whether it succeeded or failed,
            // on the main looper.
            h.postDelayed(r, 2500)
        }
    }

    /**
     * After fetching dashboard data, we parse the response to make it suitable for screen view
     * Because this dynamically populate value to generate view
     */
    private fun parseDashboard(jsonResponse: JsonObject) {
        cardArrayList.clear()
        // The cards are read from the "dashboard" member of the response, and the result is cast
        // to DashboardModel.
        val dashboardModel = BaseApiResponse.getResponseObject(DashboardModel::class.java, jsonResponse.getAsJsonObject("dashboard"))!! as DashboardModel
        for (i in dashboardModel.cards.indices) {
            cardArrayList.add(dashboardModel.cards[i])
        }
        try {
            // sortBy is stable, so cards with equal order keep the server's order; for example,
            // orders [3, 1, 3] for A, B, C become B, A, C.
            if (cardArrayList.size > 1) {
                // sort dynamic parsed object list with order value
                cardArrayList.sortBy { it.order }
            }
            // set dynamic parsed object list to dashboard adapter
            loadDashboardScreen(cardArrayList)
        } catch (ex: Exception) {
            ex.printStackTrace()
            mainActivityInterface.screenAccessToggle(false)
        }
    }

    /**
     * Dashboard card type
     */
    private fun getCardType(type: String): ViewType {
        // Matches the server's objectType with case ignored, so "BANNER" and "banner" both give
        // BANNER; any name not listed gives EMPTY, which loadDashboardScreen leaves as an empty
        // slot.
        if (type.equals("storeInfo", true))
            return ViewType.STORE
        else if (type.equals("billBoard", true))
            return ViewType.BILLBOARD
        else if (type.equals("couponList", true))
            return ViewType.COUPON
        else if (type.equals("productList", true))
            return ViewType.SPECIALS
        else if (type.equals("banner", true))
            return ViewType.BANNER
        else if (type.equals("Menu", true))
            return ViewType.MENU
        else if (type.equals("StoreMap", true))
            return ViewType.STOREMAP
        else if (type.equals("PopularTime", true))
            return ViewType.POPULARTIME
        else if (type.equals("shoppedTopProductList", true))
            return ViewType.RECENTACTIVITY
        else if (type.equals("events", true))
            return ViewType.EVENTS
        else if (type.equals("LoyalytRewards", true) || type.equals("Loyalty", true))
            return ViewType.LOYALTY
        else
            return ViewType.EMPTY
    }

    /**
     * Content arrived; parse, process and [generate component view] with dynamic fetched data. Furthermore,
     * based on the order these components will be populated.
     */
    private fun loadDashboardScreen(cardDataList: ArrayList<CardModel>) {
        // Fills the container in list order, so a card's index in the sorted list is also its
        // child index in the container.
        val dashboardView = dashboardBinding.homeFragmentScroll
        // An empty list keeps the default banner and events cards on screen instead of clearing
        // them.
        if (cardDataList.size > 0)
            dashboardView.removeAllViews()

        cardDataList.forEachIndexed { index, cardModel -> // determine view type
            val cardType = getCardType(cardModel.objectType!!)
            // Each card first gets an empty placeholder view, so that index always points at this
            // card's slot; matched types then swap the placeholder for their real view at the same
            // index.
            dashboardView.addView(View(context))

            // selecting position to view in the dashboard screen
            when(cardType) {
                ViewType.BANNER -> {
                    // A banner whose type is "Search", and every type without a branch below,
                    // keeps the empty placeholder so later indexes stay aligned.
                    if (cardModel.type != "Search") {
                        dashboardView.removeViewAt(index)
                        dashboardView.addView(setBanner(cardModel),index)
                    }
                }

                ViewType.BILLBOARD -> {
                    dashboardView.removeViewAt(index)
                    dashboardView.addView(setBillboard(cardModel),index)
                }

                ViewType.SPECIALS -> {
                    dashboardView.removeViewAt(index)
                    dashboardView.addView(setTopSpecialsProducts(cardModel),index)
                }

                ViewType.COUPON -> {
                    dashboardView.removeViewAt(index)
                    dashboardView.addView(setTopCoupons(cardModel),index)
                }

                ViewType.EVENTS -> {
                    dashboardView.removeViewAt(index)
                    dashboardView.addView(setEvents(cardModel),index)
                }

                ViewType.LOYALTY -> {
                    // The loyalty card replaces its placeholder only when the customer has a
                    // non-blank loyaltyNo; otherwise the slot stays empty.
                    if (customer?.loyaltyNo?.isNotBlank() == true) {
                        dashboardView.removeViewAt(index)
                        dashboardView.addView(setLoyalty(cardModel, index),index)
                    }
                }

                else -> {}
            }
        }

        // Re-enables the screen after all cards are placed; the loader flag is cleared separately
        // by the observer's delayed runnable.
        mainActivityInterface.screenAccessToggle(false)
    }

    /**
     * Dashboard card type:: [BillBoard view generation]
     */
    private fun setBillboard(cardData: CardModel?): View {
        val webViewCardBinding = WebViewCardLayoutBinding.inflate(LayoutInflater.from(context))
        // Default height is 300 dp when there is no card; the card height plus 40 is converted to
        // pixels and rounded, for example (300 + 40) × 2.0 density + 0.5 = 680.5, which gives 680
        // px.
        var cardHeight = 300F
        if (cardData != null) {
            cardHeight = cardData.height
        }
        //set dynamic height here. We are adding this way for fetching density
        var sizeInPX: Int = ((cardHeight + 40) * activityContext.resources.displayMetrics.density + 0.5f).toInt() //heightInPixel
        var layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sizeInPX)
        // setMargins takes pixels, so these margins are not scaled by density, unlike the height.
        layoutParams.setMargins(16, 8, 16, 16)
        webViewCardBinding.billboardMainContainer.setMinimumHeight(sizeInPX)
        webViewCardBinding.billboardMainContainer.layoutParams = layoutParams

        // A null card or a card with no inner cards gives an empty list and takes the else branch.
        val list = cardData?.innerCards ?: ArrayList()
        if (list.size > 0) {
            // currentPage is a field, so a rebuilt billboard reopens on the last page the user
            // selected while that page still exists. An impression is logged for that first visible page.
            if (currentPage >= list.size) currentPage = 0
            var queryString = list[currentPage].url
            WeldevikFragment.setDataForBillboardAnalytics(context, queryString, "billboard_impression", DEVICE_TYPE, simpleName)

            webViewCardBinding.webViewCardContentLayout.setVisibility(View.VISIBLE)
            webViewCardBinding.defaultBillboard.setVisibility(View.GONE)
            webViewCardBinding.webViewCardViewPager.setVisibility(View.VISIBLE)
            // The cast requires that activityContext is an AppCompatActivity; any other Activity
            // throws a ClassCastException here.
            webViewCardBinding.webViewCardViewPager.setAdapter(BillboardAdapter(activityContext as AppCompatActivity, mainActivityInterface, list))
            webViewCardBinding.webViewCardViewPager.setCurrentItem(currentPage, true)
            // Links the tab indicator to the pager; the true argument keeps the tabs in step when
            // the adapter's data changes.
            webViewCardBinding.webViewCardTabLayout.setupWithViewPager(webViewCardBinding.webViewCardViewPager, true)
            webViewCardBinding.webViewCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Records the page for the next rebuild and logs an impression for each newly
                // selected billboard page, on top of the one logged when the card is built.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    queryString = list[position].url
                    WeldevikFragment.setDataForBillboardAnalytics(context, queryString, "billboard_impression", DEVICE_TYPE, simpleName)
                }
            })
        }
        else {
            // With no pages both the content and the default billboard are hidden, but the
            // container keeps the height and margins set above.
            webViewCardBinding.webViewCardContentLayout.setVisibility(View.GONE)
            webViewCardBinding.defaultBillboard.setVisibility(View.GONE)
        }

        return webViewCardBinding.root
    }

    /**
     * Dashboard card type:: [Banner view generation]
     */
    private fun setBanner(cardData: CardModel?): View {
        val bannerCardBinding = LayoutDashboardBannerCardBinding.inflate(LayoutInflater.from(context))

        // Same conversion as the billboard without the extra 40 dp, for example 300 × 3.0 + 0.5 =
        // 900.5, which gives 900 px.
        var cardHeight = 300F
        if (cardData != null) {
            cardHeight = cardData.height
        }
        //set dynamic height here. We are adding this way for fetching density
        var sizeInPX: Int = (cardHeight * activityContext.resources.displayMetrics.density + 0.5f).toInt() //heightInPixel
        var layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizeInPX)
        layoutParams.setMargins(32, 16, 32, 16)
        bannerCardBinding.mcvBannerCard.setMinimumHeight(sizeInPX)
        bannerCardBinding.mcvBannerCard.layoutParams = layoutParams

        val list = cardData?.innerCards ?: ArrayList()

        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its nested scrolling
        // keeps its scrolls from being passed to the enclosing scroll view.
        bannerCardBinding.bannerCardViewPager.getChildAt(0).isNestedScrollingEnabled = false

        // With pages, the pager is shown and the default image hidden; with none, the default
        // banner drawable is shown instead.
        if (list.size > 0) {
            bannerCardBinding.rlBanner.setVisibility(View.VISIBLE)
            bannerCardBinding.bannerCardViewPager.setVisibility(View.VISIBLE)
            bannerCardBinding.defaultBanner.setVisibility(View.GONE)

            val listener = object : BannerAdapter.BannerItemClickListener {
                override fun onBannerItemClicked(item: InnerCard, position: Int, view: View?) {
                    val actionUrl = item.actionUrl
                    // A tap does nothing when the item has a null or blank actionUrl.
                    if (!actionUrl.isNullOrBlank()) {
                        // A URL that contains the text "birdziapp" anywhere is routed in-app
                        // through DeepLinkHandler; any other URL opens in WebViewLoaderActivity.
                        if (actionUrl.contains("birdziapp")) {
                            DeepLinkHandler.performAction(actionUrl, activityContext as AppCompatActivity, mainActivityInterface, null)
                        }
                        else {
                            // The activity is started from activityContext with an intent built on
                            // the application context, and the URL goes in the "url" extra.
                            var intent = Intent(activityContext.applicationContext, WebViewLoaderActivity::class.java)
                            intent.putExtra("url", actionUrl)
                            activityContext.startActivity(intent)
                        }
                    }
                }
            }

            val adapter = BannerAdapter(activityContext as AppCompatActivity, list, listener)

            bannerCardBinding.bannerCardViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            bannerCardBinding.bannerCardViewPager.setAdapter(adapter)
            // Starts at the page the user last viewed before the rebuild.
            bannerCardBinding.bannerCardViewPager.setCurrentItem(page, true)

            bannerCardBinding.bannerCardViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Saves each selected page so the next call to setBanner reopens on it.
                    page = position
                }
            })

            // Auto start of viewpager
            if (cardData?.autoScroll == true) {
                // run() is called once, directly; BannerRunnable gets the adapter, this generator
                // and the binding, and any further scrolling is left to it.
                val runnable = BannerRunnable(adapter, this, bannerCardBinding)
                runnable.run()
            }
        }
        else {
            // Empty list: the pager group is hidden and the bundled default banner image is shown.
            bannerCardBinding.rlBanner.setVisibility(View.GONE)
            bannerCardBinding.defaultBanner.setVisibility(View.VISIBLE)
            bannerCardBinding.defaultBanner.setImageResource(R.drawable.default_banner)
        }

        return bannerCardBinding.root
    }

    /**
     * Dashboard card type:: [Events view generation]
     */
    private fun setEvents(cardData: CardModel?): View {
        val eventsBinding = LayoutDashboardEventsCardBinding.inflate(LayoutInflater.from(context))
        try {
            // A null card, as in the default view, gives an empty list and the error layout.
            val list = cardData?.innerCards ?: ArrayList()
            if (list.size > 0) {
                val eventsModels: ArrayList<EventsModel> = ArrayList()
                // Copies each inner card's event fields into an EventsModel, the type that
                // EventsAdapter and EventsDetailFragment take.
                for (eventObj in list) {
                    val eventModel = EventsModel()
                    eventModel.eventId = eventObj.eventId
                    eventModel.name = eventObj.name
                    eventModel.description = eventObj.description
                    eventModel.mediaPath = eventObj.mediaPath
                    eventModel.webSiteUrl = eventObj.webSiteUrl
                    eventModel.fromTS = eventObj.fromTS
                    eventModel.toTS = eventObj.toTS
                    eventModel.eventVenueId = eventObj.eventVenueId
                    eventModel.venueName = eventObj.venueName

                    eventsModels.add(eventModel)
                }
                setEventsList(eventsBinding, eventsModels)
            }
            else {
                eventsBinding.rvEventsList.setVisibility(View.GONE)
                eventsBinding.llEventError.setVisibility(View.VISIBLE)
            }

            //show all events screen
            eventsBinding.tvEvents.setOnClickListener {
                // The events header always opens the full events screen, even when this card shows
                // the error layout.
                mainActivityInterface.setFragment(FragmentId.FragmentEventsId)
            }
        } catch (ex: Exception) {
            // Any exception while building is only printed, and the binding's root is still
            // returned with whatever state it reached.
            ex.printStackTrace()
        }

        return eventsBinding.root
    }

    private fun setEventsList(eventsBinding: LayoutDashboardEventsCardBinding, eventList: ArrayList<EventsModel>) {
        // Checks the size again because it is a separate entry point; an empty list shows the
        // error layout instead of the list.
        if (eventList.size > 0) {
            val mLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false)
            eventsBinding.rvEventsList.layoutManager = mLayoutManager

            val adapter = EventsAdapter(eventList, null, activityContext, object : EventsAdapter.EventsItemClickListener {
                override fun onEventsItemClicked(eventsItem: EventsModel, position: Int, view: View?) {
                    // Only taps whose view id is ll_more_info open the detail screen; a null view
                    // or any other id is ignored.
                    when(view?.id) {
                        R.id.ll_more_info -> {
                            val fragment = EventsDetailFragment()
                            val arg = Bundle()
                            // The detail fragment gets the event as a Parcelable under
                            // "eventObject" and the venue name as a separate string.
                            arg.putParcelable("eventObject", eventsItem)
                            arg.putString("eventVenue", eventsItem.venueName)
                            fragment.arguments = arg

                            mainActivityInterface.setFragment(fragment, FragmentId.FragmentEventsDetailsId.toString())
                        }
                    }
                }
            })

            eventsBinding.rvEventsList.adapter = adapter
            eventsBinding.rvEventsList.setVisibility(View.VISIBLE)
            eventsBinding.llEventError.setVisibility(View.GONE)
        } else {
            eventsBinding.rvEventsList.setVisibility(View.GONE)
            eventsBinding.llEventError.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Dashboard card type:: [Top specials view generation]
     */
    private fun setTopSpecialsProducts(cardData: CardModel?): View {
        val specialsViewBinding = LayoutDashboardTopProductsCardBinding.inflate(LayoutInflater.from(context))
        try {
            var cardHeight = 300F
            if (cardData != null) {
                cardHeight = cardData.height
            }
            // Adds 75 dp for the header before conversion, for example (300 + 75) × 2.0 + 0.5 =
            // 750.5, which gives 750 px.
            var sizeInPX: Int = ((cardHeight + 75) * activityContext.resources.displayMetrics.density + 0.5f).toInt() //heightInPixel
            var layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizeInPX)
            layoutParams.setMargins(16, 8, 16, 16)
            specialsViewBinding.mcvProductsCardMain.setMinimumHeight(sizeInPX)
            specialsViewBinding.mcvProductsCardMain.layoutParams = layoutParams

            // The title is set before the feed request, so it stays visible even if the request
            // step below throws.
            specialsViewBinding.tvProductTitle.text = cardData?.title ?: ""
            // ViewProvider scoped to the fragment returns the same DashboardViewModel instance
            // that serves the main dashboard request.
            val viewModel = ViewModelProvider(fragment, DashboardViewModel.Factory(activityContext.application))
                .get(DashboardViewModel::class.java)
            // A null card or null apiURL throws on the !!; the catch below prints the error and
            // the card is returned with its title and no feed; a missing store id is sent as 0.
            viewModel.getDashboardFeedsDataVMProcess(cardData?.apiURL!!, customer?.browseStoreId ?: 0)
            setSpecialsDataOnRecyclerView(specialsViewBinding, viewModel, fragment, activityContext)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return specialsViewBinding.root
    }

    private fun setSpecialsDataOnRecyclerView(specialsViewBinding: LayoutDashboardTopProductsCardBinding,
                                              dashboardViewModel: DashboardViewModel, fragment: Fragment, activity: Activity) {

        // SpecialsDataResponseHandler.invoke receives each feed emission while the fragment is at
        // least started and fills in the products card.
        dashboardViewModel.feedDataObserver.observe(fragment, SpecialsDataResponseHandler(specialsViewBinding, activity, fragment, this)::invoke)
    }

    /**
     * Dashboard card type:: [Top coupons view generation]
     */
    private fun setTopCoupons(cardData: CardModel?): View {
        val couponViewBinding = LayoutDashboardTopCouponsCardBinding.inflate(LayoutInflater.from(context))
        try {
            var cardHeight = 300F
            if (cardData != null) {
                cardHeight = cardData.height
            }
            // Adds 80 dp before conversion, for example (300 + 80) × 2.0 + 0.5 = 760.5, which
            // gives 760 px.
            var sizeInPX: Int = ((cardHeight + 80) * activityContext.resources.displayMetrics.density + 0.5f).toInt() //heightInPixel
            var layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizeInPX)
            layoutParams.setMargins(16, 8, 16, 16)
            couponViewBinding.mcvCouponsCardMain.setMinimumHeight(sizeInPX)
            couponViewBinding.mcvCouponsCardMain.layoutParams = layoutParams

            couponViewBinding.tvCouponTitle.text = cardData?.title ?: ""
            val viewModel = ViewModelProvider(fragment, DashboardViewModel.Factory(activityContext.application))
                .get(DashboardViewModel::class.java)
            // Unlike the products card, a missing apiURL is sent as an empty string instead of
            // throwing.
            viewModel.getDashboardFeedsDataVMProcess(cardData?.apiURL ?: "", customer?.browseStoreId ?: 0)
            populateCoupons(couponViewBinding, viewModel)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return couponViewBinding.root
    }

    private fun populateCoupons(couponViewBinding: LayoutDashboardTopCouponsCardBinding, dashboardViewModel: DashboardViewModel) {
        // CouponsResponseHandler.invoke fills the coupons card from each feed emission, bound to
        // the fragment's lifecycle.
        dashboardViewModel.feedDataObserver.observe(fragment, CouponsResponseHandler(couponViewBinding, this)::invoke)
    }

    private fun copyLoyaltyNumber() {
        val res = activityContext.resources
        // Builds "<loyalty number label> <number> <copied label>" from two string resources with
        // the barcode number in between.
        val message = java.lang.String.format("%s " + customer?.loyaltyBarcodeNumber + " %s", res.getString(R.string.loyalty_number), res.getString(R.string.copied_to_clipboard))
        val clipboard = activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("loyaltyno", customer?.loyaltyBarcodeNumber)
        // Without a clipboard service nothing is copied and no message is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
            NotifyUser.notifySuccess(activityContext, message, null)
        }
    }

    /**
     * Dashboard card type:: [Loyalty view generation]
     */
    private fun setLoyalty(cardData: CardModel?, position: Int): View {
        val loyaltyCardBinding = LoyaltyCardLayoutBinding.inflate(LayoutInflater.from(context))

        var cardHeight = 300F
        // The card height comes from the server, or 300 dp when the card is null.
        cardHeight = if (cardData != null) {
            cardData.height
        } else {
            300F
        }
        // Guest users always get a 100 dp card, whatever the server height is.
        if (customer?.isGuestUser == true) {
            cardHeight = 100F
        }
        val scale: Float = activityContext.resources.displayMetrics.density
        // Adds 30 dp before conversion, for example (200 + 30) × 3.0 + 0.5 = 690.5, which gives
        // 690 px.
        val sizeInPX: Int = ((cardHeight + 30) * scale + 0.5f).toInt() //heightInPixel
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizeInPX)
        loyaltyCardBinding.loyaltyCardMain.setMinimumHeight(sizeInPX)
        loyaltyCardBinding.loyaltyCardMain.layoutParams = layoutParams
        // The barcode area gets half the card's pixel height plus 20 px; with 200 dp at 3.0
        // density, (600.5 / 2) + 20 = 320.25, which gives 320 px.
        val sizeInPX2: Int = (((cardHeight * scale + 0.5f)/2) + 20).toInt() //heightInPixel
        val layoutParams2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sizeInPX2)
        loyaltyCardBinding.loyaltyCardBarcodeImage.setMinimumHeight(sizeInPX2)
        loyaltyCardBinding.loyaltyCardBarcodeImage.layoutParams = layoutParams2

        // Loads the rewards banner image from the white-label config into the banner view, cached
        // on disk in all forms and faded in over 250 ms.
        Glide.with(activityContext.applicationContext)
            .load(ConfigurationOperations.whiteLabelConfig(context).rewardsBanner)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions().crossFade(250))
            .into(loyaltyCardBinding.loyaltyCardBanner)
        // With the V4 menu, guests see the rewards banner and members see the card title, if there
        // is a non-empty one; without it the banner always shows and the title is hidden.
        if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
            if (customer?.isGuestUser == true) {
                loyaltyCardBinding.tvLoyaltyTitle.visibility = View.GONE
                loyaltyCardBinding.loyaltyCardBanner.visibility = View.VISIBLE
            } else {
                loyaltyCardBinding.loyaltyCardBanner.visibility = View.GONE
                if (cardData?.title != null) {
                    if (cardData.title?.isNotEmpty() == true) {
                        loyaltyCardBinding.tvLoyaltyTitle.text = cardData.title
                        loyaltyCardBinding.tvLoyaltyTitle.visibility = View.VISIBLE
                    } else {
                        loyaltyCardBinding.tvLoyaltyTitle.visibility = View.GONE
                    }
                } else {
                    loyaltyCardBinding.tvLoyaltyTitle.visibility = View.GONE
                }
            }
        } else {
            loyaltyCardBinding.tvLoyaltyTitle.visibility = View.GONE
            loyaltyCardBinding.loyaltyCardBanner.visibility = View.VISIBLE
        }

        val display = activityContext.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The barcode is as wide as the display minus the horizontal activity margin on both
        // sides.
        var barcodeWidth = size.x - (activityContext.resources.getDimension(R.dimen.activity_horizontal_margin) * 2).toInt()
        var barcodeShown = false
        // Long-pressing the barcode area or the V4 number copies the loyalty number; returning
        // false leaves the long-click unconsumed.
        loyaltyCardBinding.loyaltyCardBarcodeLayout.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }
        loyaltyCardBinding.tvV4LoyaltyCardNo.setOnLongClickListener {
            copyLoyaltyNumber()
            false
        }
        try {
            // No barcode number hides the whole barcode area and falls back to the rewards banner.
            if (!TextUtils.isEmpty(
                    customer?.loyaltyBarcodeNumber
                )
            ) {
                // Both the Configuration instance and its config must exist, or the !! throws and
                // the catch below logs it.
                if (Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                    val bitmap = customer?.loyaltyBarcodeNumber?.let {
                        // The barcode is drawn at the computed width and 250 px high, using the
                        // barcode type from the app configuration.
                        GenerateBarcode.generate(
                            it, Configuration.getInstance()!!.config!!.barcodeType, barcodeWidth, 250 )
                    }
                    if (bitmap != null) {
                        loyaltyCardBinding.loyaltyCardBarcodeImage.setImageBitmap(bitmap)
                        // Remembered so that the finally block shows the image only when a bitmap
                        // was actually produced.
                        barcodeShown = true
                        loyaltyCardBinding.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                    } else {
                        loyaltyCardBinding.loyaltyCardBarcodeImage.visibility = View.GONE
                    }
                }
                else loyaltyCardBinding.loyaltyCardBarcodeLayout.visibility = View.GONE
            } else{
                loyaltyCardBinding.loyaltyCardBarcodeLayout.visibility = View.GONE
                loyaltyCardBinding.tvLoyaltyTitle.visibility = View.GONE
                loyaltyCardBinding.loyaltyCardBanner.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            // Errors from the config lookups or barcode generation are logged under this class's
            // tag and printed; the finally block still sets up the card.
            Logger.e(
                simpleName, "Exception: " + ex.message
            )
            ex.printStackTrace()
        } finally {
            // Runs on every path, even after an exception; the card type is looked up at click
            // time, and a null card or objectType throws at that point.
            loyaltyCardBinding.loyaltyCardClubSettings.setOnClickListener { v -> dashboardView.onLinkClicked(v, getCardType(cardData?.objectType!!)) }
            loyaltyCardBinding.loyaltyCardClubSettings.visibility = View.GONE
            // Guests lose the barcode image, the number text, club settings and the wallet link,
            // in both menu modes.
            if (customer?.isGuestUser == true) {       // guest user
                loyaltyCardBinding.loyaltyCardBarcodeImage.visibility = View.GONE
                if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
                    loyaltyCardBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                    loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                } else {
                    loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                }
                loyaltyCardBinding.loyaltyCardClubSettings.visibility = View.GONE
                loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.GONE
            } else {
                // Only a customer with a barcode number and a generated barcode gets the barcode
                // image. Whether the number text shows depends on isLoyaltyNumberEnable.
                if (!TextUtils.isEmpty(customer?.loyaltyBarcodeNumber)) {
                    // Only a customer with a barcode number and a generated barcode gets the
                    // barcode image back.
                    if (barcodeShown) loyaltyCardBinding.loyaltyCardBarcodeImage.visibility = View.VISIBLE
                    // When the config allows the loyalty number, it is shown in
                    // loyaltyCardBarcodeNumber in both menu modes, and tvV4LoyaltyCardNo stays
                    // hidden.
                    if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {
                        if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
                            loyaltyCardBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                            loyaltyCardBinding.tvV4LoyaltyCardNo.text = customer?.loyaltyNumber()
                            loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.VISIBLE
                            loyaltyCardBinding.loyaltyCardBarcodeNumber.text = customer?.loyaltyNumber()
                        } else {
                            loyaltyCardBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                            loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.VISIBLE
                            loyaltyCardBinding.loyaltyCardBarcodeNumber.text = customer?.loyaltyNumber()
                        }
                    }
                    else {
                        loyaltyCardBinding.tvV4LoyaltyCardNo.visibility = View.GONE
                        loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                    }
                    if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase().contains(ConfigurationOperations.whiteLabelConfig(context).barcodeType.lowercase())) {
                        if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
                            loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                        } else {
                            loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                        }
                        loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.GONE
                    } else {
                        if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
                            loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.GONE
                        } else {
                            loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.GONE
                        }
                    }
                } else {
                    // A member without a barcode number loses the number text and club settings;
                    // the wallet link shows only when the V4 menu is off.
                    loyaltyCardBinding.loyaltyCardBarcodeNumber.visibility = View.GONE
                    loyaltyCardBinding.loyaltyCardClubSettings.visibility = View.GONE
                    if (ConfigurationOperations.whiteLabelConfig(activityContext.applicationContext).isEnableV4Menu) {
                        loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.GONE
                    } else {
                        loyaltyCardBinding.loyaltyCardWalletLink.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The root is returned after the finally block, so every path ends with the guest and
        // member visibility rules applied.
        return loyaltyCardBinding.root
    }
}
