/*
 * Stores and reads aisle rows in the aisle_list table; CouponDAO's search queries look up
 * aisleName from this table by productCode.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.AisleModel
import com.weldevik.harvestmarket.variables.WeldevikKeys
import com.weldevik.harvestmarket.variables.JsonNames

@Dao
interface AisleDAO : JsonNames, WeldevikKeys {

    /**
     * A row whose primary key is already stored is replaced, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAisles(aisles: ArrayList<AisleModel>)

    @Query("SELECT * from aisle_list")
    fun getAisle(): List<AisleModel>

    @Query("DELETE from aisle_list")
    fun clearAisles()

}
