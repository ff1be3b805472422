/*
 * Wraps the meal-plan endpoints so that each call returns a LiveData, which later receives the
 * server reply. Every function follows one pattern: build the ApiCalls.MEALS service from
 * WeldevikClients.userClient, create the Call for its endpoint, enqueue it and return a fresh
 * MutableLiveData at once. The callback then sets that LiveData to the parsed body. It sets null
 * instead on an HTTP error, an empty body or a transport failure. Nothing is cached between calls,
 * and the object holds no state of its own.
 */
package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MealsRepository {

    /**
     * Returns before the request completes. The LiveData has no value until one of the two
     * callbacks runs, so observers see nothing until then and get exactly one assignment
     * afterwards.
     */
    fun getMealList(
        advertisingIdentifier: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        // A new service proxy is created on every call. A Retrofit Call can run only once, so
        // repeating the request means calling this function again.
        val mealsList =
            WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
                .getMealsList(advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        // enqueue runs the request off the calling thread. Setting data.value inside the callbacks
        // relies on Retrofit delivering Android callbacks on the main thread, because
        // LiveData.setValue throws on any other thread.
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Retrofit leaves body() null for non-2xx status codes. A 404 or 500 therefore
                // ends up as the same null value as a network failure.
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    // Observers receive null here, so they must null-check rather than assume a
                    // response arrived.
                    data.value = null
                }
            }

            // Timeouts, lost connections and body-conversion errors arrive here. The Throwable is
            // dropped, so callers cannot tell why the value is null.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * Uses the same enqueue-and-publish pattern as getMealList; only the endpoint and its
     * arguments differ.
     */
    fun postAddMealByDate(
        requestBody: RequestBody, recipeId: Long, date: String, advertisingIdentifier: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList = WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
            .addMealByDate(requestBody, recipeId, date, advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * Takes the same four arguments as postAddMealByDate but calls addMealByDays. Swapping the two
     * functions changes the endpoint, not the shape of the arguments.
     */
    fun postAddMealByDays(
        requestBody: RequestBody, recipeId: Long, date: String, advertisingIdentifier: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList =
            WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
                .addMealByDays(requestBody, recipeId, date, advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * customerMealId is passed unchanged as a Long to the deleteMeal endpoint. The result,
     * including null for any failure, is delivered like every other call here.
     */
    fun deleteMeal(advertisingIdentifier: String, customerMealId: Long): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList = WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
            .deleteMeal(advertisingIdentifier, customerMealId)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * dateFrom and dateTo are forwarded unchanged as strings. No format or ordering check happens
     * here, so a malformed range shows up only in the server's reply or as a null.
     */
    fun deleteMealsList(
        dateFrom: String, dateTo: String, advertisingIdentifier: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList =
            WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
                .deleteMealsList(dateFrom, dateTo, advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * Needs only the identifier. A null result says only that the call produced no body, not which
     * kind of failure occurred.
     */
    fun deleteAllMealsList(advertisingIdentifier: String): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList =
            WeldevikClients.userClient.create(ApiCalls.MEALS::class.java).deleteAllMealsList(advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

    /**
     * servings is sent as a String, not a number. Every argument goes straight into the updateMeal
     * call without validation.
     */
    fun updateMeal(
        recipeId: Long,
        date: String,
        customerMealId: Long,
        servings: String,
        advertisingIdentifier: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val mealsList = WeldevikClients.userClient.create(ApiCalls.MEALS::class.java)
            .updateMeal(recipeId, date, customerMealId, servings, advertisingIdentifier)
        mealsList.request().tag(MealsRepository::class.java)
        mealsList.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                val receivedResponse = response.body()
                if (receivedResponse != null) {

                    data.value = receivedResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null

            }
        })
        return data

    }

}
