/*
 * Stores, reads and deletes CachedSetting rows in the Room "settings" table. Writes run
 * synchronously on the calling thread, each inside its own transaction. Inserts go through one
 * reusable INSERT OR REPLACE adapter. Deletes use three shared prepared statements, plus one
 * statement built per call whose SQL depends on the input size. Reads bind their arguments
 * immediately and then defer the query into an RxJava source, mapping each cursor row back to a
 * CachedSetting. The Flowable reads rerun whenever Room reports a change to "settings", so saves
 * and deletes made here push fresh results to their subscribers.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedSetting;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The database handle, the insertion adapter and the three shared delete statements are created
 * once in the constructor and reused by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class CachedSettingsDao_Impl implements CachedSettingsDao {
  /**
   * Every statement is compiled against this database, and every write is wrapped in one of its
   * transactions. It is also the invalidation source that retriggers the Flowable queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds a CachedSetting to the 14 placeholders of an INSERT OR REPLACE. A row that conflicts
   * with an existing one on a key or unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<CachedSetting> __insertionAdapterOfCachedSetting;

  /**
   * Removes every row from settings but keeps the table itself.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  /**
   * Removes all rows of a single device, whatever their source.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceSettings;

  /**
   * Removes the rows of a single device that belong to a single source value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceSourceSettings;

  /**
   * Only the SQL text is supplied here. The statements are obtained through acquire when each
   * write method runs.
   */
  public CachedSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedSetting = new EntityInsertionAdapter<CachedSetting>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: deviceId is 1, source is 2, and
        // so on up to infoSize at 14. Reordering either side would shift values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `settings`(`deviceId`,`source`,`key`,`id`,`parentId`,`type`,`show`,`itemName`,`itemValues`,`currentValueInt`,`currentValueString`,`defaultValueInt`,`defaultValueString`,`infoSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSetting value) {
        // Reference-typed fields are checked for null so that a missing value is stored as SQL
        // NULL rather than causing an exception in bindString.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        // Source, id and parentId are primitive ints, so they are always bound as numbers and can
        // never be NULL on insert.
        stmt.bindLong(2, value.getSource());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getParentId());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getShow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShow());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemName());
        }
        if (value.getItemValues() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemValues());
        }
        // The numeric value fields are boxed Integers. Checking for null before bindLong unboxes
        // them avoids a NullPointerException and keeps "no value" distinct from 0.
        if (value.getCurrentValueInt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCurrentValueInt());
        }
        if (value.getCurrentValueString() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentValueString());
        }
        if (value.getDefaultValueInt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDefaultValueInt());
        }
        if (value.getDefaultValueString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDefaultValueString());
        }
        // The last placeholder must be 14, matching the 14 columns listed in the INSERT.
        if (value.getInfoSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getInfoSize());
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query has no WHERE clause, so it always removes every row of every device and
        // source.
        final String _query = "DELETE FROM settings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null deviceId turns the condition into deviceId=NULL, which SQL never treats
        // as true, so nothing is deleted in that case.
        final String _query = "DELETE FROM settings WHERE deviceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceSourceSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. For example, deviceId "a" with source 2 leaves rows of "a"
        // that have source 1.
        final String _query = "DELETE FROM settings WHERE deviceId=? AND source=?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list as one unit. If any row throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back every row already written in this call. An empty list commits an
   * empty transaction.
   */
  @Override
  public void saveSettings(final List<CachedSetting> settings) {
    // Throws when called inside a transaction that Room has suspended, which stops this blocking
    // write from running in that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses its single compiled statement for each element, binding the element's
      // fields in turn.
      __insertionAdapterOfCachedSetting.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears all settings in a transaction. The shared statement is acquired before the transaction
   * begins and released in the finally block, so it is returned for reuse even if the delete
   * throws.
   */
  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot tell whether
      // anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  /**
   * Binds deviceId into the pooled statement before opening the transaction. Release happens only
   * after endTransaction, so no other caller can rebind the statement while it runs.
   */
  @Override
  public void deleteDeviceSettings(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceSettings.acquire();
    // A null id binds NULL, which matches no row, so the call then commits without deleting
    // anything.
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceSettings.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release order as deleteDeviceSettings, with source added
   * as a second bound value.
   */
  @Override
  public void deleteDeviceSourceSettings(final String deviceId, final int source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceSourceSettings.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    // Source is primitive, so it is always bound as a number at index 2.
    _stmt.bindLong(2, source);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceSourceSettings.release(_stmt);
    }
  }

  /**
   * Emits the visible settings under one parent for a device and source, sorted by id. The query
   * runs again each time the settings table changes.
   */
  @Override
  public Flowable<List<CachedSetting>> getSettings(final String deviceId, final int parentId,
      final int source) {
    // show!='HIDDEN' also excludes rows whose show is NULL, because comparing NULL with != never
    // yields true.
    final String _sql = "SELECT * FROM settings WHERE deviceId=? AND parentId=? AND source=? AND show!='HIDDEN' ORDER BY id ASC";
    // Takes a query object with room for three arguments from Room's shared pool. It is bound once
    // here and reused for every rerun of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, source);
    // The table name list tells Room which invalidations retrigger the callable. The false
    // argument means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"settings"}, new Callable<List<CachedSetting>>() {
      @Override
      @SuppressWarnings("try")
      public List<CachedSetting> call() throws Exception {
        // Each run opens a new cursor against the bound query. The cursor is closed in the finally
        // block even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name once per run and reused for every row. A missing
          // column throws before any row is read.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemValues = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValues");
          final int _cursorIndexOfCurrentValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueInt");
          final int _cursorIndexOfCurrentValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueString");
          final int _cursorIndexOfDefaultValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueInt");
          final int _cursorIndexOfDefaultValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueString");
          final int _cursorIndexOfInfoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "infoSize");
          // Pre-sizes the list to the row count. An empty result yields an empty list, not null.
          final List<CachedSetting> _result = new ArrayList<CachedSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedSetting _item;
            final String _tmpDeviceId;
            // String columns are read with getString, so a NULL column reaches CachedSetting as
            // null.
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpShow;
            _tmpShow = _cursor.getString(_cursorIndexOfShow);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpItemValues;
            _tmpItemValues = _cursor.getString(_cursorIndexOfItemValues);
            final Integer _tmpCurrentValueInt;
            // Nullable integer columns are tested with isNull first so that NULL becomes a null
            // Integer rather than a number.
            if (_cursor.isNull(_cursorIndexOfCurrentValueInt)) {
              _tmpCurrentValueInt = null;
            } else {
              _tmpCurrentValueInt = _cursor.getInt(_cursorIndexOfCurrentValueInt);
            }
            final String _tmpCurrentValueString;
            _tmpCurrentValueString = _cursor.getString(_cursorIndexOfCurrentValueString);
            final Integer _tmpDefaultValueInt;
            if (_cursor.isNull(_cursorIndexOfDefaultValueInt)) {
              _tmpDefaultValueInt = null;
            } else {
              _tmpDefaultValueInt = _cursor.getInt(_cursorIndexOfDefaultValueInt);
            }
            final String _tmpDefaultValueString;
            _tmpDefaultValueString = _cursor.getString(_cursorIndexOfDefaultValueString);
            final Integer _tmpInfoSize;
            if (_cursor.isNull(_cursorIndexOfInfoSize)) {
              _tmpInfoSize = null;
            } else {
              _tmpInfoSize = _cursor.getInt(_cursorIndexOfInfoSize);
            }
            // Arguments are passed in the same order as the table's columns; CachedSetting's
            // constructor must accept them in that sequence.
            _item = new CachedSetting(_tmpDeviceId,_tmpSource,_tmpKey,_tmpId,_tmpParentId,_tmpType,_tmpShow,_tmpItemName,_tmpItemValues,_tmpCurrentValueInt,_tmpCurrentValueString,_tmpDefaultValueInt,_tmpDefaultValueString,_tmpInfoSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is shared by every rerun of this callable, so it cannot be released after
      // each call. It goes back to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the single visible setting with the given id for a device and source, refreshed on each
   * change to settings.
   */
  @Override
  public Flowable<CachedSetting> getSetting(final String deviceId, final int id, final int source) {
    // LIMIT 1 makes the first matching row the result if more than one row shares this device, id
    // and source.
    final String _sql = "SELECT * FROM settings WHERE deviceId=? AND id=? AND source=? AND show!='HIDDEN' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, source);
    return RxRoom.createFlowable(__db, false, new String[] {"settings"}, new Callable<CachedSetting>() {
      @Override
      @SuppressWarnings("try")
      public CachedSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemValues = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValues");
          final int _cursorIndexOfCurrentValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueInt");
          final int _cursorIndexOfCurrentValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueString");
          final int _cursorIndexOfDefaultValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueInt");
          final int _cursorIndexOfDefaultValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueString");
          final int _cursorIndexOfInfoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "infoSize");
          final CachedSetting _result;
          // Only the first row is mapped. When the filters match nothing, moveToFirst is false and
          // the callable returns null instead of a setting.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpShow;
            _tmpShow = _cursor.getString(_cursorIndexOfShow);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpItemValues;
            _tmpItemValues = _cursor.getString(_cursorIndexOfItemValues);
            final Integer _tmpCurrentValueInt;
            if (_cursor.isNull(_cursorIndexOfCurrentValueInt)) {
              _tmpCurrentValueInt = null;
            } else {
              _tmpCurrentValueInt = _cursor.getInt(_cursorIndexOfCurrentValueInt);
            }
            final String _tmpCurrentValueString;
            _tmpCurrentValueString = _cursor.getString(_cursorIndexOfCurrentValueString);
            final Integer _tmpDefaultValueInt;
            if (_cursor.isNull(_cursorIndexOfDefaultValueInt)) {
              _tmpDefaultValueInt = null;
            } else {
              _tmpDefaultValueInt = _cursor.getInt(_cursorIndexOfDefaultValueInt);
            }
            final String _tmpDefaultValueString;
            _tmpDefaultValueString = _cursor.getString(_cursorIndexOfDefaultValueString);
            final Integer _tmpInfoSize;
            if (_cursor.isNull(_cursorIndexOfInfoSize)) {
              _tmpInfoSize = null;
            } else {
              _tmpInfoSize = _cursor.getInt(_cursorIndexOfInfoSize);
            }
            _result = new CachedSetting(_tmpDeviceId,_tmpSource,_tmpKey,_tmpId,_tmpParentId,_tmpType,_tmpShow,_tmpItemName,_tmpItemValues,_tmpCurrentValueInt,_tmpCurrentValueString,_tmpDefaultValueInt,_tmpDefaultValueString,_tmpInfoSize);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits visible settings under one parent whose ids fall in a range, across all sources of the
   * device.
   */
  @Override
  public Flowable<List<CachedSetting>> getSettingsForSection(final String deviceId,
      final int parentId, final int startId, final int endId) {
    // BETWEEN includes both ends: startId 10 and endId 20 include ids 10 and 20. If startId is
    // greater than endId, nothing matches. Rows are grouped by source first, then sorted by id
    // within each source.
    final String _sql = "SELECT * FROM settings WHERE deviceId=? AND parentId=? AND show!='HIDDEN' AND id BETWEEN ? AND ? ORDER BY source ASC, id ASC";
    // Four placeholders are bound in order: deviceId, parentId, startId, endId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endId);
    return RxRoom.createFlowable(__db, false, new String[] {"settings"}, new Callable<List<CachedSetting>>() {
      @Override
      @SuppressWarnings("try")
      public List<CachedSetting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemValues = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValues");
          final int _cursorIndexOfCurrentValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueInt");
          final int _cursorIndexOfCurrentValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueString");
          final int _cursorIndexOfDefaultValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueInt");
          final int _cursorIndexOfDefaultValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueString");
          final int _cursorIndexOfInfoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "infoSize");
          // The list is filled in the query's ORDER BY order, so callers get rows sorted by source
          // and then id.
          final List<CachedSetting> _result = new ArrayList<CachedSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedSetting _item;
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpShow;
            _tmpShow = _cursor.getString(_cursorIndexOfShow);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpItemValues;
            _tmpItemValues = _cursor.getString(_cursorIndexOfItemValues);
            final Integer _tmpCurrentValueInt;
            if (_cursor.isNull(_cursorIndexOfCurrentValueInt)) {
              _tmpCurrentValueInt = null;
            } else {
              _tmpCurrentValueInt = _cursor.getInt(_cursorIndexOfCurrentValueInt);
            }
            final String _tmpCurrentValueString;
            _tmpCurrentValueString = _cursor.getString(_cursorIndexOfCurrentValueString);
            final Integer _tmpDefaultValueInt;
            if (_cursor.isNull(_cursorIndexOfDefaultValueInt)) {
              _tmpDefaultValueInt = null;
            } else {
              _tmpDefaultValueInt = _cursor.getInt(_cursorIndexOfDefaultValueInt);
            }
            final String _tmpDefaultValueString;
            _tmpDefaultValueString = _cursor.getString(_cursorIndexOfDefaultValueString);
            final Integer _tmpInfoSize;
            if (_cursor.isNull(_cursorIndexOfInfoSize)) {
              _tmpInfoSize = null;
            } else {
              _tmpInfoSize = _cursor.getInt(_cursorIndexOfInfoSize);
            }
            // Each row becomes a new CachedSetting; no row object is reused between iterations.
            _item = new CachedSetting(_tmpDeviceId,_tmpSource,_tmpKey,_tmpId,_tmpParentId,_tmpType,_tmpShow,_tmpItemName,_tmpItemValues,_tmpCurrentValueInt,_tmpCurrentValueString,_tmpDefaultValueInt,_tmpDefaultValueString,_tmpInfoSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs once per subscription and does not react to later table changes. Unlike the other reads,
   * it does not filter out HIDDEN rows.
   */
  @Override
  public Single<List<CachedSetting>> getSettingsByIds(final String deviceId, final int source,
      final List<Integer> ids) {
    // The SQL is assembled per call because the number of placeholders follows the list size. For
    // example, ids [3, 5, 9] give "id IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM settings WHERE deviceId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND source=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    // With an empty list, no placeholders are appended and the IN list is empty, which SQLite
    // treats as matching no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id ASC");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per id. For ids [3, 5, 9], that is 5 arguments: deviceId at 1,
    // source at 2, and the ids at 3, 4 and 5.
    final int _argCount = 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    _argIndex = 3;
    // Ids are bound in list order, starting at index 3 and advancing by one each time. Duplicate
    // ids just repeat a value in the IN list and do not duplicate rows in the result.
    for (Integer _item : ids) {
      // A null element binds NULL, which matches no id, so it contributes no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query is bound eagerly but runs only when the Single is subscribed, on whatever
    // scheduler the caller subscribes on.
    return Single.fromCallable(new Callable<List<CachedSetting>>() {
      @Override
      @SuppressWarnings("try")
      public List<CachedSetting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemValues = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValues");
          final int _cursorIndexOfCurrentValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueInt");
          final int _cursorIndexOfCurrentValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "currentValueString");
          final int _cursorIndexOfDefaultValueInt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueInt");
          final int _cursorIndexOfDefaultValueString = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValueString");
          final int _cursorIndexOfInfoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "infoSize");
          // The result order comes from ORDER BY id, not from the order of the ids list. Ids with
          // no matching row are simply missing from the result.
          final List<CachedSetting> _result = new ArrayList<CachedSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedSetting _item_1;
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpShow;
            _tmpShow = _cursor.getString(_cursorIndexOfShow);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final String _tmpItemValues;
            _tmpItemValues = _cursor.getString(_cursorIndexOfItemValues);
            final Integer _tmpCurrentValueInt;
            if (_cursor.isNull(_cursorIndexOfCurrentValueInt)) {
              _tmpCurrentValueInt = null;
            } else {
              _tmpCurrentValueInt = _cursor.getInt(_cursorIndexOfCurrentValueInt);
            }
            final String _tmpCurrentValueString;
            _tmpCurrentValueString = _cursor.getString(_cursorIndexOfCurrentValueString);
            final Integer _tmpDefaultValueInt;
            if (_cursor.isNull(_cursorIndexOfDefaultValueInt)) {
              _tmpDefaultValueInt = null;
            } else {
              _tmpDefaultValueInt = _cursor.getInt(_cursorIndexOfDefaultValueInt);
            }
            final String _tmpDefaultValueString;
            _tmpDefaultValueString = _cursor.getString(_cursorIndexOfDefaultValueString);
            final Integer _tmpInfoSize;
            if (_cursor.isNull(_cursorIndexOfInfoSize)) {
              _tmpInfoSize = null;
            } else {
              _tmpInfoSize = _cursor.getInt(_cursorIndexOfInfoSize);
            }
            _item_1 = new CachedSetting(_tmpDeviceId,_tmpSource,_tmpKey,_tmpId,_tmpParentId,_tmpType,_tmpShow,_tmpItemName,_tmpItemValues,_tmpCurrentValueInt,_tmpCurrentValueString,_tmpDefaultValueInt,_tmpDefaultValueString,_tmpInfoSize);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Flowable reads, the pooled query is returned only when this callable is
      // finalized, so re-subscribing reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes a device's rows whose source is not in the given set, leaving only the listed sources.
   */
  @Override
  public void deleteSettingsWithoutSources(final String deviceId,
      final Set<Integer> existingSources) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM settings WHERE deviceId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND source NOT IN (");
    // For example, sources {1, 4} give "source NOT IN (?,?)" and remove rows with source 2 or 7.
    // An empty set gives an empty NOT IN list, which is true for every row, so all of the device's
    // rows are deleted.
    final int _inputSize = existingSources.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL changes with the set size, so a new statement is compiled on each call instead of
    // using a shared one. Nothing is released afterward.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // Set iteration order decides which index each source lands on. That does not matter here,
    // because every value goes into the same NOT IN list.
    for (Integer _item : existingSources) {
      // A null in the set puts NULL into the NOT IN list, which makes the condition never true, so
      // no rows are deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete commits on success. If it throws, endTransaction runs without
    // setTransactionSuccessful and the deletion is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
