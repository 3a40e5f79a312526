/*
 * Stores and reads each device's play sources in the SQLite table sources through Room. One
 * insertion adapter, built in the constructor, turns a CachedPlaySource into the eleven bound
 * values of an INSERT OR REPLACE. Two reusable delete statements remove one source or all sources
 * of a device. Every write runs in its own transaction, so a failing insert or delete leaves the
 * table unchanged. The single read maps each row back into a new CachedPlaySource, sorted by the
 * order column.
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

import de.talnedex.musicnavigator.cache.model.CachedPlaySource;

import java.util.ArrayList;
import java.util.List;

public final class CachedPlaySourceDao_Impl implements CachedPlaySourceDao {
  private final RoomDatabase __db;

  /**
   * Compiled once for this database and reused on every save; because of OR REPLACE, a row that
   * collides with an existing key or unique constraint is overwritten instead of the insert
   * failing.
   */
  private final EntityInsertionAdapter<CachedPlaySource> __insertionAdapterOfCachedPlaySource;

  /**
   * Shared statement: acquire hands it out for binding, and each use must be paired with release
   * so later callers can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSource;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceSources;

  public CachedPlaySourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPlaySource = new EntityInsertionAdapter<CachedPlaySource>(__db) {
      @Override
      public String createQuery() {
        // `order` is quoted with backticks because ORDER is an SQL keyword; the column list fixes
        // the position of every placeholder that bind fills below.
        return "INSERT OR REPLACE INTO `sources`(`deviceId`,`id`,`selectCommand`,`name`,`mediaType`,`favorite`,`browsable`,`disabled`,`available`,`customIcon`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlaySource value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSelectCommand());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaType());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; getPlayerSources turns any nonzero value back into true.
        _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBrowsable() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDisabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getCustomIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomIcon());
        }
        stmt.bindLong(11, value.getOrder());
      }
    };
    this.__preparedStmtOfDeleteSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sources WHERE deviceId = ? AND id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceSources = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sources WHERE deviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveSource(final CachedPlaySource source) {
    // bindNull, the insert and endTransaction run in one transaction: success is marked before
    // endTransaction so the row commits, and if insert throws, endTransaction runs unmarked and
    // the change is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPlaySource.insert(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSourceList(final List<CachedPlaySource> sources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in the one transaction, so an exception on any element rolls
      // back every element of the batch; an empty list commits nothing.
      __insertionAdapterOfCachedPlaySource.insert(sources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSource(final String deviceId, final int sourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSource.acquire();
    // Arguments follow the placeholder order deviceId, then id. A null deviceId is bound as NULL,
    // and since deviceId = NULL is never true in SQL, no row is deleted.
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sourceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back even when the delete throws.
      __preparedStmtOfDeleteSource.release(_stmt);
    }
  }

  @Override
  public void deleteDeviceSources(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceSources.acquire();
    int _argIndex = 1;
    // Same NULL rule as deleteSource: a null deviceId matches no rows, so the device's sources
    // stay in place.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceSources.release(_stmt);
    }
  }

  @Override
  public List<CachedPlaySource> getPlayerSources(final String deviceId) {
    // Sorting uses the stored order value ascending; rows with equal order values come back in no
    // guaranteed sequence.
    final String _sql = "SELECT * FROM sources WHERE deviceId = ? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow fails if the
      // table lacks a column, even when no row matches.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSelectCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "selectCommand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfBrowsable = CursorUtil.getColumnIndexOrThrow(_cursor, "browsable");
      final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
      final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
      final int _cursorIndexOfCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "customIcon");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // getCount only presizes the list; a device with no sources, or a null deviceId, yields an
      // empty list, never null.
      final List<CachedPlaySource> _result = new ArrayList<CachedPlaySource>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CachedPlaySource _item;
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSelectCommand;
        _tmpSelectCommand = _cursor.getInt(_cursorIndexOfSelectCommand);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMediaType;
        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // For example, a stored 1 gives true and a stored 0 gives false.
        _tmpFavorite = _tmp != 0;
        final boolean _tmpBrowsable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBrowsable);
        _tmpBrowsable = _tmp_1 != 0;
        final boolean _tmpDisabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDisabled);
        _tmpDisabled = _tmp_2 != 0;
        final boolean _tmpAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAvailable);
        _tmpAvailable = _tmp_3 != 0;
        final String _tmpCustomIcon;
        _tmpCustomIcon = _cursor.getString(_cursorIndexOfCustomIcon);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new CachedPlaySource(_tmpDeviceId,_tmpId,_tmpSelectCommand,_tmpName,_tmpMediaType,_tmpFavorite,_tmpBrowsable,_tmpDisabled,_tmpAvailable,_tmpCustomIcon,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally so both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
