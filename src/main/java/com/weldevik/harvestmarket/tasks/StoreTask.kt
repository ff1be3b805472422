/*
 * Loads and changes the customer's store through a StoresViewModel scoped to the activity, so
 * every method here shares one instance for a given activity. setStoreInfo fetches the browse
 * store by id and, on a good response, copies its URLs, flags, coordinates, phone and floor map
 * into AppPreferences, then passes its hours to CommonUtility.makeDateFormat. setStore sets the
 * browse store for non-home types. resultSetStore saves the chosen store into the customer and
 * refetches it by the saved browse id.
 */
package com.weldevik.harvestmarket.tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.apicaller.StoresViewModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.models.StoreModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.CommonUtility
import com.weldevik.harvestmarket.variables.StoreType

object StoreTask {
    private var dialogFragment: DialogFragment? = null

    fun setStoreInfo(activity: FragmentActivity) {
        val factory: StoresViewModel.Factory =
            StoresViewModel.Factory(activity.application)
        val storeByIdVM: StoresViewModel =
            ViewModelProvider(activity, factory).get(StoresViewModel::class.java)

        // load the customer's browse store
        val customer: CustomerModel? = AppPreferences.getCustomer(activity)
        // A saved customer is required, because a null customer makes the !! throw.
        storeByIdVM.getStoreByIdVMProcess(customer!!.browseStoreId.toString())
        observeViewModelGetStoreBYId(storeByIdVM, activity)
    }

    private fun observeViewModelGetStoreBYId(
        storeByIdVM: StoresViewModel,
        activityContext: FragmentActivity,
    ) {
        // Only non-null, successful responses whose data holds a "store" object are handled, and
        // anything else is ignored without logging.
        storeByIdVM.observable!!.observe(activityContext) { response ->
            if ((response != null) && response.isSuccessful && response.data!!.has("store")) {
                val store: StoreModel =
                    BaseApiResponse.getResponseObject(
                        StoreModel::class.java,
                        response.data!!.getAsJsonObject("store")
                    )!! as StoreModel

                AppPreferences.save("surveyURL", store.surveyURL)
                AppPreferences.save("ecommerceURL", store.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", store.isStoreAisleAvailable)
                AppPreferences.save("surveyImageMediaPath", store.surveyImageMediaPath)
                // Coordinates are saved as text through toString().
                AppPreferences.save("latitude", store.latitude.toString())
                AppPreferences.save("longitude", store.longitude.toString(), )
                AppPreferences.save("phone", store.phone)
                AppPreferences.save("storeFloorMap", store.storeFloorMap)

                // storeHours must be non-null, and if it is null the !! throws after the
                // preferences above were already written.
                CommonUtility.makeDateFormat(store.storeHours!!)
            }
        }
    }

    fun setStore(
        storeType: StoreType,
        store: StoreModel,
        activityContext: AppCompatActivity
    ): StoresViewModel? {
        // HOME makes no request and returns null, so callers must handle that null.
        return when (storeType) {
            StoreType.HOME -> {
                null
            }
            else -> {
                setBrowseStore(store, activityContext)
            }
        }
    }

    private fun setBrowseStore(
        store: StoreModel,
        activityContext: AppCompatActivity,
    ): StoresViewModel {
//set Store
        val factory: StoresViewModel.Factory = StoresViewModel.Factory(activityContext.application)
        val storesViewModel = ViewModelProvider(activityContext, factory).get(
            StoresViewModel::class.java
        )
        storesViewModel.setBrowseStore(store.storeId)
        return storesViewModel
    }

    fun resultSetStore(
        store: StoreModel,
        storeType: StoreType, message: String,
        customerModel: CustomerModel?,
        activityContext: AppCompatActivity,
    ): StoresViewModel {
        // Only a HOME choice updates the home-store fields and marks the store as both home and
        // browse, while every type updates the browse fields below.
        if (storeType == StoreType.HOME) {
            customerModel?.homeStoreAppTitle1 = store.appTitle1
            customerModel?.homeStoreAppTitle2 = store.appTitle2
            customerModel?.homeStoreId = store.storeId
            customerModel?.homeStoreDefaulted = false
            store.homeStore = true
            store.browseStore = true
        }
        customerModel?.browseStoreAppTitle1 = store.appTitle1
        customerModel?.browseStoreAppTitle2 = store.appTitle2
        customerModel?.browseStoreId = store.storeId
        customerModel?.storeName = store.storeName
        store.distance = store.distance
        store.storeName = store.storeName
        // Saving before the read-back lets the request below use the browseStoreId assigned just
        // above.
        AppPreferences.save(customerModel)

        val factory: StoresViewModel.Factory = StoresViewModel.Factory(activityContext.application)
        val storesViewModel = ViewModelProvider(activityContext, factory).get(
            StoresViewModel::class.java
        )
        val save_customer = AppPreferences.getCustomer(activityContext)
        // If no customer is saved, the safe call yields null and toString() sends the text "null"
        // as the id.
        storesViewModel.getStoreByIdVMProcess(save_customer?.browseStoreId.toString())

        return storesViewModel

    }


}
