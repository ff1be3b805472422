/*
 * Holds a dashboard layout as Gson maps it from JSON: a view type plus a list of cards, each card
 * carrying inner cards and, once set through setFeed, feeds. Cards are ordered by their one-based
 * position field: getCards sorts the list in place, and getCard looks one up by zero-based index.
 * Each Feed keeps its raw dataObject payload untyped and turns it on demand into a coupon or a
 * product model through BaseApiResponse, caching the first non-null result.
 */
package com.weldevik.harvestmarket.models

import com.weldevik.harvestmarket.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

class DashboardModel {
    @SerializedName("viewType")
    var viewType: String? = null

    /**
     * Filled from the JSON key cardData. The JvmName renames the generated getter so it does not
     * clash on the JVM with the explicit getCards below, which has the same signature.
     */
    @SerializedName("cardData")
    @get:JvmName("cards")
    var cards: ArrayList<CardModel> = ArrayList()

    // Sorts the cards by position before handing them out
    fun getCards(): ArrayList<CardModel>? {
        // Sorting changes the stored list itself, so every later reader of cards sees the sorted
        // order. The comparator sorts by raw position in ascending order, so positions 3, 1, 2
        // become 1, 2, 3.
        cards!!.sortWith { cardModel1, cardModel2 -> cardModel1.position - cardModel2.position }
        return cards
    }

    /**
     * Matches the zero-based argument against each card's one-based position, so getCard(0)
     * returns the card whose position is 1. The first match in list order wins, and the result is
     * null when nothing matches or the list is empty.
     */
    fun getCard(position: Int): CardModel? {
        for (cardModel in cards!!) {
            if (position == cardModel.position - 1) {
                return cardModel
            }
        }
        return null
    }

    override fun toString(): String {
        return "DashboardModel{" +
                "viewType='" + viewType + '\''.toString() +
                ", cards=" + cards +
                '}'.toString()
    }

    inner class CardModel : Serializable {
        @SerializedName("type")
        var type: String? = null

        var title: String? = null

        @SerializedName("position")
        internal var position = 0
            private set

        @SerializedName("apiURL")
        var apiURL: String? = null

        @SerializedName("order")
        var order = 0

        @SerializedName("weightage")
        var weightage = 0

        @SerializedName("objectType")
        var objectType: String? = null

        @SerializedName("innerCard")
        var innerCards: ArrayList<InnerCard>? = null

        @SerializedName("height")
        var height = 0f

        @SerializedName("inStoreMode")
        var inStoreMode: Boolean? = false

        @SerializedName("autoScroll")
        var autoScroll: Boolean? = false

        /**
         * setFeed stores the list reference it is given, so later changes to that list show
         * through this card and through its toString.
         */
        var feeds: ArrayList<Feed<*>>? = null

        // Zero-based index derived from the one-based position
        fun getPosition(): Int {
            return position - 1
        }

        fun setFeed(feeds: ArrayList<Feed<*>>?) {
            this.feeds = feeds
        }

        override fun toString(): String {
            return "CardModel(" +
                    "type=$type, " +
                    "title=$title, " +
                    "position=$position, " +
                    "apiURL=$apiURL, " +
                    "objectType=$objectType," +
                    " innerCards=$innerCards," +
                    " height=$height," +
                    " inStoreMode=$inStoreMode," +
                    " autoScroll=$autoScroll," +
                    " feeds=$feeds)"
        }
    }

    inner class InnerCard : Serializable {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("info")
        var info: String? = null

        @SerializedName("workingHours")
        var workingHours: String? = null

        @SerializedName("cardType")
        var cardType = 0
        var urlWorking = true

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("loyaltyNo")
        var loyaltyNo: String? = null

        /**
         * Private with no accessor, so toString is the only place in this class that reads it.
         */
        @SerializedName("loyaltyCardCode")
        private var loyaltyCardCode: String? = null

        @SerializedName("loyaltyBarcodeNumber")
        var loyaltyBarcodeNumber: String? = null

        @SerializedName("action_url")
        var actionUrl: String? = null

        @SerializedName("menuId")
        var menuId: Int? = null

        @SerializedName("isAccess")
        var isAccess: Int? = null

        @SerializedName("isAvailable")
        var isAvailable: Int? = null

        @SerializedName("screenId")
        var screenId: Int? = null

        @SerializedName("position")
        var position: Int? = null

        @SerializedName("groupId")
        var groupId: Int? = null

        @SerializedName("count")
        var count: Int? = null

        @SerializedName("screenName")
        var screenName: String? = null

        @SerializedName("controllerName")
        var controllerName: String? = null

        @SerializedName("imgScr")
        var imgScr: String? = null

        @SerializedName("isVisible")
        var isVisible: Boolean? = null

        @SerializedName("storeFloorMap")
        var storeFloorMap: String? = null

        @SerializedName("balancePoints")
        var balancePoints: Double? = null

        @SerializedName("eventId")
        var eventId: Long = 0

        /**
         * These string fields default to empty strings rather than null, unlike the nullable
         * fields above.
         */
        @SerializedName("name")
        var name = ""

        @SerializedName("mediaPath")
        var mediaPath = ""

        @SerializedName("webSiteUrl")
        var webSiteUrl = ""

        @SerializedName("fromTS")
        var fromTS = ""

        @SerializedName("toTS")
        var toTS = ""

        @SerializedName("eventVenueId")
        var eventVenueId: Long = 0

        @SerializedName("venueName")
        var venueName = ""

        override fun toString(): String {
            return "InnerCard(" +
                    "url=$url, title=$title, description=$description, info=$info, workingHours=$workingHours, cardType=$cardType," +
                    " urlWorking=$urlWorking, id=$id, loyaltyNo=$loyaltyNo, loyaltyCardCode=$loyaltyCardCode," +
                    " loyaltyBarcodeNumber=$loyaltyBarcodeNumber, action_url=$actionUrl, menuId=$menuId," +
                    " isAccess=$isAccess, isAvailable=$isAvailable, screenId=$screenId, position=$position, groupId=$groupId," +
                    " count=$count, screenName=$screenName, controllerName=$controllerName, imgScr=$imgScr," +
                    " isVisible=$isVisible, storeFloorMap=$storeFloorMap, balancePoints=$balancePoints, eventId=$eventId," +
                    " name='$name', mediaPath='$mediaPath', webSiteUrl='$webSiteUrl', fromTS='$fromTS', toTS='$toTS'," +
                    " eventVenueId='$eventVenueId', venueName='$venueName')"
        }
    }

    inner class Feed<T> {
        @SerializedName("cardType")
        var cardType = 0

        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("dataObject")
        private var test: T? = null

        @SerializedName("storeHoursStats")
        var storeHoursStats: ArrayList<StoreHoursStatsModel>? = null

        var coupon: CouponModel? = null
        private fun dataObject(): JsonObject {
            // Round-trips the map back into a JsonObject. The cast requires the payload to be
            // present and to be a JSON object; otherwise it throws instead of returning.
            return Gson().toJsonTree(test as LinkedTreeMap<*, *>).asJsonObject
        }

        fun coupon(): CouponModel? {
            // Parses only while the cached value is null. A successful parse is reused, while a
            // null result sends the next call through parsing again.
            if (coupon == null)
                coupon = BaseApiResponse.getResponseObject(CouponModel::class.java, dataObject())
            return coupon
        }

        /**
         * Exposed on the JVM as parsedCoupon so it does not clash with getCoupon, the generated
         * getter of the coupon property.
         */
        @JvmName("parsedCoupon")
        fun getCoupon(): CouponModel? = coupon()

        var product: ProductModel? = null

        fun product(): ProductModel? {
            // Uses the same caching as coupon() but reads the same payload as a product. Both
            // models can be cached at once, and which one is meaningful depends on the feed's
            // content.
            if (product == null)
                product = BaseApiResponse.getResponseObject(ProductModel::class.java, dataObject())
            return product
        }
    }
}
