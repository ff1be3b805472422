/*
 * Reads and writes the store_promotion table through Room. Inserts run in one transaction through
 * an adapter that binds the product columns and then the promotion's own two columns. Every query
 * that returns whole promotions starts from the shared SELECT prefix, appends its own condition,
 * and maps each row with row(). Search filters match any part of a promotion's name.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.StorePromotionModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorePromotionDAO_Impl implements StorePromotionDAO {
  // The WHERE is left open so each query can append its condition. The correlated subqueries add
  // shopping-list and favourite-list data for the same product, matched on both productCode and
  // name; in SQLite each yields NULL when nothing matches.
  private static final String SELECT = "SELECT *, ( SELECT shoppingListItemId FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as shoppingListItemId, ( SELECT quantity FROM shopping_list sl WHERE sl.productCode= sp.productCode and sl.name=sp.name ) as quantity, ( SELECT watchListItemId from favorite_list fl WHERE sp.productCode= fl.productCode AND sp.name= fl.name ) as watchListItemId FROM store_promotion AS sp WHERE ";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StorePromotionModel> __insertionAdapterOfStorePromotionModel;

  public StorePromotionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorePromotionModel = new EntityInsertionAdapter<StorePromotionModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of failing the
        // batch or replacing the stored row.
        return "INSERT OR IGNORE INTO `store_promotion` (" + ProductColumns.NAMES + ",`storePromotionGroupId`,`categoryName`) VALUES (" + ProductColumns.VALUES + ",?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StorePromotionModel value) {
        // The returned index is the next free parameter position, so storePromotionGroupId is
        // bound there and categoryName right after it, matching the two extra placeholders in
        // createQuery.
        final int i = ProductColumns.bind(stmt, value);
        stmt.bindLong(i, value.getStorePromotionGroupId());
        ProductColumns.text(stmt, i + 1, value.getCategoryName());
      }
    };
  }

  private static StorePromotionModel row(Cursor c) {
    // Shared product columns are read first, then the two promotion-only columns are set on the
    // same object.
    final StorePromotionModel item = ProductColumns.read(c, new StorePromotionModel());
    item.setStorePromotionGroupId(ProductColumns.number(c, "storePromotionGroupId"));
    item.setCategoryName(ProductColumns.text(c, "categoryName"));
    return item;
  }

  @Override
  public void insertPromotions(final ArrayList<StorePromotionModel> storePromotions) {
    __db.assertNotSuspendingTransaction();
    // Running the batch in a transaction means an exception part-way leaves none of the list
    // inserted, while rows ignored by INSERT OR IGNORE do not abort it.
    __db.runInTransaction(() -> __insertionAdapterOfStorePromotionModel.insert(storePromotions));
  }

  @Override
  public int getStorePromotionsCount() {
    // The count is cast from the helper's result to int.
    return (int) DaoQueries.number(__db, "SELECT count(*) FROM store_promotion");
  }

  @Override
  public List<String> getStorePromotionAisleList(final String searchQuery) {
    // Gives one aisle name per matching promotion row, sorted ignoring ASCII case; an empty
    // searchQuery matches every row whose name is not null.
    return DaoQueries.strings(__db, "SELECT aisleName FROM store_promotion WHERE name LIKE '%' || :searchQuery || '%' ORDER BY aisleName COLLATE NOCASE ASC", searchQuery);
  }

  @Override
  public List<String> getStorePromotionCategoryList(final String searchQuery) {
    // Same as the aisle list but returns categoryName, so it also has one entry per matching row.
    return DaoQueries.strings(__db, "SELECT categoryName FROM store_promotion WHERE name LIKE '%' || :searchQuery || '%' ORDER BY categoryName COLLATE NOCASE ASC", searchQuery);
  }

  @Override
  public List<StorePromotionModel> getStorePromotionsByAisleName(final String aisle, final String searchQuery) {
    return DaoQueries.list(__db, SELECT + "aisleName=:aisle AND sp.name LIKE '%' || :searchQuery || '%'", StorePromotionDAO_Impl::row, aisle, searchQuery);
  }

  @Override
  public List<StorePromotionModel> getStorePromotionsByCategoryName(final String merchandiseCategoryName, final String searchQuery) {
    return DaoQueries.list(__db, SELECT + "categoryName=:merchandiseCategoryName AND sp.name LIKE '%' || :searchQuery || '%'", StorePromotionDAO_Impl::row, merchandiseCategoryName, searchQuery);
  }

  @Override
  public List<StorePromotionModel> getChildProduct(final long storePromotionGroupId) {
    // Returns every promotion sharing the given group id, each with the same shopping-list and
    // favourite-list columns as the other lookups.
    return DaoQueries.list(__db, SELECT + "storePromotionGroupId =:storePromotionGroupId", StorePromotionDAO_Impl::row, storePromotionGroupId);
  }

  @Override
  public void clearPromotions() {
    // Removes every promotion row; shopping_list and favorite_list rows are left alone.
    DaoQueries.update(__db, "DELETE FROM store_promotion");
  }
}
