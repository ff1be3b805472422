/*
 * Holds a flat set of string constants: screen and section labels plus, under the ACTION_ prefix,
 * labels for user actions. The interface declares no members of its own, so its companion object
 * is only a namespace, and callers read values as AnalyticTags.INBOX without implementing
 * anything. Each value is a const val, so it is inlined into calling code at compile time, and a
 * changed string only reaches a caller once that caller is recompiled.
 */
package com.weldevik.harvestmarket.variables

interface AnalyticTags {
    companion object {
        const val INBOX = "Inbox"
        const val INBOX_DETAILS = "Inbox Detail"
        const val COUPON_DETAILS = "Coupon Details"
        const val FUEL_REWARDS = "Fuel Rewards"
        const val MY_FAVORITE = "My Favorite"
        const val FAVORITE_RECIPIES = "Favorite Recipe List"
        const val MY_OFFER_CLIPPED = "My Offer Clipped"
        const val MY_OFFER_REDEEMED = "My Offer Redeemed"
        const val RECENT_PURCHASE = "Recent Purchase"
        const val REWARDS = "Rewards"
        const val FLYER_DETAILS = "Flyer Details"
        const val ABOUT = "About"
        const val SURVEY = "Survey"
        const val DIGITAL_COUPON = "Digital Coupons"
        const val STORE_SPECIALS = "Store Specials"
        /**
         * Entries named ACTION_ hold action labels and the rest hold screen or section labels, all
         * in one namespace. Every value here is a distinct string, so a label alone identifies its
         * constant, and a new entry that reuses existing text would lose that.
         */
        const val ACTION_CLIP = "Clip Coupon"
        const val ACTION_FAVORITE = "Favorite"
        const val ACTION_SHARE_PRODUCT = "Share Product"
        const val ACTION_SAVE_LIST = "Save List"
        const val ACTION_SHARE_LIST = "Share List"
        const val USER_PREFERENCE_STORE = "User Preferences Store"
        const val USER_PREFERENCE_HOUSEHOLD = "User Preferences HouseHold"
        const val AD_FLYER = "Weekly Ad Flyer"
        const val LOYALTY_PROGRAM = "Loyalty Program"
        const val FLYER_PRODUCTS_DIALOG = "Flyer Products Dialog"
        const val SIMILAR_PRODUCT = "Similar Product"
        const val PRODUCT_MAP = "Product Map"
        const val ACTION_CONFIRM_ITEM = "Confirm Sale Item"
        const val SHOPPING_LIST = "Shopping List"
        const val SEARCH_RESULT = "Search Results"
        const val SAVED_LIST = "Saved List"
        const val SHARED_LIST = "Shared List"
        const val RECIPE_DETAIL = "Recipe Detail"
        const val ACTION_FAVORITE_RECIPE= "Add Favorite Recipie"
        const val PRODUCT_DETAILS = "Product Details"
        const val STORE_LOCATION_MAP = "Store Location Map"
        const val ACTION_SCAN_BARCODE = "Barcode Scan"
        const val ACTION_ADD_PRODUCT = "Add Product"
        const val HOME = "Home"
        const val MY_PROFILE = "My Profile"
        const val LIST_HISTORY= "List History"
        const val RECIPE_LIST= "Recipe List"
    }

}
