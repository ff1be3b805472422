package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.StorePromotionModel
import com.weldevik.harvestmarket.storage.database.TableList.STORE_PROMOTION

/**
 * The LIKE filters are SQLite LIKE, which ignores ASCII case. An empty searchQuery matches every
 * row with a non-null name. The aisle and category lists have no DISTINCT, so they contain one
 * entry per matching promotion, repeats included.
 */
@Dao
interface StorePromotionDAO {

    /**
     * Correlated on the alias sp, so the outer query must read FROM store_promotion AS sp. A
     * shopping or watch-list row matches only when both productCode and name are equal. A NULL
     * productCode on either side never matches, and the column comes back NULL. The subqueries do
     * not filter by list or by is_delete.
     */
    companion object {
        // Query to get shoppingListItemId
        public const val shoppingListItemIdQuery = "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId"
        // Query to get shoppingListItem quantity
        public const val shoppingListItemQuantity = "( SELECT quantity FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as quantity"
        // Query to get WatchList Item Id
        public const val watchListItemIdQuery = " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId"
    }

    // Insert list of an array into store promotions table
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPromotions(storePromotions: ArrayList<StorePromotionModel>)

    // Get promotion count
    @Query("SELECT count(*) FROM $STORE_PROMOTION")
    fun getStorePromotionsCount(): Int

    // Get list of promotion aisles
    @Query("SELECT aisleName FROM $STORE_PROMOTION WHERE name LIKE '%' || :searchQuery || '%' ORDER BY aisleName COLLATE NOCASE ASC")
    fun getStorePromotionAisleList(searchQuery: String): List<String>

    // Get list of promotion categories
    @Query("SELECT categoryName FROM $STORE_PROMOTION WHERE name LIKE '%' || :searchQuery || '%' ORDER BY categoryName COLLATE NOCASE ASC")
    fun getStorePromotionCategoryList(searchQuery: String): List<String>

    // Get store promotion based on aisle (used for aisle filter option)
    @Query("SELECT *, $shoppingListItemIdQuery, $shoppingListItemQuantity,$watchListItemIdQuery FROM $STORE_PROMOTION AS sp WHERE aisleName=:aisle AND sp.name LIKE '%' || :searchQuery || '%'")
    fun getStorePromotionsByAisleName(aisle: String, searchQuery: String): List<StorePromotionModel>

    // Get store promotion based on category (used for category filter option)
    @Query("SELECT *, $shoppingListItemIdQuery, $shoppingListItemQuantity,$watchListItemIdQuery FROM $STORE_PROMOTION AS sp WHERE categoryName=:merchandiseCategoryName AND sp.name LIKE '%' || :searchQuery || '%'")
    fun getStorePromotionsByCategoryName(merchandiseCategoryName: String, searchQuery: String): List<StorePromotionModel>

    // Related product
    @Query("SELECT *, $shoppingListItemIdQuery, $shoppingListItemQuantity,$watchListItemIdQuery FROM $STORE_PROMOTION AS sp WHERE storePromotionGroupId =:storePromotionGroupId")
    fun getChildProduct(storePromotionGroupId: Long): List<StorePromotionModel>

    /**
     * Removes every promotion row, so getStorePromotionsCount returns 0 until the next insert.
     */
    @Query("DELETE FROM $STORE_PROMOTION")
    fun clearPromotions()
}
