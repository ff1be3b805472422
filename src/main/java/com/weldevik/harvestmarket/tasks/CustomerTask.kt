/*
 * Starts customer work either through a CustomerViewModel tied to the calling activity or as
 * background coroutines. Each ViewModel helper gets the ViewModel from a provider scoped to the
 * activity, starts one process on it and returns it for the caller to observe. Repeated calls for
 * the same activity reuse one instance.
 */
package com.weldevik.harvestmarket.tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.apicaller.CustomerRepository
import com.weldevik.harvestmarket.apicaller.CustomerViewModel
import com.weldevik.harvestmarket.models.CustomerModel
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import com.weldevik.harvestmarket.utils.GoogleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CustomerTask {


    /**
     * Parent of every coroutine launched here; nothing cancels it, so launched work is not tied to
     * any screen.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    fun logOut(activity: AppCompatActivity, customerObj: CustomerModel): CustomerViewModel {
        val factory = CustomerViewModel.Factory(activity.application)
        val customerViewModel = ViewModelProvider(activity, factory)[CustomerViewModel::class.java]
        customerViewModel.logOutVMProcess(customerObj.browseStoreId.toString())
        return customerViewModel
    }

    fun registerGuest(activity: FragmentActivity): CustomerViewModel {
        // GoogleUtils.getUUIDCall is launched only when no identifier is stored; it is not
        // awaited, so the guest registration below starts without waiting for it.
        if (AppPreferences.getIdentifier().isEmpty()) {
            coroutineScope.launch {
                GoogleUtils.getUUIDCall()
            }
        }
        val factory = CustomerViewModel.Factory(activity.application)
        val customerViewModel = ViewModelProvider(activity, factory)[CustomerViewModel::class.java]
        customerViewModel.registerGuestVMProcess()
        return customerViewModel
    }


    fun fetchCustomerInfoTask(activity: FragmentActivity): CustomerViewModel {
        val factory = CustomerViewModel.Factory(activity.application)
        val customerViewModel = ViewModelProvider(activity, factory)[CustomerViewModel::class.java]
        customerViewModel.getCustomerInfoVMProcess()
        return customerViewModel
    }

    /**
     * Returns at once; any result or failure of putTokenCall stays inside the coroutine.
     */
    fun putTokenTask(deviceToken: String) {
        coroutineScope.launch {
            CustomerRepository.putTokenCall(
                WeldevikClients.EMPTY_BODY,
                deviceToken
            )
        }
    }

}
