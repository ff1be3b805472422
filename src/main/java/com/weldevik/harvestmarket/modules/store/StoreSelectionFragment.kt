/*
 * Runs the store-picking step of onboarding. Each time the fragment resumes, it loads a store list
 * using a search string, the device location or the saved customer's zip, and shows the list in a
 * RecyclerView. Tapping a store row sends a home-store request through StoresViewModel. The
 * returned store is copied onto the saved customer, that store is fetched again by id, several of
 * its fields go into AppPreferences, and the host activity is told to move on. Each request is a
 * StoresViewModel call followed by observing its result on this fragment, and the binding's
 * loaderOn flag is switched on before work starts and off when an answer arrives.
 */
package com.weldevik.harvestmarket.modules.store

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.databinding.FragmentStoreSelectionBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.login.OnBoardLoginActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.ConnectivityReceiver
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.LocationTrack
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.utils.RequestPermission
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Serves as its own view click handler and as the adapter's row callback, so taps on list rows
 * come back through onStoreClicked.
 */
class StoreSelectionFragment : Fragment(), View.OnClickListener,
        StoresListAdapter.OnStoreItemClicked {

    /**
     * Tag passed to Logger.
     */
    private val simpleName = StoreSelectionFragment::class.java.simpleName
    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    private lateinit var localContext: Context
    /**
     * The same context as localContext, cast to Activity; it supplies the snackbar's root view,
     * the application for the view-model factory and the package name for the settings intent.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var storeBinding: FragmentStoreSelectionBinding
    /**
     * The host activity cast in onAttach; a host that does not implement this interface fails
     * there with a ClassCastException.
     */
    private lateinit var onBoardLoginActivityInterface: OnBoardLoginActivityInterface
    /**
     * Replaced by a new adapter each time storesDetected receives a non-empty list.
     */
    private var storeListAdapter: StoresListAdapter? = null
    /**
     * Filled by setStore from AppPreferences just before a store request; resultSetStore reads it
     * with !!, so setStore must run first.
     */
    private var customer: CustomerModel? = null
    /**
     * Cached list that survives onResume, so returning to the fragment redraws the stores without
     * a new request.
     */
    private var storeArrayList: ArrayList<StoreModel>? = null

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Both permissions must come back true; if either one is false or missing (for
                // example, fine denied and coarse granted), the snackbar is shown instead.
                if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true && it[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    Logger.d(simpleName, "Permission granted!")
                } else {
                    permissionNotGranted()
                }

            }

    /**
     * Called from onCreateView, so the dialog is requested every time the view is created; the
     * launcher it uses is registered in a field initializer, before the fragment is created.
     */
    private fun startLocationPermissionRequest() {
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /*--------------------------------------- Permission Snack Bar ---------------------------------------------*/
    private fun permissionNotGranted() {
        // Anchors a long snackbar to the activity's content view, using a message built by
        // RequestPermission; its ENABLE action opens this app's page in system settings.
        val snackbar = Snackbar.make(localActivityContext.findViewById(android.R.id.content), RequestPermission.accessRequest(localContext, false, RequestPermission.ACCESS_FINE_LOCATION), Snackbar.LENGTH_LONG).setAction("ENABLE") {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The "package:" URI limits the details screen to this app's own package.
            intent.data = Uri.parse("package:" + localActivityContext.packageName)
            // These flags start settings as a new task that stays out of history and out of the
            // recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }.setActionTextColor(ContextCompat.getColor(localActivityContext, R.color.successColor))

        val snackBarView = snackbar.view
        // Looks up the snackbar's built-in message TextView so its text can be shown in the error
        // color.
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(localActivityContext, R.color.errorColor))
        snackbar.show()
    }


    /**
     * Go to main activity
     */
    private fun goToMainActivity(message: String) {

        // Stores the "store" flag before handing control to the host, so the flag is already saved
        // when the host continues.
        AppPreferences.save("store", true)
        onBoardLoginActivityInterface.moveNext(message, true)
    }


    /**
     * Inits view
     */
    private fun initView() {

        onBoardLoginActivityInterface.setRegistrationProgress(90, true)

        // Must run before AppPreferences is read in onResume and in the store calls that follow.
        AppPreferences.initialize(localContext)
        // The observers below cast lifecycleOwner back to StoreSelectionFragment, so this
        // assignment is what makes those casts succeed.
        storeBinding.lifecycleOwner = this


    }

    /**
     * Setting click listener
     */
    private fun onClickListener() {
        storeBinding.setOnClick(this)
    }

    /**
     * On click
     *
     * @param v
     */
    override fun onClick(v: View?) {}

    /**
     * Picks the query in a fixed order: a non-empty search string wins; otherwise a location where
     * both coordinates are non-zero is used; otherwise the customer's zip, or "" if there is no
     * customer or zip. Example: an empty search with a location of (59.9, 10.7) calls the lat/long
     * lookup with "59.9" and "10.7".
     */
    private fun fetchStoreListConditions(searchString: String) {

        val customer = AppPreferences.getCustomer(localActivityContext.applicationContext)

        //Get location
        val gps: LocationTrack
        gps = LocationTrack(localActivityContext)
        // May be null; the coordinates then stay at (0.0, 0.0), which the check below treats as
        // "no location". A fix that really lies on a zero axis also falls through to the zip
        // branch.
        val location = gps.location
        var customerLocation = LatLng(0.0, 0.0)
        if (location != null) {
            // Shares the fix with the Configuration singleton when one is available.
            Configuration.getInstance()?.setLocation(location)
            customerLocation = LatLng(location.latitude, location.longitude)
        }

        if (!TextUtils.isEmpty(searchString)) {
            //search Key
            getStoreByAddressApiCall(searchString, customer?.browseStoreId.toString())
        } else if (customerLocation.longitude != 0.0 && customerLocation.latitude != 0.0) {
            //When user location is accessible
            getStoreByLatLongApiCall(customerLocation.latitude.toString(), customerLocation.longitude.toString(), customer?.browseStoreId.toString())
        } else {
            // Fetch by zip code when location not available
            getStoreByAddressApiCall(customer?.zip
                    ?: "", customer?.browseStoreId.toString())
        }
    }

    private fun getStoreByAddressApiCall(address: String, browseStoreId: String) {
        // ViewModelProvider keyed on this fragment returns the same StoresViewModel instance on
        // every call, so all requests in this class share one view model and its observable.
        val storeByAddressVM: StoresViewModel = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        storeByAddressVM.getStoreByAddressVMProcess(address, browseStoreId)

        //  Get view model response and observe it
        observeViewModelGetStoreBYAddress(storeByAddressVM)
    }

    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String) {
        val storeByLatLongVM: StoresViewModel = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        storeByLatLongVM.getStoreByLatLongVMProcess(latitude, longitude, browseStoreId)

        //  Get view model response and observe it
        observeViewModelGetStoreBYLatLong(storeByLatLongVM)
    }

    /**
     * Observe response
     */
    private fun observeViewModelGetStoreBYAddress(storeByAddressVM: StoresViewModel) {
        // If the view model exposes no observable, no observer is attached and no response is
        // handled.
        if (storeByAddressVM.observable != null)
            storeByAddressVM.observable!!.observe(storeBinding.lifecycleOwner as StoreSelectionFragment) { trackApiResponse: BaseApiResponse? ->
                if (trackApiResponse != null) {
                    // On success, data is read with !!, so a successful response must carry data;
                    // a failure shows the server message and turns the loader off.
                    if ((trackApiResponse.isSuccessful)) {
                        parseResponse(trackApiResponse.data!!)

                    } else {
                        NotifyUser.notifyError(localActivityContext, trackApiResponse.message, null)
                        storeBinding.loaderOn = false
                    }
                } else {
                    // A null response gets the generic error, and the loader is turned off.
                    NotifyUser.notifySomethingWrong(requireActivity(), null)
                    storeBinding.loaderOn = false
                }
            }
    }

    /**
     * Observe response
     */
    private fun observeViewModelGetStoreBYLatLong(storeByLatLongVM: StoresViewModel) {
        // Unlike the address observer, a null response here is ignored and leaves loaderOn
        // unchanged.
        if (storeByLatLongVM.observable != null)
            storeByLatLongVM.observable!!.observe(storeBinding.lifecycleOwner as StoreSelectionFragment) { trackApiResponse: BaseApiResponse? ->
                if (trackApiResponse != null) {
                    if ((trackApiResponse.isSuccessful)) {
                        parseResponse(trackApiResponse.data!!)

                    } else {
                        NotifyUser.notifyError(localActivityContext, trackApiResponse.message, null)
                        storeBinding.loaderOn = false
                    }
                }
            }
    }

    /**
     * Parse response
     *
     * @param jsonResponse
     */
    private fun parseResponse(jsonResponse: JsonObject) {

        // Takes the "storeList" array from the data, turns it back into a JSON string and lets
        // getResponseArray build the StoreModel list from it.
        storeArrayList = BaseApiResponse.CREATOR.getResponseArray(jsonResponse.getAsJsonArray("storeList").toString(), StoreModel::class.java)

        //Setting the list
        storesDetected(storeArrayList)
    }

    /**
     * Sets up the list only when it holds at least one store; null or empty shows "no record
     * found". Because the loader is turned off after the try/catch, it goes off on every path,
     * including when an exception is caught.
     */
    private fun storesDetected(storeArrayList: ArrayList<StoreModel>?) {
        try {
            this.storeArrayList = storeArrayList
            if ((storeArrayList != null) && (storeArrayList.size > 0)) {
                storeListAdapter = StoresListAdapter(storeArrayList, this, localContext, 0)
                val linearLayoutManager: LinearLayoutManager = object : LinearLayoutManager(localContext) {
                    // Turns on predictive item animations in the layout manager.
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return true
                    }
                }

                storeBinding.rvStoreRecyclerView.visibility = View.VISIBLE
                storeBinding.rvStoreRecyclerView.layoutManager = linearLayoutManager
                // Loads the fall-down layout animation, which plays when the RecyclerView lays out
                // its children.
                val animation = AnimationUtils.loadLayoutAnimation(localContext, R.anim.layout_fall_down)
                storeBinding.rvStoreRecyclerView.layoutAnimation = animation
                storeBinding.rvStoreRecyclerView.itemAnimator = DefaultItemAnimator()

                storeBinding.rvStoreRecyclerView.adapter = storeListAdapter
            } else {
                NotifyUser.notifyError(localActivityContext, resources.getString(R.string.no_record_found), null)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        storeBinding.loaderOn = false
    }

    private fun setStore(storeType: StoreType, store: StoreModel) {

        // Reloads the saved customer into the field that resultSetStore later updates and saves.
        customer = AppPreferences.getCustomer()

        // HOME goes to the home-store request; every other StoreType takes the browse-store path.
        if (storeType == StoreType.HOME)
            setHomeStore(store, storeType)
        else setBrowseStore(store, storeType)
    }

    private fun setHomeStore(store: StoreModel, storeType: StoreType) {
        val storeHomeVMProcess = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        // Passes the chosen store's id for both arguments.
        storeHomeVMProcess.setHomeStore(store.storeId, store.storeId)
        observeViewModelSetHomeStore(storeHomeVMProcess, storeType)
    }

    private fun setBrowseStore(store: StoreModel, storeType: StoreType) {
        val storeBrowserVMProcess = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        storeBrowserVMProcess.setBrowseStore(store.storeId)
        observeViewModelSetBrowseStore(storeBrowserVMProcess, storeType)
    }

    private fun observeViewModelSetHomeStore(homeStoreVM: StoresViewModel, storeType: StoreType) {
        //  Get view model response and observe it

        homeStoreVM.homeStoreSetObserver.observe(storeBinding.lifecycleOwner as StoreSelectionFragment) { trackApiResponse: BaseApiResponse? ->
            if (trackApiResponse != null) {
                // On success, the "store" object in data, the parsed store and the message are all
                // read with !!, so each must be present; a failure shows the message and turns the
                // loader off.
                if ((trackApiResponse.isSuccessful)) {
                    val store: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(StoreModel::class.java, trackApiResponse.data!!.getAsJsonObject("store")) as StoreModel?
                    resultSetStore(store!!, storeType, trackApiResponse.message!!)
                } else {
                    NotifyUser.notifyError(localActivityContext, trackApiResponse.message, null)
                    storeBinding.loaderOn = false
                }
            }
        }
    }

    private fun observeViewModelSetBrowseStore(browseStoreVM: StoresViewModel, storeType: StoreType) {
        //  Get view model response and observe it

        browseStoreVM.browserStoreSetObserver.observe(storeBinding.lifecycleOwner as StoreSelectionFragment) { trackApiResponse: BaseApiResponse? ->
            if (trackApiResponse != null) {
                // Same parsing as the home observer, but on failure it only shows the message and
                // leaves loaderOn unchanged.
                if ((trackApiResponse.isSuccessful)) {
                    val store: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(StoreModel::class.java, trackApiResponse.data!!.getAsJsonObject("store")) as StoreModel?
                    resultSetStore(store!!, storeType, trackApiResponse.message!!)
                } else NotifyUser.notifyError(localActivityContext, trackApiResponse.message, null)
            }
        }
    }

    /**
     * For HOME, copies the store's titles and id into the customer's home-store fields, clears the
     * defaulted flag and marks the store as both home and browse. For every type it also fills the
     * browse fields and store name. Example: choosing store 12 as HOME leaves both homeStoreId and
     * browseStoreId at 12.
     */
    private fun resultSetStore(store: StoreModel, storeType: StoreType, message: String) {
        val customer = this.customer
        if (storeType == StoreType.HOME) {
            customer!!.setHomeStoreAppTitle1(store.appTitle1)
            customer.setHomeStoreAppTitle2(store.appTitle2)
            customer.setHomeStoreId(store.storeId)
            customer.setHomeStoreDefaulted(false)
            store.setHomeStore(true)
            store.setBrowseStore(true)
        }
        customer!!.setBrowseStoreAppTitle1(store.appTitle1)
        customer.setBrowseStoreAppTitle2(store.appTitle2)
        customer.setBrowseStoreId(store.storeId)
        customer.setStoreName(store.storeName)
        store.setDistance(store.distance)
        store.setStoreName(store.storeName)

        // Must be saved before setStoreInfo, which reads the customer back from AppPreferences to
        // get the browse-store id just written.
        AppPreferences.save(customer)
        setStoreInfo(message)
    }

    private fun setStoreInfo(message: String) {
        val storeByIdVMProcess = ViewModelProvider(this, StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        // Reads the saved customer with !!, relying on the save in resultSetStore.
        val customer: CustomerModel = AppPreferences.getCustomer(localActivityContext)!!
        storeByIdVMProcess.getStoreByIdVMProcess(customer.browseStoreId.toString())

        //  Get view model response and observe it
        observeViewModelGetStoreBYId(storeByIdVMProcess, message)
    }

    /**
     * Turns the loader off for any answer. Only a successful response whose data has "store" saves
     * the aisle flag, the coordinates as strings, the phone number and the floor map, then moves
     * on; without "store" nothing further happens.
     */
    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel, message: String) {
        if (storeByIdVM.observable != null)
            storeByIdVM.observable!!.observe(storeBinding.lifecycleOwner as StoreSelectionFragment) { trackApiResponse: BaseApiResponse? ->
                // The loader goes off once the lookup answers.
                storeBinding.loaderOn = false
                if (trackApiResponse != null) {
                    if ((trackApiResponse.isSuccessful)) {
                        if (trackApiResponse.data!!.has("store")) {
                            val store: StoreModel? = BaseApiResponse.CREATOR.getResponseObject(StoreModel::class.java, trackApiResponse.data.getAsJsonObject("store")) as StoreModel?
                            AppPreferences.save("storeAisleAvailable", store!!.isStoreAisleAvailable)
                            AppPreferences.save("latitude", store.latitude.toString())
                            AppPreferences.save("longitude", store.longitude.toString())
                            AppPreferences.save("phone", store.phone)
                            AppPreferences.save("storeFloorMap", store.storeFloorMap)
                            goToMainActivity(message)
                        }
                    } else NotifyUser.notifyError(localActivityContext, trackApiResponse.message, null)
                }
            }
    }

    /**
     * On attach
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        // Both casts require the host to be an Activity that implements
        // OnBoardLoginActivityInterface; any other host throws here.
        super.onAttach(context)
        onBoardLoginActivityInterface = context as OnBoardLoginActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * On create view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        storeBinding = FragmentStoreSelectionBinding.inflate(inflater, container, false)
        // The binding must already exist here, because initView sets its lifecycle owner and
        // onClickListener registers the click handler on it.
        initView() //Initial view setup
        onClickListener() //Setting click listener here


        startLocationPermissionRequest()

        return storeBinding.root
    }

    /**
     * On resume
     */
    override fun onResume() {
        super.onResume()
        // Shows the loader on every resume. A cached non-empty list is redrawn without a request;
        // otherwise stores are fetched only if a connection is available.
        storeBinding.loaderOn = true
        if ((storeArrayList != null) && (storeArrayList!!.size > 0))
            storesDetected(storeArrayList)
        else
            if (ConnectivityReceiver.isConnected(localContext))
                // An empty search string means the location or the zip code decides the query.
                fetchStoreListConditions("")
            else NotifyUser.notifyInternetUnavailable(localActivityContext, null)
    }

    override fun onStoreClicked(store: StoreModel?, v: View?) {
        // Reacts only to taps on the row's store container, with both the store and the view
        // present; each accepted tap shows the loader and sets that store as HOME.
        if ((store != null) && (v != null) && (v.id == R.id.ll_store_container)) {
            storeBinding.loaderOn = true
            setStore(StoreType.HOME, store)
        }
    }

}
