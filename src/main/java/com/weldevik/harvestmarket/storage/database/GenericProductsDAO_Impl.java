/*
 * Writes generic_products rows and reads them back. The insertion adapter binds the shared
 * ProductColumns columns and then section and sectionName. row() reads the same names back into a
 * GenericProductsModel.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.GenericProductsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenericProductsDAO_Impl implements GenericProductsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenericProductsModel> __insertionAdapterOfGenericProductsModel;

  public GenericProductsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenericProductsModel = new EntityInsertionAdapter<GenericProductsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `generic_products` (" + ProductColumns.NAMES + ",`section`,`sectionName`) VALUES (" + ProductColumns.VALUES + ",?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenericProductsModel value) {
        // i is 102, the first index after the 101 shared columns, so section binds at 102 and
        // sectionName at 103, the order the query lists them in.
        final int i = ProductColumns.bind(stmt, value);
        ProductColumns.text(stmt, i, value.getSection());
        ProductColumns.text(stmt, i + 1, value.getSectionName());
      }
    };
  }

  private static GenericProductsModel row(Cursor c) {
    final GenericProductsModel item = ProductColumns.read(c, new GenericProductsModel());
    item.setSection(ProductColumns.text(c, "section"));
    item.setSectionName(ProductColumns.text(c, "sectionName"));
    return item;
  }

  @Override
  public void insertGenericProducts(final ArrayList<GenericProductsModel> genericProducts) {
    __db.assertNotSuspendingTransaction();
    // The list is one transaction, so an insert that throws leaves none of the list written.
    __db.runInTransaction(() -> __insertionAdapterOfGenericProductsModel.insert(genericProducts));
  }

  @Override
  public List<GenericProductsModel> fetchGenericProducts() {
    return DaoQueries.list(__db, "SELECT * from generic_products Order by name DESC", GenericProductsDAO_Impl::row);
  }

  @Override
  public List<GenericProductsModel> searchGenericProducts(final String searchQuery) {
    // Matches the text anywhere in name, ignoring ASCII case as SQLite's LIKE does by default. A
    // null searchQuery matches nothing because concatenating NULL yields NULL.
    return DaoQueries.list(__db, "SELECT  * from generic_products g WHERE name LIKE '%'||:searchQuery||'%'", GenericProductsDAO_Impl::row, searchQuery);
  }

  @Override
  public GenericProductsModel searchGenericProduct(final String searchQuery) {
    // Unlike the search above, = uses the default binary collation, so the name must match
    // exactly, case included. LIMIT 1 keeps a single row even when several share the name.
    return DaoQueries.first(__db, "SELECT * from generic_products WHERE name = :searchQuery LIMIT 1", GenericProductsDAO_Impl::row, searchQuery);
  }

  @Override
  public void clearGenericProducts() {
    DaoQueries.update(__db, "DELETE from generic_products");
  }
}
