package com.weldevik.harvestmarket.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import com.weldevik.harvestmarket.storage.database.AppDatabase
import com.weldevik.harvestmarket.storage.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coupon calls that also keep the local coupon table. Callers reach the one instance both as
 * CouponRepository.INSTANCE and as CouponRepository.getINSTANCE().
 */
class CouponRepository private constructor() {

    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * The browse store's coupons for the saved customer. They replace the coupon table and are
     * emitted once it is written; null when the call fails or is not successful.
     */
    fun getCoupon(context: Context): LiveData<ArrayList<CouponModel>> {
        val data = MutableLiveData<ArrayList<CouponModel>>()
        val customer = AppPreferences.getCustomer(context)
        WeldevikClients.getUserClient().create(ApiCalls.Coupons::class.java)
            .getStoreCoupons(customer?.browseStoreId ?: 0L, customer?.activeShoppingListId ?: 0L).onResult { response ->
                if (response == null || !response.isSuccessful) {
                    data.value = null
                    return@onResult
                }
                val coupons = response.getResponseArray("couponList", CouponModel::class.java)
                val couponDAO = AppDatabase.getDatabase(context).couponDAO()
                coroutineScope.launch {
                    couponDAO.clearCoupons()
                    if (coupons.size > 0) couponDAO.insertCoupons(coupons)
                }.invokeOnCompletion { data.postValue(coupons) }
            }
        return data
    }

    /**
     * Clips the coupon for the saved customer; on success the local coupon is marked clipped
     * before the response is emitted. Emits the body as it came, or null on failure.
     */
    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        WeldevikClients.getUserClient().create(ApiCalls.Coupons::class.java)
            .clipCoupon(campaignImpressionId.toString(), couponId.toString()).onResult { response ->
                val coupon = response?.getResponseObject("coupon", CouponModel::class.java)
                if (response == null || !response.isSuccessful || coupon == null) {
                    data.value = response
                    return@onResult
                }
                coroutineScope.launch {
                    AppDatabase.getDatabase(context).couponDAO().clipCoupon(couponId, coupon.activatedTimeParsed())
                }.invokeOnCompletion { data.postValue(response) }
            }
        return data
    }

    companion object {
        @JvmField
        val INSTANCE = CouponRepository()

        fun getINSTANCE(): CouponRepository = INSTANCE
    }
}
