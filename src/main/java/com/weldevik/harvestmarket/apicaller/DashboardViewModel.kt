package com.weldevik.harvestmarket.apicaller

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives

class DashboardViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Each getDashboardDataVMProcess or setObservable call replaces this, and it is null before
     * either. Observers of the old LiveData miss later results.
     */
    // Callers read it both as a property and through getObservable().
    var observable: LiveData<BaseApiResponse>? = null
        @JvmName("observable") get
        @JvmName("observable") set
    /**
     * Reading this before getDashboardFeedsDataVMProcess throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("feedDataObserver")
    lateinit var feedDataObserver: LiveData<BaseApiResponse>

    fun getFeedDataObserver(): LiveData<BaseApiResponse> = feedDataObserver

    fun getObservable(): LiveData<BaseApiResponse>? {
        return observable
    }

    fun setObservable(observable: LiveData<BaseApiResponse>?) {
        this.observable = observable
    }

    //to load Dashboard live Data........
    fun getDashboardDataVMProcess(homeStoreId: String, browseStoreId: String, dashboardversion: String){
        observable = DashboardRepository.getDashboard(homeStoreId, browseStoreId, dashboardversion)
    }

    //to load Dashboard Feed Data........
    fun getDashboardFeedsDataVMProcess(url: String, browseStoreId: Long){
        feedDataObserver = DashboardRepository.getDashboardFeeds(url, browseStoreId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

         override fun <T : ViewModel> create(modelClass: Class<T>): T {
             // This always builds a DashboardViewModel. The cast throws ClassCastException if
             // modelClass cannot hold one.
             return Primitives.wrap(modelClass).cast(DashboardViewModel(application)) as T
         }
     }
}
