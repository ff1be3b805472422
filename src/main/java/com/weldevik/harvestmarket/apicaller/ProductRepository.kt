/*
 * Fetches product data from the remote product service and hands each result back as LiveData for
 * the caller to observe. Every method follows the same path: it builds a call on the
 * ApiCalls.Product service from a WeldevikClients client, enqueues it, and returns a new
 * MutableLiveData at once. The Retrofit callback later fills in either a parsed value or null, and
 * null is the only failure signal a caller gets. Three methods first write the parsed list into
 * local DAOs on the shared IO coroutine scope and publish only after that write finishes.
 */
package com.weldevik.harvestmarket.apicaller

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.models.FuelProductModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.models.StorePromotionModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.database.FuelProductsDAO
import com.weldevik.harvestmarket.storage.database.StorePromotionDAO
import com.weldevik.harvestmarket.validation.FieldValidator

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProductRepository {

    /**
     * Parent job for every coroutine started through coroutineScope; cancelling it would also stop
     * any database writes still in progress.
     */
    private val parentJob: CompletableJob = Job()

    /**
     * Background scope for the cache writes below; the launches also pass Dispatchers.IO
     * explicitly, which matches the scope's own dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * To get Product detail
     */
    fun getProductDetail(
        browseStoreId: Long,
        shoppingListId: Long,
        isDynamicJson: Boolean,
        productCode: String,
    ): LiveData<BaseApiResponse> {

        // Returned empty and filled in later, so observers see nothing until the callback runs;
        // setting value directly in the callbacks relies on Retrofit delivering them on the main
        // thread.
        val data: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getProductDetail(
                browseStoreId, shoppingListId, isDynamicJson,
                productCode
            )
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                // Retrofit gives a null body for non-2xx responses, so this covers the HTTP status
                // as well as the body's own isSuccessful flag.
                if (responseData != null && responseData.isSuccessful) {
                    data.value = responseData
                } else {
                    data.value = null
                }

            }

            // Network errors and body conversion errors both end up here and reach the observer as
            // null.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * This overload is keyed by list id and category code and takes the limit as a string; the
     * search text is passed through FieldValidator.removeSpecialChars before it is sent.
     */
    fun getSimilarProduct(
        listId: Long,
        limit: String,
        searchText: String,
        merchandiseCatCode: String?,
    ): LiveData<ArrayList<ProductModel>> {

        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call =
            WeldevikClients.getUserClient().create(ApiCalls.Product::class.java).getSimilarItems(
                listId,
                limit,
                FieldValidator.removeSpecialChars(searchText),
                merchandiseCatCode
            )
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                // Only the presence of a body is checked here; the body's isSuccessful flag is not
                // consulted, unlike in getProductDetail.
                if (responseData != null
                ) {

                    // The "productList" array in the body is parsed into ProductModel objects and
                    // published as is.
                    val responseProductList =
                        responseData.getResponseArray("productList", ProductModel::class.java)
                    data.value = responseProductList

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
     * This overload takes store and shopping-list ids, an Int limit, a product code and a
     * subcategory code, then follows the same flow and parsing as the overload above.
     */
    fun getSimilarProduct(
        browseStoreId: Long,
        shoppingListId: Long,
        limit: Int,
        searchText: String,
        productCode: String,
        merchandiseSubCatCode: String?,
    ): LiveData<ArrayList<ProductModel>> {

        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getSimilarProduct(
                browseStoreId,
                shoppingListId,
                limit,
                FieldValidator.removeSpecialChars(searchText),
                productCode,
                merchandiseSubCatCode
            )
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null
                ) {

                    val responseProductList =
                        responseData.getResponseArray("productList", ProductModel::class.java)
                    data.value = responseProductList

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

    fun getStorePromotionsByParams(
        browseStoreId: Long,
        shoppingListId: Long,
        context: Context,
    ): LiveData<ArrayList<ProductModel>> {

        // The promotions are published only after the local table has been rewritten, so an
        // observer that reads the DAO afterwards sees the same list.
        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getStorePromotionByParams(browseStoreId, shoppingListId)
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null
                    && responseData.isSuccessful
                ) {
                    // Parsed as StorePromotionModel so the items can go straight into the
                    // promotion DAO.
                    val responseProductList =
                        responseData.getResponseArray("productList", StorePromotionModel::class.java)

                    val promotionDAO: StorePromotionDAO =
                        AppDatabase.getDatabase(context).storePromotionDAO()
                    // Clears the table first and then inserts, so the stored promotions reflect
                    // only the latest response; an empty response leaves the table empty.
                    coroutineScope.launch(Dispatchers.IO) {
                        promotionDAO.clearPromotions()
                        if (responseProductList.size > 0) {
                            promotionDAO.insertPromotions(responseProductList)
                        }
                        withContext(Dispatchers.Main) {
                            // addAll into an ArrayList<ProductModel> compiles only because
                            // StorePromotionModel is a ProductModel, so the list can be published
                            // under the method's return type.
                            val productModel = ArrayList<ProductModel>()
                            productModel.addAll(responseProductList)
                            // postValue is used because this runs inside the coroutine and is safe
                            // from any thread.
                            data.postValue(productModel)
                        }
                    }
                } else {
                    // On failure the cache is left untouched, so the previously stored promotions
                    // survive.
                    data.value = null
                }

            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getFuelProducts(
        browseStoreId: Long,
        shoppingListId: Long,
        context: Context,
    ): LiveData<ArrayList<ProductModel>> {

        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getFuelProducts(browseStoreId, shoppingListId)
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val fuelProducts: ArrayList<FuelProductModel>
                val responseData = response.body()
                // Only a non-null body is required here; the body's isSuccessful flag is not
                // checked before the cache is replaced.
                if (responseData != null) {
                    fuelProducts =
                        responseData.getResponseArray("productList", FuelProductModel::class.java)

                    val fuelProductDAO: FuelProductsDAO =
                        AppDatabase.getDatabase(context).fuelProductDAO()
                    // Same replace pattern as promotions: clear all fuel rows, then insert the new
                    // ones if the list is not empty.
                    coroutineScope.launch(Dispatchers.IO) {
                        fuelProductDAO.clearFuelProducts()
                        if (fuelProducts.size > 0) {
                            fuelProductDAO.insertFuelProducts(fuelProducts)
                        }
                    }.invokeOnCompletion {
                        // The cast succeeds at runtime because generic types are erased, and the
                        // elements remain FuelProductModel instances; postValue is needed because
                        // the completion handler may run on a background thread.
                        data.postValue(fuelProducts as ArrayList<ProductModel>)
                    }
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

    fun getTopProductsByText(
        limit: Int,
        loyaltyNumber: Long?,
        searchText: String,
    ): LiveData<ArrayList<GenericProductsModel>> {
        // Built around apply on the Call, so the tag lookup and enqueue both act on that same call
        // object.
        val data: MutableLiveData<ArrayList<GenericProductsModel>> = MutableLiveData()
        
        WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getTopProductsByText(limit, loyaltyNumber, FieldValidator.removeSpecialChars(searchText))
            .apply {
                request().tag(ProductRepository::class.java)
                enqueue(object : Callback<BaseApiResponse> {
                    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                        val responseData = response.body()
                        // Both the HTTP status and a non-null body are required before the list is
                        // processed.
                        if (response.isSuccessful && responseData != null) {
                            val topProductList =
                                responseData.getResponseArray("productList", GenericProductsModel::class.java)
                            val filteredProductList: ArrayList<GenericProductsModel> = arrayListOf()
                            
                            // Only the first item of each section keeps the section title
                            var lastSection: String? = ""
                            for (item: GenericProductsModel in topProductList) {
                                // A null section never equals the stored string, so each item with
                                // a null section keeps its own title, and lastSection is then
                                // reset to "".
                                if (lastSection.equals(item.section, true)) {
                                    // Repeated items get an empty title rather than null, and
                                    // every item is still added, so the list keeps its original
                                    // length and order.
                                    item.sectionTitle = ""
                                    filteredProductList.add(item)
                                } else {
                                    item.sectionTitle = item.sectionName
                                    filteredProductList.add(item)
                                    lastSection = item.section ?: ""
                                }
                                
                            }
                            // The same item objects from the response are published after their
                            // sectionTitle fields have been set in place.
                            data.value = filteredProductList
                        } else {
                            data.value = null
                        }
    
                    }
    
                    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                        data.value = null
                    }
                })
            }
        return data
    }

    fun getProductsSuggestions(
        browseStoreId: String,
        searchText: String,
        searchLimit: String,
    ): LiveData<ArrayList<ProductModel>> {

        // Uses getUserCacheClient rather than getUserClient, the same client that
        // getAllProductsByText uses.
        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserCacheClient().create(ApiCalls.Product::class.java)
            .getProductsSuggestions(
                browseStoreId,
                URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()),
                searchLimit,
                arrayOf("searchText")
            )
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                // Requires a successful HTTP status and a body; the body's own isSuccessful flag
                // is not checked.
                if (response.isSuccessful && responseData != null) {
                    val productList =
                        responseData.getResponseArray("productList", ProductModel::class.java)
                    data.value = productList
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
     * Returns the whole response body rather than a parsed list, so the caller has to read the
     * fields it needs and check success itself.
     */
    fun getAllProductsByText(
        browseStoreId: String,
        shoppingListId: String,
        merchandiseCatCode: String,
        searchText: String,
        searchLimit: String,
    ): LiveData<BaseApiResponse> {

        val data: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call = WeldevikClients.getUserCacheClient().create(ApiCalls.Product::class.java)
            .getAllProductsByText(
                browseStoreId,
                shoppingListId,
                merchandiseCatCode,
                URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()),
                searchLimit, arrayOf("searchText")
            )
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                // Any non-null body is passed on, including one whose isSuccessful flag is false.
                if (responseData != null) {
                    data.value = responseData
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

    fun getMyAdFlyers(browseStoreId: Long, shoppingListId: Long): LiveData<ArrayList<ProductModel>> {

        // Same checks as getProductDetail, but only the parsed "productList" is published.
        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getMyAdFlyers(browseStoreId, shoppingListId)
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val responseData = response.body()
                if (responseData != null
                    && responseData.isSuccessful
                ) {
                    val responseProductList =
                        responseData.getResponseArray("productList", ProductModel::class.java)
                    data.value = responseProductList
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

    fun getWeeklyAdFlyerProducts(
        browseStoreId: Long, weeklyAdFlyerId: Long, shoppingListId: Long,
        context: Context,
    ): LiveData<ArrayList<ProductModel>> {

        // Besides publishing the flyer's products, this method stores a copy of each one locally,
        // tagged with the flyer id that was requested.
        val data: MutableLiveData<ArrayList<ProductModel>> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getWeeklyAdFlyerProducts(browseStoreId, weeklyAdFlyerId, shoppingListId)
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val list: ArrayList<ProductModel>
                val responseData = response.body()
                if (responseData != null
                    && responseData.isSuccessful
                ) {
                    // The list is both cached and published, so the changes made in the coroutine
                    // below are also visible to observers.
                    list = responseData.getResponseArray("productList", ProductModel::class.java)
                    val favFlyerProductsList: ArrayList<FlyerProductModel> = ArrayList()
                    coroutineScope.launch(Dispatchers.IO) {
                        // Every product gets the requested flyer id, and a WeeklyAdFlyerModel is
                        // created first when one is missing, so every stored FlyerProductModel
                        // carries the flyer it came from.
                        list.forEach { product ->
                            if (product.weeklyAdFlyer == null) {
                                product.weeklyAdFlyer = WeeklyAdFlyerModel()
                            }
                            product.weeklyAdFlyer!!.weeklyAdFlyerId = weeklyAdFlyerId
                            favFlyerProductsList.add(FlyerProductModel(product))
                        }

                        // Unlike the promotion and fuel caches, nothing is cleared first; how
                        // repeated inserts of the same products behave is decided by
                        // insertFlyerProducts.
                        if (favFlyerProductsList.size > 0) {
                            AppDatabase.getDatabase(context).flyerProductsDAO()
                                .insertFlyerProducts(favFlyerProductsList)
                        }
                    }.invokeOnCompletion {

                        // Posted once the coroutine ends, so observers receive the products after
                        // the flyer id has been set on them, whether or not the insert succeeded.
                        data.postValue(list)
                    }
                } else {
                    // Also reached when the body reports isSuccessful as false, not only when the
                    // body is missing.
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
     * Unlike the other lookups, the product code here is a Long; the whole response is returned
     * for the caller to read.
     */
    fun getProductByUpc(
        browseStoreId: Long,
        shoppingListId: Long,
        productCode: Long,
    ): LiveData<BaseApiResponse> {

        val data: MutableLiveData<BaseApiResponse> = MutableLiveData()
        val call = WeldevikClients.getUserClient().create(ApiCalls.Product::class.java)
            .getProductByUpc(browseStoreId, shoppingListId, productCode)
        call.request().tag(ProductRepository::class.java)

        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                // The HTTP status is checked first, then the body; the body's own isSuccessful
                // flag is left for the caller to inspect.
                if (response.isSuccessful) {
                    val responseData = response.body()
                    if (responseData != null) {
                        data.value = responseData
                    } else {
                        data.value = null
                    }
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
