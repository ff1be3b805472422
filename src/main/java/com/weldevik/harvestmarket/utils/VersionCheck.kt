/*
 * Decides whether one cached data set must be refetched. Each update method returns true when the
 * new version string differs from the old one, when no last sync time is recorded, or when the
 * last sync is older than that data set's window. Only the window varies between the methods.
 */
package com.weldevik.harvestmarket.utils

import com.weldevik.harvestmarket.variables.ConstantsValues

object VersionCheck {
    /**
     * The windows are in milliseconds to match System.currentTimeMillis: 3,600,000, 1,800,000 and
     * 86,400,000.
     */
    private const val SIXTY_MINUTES: Long = 60 * 60 * 1000
    private const val THIRTY_MINUTES: Long = 30 * 60 * 1000
    private const val DAY: Long = 24 * 60 * 60 * 1000

    fun updateStorePromotion(storePromotionVersion: String?, oldStorePromotionVersion: String?,
                             lastSyncTime: String?): Boolean {
        // The null-safe equals treats two null versions as unchanged, but a null compared with a
        // non-null version counts as changed.
        if (!oldStorePromotionVersion.equals(storePromotionVersion)) {

            return true
        }
        if (lastSyncTime.isNullOrEmpty()) {
            return true
        }
        // Example: at 10:00 the cut-off is 9:00, so a last sync at 8:55 gives true and one at 9:10
        // gives false.
        val nextSyncTime = System.currentTimeMillis() - SIXTY_MINUTES
        // lastSyncTime must be in VERSION_DATE_FORMAT for DateOperations to turn it into
        // milliseconds.
        val current = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
        return current < nextSyncTime
    }

    fun updateCoupon(couponsVersion: String?, oldCouponVersion: String?, lastSyncTime: String?): Boolean {
        if (!oldCouponVersion.equals(couponsVersion)) {
            return true
        }
        if (lastSyncTime.isNullOrEmpty()) {
            return true
        }
        val nextSyncTime = System.currentTimeMillis() - THIRTY_MINUTES
        val current = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
        return current < nextSyncTime
    }

    fun updateAisle(aisleVersion: String?, oldAisleVersion: String?, lastSyncTime: String?): Boolean {
        if (!oldAisleVersion.equals(aisleVersion)) {
            return true
        }
        if (lastSyncTime.isNullOrEmpty()) {
            return true
        }
        val nextSyncTime = System.currentTimeMillis() - SIXTY_MINUTES
        val current = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
        return current < nextSyncTime
    }

    fun updateLoyaltyProducts(loyaltyProductVersion: String?, oldLoyaltyProductVersion: String?,
                              lastSyncTime: String?): Boolean {
        if (!oldLoyaltyProductVersion.equals(loyaltyProductVersion)) {
            return true
        }
        if (lastSyncTime.isNullOrEmpty()) {
            return true
        }
        val nextSyncTime = System.currentTimeMillis() - SIXTY_MINUTES
        val current = DateOperations.getMilliseconds(lastSyncTime, ConstantsValues.VERSION_DATE_FORMAT)
        return current < nextSyncTime
    }

    fun updateAdFlyers(adFlyerVersion: String?, oldAdFlyerVersion: String?,
                       lastSyncTime: String?): Boolean {
        if (!oldAdFlyerVersion.equals(adFlyerVersion)) {
            return true
        }
        if (lastSyncTime.isNullOrEmpty()) {
            return true
        }
        // When the flyer version is unchanged, flyers count as stale only after a full day.
        val nextSyncTime = System.currentTimeMillis() - DAY
        val current = DateOperations.getMilliseconds(lastSyncTime,
            ConstantsValues.VERSION_DATE_FORMAT)
        return current < nextSyncTime
    }


}
