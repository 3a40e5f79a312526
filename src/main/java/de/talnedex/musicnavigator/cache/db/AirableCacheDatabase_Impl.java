/*
 * Sets up the SQLite schema for a local cache of lists, rows, list-to-row relations and per-row
 * actions, and gives Room an open helper that creates, checks and opens it. createOpenHelper wires
 * a RoomOpenHelper delegate whose callbacks build the tables on a fresh file, drop them for
 * destructive recreation, and compare each table's real shape with the expected columns, keys and
 * indices after a migration. createInvalidationTracker registers the four tables so observers hear
 * of writes. clearAllTables empties them in one transaction, and airableCacheDao lazily builds one
 * DAO bound to this database.
 */
package de.talnedex.musicnavigator.cache.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.talnedex.musicnavigator.cache.dao.CachedAirableDao;
import de.talnedex.musicnavigator.cache.dao.CachedAirableDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirableCacheDatabase_Impl extends AirableCacheDatabase {
  // Null until the first airableCacheDao call; volatile so the unsynchronized read there sees a
  // fully constructed DAO published by another thread.
  private volatile CachedAirableDao _cachedAirableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 9; RoomOpenHelper compares it with the file's stored
    // version to choose between createAllTables, a migration followed by validateMigration, or a
    // plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names such as `limit` and `offset` are SQL keywords, so every identifier is
        // backquoted; nullable columns here must stay nullable in validateMigration or the check
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airableLists` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `detail` TEXT, `albumArtUrls` TEXT, `size` INTEGER, `limit` INTEGER, `offset` INTEGER, `paginationUrl` TEXT, `pages` TEXT, `hasAction` INTEGER NOT NULL, `info` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airableRows` (`id` TEXT NOT NULL, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `hasContextMenu` INTEGER NOT NULL, `detail1` TEXT, `detail2` TEXT, `albumArtUrls` TEXT, `streamUrl` TEXT, `streamType` TEXT, `streamName` TEXT, `streamQuality` TEXT, `duration` INTEGER, `info` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The autoincrement key lets the same list and row pair appear more than once. Deleting a
        // list cascades to its relations, but rowId has no foreign key, so deleting a row leaves
        // its relations in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airableRelations` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listId` TEXT NOT NULL, `rowId` TEXT NOT NULL, `rowIndex` INTEGER NOT NULL, FOREIGN KEY(`listId`) REFERENCES `airableLists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These two indices let lookups by list or by row, and the cascade from airableLists, find
        // relations without scanning the whole table.
        _db.execSQL("CREATE  INDEX `index_airableRelations_listId` ON `airableRelations` (`listId`)");
        _db.execSQL("CREATE  INDEX `index_airableRelations_rowId` ON `airableRelations` (`rowId`)");
        // The composite key (rowId, id) lets one action id recur under different rows; deleting a
        // row cascades to its actions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airableActions` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `redirectId` TEXT, `rowId` TEXT NOT NULL, PRIMARY KEY(`rowId`, `id`), FOREIGN KEY(`rowId`) REFERENCES `airableRows`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The master table holds one row under the fixed id 42; INSERT OR REPLACE overwrites it,
        // so recreating the schema never leaves two identity hashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdcc24a70a6f9fbed6f0634179805cf1')");
      }

      // Drops only the four cache tables; room_master_table stays, and createAllTables later
      // overwrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `airableLists`");
        _db.execSQL("DROP TABLE IF EXISTS `airableRows`");
        _db.execSQL("DROP TABLE IF EXISTS `airableRelations`");
        _db.execSQL("DROP TABLE IF EXISTS `airableActions`");
      }

      // Runs after the tables exist, handing the new database to each registered callback in list
      // order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        AirableCacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps so FTS sync triggers are out of the way while tables are
      // altered.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read from the
      // migrated file; the first mismatch throws IllegalStateException listing both. The last
      // Column argument is the position in the primary key: 0 means not part of it, 1 first, 2
      // second.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAirableLists = new HashMap<>(13);
        _columnsAirableLists.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAirableLists.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsAirableLists.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsAirableLists.put("detail", new TableInfo.Column("detail", "TEXT", false, 0));
        _columnsAirableLists.put("albumArtUrls", new TableInfo.Column("albumArtUrls", "TEXT", false, 0));
        _columnsAirableLists.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsAirableLists.put("limit", new TableInfo.Column("limit", "INTEGER", false, 0));
        _columnsAirableLists.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0));
        _columnsAirableLists.put("paginationUrl", new TableInfo.Column("paginationUrl", "TEXT", false, 0));
        _columnsAirableLists.put("pages", new TableInfo.Column("pages", "TEXT", false, 0));
        _columnsAirableLists.put("hasAction", new TableInfo.Column("hasAction", "INTEGER", true, 0));
        _columnsAirableLists.put("info", new TableInfo.Column("info", "TEXT", true, 0));
        _columnsAirableLists.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirableLists = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAirableLists = new HashSet<>(0);
        final TableInfo _infoAirableLists = new TableInfo("airableLists", _columnsAirableLists, _foreignKeysAirableLists, _indicesAirableLists);
        final TableInfo _existingAirableLists = TableInfo.read(_db, "airableLists");
        // Equality covers columns, foreign keys and indices, so a changed type, nullability, key
        // position or missing index all fail here.
        if (! _infoAirableLists.equals(_existingAirableLists)) {
          throw new IllegalStateException("Migration didn't properly handle airableLists(de.talnedex.musicnavigator.cache.model.CachedAirableList).\n"
                  + " Expected:\n" + _infoAirableLists + "\n"
                  + " Found:\n" + _existingAirableLists);
        }
        final HashMap<String, TableInfo.Column> _columnsAirableRows = new HashMap<>(15);
        _columnsAirableRows.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAirableRows.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
        _columnsAirableRows.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsAirableRows.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsAirableRows.put("hasContextMenu", new TableInfo.Column("hasContextMenu", "INTEGER", true, 0));
        _columnsAirableRows.put("detail1", new TableInfo.Column("detail1", "TEXT", false, 0));
        _columnsAirableRows.put("detail2", new TableInfo.Column("detail2", "TEXT", false, 0));
        _columnsAirableRows.put("albumArtUrls", new TableInfo.Column("albumArtUrls", "TEXT", false, 0));
        _columnsAirableRows.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0));
        _columnsAirableRows.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0));
        _columnsAirableRows.put("streamName", new TableInfo.Column("streamName", "TEXT", false, 0));
        _columnsAirableRows.put("streamQuality", new TableInfo.Column("streamQuality", "TEXT", false, 0));
        _columnsAirableRows.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsAirableRows.put("info", new TableInfo.Column("info", "TEXT", true, 0));
        _columnsAirableRows.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirableRows = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAirableRows = new HashSet<>(0);
        final TableInfo _infoAirableRows = new TableInfo("airableRows", _columnsAirableRows, _foreignKeysAirableRows, _indicesAirableRows);
        final TableInfo _existingAirableRows = TableInfo.read(_db, "airableRows");
        if (! _infoAirableRows.equals(_existingAirableRows)) {
          throw new IllegalStateException("Migration didn't properly handle airableRows(de.talnedex.musicnavigator.cache.model.CachedAirableRow).\n"
                  + " Expected:\n" + _infoAirableRows + "\n"
                  + " Found:\n" + _existingAirableRows);
        }
        final HashMap<String, TableInfo.Column> _columnsAirableRelations = new HashMap<>(4);
        // Position 1 marks key as the sole primary-key column.
        _columnsAirableRelations.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
        _columnsAirableRelations.put("listId", new TableInfo.Column("listId", "TEXT", true, 0));
        _columnsAirableRelations.put("rowId", new TableInfo.Column("rowId", "TEXT", true, 0));
        _columnsAirableRelations.put("rowIndex", new TableInfo.Column("rowIndex", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirableRelations = new HashSet<>(1);
        // Arguments are referenced table, on-delete action, on-update action, child columns and
        // parent columns; they must mirror the FOREIGN KEY clause in createAllTables exactly.
        _foreignKeysAirableRelations.add(new TableInfo.ForeignKey("airableLists", "CASCADE", "NO ACTION",Arrays.asList("listId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAirableRelations = new HashSet<>(2);
        _indicesAirableRelations.add(new TableInfo.Index("index_airableRelations_listId", false, Arrays.asList("listId")));
        _indicesAirableRelations.add(new TableInfo.Index("index_airableRelations_rowId", false, Arrays.asList("rowId")));
        final TableInfo _infoAirableRelations = new TableInfo("airableRelations", _columnsAirableRelations, _foreignKeysAirableRelations, _indicesAirableRelations);
        final TableInfo _existingAirableRelations = TableInfo.read(_db, "airableRelations");
        if (! _infoAirableRelations.equals(_existingAirableRelations)) {
          throw new IllegalStateException("Migration didn't properly handle airableRelations(de.talnedex.musicnavigator.cache.model.CachedAirableRelations).\n"
                  + " Expected:\n" + _infoAirableRelations + "\n"
                  + " Found:\n" + _existingAirableRelations);
        }
        final HashMap<String, TableInfo.Column> _columnsAirableActions = new HashMap<>(5);
        // id is key position 2 and rowId position 1, matching PRIMARY KEY(`rowId`, `id`); swapping
        // them would fail the comparison below.
        _columnsAirableActions.put("id", new TableInfo.Column("id", "TEXT", true, 2));
        _columnsAirableActions.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsAirableActions.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsAirableActions.put("redirectId", new TableInfo.Column("redirectId", "TEXT", false, 0));
        _columnsAirableActions.put("rowId", new TableInfo.Column("rowId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirableActions = new HashSet<>(1);
        _foreignKeysAirableActions.add(new TableInfo.ForeignKey("airableRows", "CASCADE", "NO ACTION",Arrays.asList("rowId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAirableActions = new HashSet<>(0);
        final TableInfo _infoAirableActions = new TableInfo("airableActions", _columnsAirableActions, _foreignKeysAirableActions, _indicesAirableActions);
        final TableInfo _existingAirableActions = TableInfo.read(_db, "airableActions");
        if (! _infoAirableActions.equals(_existingAirableActions)) {
          throw new IllegalStateException("Migration didn't properly handle airableActions(de.talnedex.musicnavigator.cache.model.CachedAirableAction).\n"
                  + " Expected:\n" + _infoAirableActions + "\n"
                  + " Found:\n" + _existingAirableActions);
        }
      }
    }, "cdcc24a70a6f9fbed6f0634179805cf1", "92c3257dfebd5d4df9a5ca9eb8260563");
    // The database file name comes from the configuration, and the callback above drives creation,
    // migration and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS tables or views, so both maps stay empty; only the four named tables
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "airableLists","airableRows","airableRelations","airableActions");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks until commit lets the tables be emptied in this order without a
        // constraint failing partway, since all of them are empty by the time the check runs.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `airableLists`");
      _db.execSQL("DELETE FROM `airableRows`");
      _db.execSQL("DELETE FROM `airableRelations`");
      _db.execSQL("DELETE FROM `airableActions`");
      // Reached only if all four deletes succeed; otherwise endTransaction rolls the whole clear
      // back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores enforcement even if a delete threw, so later connections' work is not left
      // unchecked.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves the write-ahead log into the main file before VACUUM reclaims
      // space; the cursor is closed at once because its result is not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the fast path returns the cached DAO without locking, and the second
  // null check under the monitor stops two threads from each building one.
  @Override
  public CachedAirableDao airableCacheDao() {
    if (_cachedAirableDao != null) {
      return _cachedAirableDao;
    } else {
      synchronized(this) {
        if(_cachedAirableDao == null) {
          _cachedAirableDao = new CachedAirableDao_Impl(this);
        }
        return _cachedAirableDao;
      }
    }
  }
}
