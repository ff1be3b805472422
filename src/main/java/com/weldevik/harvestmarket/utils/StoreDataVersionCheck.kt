/*
 * Fetches the store's current data versions and decides which cached data sets need refetching.
 * dataVersionApiCall starts the request. The versionCheckFor methods then compare the new model
 * with the saved one, each passing the new version, the old version and the old last-sync time to
 * VersionCheck, where true means refresh. updateStoreDataVersionOnPreference stores the new
 * versions while keeping the previous sync times.
 */
package com.weldevik.harvestmarket.utils

import android.content.Context
import androidx.lifecycle.LiveData
import com.weldevik.harvestmarket.apicaller.AppResourceRepository
import com.weldevik.harvestmarket.models.StoreDataVersionModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.network.CheckInternet
import com.weldevik.harvestmarket.storage.preferences.AppPreferences

object StoreDataVersionCheck {


    fun dataVersionApiCall(context: Context): LiveData<BaseApiResponse>? {
        val customer = AppPreferences.getCustomer(context)
        // Returns null without making a request when no customer is saved or there is no internet
        // connection, so callers must handle null.
        return if (customer != null && CheckInternet.check(context)) {
            AppResourceRepository.fetchStoreDataVersionCall(customer.browseStoreId)
        } else null
    }

    fun updateStoreDataVersionOnPreference(
        storeDataVersion: StoreDataVersionModel,
        oldVersions: StoreDataVersionModel,
        context: Context
    ) {
        AppPreferences.initialize(context)
        // The storeDataVersion argument is changed in place: its sync times are overwritten with
        // the old ones, so saving new versions does not by itself mark any data set as synced.
        storeDataVersion.storePromotionVersionSync =  oldVersions.storePromotionVersionSync
        storeDataVersion.adFlyerVersionSync = oldVersions.adFlyerVersionSync
        storeDataVersion.loyaltyRewardsProductsVersionSync = oldVersions.loyaltyRewardsProductsVersionSync
        storeDataVersion.couponsVersionSync = oldVersions.couponsVersionSync
        storeDataVersion.aisleVersionSync = oldVersions.aisleVersionSync
        // The record is saved under the key "storeDataVersion", replacing any earlier one stored
        // under that key.
        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
    }

    /**
     * True when the promotion version changed, when no sync time is stored, or when the last sync
     * is more than sixty minutes old.
     */
    fun versionCheckForStorePromotion(
        storeDataVersion: StoreDataVersionModel,
        oldVersion: StoreDataVersionModel
    ): Boolean =
        VersionCheck.updateStorePromotion(
            storeDataVersion.storePromotionVersion,
            oldVersion.storePromotionVersion,
            oldVersion.storePromotionVersionSync
        )

    fun versionCheckForLoyaltyProducts(
        storeDataVersion: StoreDataVersionModel,
        oldVersion: StoreDataVersionModel
    ): Boolean =
            VersionCheck.updateLoyaltyProducts(
                storeDataVersion.loyaltyRewardsProductsVersion,
                oldVersion.loyaltyRewardsProductsVersion,
                oldVersion.loyaltyRewardsProductsVersionSync)


    fun versionCheckForAdFlyers(
        storeDataVersion: StoreDataVersionModel,
        oldVersion: StoreDataVersionModel
    ): Boolean =
            VersionCheck.updateAdFlyers(
                storeDataVersion.adFlyerVersion,
                oldVersion.adFlyerVersion,
                oldVersion.adFlyerVersionSync)

    /**
     * Coupons use the shortest staleness window in VersionCheck, thirty minutes.
     */
    fun versionCheckForCoupon(
        storeDataVersion: StoreDataVersionModel,
        oldVersion: StoreDataVersionModel
    ): Boolean =
            VersionCheck.updateCoupon(
                storeDataVersion.couponsVersion,
                oldVersion.couponsVersion,
                oldVersion.couponsVersionSync)

}
