/*
 * Implements the browse-cache database on top of Room's open helper. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops and checks the `lists` and `rows` tables and records
 * the schema identity. It then hands that callback to the configured SQLite open-helper factory.
 * onOpen stores the opened database and starts the invalidation tracker, which watches both tables
 * so observable queries re-run after writes. The DAO accessors lazily create one DAO per database
 * instance, and clearAllTables empties both tables in one transaction before compacting the file.
 */
package de.talnedex.musicnavigator.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.talnedex.musicnavigator.cache.dao.CachedBrowseListDao;
import de.talnedex.musicnavigator.cache.dao.CachedBrowseListDao_Impl;
import de.talnedex.musicnavigator.cache.dao.CachedBrowseRowDao;
import de.talnedex.musicnavigator.cache.dao.CachedBrowseRowDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database caching browse lists and their rows. A row is keyed by its list (parentPath) and
 * position, so saving a list's rows again replaces the rows at the same positions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDatabase_Impl extends MediaDatabase {
  // Volatile, so a DAO written inside the synchronized block of a getter is visible to threads
  // that read it on the unlocked fast path.
  private volatile CachedBrowseListDao _cachedBrowseListDao;
  private volatile CachedBrowseRowDao _cachedBrowseRowDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 8 must equal the @Database version. When a file's stored version
    // differs, migrations run and validateMigration below checks the result. The first string
    // passed with this delegate must match the one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `path` alone is the primary key, so each list path has at most one cached list.
        // `detail`, the three art URLs and `updateId` may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lists` (`path` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `detail` TEXT, `albumArtUrlSmall` TEXT, `albumArtUrlMedium` TEXT, `albumArtUrlLarge` TEXT, `hasContextMenu` INTEGER NOT NULL, `info` TEXT NOT NULL, `updateId` INTEGER, PRIMARY KEY(`path`))");
        // `index` is quoted because it is an SQL keyword. The key is (parentPath, index), not
        // `path`, so one row path may appear under several parent lists, but each list holds one
        // row per index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rows` (`path` TEXT NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `link` TEXT, `contentFormat` TEXT, `streamInfo` TEXT, `detail1` TEXT, `detail2` TEXT, `duration` INTEGER, `albumArtUrlSmall` TEXT, `albumArtUrlMedium` TEXT, `albumArtUrlLarge` TEXT, `hasContextMenu` INTEGER NOT NULL, `parentPath` TEXT NOT NULL, `disabled` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`parentPath`, `index`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity under the fixed id 42. RoomOpenHelper compares it with the
        // identity passed below when the file opens, so it has to change together with either
        // table's definition.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d78951d1dd3889e43fe436c78f2deb3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `lists`");
        _db.execSQL("DROP TABLE IF EXISTS `rows`");
      }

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
        // Stored before the tracker is set up on the next line and before the callbacks run, so
        // both work against this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of `lists` after a migration. Each column is (name, SQL type, not-null,
        // primary-key position), and position 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLists = new HashMap<String, TableInfo.Column>(10);
        _columnsLists.put("path", new TableInfo.Column("path", "TEXT", true, 1));
        _columnsLists.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsLists.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsLists.put("detail", new TableInfo.Column("detail", "TEXT", false, 0));
        _columnsLists.put("albumArtUrlSmall", new TableInfo.Column("albumArtUrlSmall", "TEXT", false, 0));
        _columnsLists.put("albumArtUrlMedium", new TableInfo.Column("albumArtUrlMedium", "TEXT", false, 0));
        _columnsLists.put("albumArtUrlLarge", new TableInfo.Column("albumArtUrlLarge", "TEXT", false, 0));
        _columnsLists.put("hasContextMenu", new TableInfo.Column("hasContextMenu", "INTEGER", true, 0));
        _columnsLists.put("info", new TableInfo.Column("info", "TEXT", true, 0));
        _columnsLists.put("updateId", new TableInfo.Column("updateId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLists = new TableInfo("lists", _columnsLists, _foreignKeysLists, _indicesLists);
        // Reads the table as it exists in the migrated file. equals compares columns, foreign keys
        // and indices, so any difference stops the open and puts both shapes in the message.
        final TableInfo _existingLists = TableInfo.read(_db, "lists");
        if (! _infoLists.equals(_existingLists)) {
          throw new IllegalStateException("Migration didn't properly handle lists(de.talnedex.musicnavigator.cache.model.CachedBrowseList).\n"
                  + " Expected:\n" + _infoLists + "\n"
                  + " Found:\n" + _existingLists);
        }
        // The same check for `rows`. These 17 entries have to stay in step with CachedBrowseRow
        // and with the CREATE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsRows = new HashMap<String, TableInfo.Column>(17);
        _columnsRows.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsRows.put("index", new TableInfo.Column("index", "INTEGER", true, 2));
        _columnsRows.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsRows.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsRows.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsRows.put("contentFormat", new TableInfo.Column("contentFormat", "TEXT", false, 0));
        _columnsRows.put("streamInfo", new TableInfo.Column("streamInfo", "TEXT", false, 0));
        _columnsRows.put("detail1", new TableInfo.Column("detail1", "TEXT", false, 0));
        _columnsRows.put("detail2", new TableInfo.Column("detail2", "TEXT", false, 0));
        _columnsRows.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsRows.put("albumArtUrlSmall", new TableInfo.Column("albumArtUrlSmall", "TEXT", false, 0));
        _columnsRows.put("albumArtUrlMedium", new TableInfo.Column("albumArtUrlMedium", "TEXT", false, 0));
        _columnsRows.put("albumArtUrlLarge", new TableInfo.Column("albumArtUrlLarge", "TEXT", false, 0));
        _columnsRows.put("hasContextMenu", new TableInfo.Column("hasContextMenu", "INTEGER", true, 0));
        // Position 1 here and 2 on `index` give the composite key (parentPath, index) in that
        // order, as in the CREATE statement.
        _columnsRows.put("parentPath", new TableInfo.Column("parentPath", "TEXT", true, 1));
        _columnsRows.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0));
        _columnsRows.put("info", new TableInfo.Column("info", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRows = new TableInfo("rows", _columnsRows, _foreignKeysRows, _indicesRows);
        final TableInfo _existingRows = TableInfo.read(_db, "rows");
        if (! _infoRows.equals(_existingRows)) {
          throw new IllegalStateException("Migration didn't properly handle rows(de.talnedex.musicnavigator.cache.model.CachedBrowseRow).\n"
                  + " Expected:\n" + _infoRows + "\n"
                  + " Found:\n" + _existingRows);
        }
      }
    }, "4d78951d1dd3889e43fe436c78f2deb3", "f75695f7961ab94d4e9855e8b50ee356");
    // The SQLite helper opens configuration.name with the Room callback, so creating, upgrading
    // and opening that file all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no FTS shadow tables and no views, so both maps are empty. A write to
    // `lists` or `rows` marks queries on that table as invalid so that their observers query
    // again.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lists","rows");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a reader sees either both tables filled or both
      // empty.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lists`");
      _db.execSQL("DELETE FROM `rows`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an enclosing
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedBrowseListDao cachedListDao() {
    // Double-checked locking: once the DAO exists, no lock is taken. The re-check under the lock
    // stops two threads from each building one, so every call returns the same instance.
    if (_cachedBrowseListDao != null) {
      return _cachedBrowseListDao;
    } else {
      synchronized(this) {
        if(_cachedBrowseListDao == null) {
          _cachedBrowseListDao = new CachedBrowseListDao_Impl(this);
        }
        return _cachedBrowseListDao;
      }
    }
  }

  @Override
  public CachedBrowseRowDao cachedRowDao() {
    // The same lazy single-instance pattern as cachedListDao, sharing the lock on this database.
    if (_cachedBrowseRowDao != null) {
      return _cachedBrowseRowDao;
    } else {
      synchronized(this) {
        if(_cachedBrowseRowDao == null) {
          _cachedBrowseRowDao = new CachedBrowseRowDao_Impl(this);
        }
        return _cachedBrowseRowDao;
      }
    }
  }
}
