/*
 * Caches the weekly ad flyer list in weekly_ad_flyers; flyer_products rows point to these by
 * weeklyAdFlyerId.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel

@Dao
interface FlyerDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlyers(flyers: ArrayList<WeeklyAdFlyerModel>)

    @Query("SELECT * from weekly_ad_flyers")
    fun getFlyers(): List<WeeklyAdFlyerModel>

    /**
     * Counts rows with a non-null weeklyAdFlyerId.
     */
    @Query("SELECT Count(weeklyAdFlyerId) from weekly_ad_flyers")
    fun getFlyerCount(): Int

    @Query("DELETE from weekly_ad_flyers")
    fun clearFlyers()

}
