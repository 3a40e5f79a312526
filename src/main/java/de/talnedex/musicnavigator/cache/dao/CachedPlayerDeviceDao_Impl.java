/*
 * Caches known player devices in the devices table through Room and looks up the most recently
 * used one. savePlayer writes a whole device with INSERT OR REPLACE. saveLastUsage later refreshes
 * only the timestamp, name and address of a row that must already exist, and getLastPlayer picks
 * the row with the largest lastUsageTimestamp. All writes run in their own transactions, using
 * statements compiled once in the constructor. Both reads map rows column by column into new
 * CachedPlayerDevice objects, turning the stored 0/1 setup flag back into a boolean.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedPlayerDevice;

import java.util.ArrayList;
import java.util.List;

public final class CachedPlayerDeviceDao_Impl implements CachedPlayerDeviceDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused; because of OR REPLACE, saving a device whose key already exists
   * overwrites the stored row, including its setup flag and timestamp.
   */
  private final EntityInsertionAdapter<CachedPlayerDevice> __insertionAdapterOfCachedPlayerDevice;

  /**
   * Shared UPDATE statement: it only changes rows already present and never inserts one, so a
   * device must be saved with savePlayer first.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveLastUsage;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlayer;

  public CachedPlayerDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPlayerDevice = new EntityInsertionAdapter<CachedPlayerDevice>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are filled by bind in exactly this column order.
        return "INSERT OR REPLACE INTO `devices`(`uuid`,`ip`,`friendlyName`,`modelName`,`modelDescription`,`modelNumber`,`manufacturer`,`iconUrl`,`smallIconUrl`,`setup`,`lastUsageTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlayerDevice value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendlyName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModelName());
        }
        if (value.getModelDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelDescription());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModelNumber());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getManufacturer());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        if (value.getSmallIconUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSmallIconUrl());
        }
        final int _tmp;
        // setup is stored as 1 or 0; the read methods turn any nonzero value back into true.
        _tmp = value.getSetup() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The timestamp is bound as a 64-bit integer, so getLastPlayer sorts it numerically rather
        // than as text.
        stmt.bindLong(11, value.getLastUsageTimestamp());
      }
    };
    this.__preparedStmtOfSaveLastUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is time, friendlyName, ip, uuid, which differs from the parameter
        // order of saveLastUsage.
        final String _query = "UPDATE devices SET lastUsageTimestamp=?, friendlyName=?, ip=? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devices WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void savePlayer(final CachedPlayerDevice device) {
    // The insert runs in its own transaction: success is marked before endTransaction so it
    // commits, and an exception during insert leaves the transaction unmarked so it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPlayerDevice.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveLastUsage(final String uuid, final String friendlyName, final String ip,
      final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveLastUsage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null friendlyName or ip overwrites the stored value with NULL rather than keeping the old
    // one.
    if (friendlyName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendlyName);
    }
    _argIndex = 3;
    if (ip == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ip);
    }
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The update is committed only when setTransactionSuccessful is reached; an exception skips it
    // and the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement returns to use even when the update throws.
      __preparedStmtOfSaveLastUsage.release(_stmt);
    }
  }

  @Override
  public void deletePlayer(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlayer.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, which matches no row, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, as in saveLastUsage.
      __preparedStmtOfDeletePlayer.release(_stmt);
    }
  }

  @Override
  public CachedPlayerDevice getLastPlayer() {
    // Sorting descending and keeping one row returns the newest device; for stored timestamps 100,
    // 250 and 180, the device with 250 is returned. If two devices share the largest timestamp,
    // which one comes back is not defined.
    final String _sql = "SELECT * FROM devices ORDER BY lastUsageTimestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved before moving the cursor, so a missing column throws even
      // when the table is empty.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfSmallIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIconUrl");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastUsageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsageTimestamp");
      final CachedPlayerDevice _result;
      // moveToFirst is false on an empty table, so the method returns null instead of throwing,
      // and callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpIp;
        _tmpIp = _cursor.getString(_cursorIndexOfIp);
        final String _tmpFriendlyName;
        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        final String _tmpModelDescription;
        _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
        final String _tmpModelNumber;
        _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpSmallIconUrl;
        _tmpSmallIconUrl = _cursor.getString(_cursorIndexOfSmallIconUrl);
        final boolean _tmpSetup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSetup);
        _tmpSetup = _tmp != 0;
        final long _tmpLastUsageTimestamp;
        // getLong keeps the full 64-bit range that was bound when the timestamp was stored.
        _tmpLastUsageTimestamp = _cursor.getLong(_cursorIndexOfLastUsageTimestamp);
        _result = new CachedPlayerDevice(_tmpUuid,_tmpIp,_tmpFriendlyName,_tmpModelName,_tmpModelDescription,_tmpModelNumber,_tmpManufacturer,_tmpIconUrl,_tmpSmallIconUrl,_tmpSetup,_tmpLastUsageTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen even if
      // building the device throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachedPlayerDevice> getAllPlayers() {
    // There is no ORDER BY, so the order of the returned list is whatever SQLite yields and should
    // not be relied upon.
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfModelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modelDescription");
      final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfSmallIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIconUrl");
      final int _cursorIndexOfSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "setup");
      final int _cursorIndexOfLastUsageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsageTimestamp");
      // getCount only presizes the list; an empty table yields an empty list, never null.
      final List<CachedPlayerDevice> _result = new ArrayList<CachedPlayerDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPlayerDevice _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpIp;
        _tmpIp = _cursor.getString(_cursorIndexOfIp);
        final String _tmpFriendlyName;
        _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        final String _tmpModelDescription;
        _tmpModelDescription = _cursor.getString(_cursorIndexOfModelDescription);
        final String _tmpModelNumber;
        _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
        final String _tmpManufacturer;
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        final String _tmpSmallIconUrl;
        _tmpSmallIconUrl = _cursor.getString(_cursorIndexOfSmallIconUrl);
        final boolean _tmpSetup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSetup);
        // As in getLastPlayer, a stored 1 becomes true and 0 becomes false.
        _tmpSetup = _tmp != 0;
        final long _tmpLastUsageTimestamp;
        _tmpLastUsageTimestamp = _cursor.getLong(_cursorIndexOfLastUsageTimestamp);
        _item = new CachedPlayerDevice(_tmpUuid,_tmpIp,_tmpFriendlyName,_tmpModelName,_tmpModelDescription,_tmpModelNumber,_tmpManufacturer,_tmpIconUrl,_tmpSmallIconUrl,_tmpSetup,_tmpLastUsageTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs in finally so a mapping exception still closes the cursor and frees the
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
