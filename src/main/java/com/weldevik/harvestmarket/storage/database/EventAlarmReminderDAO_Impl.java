/*
 * Stores event reminders in the eventReminderList table of the RoomDatabase given to the
 * constructor. It inserts or replaces one reminder at a time, clears the table, deletes reminders
 * by event id (all of them or only enabled ones), sets the enabled flag for an event and reads
 * reminders back: all of them, only enabled ones, or one by id. Every write runs in a transaction
 * on the shared database, and the four prepared delete and update statements are each acquired for
 * one call and released in a finally block. Read lists come back ordered by the stored reminder
 * time.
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

import com.weldevik.harvestmarket.models.EventReminderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EventAlarmReminderDAO_Impl implements EventAlarmReminderDAO {
  private final RoomDatabase __db;

  /**
   * Binds one reminder into the four-column insert; a row that conflicts on a unique or primary
   * key is replaced.
   */
  private final EntityInsertionAdapter<EventReminderModel> __insertionAdapterOfEventReminderModel;

  /**
   * Each of these four statements is compiled once and shared; a call acquires one, binds its
   * arguments and releases it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventAlarm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEventReminder;

  public EventAlarmReminderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventReminderModel = new EntityInsertionAdapter<EventReminderModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `eventReminderList` (`eventId`,`name`,`eventReminderTime`,`isNotificationEnabled`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventReminderModel value) {
        // Placeholders are bound by position and must follow the column order in createQuery.
        stmt.bindLong(1, value.getEventId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // A null reminder time is stored as SQL NULL.
        if (value.getEventReminderTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventReminderTime());
        }
        // The flag is stored as the raw integer; getEventReminderList and deleteEventAlarm match
        // only the value 1, so any other nonzero value counts as off there.
        stmt.bindLong(4, value.getNotificationEnabled());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventReminderList";
        return _query;
      }
    };
    // deleteEvent removes every row with the given eventId.
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventReminderList WHERE eventId =?";
        return _query;
      }
    };
    // deleteEventAlarm removes only enabled rows with the given eventId.
    this.__preparedStmtOfDeleteEventAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eventReminderList WHERE eventId =? AND isNotificationEnabled = 1";
        return _query;
      }
    };
    // Placeholder 1 is the new flag value and placeholder 2 the event id.
    this.__preparedStmtOfUpdateEventReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE eventReminderList set isNotificationEnabled=? WHERE eventId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EventReminderModel eventReminderModel) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception rolls it back
    // in endTransaction.
    __db.beginTransaction();
    try {
      // Inserts a single model; a reminder with an existing key replaces the old row.
      __insertionAdapterOfEventReminderModel.insert(eventReminderModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // Deletes every reminder row, enabled or not.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void deleteEvent(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    // The event id fills placeholder 1 of the DELETE before the transaction opens.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  @Override
  public void deleteEventAlarm(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventAlarm.acquire();
    int _argIndex = 1;
    // With the extra isNotificationEnabled = 1 condition, a reminder with flag 0 for this id
    // survives this call but not deleteEvent.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventAlarm.release(_stmt);
    }
  }

  @Override
  public void updateEventReminder(final long isEnabled, final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventReminder.acquire();
    int _argIndex = 1;
    // Argument order matters: isEnabled fills the SET placeholder and eventId the WHERE one, so
    // updateEventReminder(0, 42) turns off every row with eventId 42, while swapping them would
    // target event 0.
    _stmt.bindLong(_argIndex, isEnabled);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      // No matching event changes no rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction so the shared statement is free again whether the
      // update succeeded or not.
      __preparedStmtOfUpdateEventReminder.release(_stmt);
    }
  }

  @Override
  public List<EventReminderModel> getAllEventsReminderList() {
    // Rows are ordered by the stored reminder time.
    final String _sql = "SELECT * FROM eventReminderList ORDER BY eventReminderTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the result and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEventReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderTime");
      final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationEnabled");
      // An empty table yields an empty list rather than null.
      final List<EventReminderModel> _result = new ArrayList<EventReminderModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventReminderModel _item;
        // Each row is mapped into a fresh model through setters.
        _item = new EventReminderModel();
        final long _tmpEventId;
        // eventId is read as a long to match the bindLong on insert.
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEventReminderTime;
        if (_cursor.isNull(_cursorIndexOfEventReminderTime)) {
          _tmpEventReminderTime = null;
        } else {
          _tmpEventReminderTime = _cursor.getString(_cursorIndexOfEventReminderTime);
        }
        _item.setEventReminderTime(_tmpEventReminderTime);
        final int _tmpNotificationEnabled;
        // The flag is kept as the raw stored int, not turned into a boolean, so values other than
        // 0 and 1 pass through unchanged.
        _tmpNotificationEnabled = _cursor.getInt(_cursorIndexOfNotificationEnabled);
        _item.setNotificationEnabled(_tmpNotificationEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventReminderModel> getEventReminderList() {
    // Only rows whose flag is exactly 1 come back; reminder times are bound as strings, so the
    // order is the text order of those strings.
    final String _sql = "SELECT * FROM eventReminderList WHERE isNotificationEnabled = 1 ORDER BY eventReminderTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEventReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderTime");
      final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationEnabled");
      final List<EventReminderModel> _result = new ArrayList<EventReminderModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventReminderModel _item;
        _item = new EventReminderModel();
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        _item.setEventId(_tmpEventId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEventReminderTime;
        if (_cursor.isNull(_cursorIndexOfEventReminderTime)) {
          _tmpEventReminderTime = null;
        } else {
          _tmpEventReminderTime = _cursor.getString(_cursorIndexOfEventReminderTime);
        }
        _item.setEventReminderTime(_tmpEventReminderTime);
        final int _tmpNotificationEnabled;
        _tmpNotificationEnabled = _cursor.getInt(_cursorIndexOfNotificationEnabled);
        _item.setNotificationEnabled(_tmpNotificationEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EventReminderModel getEventReminder(final long eventId) {
    // Returns null only when the event is absent; without
    // LIMIT, only the first matching row is used.
    final String _sql = "SELECT * FROM eventReminderList WHERE eventId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder; a missing id gives an empty cursor.
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEventReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderTime");
      final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationEnabled");
      final EventReminderModel _result;
      if(_cursor.moveToFirst()) {
        _result = new EventReminderModel();
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        _result.setEventId(_tmpEventId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpEventReminderTime;
        if (_cursor.isNull(_cursorIndexOfEventReminderTime)) {
          _tmpEventReminderTime = null;
        } else {
          _tmpEventReminderTime = _cursor.getString(_cursorIndexOfEventReminderTime);
        }
        _result.setEventReminderTime(_tmpEventReminderTime);
        final int _tmpNotificationEnabled;
        _tmpNotificationEnabled = _cursor.getInt(_cursorIndexOfNotificationEnabled);
        _result.setNotificationEnabled(_tmpNotificationEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
