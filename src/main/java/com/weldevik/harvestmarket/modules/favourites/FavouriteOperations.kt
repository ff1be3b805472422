/*
 * Adds or removes a product from the server's favourites list, mirrors the change in the local
 * favourites table, and groups favourite products for display. Add and remove both check
 * connectivity first, start a view-model request, and observe that request's LiveData with the
 * given owner. After a successful response they write to the DAO on a background coroutine, and
 * only then post the response to a new LiveData returned to the caller. Unsuccessful or null
 * responses are passed through at once, without touching the database.
 */
package com.weldevik.harvestmarket.modules.favourites

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.R
import com.weldevik.harvestmarket.apicaller.FavouriteViewModel
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.models.ProductGroupModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.modules.search.SearchResultHandler
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.database.FavouriteDAO
import com.weldevik.harvestmarket.utils.NotifyUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object FavouriteOperations {

    /**
     * Private parent of every coroutine launched on coroutineScope; nothing in this object cancels
     * it.
     */
    private val parentJob = Job()
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun addToWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse> {
        // A new LiveData is created for each call; when offline, or when productCode is null or
        // empty, it is returned without ever receiving a value.
        val addToWatchlistObserver = MutableLiveData<BaseApiResponse>()
        if (!CheckInternet.check(activity)) {
            NotifyUser.notifyInternetUnavailable(activity, null)
        } else {
            if (!product.productCode.isNullOrEmpty()) {

                val requestBody = WeldevikClients.EMPTY_BODY

                favouriteViewModel.putFavProductVMProcess(
                    requestBody,
                    product.productCode!!
                )

                val watchListItemIdObserver = favouriteViewModel.getFavoriteObserver()
                // Each call adds another observer tied to owner on the view model's LiveData, and
                // the request is started before observing.
                watchListItemIdObserver.observe(owner, { response ->
                    if (response != null && response.isSuccessful) {
                        // The server's watchListItemId is copied onto product before it is saved,
                        // so a later removeFromWatchList can send it; if the response has no
                        // product object, the caller receives nothing.
                        response.getResponseObject("product", ProductModel::class.java)?.let { responseProductModel ->
                            product.watchListItemId = responseProductModel.watchListItemId
                            // invokeOnCompletion runs after the insert ends, possibly off the main
                            // thread, hence postValue rather than setting value.
                            FavouriteOperations.coroutineScope.launch(Dispatchers.IO) {
                                val favouritesModel = FavouritesModel(product)
                                favoriteDAO.insertFavouriteItem(favouritesModel)
                            }.invokeOnCompletion {
                                // post the response to caller
                                addToWatchlistObserver.postValue(response)
                            }
                        }

                    } else {
                        // LiveData observers run on the main thread, so value can be set directly;
                        // this also forwards null responses.
                        addToWatchlistObserver.value = response
                    }
                })

            }
        }
        return addToWatchlistObserver
    }

    fun removeFromWatchList(
        product: ProductModel,
        favoriteDAO: FavouriteDAO,
        favouriteViewModel: FavouriteViewModel,
        owner: LifecycleOwner,
        activity: Activity
    ): LiveData<BaseApiResponse> {
        val removeToWatchlistObserver = MutableLiveData<BaseApiResponse>()
        if (!CheckInternet.check(activity)) {
            NotifyUser.notifyInternetUnavailable(activity, null)
        } else {
            if (!product.productCode.isNullOrEmpty()) {
                // The server delete is keyed by watchListItemId, while the local row is removed by
                // productCode.
                favouriteViewModel.deleteFavProductVMProcess(
                    product.watchListItemId
                )
                val deleteWatchListObserver = favouriteViewModel.getDeleteFavoriteObserver()
                deleteWatchListObserver.observe(owner, { response ->

                    if (response != null && response.isSuccessful) {
                        FavouriteOperations.coroutineScope.launch(Dispatchers.IO) {
                            favoriteDAO.deleteFavouriteItem(product.productCode ?: "")
                        }.invokeOnCompletion {
                            removeToWatchlistObserver.postValue(response)
                        }
                    } else {
                        removeToWatchlistObserver.value = response
                    }
                })
            }
        }
        return removeToWatchlistObserver
    }

    fun makeFavList(
        favList: List<ProductModel>,
        context: Context,
        activeShoppingListId: Long
    ): ArrayList<ProductGroupModel> {
        // A non-empty title marks a product as on sale. For example, three products with one
        // titled give a sale group holding that one, followed by category groups for the other
        // two.
        val onSaleItems = ArrayList<ProductModel>()
        val nonSaleItems = ArrayList<ProductModel>()

        // segregating onSaleItems from nonSaleItems
        for (product in favList) {
            if (product.title != null && product.title!!.length > 0) {
                onSaleItems.add(product)
            } else {
                nonSaleItems.add(product)
            }
        }

        // make categorized favList
        val favListItems: ArrayList<ProductGroupModel>

        // The sale group, labelled by R.string.sale_item, is placed first; with no titled
        // products, the result is exactly the list categoryBasedSort returns.
        if (onSaleItems.size > 0) {
            // add onSale products to groupModel
            val onSaleGroup =
                ProductGroupModel(context.resources.getString(R.string.sale_item), onSaleItems)
            favListItems = arrayListOf()
            favListItems.add(onSaleGroup)
            // add others to model
            favListItems.addAll(
                SearchResultHandler.categoryBasedSort(nonSaleItems, activeShoppingListId, context)
            )
        } else {
            favListItems =
                SearchResultHandler.categoryBasedSort(nonSaleItems, activeShoppingListId, context)
        }
        return favListItems

    }
}
