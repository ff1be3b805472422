/*
 * Shows the current store's name, phone, hours and a map marker, lets the user switch to a list of
 * nearby stores, and makes a tapped store the new home store. initView reads the store's phone,
 * coordinates and hours from AppPreferences, and onMapReady uses the coordinates to place the
 * marker. The change-store button swaps the map for a list, which comes from the cached
 * storeArraylist or from a StoresViewModel lookup by zip or by device location. Tapping a row runs
 * a chain of calls: set home store, save the updated customer, fetch that store by id, write its
 * details back to preferences, notify the host activity and dismiss.
 */
package com.weldevik.harvestmarket.modules.store

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.callbacks.PermissionCallback
import com.weldevik.harvestmarket.databinding.DialogStoreDetailLayoutBinding
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivity
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.BitmapOperations
import com.weldevik.harvestmarket.utils.CommonUtility
import com.weldevik.harvestmarket.utils.LocationTrack
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ServiceAction
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.JsonObject

/**
 * The fragment registers itself as the click handler (through data binding), the map-ready and
 * renderer callbacks, and the list adapter's item-click target.
 */
class StoreDetailDialog : CoreDialogFragment(), View.OnClickListener, PermissionCallback,
    OnMapReadyCallback,
    StoresListAdapter.OnStoreItemClicked,
    GoogleMap.OnInfoWindowClickListener,
    OnMapsSdkInitializedCallback {
    private val TAG = "StoreDetailDialog"
    private lateinit var binding: DialogStoreDetailLayoutBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Null until onMapReady runs; every use goes through ?. so map calls made earlier do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Both coordinates stay 0.0 when the preference keys are missing or empty, so the marker is
     * then placed at 0,0.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Cached result of the last store lookup; loadListView reuses it when it is non-empty instead
     * of calling the API again.
     */
    private var storeArraylist: java.util.ArrayList<StoreModel>? = null
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private var storeListAdapter: StoresListAdapter? = null
    private var storeType: StoreType = StoreType.HOME
    /**
     * Key under which the MapView's own state bundle is nested inside the fragment's saved-state
     * bundle.
     */
    private val MAP_VIEW_BUNDLE_KEY = "STORE_MAP_VIEW_BUNDLE_KEY"
    /**
     * Reloaded from AppPreferences in setStore, changed in resultSetStore and saved back there; it
     * must be loaded before resultSetStore runs.
     */
    private var customerModel: CustomerModel? = null

    private var customerObj: CustomerModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity that implements MainActivityInterface; otherwise these
        // casts throw ClassCastException when the fragment attaches.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the latest map renderer; the SDK reports the renderer it chose to
        // onMapsSdkInitialized. This relies on localActivityContext, which onAttach has already
        // set because attach comes before create.
        MapsInitializer.initialize(
            localActivityContext.applicationContext, MapsInitializer.Renderer.LATEST, this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before initView and onClickListener because both write to it.
        binding = DialogStoreDetailLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        // The dialog comes from onCreateDialog, which runs before onCreateView, so its window is
        // normally present here for the dim settings.
        val window = dialog?.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
        // Restore the MapView state saved in onSaveInstanceState
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY)
        }
        // The MapView needs onCreate before getMapAsync and before any lifecycle forwarding; the
        // bundle is null on first creation.
        binding.mvStoreMap.onCreate(mapViewBundle)
        binding.mvStoreMap.getMapAsync(this)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a nested bundle if one is already stored under the key, so the MapView writes
        // into the bundle that outState holds.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.mvStoreMap.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        // A MapView must receive each host lifecycle event itself; onStart through onLowMemory
        // forward them one by one.
        binding.mvStoreMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mvStoreMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mvStoreMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mvStoreMap.onStop()
    }

    override fun onDestroy() {
        // The map is destroyed before the fragment's own teardown, while the binding still refers
        // to the live MapView.
        binding.mvStoreMap.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mvStoreMap.onLowMemory()
    }

    /**
     * Starts in map mode with the store list and the return-home row hidden, and fills the store
     * fields from saved preferences.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.getCustomer()
        // Setting the fragment as lifecycleOwner is also what lets the observers below cast
        // binding.lifecycleOwner back to StoreDetailDialog.
        binding.lifecycleOwner = this
        binding.scrollMapView.visibility = View.VISIBLE
        binding.frStoreListView.visibility = View.GONE
        binding.llReturnHomeStore.visibility = View.GONE
        // The optional StoreName argument overrides the layout's text; without it the text view
        // keeps its layout default.
        if (arguments?.containsKey("StoreName") == true) {
            val storeName = arguments?.getString("StoreName") ?: ""
            binding.tvStoreName.text = storeName
        }

        // The phone row is hidden when the saved phone is missing or empty, so an empty number
        // cannot be dialled.
        if (AppPreferences.get("phone") != null && AppPreferences.get("phone")!!.length > 0) {
            binding.tvStorePhone.visibility = View.VISIBLE
            binding.tvStorePhone.text = AppPreferences.get("phone")
        } else {
            binding.tvStorePhone.visibility = View.GONE
        }
        if (AppPreferences.get("latitude") != null && AppPreferences.get("latitude")
                ?.isNotEmpty() == true
        ) {
            latitude = AppPreferences.get("latitude")?.toDouble() ?: 0.0
        }
        if (AppPreferences.get("longitude") != null && AppPreferences.get("longitude")
                ?.isNotEmpty() == true
        ) {
            longitude = AppPreferences.get("longitude")?.toDouble() ?: 0.0
        }
        binding.tvStoreTime.text = AppPreferences.get("storehours")
    }

    private fun onClickListener() {
        binding.onClick = this
    }

    companion object {
        /**
         * Held in the companion object, so all instances share it and each getInstance call
         * replaces the previous listener.
         */
        private var dialogDismissListener: DialogDismissCallback? = null
        fun getInstance(dialogDismissListener: DialogDismissCallback): StoreDetailDialog {
            this.dialogDismissListener = dialogDismissListener
            return StoreDetailDialog()
        }
    }

    /**
     * Builds the dialog window around an empty LinearLayout: full width, height wrapping its
     * content, transparent background, slide animation, and dismissal on an outside tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = activity
        val layout: ViewGroup = LinearLayout(v)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams

        // Initialize a new instance of dialog
        val dialog =
            Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Resets MainActivity's store-dialog-tapped flag to false before the default dismissal
     * handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        MainActivity.setStoreDialogTapped(false)
        super.onDismiss(dialog)
    }

    /**
     * Reached through the binding's onClick variable. Other view ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_store_phone -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The shown phone text is appended to "tel:" exactly as
                // written.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + binding.tvStorePhone.text)
                startActivity(callIntent)
            }

            R.id.tv_change_store_btn -> loadStoreListView()
        }
    }

    /**
     * Logs which renderer the Maps SDK picked; any other value is ignored.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d(
                "MapsDemo",
                "The latest version of the renderer is used."
            )

            MapsInitializer.Renderer.LEGACY -> Logger.d(
                "MapsDemo",
                "The legacy version of the renderer is used."
            )

            else -> {}
        }
    }

    /**
     * Keeps the map for later camera moves and draws the first marker at the saved store
     * coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        setMarker(false)
    }

    /**
     * With false, it sets up the map's UI, adds the store marker and moves the camera. With true,
     * it only animates back to the coordinates. In both cases it zooms to level 15.9.
     */
    private fun setMarker(isCameraMove: Boolean) {
        if (!isCameraMove) {
            // Returns with no marker when neither fine nor coarse location is granted, because
            // isMyLocationEnabled throws a SecurityException without one of them.
            if ((ActivityCompat.checkSelfPermission(
                    localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
                )
                        != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(
                    localActivityContext.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                return
            }
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isZoomGesturesEnabled = true
            googleMap?.uiSettings?.isZoomControlsEnabled = false
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            googleMap?.uiSettings?.isMapToolbarEnabled = false

            val intLatLng = LatLng(latitude, longitude)

            // Add a marker at the store location and move the camera
            val markerOptions = MarkerOptions()
            markerOptions.position(intLatLng)
            val storeMapIconBitmap : Bitmap? = BitmapOperations.getBitmapOfVectorDrawable(
                localActivityContext.applicationContext, R.drawable.ic_location_store_map)
            // When the vector drawable cannot be turned into a bitmap, icon receives null.
            markerOptions.icon(storeMapIconBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
            googleMap?.addMarker(markerOptions)
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(intLatLng, 15.9f))
        } else {
            val intLatLng = LatLng(latitude, longitude)
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(intLatLng, 15.9f))
        }

        if ((ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            )
                    == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(
                localActivityContext.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
        }
    }

    /**
     * Switches the dialog from map mode to list mode before loading the rows.
     */
    private fun loadStoreListView() {
        binding.scrollMapView.visibility = View.GONE
        binding.frStoreListView.visibility = View.VISIBLE
        loadListView()
    }

    private fun loadListView() {
        // Turns the loader on at once. populateList turns it off on the cache path, and the
        // response observers turn it off on the fetch path.
        binding.loaderOn = true
        if (storeArraylist != null && storeArraylist!!.size > 0) {
            populateList()
        } else {
            fetchStoreListConditions("")
        }
    }

    /**
     * Chooses the lookup: a non-empty address wins, then device coordinates, then the customer's
     * zip. loadListView passes "", which is not null, so the Elvis never falls back to zip. With a
     * location of (52.1, 4.3) it searches by latitude and longitude; with no location it reads
     * customer.zip, and !! throws if that zip is null. A saved customer is required because of the
     * !! on getCustomer.
     */
    private fun fetchStoreListConditions(address: String?) {
        val customer = AppPreferences.getCustomer(localActivityContext.applicationContext)!!
        var zipCode = address ?: customer.zip ?: ""
        // (0,0) means "no location": when either coordinate is exactly 0.0, the latitude/longitude
        // branch is skipped.
        var ll = LatLng(0.0, 0.0)
        val locationTrack = LocationTrack(localActivityContext)
        val location = locationTrack.location
        if (location != null) {
            // The device location is also handed to the Configuration singleton when an instance
            // exists.
            Configuration.instance?.setLocation(location)
            ll = LatLng(location.latitude, location.longitude)
        }

        if (!TextUtils.isEmpty(zipCode)) {
            getStoreByAddressApiCall(zipCode, customer.browseStoreId.toString())
        } else if (ll.longitude != 0.0 && ll.latitude != 0.0) {
            getStoreByLatLongApiCall(
                ll.latitude.toString(), ll.longitude.toString(),
                customer.browseStoreId.toString()
            )
        } else {
            if (TextUtils.isEmpty(zipCode)) zipCode = customer.zip!!
            getStoreByAddressApiCall(zipCode, customer.browseStoreId.toString())
        }
    }

    private fun getStoreByAddressApiCall(address: String?, browseStore: String) {
        // ViewModelProvider is scoped to this fragment, so every helper here gets the same
        // StoresViewModel instance; the factory is used only when that instance is first created.
        val storesViewModel = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]
        storesViewModel.getStoreByAddressVMProcess(address, browseStore)
        // The request is started first and then its observable is observed; LiveData passes the
        // latest value to a new observer.
        observeViewModelGetStoreBYAddress(storesViewModel)
    }

    private fun getStoreByLatLongApiCall(latNumber: String?, longNumber: String?, browseStore: String) {
        val storesViewModel = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]
        storesViewModel.getStoreByLatLongVMProcess(latNumber, longNumber, browseStore)
        observeViewModelGetStoreBYLatLong(storesViewModel)
    }

    private fun observeViewModelGetStoreBYAddress(storeByAddressVM: StoresViewModel) {
        binding.loaderOn = true
        if (storeByAddressVM.observable != null) {
            // Observing with viewLifecycleOwner removes the observer when the dialog's view is
            // destroyed.
            storeByAddressVM.observable!!.observe(
                viewLifecycleOwner
            ) { response: BaseApiResponse? ->
                binding.loaderOn = false
                // A null response hides the loader but shows no message.
                if (response != null) {
                    if (response.isSuccessful) {
                        parseResponse(response.data!!)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            }
        }
    }

    private fun observeViewModelGetStoreBYLatLong(storeByLatLongVM: StoresViewModel) {
        binding.loaderOn = true
        if (storeByLatLongVM.observable != null) {
            storeByLatLongVM.observable!!.observe(
                viewLifecycleOwner
            ) { response: BaseApiResponse? ->
                binding.loaderOn = false
                if (response != null) {
                    if (response.isSuccessful) {
                        parseResponse(response.data!!)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            }
        }
    }

    /**
     * Expects the success payload to hold a "storeList" JSON array, which is converted to
     * StoreModel objects.
     */
    private fun parseResponse(jsonResponse: JsonObject) {
        val arraylist = BaseApiResponse.getResponseArray(
            jsonResponse.getAsJsonArray("storeList").toString(),
            StoreModel::class.java
        )
        // The list is cached, so reopening the list view skips the network call.
        storeArraylist = arraylist as java.util.ArrayList<StoreModel>?
        populateList()
    }

    private fun populateList() {
        // A null cache falls back to an empty list, which shows an empty RecyclerView instead of
        // failing.
        storeListAdapter = StoresListAdapter(
            storeArraylist ?: java.util.ArrayList(), this, localActivityContext.applicationContext, 1
        )
        val layoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(
            localActivityContext.applicationContext
        ) {
            // Enabling predictive animations lets DefaultItemAnimator animate rows that move in or
            // out when the adapter changes.
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }
        binding.rvStoreRecyclerView.visibility = View.VISIBLE
        showStoreList(layoutManager)
        binding.loaderOn = false
    }

    private fun showStoreList(layoutManager: RecyclerView.LayoutManager) {
        binding.rvStoreRecyclerView.layoutManager = layoutManager
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            localActivityContext.applicationContext, R.anim.layout_fall_down
        )
        binding.rvStoreRecyclerView.layoutAnimation = animation
        binding.rvStoreRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.rvStoreRecyclerView.adapter = storeListAdapter
        binding.rvStoreRecyclerView.visibility = View.VISIBLE
        // Runs the adapter's filter with an empty string once the adapter is attached.
        storeListAdapter?.filterApiAllStores("")
    }

    /**
     * Only taps on the row container select a store; taps on other child views or null arguments
     * are ignored. The loader stays on until the store-by-id response arrives.
     */
    override fun onStoreClicked(store: StoreModel?, view: View?) {
        if (null != store && null != view) {
            if (view.id == R.id.ll_store_container) {
                binding.loaderOn = true
                setStore(StoreType.HOME, store)
            }
        }
    }

    /**
     * Only StoreType.HOME starts a request; any other type only reloads customerModel.
     */
    private fun setStore(type: StoreType, store: StoreModel) {
        customerModel = AppPreferences.getCustomer()
        if (type == StoreType.HOME) {
            // Make the call to make the home store API
            setHomeStore(store, type)
        }
    }

    private fun setHomeStore(store: StoreModel, type: StoreType) {
        val storesViewModel = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]
        storesViewModel.setHomeStore(store.storeId, store.storeId)
        observeViewModelSetHomeStore(storesViewModel, type)
    }

    private fun observeViewModelSetHomeStore(homeStoreVM: StoresViewModel, type: StoreType) {
        // Observes with the fragment itself as lifecycle owner (set in initView), not with
        // viewLifecycleOwner as the list observers do.
        homeStoreVM.homeStoreSetObserver.observe(
            binding.lifecycleOwner as StoreDetailDialog
        ) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {
                    val store = BaseApiResponse.getResponseObject(
                        StoreModel::class.java,
                        response.data!!.getAsJsonObject("store")
                    ) as StoreModel
                    // On success the loader stays on, because the chain continues into a
                    // store-by-id fetch that turns it off.
                    resultSetStore(store, type, response.message!!)
                } else {
                    binding.loaderOn = false
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /**
     * For a home store it also fills the home-store fields and flags. The browse-store fields are
     * set for every type, so the selected store becomes both home and browse store.
     */
    private fun resultSetStore(store: StoreModel, type: StoreType, message: String) {
        if (type == StoreType.HOME) {
            customerModel!!.homeStoreAppTitle1 = store.appTitle1
            customerModel!!.homeStoreAppTitle2 = store.appTitle2
            customerModel!!.homeStoreId = store.storeId
            customerModel!!.homeStoreDefaulted = false
            store.isHomeStore = true
            store.isBrowseStore = true
        }
        customerModel!!.browseStoreAppTitle1 = store.appTitle1
        customerModel!!.browseStoreAppTitle2 = store.appTitle2
        customerModel!!.browseStoreId = store.storeId
        customerModel!!.storeName = store.storeName
        store.distance = store.distance
        store.storeName = store.storeName
        // This must come before setStoreInfo, which reads browseStoreId back from the saved
        // customer to know which store to fetch.
        AppPreferences.save(customerModel)
        setStoreInfo(message)
        // The data-sync restart is requested as soon as the store-by-id request is sent, without
        // waiting for its response.
        mainActivityInterface.dataSyncAction(ServiceAction.RESTART)
    }

    private fun setStoreInfo(message: String) {
        val storesViewModel = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        )[StoresViewModel::class.java]

        storesViewModel.getStoreByIdVMProcess(
            AppPreferences.getCustomer(localActivityContext)!!
                .browseStoreId.toString()
        )
        observeViewModelGetStoreBYId(storesViewModel, message)
    }

    /**
     * On success it writes the store's details to the preference keys that initView reads, so the
     * next dialog shows the new store's phone, coordinates and survey and shop links. It then
     * tells the host about the new title and reloads the dashboard.
     */
    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel, message: String) {
        if (storeByIdVM.observable != null) {
            storeByIdVM.observable!!.observe(
                binding.lifecycleOwner as StoreDetailDialog
            ) { response: BaseApiResponse? ->
                binding.loaderOn = false
                if (response != null) {
                    if (response.isSuccessful) {
                        // Without a "store" object in the payload, no preferences change, but the
                        // success message is still shown.
                        if (response.data!!.has("store")) {
                            val store = BaseApiResponse.getResponseObject(
                                StoreModel::class.java,
                                response.data!!.getAsJsonObject("store")
                            ) as StoreModel
                            AppPreferences.save("surveyURL", store.surveyURL)
                            AppPreferences.save("ecommerceURL", store.ecommerceUrl)
                            AppPreferences.save(
                                "storeAisleAvailable",
                                store.isStoreAisleAvailable
                            )
                            AppPreferences.save(
                                "surveyImageMediaPath",
                                store.surveyImageMediaPath
                            )
                            AppPreferences.save("latitude", store.latitude.toString())
                            AppPreferences.save("longitude", store.longitude.toString())
                            AppPreferences.save("phone", store.phone)
                            AppPreferences.save("storeFloorMap", store.storeFloorMap)
                            CommonUtility.makeDateFormat(
                                store.storeHours!!
                            )
                            val storeTitle1 = store.appTitle1
                            mainActivityInterface.storeTitleUpdated(storeTitle1 ?: "")
                            mainActivityInterface.reloadDashboard()
                        }
                        NotifyUser.notifySuccess(localActivityContext, message, null)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
                // Outside the null check, so every emission of the observable closes the dialog,
                // whether it succeeded, failed or was null.
                dismiss()
            }
        }
    }

    override fun onInfoWindowClick(p0: Marker) {
    }
}
