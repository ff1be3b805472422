/*
 * Stores weekly ad flyer records in the SQLite table `flyer` through Room, and can bulk insert
 * them, delete them all, read them all ordered by type id and count them. The constructor builds
 * two reusable statements: an insertion adapter that maps each model's sixteen fields onto
 * positional parameters, and a shared delete statement. Each write runs in a transaction that is
 * marked successful only after its statement finishes, so an exception rolls it back. Reads
 * rebuild each model from a cursor by column name. The pageList field goes through
 * JsonArrayConverter in both directions, and every method first asserts it is not inside a
 * suspending transaction.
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

import com.weldevik.harvestmarket.models.WeeklyAdFlyerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlyerDAO_Impl implements FlyerDAO {
  // Database that both statements are compiled against and that every transaction in this class is
  // opened on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertFlyers call, so the INSERT text is
  // compiled once rather than per row.
  private final EntityInsertionAdapter<WeeklyAdFlyerModel> __insertionAdapterOfWeeklyAdFlyerModel;

  // Shared statement that must be acquired and released around each use, as clearFlyers does.
  private final SharedSQLiteStatement __preparedStmtOfClearFlyers;

  // The same instance serialises pageList in bind and parses it in getFlyers, so a written value
  // reads back through the matching conversion.
  private final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  public FlyerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeeklyAdFlyerModel = new EntityInsertionAdapter<WeeklyAdFlyerModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing key replace the old row
        // instead of failing, so re-inserting a flyer overwrites it; the sixteen placeholders must
        // stay in the same order as the indexes used in bind.
        return "INSERT OR REPLACE INTO `flyer` (`storePromotionGroupId`,`hasStorePromotions`,`description`,`rules`,`startDate`,`endDate`,`pageList`,`adFlyerPageNumber`,`adFlyerPosition`,`adFlyerTypeName`,`adFlyerTypeId`,`weeklyAdFlyerId`,`weeklyAdFlyerCode`,`name`,`mediaPath`,`adFlyerShareableLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeeklyAdFlyerModel value) {
        // Parameter indexes are 1-based and follow the column list above, e.g. index 7 is pageList
        // and 16 is adFlyerShareableLink.
        stmt.bindLong(1, value.getStorePromotionGroupId());
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; getFlyers treats any
        // non-zero value as true.
        _tmp = value.getHasStorePromotions() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string is bound as SQL NULL explicitly, and getFlyers checks isNull before
        // reading, so a null field comes back as null rather than as text.
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getRules() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRules());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        final String _tmp_1;
        // pageList is turned into a single string before binding; if the converter returns null
        // the column is stored as NULL.
        _tmp_1 = __jsonArrayConverter.toString(value.getPageList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Numeric fields are bound with no null handling, so they always hold a number.
        stmt.bindLong(8, value.getAdFlyerPageNumber());
        stmt.bindLong(9, value.getAdFlyerPosition());
        if (value.getAdFlyerTypeName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdFlyerTypeName());
        }
        stmt.bindLong(11, value.getAdFlyerTypeId());
        stmt.bindLong(12, value.getWeeklyAdFlyerId());
        if (value.getWeeklyAdFlyerCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWeeklyAdFlyerCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaPath());
        }
        if (value.getAdFlyerShareableLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAdFlyerShareableLink());
        }
      }
    };
    // Delete statement; it has no parameters, so it can be shared without binding.
    this.__preparedStmtOfClearFlyers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every flyer row is removed.
        final String _query = "DELETE FROM flyer";
        return _query;
      }
    };
  }

  @Override
  public void insertFlyers(final ArrayList<WeeklyAdFlyerModel> flyers) {
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so the rows commit together; if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeeklyAdFlyerModel.insert(flyers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFlyers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block, so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFlyers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFlyers.release(_stmt);
    }
  }

  @Override
  public List<WeeklyAdFlyerModel> getFlyers() {
    // Rows with equal adFlyerTypeId come back in an order SQLite does not define.
    final String _sql = "SELECT * FROM flyer ORDER BY adFlyerTypeId";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfStorePromotionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePromotionGroupId");
      final int _cursorIndexOfHasStorePromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStorePromotions");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPageList = CursorUtil.getColumnIndexOrThrow(_cursor, "pageList");
      final int _cursorIndexOfAdFlyerPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPageNumber");
      final int _cursorIndexOfAdFlyerPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerPosition");
      final int _cursorIndexOfAdFlyerTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeName");
      final int _cursorIndexOfAdFlyerTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerTypeId");
      final int _cursorIndexOfWeeklyAdFlyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerId");
      final int _cursorIndexOfWeeklyAdFlyerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyAdFlyerCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMediaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaPath");
      final int _cursorIndexOfAdFlyerShareableLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adFlyerShareableLink");
      // Presized to the row count, so filling it does not reallocate.
      final List<WeeklyAdFlyerModel> _result = new ArrayList<WeeklyAdFlyerModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WeeklyAdFlyerModel _item;
        _item = new WeeklyAdFlyerModel();
        final long _tmpStorePromotionGroupId;
        _tmpStorePromotionGroupId = _cursor.getLong(_cursorIndexOfStorePromotionGroupId);
        _item.setStorePromotionGroupId(_tmpStorePromotionGroupId);
        final boolean _tmpHasStorePromotions;
        final int _tmp;
        // Any non-zero integer becomes true, e.g. both 1 and 2 map to true.
        _tmp = _cursor.getInt(_cursorIndexOfHasStorePromotions);
        _tmpHasStorePromotions = _tmp != 0;
        _item.setHasStorePromotions(_tmpHasStorePromotions);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _item.setRules(_tmpRules);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final String _tmp_1;
        // A NULL pageList column passes null to toJsonArray, and whatever that returns is stored
        // on the model.
        if (_cursor.isNull(_cursorIndexOfPageList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPageList);
        }
        _item.setPageList(__jsonArrayConverter.toJsonArray(_tmp_1));
        final int _tmpAdFlyerPageNumber;
        _tmpAdFlyerPageNumber = _cursor.getInt(_cursorIndexOfAdFlyerPageNumber);
        _item.setAdFlyerPageNumber(_tmpAdFlyerPageNumber);
        final int _tmpAdFlyerPosition;
        _tmpAdFlyerPosition = _cursor.getInt(_cursorIndexOfAdFlyerPosition);
        _item.setAdFlyerPosition(_tmpAdFlyerPosition);
        final String _tmpAdFlyerTypeName;
        if (_cursor.isNull(_cursorIndexOfAdFlyerTypeName)) {
          _tmpAdFlyerTypeName = null;
        } else {
          _tmpAdFlyerTypeName = _cursor.getString(_cursorIndexOfAdFlyerTypeName);
        }
        _item.setAdFlyerTypeName(_tmpAdFlyerTypeName);
        final int _tmpAdFlyerTypeId;
        _tmpAdFlyerTypeId = _cursor.getInt(_cursorIndexOfAdFlyerTypeId);
        _item.setAdFlyerTypeId(_tmpAdFlyerTypeId);
        final long _tmpWeeklyAdFlyerId;
        _tmpWeeklyAdFlyerId = _cursor.getLong(_cursorIndexOfWeeklyAdFlyerId);
        _item.setWeeklyAdFlyerId(_tmpWeeklyAdFlyerId);
        final String _tmpWeeklyAdFlyerCode;
        if (_cursor.isNull(_cursorIndexOfWeeklyAdFlyerCode)) {
          _tmpWeeklyAdFlyerCode = null;
        } else {
          _tmpWeeklyAdFlyerCode = _cursor.getString(_cursorIndexOfWeeklyAdFlyerCode);
        }
        _item.setWeeklyAdFlyerCode(_tmpWeeklyAdFlyerCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMediaPath;
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null;
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
        }
        _item.setMediaPath(_tmpMediaPath);
        final String _tmpAdFlyerShareableLink;
        if (_cursor.isNull(_cursorIndexOfAdFlyerShareableLink)) {
          _tmpAdFlyerShareableLink = null;
        } else {
          _tmpAdFlyerShareableLink = _cursor.getString(_cursorIndexOfAdFlyerShareableLink);
        }
        _item.setAdFlyerShareableLink(_tmpAdFlyerShareableLink);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      // The cursor is closed and the query object released even if building a model throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFlyerCount() {
    final String _sql = "SELECT count(*) FROM flyer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If the cursor has no row the count falls back to 0 rather than reading from an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter instance is expected from outside; this class builds
  // its own JsonArrayConverter in a field initialiser.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
