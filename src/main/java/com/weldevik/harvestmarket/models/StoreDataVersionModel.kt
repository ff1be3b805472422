package com.weldevik.harvestmarket.models

/**
 * Versions of the browse store's data on the server, and when each was last synced here
 * (yyyy-MM-dd HH:mm:ss.SSSSSS).
 */
class StoreDataVersionModel {
    var storePromotionVersion: String? = null
    var adFlyerVersion: String? = null
    var loyaltyRewardsProductsVersion: String? = null
    var couponsVersion: String? = null
    var storePromotionVersionSync: String? = null
    var adFlyerVersionSync: String? = null
    var loyaltyRewardsProductsVersionSync: String? = null
    var couponsVersionSync: String? = null
    var aisleVersionSync: String? = null
    var billboardVersionSync: String? = null
    var syncAdFlyers: Boolean = false
}
