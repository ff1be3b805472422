package com.weldevik.harvestmarket.storage.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The steps each generated DAO query repeats (bind, run, map the rows, release), written once for
 * the hand-written _Impl classes. The arguments bind in order to the query's parameters; a :name
 * that occurs twice is one parameter, numbered where it first occurs.
 */
final class DaoQueries {
  private DaoQueries() {
  }

  static <T> List<T> list(RoomDatabase db, String sql, Function<Cursor, T> row, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(row.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The first row, or null when there is none. */
  static <T> T first(RoomDatabase db, String sql, Function<Cursor, T> row, Object... args) {
    final List<T> _result = list(db, sql, row, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** The first column of the first row; 0 when there is no row or the value is NULL. */
  static long number(RoomDatabase db, String sql, Object... args) {
    final Long _result = first(db, sql, c -> c.getLong(0), args);
    return _result == null ? 0 : _result;
  }

  static List<String> strings(RoomDatabase db, String sql, Object... args) {
    return list(db, sql, c -> c.isNull(0) ? null : c.getString(0), args);
  }

  /** Runs an UPDATE or DELETE in its own transaction; returns the number of rows changed. */
  static int update(RoomDatabase db, String sql, Object... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    bind(_stmt, args);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
        // the statement is no longer needed
      }
    }
  }

  private static void bind(SupportSQLiteProgram program, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        program.bindNull(i + 1);
      } else if (args[i] instanceof String) {
        program.bindString(i + 1, (String) args[i]);
      } else {
        program.bindLong(i + 1, ((Number) args[i]).longValue());
      }
    }
  }
}
