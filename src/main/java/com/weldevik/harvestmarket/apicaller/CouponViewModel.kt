package com.weldevik.harvestmarket.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients

/**
 * Two ways to clip a coupon: putClipCouponVMProcess only calls the server (its callers update the
 * coupon table themselves), clipCoupon goes through CouponRepository, which also marks the local
 * coupon clipped. Each call replaces its LiveData, so observe it after the call.
 */
class CouponViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /** Filled by putClipCouponVMProcess; read also as getClipCouponObserver(). */
    @get:JvmName("clipCouponObserver")
    lateinit var clipCouponObserver: LiveData<BaseApiResponse>

    fun getClipCouponObserver(): LiveData<BaseApiResponse> = clipCouponObserver

    /** Filled by clipCoupon. */
    lateinit var clipObserver: LiveData<BaseApiResponse>

    fun putClipCouponVMProcess(campaignImpressionId: String, couponId: String) {
        clipCouponObserver = WeldevikClients.getUserClient().create(ApiCalls.Coupons::class.java)
            .clipCoupon(campaignImpressionId, couponId).into()
    }

    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context) {
        clipObserver = CouponRepository.INSTANCE.clipCoupon(campaignImpressionId, couponId, context)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Primitives.wrap(modelClass).cast(CouponViewModel(application)) as T
        }
    }
}
