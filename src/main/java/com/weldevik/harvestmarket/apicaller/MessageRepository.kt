/*
 * Wraps the message endpoints of ApiCalls.Message so each call returns a LiveData at once and
 * fills it later. Every method takes the same steps: create the service from the user client,
 * build the Retrofit call, enqueue it, and set the LiveData from the callback. A response body
 * becomes the value, while a missing body and a network failure both set null. Observers therefore
 * can't tell those two cases apart and must handle null. Nothing is cached: each call makes a new
 * request and a new LiveData.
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

object MessageRepository {

    fun getInboxMessage(msgId: String): LiveData<BaseApiResponse> {
        // Starts with no value, so observers attached before the callback fires receive nothing
        // until the request ends.
        val data = MutableLiveData<BaseApiResponse>()
        val client =
            WeldevikClients.getUserClient().create(ApiCalls.Message::class.java)

        val callback: Call<BaseApiResponse> = client.getAllMessages(msgId)

        callback.request().tag(MessageRepository::class.java)
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers callbacks
        // on the main thread, which lets the handlers below assign data.value directly instead of
        // using postValue.
        callback.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // body() is null for non-2xx responses as well as for empty ones, so an HTTP error
                // ends in the same null value as a failure.
                val result = response.body()
                if (result != null)
                    data.value = result
                else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        }
        )
        return data
    }

    /**
     * Same flow as getInboxMessage; isRead is sent unchanged as a string.
     */
    fun putReadMessage(msgId: String, isRead: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val client =
            WeldevikClients.getUserClient().create(ApiCalls.Message::class.java)

        val callback: Call<BaseApiResponse> = client.putReadMessage(msgId, isRead)

        callback.request().tag(MessageRepository::class.java)
        callback.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val result = response.body()
                if (result != null)
                    data.value = result
                else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        }
        )
        return data
    }

    /**
     * Same flow, with no parameters passed to the request.
     */
    fun getInboxMessageCount(): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val client =
            WeldevikClients.getUserClient().create(ApiCalls.Message::class.java)

        val callback: Call<BaseApiResponse> = client.getMessageCount()

        callback.request().tag(MessageRepository::class.java)
        callback.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val result = response.body()
                if (result != null)
                    data.value = result
                else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        }
        )
        return data
    }

    /**
     * Same flow; a null value does not show whether the message was deleted.
     */
    fun deleteMessage(msgId: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val client =
            WeldevikClients.getUserClient().create(ApiCalls.Message::class.java)

        val callback: Call<BaseApiResponse> = client.deleteMessage(msgId)

        callback.request().tag(MessageRepository::class.java)
        callback.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val result = response.body()
                if (result != null)
                    data.value = result
                else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        }
        )
        return data
    }

}
