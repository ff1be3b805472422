/*
 * Builds the savings screen from a card feed bundled as a raw resource: the JSON is parsed with
 * Gson, the cards are sorted by weightage, and each recognised card type becomes one section view
 * in the fragment's scroll container. Flyer sections hand off to a task run on the IO dispatcher,
 * then move through a data version check and ad flyer fetches on the fragment-scoped ViewModels.
 * Specials and coupons sections each request a feed from the shared DashboardViewModel and observe
 * its LiveData through a response handler class. The flyerCards list, flyerCardsAdapter and
 * products are shared between these steps. The internal members are the ones the task and handler
 * classes given this instance can reach. Every coroutine runs under parentJob, which is cancelled
 * when the fragment is destroyed, and loadSavingsView is the entry point.
 */
package com.weldevik.harvestmarket.modules.savings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.DashboardViewModel
import com.weldevik.harvestmarket.apicaller.ProductViewModel
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.callbacks.ListItemClickListener
import com.weldevik.harvestmarket.databinding.FragmentSavingsBinding
import com.weldevik.harvestmarket.databinding.SavingsFlyersGridLayoutBinding
import com.weldevik.harvestmarket.databinding.SavingsProductsGridLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.FlyerCardModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.DashboardModel as SavingsModel
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.modules.flyer.FragmentFlyerPage
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.ui.ItemOffsetDecoration
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.StoreDataVersionCheck
import com.weldevik.harvestmarket.utils.SystemInformation
import com.weldevik.harvestmarket.variables.FragmentId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * savingsViewBinding supplies the container that receives the sections. Its lifecycleOwner is cast
 * to SavingsFragment wherever an observer is attached, so the binding must have that fragment set
 * as its owner, or the cast throws.
 */
class SavingsRowGenerator(private val savingsViewBinding: FragmentSavingsBinding,
                          internal val context: Context,
                          internal val fragmentActivity: FragmentActivity,
                          internal val activityContext: Activity,
                          internal val fragment: Fragment,
                          internal val mainActivityInterface: MainActivityInterface,
                          internal val customer: CustomerModel?,
                          internal val fragManager: FragmentManager,
                          private val savingsView: SavingsView) {

    /**
     * Stays null until initViewWeeklyFlyers runs, so the "just for me" observer's safe call skips
     * the refresh before that.
     */
    internal var flyerCardsAdapter: WeeklyAdCardAdapter? = null
    private val simpleName: String = SavingsRowGenerator::class.java.simpleName
    /**
     * Replaced with the latest result delivered to the my-ad-flyers observer.
     */
    private var products: ArrayList<ProductModel> = ArrayList()
    /**
     * The same list instance is passed to WeeklyAdCardAdapter, so it is cleared and filled in
     * place and never reassigned.
     */
    internal val flyerCards: ArrayList<FlyerCardModel> = ArrayList()
    /**
     * Cleared and refilled on every parse, so calling loadSavingsView again does not duplicate
     * cards.
     */
    private var cardArrayList: ArrayList<SavingsModel.CardModel> = ArrayList()
    internal var syncCallOption = false

    /**
     * ViewModelProvider keyed on the fragment returns the same instance for every call with this
     * class while the fragment's store lives.
     */
    private var storesViewModel: StoresViewModel =
        ViewModelProvider(fragment, StoresViewModel.Factory(activityContext.application)).get(
            StoresViewModel::class.java
        )

    private var productViewModel: ProductViewModel = ViewModelProvider(
        fragment,
        ProductViewModel.Factory(activityContext.application)
    ).get(ProductViewModel::class.java)

    /**
     * A plain Job rather than a SupervisorJob, so a failing child cancels parentJob and every
     * sibling launched in coroutineScope.
     */
    private val parentJob: CompletableJob = Job()
    /**
     * Coroutines default to the main thread; the flyer tasks override this with Dispatchers.IO at
     * launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)

    init {
        // Once the fragment reaches ON_DESTROY, the running tasks are cancelled, and coroutines
        // launched later in this scope start already cancelled.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) parentJob.cancel()
        })
    }

    //region home screen
    private fun getFlyerJsonFromAssets(): String? {
        // Returns the whole flyersfeed raw resource decoded as UTF-8. Any failure while opening or
        // reading it is printed and yields null, which parseFlyerJson treats as nothing to show.
        val json: String?
        try {
            val inputStream: InputStream =
                context.resources.openRawResource(R.raw.flyersfeed)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return json

    }

    /**
     * The loader is switched off only at the end of loadSavingsScreen. When the device is offline,
     * only the notice is shown and the loader is left on.
     */
    fun loadSavingsView() {
        savingsViewBinding.setLoaderOn(true)

        if (CheckInternet.check(context))
            parseFlyerJson()
        else
            NotifyUser.notifyInternetUnavailable(activityContext, null)

    }

    /**
     * Map the JSON object type to card type
     */
    private fun getCardType(type: String): SavingsViewType {
        // Matching ignores case, so "ProductList" gives SPECIALS. Any other string gives EMPTY,
        // which loadSavingsScreen leaves as a blank placeholder.
        return when {
            type.equals("couponList", true) -> SavingsViewType.COUPON
            type.equals("productList", true) -> SavingsViewType.SPECIALS
            type.equals("flyersList", true) -> SavingsViewType.FLYERS
            else -> SavingsViewType.EMPTY
        }
    }

    /**
     * A Gson parse error is thrown from outside the try below and reaches the caller. Only errors
     * from sorting and from building sections are caught and printed.
     */
    private fun parseFlyerJson() {
        val json = getFlyerJsonFromAssets()
        json?.let {
            cardArrayList.clear()
            val gson = Gson()
            val savingsModelType = object : TypeToken<SavingsModel>() {}.type
            val savingsModel: SavingsModel = gson.fromJson(json, savingsModelType)

            // Iterates savingsModel.cards directly, so a feed whose cards field is missing fails
            // here.
            for (card in savingsModel.cards)
                cardArrayList.add(card)

            // Sort the savings cards based on weightages
            try {
                if (cardArrayList.size > 1)
                    // sortBy is stable and ascending: weightages 3, 1, 2 produce the order 1, 2,
                    // 3, and equal weightages keep their feed order.
                    cardArrayList.sortBy { it.weightage }


                // Inside the try, so an exception thrown while building one section stops the
                // rest, and sections already added stay in place.
                loadSavingsScreen(cardArrayList)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    private fun loadSavingsScreen(cardDataList: ArrayList<SavingsModel.CardModel>) {

        val container = savingsViewBinding.homeFragmentScroll

        // An empty list leaves whatever views are already in the container.
        if (cardDataList.size > 0)
            container.removeAllViews()

        // The container is empty here, so each placeholder lands at position index and is swapped
        // at that same index. An EMPTY card keeps its blank View so later indices stay aligned;
        // for cards [flyers, unknown, coupons] the children become flyer section, blank view,
        // coupon section. A null objectType throws at the !! and is caught in parseFlyerJson.
        cardDataList.forEachIndexed { index, cardModel: SavingsModel.CardModel ->
            val cardType: SavingsViewType = getCardType(cardModel.objectType!!)
            var childContainer: View? = null
            // Placeholder view, replaced below by the section view at the same index
            container.addView(View(context))
            when (cardType) {
                SavingsViewType.FLYERS -> {
                    container.removeViewAt(index)
                    childContainer = setWeeklyFlyersCards()
                    container.addView(childContainer, index)
                }
                SavingsViewType.SPECIALS -> {
                    container.removeViewAt(index)
                    childContainer = setSpecialsCards(cardModel)
                    container.addView(childContainer, index)
                }
                SavingsViewType.COUPON -> {
                    container.removeViewAt(index)
                    childContainer = setCouponsCards(cardModel)
                    container.addView(childContainer, index)
                }
                else -> {
                }
            }
        }

        // Hide the loader after a fixed delay
        Handler(Looper.getMainLooper()).postDelayed({savingsViewBinding.setLoaderOn(false)}, 3500)
    }

    /**
     * Prepare flyer cards view which will be added to the section container.
     * Initial few operations to setup weekly flyers and handlers.
     */
    private fun setWeeklyFlyersCards(): View {
        val layoutView = SavingsFlyersGridLayoutBinding.inflate(LayoutInflater.from(context))

        // Cleared before the flyer task starts, so the flyer section begins from an empty list.
        flyerCards.clear()
        initialWeeklyFlyerOperations(layoutView)

        return layoutView.root
    }

    private fun initialWeeklyFlyerOperations(
        savingsFlyerBinding: SavingsFlyersGridLayoutBinding
    ) {
        // The DAO is obtained on the main thread and then used by InitialFlyerOperationsTask on
        // the IO dispatcher, as a child of parentJob.
        val flyerDao = AppDatabase.getDatabase(activityContext).flyerDAO()
        val version = Ref.IntRef()

        coroutineScope.launch(Dispatchers.IO) {
            InitialFlyerOperationsTask(flyerDao, this@SavingsRowGenerator, savingsFlyerBinding).run()
        }
    }

    /**
     * Sets up the horizontal flyer cards list and loads the "just for me" flyers.
     */
    internal fun initViewWeeklyFlyers(
        savingsFlyerBinding: SavingsFlyersGridLayoutBinding
    ) {
        // Only FlyerCardModel items open a flyer, and clicks on any other object are ignored.
        // searchItemListener is left empty.
        flyerCardsAdapter = WeeklyAdCardAdapter(context, object : ListItemClickListener {
            override fun onItemClicked(obj: Any?, view: View, position: Int) {
                obj?.takeIf { it is FlyerCardModel }?.apply {
                    obj as FlyerCardModel
                    openFlyer(obj)
                }
            }

            override fun <T> searchItemListener(searchList: ArrayList<T>) {

            }
        }, SystemInformation.dimensions(activityContext)[0], flyerCards)


        savingsFlyerBinding.recycleViewHorizontal.layoutManager =
            LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)

        // Item decorations accumulate on a RecyclerView, so each call on the same binding adds one
        // more offset.
        val itemCardPadding = ItemOffsetDecoration(activityContext, R.dimen.activity_horizontal_margin_half)
        savingsFlyerBinding.recycleViewHorizontal.addItemDecoration(itemCardPadding)

        savingsFlyerBinding.recycleViewHorizontal.adapter = flyerCardsAdapter
        savingsFlyerBinding.recycleViewHorizontal.setScrollBarSize(0)
        // Runs after the adapter is attached, so the "just for me" card and the database flyers
        // are drawn through flyerCardsAdapter.
        fetchMyAdFlyers(savingsFlyerBinding)
    }


    /**
     * FragmentFlyerPage receives the card in its arguments under the key "weeklyAdFlyers". If
     * building the fragment or navigating throws, the error is printed and navigation is skipped.
     */
    private fun openFlyer(flyerCard: FlyerCardModel) {
        try {
            val flyerBundle = Bundle()
            flyerBundle.putParcelable("weeklyAdFlyers", flyerCard)
            val flyerFragment = FragmentFlyerPage()
            flyerFragment.arguments = flyerBundle
            mainActivityInterface.setFragment(flyerFragment, FragmentId.FragmentFlyerPageId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Loads the flyers stored in the local database
     */
    private fun getDatabaseFlyer(savingsFlyerBinding: SavingsFlyersGridLayoutBinding) {

        // Loads the stored flyers through LoadDatabaseFlyersTask on the IO dispatcher, cancelled
        // along with parentJob.
        val flyerDao = AppDatabase.getDatabase(activityContext).flyerDAO()
        coroutineScope.launch(Dispatchers.IO) {
            LoadDatabaseFlyersTask(flyerDao, this@SavingsRowGenerator, savingsFlyerBinding).run()
        }


    }

    /**
     * Online, the list is cleared and the my-ad-flyers request is sent, using 0L for the store and
     * shopping list ids when there is no customer. Only a non-empty result prepends a "just for
     * me" card at position 0, and every emission then loads the database flyers. Offline, it goes
     * straight to the database flyers.
     */
    private fun fetchMyAdFlyers(savingsFlyerBinding: SavingsFlyersGridLayoutBinding) {
        if (CheckInternet.check(context)) {
            flyerCards.clear()
            productViewModel.getMyAdFlyers(
                customer?.browseStoreId ?: 0L,
                customer?.activeShoppingListId ?: 0L
            )
            // Observing with the fragment as owner means LiveData removes this observer when that
            // fragment is destroyed.
            productViewModel.getMyAdFlyerObserver().observe((savingsViewBinding.lifecycleOwner as SavingsFragment),
                { flyerObj ->
                    if (flyerObj != null && flyerObj.size > 0) {
                        FlyerCardModel().apply {
                            cardName =
                                context.resources.getString(R.string.just_for_me)
                            position = 0
                        }.also {
                            flyerCards.add(it)
                            flyerCardsAdapter?.notifyDataSetChanged()
                        }
                    }
                    products = flyerObj

                    // Runs on every emission, including empty or null results, so the database
                    // flyers always follow the my-ad-flyers result.
                    getDatabaseFlyer(savingsFlyerBinding)
                })
        } else {
            getDatabaseFlyer(savingsFlyerBinding)
        }
    }


    /**
     * Offline, nothing happens and the section keeps its current content. Online, every weekly
     * flyer emission rebuilds the list view through initViewWeeklyFlyers.
     */
    private fun fetchWeeklyFlyers(savingsFlyerBinding: SavingsFlyersGridLayoutBinding) {
        if (CheckInternet.check(context)) {
            storesViewModel.getWeeklyAdFlyersByType(
                customer?.browseStoreId ?: 0L,
                customer?.activeShoppingListId ?: 0L,
                activityContext
            )

            storesViewModel.getWeeklyFlyerObserver().observe((savingsViewBinding.lifecycleOwner as SavingsFragment),
                {
                    initViewWeeklyFlyers(savingsFlyerBinding)
                })
        }
    }

    /**
     * When data version is changed for Ad Flyers, then fetch new flyers
     */
    private fun fetchWeeklyFlyers(newObjVer: StoreDataVersionModel, savingsFlyerBinding: SavingsFlyersGridLayoutBinding) {
        if (CheckInternet.check(context)) {
            storesViewModel.getWeeklyAdFlyersByType(
                customer?.browseStoreId ?: 0L,
                customer?.activeShoppingListId ?: 0L,
                activityContext
            )

            storesViewModel.getWeeklyFlyerObserver()
                .observe((savingsViewBinding.lifecycleOwner as SavingsFragment),
                    { flyers ->
                        newObjVer.apply {
                            syncAdFlyers = true
                        }

                        FetchedFlyersHandler(newObjVer, this@SavingsRowGenerator, savingsFlyerBinding)(flyers)
                    })
        }
    }


    /**
     * Calls the data version API. If the ad flyers version changed, fetch the new flyers,
     * otherwise sync or show the current ones.
     */
    internal fun checkDataVersionAndLoadView(
        syncOptionValue: Boolean,
        savingsFlyerBinding: SavingsFlyersGridLayoutBinding
    ) {
        // dataVersionApiCall may return null, in which case the safe call skips observing and no
        // flyer view is set up. A failed or missing result, or a missing storeDataVersion object,
        // falls back to the same choice: fetch fresh when syncOptionValue is true, otherwise show
        // the current list.
        StoreDataVersionCheck.dataVersionApiCall(activityContext)?.observe((savingsViewBinding.lifecycleOwner as SavingsFragment)) { dataVersionResult ->
            if (dataVersionResult != null && dataVersionResult.isSuccessful) {
                val newVersions = dataVersionResult.getResponseObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
                Logger.d(simpleName, "storeDataVersion: " + Gson().toJson(newVersions))

                val oldVersions =
                    AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: " + Gson().toJson(oldVersions))

                if (newVersions != null) {
                    // Stored versions are updated only when an older set exists. On a first run
                    // nothing is written here, and the comparison below is made against an empty
                    // StoreDataVersionModel.
                    if (oldVersions != null)
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            newVersions,
                            oldVersions,
                            activityContext
                        )

                    if (StoreDataVersionCheck.versionCheckForAdFlyers(
                            newVersions,
                            oldVersions ?: StoreDataVersionModel()
                        )
                    ) {
                        // Taken when versionCheckForAdFlyers reports a change for ad flyers. The
                        // fetched flyers then go through FetchedFlyersHandler rather than straight
                        // to initViewWeeklyFlyers.
                        fetchWeeklyFlyers(newVersions, savingsFlyerBinding)
                    } else
                        if (syncOptionValue)
                            fetchWeeklyFlyers(savingsFlyerBinding)
                        else
                            initViewWeeklyFlyers(savingsFlyerBinding)

                } else if (syncOptionValue)
                    fetchWeeklyFlyers(savingsFlyerBinding)
                else
                    initViewWeeklyFlyers(savingsFlyerBinding)

            } else if (syncOptionValue)
                fetchWeeklyFlyers(savingsFlyerBinding)
            else
                initViewWeeklyFlyers(savingsFlyerBinding)

        }

    }

    //endregion

    //region products view
    private fun setSpecialsCards(cur_title: SavingsModel.CardModel): View {
        val layoutView = SavingsProductsGridLayoutBinding.inflate(LayoutInflater.from(context))
        // The feed frame stays hidden until SavingsSpecialsResponseHandler decides what to show.
        layoutView.frameProductsFeeds.visibility = View.GONE

        layoutView.savingsProductsGridCoreTitle.text = cur_title.title

        layoutView.savingsProductsGridCoreNext.setOnClickListener {
            // The link passes the type of this card, so the listener tells sections apart by
            // SavingsViewType rather than by view.
            savingsView.onLinkClicked(it, getCardType(cur_title.objectType!!))
        }

        layoutView.coreProgressCircular.visibility = View.GONE

        // ViewModelProvider keys the instance by class within the fragment, so every specials and
        // coupons section shares one DashboardViewModel. Each getDashboardFeedsDataVMProcess call
        // replaces feedDataObserver with a fresh LiveData, which the section observes at once.
        val dashboardVM = ViewModelProvider(
            fragment,
            DashboardViewModel.Factory(activityContext.application)
        ).get(DashboardViewModel::class.java)

        // A null apiURL throws at the !!, which stops section building through the try in
        // parseFlyerJson. The request must come right before the observe call below, because
        // observing afterwards attaches to the LiveData this request created.
        dashboardVM.getDashboardFeedsDataVMProcess(
            cur_title.apiURL!!,
            customer?.browseStoreId ?: 0L
        )
        setSpecialsDataOnRecyclerView(layoutView, dashboardVM, fragment, activityContext)
        return layoutView.root
    }

    private fun setSpecialsDataOnRecyclerView(
        specialsViewBinding: SavingsProductsGridLayoutBinding,
        dashboardViewModel: DashboardViewModel,
        fragment: Fragment,
        activity: Activity
    ) {
        // The observer reads feedDataObserver at this moment, so it binds to the LiveData created
        // by the request just made for this section. The fragment, not a view lifecycle owner, is
        // the owner.
        dashboardViewModel.feedDataObserver.observe(fragment, Observer(SavingsSpecialsResponseHandler(specialsViewBinding, this, activity, fragment)))
    }
    //endregion

    //region coupons view
    private fun setCouponsCards(cur_title: SavingsModel.CardModel): View {
        val layoutView = SavingsProductsGridLayoutBinding.inflate(LayoutInflater.from(context))
        layoutView.frameProductsFeeds.visibility = View.GONE

        layoutView.savingsProductsGridCoreTitle.text = cur_title.title

        layoutView.savingsProductsGridCoreNext.setOnClickListener {
            savingsView.onLinkClicked(it, getCardType(cur_title.objectType!!))
        }

        val dashboardVM = ViewModelProvider(
            fragment,
            DashboardViewModel.Factory(activityContext.application)
        ).get(
            DashboardViewModel::class.java
        )
        // Unlike the specials section, a null apiURL becomes an empty string here, so the request
        // is still made.
        dashboardVM.getDashboardFeedsDataVMProcess(
            cur_title.apiURL ?: "",
            customer?.browseStoreId ?: 0L
        )
        populateCoupons(layoutView, dashboardVM)
        return layoutView.root
    }

    private fun populateCoupons(
        couponViewBinding: SavingsProductsGridLayoutBinding,
        dashboardViewModel: DashboardViewModel
    ) {
        // Like the specials section, this must run right after the request so
        // PopulateCouponsResponseHandler receives this section's feed.
        dashboardViewModel.feedDataObserver.observe(fragment, Observer(PopulateCouponsResponseHandler(couponViewBinding, this)))
    }

    //endregion

}
