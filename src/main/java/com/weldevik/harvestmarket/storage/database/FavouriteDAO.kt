/*
 * Keeps the favourites list keyed by productCode and enriches it from shopping_list and
 * coupon_list. Reads attach the matching shopping list item and quantity through subqueries on the
 * alias fl, and watchListItemId links a favourite to a coupon.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.JsonNames

@Dao
interface FavouriteDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavouritesList(favouritesItems: ArrayList<FavouritesModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavouriteItem(favouritesItems: FavouritesModel)

    /**
     * A null productCode compares as NULL and deletes nothing.
     */
    @Query("DELETE from favorite_list where productCode = :productCode")
    fun deleteFavouriteItem(productCode: String?)

    /**
     * Sorted by name descending; shoppingListItemId and quantity are NULL for favourites not in
     * the shopping list.
     */
    @Query("SELECT  *, " + shoppingListItemQuery + ", " + shoppingQuantityQuery + " FROM favorite_list fl ORDER BY name DESC")
    fun getAllFavouriteItems(): List<FavouritesModel>


    /**
     * Picks the first coupon whose productCode equals the favourite's, or whose relatedCoupons
     * JSON array holds that code; json_each expands the array so each element is tested as its own
     * row.
     */
    @Query("SELECT  ( SELECT couponId FROM coupon_list Ctl WHERE CTL.productCode = fl.productCode OR CTL.couponId  IN( SELECT couponId FROM coupon_list kt, json_each(kt.relatedCoupons) as json_tb WHERE json_tb.value = fl.productCode) LIMIT 1 ) as watchListItemId FROM favorite_list fl WHERE fl.productCode=:productCode")
    fun searchWatchListProduct(productCode: String): Long

    @Query("SELECT watchListItemId from favorite_list WHERE productCode = :productCode")
    fun searchWatchListItem(productCode: String): Long?

    @Query("DELETE from favorite_list")
    fun clearFavouriteList()

    /**
     * The IS NULL check keeps an id already set, so only the first call for a product takes
     * effect.
     */
    @Query("UPDATE favorite_list SET watchListItemId = :watchListItemId WHERE productCode LIKE :productCode AND watchListItemId IS NULL")
    fun updateFavourite(watchListItemId: Long, productCode: String)

    companion object {

        private const val shoppingListItemQuery =
            "( SELECT sl.shoppingListItemId FROM shopping_list sl WHERE fl.productCode = sl.productCode) as shoppingListItemId"

        private const val shoppingQuantityQuery =
            "( SELECT sl.quantity FROM shopping_list sl WHERE fl.productCode = sl.productCode) as quantity"

        private const val query =
            "SELECT fl.*, sl.shoppingListItemId, sl.quantity FROM favorite_list fl LEFT JOIN shopping_list sl ON fl.productCode = sl.productCode"
    }
}
