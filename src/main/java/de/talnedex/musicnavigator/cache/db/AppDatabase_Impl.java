/*
 * Sets up the SQLite cache of support-file metadata, manuals and tutorials (each with ordered
 * content entries) through the Room library. createOpenHelper builds a delegate that creates,
 * drops, opens and checks the five tables, and passes it to the configured open-helper factory;
 * Room calls these hooks when the file is created, opened or migrated. createInvalidationTracker
 * lists the same tables so observers learn of writes, clearAllTables empties them in one
 * transaction, and supportFilesDao lazily builds one DAO bound to this database. The five table
 * names recur in each of these places, so adding or renaming a table means changing all of them
 * together.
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

import de.talnedex.musicnavigator.cache.dao.CachedSupportFileDao;
import de.talnedex.musicnavigator.cache.dao.CachedSupportFileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase that implements RoomDatabase's abstract hooks for the five cache tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO published by one thread is seen fully built by others on the unlocked
   * fast path in supportFilesDao.
   */
  private volatile CachedSupportFileDao _cachedSupportFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; RoomOpenHelper also receives two hash strings
    // after the delegate, the first of which equals the one stored in room_master_table by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The tables form two cascade chains, metadata to manuals to manualContent and metadata to
        // tutorials to tutorialContent, so deleting one metadata row removes all rows below it,
        // but only while foreign_keys is on (see onOpen).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supportFileMetadata` (`metadata_key` TEXT NOT NULL, `id` TEXT NOT NULL, `version` TEXT NOT NULL, `language` TEXT NOT NULL, `metadata_title` TEXT NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`metadata_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manuals` (`manual_key` TEXT NOT NULL, `fileKey` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `manual_title` TEXT NOT NULL, `refTitle` TEXT NOT NULL, `refs` TEXT NOT NULL, `updateUrl` TEXT NOT NULL, PRIMARY KEY(`manual_key`), FOREIGN KEY(`fileKey`) REFERENCES `supportFileMetadata`(`metadata_key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Content keys are AUTOINCREMENT integers, so inserts may omit them; `index` is backquoted
        // because INDEX is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manualContent` (`manualContent_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `manualKey` TEXT NOT NULL, `index` INTEGER NOT NULL, `manualContent_title` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`manualKey`) REFERENCES `manuals`(`manual_key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tutorials` (`tutorial_key` TEXT NOT NULL, `fileKey` TEXT NOT NULL, `tutorial_title` TEXT NOT NULL, `tutorialId` TEXT NOT NULL, `devices` TEXT NOT NULL, PRIMARY KEY(`tutorial_key`), FOREIGN KEY(`fileKey`) REFERENCES `supportFileMetadata`(`metadata_key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tutorialContent` (`tutorialContent_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tutorialKey` TEXT NOT NULL, `index` INTEGER NOT NULL, `tutorialContent_title` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`tutorialKey`) REFERENCES `tutorials`(`tutorial_key`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The hash row written here lets RoomOpenHelper compare the schema on disk with the
        // expected one on later opens; it must match the first hash given to the helper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f39a0dd1d0a84fc2dccfa85b6074188b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room recreates the schema instead of migrating; only the five data tables are
        // dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `supportFileMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `manuals`");
        _db.execSQL("DROP TABLE IF EXISTS `manualContent`");
        _db.execSQL("DROP TABLE IF EXISTS `tutorials`");
        _db.execSQL("DROP TABLE IF EXISTS `tutorialContent`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered, hence the guard before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that Room's own state refers to this connection
        // while the tracker and callbacks run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection; it must run before user callbacks
        // so that writes they make are tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run, so a migration can
        // alter tables without stale triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: an expected TableInfo is built and compared with
        // TableInfo.read of the live database, and any difference in columns, types, NOT NULL
        // flags, primary-key positions, foreign keys or indices throws. The last Column argument
        // is the primary-key position, e.g. 1 for metadata_key and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsSupportFileMetadata = new HashMap<String, TableInfo.Column>(6);
        _columnsSupportFileMetadata.put("metadata_key", new TableInfo.Column("metadata_key", "TEXT", true, 1));
        _columnsSupportFileMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsSupportFileMetadata.put("version", new TableInfo.Column("version", "TEXT", true, 0));
        _columnsSupportFileMetadata.put("language", new TableInfo.Column("language", "TEXT", true, 0));
        _columnsSupportFileMetadata.put("metadata_title", new TableInfo.Column("metadata_title", "TEXT", true, 0));
        _columnsSupportFileMetadata.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportFileMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportFileMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportFileMetadata = new TableInfo("supportFileMetadata", _columnsSupportFileMetadata, _foreignKeysSupportFileMetadata, _indicesSupportFileMetadata);
        final TableInfo _existingSupportFileMetadata = TableInfo.read(_db, "supportFileMetadata");
        if (!_infoSupportFileMetadata.equals(_existingSupportFileMetadata)) {
          throw new IllegalStateException("Migration didn't properly handle supportFileMetadata(de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata).\n"
                  + " Expected:\n" + _infoSupportFileMetadata + "\n"
                  + " Found:\n" + _existingSupportFileMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsManuals = new HashMap<String, TableInfo.Column>(7);
        _columnsManuals.put("manual_key", new TableInfo.Column("manual_key", "TEXT", true, 1));
        _columnsManuals.put("fileKey", new TableInfo.Column("fileKey", "TEXT", true, 0));
        _columnsManuals.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0));
        _columnsManuals.put("manual_title", new TableInfo.Column("manual_title", "TEXT", true, 0));
        _columnsManuals.put("refTitle", new TableInfo.Column("refTitle", "TEXT", true, 0));
        _columnsManuals.put("refs", new TableInfo.Column("refs", "TEXT", true, 0));
        _columnsManuals.put("updateUrl", new TableInfo.Column("updateUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManuals = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the delete action, the update action, then child
        // and parent columns, so "CASCADE" here matches ON DELETE CASCADE in the CREATE statement
        // for manuals.
        _foreignKeysManuals.add(new TableInfo.ForeignKey("supportFileMetadata", "CASCADE", "NO ACTION",Arrays.asList("fileKey"),Arrays.asList("metadata_key")));
        final HashSet<TableInfo.Index> _indicesManuals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManuals = new TableInfo("manuals", _columnsManuals, _foreignKeysManuals, _indicesManuals);
        final TableInfo _existingManuals = TableInfo.read(_db, "manuals");
        if (!_infoManuals.equals(_existingManuals)) {
          throw new IllegalStateException("Migration didn't properly handle manuals(de.talnedex.musicnavigator.cache.model.support_files.CachedManual).\n"
                  + " Expected:\n" + _infoManuals + "\n"
                  + " Found:\n" + _existingManuals);
        }
        final HashMap<String, TableInfo.Column> _columnsManualContent = new HashMap<String, TableInfo.Column>(5);
        // INTEGER with position 1 matches the AUTOINCREMENT primary key declared for
        // manualContent.
        _columnsManualContent.put("manualContent_key", new TableInfo.Column("manualContent_key", "INTEGER", true, 1));
        _columnsManualContent.put("manualKey", new TableInfo.Column("manualKey", "TEXT", true, 0));
        _columnsManualContent.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
        _columnsManualContent.put("manualContent_title", new TableInfo.Column("manualContent_title", "TEXT", true, 0));
        _columnsManualContent.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualContent = new HashSet<TableInfo.ForeignKey>(1);
        // manualContent rows hang off manuals, not off metadata directly; their removal on a
        // metadata delete comes through the manuals cascade.
        _foreignKeysManualContent.add(new TableInfo.ForeignKey("manuals", "CASCADE", "NO ACTION",Arrays.asList("manualKey"),Arrays.asList("manual_key")));
        final HashSet<TableInfo.Index> _indicesManualContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualContent = new TableInfo("manualContent", _columnsManualContent, _foreignKeysManualContent, _indicesManualContent);
        final TableInfo _existingManualContent = TableInfo.read(_db, "manualContent");
        if (!_infoManualContent.equals(_existingManualContent)) {
          throw new IllegalStateException("Migration didn't properly handle manualContent(de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent).\n"
                  + " Expected:\n" + _infoManualContent + "\n"
                  + " Found:\n" + _existingManualContent);
        }
        final HashMap<String, TableInfo.Column> _columnsTutorials = new HashMap<String, TableInfo.Column>(5);
        _columnsTutorials.put("tutorial_key", new TableInfo.Column("tutorial_key", "TEXT", true, 1));
        _columnsTutorials.put("fileKey", new TableInfo.Column("fileKey", "TEXT", true, 0));
        _columnsTutorials.put("tutorial_title", new TableInfo.Column("tutorial_title", "TEXT", true, 0));
        _columnsTutorials.put("tutorialId", new TableInfo.Column("tutorialId", "TEXT", true, 0));
        _columnsTutorials.put("devices", new TableInfo.Column("devices", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorials = new HashSet<TableInfo.ForeignKey>(1);
        // Same parent reference as manuals: tutorials point at supportFileMetadata through
        // fileKey.
        _foreignKeysTutorials.add(new TableInfo.ForeignKey("supportFileMetadata", "CASCADE", "NO ACTION",Arrays.asList("fileKey"),Arrays.asList("metadata_key")));
        final HashSet<TableInfo.Index> _indicesTutorials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorials = new TableInfo("tutorials", _columnsTutorials, _foreignKeysTutorials, _indicesTutorials);
        final TableInfo _existingTutorials = TableInfo.read(_db, "tutorials");
        if (!_infoTutorials.equals(_existingTutorials)) {
          throw new IllegalStateException("Migration didn't properly handle tutorials(de.talnedex.musicnavigator.cache.model.support_files.CachedTutorial).\n"
                  + " Expected:\n" + _infoTutorials + "\n"
                  + " Found:\n" + _existingTutorials);
        }
        final HashMap<String, TableInfo.Column> _columnsTutorialContent = new HashMap<String, TableInfo.Column>(5);
        _columnsTutorialContent.put("tutorialContent_key", new TableInfo.Column("tutorialContent_key", "INTEGER", true, 1));
        _columnsTutorialContent.put("tutorialKey", new TableInfo.Column("tutorialKey", "TEXT", true, 0));
        _columnsTutorialContent.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
        _columnsTutorialContent.put("tutorialContent_title", new TableInfo.Column("tutorialContent_title", "TEXT", true, 0));
        _columnsTutorialContent.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTutorialContent = new HashSet<TableInfo.ForeignKey>(1);
        // Closes the second cascade chain, tying tutorialContent to tutorials through tutorialKey.
        _foreignKeysTutorialContent.add(new TableInfo.ForeignKey("tutorials", "CASCADE", "NO ACTION",Arrays.asList("tutorialKey"),Arrays.asList("tutorial_key")));
        final HashSet<TableInfo.Index> _indicesTutorialContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorialContent = new TableInfo("tutorialContent", _columnsTutorialContent, _foreignKeysTutorialContent, _indicesTutorialContent);
        final TableInfo _existingTutorialContent = TableInfo.read(_db, "tutorialContent");
        if (!_infoTutorialContent.equals(_existingTutorialContent)) {
          throw new IllegalStateException("Migration didn't properly handle tutorialContent(de.talnedex.musicnavigator.cache.model.support_files.CachedTutorialContent).\n"
                  + " Expected:\n" + _infoTutorialContent + "\n"
                  + " Found:\n" + _existingTutorialContent);
        }
      }
    }, "f39a0dd1d0a84fc2dccfa85b6074188b", "41855aca7968a19c403d98b2032dc92f");
    // The name comes straight from the Room configuration; with a null name the helper opens an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration decides the concrete helper; the callback
    // built above routes its create, open and upgrade events into the delegate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the five
    // named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "supportFileMetadata","manuals","manualContent","tutorials","tutorialContent");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes and VACUUM below are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks to commit lets rows be deleted in any order without a constraint
        // failing mid-transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys enforced, this delete already cascades to manuals, tutorials and their
      // content; the following deletes also cover the pre-Lollipop path where cascades are off.
      _db.execSQL("DELETE FROM `supportFileMetadata`");
      _db.execSQL("DELETE FROM `manuals`");
      _db.execSQL("DELETE FROM `manualContent`");
      _db.execSQL("DELETE FROM `tutorials`");
      _db.execSQL("DELETE FROM `tutorialContent`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so a failed delete rolls back and foreign keys are switched back on either
      // way.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file before compacting; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedSupportFileDao supportFilesDao() {
    // Fast path with no lock once the DAO exists; the volatile field makes this read see a fully
    // built instance.
    if (_cachedSupportFileDao != null) {
      return _cachedSupportFileDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that two threads racing past the first check still create
        // only one DAO.
        if(_cachedSupportFileDao == null) {
          _cachedSupportFileDao = new CachedSupportFileDao_Impl(this);
        }
        return _cachedSupportFileDao;
      }
    }
  }
}
