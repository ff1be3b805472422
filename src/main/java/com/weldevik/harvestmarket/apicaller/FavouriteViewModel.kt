/*
 * Gives screens the favourites, purchase history, recent purchases and favourite add and remove
 * calls as LiveData. Each method asks FavouriteRepository for a new LiveData and stores it in one
 * field, which the screen observes after the call. Private fields are read through their
 * get...Observer() functions. Only observable starts as null; the other fields are lateinit.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import okhttp3.RequestBody

/**
 * Wraps FavouriteRepository. Each call replaces the LiveData it fills, so observe it after the
 * call.
 */
class FavouriteViewModel private constructor(application: Application) : AndroidViewModel(application) {

    lateinit var fetchFavoriteObserver: LiveData<ArrayList<FavouritesModel>>

    lateinit var fetchHistoryObserver: LiveData<ArrayList<ProductModel>>

    /** Filled by getRecentPurchasesVMProcess. */
    var observable: LiveData<BaseApiResponse>? = null

    /**
     * Read through getFavoriteObserver(), which throws UninitializedPropertyAccessException until
     * putFavProductVMProcess has run; deleteFavoriteObserver and deleteFavProductVMProcess behave
     * the same way.
     */
    private lateinit var favoriteObserver: LiveData<BaseApiResponse>

    private lateinit var deleteFavoriteObserver: LiveData<BaseApiResponse>

    fun getFavoriteObserver(): LiveData<BaseApiResponse> = favoriteObserver

    fun getDeleteFavoriteObserver(): LiveData<BaseApiResponse> = deleteFavoriteObserver

    /** Also replaces the local favourite table with the server's list. */
    fun fetchFavorites(context: Context, listId: Long, browseStoreId: Long) {
        fetchFavoriteObserver = FavouriteRepository.getFavourite(context, listId, browseStoreId)
    }

    fun getListHistoryVMProcess(listId: Long, browseStoreId: Long) {
        fetchHistoryObserver = FavouriteRepository.getListHistory(listId, browseStoreId)
    }

    fun getRecentPurchasesVMProcess(listId: String, browseStoreId: String) {
        observable = FavouriteRepository.getRecentPurchases(listId, browseStoreId)
    }

    fun putFavProductVMProcess(requestBody: RequestBody, productCode: String) {
        favoriteObserver = FavouriteRepository.putFavProduct(requestBody, productCode)
    }

    fun deleteFavProductVMProcess(watchListItemId: Long) {
        deleteFavoriteObserver = FavouriteRepository.deleteFavProduct(watchListItemId)
    }

    /**
     * The only way to get an instance, since the constructor is private; the cast fails for a
     * modelClass that cannot hold a FavouriteViewModel.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(FavouriteViewModel(application)) as T
        }
    }
}
