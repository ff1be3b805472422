/*
 * Stores the products of each weekly ad flyer in flyer_products and reads them by flyer, category
 * and search text, or ten at a time. A product's category name comes from category_list through
 * shoppingFlyer_merchandiseCategoryId, and shoppingListItemIdQuery ties it to the shopping list by
 * store promotion group.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.CATEGORY_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.FIELD_CATEGORY_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.FIELD_TAG_NAME
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.FLYER_PRODUCT_TABLE
import com.weldevik.harvestmarket.variables.WeldevikKeys.Companion.TAGNAME

@Dao
interface FlyerProductsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlyerProducts(flyerProducts: ArrayList<FlyerProductModel>)

    //fetch flyer products by weeklyAdFlyerId, category name and search text
    @Query(
        "SELECT *, " + shoppingListItemIdQuery +
                " FROM flyer_products fp WHERE weeklyAdFlyerId LIKE :weeklyAdFlyerId AND (SELECT merchandiseCategoryName from category_list where fp.shoppingFlyer_merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE :categoryName AND (shoppingFlyer_description LIKE '%'||:searchQuery||'%' OR (SELECT merchandiseCategoryName from category_list where fp.shoppingFlyer_merchandiseCategoryId= category_list.merchandiseCategoryId) LIKE '%'||:searchQuery||'%') "
    )
    /**
     * categoryName goes to LIKE as given, so "%" passes any product with a known category, while a
     * product with no category_list row yields NULL and is left out; the search text must appear
     * in the description or category name.
     */
    fun getFlyerProductsByWeeklyId(
        categoryName: String?,
        weeklyAdFlyerId: Long,
        searchQuery: String?
    ): List<FlyerProductModel>

    /**
     * Counts only rows whose storePromotionId is non-null; 0 means the flyer has no such rows.
     */
    @Query("SELECT COUNT(storePromotionId) FROM flyer_products fp WHERE weeklyAdFlyerId = :weeklyAdFlyerId")
    fun checkProductsByWeeklyId(weeklyAdFlyerId: Long): Int

    @Query("DELETE from flyer_products")
    fun clearFlyerProducts()

    /**
     * position is a row offset, not a page number: position 20 returns rows 21 to 30.
     */
    @Query("SELECT * FROM flyer_products WHERE weeklyAdFlyerId LIKE :weeklyAdFlyerId LIMIT 10 OFFSET :position ")
    fun getFlyerProducts(weeklyAdFlyerId: Long, position: Int): List<FlyerProductModel>

    /**
     * Category names of one flyer's products that contain the search text, each once and sorted A
     * to Z.
     */
    @Query("SELECT DISTINCT( " + CATEGORY_NAME + " ) AS " + FIELD_CATEGORY_NAME + " FROM " + FLYER_PRODUCT_TABLE + " WHERE " + CATEGORY_NAME + " LIKE '%'||:searchQuery||'%'  AND weeklyAdFlyerId LIKE :weeklyAdFlyerId ORDER BY " + FIELD_CATEGORY_NAME + " ASC")
    fun getFlyerCategoryByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String): List<String>

    /**
     * Distinct tags for one flyer; the search text filters on the CATEGORY_NAME column, not on the
     * tag.
     */
    @Query("SELECT DISTINCT( " + TAGNAME + " ) AS " + FIELD_TAG_NAME + " FROM " + FLYER_PRODUCT_TABLE + " WHERE " + CATEGORY_NAME + " LIKE '%'||:searchQuery||'%' AND weeklyAdFlyerId LIKE :weeklyAdFlyerId")
    fun getFlyerTagListByWeeklyId(weeklyAdFlyerId: Long, searchQuery: String): List<String>

    companion object {

        // Gives NULL when no shopping_list row shares the product's store promotion group.
        const val shoppingListItemIdQuery =
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.shoppingFlyer_storePromotionGroupId= fp.shoppingFlyer_storePromotionGroupId ) as shoppingListItemId"

    }
}
