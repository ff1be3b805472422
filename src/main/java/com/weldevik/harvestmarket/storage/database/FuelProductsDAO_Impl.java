/*
 * Writes fuel_products rows and reads them back. The insertion adapter binds ProductColumns'
 * shared columns and then gradeCode. row() rebuilds a FuelProductModel from each result row by
 * column name, so both sides must cover the same columns. All the queries run through DaoQueries
 * on the same RoomDatabase.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.FuelProductModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuelProductsDAO_Impl implements FuelProductsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FuelProductModel> __insertionAdapterOfFuelProductModel;

  public FuelProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuelProductModel = new EntityInsertionAdapter<FuelProductModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with a stored one on a unique or primary key
        // replaces it instead of failing.
        return "INSERT OR REPLACE INTO `fuel_products` (" + ProductColumns.NAMES + ",`gradeCode`) VALUES (" + ProductColumns.VALUES + ",?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FuelProductModel value) {
        // ProductColumns.bind fills indexes 1 to 101 and returns 102, and gradeCode takes 102, the
        // place it has after NAMES in the query above.
        ProductColumns.text(stmt, ProductColumns.bind(stmt, value), value.getGradeCode());
      }
    };
  }

  private static FuelProductModel row(Cursor c) {
    final FuelProductModel item = ProductColumns.read(c, new FuelProductModel());
    item.setGradeCode(ProductColumns.text(c, "gradeCode"));
    return item;
  }

  @Override
  public void insertFuelProducts(final ArrayList<FuelProductModel> storePromotions) {
    __db.assertNotSuspendingTransaction();
    // runInTransaction makes the whole list one transaction, so if any insert throws, none of the
    // list stays written.
    __db.runInTransaction(() -> __insertionAdapterOfFuelProductModel.insert(storePromotions));
  }

  @Override
  public List<FuelProductModel> getFuelProductsByCategoryName(final String merchandiseCategoryName, final String searchQuery) {
    // The category is matched with LIKE and no wildcards, so by default it must equal the whole
    // name apart from ASCII case. A null searchQuery makes '%'||NULL||'%' NULL, so no row passes.
    return DaoQueries.list(__db, "SELECT * FROM fuel_products sp WHERE name LIKE :merchandiseCategoryName AND (name LIKE '%'||:searchQuery||'%' OR gradeCode LIKE '%'||:searchQuery||'%')", FuelProductsDAO_Impl::row, merchandiseCategoryName, searchQuery);
  }

  @Override
  public List<FuelProductModel> getFuelProductsByAisleName(final String aisle, final String searchQuery) {
    // Rows with no gradeCode always pass the aisle test, and a null searchQuery skips the text
    // test. With a null aisle only rows without a gradeCode are left, because the LIKE against
    // NULL is never true.
    return DaoQueries.list(__db, "SELECT * FROM fuel_products sp WHERE (gradeCode IS NULL OR gradeCode LIKE '%'||:aisle||'%') AND (:searchQuery IS NULL OR name LIKE '%'||:searchQuery||'%' OR gradeCode LIKE '%'||:searchQuery||'%')", FuelProductsDAO_Impl::row, aisle, searchQuery);
  }

  @Override
  public List<String> getFuelProductsAisleList(final String searchQuery) {
    return DaoQueries.strings(__db, "SELECT DISTINCT(gradeCode) as aisleName FROM fuel_products sp");
  }

  @Override
  public int getFuelProductsCount() {
    return (int) DaoQueries.number(__db, "SELECT Count(*) from fuel_products");
  }

  @Override
  public List<String> getFuelProductsCategoryList(final String searchQuery) {
    return DaoQueries.strings(__db, "SELECT DISTINCT(name) as merchandiseCategoryName FROM fuel_products sp");
  }

  @Override
  public void clearFuelProducts() {
    DaoQueries.update(__db, "DELETE from fuel_products");
  }
}
