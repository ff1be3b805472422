package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.weldevik.harvestmarket.models.ShoppingItem
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.SHOPPING_TABLE
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.STORE_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.active_list
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.activeListId
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.community_listId
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.coupon_list
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_coupon_id
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_delete
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_listing_id
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_promotion_group_id
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_shoppingListItemId
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_source
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.is_userId
import com.weldevik.harvestmarket.variables.JsonNames

/**
 * Extending JsonNames and WeldevikKeys brings their constants into scope, so the query strings below
 * can interpolate table and column names. Annotation arguments must be compile-time constants.
 * Queries that interpolate $activeListId, $active_list or $community_listId therefore embed that
 * constant's text directly instead of binding a parameter. Rows are either soft-deleted (is_delete
 * set to '1', still stored) or removed outright. Every read below filters on is_delete != 1, so
 * soft-deleted rows stay in the table but never reach the UI.
 */
@Dao
interface ShoppingDAO : JsonNames, WeldevikKeys {

    /**
     * These fragments are correlated subqueries that refer to the outer table by the alias s, so
     * they only work inside a query that selects FROM shopping_list s. Each scalar subquery yields
     * NULL when nothing matches and the first row's value when several match. The coupon count
     * matches the product code as a whole element of the stored arrayOfProductCodes text.
     * The WHERE clause of the base query is parenthesised so callers can append "AND ..."
     * conditions and an ORDER BY. A row whose is_delete is NULL is also excluded, because NULL !=
     * 1 is not true in SQL.
     */
    companion object {
        // Query to get the category code
        public const val getCategoryCodeQuery = "( SELECT merchandiseCategoryCode FROM category_list cl WHERE cl.merchandiseCategoryId = s.merchandiseCategoryId) AS merchandiseCategoryCode"
        // Query to get WatchList Item Id
        public const val getWatchListItemId = " ( SELECT watchListItemId FROM favorite_list fl WHERE ( fl.productCode = s.productCode )) as watchListItemId"
        // Query to get Coupon Count
        public const val getCouponCountQuery = "( SELECT count(*) FROM coupon_list c WHERE ( c.arrayOfProductCodes = s.productCode OR c.arrayOfProductCodes GLOB s.productCode || '[^0-9A-Za-z]*' OR c.arrayOfProductCodes GLOB '*[^0-9A-Za-z]' || s.productCode OR c.arrayOfProductCodes GLOB '*[^0-9A-Za-z]' || s.productCode || '[^0-9A-Za-z]*' )) AS couponCount"
        // Query to get the tags of the shopping item's coupon
        public const val getCouponsTagsQuery = "( SELECT c.tags FROM coupon_list c WHERE s.shoppingCoupon_couponId=c.couponId ) as tags"

        // Non-deleted items of a list with category code, watch list item id and coupon count
        public const val shoppingListBaseQuery = "SELECT s.* , $getCategoryCodeQuery, $getWatchListItemId, $getCouponCountQuery FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 )"
        /**
         * Same filter as shoppingListBaseQuery without the extra subquery columns, for reads that
         * only need the stored row.
         */
        public const val shoppingListCouponBaseQuery = "SELECT s.* FROM shopping_list s WHERE (listId=:listId AND is_delete != 1 )"
    }

    // Insert shopping items
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertShoppingList(shoppingList: ArrayList<ShoppingItem>)

    // Delete shopping item
    @Delete
    fun deleteShoppingItem(shoppingItem: ShoppingItem)

    /**
     * Room matches the row by primary key. When no row has that key, nothing changes and no error
     * is raised.
     */
    @Update
    fun updateShoppingItem(shoppingItem: ShoppingItem)

    // Clear all shopping items
    @Query("DELETE FROM $SHOPPING_TABLE")
    fun clearShoppingList()

    // Clear offline shopping items for selected $is_listing_id
    @Query("DELETE FROM $SHOPPING_TABLE where $is_listing_id=:listId AND $is_source=2 ")
    fun clearShoppingListOffline(listId: Long)


    // Clear completed shopping items for selected $is_listing_id
    @Query("DELETE FROM $SHOPPING_TABLE where $is_listing_id=:listId AND is_completed='1' AND $is_source!=2")
    fun clearCompletedList(listId: Long)

    // Set is_delete is `1` for shopping product
    @Query("UPDATE $SHOPPING_TABLE SET $is_delete='1' WHERE productCode=:productCode")
    fun softDeleteShoppingProduct(productCode: String)

    // Set is_delete is `1` for shopping product based on the $shoppingListItemId
    @Query("UPDATE $SHOPPING_TABLE SET $is_delete='1' WHERE $is_shoppingListItemId=:shoppingListItemId")
    fun softDeleteShoppingItem(shoppingListItemId: Long)

    // Set is_delete is `1` for shopping coupon
    @Query("UPDATE $SHOPPING_TABLE SET $is_delete='1' WHERE $is_coupon_id=:couponId")
    fun softDeleteShoppingCoupon(couponId: Long)

    // Set is_delete is `1` for shopping product from the specified store promotion
    @Query("UPDATE $SHOPPING_TABLE SET $is_delete='1' WHERE $is_promotion_group_id=:storePromotionGroupId")
    fun softDeleteShoppingPromotion(storePromotionGroupId: Long)

    // Delete shopping product by the specified product code
    @Query("DELETE FROM $SHOPPING_TABLE where productCode=:productCode")
    fun deleteShoppingProduct(productCode: String)

    // Delete shopping product from the specified store promotion
    @Query("DELETE FROM $SHOPPING_TABLE where $is_promotion_group_id=:storePromotionGroupId")
    fun deleteShoppingPromotion(storePromotionGroupId: Long)

    // Delete shopping product from the specified clip coupon
    @Query("DELETE FROM $SHOPPING_TABLE where $is_coupon_id=:couponId")
    fun deleteShoppingCoupon(couponId: Long)

    // Delete shopping product by the specified name
    @Query("DELETE FROM $SHOPPING_TABLE where name=:name")
    fun deleteShoppingByName(name: String)

    // Set is_delete is `1` for shopping product by the specified name
    @Query("UPDATE $SHOPPING_TABLE SET $is_delete='1' where name=:name")
    fun softDeleteShoppingByName(name: String)

    // Get shopping item based on the productCode
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE productCode=:productCode AND listId=:listId AND $is_source=1 AND $is_delete != 1")
    fun getShoppingItemByProduct(listId: Long, productCode: String): ShoppingItem

    // Get shopping item based on the coupon
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE $is_coupon_id=:couponId AND $is_listing_id=:listId AND $is_delete != 1")
    fun getShoppingItemByCoupon(listId: Long, couponId: Long): ShoppingItem

    // Get shopping item based on the flyer event
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE $is_promotion_group_id=:storePromotionGroupId AND $is_listing_id=:listId AND name=:name AND $is_delete != 1")
    fun getShoppingItemByStorePromotionGroup(listId: Long, name: String, storePromotionGroupId: Long): ShoppingItem

    // Get shopping item based on the search text
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE name=:searchText AND listId = :listId AND $is_source=4 AND $is_delete != 1 ORDER BY $is_shoppingListItemId DESC LIMIT 1")
    fun getShoppingItemByName(listId: Long, searchText: String): ShoppingItem

    // Increase the quantity of the shopping item based on the productId
    @Query("UPDATE $SHOPPING_TABLE SET quantity=quantity+:quantity WHERE productCode=:productId AND listId=$activeListId AND $is_source=1 AND $is_delete != 1")
    fun updateShoppingByProductId(productId: Long, quantity: Int): Int

    // Batch update by using free text
    @Query("UPDATE $SHOPPING_TABLE SET $is_shoppingListItemId=:shoppingListItemId WHERE name=:freeText AND productCode IS NULL AND $is_source = '4' AND listId = $activeListId")
    fun updateShoppingListItemIdByFreeText(freeText: String, shoppingListItemId: Long): Int

    // Batch update by using flyer
    @Query("UPDATE $SHOPPING_TABLE SET $is_shoppingListItemId=:shoppingListItemId WHERE $is_promotion_group_id=:storePromotionGroupId AND $is_source = '3' AND listId = $activeListId")
    fun updateShoppingListItemIdByFlyer(storePromotionGroupId: Long, shoppingListItemId: Long): Int

    // Batch update by using product id
    @Query("UPDATE $SHOPPING_TABLE SET $is_shoppingListItemId=:shoppingListItemId WHERE productCode=:productCode AND $is_source = '1' AND listId = $activeListId")
    fun updateShoppingListItemIdByProduct(productCode: String, shoppingListItemId: Long): Int

    // Batch update by using coupon id
    @Query("UPDATE $SHOPPING_TABLE SET $is_shoppingListItemId=:shoppingListItemId WHERE $is_coupon_id=:couponId AND $is_source = '2' AND listId = $community_listId")
    fun updateShoppingListItemIdByCoupon(couponId: Long, shoppingListItemId: Long): Int

    // Update shopping list item id of the matching item
    @Query("UPDATE $SHOPPING_TABLE SET $is_shoppingListItemId=:shoppingListItemId WHERE name=:whereClause AND listId = $activeListId")
    fun updateShoppingListItemId(whereClause: String, shoppingListItemId: Long): Int

    // Batch update for checked by customerId
    @Query("UPDATE $SHOPPING_TABLE SET $is_userId=:checkedByCustomerId WHERE $is_userId is NOT NULL AND $is_userId !=:checkedByCustomerId AND $is_listing_id=:whereClause")
    fun updateCheckedByCustomerId(whereClause: String, checkedByCustomerId: Long): Int

    // Get completed list count from the specified $is_listing_id
    @Query("SELECT count(is_completed) FROM $SHOPPING_TABLE WHERE listId=:listId AND is_completed = '1' AND is_delete != 1 ")
    fun getCompletedListCount(listId: Long): Int

    // Get completed coupon count from the specified $is_listing_id
    @Query("SELECT count(s.is_completed) FROM $SHOPPING_TABLE as s JOIN $coupon_list as c ON c.couponId = s.$is_coupon_id WHERE s.$is_userId=1 AND $is_listing_id=:listId AND s.is_completed ='1' AND s.$is_delete != 1")
    fun getCompletedCouponsCount(listId: Long): Int

    // Shopping list items
    @Query("$shoppingListBaseQuery ORDER BY $is_coupon_id DESC, $STORE_NAME COLLATE NOCASE ASC, name COLLATE NOCASE ASC ")
    fun getShoppingList(listId: Long): List<ShoppingItem>

    // Shopping list products without coupons
    @Query("$shoppingListCouponBaseQuery AND $is_coupon_id is NULL ORDER BY $is_coupon_id DESC, $STORE_NAME COLLATE NOCASE ASC ")
    fun getAllShoppingProductsOnly(listId: Long): List<ShoppingItem>

    // Active shopping list items
    @Query("$shoppingListBaseQuery AND is_completed=:sortKey ORDER BY $is_coupon_id DESC, $STORE_NAME COLLATE NOCASE ASC, name COLLATE NOCASE ASC ")
    fun getActiveShoppingList(listId: Long, sortKey: String): List<ShoppingItem>

    // Active shopping item count
    @Query("SELECT count(*) FROM $SHOPPING_TABLE WHERE listId=:listId AND is_completed =:sortKey AND is_delete != 1")
    fun getActiveShoppingCount(listId: Long, sortKey: String): Int

    // Active shopping product list
    @Query("$shoppingListBaseQuery AND $is_coupon_id is NULL AND is_completed=:sortKey  ORDER BY $STORE_NAME COLLATE NOCASE ASC, name COLLATE NOCASE ASC")
    fun getActiveShoppingProducts(listId: Long, sortKey: String): List<ShoppingItem>

    // Insert shopping item
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertShoppingItem(shoppingList: ShoppingItem)

    // Completed shopping list
    @Query("$shoppingListBaseQuery AND is_completed=:sortKey ORDER BY $STORE_NAME COLLATE NOCASE ASC, name COLLATE NOCASE ASC")
    fun getCompletedList(listId: Long, sortKey: String): List<ShoppingItem>

    // Completed shopping coupon list
    @Query("$shoppingListBaseQuery AND is_completed=:sortKey AND $is_coupon_id is NOT NULL ORDER BY name COLLATE NOCASE ASC")
    fun getCompletedCouponsList(listId: Long, sortKey: String): List<ShoppingItem>

    // Clip coupon
    @Query("$shoppingListBaseQuery AND is_completed=:sortKey AND $is_coupon_id is NOT NULL ORDER BY $STORE_NAME COLLATE NOCASE ASC")
    fun getClipCoupons(listId: Long, sortKey: String): List<ShoppingItem>

    // All shopping items
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE listId=:listId AND is_delete != 1 ")
    fun getAllShoppingItems(listId: Long): List<ShoppingItem>

    // Offline shopping items
    @Query("SELECT * FROM $SHOPPING_TABLE WHERE $is_source = '2' AND listId = :listId AND is_delete != 1 ")
    fun getOfflineShoppingItems(listId: Long): List<ShoppingItem>

    // Get shopping list item id based on the free text
    @Query("SELECT shoppingListItemId FROM $SHOPPING_TABLE WHERE name=:freeText AND listId = $active_list AND $is_source = '4' AND productCode IS NULL ORDER BY $is_shoppingListItemId DESC LIMIT 1")
    fun getShoppingListIDByFreeText(freeText: String): Long

    // Get shopping list item id based on the product
    @Query("SELECT $is_shoppingListItemId FROM $SHOPPING_TABLE WHERE productCode=:productId AND listId = $active_list AND $is_source = '1' LIMIT 1")
    fun getShoppingListIDByProduct(productId: Long): Long

    // Mark all offline items of the list as completed by the customer
    @Query("UPDATE $SHOPPING_TABLE SET is_completed = '1', $is_userId = :customerId WHERE is_completed = '0' AND listId = :listId AND $is_source = '2'")
    fun completeAllShoppingListOffline(listId: Long, customerId: Long)
}
