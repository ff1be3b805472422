package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues the call; result gets the body once the call ends, on the main thread: null for a
 * non-2xx status, an empty body or a failed request.
 */
internal fun Call<BaseApiResponse>.onResult(result: (BaseApiResponse?) -> Unit) {
    enqueue(object : Callback<BaseApiResponse> {
        override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
            result(response.body())
        }

        override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
            result(null)
        }
    })
}

/** Enqueues the call and returns data, which gets the body (or null) as onResult gives it. */
internal fun Call<BaseApiResponse>.into(
    data: MutableLiveData<BaseApiResponse> = MutableLiveData()
): LiveData<BaseApiResponse> {
    onResult { data.value = it }
    return data
}
