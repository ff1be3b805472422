/*
 * Declares the Retrofit contracts for the app's backend calls, split into nested interfaces by
 * area. Each nested interface is handed to Retrofit.create on its own, for example with
 * ApiCalls.Customers::class.java. Every method returns a Call<BaseApiResponse> that does nothing
 * until the caller runs execute or enqueue, and a Call runs only once, so a retry needs clone.
 * Paths come from WeldevikApiUrls constants, apart from getDashboardFeeds, which takes its address
 * at call time. Several methods share one path and differ only in the parameters they send.
 */
package com.weldevik.harvestmarket.network

import com.weldevik.harvestmarket.models.ShoppingItem
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's endpoints, one nested interface per area. Reads are GETs; everything that changes
 * state is a POST. Every parameter travels as a query parameter, but for the login or registration
 * password, which goes in the form body; a RequestBody argument is the request body. An "encoded"
 * list names the parameters the caller has already URL-encoded, so the server decodes those once
 * more.
 */
interface ApiCalls {

    /**
     * Account calls: device token, login, registration, profile updates, states lookup, logout,
     * guest registration, feedback and account deletion.
     */
    interface Customers {
        /**
         * Sends deviceToken in the query string and the caller-built RequestBody as the POST body.
         * The same split, a RequestBody beside query parameters, recurs in the profile, feedback,
         * meal, watch-list and loyalty calls below.
         */
        @POST(WeldevikApiUrls.PUT_DEVICE_TOKEN)
        fun putTokenCall(@Body requestBody: RequestBody, @Query("deviceToken") deviceToken: String): Call<BaseApiResponse>

        /**
         * A GET has no body, so the email goes only as a query parameter and Retrofit URL-encodes
         * it.
         */
        @GET(WeldevikApiUrls.CHECK_EMAIL_VALIDITY)
        fun validateEmail(@Query("email") email: String): Call<BaseApiResponse>

        @FormUrlEncoded
        @POST(WeldevikApiUrls.LOGIN)
        fun login(
            @Query("email") email: String, @Field("userpwd") userpwd: String,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        @POST(WeldevikApiUrls.RESET_PASSWORD)
        fun resetPassword(@Query("email") email: String): Call<BaseApiResponse>

        /**
         * Has the same form rule as login: userpwd is the single form field, and every other value
         * goes in the query string. yob is an Int, so 1990 is sent as yob=1990, while birthDate is
         * sent exactly as the caller formatted it.
         */
        @FormUrlEncoded
        @POST(WeldevikApiUrls.REGISTER_CUSTOMER)
        fun registerCustomer(
            @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Field("userpwd") userpwd: String, @Query("phone") phone: String, @Query("address1") address1: String,
            @Query("address2") address2: String, @Query("city") city: String, @Query("state") state: String,
            @Query("country") country: String, @Query("birthDate") birthDate: String, @Query("yob") yob: Int,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * Takes no parameters, so the request carries nothing that identifies the customer.
         */
        @GET(WeldevikApiUrls.GET_CUSTOMER_INFO)
        fun getCustomerInfo(): Call<BaseApiResponse>

        @POST(WeldevikApiUrls.UPDATE_CUSTOMER_INFO)
        fun updateCustomer(
            @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Query("phone") phone: String, @Query("address1") address1: String, @Query("city") city: String,
            @Query("state") state: String, @Query("yob") yob: String, @Query("birthDate") birthDate: String,
            @Query("merchandisecategoryids") merchandisecategoryids: String?,
            @Query("householdagegroupcounts") householdagegroupcounts: String?,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * This and the three variants below post to the same UPDATE_CUSTOMER_INFO path as
         * updateCustomer. This variant sends both userpwd and loyaltyNumber along with the two
         * nullable preference lists. The caller picks a variant by which of those values it means
         * to send.
         */
        @POST(WeldevikApiUrls.UPDATE_CUSTOMER_INFO)
        fun updateCustomerProfileWithPwdAndLoyalty(
            @Body requestBody: RequestBody, @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Query("phone") phone: String, @Query("address1") address1: String, @Query("city") city: String,
            @Query("state") state: String, @Query("profileimage") profileimage: String,
            @Query("modifiedbycontactid") modifiedbycontactid: String, @Query("loyaltyNumber") loyaltyNumber: String,
            @Query("userpwd") userpwd: String, @Query("yob") yob: String, @Query("birthDate") birthDate: String,
            @Query("merchandisecategoryids") merchandisecategoryids: String?,
            @Query("householdagegroupcounts") householdagegroupcounts: String?,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * Sends loyaltyNumber and the nullable preference lists, but no userpwd.
         */
        @POST(WeldevikApiUrls.UPDATE_CUSTOMER_INFO)
        fun updateCustomerProfileWithLoyalty(
            @Body requestBody: RequestBody, @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Query("phone") phone: String, @Query("address1") address1: String, @Query("city") city: String,
            @Query("state") state: String, @Query("profileimage") profileimage: String,
            @Query("modifiedbycontactid") modifiedbycontactid: String, @Query("loyaltyNumber") loyaltyNumber: String,
            @Query("yob") yob: String, @Query("birthDate") birthDate: String,
            @Query("merchandisecategoryids") merchandisecategoryids: String?,
            @Query("householdagegroupcounts") householdagegroupcounts: String?,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * Sends userpwd but neither loyaltyNumber nor the two preference lists.
         */
        @POST(WeldevikApiUrls.UPDATE_CUSTOMER_INFO)
        fun updateCustomerProfileWithPwd(
            @Body requestBody: RequestBody, @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Query("phone") phone: String, @Query("address1") address1: String, @Query("city") city: String,
            @Query("state") state: String, @Query("profileimage") profileimage: String,
            @Query("modifiedbycontactid") modifiedbycontactid: String, @Query("userpwd") userpwd: String,
            @Query("yob") yob: String, @Query("birthDate") birthDate: String,
            @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * Sends none of userpwd, loyaltyNumber or the preference lists, only the shared profile
         * fields, profileimage and modifiedbycontactid.
         */
        @POST(WeldevikApiUrls.UPDATE_CUSTOMER_INFO)
        fun updateCustomerProfileExcludePwd(
            @Body requestBody: RequestBody, @Query("email") email: String, @Query("firstName") firstName: String,
            @Query("lastName") lastName: String, @Query("gender") gender: String, @Query("zip") zip: String,
            @Query("phone") phone: String, @Query("address1") address1: String, @Query("city") city: String,
            @Query("state") state: String, @Query("profileimage") profileimage: String,
            @Query("modifiedbycontactid") modifiedbycontactid: String, @Query("yob") yob: String,
            @Query("birthDate") birthDate: String, @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * country is sent as given, and the states returned depend on it.
         */
        @GET(WeldevikApiUrls.GET_LIST_OF_STATES)
        fun fetchState(@Query("country") country: String): Call<BaseApiResponse>

        /**
         * browseStoreId is a String here, while most store ids elsewhere in this interface are
         * Long. Either way it reaches the server as the same decimal text.
         */
        @POST(WeldevikApiUrls.LOGOUT)
        fun logOutAPICall(@Query("browseStoreId") browseStoreId: String): Call<BaseApiResponse>

        /**
         * Has no parameters and no body. Retrofit still sends a POST, with an empty body.
         */
        @POST(WeldevikApiUrls.REGISTER_GUEST)
        fun registerGuest(): Call<BaseApiResponse>

        /**
         * Lists the feedback subjects; one of them is meant for the subject parameter of
         * putFeedBack.
         */
        @GET(WeldevikApiUrls.GET_ALL_FEEDBACK_SUBJECT)
        fun getAllSubjects(): Call<BaseApiResponse>

        /**
         * contentEncoding is sent verbatim as the Content-Encoding header. It only labels the
         * body, and nothing in this interface encodes the RequestBody, so the caller must build a
         * body that already matches the value it passes.
         */
        @POST(WeldevikApiUrls.PUT_FEEDBACK)
        fun putFeedBack(
            @Body requestBody: RequestBody, @Header("Content-Encoding") contentEncoding: String,
            @Query("subject") subject: String
        ): Call<BaseApiResponse>

        /**
         * email is nullable. With null, Retrofit omits the email key entirely and sends a POST
         * with neither query parameters nor body.
         */
        @POST(WeldevikApiUrls.DELETE_ACCOUNT)
        fun deleteAccount(@Query("email") email: String?): Call<BaseApiResponse>
    }

    /**
     * App-level metadata: version check, store data version and the agreement text.
     */
    interface AppResource {
        /**
         * bleCapable is written as true or false, and listId as decimal text. All four values are
         * non-null, so each one always appears in the query.
         */
        @GET(WeldevikApiUrls.GET_APP_VERSION)
        fun getAppVersion(
            @Query("identifier") identifier: String, @Query("bleCapable") bleCapable: Boolean,
            @Query("userToken") userToken: String, @Query("listId") listId: Long
        ): Call<BaseApiResponse>

        /**
         * Takes browseStoreId as a Long, so the caller cannot pass a store id that is not a
         * number.
         */
        @GET(WeldevikApiUrls.GET_STORE_DATA_VERSION)
        fun getStoreDataVersion(@Query("browseStoreId") browseStoreId: Long): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_APP_AGREEMENT)
        fun getAppAgreement(): Call<BaseApiResponse>
    }

    interface Dashboard {
        /**
         * All three values are Strings and all are required. dashboardversion is passed through
         * unchanged.
         */
        @GET(WeldevikApiUrls.GET_DASHBOARD)
        fun getDashboardData(
            @Query("homeStoreId") homeStoreId: String, @Query("browseStoreId") browseStoreId: String,
            @Query("dashboardversion") dashboardversion: String
        ): Call<BaseApiResponse>

        /** url is a card's apiURL, absolute or relative to the base URL. */
        @GET
        fun getDashboardFeeds(@Url url: String, @Query("browseStoreId") browseStoreId: Long): Call<BaseApiResponse>
    }

    /**
     * Both event calls take the same advertisingIdentifier and shoppingListId pair and differ only
     * in path.
     */
    interface EVENTS {
        @GET(WeldevikApiUrls.EVENTS_GET_LIST)
        fun getEventsList(
            @Query("advertisingIdentifier") advertisingIdentifier: String,
            @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.EVENTS_GET_VENUE_LIST)
        fun getEventsVenueList(
            @Query("advertisingIdentifier") advertisingIdentifier: String,
            @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>
    }

    /**
     * Meal planner calls, keyed by advertisingIdentifier rather than by a list or store id.
     */
    interface MEALS {
        /**
         * Takes only the advertising identifier, with no date range, unlike deleteMealsList.
         */
        @GET(WeldevikApiUrls.MEALS_GET_LIST)
        fun getMealsList(@Query("advertisingIdentifier") advertisingIdentifier: String): Call<BaseApiResponse>

        /**
         * Shares the ADD_MEAL path and the exact signature with addMealByDays below. The two
         * differ only in what the caller puts in date, so the method name is the only thing that
         * shows which form is meant.
         */
        @POST(WeldevikApiUrls.ADD_MEAL)
        fun addMealByDate(
            @Body requestBody: RequestBody, @Query("recipeId") recipeId: Long, @Query("date") date: String,
            @Query("advertisingIdentifier") advertisingIdentifier: String
        ): Call<BaseApiResponse>

        /** date holds several days, separated by commas. */
        @POST(WeldevikApiUrls.ADD_MEAL)
        fun addMealByDays(
            @Body requestBody: RequestBody, @Query("recipeId") recipeId: Long, @Query("date") date: String,
            @Query("advertisingIdentifier") advertisingIdentifier: String
        ): Call<BaseApiResponse>

        /**
         * Removes one planned meal by customerMealId, sent as a query parameter with an empty POST
         * body.
         */
        @POST(WeldevikApiUrls.DELETE_MEAL)
        fun deleteMeal(
            @Query("advertisingIdentifier") advertisingIdentifier: String,
            @Query("customerMealId") customerMealId: Long
        ): Call<BaseApiResponse>

        /**
         * dateFrom and dateTo bound the range being cleared, and both are sent as the caller
         * formats them.
         */
        @POST(WeldevikApiUrls.DELETE_MEALS_LIST)
        fun deleteMealsList(
            @Query("dateFrom") dateFrom: String, @Query("dateTo") dateTo: String,
            @Query("advertisingIdentifier") advertisingIdentifier: String
        ): Call<BaseApiResponse>

        /**
         * Uses the same DELETE_MEALS_LIST path as deleteMealsList but sends no dateFrom or dateTo,
         * so the request carries only the advertising identifier.
         */
        @POST(WeldevikApiUrls.DELETE_MEALS_LIST)
        fun deleteAllMealsList(@Query("advertisingIdentifier") advertisingIdentifier: String): Call<BaseApiResponse>

        /**
         * servings is a String, and there is no body. recipeId, date and customerMealId together
         * pick the entry and its new values.
         */
        @POST(WeldevikApiUrls.UPDATE_MEAL)
        fun updateMeal(
            @Query("recipeId") recipeId: Long, @Query("date") date: String,
            @Query("customerMealId") customerMealId: Long, @Query("servings") servings: String,
            @Query("advertisingIdentifier") advertisingIdentifier: String
        ): Call<BaseApiResponse>
    }

    /**
     * Inbox calls, where every message id is a String.
     */
    interface Message {
        /**
         * Takes a msgId even when fetching all messages, and the value is sent unchanged.
         */
        @GET(WeldevikApiUrls.GET_ALL_MESSAGES)
        fun getAllMessages(@Query("msgId") msgId: String): Call<BaseApiResponse>

        /**
         * isRead is a String, so the caller decides the exact text sent, for example "true" or
         * "1".
         */
        @POST(WeldevikApiUrls.PUT_MESSAGE_AS_READ)
        fun putReadMessage(@Query("msgId") msgId: String, @Query("isRead") isRead: String): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_MESSAGE_COUNTS)
        fun getMessageCount(): Call<BaseApiResponse>

        /**
         * Deletes by msgId alone, with no body.
         */
        @POST(WeldevikApiUrls.DELETE_MESSAGE)
        fun deleteMessage(@Query("msgId") msgId: String): Call<BaseApiResponse>
    }

    /**
     * Product lookups, search, promotions, rewards and weekly ad flyers.
     */
    interface Product {
        /**
         * Shares the GET_PRODUCT_BY_CODE path with getProductByUpc. This one identifies the
         * product by productCode and adds isDynamicJson, written as true or false.
         */
        @GET(WeldevikApiUrls.GET_PRODUCT_BY_CODE)
        fun getProductDetail(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long,
            @Query("isDynamicJson") isDynamicJson: Boolean, @Query("productCode") productCode: String
        ): Call<BaseApiResponse>

        /**
         * Sends productUpc as a Long. A UPC with leading zeros therefore loses them, for example
         * 012345 is sent as 12345.
         */
        @GET(WeldevikApiUrls.GET_PRODUCT_BY_CODE)
        fun getProductByUpc(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long,
            @Query("productUpc") productUpc: Long
        ): Call<BaseApiResponse>

        /**
         * limit is a String here. A null merchandiseCatCode is omitted from the query, so the
         * search is not narrowed by category.
         */
        @GET(WeldevikApiUrls.GET_SIMILAR_ITEMS)
        fun getSimilarItems(
            @Query("listId") listId: Long, @Query("limit") limit: String,
            @Query("searchText") searchText: String, @Query("merchandiseCatCode") merchandiseCatCode: String?
        ): Call<BaseApiResponse>

        /**
         * A null merchandiseSubCatCode is omitted. Unlike getSimilarItems, limit is an Int and the
         * call also needs productCode and the store and list ids.
         */
        @GET(WeldevikApiUrls.GET_SIMILAR_PRODUCTS)
        fun getSimilarProduct(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long,
            @Query("limit") limit: Int, @Query("searchText") searchText: String,
            @Query("productCode") productCode: String,
            @Query("merchandiseSubCatCode") merchandiseSubCatCode: String?
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_STORE_PROMOTIONS_BY_PARAMS)
        fun getStorePromotionByParams(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>

        /** The fuel products are the loyalty reward products. */
        @GET(WeldevikApiUrls.GET_LOYALTY_REWARDS_PRODUCTS)
        fun getFuelProducts(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>

        /**
         * loyaltyNumber is a nullable Long. With null the key is dropped, so the request carries
         * only limit and searchText.
         */
        @GET(WeldevikApiUrls.GET_TOP_PRODUCT_BY_TEXT)
        fun getTopProductsByText(
            @Query("limit") limit: Int, @Query("loyaltyNumber") loyaltyNumber: Long?,
            @Query("searchText") searchText: String
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_PRODUCT_SUGGESTIONS)
        fun getProductsSuggestions(
            @Query("browseStoreId") browseStoreId: String, @Query("searchText") searchText: String,
            @Query("limit") limit: String, @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        /**
         * All six values are required Strings. merchandiseCatCode cannot be null here, unlike in
         * getSimilarItems.
         */
        @GET(WeldevikApiUrls.GET_ALL_PRODUCT_BY_TEXT)
        fun getAllProductsByText(
            @Query("browseStoreId") browseStoreId: String, @Query("shoppingListId") shoppingListId: String,
            @Query("merchandiseCatCode") merchandiseCatCode: String, @Query("searchText") searchText: String,
            @Query("limit") limit: String, @Query("encoded") encoded: Array<String>
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_MY_AD_FLYERS)
        fun getMyAdFlyers(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>

        /**
         * Needs weeklyAdFlyerId, which names one flyer; the flyer list itself comes from
         * getMyAdFlyers or Stores.getWeeklyAdFlyersByType.
         */
        @GET(WeldevikApiUrls.GET_WEEKLY_AD_FLYERS_PRODUCTS)
        fun getWeeklyAdFlyerProducts(
            @Query("browseStoreId") browseStoreId: Long, @Query("weeklyAdFlyerId") weeklyAdFlyerId: Long,
            @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>
    }

    /**
     * Favourites, recent purchases and list history. Adding and removing favourites goes through
     * the PUT_ITEM and DELETE_ITEM paths.
     */
    interface WatchList {
        @GET(WeldevikApiUrls.GET_ALL_ITEMS)
        fun getFavourite(
            @Query("shoppingListId") shoppingListId: Long, @Query("browseStoreId") browseStoreId: Long
        ): Call<BaseApiResponse>

        /**
         * Takes both ids as Strings, while the other two reads in this interface take Longs. Both
         * reach the server as text.
         */
        @GET(WeldevikApiUrls.GET_RECENT_PURCHASES)
        fun getRecentPurchase(
            @Query("shoppingListId") shoppingListId: String, @Query("browseStoreId") browseStoreId: String
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_SHOPPING_LIST_ITEMS_HISTORY)
        fun getListHistory(
            @Query("shoppingListId") shoppingListId: Long, @Query("browseStoreId") browseStoreId: Long
        ): Call<BaseApiResponse>

        /**
         * Posts to PUT_ITEM, the same path as Recipes.putFavRecipe. This one sends productCode
         * plus a caller-built body, while the recipe call sends its ids as query parameters with
         * no body.
         */
        @POST(WeldevikApiUrls.PUT_ITEM)
        fun putFavouriteProduct(@Body requestBody: RequestBody, @Query("productCode") productCode: String): Call<BaseApiResponse>

        /**
         * Posts to DELETE_ITEM, the same path as Recipes.deleteFavRecipe, but sends only
         * watchListItemId, as a Long.
         */
        @POST(WeldevikApiUrls.DELETE_ITEM)
        fun deleteFavoriteProduct(@Query("watchListItemId") watchListItemId: Long): Call<BaseApiResponse>
    }

    /**
     * Coupon listing and clipping for a store and list.
     */
    interface Coupons {
        @GET(WeldevikApiUrls.GET_STORE_COUPONS_BY_PARAMS)
        fun getStoreCoupons(
            @Query("browseStoreId") browseStoreId: Long, @Query("shoppingListId") shoppingListId: Long
        ): Call<BaseApiResponse>

        /**
         * Both ids are Strings. The campaignImpressionId of the shown coupon is sent along with
         * couponId.
         */
        @POST(WeldevikApiUrls.CLIP_COUPON)
        fun clipCoupon(
            @Query("campaignImpressionId") campaignImpressionId: String, @Query("couponId") couponId: String
        ): Call<BaseApiResponse>
    }

    interface ShoppingList {
        @GET(WeldevikApiUrls.GET_ALL_SHOPPING_LISTS)
        fun getAllShoppingLists(@Query("listId") listId: Long): Call<BaseApiResponse>

        /**
         * name and description are both required. An empty description is sent as description=
         * with no value.
         */
        @POST(WeldevikApiUrls.CREATE_NEW_SHOPPING_LIST)
        fun createShoppingList(@Query("name") name: String, @Query("description") description: String): Call<BaseApiResponse>

        /**
         * Renames by shoppingListId and always sends a description alongside the new name.
         */
        @POST(WeldevikApiUrls.RENAME_SHOPPING_LIST)
        fun renameShoppingList(
            @Query("shoppingListId") shoppingListId: Long, @Query("name") name: String,
            @Query("description") description: String
        ): Call<BaseApiResponse>

        @POST(WeldevikApiUrls.DELETE_SHOPPING_LIST)
        fun deleteShoppingList(@Query("shoppingListId") shoppingListId: Long): Call<BaseApiResponse>

        /**
         * Uses shoppingListSharedId, the id of the share record, not the shoppingListId that
         * deleteShoppingList takes.
         */
        @POST(WeldevikApiUrls.DELETE_SHARED_SHOPPING_LIST)
        fun deleteSharedShoppingList(@Query("shoppingListSharedId") shoppingListSharedId: Long): Call<BaseApiResponse>

        /**
         * A null inviteeEmail is omitted from the query; sharerName, listId and browseStoreId
         * always go.
         */
        @POST(WeldevikApiUrls.SHARE_SHOPPING_LIST)
        fun shareShoppingList(
            @Query("inviteeEmail") inviteeEmail: String?, @Query("sharerName") sharerName: String,
            @Query("listId") listId: Long, @Query("browseStoreId") browseStoreId: Long
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_ALL_SHARED_LIST)
        fun getAllSharedLists(@Query("listId") listId: Long, @Query("browseStoreId") browseStoreId: Long): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_ALL_SHOPPING_LIST_ITEMS)
        fun getAllShoppingListItems(@Query("listId") listId: Long): Call<BaseApiResponse>

        /**
         * savedListId selects which saved list to read, and listId and browseStoreId are sent
         * beside it.
         */
        @GET(WeldevikApiUrls.GET_SAVED_SHOPPING_LIST_ITEMS)
        fun getSavedShoppingListItems(
            @Query("listId") listId: Long, @Query("browseStoreId") browseStoreId: Long,
            @Query("savedListId") savedListId: Long
        ): Call<BaseApiResponse>

        /** The item goes as the JSON body. */
        @POST(WeldevikApiUrls.ADD_SHOPPING_LIST_ITEM_V4)
        fun addShoppingListItem(@Body item: ShoppingItem, @Query("listId") listId: Long): Call<BaseApiResponse>

        /**
         * Posts the whole ShoppingItem as the body, the same as the add call, but to
         * UPDATE_SHOPPING_LIST_ITEM.
         */
        @POST(WeldevikApiUrls.UPDATE_SHOPPING_LIST_ITEM)
        fun updateShoppingListItem(@Body item: ShoppingItem, @Query("listId") listId: Long): Call<BaseApiResponse>

        /**
         * Identifies the item by shoppingListItemId and its list by listId. There is no body.
         */
        @POST(WeldevikApiUrls.DELETE_SHOPPING_LIST_ITEM)
        fun deleteShoppingListItem(
            @Query("shoppingListItemId") shoppingListItemId: Long, @Query("listId") listId: Long
        ): Call<BaseApiResponse>

        /**
         * Takes only listId; which items count as checked is not sent.
         */
        @POST(WeldevikApiUrls.DELETE_ALL_CHECKED_ITEMS_V4)
        fun deleteAllCheckedItems(@Query("listId") listId: Long): Call<BaseApiResponse>

        /** Checks every item of the list. */
        @POST(WeldevikApiUrls.PUT_ITEMS_CHECKED)
        fun putItemsChecked(@Query("listId") listId: Long, @Query("customerId") customerId: Long): Call<BaseApiResponse>

        /** The app's copy of the list goes as the JSON body and replaces the server's. */
        @POST(WeldevikApiUrls.SYNC_SHOPPING_LIST)
        fun syncShoppingList(
            @Body items: List<@JvmSuppressWildcards ShoppingItem>, @Query("listId") listId: Long,
            @Query("browseStoreId") browseStoreId: Long
        ): Call<BaseApiResponse>
    }

    /**
     * Store lookup, store search, home and browse store selection, categories and weekly ad
     * flyers.
     */
    interface Stores {
        /**
         * storeId is a String here, while setBrowseStore takes a Long.
         */
        @GET(WeldevikApiUrls.GET_STORE_BY_ID)
        fun getStoreById(@Query("storeId") storeId: String): Call<BaseApiResponse>

        /**
         * A null address is omitted from the query, leaving only browseStoreId.
         */
        @GET(WeldevikApiUrls.STORE_LIST_BY_ADDRESS)
        fun getStoreListByAddress(
            @Query("address") address: String?, @Query("browseStoreId") browseStoreId: String
        ): Call<BaseApiResponse>

        /**
         * latitude and longitude are nullable Strings, so each is sent as the caller formats it
         * or, when null, left out.
         */
        @GET(WeldevikApiUrls.GET_STORE_LIST_BY_LAT_LONG)
        fun getStoreListByLatLong(
            @Query("latitude") latitude: String?, @Query("longitude") longitude: String?,
            @Query("browseStoreId") browseStoreId: String
        ): Call<BaseApiResponse>

        /**
         * Sends homeStoreId and browseStoreId together as Longs, in one POST with no body.
         */
        @POST(WeldevikApiUrls.SET_HOME_STORE)
        fun setHomeStore(@Query("homeStoreId") homeStoreId: Long, @Query("browseStoreId") browseStoreId: Long): Call<BaseApiResponse>

        @POST(WeldevikApiUrls.SET_BROWSE_STORE)
        fun setBrowseStore(@Query("storeId") storeId: Long): Call<BaseApiResponse>

        /** Answers with both the categories and the aisles. */
        @GET(WeldevikApiUrls.GET_CATEGORY_LIST)
        fun getCategoryList(@Query("browseStoreId") browseStoreId: Long): Call<BaseApiResponse>

        /**
         * Returns the flyers for a store and list. Their ids feed
         * Product.getWeeklyAdFlyerProducts.
         */
        @GET(WeldevikApiUrls.GET_WEEKLY_AD_FLYERS_BY_TYPE)
        fun getWeeklyAdFlyersByType(
            @Query("browseStoreId") browseStoreId: Long, @Query("listId") listId: Long
        ): Call<BaseApiResponse>
    }

    /**
     * Recipe calls, where every id, including loyaltyNumber, is a String.
     */
    interface Recipes {
        @GET(WeldevikApiUrls.GET_RECIPES_LIST)
        fun getRecipesList(
            @Query("browseStoreId") browseStoreId: String, @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_RECIPES_TAG_TYPE_LIST)
        fun getRecipeTagTypeList(
            @Query("browseStoreId") browseStoreId: String, @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        /**
         * Needs recipeId, browseStoreId and loyaltyNumber, all three as Strings.
         */
        @GET(WeldevikApiUrls.GET_RECIPE_DETAILS)
        fun getRecipeDetails(
            @Query("recipeId") recipeId: String, @Query("browseStoreId") browseStoreId: String,
            @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        /** A favourite recipe is a watch-list item. */
        @POST(WeldevikApiUrls.PUT_ITEM)
        fun putFavRecipe(
            @Query("browseStoreId") browseStoreId: String, @Query("shoppingListId") shoppingListId: String,
            @Query("recipeId") recipeId: String
        ): Call<BaseApiResponse>

        /**
         * Posts to DELETE_ITEM, the same path as WatchList.deleteFavoriteProduct, but also sends
         * browseStoreId and shoppingListId and passes watchListItemId as a String.
         */
        @POST(WeldevikApiUrls.DELETE_ITEM)
        fun deleteFavRecipe(
            @Query("browseStoreId") browseStoreId: String, @Query("shoppingListId") shoppingListId: String,
            @Query("watchListItemId") watchListItemId: String
        ): Call<BaseApiResponse>
    }

    /**
     * Loyalty number checks, receipts, reward clubs and account activity.
     */
    interface Loyalty {
        /**
         * This and validateLoyaltyNumberCounty send the same loyaltyNumber query and differ only
         * in path.
         */
        @GET(WeldevikApiUrls.VALIDATE_LOYALTY_NUMBER)
        fun validateLoyaltyNumber(@Query("loyaltyNumber") loyaltyNumber: String): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.VALIDATE_MORE_NUMBER)
        fun validateLoyaltyNumberCounty(@Query("loyaltyNumber") loyaltyNumber: String): Call<BaseApiResponse>

        /**
         * loyaltyNumber goes in the query, and the caller's RequestBody is the POST body.
         */
        @POST(WeldevikApiUrls.PUT_CUSTOMER_LOYALTY_NUMBER)
        fun putCustomerLoyaltyNumber(
            @Body requestBody: RequestBody, @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_MY_RECEIPTS_TRANSACTION_LIST)
        fun getAllReceipts(
            @Query("browseStoreId") browseStoreId: String, @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        /**
         * Sends the receipt as the caller-built RequestBody, with the store and loyalty number as
         * query parameters.
         */
        @POST(WeldevikApiUrls.PUT_RECEIPT_DETAIL)
        fun putReceiptDetail(
            @Body requestBody: RequestBody, @Query("browseStoreId") browseStoreId: String,
            @Query("loyaltyNumber") loyaltyNumber: String
        ): Call<BaseApiResponse>

        /**
         * parentkey and rewardclubid are both required. The result is the value list for that key
         * within one club.
         */
        @GET(WeldevikApiUrls.GET_REWARD_CLUB_VALUE_LIST)
        fun getRewardClubValueList(
            @Query("parentkey") parentkey: String, @Query("rewardclubid") rewardclubid: String
        ): Call<BaseApiResponse>

        @GET(WeldevikApiUrls.GET_MANAGED_LOYALTY_CLUBS)
        fun getManagedLoyaltyClubs(
            @Query("loyaltyNumber") loyaltyNumber: String, @Query("browseStoreId") browseStoreId: String
        ): Call<BaseApiResponse>

        /**
         * clublist carries every club in one String, formatted by the caller, beside the
         * RequestBody.
         */
        @POST(WeldevikApiUrls.ENROLL_MEMBER_IN_CLUBS)
        fun enrollMemberInClubs(
            @Body requestBody: RequestBody, @Query("loyaltyNumber") loyaltyNumber: String,
            @Query("browseStoreId") browseStoreId: String, @Query("clublist") clublist: String
        ): Call<BaseApiResponse>

        /**
         * Sets one key to one value for a club. All three are query Strings, and the RequestBody
         * is the POST body.
         */
        @POST(WeldevikApiUrls.SET_REWARD_CLUB_CUSTOMER_VALUE)
        fun setRewardClubCustomerValue(
            @Body requestBody: RequestBody, @Query("key") key: String,
            @Query("rewardclubid") rewardclubid: String, @Query("value") value: String
        ): Call<BaseApiResponse>

        /**
         * Reads back what setRewardClubCustomerValue stored, using the same rewardclubid and key.
         */
        @GET(WeldevikApiUrls.GET_REWARD_CLUB_CUSTOMER_VALUES)
        fun getRewardClubCustomerValue(
            @Query("rewardclubid") rewardclubid: String, @Query("key") key: String
        ): Call<BaseApiResponse>

        /**
         * accountId narrows the activity to one account of the member identified by loyaltyNumber.
         */
        @GET(WeldevikApiUrls.GET_MEMBERS_ACCOUNT_DETAILS_ACTIVITY)
        fun getMemberAccountDetailedActivity(
            @Query("loyaltyNumber") loyaltyNumber: String, @Query("browseStoreId") browseStoreId: String,
            @Query("accountId") accountId: String
        ): Call<BaseApiResponse>
    }
}
