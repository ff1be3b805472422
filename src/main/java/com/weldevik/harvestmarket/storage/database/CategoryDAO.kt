/*
 * Caches merchandise categories in category_list, which other DAOs join by merchandiseCategoryId
 * to search coupons and flyer products by category name. The count query counts only categories
 * that have at least one shopping_list row with the same merchandiseCategoryId.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.CategoryModel
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.JsonNames

@Dao
interface CategoryDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: ArrayList<CategoryModel>)

    @Query("SELECT * from category_list Order by merchandiseCategoryName DESC")
    fun getCategories(): List<CategoryModel>

    @Query("DELETE from category_list")
    fun clearCategories()

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * from category_list WHERE merchandiseCategoryId = :merchandiseCategoryId")
    fun getCategoryById(merchandiseCategoryId: Long): CategoryModel?

    @Query("SELECT COUNT(merchandiseCategoryId) from category_list Ctl  WHERE EXISTS (SELECT 1 from shopping_list sl WHERE Ctl.merchandiseCategoryId = sl.merchandiseCategoryId)")
    fun getCategoryCount(): Long

}
