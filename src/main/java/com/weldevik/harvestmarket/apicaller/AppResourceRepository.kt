package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients

object AppResourceRepository {

    /** The store data versions of the browse store, under storeDataVersion; null on failure. */
    fun fetchStoreDataVersionCall(browseStoreId: Long): LiveData<BaseApiResponse> =
        WeldevikClients.getUserClient().create(ApiCalls.AppResource::class.java)
            .getStoreDataVersion(browseStoreId).into()
}
