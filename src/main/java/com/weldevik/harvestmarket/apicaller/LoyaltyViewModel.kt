/*
 * Sends loyalty, receipt, reward-club and fuel-reward requests for the UI and keeps the latest
 * result in one shared LiveData slot. Each VMProcess method passes its arguments to the matching
 * LoyaltyRepository call and stores the returned LiveData in observable, replacing whatever was
 * there before. A caller must call a method first and then observe observable. Observers attached
 * to an earlier LiveData keep watching it and never see the results of later requests.
 */
package com.weldevik.harvestmarket.apicaller

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.internal.Primitives

import okhttp3.RequestBody

/**
 * The constructor is private, so instances can only be made through Factory below.
 */
class LoyaltyViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Null until the first VMProcess call. Each later call swaps in a new LiveData rather than
     * posting to the old one, so re-read this field after every call.
     */
    var observable: LiveData<BaseApiResponse>? = null
    fun validateLoyaltyNumVMProcess(loyaltyNum: String) {
        observable = LoyaltyRepository.validateLoyaltyNumber(loyaltyNum)
    }

    fun validateLoyaltyNumCountyVMProcess(loyaltyNum: String) {
        observable = LoyaltyRepository.validateLoyaltyNumberCounty(loyaltyNum)
    }

    fun putCustomerLoyaltyNumberVMProcess(
        requestBody: RequestBody, loyaltyNum: String
    ) {
        observable =
            LoyaltyRepository.putCustomerLoyaltyNumber(requestBody, loyaltyNum)
    }

    fun getAllReceiptsVMProcess(
        browseStoreId: String, loyaltyNum: String
    ) {
        observable = LoyaltyRepository.getAllReceipts(browseStoreId, loyaltyNum)
    }

    fun putReceiptDetailVMProcess(
        requestBody: RequestBody, browseStoreId: String, loyaltyNum: String
    ) {
        observable = LoyaltyRepository.putReceiptDetail(requestBody, browseStoreId, loyaltyNum)
    }

    fun getFetchSchoolVMProcess(
        parentkey: String,
        rewardclubid: String,
    ) {
        observable =
            LoyaltyRepository.getRewardFetchSchools(parentkey, rewardclubid)
    }

    /**
     * Arguments keep the order of the matching repository call, and that order differs between
     * methods: here loyaltyNumber comes before browseStoreId, but in getAllReceiptsVMProcess
     * browseStoreId comes first.
     */
    fun getFetchClubsVMProcess(
        loyaltyNumber: String,
        browseStoreId: String,
    ) {
        observable =
            LoyaltyRepository.getRewardFetchClubs(loyaltyNumber, browseStoreId)
    }

    fun putEnrollMemberClubsVMProcess(
        requestBody: RequestBody,
        loyaltyNum: String,
        browseStoreId: String,
        clublist: String
    ) {
        observable =
            LoyaltyRepository.putEnrollMemberClubs(
                requestBody,
                loyaltyNum,
                browseStoreId,
                clublist
            )
    }


    fun putRewardClubCustomerValueVMProcess(
        requestBody: RequestBody,
        key: String,
        rewardclubid: String,
        value: String
    ) {
        observable =
            LoyaltyRepository.putRewardClubCustomerValue(
                requestBody, key, rewardclubid, value
            )
    }

    fun fetchScoolsOnClubListAdapterVMProcess(
        rewardclubid: String, key: String
    ) {
        observable =
            LoyaltyRepository.getFetchSchoolsOnClubListAdapter(
                rewardclubid,
                key
            )
    }

    fun getFuelRewardDetailsVMProcess(
        loyaltyNum: String, browseStoreId: String, accountId: String
    ) {
        observable = LoyaltyRepository.getFuelRewardsDetails(
            loyaltyNum, browseStoreId, accountId
        )
    }

    /**
     * Ignores which ViewModel class is requested and always builds a LoyaltyViewModel.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves non-primitive classes unchanged. The cast therefore succeeds
            // only when modelClass is LoyaltyViewModel or a supertype of it; any other class
            // throws ClassCastException.
            return Primitives.wrap(modelClass).cast(LoyaltyViewModel(application)) as T
        }
    }
}
