/*
 * Holds generic products in generic_products for listing and for lookup by substring or exact
 * name.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.JsonNames

@Dao
interface GenericProductsDAO : JsonNames, WeldevikKeys {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGenericProducts(genericProducts: ArrayList<GenericProductsModel>)

    @Query("SELECT * from generic_products Order by name DESC")
    fun fetchGenericProducts(): List<GenericProductsModel>

    /**
     * Matches the text anywhere in the name, ignoring ASCII case; an empty string matches every
     * non-null name.
     */
    @Query("SELECT  * from generic_products g WHERE name LIKE '%'||:searchQuery||'%'")
    fun searchGenericProducts(searchQuery: String?): List<GenericProductsModel>

    /**
     * = compares exactly and with case, unlike LIKE; the first row wins if names repeat, and null
     * comes back when none match.
     */
    @Query("SELECT * from generic_products WHERE name = :searchQuery LIMIT 1")
    fun searchGenericProduct(searchQuery: String?): GenericProductsModel?

    @Query("DELETE from generic_products")
    fun clearGenericProducts()

}
