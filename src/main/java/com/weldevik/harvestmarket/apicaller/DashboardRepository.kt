/*
 * Fetches dashboard data and dashboard feeds through Retrofit and exposes each result as a fresh
 * LiveData. Each method builds a call on the ApiCalls.Dashboard service created from
 * WeldevikClients.userCacheClient, enqueues it and returns the LiveData at once. The LiveData
 * holds no value until a callback sets either the response body or null.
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

object DashboardRepository {
    fun getDashboard(homeStoreId: String, browseStoreId: String, dashboardversion: String): LiveData<BaseApiResponse> {
        // A new LiveData is made per call, so LiveData handed to earlier callers is never touched
        // by this request.
        val data = MutableLiveData<BaseApiResponse>()
        //Build the call request
        val call: Call<BaseApiResponse> = WeldevikClients.userCacheClient.create(ApiCalls.Dashboard::class.java).getDashboardData(homeStoreId, browseStoreId, dashboardversion)

        //Look up the request's tag of this class type
        call.request().tag(DashboardRepository::class.java)
        // enqueue runs the request off the caller's thread. setValue below must run on the main
        // thread, which Retrofit's default Android callback executor provides.
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                // body() is null for non-2xx responses, so HTTP errors reach observers as null,
                // the same as network failures.
                val res: BaseApiResponse? = response.body()
                if (res != null) {
                    data.setValue(res)

                } else {

                    data.setValue(null)

                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {

                // Network errors, timeouts and cancellation land here. The Throwable is dropped,
                // and observers only see null.
                data.setValue(null)

            }
        })

        // This is returned before the response arrives, so an observer sees nothing until one of
        // the callbacks fires.
        return data
    }

    //getDashboardFeeds
    fun getDashboardFeeds(url: String, browseStoreId: Long): LiveData<BaseApiResponse> {
        // Follows the same flow as getDashboard. Only the service method and its url and
        // browseStoreId arguments differ.
        val data = MutableLiveData<BaseApiResponse>()

        //Build the call request
        val call: Call<BaseApiResponse> = WeldevikClients.userCacheClient.create(ApiCalls.Dashboard::class.java).getDashboardFeeds(url, browseStoreId)

        //Look up the request's tag of this class type
        call.request().tag(DashboardRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                val res: BaseApiResponse? = response.body()
                // As in getDashboard, a missing body and a failure both end as null.
                if (res != null) {
                    data.setValue(res)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.setValue(null)
            }
        })

        return data
    }
}
