/*
 * Shows a full-screen dialog that lists stores, lets the user filter them, and lets the user pick
 * one as the home store. The pick is reported through a shared dismiss callback. On creation the
 * dialog reuses any list it already holds, or asks StoresViewModel for stores by address or by
 * device location, then hands the parsed StoreModel list to StoresListAdapter. Tapping a store
 * starts a chain: set the home store on the server, copy its data into the saved CustomerModel,
 * fetch the browse store's details, save them to AppPreferences and notify the host activity. The
 * Done button passes the fetched store to the listener, or false if none was fetched, before
 * dismissing.
 */
package com.weldevik.harvestmarket.modules.store

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.harvestmarket.Configuration
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.base.CoreDialogFragment
import com.weldevik.harvestmarket.callbacks.DialogDismissCallback
import com.weldevik.harvestmarket.databinding.DialogStoreListBinding
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.modules.MainActivityInterface
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.CommonUtility
import com.weldevik.harvestmarket.utils.LocationTrack
import com.weldevik.harvestmarket.utils.NotifyUser
import com.weldevik.harvestmarket.variables.ServiceAction
import com.weldevik.harvestmarket.variables.StoreType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject

/**
 * Acts as its own click listener, adapter item listener and search-box text watcher, so every user
 * event lands in the overrides near the end of the class.
 */
class StoreListDialog : CoreDialogFragment(), View.OnClickListener, StoresListAdapter.OnStoreItemClicked, TextWatcher {
    private lateinit var binding: DialogStoreListBinding
    private val TAG = StoreListDialog::class.java.simpleName
    /**
     * Both context fields are set from the same host in onAttach; the Activity form is used
     * wherever an Activity or its Application is needed.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Host callbacks for title updates and data sync; this is assigned in onAttach, before any
     * store change can complete.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    private var storeListAdapter: StoresListAdapter? = null
    /**
     * Holds the last parsed store list. It is null until a response arrives and is kept so
     * loadListView can skip the request when the view is rebuilt.
     */
    private var storeArraylist: ArrayList<StoreModel>? = null
    /**
     * Reloaded from AppPreferences in setStore, then edited in place by resultSetStore.
     */
    private var customerModel: CustomerModel? = null
    private var storeType = StoreType.HOME
    /**
     * Read from preferences in initView; those keys are rewritten with the chosen store's
     * coordinates after a change.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Becomes true only after a store-details reply that contains a store; it decides what onClick
     * hands to the dismiss listener.
     */
    private var isStoreChange = false
    /**
     * The latest fetched browse store; cleared on each tap so that a failed change leaves it null.
     */
    private var storeObject: StoreModel? = null

    private fun initView() {
        // Preferences are initialized before the reads below; the null and length checks mean an
        // unset or empty key leaves the coordinate at 0.0.
        AppPreferences.initialize(localContext)
        // Makes the fragment itself the binding's lifecycle owner. The home-store and
        // store-details observers cast it back to StoreListDialog, so this must run before them.
        binding.lifecycleOwner = this
        if (AppPreferences.get("latitude") != null && (AppPreferences.get("latitude")?.length ?: 0) > 0)
            latitude = AppPreferences.get("latitude")?.toDouble() ?: 0.0

        if (AppPreferences.get("longitude") != null && (AppPreferences.get("longitude")?.length ?: 0) > 0)
            longitude = AppPreferences.get("longitude")?.toDouble() ?: 0.0

        loadListView()
    }

    private fun onClickListener() {
        binding.onClick = this
        binding.svMainSearchViewList.addTextChangedListener(this)
    }

    /**
     * The loader is switched on here and turned off by populateList or by the fetch observers.
     */
    private fun loadListView() {
        binding.loaderOn = true
        if (storeArraylist != null && storeArraylist!!.size > 0) {
            populateList()
        } else {
            fetchStoreListConditions("")
        }
    }

    // Search text first, then the device location, then the customer's zip.
    private fun fetchStoreListConditions(searchString: String?) {
        // A saved customer is required here; without one the non-null assertion throws.
        val customer = AppPreferences.getCustomer(localActivityContext.applicationContext)!!
        // Callers pass an empty string, not null, so the zip is reached only through the final
        // branch. For example, "" with a device fix at 40.1, -75.2 goes to the lat/long call.
        var search = searchString ?: (customer.zip ?: "")
        // Starts at 0,0, which the check below treats as having no location.
        var fusedLocationProviderClient: LatLng? =
            LatLng(0.0, 0.0)
        val locationTrack = LocationTrack(localActivityContext)
        val location = locationTrack.location
        if (null != location) {
            // Records the fix in the shared Configuration before using it for the request.
            Configuration.getInstance()?.location = location
            fusedLocationProviderClient = LatLng(location.latitude, location.longitude)
        }
        if (!TextUtils.isEmpty(search)) {
            getStoreByAddressApiCall(search, customer.browseStoreId.toString())
        } else if (fusedLocationProviderClient!!.longitude != 0.0 && fusedLocationProviderClient.latitude != 0.0) {
            getStoreByLatLongApiCall(
                java.lang.Double.toString(fusedLocationProviderClient.latitude),
                java.lang.Double.toString(fusedLocationProviderClient.longitude),
                customer.browseStoreId.toString()
            )
        } else {
            if (TextUtils.isEmpty(search)) search = customer.zip!!
            getStoreByAddressApiCall(search, customer.browseStoreId.toString())
        }
    }

    private fun getStoreByAddressApiCall(address: String, browseStoreId: String) {
        // ViewModelProvider keys by class on this fragment's store, so every request in this class
        // reuses one StoresViewModel and its observables.
        val storeByAddressVM = ViewModelProvider(
            this, StoresViewModel.Factory(
                localActivityContext.application
            )
        ).get(StoresViewModel::class.java)
        storeByAddressVM.getStoreByAddressVMProcess(address, browseStoreId)
        observeViewModelGetStoreBYAddress(storeByAddressVM)
    }

    private fun getStoreByLatLongApiCall(latitude: String, longitude: String, browseStoreId: String) {
        val storeByLatLongVM = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        ).get(StoresViewModel::class.java)
        storeByLatLongVM.getStoreByLatLongVMProcess(latitude, longitude, browseStoreId)
        observeViewModelGetStoreBYLatLong(storeByLatLongVM)
    }

    /**
     * Observed with the view lifecycle, so updates stop once the dialog's view is destroyed. A
     * null response is ignored after the loader has been turned off.
     */
    private fun observeViewModelGetStoreBYAddress(storeByAddressVM: StoresViewModel) {
        binding.loaderOn = true
        storeByAddressVM.observable?.observe(viewLifecycleOwner,
            { response ->
                binding.loaderOn = false
                if (response != null) {
                    if (response.isSuccessful) {
                        parseResponse(response.data!!)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            })
    }

    /**
     * Handled the same way as the address observer; both feed parseResponse.
     */
    private fun observeViewModelGetStoreBYLatLong(storeByLatLongVM: StoresViewModel) {
        binding.loaderOn = true
        storeByLatLongVM.observable?.observe(viewLifecycleOwner,
            { response ->
                binding.loaderOn = false
                if (response != null) {
                    if (response.isSuccessful) {
                        parseResponse(response.data!!)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            })
    }

    /**
     * Expects the store array under "storeList"; the parsed list replaces any earlier one and is
     * shown at once.
     */
    private fun parseResponse(jsonResponse: JsonObject) {
        storeArraylist = BaseApiResponse.getResponseArray(
            jsonResponse.getAsJsonArray("storeList").toString(),
            StoreModel::class.java
        )
        populateList()
    }

    private fun populateList() {
        // An empty list is passed when nothing was parsed, so the adapter is never given null.
        storeListAdapter = StoresListAdapter(
            storeArraylist ?: ArrayList<StoreModel>(), this,
            localActivityContext.applicationContext, 1
        )
        // A linear layout manager that opts in to predictive item animations.
        val layoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(
            localActivityContext.applicationContext
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }
        binding.rvStoreRecyclerView.visibility = View.VISIBLE
        showStoreList(layoutManager)
        binding.loaderOn = false
    }

    /**
     * Sets the fall-down layout animation and the default item animator before attaching the
     * adapter, then calls filterApiAllStores with an empty string.
     */
    private fun showStoreList(layoutManager: RecyclerView.LayoutManager) {
        binding.rvStoreRecyclerView.layoutManager = layoutManager
        val animationController = AnimationUtils.loadLayoutAnimation(
            localActivityContext.applicationContext, R.anim.layout_fall_down
        )
        binding.rvStoreRecyclerView.layoutAnimation = animationController
        binding.rvStoreRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.rvStoreRecyclerView.adapter = storeListAdapter
        binding.rvStoreRecyclerView.visibility = View.VISIBLE
        if (storeListAdapter != null) storeListAdapter!!.filterApiAllStores("")
    }

    /**
     * Re-reads the customer so that resultSetStore edits the latest saved copy; only the HOME type
     * triggers a request.
     */
    private fun setStore(storeType: StoreType, store: StoreModel) {
        customerModel = AppPreferences.getCustomer()
        if (storeType == StoreType.HOME) setHomeStore(
            store,
            storeType
        )
    }

    private fun setHomeStore(store: StoreModel, storeType: StoreType) {
        val setHomeStoreVM = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        ).get(StoresViewModel::class.java)
        // Starts the server-side home store change; the reply arrives through
        // homeStoreSetObserver.
        setHomeStoreVM.setHomeStore(store.storeId, store.storeId)
        observeViewModelSetHomeStore(setHomeStoreVM, storeType)
    }

    private fun observeViewModelSetHomeStore(homeStoreVM: StoresViewModel, storeType: StoreType) {
        // Observed with the fragment rather than the view lifecycle. On failure the loader set by
        // onStoreClicked is cleared here; on success it stays on until the store details arrive.
        homeStoreVM.homeStoreSetObserver.observe(
            binding.lifecycleOwner as StoreListDialog
        ) { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    val store = BaseApiResponse.getResponseObject(
                        StoreModel::class.java,
                        response.data!!.getAsJsonObject("store")
                    )!!
                    // The server's message is carried along so it can be shown once the details
                    // load.
                    resultSetStore(store, storeType, response.message!!)
                } else {
                    binding.loaderOn = false
                    NotifyUser.notifyError(localActivityContext, response.message, null)
                }
            }
        }
    }

    /**
     * For HOME the store also becomes the home store and both of its flags are set; in every case
     * it becomes the browse store.
     */
    private fun resultSetStore(store: StoreModel, storeType: StoreType, message: String) {
        if (storeType == StoreType.HOME) {
            customerModel!!.homeStoreAppTitle1 = store.appTitle1
            customerModel!!.homeStoreAppTitle2 = store.appTitle2
            customerModel!!.homeStoreId = store.storeId
            customerModel!!.isHomeStoreDefaulted = false
            store.isHomeStore = true
            store.isBrowseStore = true
        }
        customerModel!!.browseStoreAppTitle1 = store.appTitle1
        customerModel!!.browseStoreAppTitle2 = store.appTitle2
        customerModel!!.browseStoreId = store.storeId
        customerModel!!.storeName = store.storeName
        store.distance = store.distance
        store.storeName = store.storeName
        // Saved before setStoreInfo, because that method reads browseStoreId back from preferences
        // rather than from customerModel.
        AppPreferences.save(customerModel)
        setStoreInfo(message)
        // The host restarts its data sync at once, without waiting for the store-details request.
        mainActivityInterface.dataSyncAction(ServiceAction.RESTART)
    }

    private fun setStoreInfo(message: String) {
        val getStoreByIdVM = ViewModelProvider(
            this,
            StoresViewModel.Factory(localActivityContext.application)
        ).get(StoresViewModel::class.java)
        val customer = AppPreferences.getCustomer(localActivityContext)!!
        getStoreByIdVM.getStoreByIdVMProcess(customer.browseStoreId.toString())
        observeViewModelGetStoreBYId(getStoreByIdVM, message)
    }

    private fun observeViewModelGetStoreBYId(storeByIdVM: StoresViewModel, message: String) {
        // Saves the store's URLs, coordinates, phone and floor map to preferences, updates the
        // host title and refreshes the adapter with the store. The success message shows even when
        // the reply has no store key, but isStoreChange then stays false.
        storeByIdVM.observable?.observe(binding.lifecycleOwner as StoreListDialog,
            { response ->
                binding.loaderOn = false
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.data!!.has("store")) {
                            storeObject = BaseApiResponse.getResponseObject(
                                StoreModel::class.java,
                                response.data.getAsJsonObject("store")
                            )!!
                            isStoreChange = true
                            AppPreferences.save(
                                "surveyURL",
                                storeObject!!.surveyURL
                            )
                            AppPreferences.save(
                                "ecommerceURL",
                                storeObject!!.ecommerceUrl
                            )
                            AppPreferences.save(
                                "storeAisleAvailable",
                                storeObject!!.isStoreAisleAvailable
                            )
                            AppPreferences.save(
                                "surveyImageMediaPath",
                                storeObject!!.surveyImageMediaPath
                            )
                            AppPreferences.save(
                                "latitude",
                                storeObject!!.latitude.toString()
                            )
                            AppPreferences.save(
                                "longitude",
                                storeObject!!.longitude.toString()
                            )
                            AppPreferences.save("phone", storeObject!!.phone)
                            AppPreferences.save(
                                "storeFloorMap",
                                storeObject!!.storeFloorMap
                            )
                            // makeDateFormat receives the store hours, which must be present at
                            // this point.
                            CommonUtility.makeDateFormat(storeObject!!.storeHours!!)
                            mainActivityInterface.storeTitleUpdated(
                                storeObject!!.appTitle1 ?: ""
                            )
                            if (storeObject != null) storeListAdapter?.refreshList(storeObject!!)
                        }
                        NotifyUser.notifySuccess(localActivityContext, message, null)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts require the host to be an Activity implementing MainActivityInterface; any
        // other host throws ClassCastException here.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView and onClickListener touch it.
        binding = DialogStoreListBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Builds a full-screen dialog with a slide animation that closes on an outside tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linear = LinearLayout(activity)
        linear.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(linear)
        dialog.window
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onClick(v: View?) {
        // Only the Done view reacts. The listener gets the fetched StoreModel after a completed
        // change, otherwise false, and the dialog closes either way.
        if (v?.id == R.id.ll_store_done) {
            if (isStoreChange) {
                if (dialogDismissListener != null) dialogDismissListener!!.dismissed(storeObject)
            } else {
                if (dialogDismissListener != null) dialogDismissListener!!.dismissed(false)
            }
            dismiss()
        }
    }

    override fun onStoreClicked(store: StoreModel?, view: View?) {
        // Only taps on the item container count; the loader stays on until the home store call
        // fails or the details lookup answers.
        if (store != null && view?.id == R.id.ll_store_container) {
            binding.loaderOn = true
            storeObject = null
            setStore(StoreType.HOME, store)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared listener so a later dismissal cannot reach a callback from an earlier
        // getInstance.
        dialogDismissListener = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Filtering is done by the adapter on the loaded list, not through a new request; text typed
     * before the list loads is ignored.
     */
    override fun afterTextChanged(s: Editable?) {
        if (storeListAdapter != null) storeListAdapter!!.filterStores(s?.toString())
    }

    companion object {
        /**
         * The listener is held statically, so every instance shares it and the last getInstance
         * call wins. It is cleared when the dialog is dismissed, so a dialog recreated without
         * getInstance has none.
         */
        private var dialogDismissListener: DialogDismissCallback? = null

        /**
         * Stores the listener before construction, since the fragment instance itself holds none.
         */
        fun getInstance(dialogDismissListener: DialogDismissCallback): StoreListDialog {
            this.dialogDismissListener = dialogDismissListener
            return StoreListDialog()
        }
    }


}
