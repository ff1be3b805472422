/*
 * Turns each loyalty-service request into LiveData for the screens. Each method picks one
 * ApiCalls.Loyalty endpoint, passes its arguments on in the same order and hands the call to
 * into(), which enqueues it. No state is kept between calls, and nothing here inspects the
 * response, so success checks are left to whoever observes the result.
 */
package com.weldevik.harvestmarket.apicaller

import androidx.lifecycle.LiveData
import com.weldevik.harvestmarket.network.ApiCalls
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.WeldevikClients
import okhttp3.RequestBody

/**
 * Loyalty-number and reward-club calls. Each returns a new LiveData that gets the body, or null
 * for a failed call.
 */
object LoyaltyRepository {

    /**
     * A getter, not a stored value: each access calls getUserClient() and create() again, so no
     * service instance is kept between requests.
     */
    private val loyalty get() = WeldevikClients.getUserClient().create(ApiCalls.Loyalty::class.java)

    fun validateLoyaltyNumber(loyaltyNum: String): LiveData<BaseApiResponse> =
        loyalty.validateLoyaltyNumber(loyaltyNum).into()

    fun validateLoyaltyNumberCounty(loyaltyNum: String): LiveData<BaseApiResponse> =
        loyalty.validateLoyaltyNumberCounty(loyaltyNum).into()

    fun putCustomerLoyaltyNumber(requestBody: RequestBody, loyaltyNum: String): LiveData<BaseApiResponse> =
        loyalty.putCustomerLoyaltyNumber(requestBody, loyaltyNum).into()

    fun getAllReceipts(browseStoreId: String, loyaltyNum: String): LiveData<BaseApiResponse> =
        loyalty.getAllReceipts(browseStoreId, loyaltyNum).into()

    fun putReceiptDetail(requestBody: RequestBody, browseStoreId: String, loyaltyNum: String): LiveData<BaseApiResponse> =
        loyalty.putReceiptDetail(requestBody, browseStoreId, loyaltyNum).into()

    /**
     * Method names here do not always match the endpoints they call; this one calls
     * getRewardClubValueList, and getRewardFetchClubs below calls getManagedLoyaltyClubs.
     */
    fun getRewardFetchSchools(parentkey: String, rewardclubid: String): LiveData<BaseApiResponse> =
        loyalty.getRewardClubValueList(parentkey, rewardclubid).into()

    fun getRewardFetchClubs(loyaltyNumber: String, browseStoreId: String): LiveData<BaseApiResponse> =
        loyalty.getManagedLoyaltyClubs(loyaltyNumber, browseStoreId).into()

    fun putEnrollMemberClubs(
        requestBody: RequestBody, loyaltyNum: String, browseStoreId: String, clublist: String
    ): LiveData<BaseApiResponse> =
        loyalty.enrollMemberInClubs(requestBody, loyaltyNum, browseStoreId, clublist).into()

    fun putRewardClubCustomerValue(
        requestBody: RequestBody, key: String, rewardclubid: String, value: String
    ): LiveData<BaseApiResponse> =
        loyalty.setRewardClubCustomerValue(requestBody, key, rewardclubid, value).into()

    /**
     * Reads the customer value stored under this rewardclubid and key; putRewardClubCustomerValue
     * writes a value for the same pair.
     */
    fun getFetchSchoolsOnClubListAdapter(rewardclubid: String, key: String): LiveData<BaseApiResponse> =
        loyalty.getRewardClubCustomerValue(rewardclubid, key).into()

    fun getFuelRewardsDetails(loyaltyNum: String, browseStoreId: String, accountId: String): LiveData<BaseApiResponse> =
        loyalty.getMemberAccountDetailedActivity(loyaltyNum, browseStoreId, accountId).into()
}
