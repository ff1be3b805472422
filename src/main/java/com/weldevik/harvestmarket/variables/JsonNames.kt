/*
 * Holds string constants as `const val` members of the companion object of an interface, so
 * callers reach them as `JsonNames.NAME` without creating anything. Each value is a literal key
 * string, and the comment headings only group them loosely; nothing in the code ties a constant to
 * its group. `const` values are compile-time constants, inlined at each use and usable in `when`
 * branches and annotations. What gets compared or stored is the string itself, not the constant
 * name. Values are mixed in style (camelCase, snake_case, capitalised), and any string match on
 * them is case-sensitive.
 */
package com.weldevik.harvestmarket.variables

interface JsonNames {

    companion object {
        //General
        const val APP_VERSION = "appVersion"

        /**
         * Snake_case values such as this one and `pay_load` must be matched with the underscore,
         * not as camelCase.
         */
        const val SINGLE_CHOICE = "single_choice"
        const val PAY_LOAD = "pay_load"
        const val IN_STORE_SWITCH_STATUS = "inStoreSwitchStatus"
        const val IN_STORE_MODE = "inStoreMode"
        const val PRODUCT_SEARCH_SCREEN_FLAG = "productSearchScreenFlag"


        // Dashboard
        const val DASHBOARD = "dashboard"
        const val DASHBOARD_BILLBOARD = "Dashboard_Billboard"
        const val MEAT_BALL_MENU_LIST = "meatBallMenuList"
        const val TOP_PRODUCT_LIST = "topProductList"

        //Customer
        const val CUSTOMER = "customer"
        const val CUSTOMER_ID = "customer_id"

        //Store hours
        const val STORE_HOURS_OBJECT = "storeObject"
        const val STORE_HOURS_STATS = "storeHoursStats"

        //Scan Card
        const val CLUB_VALUE_LIST = "clubValueList"
        const val LOYALTY_CLUB_LIST = "loyaltyClubList"
        const val MAX_CARD_NO = "max_card_no"


        //Events
        const val EVENT_LIST = "eventList"

        //Shopping list
        const val SORT_BY = "sortBy"
        const val SHOW_CASE_VIEW = "showCaseView"

        //Shopping list History
        const val SHARED_LIST_COUNT = "shareeListCount"
        /**
         * The value is "shoppingListAlertDisplay", which says alert where the name says popup.
         */
        const val SHOPPING_LIST_POPUP_DISPLAY = "shoppingListAlertDisplay"

        //Wallet
        const val WALLET_TRANSACTION = "walletTransaction"
        const val WALLET_DETAILS = "walletDetails"
        /**
         * This has the same string, "balance", as `BALANCE` in the loyalty group, so wherever both
         * are used as keys in one place they address the same entry.
         */
        const val Wallet_BALANCE = "balance"

        //Loyalty JsonNames

        const val LOYALTY = "loyalty"
        const val BALANCE = "balance"
        const val BARCODE_NUMBER = "barcodenumber"
        const val BARCODE_EXPIRY = "barcodeExpiry"
        const val COUPONS_SAVING_MSG = "couponsSavingMsg"
        const val EXPIRY_DETAILS = "expirydetails"
        const val COUPON_LIST = "couponList"

        //Messages
        const val MESSAGE_LIST = "messageList"

        //Shared List
        const val DELETE_BUNDLE = "deleteBundle"
        const val SHARED_SHOPPING_LIST = "sharedShoppingList"

        //Coupon
        const val COUPON = "coupon"
        const val PRODUCT = "product"

        //Recent Purchase
        const val RECENT_PURCHASE_LIST = "recentPurchaseList"

        //PRODUCT DETAILS
        const val SHOPPING_LISTS = "shoppingLists"
        /**
         * These two and `SHOPPING_LIST_VERSION` further down are three distinct strings, so each
         * version value sits under its own key.
         */
        const val SHOPPING_LIST_SERVER_VERSION = "shoppingListServerVersion"
        const val SHOPPING_LIST_LOCAL_VERSION = "shoppingListLocalVersion"

        //PRODUCT LIST
        const val PRODUCT_LIST = "productList"
        const val TAGS = "tags"

        //Product and coupon Common
        const val EXTERNAL_APP_PRODUCT_DEEP_LINK = "externalAppProductDeeplink"
        const val ACTION_URL = "actionUrl"
        const val ACTION = "action"
        /**
         * These four are short values ("fav", "unFav", "delete", "qtyUpdate") rather than
         * key-style names. "delete" is still distinct from "deleteBundle" and from
         * "deleteEventId".
         */
        const val ACTION_FAV = "fav"
        const val ACTION_UN_FAV = "unFav"
        const val ACTION_DELETE = "delete"
        const val ACTION_QTY_UPDATE = "qtyUpdate"

        //Shopping List
        const val SHOPPING_LIST_ITEMS = "shoppingListItems"
        const val SHOPPING_LIST_HISTORY_ITEMS = "shoppingListHistoryItems"
        const val STORE_DATA_VERSION = "storeDataVersion"


        //Store
        const val STORE = "store"
        const val STORE_AISLE_LIST = "storeAisleList"
        const val STORE_CATEGORY_LIST = "storeCategoryList"

        /**
         * The trailing underscore is part of each of these three values, so any string built by
         * appending to them, or matched against them, depends on it.
         */
        const val SHOPPING_FLYER = "shoppingFlyer_"
        const val SHOPPING_COUPON = "shoppingCoupon_"
        const val SHOPPING_FREE_TEXT = "shoppingFreeText_"

        //Ad Flyer
        const val PRODUCT_AD_FLYER = "productAdFlyer"

        //Free text dialog
        const val FREE_TEXT_ITEM = "freeTextItem"
        const val SHOW_STORE_HRS_ON_STORE_DETAIL = "showStoreHrsOnStoreDetail"


        //Store list
        const val STORE_LIST = "storeList"


        //Billboard
        const val BILLBOARD_IMG_URL = "billBoardimgUrl"
        const val DASHBOARD_MENUS = "dashboardMenus"
        const val BILLBOARD_NAME = "BillboardName"
        /**
         * Unlike the other billboard constants, this value carries no billboard prefix; it is the
         * plain string "title".
         */
        const val BILLBOARD_TITLE = "title"
        const val BILLBOARD_ACTIVATION = "billboard_activation"
        const val BILLBOARD_IMPRESSION = "billboard_impression"
        /**
         * "imgurl" is a different key from `BILLBOARD_IMG_URL`'s "billBoardimgUrl"; the two differ
         * in prefix and in the case of the "U".
         */
        const val IMG_URL = "imgurl"


        // Receipt Details
        const val RECEIPT_TRANSACTION_LIST = "transactions"

        // Weekly Ad Flyers
        const val WEEKLY_AD_FLYERS = "weeklyAdFlyers"
        const val WEEKLY_AD_FLYERS_LIST = "weeklyAdFlyersList"
        const val THIS_WEEK_PAGE_LIST = "thisWeekPageList"
        const val NEXT_WEEK_PAGE_LIST = "nextWeekPageList"

        const val APP_AGREEMENT = "appAgreement"

        //SHOPPING LISTS
        const val SHOPPING_LIST_VERSION = "shoppingListVersion"

        //Events
        const val EVENT_REMINDER_LIST = "eventReminderList"
        const val EVENT_TYPE = "eventType"
        const val EVENT_NAME = "eventName"
        const val EVENT_VENUE = "eventVenue"
        const val EVENT_VENUE_LIST = "eventVenueList"
        const val DELETE_EVENT_ID = "deleteEventId"
        const val EVENT_ID = "eventId"
        const val EVENT_OBJECT = "eventObject"

        //RECIPES
        const val RECIPE = "recipe"

        //FAV SORT
        const val FAV_RECIPE_SORT_ORDER = "fav_sort_order"
        const val RECIPE_LIST_SORT_ORDER = "recipe_sort_order"

        //Recipe List
        const val RECIPES_LIST = "recipeList"
        const val RECIPES_TAG_TYPE_LIST = "recipeTagTypeList"

        //Meal Plan
        const val MEAL_MODEL_OBJECT = "mealModelObject"
        /**
         * The mixed casing "isAddMEalSection" is part of the value, so only that exact spelling
         * will match.
         */
        const val IS_ADD_MEAL_SECTION = "isAddMEalSection"
        const val MEAL_OPERATION_TYPE = "mealOperationType"
        const val IS_LOYALTY_UPDATE_FLAG = "isLoyaltyUpdateFlag"
        const val MEAL_LIST = "mealList"

        //For Card Status and other
        const val IS_SHOW_LOYALTY_INFO_POPUP = "isShowLoyaltyInfoPopup"
        const val IS_SHOW_ADDRESS_UPDATE_INFO_POPUP = "isShowAddressUpdateInfoPopup"

        //Meal Details
        const val MEAL_RECIPE_FAV_UNFAV_OBJECT = "mealRecipeFavUnfavObject"
        /**
         * "SearchScreenFlag" starts with a capital letter and is a separate key from
         * `PRODUCT_SEARCH_SCREEN_FLAG`'s "productSearchScreenFlag".
         */
        const val SEARCH_SCREEN_FLAG = "SearchScreenFlag"

        //Household list
        const val HOUSE_HOLD_AGE_GROUP_LIST = "householdAgeGroupList"
    }
}
