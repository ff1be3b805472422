/*
 * Stores aisle rows in the aisle_list table of the RoomDatabase passed to the constructor,
 * supporting bulk insert-or-replace, clearing the table and reading every row sorted by its sort
 * key. Each write runs inside a transaction on that shared database, so a write that throws is
 * rolled back when endTransaction runs without setTransactionSuccessful. Reads look up columns by
 * name and copy each row into a new AisleModel, keeping SQL NULL text as null.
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

import com.weldevik.harvestmarket.models.AisleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AisleDAO_Impl implements AisleDAO {
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; with OR REPLACE, a row that conflicts on a unique or
   * primary key is deleted and replaced instead of failing the insert.
   */
  private final EntityInsertionAdapter<AisleModel> __insertionAdapterOfAisleModel;

  /**
   * Prepared once and reused; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAisles;

  public AisleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAisleModel = new EntityInsertionAdapter<AisleModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `aisle_list` (`aisleId`,`aisleCode`,`aisle`,`aisleSortKey`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AisleModel value) {
        // Nullable text fields below are bound with bindNull, so a null getter stores SQL NULL.
        stmt.bindLong(1, value.getAisleId());
        if (value.getAisleCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAisleCode());
        }
        if (value.getAisle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAisle());
        }
        if (value.getAisleSortKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAisleSortKey());
        }
      }
    };
    this.__preparedStmtOfClearAisles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aisle_list";
        return _query;
      }
    };
  }

  @Override
  public void insertAisles(final ArrayList<AisleModel> aisles) {
    __db.assertNotSuspendingTransaction();
    // All rows in the list go in under one transaction: if any insert throws, none of them are
    // kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAisleModel.insert(aisles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAisles() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the finally block after endTransaction, so
    // the shared statement goes back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAisles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAisles.release(_stmt);
    }
  }

  @Override
  public List<AisleModel> getAisle() {
    // Sort keys are bound as strings, so as text "10" sorts before "9", and SQLite puts NULL keys
    // first in ascending order.
    final String _sql = "SELECT * FROM aisle_list ORDER BY aisleSortKey";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result.
      final int _cursorIndexOfAisleId = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleId");
      final int _cursorIndexOfAisleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleCode");
      final int _cursorIndexOfAisle = CursorUtil.getColumnIndexOrThrow(_cursor, "aisle");
      final int _cursorIndexOfAisleSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aisleSortKey");
      final List<AisleModel> _result = new ArrayList<AisleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AisleModel _item;
        _item = new AisleModel();
        final int _tmpAisleId;
        _tmpAisleId = _cursor.getInt(_cursorIndexOfAisleId);
        _item.setAisleId(_tmpAisleId);
        final String _tmpAisleCode;
        if (_cursor.isNull(_cursorIndexOfAisleCode)) {
          _tmpAisleCode = null;
        } else {
          _tmpAisleCode = _cursor.getString(_cursorIndexOfAisleCode);
        }
        _item.setAisleCode(_tmpAisleCode);
        final String _tmpAisle;
        if (_cursor.isNull(_cursorIndexOfAisle)) {
          _tmpAisle = null;
        } else {
          _tmpAisle = _cursor.getString(_cursorIndexOfAisle);
        }
        _item.setAisle(_tmpAisle);
        final String _tmpAisleSortKey;
        if (_cursor.isNull(_cursorIndexOfAisleSortKey)) {
          _tmpAisleSortKey = null;
        } else {
          _tmpAisleSortKey = _cursor.getString(_cursorIndexOfAisleSortKey);
        }
        _item.setAisleSortKey(_tmpAisleSortKey);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
