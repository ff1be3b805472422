/*
 * Gives product screens their search, detail, similar-item, promotion, top-product and ad-flyer
 * results as LiveData. Each request method asks ProductRepository for a new LiveData and stores it
 * in one field, so a screen must call the method first and then observe the field it fills. A
 * second call replaces the LiveData, and observers still attached to the old one see no later
 * results. Instances come only from the Factory, since the constructor is private.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ProductModel
import com.weldevik.harvestmarket.network.BaseApiResponse

/**
 * Wraps ProductRepository. Each call replaces the LiveData it fills, so observe it after the
 * call; reading one before its call throws UninitializedPropertyAccessException.
 */
class ProductViewModel private constructor(application: Application) : AndroidViewModel(application) {

    lateinit var productDetailsObserver: LiveData<BaseApiResponse>

    lateinit var similarItemsObserver: LiveData<ArrayList<ProductModel>>

    lateinit var similarProductObserver: LiveData<ArrayList<ProductModel>>

    private lateinit var storePromotions: LiveData<ArrayList<ProductModel>>

    lateinit var topProductByTextObserver: LiveData<ArrayList<GenericProductsModel>>

    lateinit var productsListObserver: LiveData<ArrayList<ProductModel>>

    lateinit var fullSearchObserver: LiveData<BaseApiResponse>

    /** Filled by getMyAdFlyers; read also as getMyAdFlyerObserver(). */
    @get:JvmName("myAdFlyerObserver")
    lateinit var myAdFlyerObserver: LiveData<ArrayList<ProductModel>>

    /**
     * Needed because JvmName renames the property getter to myAdFlyerObserver(); without the
     * rename, this function and the getter would have the same JVM signature.
     */
    fun getMyAdFlyerObserver(): LiveData<ArrayList<ProductModel>> = myAdFlyerObserver

    /** similarItemsObserver, or null before the first getSimilarItems. */
    fun getSimilarItemObserver(): LiveData<ArrayList<ProductModel>>? =
        if (::similarItemsObserver.isInitialized) similarItemsObserver else null

    /**
     * The field is private and read only here; this throws UninitializedPropertyAccessException
     * until getSpecialsProducts has run.
     */
    fun getStorePromotions(): LiveData<ArrayList<ProductModel>> = storePromotions

    fun getProductDetailVMProcess(browseStoreId: Long, listId: Long, isDynamicJson: Boolean, productCode: String) {
        productDetailsObserver = ProductRepository.getProductDetail(browseStoreId, listId, isDynamicJson, productCode)
    }

    fun getSimilarItems(listId: Long, searchText: String, merchandiseCatCode: String?) {
        // Passes the string "30" in the second place and no store id; getSimilarProducts below
        // uses another getSimilarProduct overload, which takes a store id and an Int limit.
        similarItemsObserver = ProductRepository.getSimilarProduct(listId, "30", searchText, merchandiseCatCode)
    }

    fun getSimilarProducts(
        browseStoreId: Long, listId: Long, limit: Int, searchText: String, productCode: String,
        merchandiseSubCategoryCode: String?
    ) {
        // Fills similarProductObserver, a separate field from similarItemsObserver, so both
        // similar-item requests can be observed at the same time.
        similarProductObserver = ProductRepository.getSimilarProduct(
            browseStoreId, listId, limit, searchText, productCode, merchandiseSubCategoryCode
        )
    }

    /** Also replaces the local store promotion table. */
    fun getSpecialsProducts(browseStoreId: Long, listId: Long, context: Context) {
        storePromotions = ProductRepository.getStorePromotionsByParams(browseStoreId, listId, context)
    }

    fun getTopProductsByText(limit: Int, loyaltyNumber: Long?, searchText: String) {
        // loyaltyNumber may be null and is passed on unchanged.
        topProductByTextObserver = ProductRepository.getTopProductsByText(limit, loyaltyNumber, searchText)
    }

    fun getProductSuggestions(browseStoreId: String, searchText: String, limit: String) {
        // Store id and limit are passed as strings here, unlike the Long and Int taken by
        // getSimilarProducts.
        productsListObserver = ProductRepository.getProductsSuggestions(browseStoreId, searchText, limit)
    }

    fun getAllProductsByText(browseStoreId: String, listId: String, categoryCode: String, searchText: String, limit: String) {
        fullSearchObserver = ProductRepository.getAllProductsByText(browseStoreId, listId, categoryCode, searchText, limit)
    }

    fun getMyAdFlyers(browseStoreId: Long, listId: Long) {
        myAdFlyerObserver = ProductRepository.getMyAdFlyers(browseStoreId, listId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(ProductViewModel(application)) as T
        }
    }
}
