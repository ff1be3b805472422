/*
 * Caches fuel products in fuel_products. The fuel queries reuse the category and aisle vocabulary:
 * they alias name as merchandiseCategoryName and gradeCode as aisleName, so a fuel's grade code
 * plays the aisle's part.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.FuelProductModel

@Dao
interface FuelProductsDAO {

    /**
     * A product whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuelProducts(storePromotions: ArrayList<FuelProductModel>)


    /**
     * A fuel's category is its name (see getFuelProductsCategoryList). Matches the search text
     * anywhere in the name or grade code; a null searchQuery matches nothing.
     */
    @Query("SELECT * FROM fuel_products sp WHERE name LIKE :merchandiseCategoryName AND (name LIKE '%'||:searchQuery||'%' OR gradeCode LIKE '%'||:searchQuery||'%')")
    fun getFuelProductsByCategoryName(
        merchandiseCategoryName: String?,
        searchQuery: String?
    ): List<FuelProductModel>?

    @Query("SELECT * FROM fuel_products sp WHERE (gradeCode IS NULL OR gradeCode LIKE '%'||:aisle||'%') AND (:searchQuery IS NULL OR name LIKE '%'||:searchQuery||'%' OR gradeCode LIKE '%'||:searchQuery||'%')")
    fun getFuelProductsByAisleName(aisle: String?, searchQuery: String?): List<FuelProductModel>?

    @Query("SELECT DISTINCT(gradeCode) as aisleName FROM fuel_products sp")
    fun getFuelProductsAisleList(searchQuery: String?): List<String>?

    @Query("SELECT Count(*) from fuel_products")
    fun getFuelProductsCount(): Int

    /**
     * Each distinct fuel name once; these are the values the by-category query compares name
     * against.
     */
    @Query("SELECT DISTINCT(name) as merchandiseCategoryName FROM fuel_products sp")
    fun getFuelProductsCategoryList(searchQuery: String?): List<String>?

    @Query("DELETE from fuel_products")
    fun clearFuelProducts()

    companion object {

        // Matches on both productCode and name, so a shopping row with the same code but another
        // name is not linked.
        const val shoppingListItemIdQuery =
            "( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId"

        // Same two-column match against favorite_list, yielding NULL when no favourite fits.
        const val watchListItemIdQuery =
            " ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId"
    }
}
