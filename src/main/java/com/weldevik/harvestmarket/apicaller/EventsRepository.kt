/*
 * Fetches event data for an advertising identifier and shopping list, wrapping each asynchronous
 * Retrofit call in a fresh LiveData. Both methods build the EVENTS service from the user client,
 * enqueue the call and return the LiveData at once, then set its value from the callback. A null
 * value means either that no body came back or that the request failed, and observers cannot tell
 * these apart.
 */
package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object EventsRepository {

    /**
     * Returns before the request finishes, so observers see nothing until the callback fires. Each
     * call starts a new request and creates a new LiveData.
     */
    fun getEventsList(advertisingIdentifier: String, shoppingListId: Long): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.EVENTS::class.java).getEventsList(advertisingIdentifier, shoppingListId)

        call.request().tag(EventsRepository::class.java);

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Retrofit gives a null body for non-2xx responses, so an error status also ends
                // up as a null value here.
                if (response.body() != null) {
                    observable.value = response.body()
                } else {
                    observable.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                observable.value = null
            }
        })

        return observable
    }

    /**
     * Same flow as getEventsList, against the venue endpoint of the same service.
     */
    fun getEventsVenueList(advertisingIdentifier: String, shoppingListId: Long): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.EVENTS::class.java).getEventsVenueList(advertisingIdentifier, shoppingListId)

        call.request().tag(EventsRepository::class.java);

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                if (response.body() != null) {
                    observable.value = response.body()
                } else {
                    observable.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                observable.value = null
            }
        })

        return observable
    }

}
