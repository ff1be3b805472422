/*
 * Holds the app-version and app-agreement server calls for a screen, each exposed as LiveData. A
 * fetch method creates a Retrofit service, enqueues the request through into() and stores the new
 * LiveData in its field, which the screen then observes. The constructor is private, so instances
 * come only from the nested Factory.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.internal.Primitives
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients

/**
 * Each call replaces its LiveData, so observe it after the call. Reading one before its call
 * throws UninitializedPropertyAccessException.
 */
class AppResourceViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /** Filled by fetchAppVersionVmProcess; read also as getAppVersionObserver(). */
    @get:JvmName("appVersionObserver")
    lateinit var appVersionObserver: LiveData<BaseApiResponse>

    /**
     * The JvmName on the property frees this JVM signature; without the rename, this function and
     * the property getter would both compile to getAppVersionObserver() and clash.
     */
    fun getAppVersionObserver(): LiveData<BaseApiResponse> = appVersionObserver

    /** Filled by appAgreementConditionVmProcess. */
    lateinit var observable: LiveData<BaseApiResponse>

    fun fetchAppVersionVmProcess(identifier: String, bleCapable: Boolean, userToken: String, listId: Long) {
        appVersionObserver = WeldevikClients.getUserClient().create(ApiCalls.AppResource::class.java)
            .getAppVersion(identifier, bleCapable, userToken, listId).into()
    }

    fun appAgreementConditionVmProcess() {
        observable = WeldevikClients.getUserClient().create(ApiCalls.AppResource::class.java)
            .getAppAgreement().into()
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap returns a non-primitive class unchanged, so the cast checks that
            // modelClass can hold this view model and throws ClassCastException for an unrelated
            // class.
            return Primitives.wrap(modelClass).cast(AppResourceViewModel(application)) as T
        }
    }
}
