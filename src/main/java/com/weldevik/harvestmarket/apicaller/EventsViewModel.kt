/*
 * Holds the latest events LiveData for a screen. Each VMProcess call asks EventsRepository for a
 * new request and replaces observable with the result, so observers must subscribe again after
 * every call.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives

class EventsViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Renames the generated getter so it does not clash with getObservable(). Because the property
     * is lateinit, reading it before any VMProcess call throws.
     */
    @get:JvmName("observable")
    lateinit var observable: LiveData<BaseApiResponse>

    fun getObservable(): LiveData<BaseApiResponse> = observable

    fun getEventsListVMProcess(advertisingIdentifier: String, shoppingListId: Long ) {
        observable = EventsRepository.getEventsList(advertisingIdentifier,shoppingListId)
    }

    fun getEventsVenueListVMProcess(advertisingIdentifier: String, shoppingListId: Long ) {
        observable = EventsRepository.getEventsVenueList(advertisingIdentifier,shoppingListId)
    }

    class Factory(private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds an EventsViewModel, even if modelClass names some other type; in that
            // case cast throws ClassCastException.
            return Primitives.wrap(modelClass).cast(EventsViewModel(application)) as T
        }
    }
}
