/*
 * Opens the Room database through a RoomOpenHelper whose delegate creates the eleven entity tables
 * and the master table, drops them on destructive migration and forwards create and open events to
 * registered callbacks. TABLES drives dropping, clearing and invalidation tracking, so it has to
 * name every entity table that createAllTables makes. Each DAO accessor builds its _Impl with this
 * database on first call and returns that same object afterwards.
 */
package com.weldevik.harvestmarket.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The tables of the entities in AppDatabase's @Database. The identity hash stands for this schema:
 * a file written under another schema with the same version fails to open, so a schema change
 * needs a new hash and a higher version.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into room_master_table when the tables are created and handed to RoomOpenHelper, which
  // checks it against the stored value on open.
  private static final String IDENTITY_HASH = "7eb18bab9dac4dc06e52b1b07b7b567b";

  // dropAllTables, clearAllTables and the invalidation tracker all loop over this list. A new
  // entity table left out of it is never dropped, cleared or observed.
  private static final String[] TABLES = {"coupon_list", "shopping_list", "flyer", "flyer_products", "store_promotion", "fuel_products", "category_list", "aisle_list", "favorite_list", "eventReminderList", "generic_products"};

  private CouponDAO _couponDAO;

  private ShoppingDAO _shoppingDAO;

  private FlyerDAO _flyerDAO;

  private FlyerProductsDAO _flyerProductsDAO;

  private StorePromotionDAO _storePromotionDAO;

  private FuelProductsDAO _fuelProductsDAO;

  private CategoryDAO _categoryDAO;

  private AisleDAO _aisleDAO;

  private GenericProductsDAO _genericProductsDAO;

  private FavouriteDAO _favouriteDAO;

  private EventAlarmReminderDAO _eventAlarmReminderDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 13 is the schema version. The open helper compares it with the version stored in the file to
    // choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // coupon_list takes its columns from ProductColumns.COUPON. Six other tables take theirs
        // from ProductColumns.DEFINITIONS, so editing a fragment changes every table built from
        // it. Each PRIMARY KEY names a column the fragment has to define, or the CREATE fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_list` (" + ProductColumns.COUPON + ", PRIMARY KEY(`couponId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list` (" + ProductColumns.DEFINITIONS + ", `sourceId` INTEGER NOT NULL, `offlineShoppingListItem` INTEGER NOT NULL, PRIMARY KEY(`shoppingListItemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer` (" + ProductColumns.FLYER + ", PRIMARY KEY(`weeklyAdFlyerId`))");
        // The key pairs flyer and product, so one product may sit in many flyers. Inserting the
        // same product for the same flyer again replaces its row under INSERT OR REPLACE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flyer_products` (" + ProductColumns.DEFINITIONS + ", `weeklyAdFlyerId` INTEGER NOT NULL, `storePromotionId` INTEGER NOT NULL, `tagName` TEXT, PRIMARY KEY(`weeklyAdFlyerId`, `productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_promotion` (" + ProductColumns.DEFINITIONS + ", `storePromotionGroupId` INTEGER NOT NULL, `categoryName` TEXT, PRIMARY KEY(`productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fuel_products` (" + ProductColumns.DEFINITIONS + ", `gradeCode` TEXT, PRIMARY KEY(`productId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_list` (`merchandiseCategoryId` INTEGER NOT NULL, `merchandiseCategoryCode` TEXT, `merchandiseCategoryName` TEXT, `categorySortKey` TEXT, `validUserPreference` INTEGER NOT NULL, `iconSelectedURL` TEXT, `iconUnSelectedURL` TEXT, PRIMARY KEY(`merchandiseCategoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `aisle_list` (`aisleId` INTEGER NOT NULL, `aisleCode` TEXT, `aisle` TEXT, `aisleSortKey` TEXT, `aisleName` TEXT, `productCode` TEXT, PRIMARY KEY(`aisleId`))");
        // Keyed by productCode, so each product is a favourite at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_list` (" + ProductColumns.DEFINITIONS + ", PRIMARY KEY(`productCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventReminderList` (`eventId` INTEGER NOT NULL, `name` TEXT, `eventReminderTime` TEXT, `isNotificationEnabled` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `generic_products` (" + ProductColumns.DEFINITIONS + ", `section` TEXT, `sectionName` TEXT, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE keep exactly one row holding the hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every listed table is gone before any callback's onDestructiveMigration runs.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks can be null when no callbacks were registered, so each forwarding loop checks
        // it first.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before any callback's onOpen
        // runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // Builds the platform open helper with the builder's database name and the RoomOpenHelper
    // above as its callback.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so there are no shadow tables or views and the tracker watches exactly
    // the tables in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part way leaves every table as it was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even when the deletes failed. The full checkpoint
      // moves the write-ahead log into the main file before VACUUM rebuilds that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already holds
      // one around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // This accessor and the ones below are synchronized, so two threads asking at once still share
  // one instance, which lives as long as this database object.
  @Override
  public synchronized CouponDAO couponDAO() {
    if (_couponDAO == null) {
      _couponDAO = new CouponDAO_Impl(this);
    }
    return _couponDAO;
  }

  @Override
  public synchronized ShoppingDAO shoppingDAO() {
    if (_shoppingDAO == null) {
      _shoppingDAO = new ShoppingDAO_Impl(this);
    }
    return _shoppingDAO;
  }

  @Override
  public synchronized FlyerDAO flyerDAO() {
    if (_flyerDAO == null) {
      _flyerDAO = new FlyerDAO_Impl(this);
    }
    return _flyerDAO;
  }

  @Override
  public synchronized FlyerProductsDAO flyerProductsDAO() {
    if (_flyerProductsDAO == null) {
      _flyerProductsDAO = new FlyerProductsDAO_Impl(this);
    }
    return _flyerProductsDAO;
  }

  @Override
  public synchronized StorePromotionDAO storePromotionDAO() {
    if (_storePromotionDAO == null) {
      _storePromotionDAO = new StorePromotionDAO_Impl(this);
    }
    return _storePromotionDAO;
  }

  @Override
  public synchronized FuelProductsDAO fuelProductDAO() {
    if (_fuelProductsDAO == null) {
      _fuelProductsDAO = new FuelProductsDAO_Impl(this);
    }
    return _fuelProductsDAO;
  }

  @Override
  public synchronized CategoryDAO categoryDAO() {
    if (_categoryDAO == null) {
      _categoryDAO = new CategoryDAO_Impl(this);
    }
    return _categoryDAO;
  }

  @Override
  public synchronized AisleDAO aisleDAO() {
    if (_aisleDAO == null) {
      _aisleDAO = new AisleDAO_Impl(this);
    }
    return _aisleDAO;
  }

  @Override
  public synchronized GenericProductsDAO genericProductDAO() {
    if (_genericProductsDAO == null) {
      _genericProductsDAO = new GenericProductsDAO_Impl(this);
    }
    return _genericProductsDAO;
  }

  @Override
  public synchronized FavouriteDAO favouriteDAO() {
    if (_favouriteDAO == null) {
      _favouriteDAO = new FavouriteDAO_Impl(this);
    }
    return _favouriteDAO;
  }

  @Override
  public synchronized EventAlarmReminderDAO eventReminderDAO() {
    if (_eventAlarmReminderDAO == null) {
      _eventAlarmReminderDAO = new EventAlarmReminderDAO_Impl(this);
    }
    return _eventAlarmReminderDAO;
  }
}
