/*
 * Stores merchandise categories in the category_list table of the RoomDatabase given to the
 * constructor: bulk insert-or-replace, clearing, a full listing sorted by name, lookup of one
 * category by id and a row count. Writes run inside transactions on the shared database and roll
 * back if they throw before setTransactionSuccessful. Reads look up columns by name and copy each
 * row into a new CategoryModel, storing the boolean preference as 1 or 0 and keeping SQL NULL text
 * as null. Every query and cursor is released in a finally block.
 */
package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldevik.harvestmarket.models.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CategoryDAO_Impl implements CategoryDAO {
  private final RoomDatabase __db;

  /**
   * Holds the seven-column insert; a row that conflicts on a unique or primary key is replaced
   * rather than rejected.
   */
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  /**
   * Reused across calls to clearCategories; each call acquires and releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  public CategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_list` (`merchandiseCategoryId`,`merchandiseCategoryCode`,`merchandiseCategoryName`,`categorySortKey`,`validUserPreference`,`iconSelectedURL`,`iconUnSelectedURL`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // Placeholders are bound by position, so the order here must match the column list in
        // createQuery: 1 is the id, 7 the unselected icon URL.
        stmt.bindLong(1, value.getMerchandiseCategoryId());
        if (value.getMerchandiseCategoryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMerchandiseCategoryCode());
        }
        if (value.getMerchandiseCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchandiseCategoryName());
        }
        if (value.getCategorySortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorySortKey());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getValidUserPreference() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getIconSelectedURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconSelectedURL());
        }
        if (value.getIconUnSelectedURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUnSelectedURL());
        }
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_list";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(final ArrayList<CategoryModel> categories) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction: if the fifth of ten rows fails, the first four are rolled
    // back too.
    __db.beginTransaction();
    try {
      // An empty list runs no inserts and commits an empty transaction.
      __insertionAdapterOfCategoryModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCategories() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and given back in the finally block after
    // endTransaction, so a failed delete still frees the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the table itself stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCategories.release(_stmt);
    }
  }

  @Override
  public List<CategoryModel> getCategories() {
    // merchandiseCategoryName is text, so ordering is by string, descending, and NULL names come
    // last.
    final String _sql = "SELECT * FROM category_list ORDER BY merchandiseCategoryName DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queried with no cancellation signal; false means the result is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop, and each lookup throws if a
      // column is absent.
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
      final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
      final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
      // Capacity is preset to the row count; an empty table returns an empty list.
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row gets a fresh CategoryModel filled through its setters.
        final CategoryModel _item;
        _item = new CategoryModel();
        final long _tmpMerchandiseCategoryId;
        // The id is read as a long, matching the bindLong used on insert.
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _item.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpMerchandiseCategoryCode;
        // isNull is checked before getString so SQL NULL maps to a Java null explicitly.
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _item.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _item.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _item.setCategorySortKey(_tmpCategorySortKey);
        final boolean _tmpValidUserPreference;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
        // Any nonzero stored value, such as 2, reads as true; only 0 reads as false.
        _tmpValidUserPreference = _tmp != 0;
        _item.setValidUserPreference(_tmpValidUserPreference);
        final String _tmpIconSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
          _tmpIconSelectedURL = null;
        } else {
          _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
        }
        _item.setIconSelectedURL(_tmpIconSelectedURL);
        final String _tmpIconUnSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
          _tmpIconUnSelectedURL = null;
        } else {
          _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
        }
        _item.setIconUnSelectedURL(_tmpIconUnSelectedURL);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so the cursor closes and the pooled query is returned even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryModel getCategoryById(final long merchandiseCategoryId) {
    // LIMIT 1 keeps at most one row even if several rows shared an id.
    final String _sql = "SELECT * FROM category_list WHERE merchandiseCategoryId=?  LIMIT 1";
    // Acquires a pooled query with room for one bound argument, which the id fills at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, merchandiseCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMerchandiseCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryId");
      final int _cursorIndexOfMerchandiseCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryCode");
      final int _cursorIndexOfMerchandiseCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchandiseCategoryName");
      final int _cursorIndexOfCategorySortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortKey");
      final int _cursorIndexOfValidUserPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "validUserPreference");
      final int _cursorIndexOfIconSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSelectedURL");
      final int _cursorIndexOfIconUnSelectedURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUnSelectedURL");
      final CategoryModel _result;
      // No matching row leaves moveToFirst false, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new CategoryModel();
        final long _tmpMerchandiseCategoryId;
        _tmpMerchandiseCategoryId = _cursor.getLong(_cursorIndexOfMerchandiseCategoryId);
        _result.setMerchandiseCategoryId(_tmpMerchandiseCategoryId);
        final String _tmpMerchandiseCategoryCode;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryCode)) {
          _tmpMerchandiseCategoryCode = null;
        } else {
          _tmpMerchandiseCategoryCode = _cursor.getString(_cursorIndexOfMerchandiseCategoryCode);
        }
        _result.setMerchandiseCategoryCode(_tmpMerchandiseCategoryCode);
        final String _tmpMerchandiseCategoryName;
        if (_cursor.isNull(_cursorIndexOfMerchandiseCategoryName)) {
          _tmpMerchandiseCategoryName = null;
        } else {
          _tmpMerchandiseCategoryName = _cursor.getString(_cursorIndexOfMerchandiseCategoryName);
        }
        _result.setMerchandiseCategoryName(_tmpMerchandiseCategoryName);
        final String _tmpCategorySortKey;
        if (_cursor.isNull(_cursorIndexOfCategorySortKey)) {
          _tmpCategorySortKey = null;
        } else {
          _tmpCategorySortKey = _cursor.getString(_cursorIndexOfCategorySortKey);
        }
        _result.setCategorySortKey(_tmpCategorySortKey);
        final boolean _tmpValidUserPreference;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidUserPreference);
        _tmpValidUserPreference = _tmp != 0;
        _result.setValidUserPreference(_tmpValidUserPreference);
        final String _tmpIconSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconSelectedURL)) {
          _tmpIconSelectedURL = null;
        } else {
          _tmpIconSelectedURL = _cursor.getString(_cursorIndexOfIconSelectedURL);
        }
        _result.setIconSelectedURL(_tmpIconSelectedURL);
        final String _tmpIconUnSelectedURL;
        if (_cursor.isNull(_cursorIndexOfIconUnSelectedURL)) {
          _tmpIconUnSelectedURL = null;
        } else {
          _tmpIconUnSelectedURL = _cursor.getString(_cursorIndexOfIconUnSelectedURL);
        }
        _result.setIconUnSelectedURL(_tmpIconUnSelectedURL);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getCategoryCount() {
    // count(*) yields exactly one row, 0 for an empty table.
    final String _sql = "SELECT count(*) FROM category_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The else branch is a fallback; with count(*) a first row is expected.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and query are released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
