package com.weldevik.harvestmarket.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.models.AisleModel
import com.weldevik.harvestmarket.models.CategoryModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.variables.JsonNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Store look-ups and the customer's home and browse store. The three look-ups share observable.
 * Each call replaces the LiveData it fills, so observe it after the call.
 */
class StoresViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /** Filled by the store look-ups (by id, by address, by lat/long); null before the first. */
    var observable: LiveData<BaseApiResponse>? = null

    /** Filled by setHomeStore; read also as getHomeStoreSetObserver(). */
    @get:JvmName("homeStoreSetObserver")
    lateinit var homeStoreSetObserver: LiveData<BaseApiResponse>

    fun getHomeStoreSetObserver(): LiveData<BaseApiResponse> = homeStoreSetObserver

    lateinit var browserStoreSetObserver: LiveData<BaseApiResponse>

    private lateinit var weeklyFlyerObserver: LiveData<ArrayList<WeeklyAdFlyerModel>>

    /** The flyers of the last getWeeklyAdFlyersByType, once stored; null when the call failed. */
    fun getWeeklyFlyerObserver(): LiveData<ArrayList<WeeklyAdFlyerModel>> = weeklyFlyerObserver

    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val stores get() = WeldevikClients.getUserClient().create(ApiCalls.Stores::class.java)

    fun getStoreByIdVMProcess(storeId: String) {
        observable = stores.getStoreById(storeId).into()
    }

    fun getStoreByAddressVMProcess(address: String?, browseStoreId: String) {
        observable = stores.getStoreListByAddress(address, browseStoreId).into()
    }

    fun getStoreByLatLongVMProcess(latitude: String?, longitude: String?, browseStoreId: String) {
        observable = stores.getStoreListByLatLong(latitude, longitude, browseStoreId).into()
    }

    fun setHomeStore(homeStoreId: Long, browseStoreId: Long) {
        homeStoreSetObserver = stores.setHomeStore(homeStoreId, browseStoreId).into()
    }

    fun setBrowseStore(storeId: Long) {
        browserStoreSetObserver = stores.setBrowseStore(storeId).into()
    }

    /** Replaces the local category and aisle tables with the browse store's; nothing is emitted. */
    fun getCategoryListVMProcess(browseStoreId: Long, context: Context) {
        stores.getCategoryList(browseStoreId).onResult { response ->
            if (response == null || !response.isSuccessful) return@onResult
            val categories = response.getResponseArray(JsonNames.STORE_CATEGORY_LIST, CategoryModel::class.java)
            val aisles = response.getResponseArray(JsonNames.STORE_AISLE_LIST, AisleModel::class.java)
            val database = AppDatabase.getDatabase(context)
            coroutineScope.launch {
                database.categoryDAO().clearCategories()
                database.categoryDAO().insertCategories(categories)
                database.aisleDAO().clearAisles()
                database.aisleDAO().insertAisles(aisles)
            }
        }
    }

    /** Replaces the local flyer table with the browse store's weekly ad flyers, then emits them. */
    fun getWeeklyAdFlyersByType(browseStoreId: Long, listId: Long, context: Context) {
        val flyers = MutableLiveData<ArrayList<WeeklyAdFlyerModel>>()
        weeklyFlyerObserver = flyers
        stores.getWeeklyAdFlyersByType(browseStoreId, listId).onResult { response ->
            if (response == null || !response.isSuccessful) {
                flyers.value = null
                return@onResult
            }
            val list = response.getResponseArray(JsonNames.WEEKLY_AD_FLYERS, WeeklyAdFlyerModel::class.java)
            val flyerDAO = AppDatabase.getDatabase(context).flyerDAO()
            coroutineScope.launch {
                flyerDAO.clearFlyers()
                flyerDAO.insertFlyers(list)
            }.invokeOnCompletion { flyers.postValue(list) }
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(StoresViewModel(application)) as T
        }
    }
}
