/*
 * Wraps the watch-list API. Each method builds the WatchList service from the user client,
 * enqueues one request and returns a LiveData filled from the callback; null stands for a missing
 * body or a failed call. getFavourite also mirrors the favourites into the local database before
 * publishing them, using a shared IO coroutine scope that lives as long as this object.
 * getListHistory is the only method that also checks the body's isSuccessful flag; the others pass
 * any non-null body on unchanged.
 */
package com.weldevik.harvestmarket.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FavouriteRepository {

    /**
     * Parent of every database coroutine started here. Nothing in this object cancels it, so those
     * jobs run to completion.
     */
    private val parentJob = Job()

    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    /**
     * Context is used only inside the coroutine to reach AppDatabase. The returned LiveData gets
     * the list parsed from the server, not a reread of the table.
     */
    fun getFavourite(
        context: Context, shoppingListId: Long, browseStoreId: Long
    ): LiveData<ArrayList<FavouritesModel>> {
        val observable = MutableLiveData<ArrayList<FavouritesModel>>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java)
                .getFavourite(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {

                if (response.body() != null) {
                    val favouriteList = response.body()!!.getResponseArray(
                        "productList", FavouritesModel::class.java
                    )
                    // Database work runs on IO, off the main thread where this callback arrives. The
                    // list is delivered once that write is done, since the screen reads the table.
                    coroutineScope.launch(Dispatchers.IO) {
                        // Clear runs before insert so the table ends up holding exactly the
                        // server's list. With 3 items the table is wiped and 3 rows are inserted;
                        // with 0 items it is only wiped.
                        AppDatabase.getDatabase(context).favouriteDAO().clearFavouriteList()
                        val favouriteDAO = AppDatabase.getDatabase(context).favouriteDAO()
                        if (favouriteList.size > 0) {
                            // After the job ends, the invokeOnCompletion handler posts the list
                            // from a background thread, which is why it uses postValue. The
                            // handler runs even if the job fails, so the list is posted whether or
                            // not the write succeeded, including an empty list.
                            favouriteDAO.insertFavouritesList(favouriteList)
                        }
                    }.invokeOnCompletion { observable.postValue(favouriteList) }

                } else {
                    // With no body, null is set directly on the callback thread and the database
                    // is left untouched.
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
     * Takes the ids as Strings, unlike the Long ids of the other list calls, and hands them to
     * getRecentPurchase unchanged.
     */
    fun getRecentPurchases(shoppingListId: String, browseStoreId: String): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java)
                .getRecentPurchase(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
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


    fun getListHistory(shoppingListId: Long, browseStoreId: Long): LiveData<ArrayList<ProductModel>> {
        val observable = MutableLiveData<ArrayList<ProductModel>>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java)
                .getListHistory(shoppingListId, browseStoreId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {

                // Requires both a body and its isSuccessful flag. A body that reports failure
                // yields null, just like a network error.
                if (response.body() != null && response.body()!!.isSuccessful) {
                    // Only the shoppingListHistoryItems array is kept; the rest of the body is
                    // dropped.
                    val data = response.body()!!.getResponseArray(
                        "shoppingListHistoryItems", ProductModel::class.java
                    )
                    observable.value = data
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
     * The caller builds requestBody, and productCode is passed alongside it to
     * putFavouriteProduct. The raw response body is returned for the caller to inspect.
     */
    fun putFavProduct(
        requestBody: RequestBody, productCode: String
    ): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java)
                .putFavouriteProduct(requestBody, productCode)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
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

    /**
     * Removes an item by its watch-list item id, not by product code. The result carries the raw
     * body or null.
     */
    fun deleteFavProduct(watchListItemId: Long): LiveData<BaseApiResponse> {
        val observable = MutableLiveData<BaseApiResponse>()

        val call: Call<BaseApiResponse> =
            WeldevikClients.getUserClient().create(ApiCalls.WatchList::class.java)
                .deleteFavoriteProduct(watchListItemId)

        call.request().tag(FavouriteRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {

                if (response.body() != null) {
                    observable.value = response.body()
                } else {
                    observable.value = null
                }
            }

            // The Throwable is dropped, so observers have no access to the cause of a failure.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                observable.value = null
            }
        })

        return observable
    }
}
