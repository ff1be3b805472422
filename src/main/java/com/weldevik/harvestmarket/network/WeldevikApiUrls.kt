/*
 * Collects the server's base address and its endpoint paths as compile-time string constants,
 * grouped by resource such as app resources, shopping lists, products, messages, customers,
 * loyalty, coupons, watchlist, wallet, stores, beacons, recipes, meals and events. The interface
 * declares no methods; its companion object only holds the constants, which are read as
 * WeldevikApiUrls.LOGIN and so on. Each path is lower case in the form resource/action, and
 * because every value is const it can also serve as an annotation argument.
 */
package com.weldevik.harvestmarket.network

interface WeldevikApiUrls {
    companion object {
        /**
         * DOMAIN ends in a slash and no path starts with one, so plain joining works: DOMAIN +
         * LOGIN ends in grocerapi/customers/login with a single separator.
         */
        const val DOMAIN = "https://api.grocer-service.example/grocerapi/"

        // Apps Resource Methods
        const val GET_APP_VERSION = "appresource/getappversion"
        const val GET_STORE_DATA_VERSION = "appresource/getstoredataversion"
        /**
         * Reading whether to prompt for a review and writing the review flag are two separate
         * actions under appresource/.
         */
        const val GET_PROMPT_FOR_REVIEW = "appresource/getpromptforreview"
        const val PUT_REVIEW_FLAG = "appresource/putreviewflag"
        const val GET_APP_AGREEMENT = "appresource/getappagreement"

        //Shopping List
        const val GET_ALL_SHOPPING_LISTS = "shoppinglists/getallshoppinglists"
        const val CREATE_NEW_SHOPPING_LIST = "shoppinglists/createnewshoppinglist"
        const val DELETE_SHOPPING_LIST = "shoppinglists/deleteshoppinglist"
        const val SHARE_SHOPPING_LIST = "shoppinglists/shareshoppinglist"
        const val RENAME_SHOPPING_LIST = "shoppinglists/renameshoppinglist"
        const val ADD_SHOPPING_LIST_ITEM = "shoppinglists/addshoppinglistitem"
        const val DELETE_SHOPPING_LIST_ITEM = "shoppinglists/deleteshoppinglistitem"
        const val PUT_ITEMS_CHECKED = "shoppinglists/putitemschecked"
        const val UPDATE_SHOPPING_LIST_ITEM = "shoppinglists/updateshoppinglistitem"
        const val SYNC_SHOPPING_LIST = "shoppinglists/syncshoppinglist"
        const val GET_ALL_SHARED_LIST = "shoppinglists/getallsharedlists"
        /**
         * The v4 suffix is part of the path string itself, not a version parameter.
         */
        const val DELETE_ALL_CHECKED_ITEMS_V4 = "shoppinglists/deleteallcheckeditemsv4"
        const val GET_ALL_SHOPPING_LIST_ITEMS = "shoppinglists/getallshoppinglistitems"
        const val GET_SAVED_SHOPPING_LIST_ITEMS = "shoppinglists/getsavedshoppinglistitems"
        const val GET_SHOPPING_LIST_VERSION = "shoppinglists/getshoppinglistversion"

        //Shopping List V4
        const val DELETE_SHARED_SHOPPING_LIST = "shoppinglists/deletesharedshoppinglist"
        /**
         * Differs from ADD_SHOPPING_LIST_ITEM only by the trailing v4, so the two constants reach
         * different server actions.
         */
        const val ADD_SHOPPING_LIST_ITEM_V4 = "shoppinglists/addshoppinglistitemv4"

        //Shopping List Extra
        const val GET_RECENT_PURCHASES = "shoppinglists/getrecenpurchases"
        /**
         * Both history-style reads stay under the shoppinglists/ resource rather than a resource
         * of their own.
         */
        const val GET_SHOPPING_LIST_ITEMS_HISTORY = "shoppinglists/getshoppinglistitemshistory"

        // Products

        const val GET_PRODUCT_BY_CODE = "products/getproductbycode"
        const val GET_ALL_PRODUCT_BY_TEXT = "products/getallproductsbytext"
        /**
         * All-results and top-results text searches are separate actions, getallproductsbytext and
         * gettopproductsbytext.
         */
        const val GET_TOP_PRODUCT_BY_TEXT = "products/gettopproductsbytext"
        const val GET_MY_AD_FLYERS = "products/getmyadflyers"
        const val GET_WEEKLY_AD_FLYERS_PRODUCTS = "products/getweeklyadflyersproducts"
        const val GET_LOYALTY_REWARDS_PRODUCTS = "products/getloyaltyrewardproducts"
        const val GET_PRODUCT_SUGGESTIONS = "products/getproductsuggestions"

        //  Stores
        const val GET_STORE_FLOOR_MAP = "stores/getstorefloormap"

        // Message
        const val GET_MESSAGE_COUNTS = "message/getmessagecounts"
        const val DELETE_MESSAGE = "message/deletemessage"
        const val GET_ALL_MESSAGES = "message/getallmessages"
        const val PUT_MESSAGE_AS_READ = "message/putmessageasread"

        //Customers
        const val CHECK_EMAIL_VALIDITY = "customers/checkemailvalidity"
        const val REGISTER_CUSTOMER = "customers/registercustomer"
        const val LOGIN = "customers/login"
        const val UPDATE_CUSTOMER_INFO = "customers/updatecustomerinfo"
        const val GET_CUSTOMER_INFO = "customers/getcustomerinfo"
        const val DELETE_ACCOUNT = "customers/deleteaccount"
        const val RESET_PASSWORD = "customers/resetpassword"
        const val REGISTER_GUEST = "customers/registerguest"
        const val GET_LIST_OF_STATES = "customers/getlistofstates"
        const val GET_ALL_FEEDBACK_SUBJECT = "customers/getallfeedbacksubjects"
        const val PUT_FEEDBACK = "customers/putfeedback"
        /**
         * The action segment is puttoken, shorter than the constant name, so a search for the
         * constant's wording will not match the path.
         */
        const val PUT_DEVICE_TOKEN = "customers/puttoken"
        const val LOGOUT = "customers/logout"

        //Loyalty

        const val PUT_CUSTOMER_LOYALTY_NUMBER = "loyalty/putcustomerloyaltynumber"
        const val GET_MANAGED_LOYALTY_CLUBS = "loyalty/getmanagedloyaltyclubs"
        const val ENROLL_MEMBER_IN_CLUBS = "loyalty/enrollmemberinclubs"
        const val VALIDATE_MORE_NUMBER = "loyalty/validatemorenumber"
        const val VALIDATE_LOYALTY_NUMBER = "loyalty/validateloyaltynumber"
        const val GET_MY_RECEIPTS_TRANSACTION_LIST = "loyalty/gettransactions"
        /**
         * Its path is the loyalty transaction-image action, next to gettransactions used by
         * GET_MY_RECEIPTS_TRANSACTION_LIST.
         */
        const val PUT_RECEIPT_DETAIL = "loyalty/gettransactionimage"
        const val GET_REWARD_CLUB_CUSTOMER_VALUES = "loyalty/getrewardclubcustomervalue"
        const val GET_REWARD_CLUB_VALUE_LIST = "loyalty/getrewardclubvaluelist"
        const val SET_REWARD_CLUB_CUSTOMER_VALUE = "loyalty/setrewardclubcustomervalue"
        const val GET_MEMBERS_ACCOUNT_DETAILS_ACTIVITY = "loyalty/getmemberaccountdetailedactivity"

        // Coupons
        const val GET_CLIPPED_COUPONS = "coupons/getclippedcoupons"
        const val GET_STORE_COUPONS_BY_PARAMS = "coupons/getstorecouponsbyparams"
        const val CLIP_COUPON = "coupons/clipcoupon"

        //Watchlist ( Product List )
        const val GET_ALL_ITEMS = "watchlist/getallitems"
        const val PUT_ITEM = "watchlist/putitem"
        const val DELETE_ITEM = "watchlist/deleteitem"

        /**
         * Wallet actions all share the wallet/ prefix; the balance transactions read is separate
         * from the redeem post.
         */
        const val GENERATE_LOYALTY_OBJECT = "wallet/generateloyaltyobject"
        const val POST_WALLET_REDEEMED_BALANCE = "wallet/redeembalance"
        const val GET_WALLET_BALANCE_TRANSACTIONS = "wallet/getbalancetransactions"


        const val GET_STORE_LIST_BY_LAT_LONG = "stores/getstorelistbylatlong"
        const val GET_STORE_BY_ID = "stores/getstorebyid"
        const val STORE_LIST_BY_ADDRESS = "stores/getstorelistbyaddress"
        const val SET_HOME_STORE = "stores/sethomestore"
        const val SET_BROWSE_STORE = "stores/setbrowsestore"
        /**
         * Grouped with store paths but addressed under products/, so a change to the stores/
         * prefix must leave this one as it is.
         */
        const val GET_STORE_PROMOTIONS_BY_PARAMS = "products/getstorepromotionsbyparams"
        /**
         * The trailing v2 belongs to the action name in the path.
         */
        const val GET_WEEKLY_AD_FLYERS_BY_TYPE = "stores/getweeklyadflyersbytypev2"
        const val GET_CATEGORY_LIST = "stores/getcategorylist"
        const val GET_AISLE_LIST = "stores/getaislelist"
        const val GET_POPULAR_TIMES = "stores/getstorepopulartime"

        const val GET_DASHBOARD = "dashboard/getdashboard"

        /**
         * Not the same endpoint as GET_SIMILAR_ITEMS: this one is getsimilarproducts, that one
         * getsimilaritems, both under products/.
         */
        const val GET_SIMILAR_PRODUCTS = "products/getsimilarproducts"

        //BEACON
        const val PUT_BEACON_DATA = "beacon/putbeacondata"
        /**
         * Beacon ad media comes from the ads/ resource, while the other two beacon paths use
         * beacon/.
         */
        const val GET_AD_MEDIA_FOR_BEACON = "ads/getadmediaforbeacon"
        const val GET_BEACON_WELCOME_DATA = "beacon/getbeaconwelcomedata"

        // GET SIMILAR ITEM
        const val GET_SIMILAR_ITEMS = "products/getsimilaritems"

        // Recipes
        const val GET_RECIPES_LIST = "recipes/getlist"
        /**
         * The detail path is only recipes/get; any recipe id is not carried in this constant.
         */
        const val GET_RECIPE_DETAILS = "recipes/get"
        const val GET_RECIPES_TAG_TYPE_LIST = "recipes/gettagtypelist"

        // Meals
        const val ADD_MEAL = "meals/addmeal"
        const val UPDATE_MEAL = "meals/putmeal"
        const val DELETE_MEAL = "meals/deletemeal"
        const val DELETE_MEALS_LIST = "meals/deletemealslist"
        /**
         * Recipes, meals and events each use an action named getlist, told apart only by the
         * resource segment.
         */
        const val MEALS_GET_LIST = "meals/getlist"

        // Events
        const val EVENTS_GET_VENUE_LIST = "event/getvenuelist"
        const val EVENTS_GET_LIST = "event/getlist"
    }
}
