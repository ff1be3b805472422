/*
 * Defines the single Room database that holds every cached table and hands out its DAOs.
 * getDatabase builds one shared instance lazily under a lock, with the 11 to 12 migration, SQL
 * logging and destructive fallback; destroyInstance drops that reference so the next call builds
 * anew. clearAppData goes through the same instance to empty the tables one DAO at a time.
 */
package com.weldevik.harvestmarket.storage.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weldevik.harvestmarket.logger.Logger
import com.weldevik.harvestmarket.models.AisleModel
import com.weldevik.harvestmarket.models.CategoryModel
import com.weldevik.harvestmarket.models.CouponModel
import com.weldevik.harvestmarket.models.EventReminderModel
import com.weldevik.harvestmarket.models.FavouritesModel
import com.weldevik.harvestmarket.models.FlyerProductModel
import com.weldevik.harvestmarket.models.FuelProductModel
import com.weldevik.harvestmarket.models.GenericProductsModel
import com.weldevik.harvestmarket.models.ShoppingListModel
import com.weldevik.harvestmarket.models.StorePromotionModel
import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel
import java.util.concurrent.Executors

/**
 * Raising version needs either Migrations that reach it or acceptance of the destructive fallback
 * set in getDatabase; exportSchema = false means Room writes no schema file.
 */
@Database(
    entities = [CouponModel::class, ShoppingListModel::class, WeeklyAdFlyerModel::class, FlyerProductModel::class, StorePromotionModel::class, FuelProductModel::class, CategoryModel::class, AisleModel::class, FavouritesModel::class, EventReminderModel::class, GenericProductsModel::class],
    version = 13, exportSchema = false
)
/**
 * These converters apply to every entity and DAO here, turning BigDecimal, string lists, JSON
 * arrays and nested model objects into column values.
 */
@TypeConverters(*[BigDecimalConverter::class, Converters::class, FreeTextConverter::class, FlyerConverter::class, JsonArrayConverter::class, CouponConverter::class])
abstract class AppDatabase : RoomDatabase() {

    companion object {

        //migration from db version 11 to 12
        private val migration_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with DEFAULT 1 fills every existing coupon row with 1, which lets the
                // column be added to a table that already has data.
                database.execSQL("ALTER TABLE 'coupon_list' ADD COLUMN 'isClippable' INTEGER NOT NULL DEFAULT 1")
                // These two columns allow NULL, while existing rows still receive 1.
                database.execSQL("ALTER TABLE 'shopping_list' ADD COLUMN 'shoppingCoupon_isClippable' INTEGER DEFAULT 1")
                database.execSQL("ALTER TABLE 'flyer_products' ADD COLUMN 'shoppingCoupon_isClippable' INTEGER DEFAULT 1")
            }
        }

        private const val DATABASE_NAME = "harvestMarket_local"

        /**
         * Volatile makes the instance written by one thread visible to threads that read it
         * outside the synchronized block.
         */
        @Volatile
        private var appDatabase: AppDatabase? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the instance exists, and
         * the second check inside stops two threads that both saw null from building two
         * instances; the application context keeps the database from holding an activity.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (appDatabase == null) {
                synchronized(AppDatabase::class.java) {
                    if (appDatabase == null) appDatabase = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, DATABASE_NAME
                    )
                        .addMigrations(migration_11_12)
                        .setQueryCallback({ sqlQuery, bindArgs ->
                            Logger.d(
                                "AppDatabase",
                                "sqlQuery: $sqlQuery\nbindArgs:$bindArgs"
                            )
                        }, Executors.newSingleThreadExecutor())
                        .fallbackToDestructiveMigration().build()
                }
            }
            return appDatabase!!
        }

        /**
         * Only the reference is cleared; the next getDatabase call builds a new instance.
         */
        fun destroyInstance() {
            appDatabase = null
        }

        /**
         * Empties ten of the eleven entity tables in turn, leaving generic_products as stored; the
         * deletes are separate calls, so a failure partway leaves the earlier tables already
         * empty.
         */
        fun clearAppData(context: Context) {
            getDatabase(context).apply {
                couponDAO().clearCoupons()
                shoppingDAO().clearShoppingList()
                flyerDAO().clearFlyers()
                flyerProductsDAO().clearFlyerProducts()
                storePromotionDAO().clearPromotions()
                fuelProductDAO().clearFuelProducts()
                categoryDAO().clearCategories()
                aisleDAO().clearAisles()
                favouriteDAO().clearFavouriteList()
                eventReminderDAO().clearTable()
            }
        }
    }

    abstract fun couponDAO(): CouponDAO
    abstract fun shoppingDAO(): ShoppingDAO
    abstract fun flyerDAO(): FlyerDAO
    abstract fun flyerProductsDAO(): FlyerProductsDAO
    abstract fun storePromotionDAO(): StorePromotionDAO
    abstract fun fuelProductDAO(): FuelProductsDAO

    abstract fun categoryDAO(): CategoryDAO
    abstract fun aisleDAO(): AisleDAO

    abstract fun genericProductDAO(): GenericProductsDAO

    abstract fun favouriteDAO(): FavouriteDAO

    abstract fun eventReminderDAO(): EventAlarmReminderDAO
}
