/*
 * Shows a list of stores near the customer and lets them pick one as their home store. When the
 * view is created, the fragment reads its launch arguments and sets a bottom margin that follows
 * the main activity's bottom sheet. It then fills the list from its cached stores, or asks a
 * StoresViewModel for stores by zip code or by device location. Tapping a store sends a
 * set-home-store request. On success it updates and saves the customer, loads that store's details
 * into preferences, restarts data sync and reloads the list. Text typed in the search field
 * filters the adapter, and the done button navigates according to the fragment id it was opened
 * with.
 */
package com.weldevik.harvestmarket.modules.store

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.base.WeldevikFragment
import com.weldevik.harvestmarket.databinding.FragmentStoreOperationsLayoutBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.ChangeCase
import com.weldevik.harvestmarket.utils.CommonUtility
import com.weldevik.harvestmarket.utils.LocationTrack
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.FragmentId
import com.weldevik.harvestmarket.variables.ServiceAction
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject

/**
 * Acts as its own click listener for the binding, its own item-click listener for the store
 * adapter and its own text watcher for the search field.
 */
class StoreOperationsFragment : WeldevikFragment(), View.OnClickListener, StoresListAdapter.OnStoreItemClicked, TextWatcher {
    /**
     * Passed as the class name to trackScreenView in onResume.
     */
    private val simpleName: String = "StoreOperationsFragment"

    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var binding: FragmentStoreOperationsLayoutBinding
    /**
     * Null until the first successful list response; a non-empty list here lets loadListView skip
     * the network call.
     */
    private var storeArraylist: ArrayList<StoreModel>? = null
    private var storeListAdapter: StoresListAdapter? = null
    /**
     * Defaults used when the arguments carry no "tags" entry.
     */
    private var storeType: StoreType = StoreType.HOME
    private var fragmentId = FragmentId.DashboardFragmentId
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Loaded from preferences in setStore; resultSetStore dereferences it with !!, so it must be
     * set before a set-home-store response arrives.
     */
    private var customerModel: CustomerModel? = null
    /**
     * Kept so onDestroyView can remove exactly this callback from the activity's shared bottom
     * sheet behaviour.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Reads "id" and "tags" only when "tags" is present, and then "id" must also be present: the
     * typed getSerializable on API 33+ hits the !!, and the older cast of a null fails.
     * binding.lifecycleOwner is set to this fragment, which the set-home-store and store-by-id
     * observers cast back.
     */
    private fun initView() {
        binding.lifecycleOwner = this
        arguments?.let {
            if (it.containsKey("tags")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragmentId = it.getSerializable("id", FragmentId::class.java)!!
                    storeType = it.getSerializable("tags", StoreType::class.java)!!
                } else {
                    fragmentId = it.getSerializable("id") as FragmentId
                    storeType = it.getSerializable("tags") as StoreType
                }
            }
        }
        binding.svStoreSearchView.hint = localActivityContext.resources.getString(R.string.store_search_hint)

        // Bottom margin in dp: larger while the bottom sheet is showing
        if (!MainActivity.isBottomSheetHidden)
            bottomViewAdjustOnV4(116)
        else
            bottomViewAdjustOnV4(60)
    }

    private fun onClickListener() {
        binding.setOnClick(this)
        binding.svStoreSearchView.addTextChangedListener(this)

        // Keeps the margin in step with the sheet. Expanded or collapsed gives 116 dp; every other
        // state, including dragging and settling, gives 60 dp.
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomViewAdjustOnV4(116)
                else
                    bottomViewAdjustOnV4(60)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        // The behaviour is a static member of MainActivity that outlives this view, so the
        // callback must be removed in onDestroyView or it would keep touching a destroyed binding.
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback!!)
    }

    /**
     * Turns the loader on; populateList or the fetch observers turn it off again.
     */
    private fun loadListView() {
        binding.setLoaderOn(true)
        if (storeArraylist != null && storeArraylist?.size!! > 0) {
            populateList()
        } else {
            fetchStoreListConditions("")
        }
    }

    /**
     * An empty key is not null, so the elvis does not fall back to the profile zip. When "" is
     * passed, a location fix is used if both coordinates are non-zero, for example (44.9, -93.2)
     * gives the lat/long call. With no fix, it falls back to the customer's saved zip, which must
     * then be non-null. The profile's browseStoreId is sent with every variant.
     */
    private fun fetchStoreListConditions(storeSearchKey: String?) {
        val customerProfile = AppPreferences.getCustomer(localActivityContext.applicationContext)!!
        var zipcode = storeSearchKey ?: customerProfile.zip?:""
        val locationTrack = LocationTrack(localActivityContext)
        val currentLocation = locationTrack.location
        var latLng = LatLng(0.0, 0.0)
        if (currentLocation != null) {
            // Records the fix on the Configuration singleton, when getInstance returns one, before
            // it is used for the request.
            Configuration.getInstance()?.setLocation(currentLocation)
            latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
        }

        if (!TextUtils.isEmpty(zipcode))
            getStoreByAddressApiCall(zipcode, customerProfile.browseStoreId.toString())
        else if (latLng.longitude != 0.0 && latLng.latitude != 0.0) {
            getStoreByLatLongApiCall(latLng.latitude.toString(), latLng.longitude.toString(), customerProfile.browseStoreId.toString())
        } else {
            if (TextUtils.isEmpty(zipcode))
                zipcode = customerProfile.zip!!

            getStoreByAddressApiCall(zipcode, customerProfile.browseStoreId.toString())
        }
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same StoresViewModel instance for the
     * same class, so this call, the lat/long lookup, the set-home-store call and the store-by-id
     * lookup all share one view model.
     */
    private fun getStoreByAddressApiCall(zipCode: String, storeId: String) {
        val byAddressViewFactory = StoresViewModel.Factory(localActivityContext.application)
        val storeByAddressVM = ViewModelProvider(this, byAddressViewFactory)[StoresViewModel::class.java]

        storeByAddressVM.getStoreByAddressVMProcess(zipCode, storeId)
        observeViewModelGetStoreBYAddress(storeByAddressVM)
    }

    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, storeId: String) {
        val byLatLongViewFactory = StoresViewModel.Factory(localActivityContext.application)
        val storeByLatLongVM = ViewModelProvider(this, byLatLongViewFactory)[StoresViewModel::class.java]

        storeByLatLongVM.getStoreByLatLongVMProcess(latitude, longitude, storeId)
        observeViewModelGetStoreBYLatLong(storeByLatLongVM)
    }

    /**
     * Every emission turns the loader off, and null emissions are otherwise ignored. A successful
     * response must carry non-null data, and a failed one shows its message as an error.
     */
    private fun observeViewModelGetStoreBYAddress(storeByAddressVM: StoresViewModel) {
        binding.setLoaderOn(true)
        storeByAddressVM.observable?.observe(viewLifecycleOwner) { baseApiResponse ->
            binding.setLoaderOn(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful)
                    parseResponse(baseApiResponse.data!!)
                else
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
            }
        }
    }

    /**
     * Same handling as the address observer, for the lat/long request.
     */
    private fun observeViewModelGetStoreBYLatLong(storeByLatLongVM: StoresViewModel) {
        binding.setLoaderOn(true)
        storeByLatLongVM.observable?.observe(viewLifecycleOwner) { baseApiResponse ->
            binding.setLoaderOn(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful)
                    parseResponse(baseApiResponse.data!!)
                else
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
            }
        }
    }

    /**
     * Expects the response data to hold a "storeList" array. It replaces the cached list, so a
     * later loadListView reuses these stores.
     */
    private fun parseResponse(jsonObject: JsonObject) {
        storeArraylist = BaseApiResponse.getResponseArray(jsonObject.getAsJsonArray("storeList").toString(), StoreModel::class.java)
        populateList()
    }

    /**
     * Builds a new adapter on every call; a null list is shown as an empty one.
     */
    private fun populateList() {
        val listArray: ArrayList<StoreModel> = storeArraylist ?: ArrayList()

        storeListAdapter = StoresListAdapter(listArray, this, localActivityContext.applicationContext, 1)
        val layoutManager = object : LinearLayoutManager(localActivityContext.applicationContext) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.VISIBLE
        showStoreList(layoutManager)
        binding.setLoaderOn(false)
    }

    /**
     * After attaching the adapter, it re-applies the current search text so a reloaded list stays
     * filtered. For example, text "oak" typed before a reload still limits the new list to
     * matching stores.
     */
    private fun showStoreList(layoutManager: RecyclerView.LayoutManager) {
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0,
            binding.recycleViewVerticalLayoutInclude.recycleViewVertical.context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = layoutManager
        val animationController: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(localActivityContext.applicationContext, R.anim.layout_fall_down)
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutAnimation = animationController
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = DefaultItemAnimator()
        binding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = storeListAdapter
        binding.llStoreOperationList.visibility = View.VISIBLE
        if (storeListAdapter != null)
            storeListAdapter!!.filterApiAllStores(if (binding.svStoreSearchView.text != null) binding.svStoreSearchView.text.toString() else "")
    }

    /**
     * Reloads the customer from preferences so resultSetStore edits the latest saved profile. Only
     * HOME sends a request; BROWSE and DEFAULT do nothing.
     */
    private fun setStore(storeType: StoreType, storeModel: StoreModel) {
        customerModel = AppPreferences.getCustomer()
        when (storeType) {
            StoreType.HOME -> setHomeStore(storeModel, storeType)
            StoreType.BROWSE, StoreType.DEFAULT->{}
        }
    }

    private fun setHomeStore(storeModel: StoreModel, storeType: StoreType) {
        val setHomeStoreViewFactory = StoresViewModel.Factory(localActivityContext.application)
        val setHomeStoreVM = ViewModelProvider(this, setHomeStoreViewFactory)[StoresViewModel::class.java]
        // The store id is passed for both arguments.
        setHomeStoreVM.setHomeStore(storeModel.storeId, storeModel.storeId)
        observeViewModelSetHomeStore(setHomeStoreVM, storeType)
    }

    private fun observeViewModelSetHomeStore(setHomeStoreVM: StoresViewModel, storeType: StoreType) {
        // Observed with the fragment as owner, not viewLifecycleOwner. On success, the data must
        // contain a "store" object and the message must be non-null. On failure, the loader is
        // turned off and the error message is shown.
        setHomeStoreVM.getHomeStoreSetObserver().observe((binding.lifecycleOwner as StoreOperationsFragment)) { baseApiResponse ->
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    val storeSetModel = BaseApiResponse.getResponseObject(StoreModel::class.java, baseApiResponse.data!!.getAsJsonObject("store"))!! as StoreModel
                    resultSetStore(storeSetModel, storeType, baseApiResponse.message!!)
                } else {
                    binding.setLoaderOn(false)
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
                }
            }
        }
    }

    /**
     * HOME updates the customer's home-store fields and marks the model as both home and browse
     * store. The browse-store fields are then updated for every type, so a new home store also
     * becomes the browse store.
     */
    private fun resultSetStore(storeModel: StoreModel, storeType: StoreType, message: String) {
        if (storeType == StoreType.HOME) {
            customerModel!!.homeStoreAppTitle1 = storeModel.appTitle1
            customerModel!!.homeStoreAppTitle2 = storeModel.appTitle2
            customerModel!!.homeStoreId = storeModel.storeId
            customerModel!!.isHomeStoreDefaulted = false
            storeModel.setHomeStore(true)
            storeModel.setBrowseStore(true)
        }

        customerModel!!.browseStoreAppTitle1 = storeModel.appTitle1
        customerModel!!.browseStoreAppTitle2 = storeModel.appTitle2
        customerModel!!.browseStoreId = storeModel.storeId
        customerModel!!.storeName = storeModel.storeName
        storeModel.setDistance(storeModel.distance)
        storeModel.setStoreName(storeModel.storeName)
        // Must be saved before setStoreInfo, which reads browseStoreId back from preferences.
        AppPreferences.save(customerModel)

        setStoreInfo(message)
        mainActivityInterface.dataSyncAction(ServiceAction.RESTART)
        // Refetching rebuilds the list so the rows reflect the newly chosen store.
        fetchStoreListConditions("")
    }

    /**
     * Looks up the browse store saved by resultSetStore and passes the success message on for
     * display once the details arrive.
     */
    private fun setStoreInfo(message: String) {
        val storeViewFactory = StoresViewModel.Factory(localActivityContext.application)
        val storeByIdVM = ViewModelProvider(this, storeViewFactory)[StoresViewModel::class.java]
        val customerModel1 = AppPreferences.getCustomer(localActivityContext)!!
        storeByIdVM.getStoreByIdVMProcess(customerModel1.browseStoreId.toString())
        observeViewModelGetStoreBYId(storeByIdVM, message)
    }

    /**
     * Turns the loader off on every emission. When the data has a "store" object, its URLs, flags,
     * coordinates, phone and floor map are cached in preferences. Its hours must be non-null, and
     * the toolbar title gets appTitle1 or "" when that is null. The success message is shown even
     * if "store" is absent.
     */
    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel, message: String) {
        storeByIdVM.observable?.observe(binding.lifecycleOwner as StoreOperationsFragment) { baseApiResponse ->
            binding.setLoaderOn(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    if (baseApiResponse.data!!.has("store")) {
                        val storeModel = BaseApiResponse.getResponseObject(StoreModel::class.java, baseApiResponse.data.getAsJsonObject("store"))!! as StoreModel
                        AppPreferences.save("surveyURL", storeModel.surveyURL)
                        AppPreferences.save("ecommerceURL", storeModel.ecommerceUrl)
                        AppPreferences.save("storeAisleAvailable", storeModel.isStoreAisleAvailable)
                        AppPreferences.save("surveyImageMediaPath", storeModel.surveyImageMediaPath)
                        AppPreferences.save("latitude", storeModel.latitude.toString())
                        AppPreferences.save("longitude", storeModel.longitude.toString())
                        AppPreferences.save("phone", storeModel.phone)
                        AppPreferences.save("storeFloorMap", storeModel.storeFloorMap)

                        val storeHours = storeModel.storeHours!!
                        CommonUtility.makeDateFormat(storeHours)

                        val appTitle1 = storeModel.appTitle1
                        mainActivityInterface.storeTitleUpdated(appTitle1?:"")
                    }
                    NotifyUser.notifySuccess(localActivityContext, message, null)
                } else
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
            }
        }
    }

    /**
     * Converts dp to pixels with rounding: for example 60 dp at density 2.625 gives 157.5 + 0.5 =
     * 158 px. The new params replace the container's old ones, so every margin but the bottom is
     * reset to 0.
     */
    private fun bottomViewAdjustOnV4(bottomPadding: Int) {
        val d = localContext.resources.displayMetrics.density
        val px: Float = (bottomPadding * d + 0.5f)
        val toolBarParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        toolBarParam.setMargins(0, 0, 0, px.toInt())
        binding.llStoreOperationsMainContainer.layoutParams = toolBarParam
    }

    /**
     * The host must be an Activity that implements MainActivityInterface, or the casts throw.
     * These fields are set here, before onCreateView, where initView already uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * initView must run first because it sets binding.lifecycleOwner and reads the arguments that
     * the rest depends on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreOperationsLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        loadListView()
        return binding.root
    }

    override fun onDestroyView() {
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(
            ChangeCase.toTitleCase(localContext.resources.getString(R.string.store)),
            localContext.resources.getString(R.string.store),
            true
        )
        // Clearing the field fires afterTextChanged, so the list is unfiltered each time the
        // screen resumes.
        binding.svStoreSearchView.text?.clear()
        trackScreenView("Store Location Map", simpleName)
    }

    /**
     * v must be non-null. The destination depends on the fragmentId from the arguments: dashboard
     * pops then reopens the dashboard, profile pops then opens user settings, and any other id
     * opens the dashboard without popping. An IllegalStateException in the profile branch is
     * caught and printed.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btn_store_operation_done) {
            when (fragmentId) {
                FragmentId.DashboardFragmentId -> {
                    mainActivityInterface.setFragment(FragmentId.PopBackStack)
                    mainActivityInterface.setFragment(FragmentId.DashboardFragmentId)
                }

                FragmentId.FragmentProfileId -> try {
                    mainActivityInterface.setFragment(FragmentId.PopBackStack)
                    mainActivityInterface.setFragment(FragmentId.FragmentUserSettingId)
                } catch (illegalStateException: IllegalStateException) {
                    illegalStateException.printStackTrace()
                }

                else -> mainActivityInterface.setFragment(FragmentId.DashboardFragmentId)
            }
        }
    }

    /**
     * Only taps on the store container view act. The loader stays on until the set-home-store or
     * store-by-id observer turns it off.
     */
    override fun onStoreClicked(store: StoreModel?, view: View?) {
        if (store != null && view != null) {
            if (view.id == R.id.ll_store_container) {
                binding.setLoaderOn(true)
                setStore(StoreType.HOME, store)
            }
        }
    }

    /**
     * Left empty because filtering is done in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Does nothing until an adapter exists. Otherwise it filters by the current text, for example
     * "ma" filters by "ma", and null or empty text passes "".
     */
    override fun afterTextChanged(s: Editable?) {
        if (storeListAdapter != null)
            if ((s?.length ?: 0) > 0) {
                storeListAdapter?.filterApiAllStores(s.toString())
            } else
                storeListAdapter?.filterApiAllStores("")
    }
}
