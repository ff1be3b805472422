/*
 * Handles a version-check response by reading the appVersion object and four optional values from
 * its data, then storing all five in AppPreferences. Nothing is saved when the response is null or
 * unsuccessful, so earlier stored values stay as they are.
 */
package com.weldevik.harvestmarket.modules

import com.weldevik.harvestmarket.models.AppVersionModel
import com.weldevik.harvestmarket.network.BaseApiResponse
import com.weldevik.harvestmarket.storage.preferences.AppPreferences

internal object AppVersionCheckCallback : (BaseApiResponse?) -> Unit {
    override fun invoke(baseApiResponse: BaseApiResponse?) {
        if (baseApiResponse != null && baseApiResponse.isSuccessful()) {
            val appVersionModel = baseApiResponse.getResponseObject(
                "appVersion",
                AppVersionModel::class.java
            )
            // These defaults are kept when data is null or a key is absent, so a missing value is
            // stored as an empty string or false.
            var externalAppProductDeeplink = ""
            var couponSavingMsg = ""
            var inStoreMode = false
            var showStoreHrsOnStoreDetail = false
            baseApiResponse.data?.apply {
                externalAppProductDeeplink =
                    get("externalAppProductDeeplink")?.asString ?: ""
                // The response key is couponsSavingMsg, and the value is saved under that same key
                // below.
                couponSavingMsg = get("couponsSavingMsg")?.asString ?: ""
                inStoreMode = get("inStoreMode")?.asBoolean ?: false
                showStoreHrsOnStoreDetail = get("showStoreHrsOnStoreDetail")?.asBoolean ?: false
            }
            AppPreferences.save("externalAppProductDeeplink", externalAppProductDeeplink)
            AppPreferences.saveObject(appVersionModel, "appVersion")
            AppPreferences.save("couponsSavingMsg", couponSavingMsg)
            AppPreferences.save("inStoreMode", inStoreMode)
            AppPreferences.save("showStoreHrsOnStoreDetail", showStoreHrsOnStoreDetail)
        }
    }
}
