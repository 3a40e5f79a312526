/*
 * Implements DevicesDatabase on Room's open helper. It creates the devices, sources and settings
 * tables with their primary keys, checks after a migration that each table matches the expected
 * columns exactly, and registers the three tables with the invalidation tracker so observable
 * queries run again after writes. The three DAO instances are created on first request and reused
 * after that. clearAllTables empties every table in one transaction and then compacts the file.
 */
package de.talnedex.musicnavigator.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.talnedex.musicnavigator.cache.dao.CachedPlayerDeviceDao;
import de.talnedex.musicnavigator.cache.dao.CachedPlayerDeviceDao_Impl;
import de.talnedex.musicnavigator.cache.dao.CachedPlaySourceDao;
import de.talnedex.musicnavigator.cache.dao.CachedPlaySourceDao_Impl;
import de.talnedex.musicnavigator.cache.dao.CachedSettingsDao;
import de.talnedex.musicnavigator.cache.dao.CachedSettingsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the known devices, their play sources and their settings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DevicesDatabase_Impl extends DevicesDatabase {
  // volatile lets every thread see a DAO once it has been set, which the unlocked first check in
  // each getter relies on.
  private volatile CachedPlayerDeviceDao _cachedPlayerDeviceDao;
  private volatile CachedPlaySourceDao _cachedPlaySourceDao;
  private volatile CachedSettingsDao _cachedSettingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 matches the version declared on DevicesDatabase. createAllTables, the migration
    // check and the identity hash have to describe the same schema, and the first hash passed
    // after this delegate is the one written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the primary key, so a REPLACE insert of a device with a known uuid overwrites
        // the whole row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`uuid` TEXT NOT NULL, `ip` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `modelName` TEXT NOT NULL, `modelDescription` TEXT NOT NULL, `modelNumber` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `iconUrl` TEXT, `smallIconUrl` TEXT, `setup` INTEGER NOT NULL, `lastUsageTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by deviceId and id together, so each source id can exist once for each device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sources` (`deviceId` TEXT NOT NULL, `id` INTEGER NOT NULL, `selectCommand` INTEGER NOT NULL, `name` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `browsable` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `available` INTEGER NOT NULL, `customIcon` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`deviceId`, `id`))");
        // Keyed by deviceId and key, not by id, so saving a setting with a key the device already
        // has replaces that row even if its id changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`deviceId` TEXT NOT NULL, `source` INTEGER NOT NULL, `key` TEXT NOT NULL, `id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `show` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemValues` TEXT, `currentValueInt` INTEGER, `currentValueString` TEXT, `defaultValueInt` INTEGER, `defaultValueString` TEXT, `infoSize` INTEGER, PRIMARY KEY(`deviceId`, `key`))");
        // room_master_table holds the schema identity hash that Room compares each time it opens
        // the database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1040506a46ba066369645bdc65015d39')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `sources`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes creation on to every callback registered on the builder, in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and then starts change tracking on it, so Flowable queries
        // hear of writes; the callbacks see the database only after both steps.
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
        // Removes full-text sync triggers before migrations run; this schema creates no full-text
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout of devices. The last Column argument is the column's position in the
        // primary key, and 0 means the column is not part of it.
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(11);
        _columnsDevices.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsDevices.put("ip", new TableInfo.Column("ip", "TEXT", true, 0));
        _columnsDevices.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", true, 0));
        _columnsDevices.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 0));
        _columnsDevices.put("modelDescription", new TableInfo.Column("modelDescription", "TEXT", true, 0));
        _columnsDevices.put("modelNumber", new TableInfo.Column("modelNumber", "TEXT", true, 0));
        _columnsDevices.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0));
        _columnsDevices.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsDevices.put("smallIconUrl", new TableInfo.Column("smallIconUrl", "TEXT", false, 0));
        _columnsDevices.put("setup", new TableInfo.Column("setup", "INTEGER", true, 0));
        _columnsDevices.put("lastUsageTimestamp", new TableInfo.Column("lastUsageTimestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        // Any difference in columns, types, nullability, key order, foreign keys or indices stops
        // the open with an IllegalStateException that prints both layouts.
        if (! _infoDevices.equals(_existingDevices)) {
          throw new IllegalStateException("Migration didn't properly handle devices(de.talnedex.musicnavigator.cache.model.CachedPlayerDevice).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        final HashMap<String, TableInfo.Column> _columnsSources = new HashMap<String, TableInfo.Column>(11);
        _columnsSources.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1));
        // Position 2: id is the second part of the sources key, after deviceId.
        _columnsSources.put("id", new TableInfo.Column("id", "INTEGER", true, 2));
        _columnsSources.put("selectCommand", new TableInfo.Column("selectCommand", "INTEGER", true, 0));
        _columnsSources.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSources.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0));
        _columnsSources.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsSources.put("browsable", new TableInfo.Column("browsable", "INTEGER", true, 0));
        _columnsSources.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0));
        _columnsSources.put("available", new TableInfo.Column("available", "INTEGER", true, 0));
        _columnsSources.put("customIcon", new TableInfo.Column("customIcon", "TEXT", false, 0));
        _columnsSources.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSources = new TableInfo("sources", _columnsSources, _foreignKeysSources, _indicesSources);
        final TableInfo _existingSources = TableInfo.read(_db, "sources");
        if (! _infoSources.equals(_existingSources)) {
          throw new IllegalStateException("Migration didn't properly handle sources(de.talnedex.musicnavigator.cache.model.CachedPlaySource).\n"
                  + " Expected:\n" + _infoSources + "\n"
                  + " Found:\n" + _existingSources);
        }
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(14);
        _columnsSettings.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1));
        _columnsSettings.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        // key is the second part of the settings key; id has position 0 and is an ordinary column.
        _columnsSettings.put("key", new TableInfo.Column("key", "TEXT", true, 2));
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSettings.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsSettings.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsSettings.put("show", new TableInfo.Column("show", "TEXT", true, 0));
        _columnsSettings.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0));
        _columnsSettings.put("itemValues", new TableInfo.Column("itemValues", "TEXT", false, 0));
        // false marks a nullable column, to match the columns created without NOT NULL.
        _columnsSettings.put("currentValueInt", new TableInfo.Column("currentValueInt", "INTEGER", false, 0));
        _columnsSettings.put("currentValueString", new TableInfo.Column("currentValueString", "TEXT", false, 0));
        _columnsSettings.put("defaultValueInt", new TableInfo.Column("defaultValueInt", "INTEGER", false, 0));
        _columnsSettings.put("defaultValueString", new TableInfo.Column("defaultValueString", "TEXT", false, 0));
        _columnsSettings.put("infoSize", new TableInfo.Column("infoSize", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (! _infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle settings(de.talnedex.musicnavigator.cache.model.CachedSetting).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
      }
    }, "1040506a46ba066369645bdc65015d39", "f5472cc6d982ec619fb4d3c9c798e69a");
    // Opens the file named in the configuration with the callback above, through the open-helper
    // factory that the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the three entity tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Flowable queries on devices, sources or settings run again after writes to these tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "devices","sources","settings");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    // Getting the writable database opens it first if it is not open yet, creating or migrating it
    // as needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `sources`");
      _db.execSQL("DELETE FROM `settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the database file before VACUUM compacts
      // that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedPlayerDeviceDao cachedPlayerDeviceDao() {
    // The first read has no lock and serves the usual case; the second check, made under the lock,
    // stops two threads from each building their own DAO.
    if (_cachedPlayerDeviceDao != null) {
      return _cachedPlayerDeviceDao;
    } else {
      synchronized(this) {
        if(_cachedPlayerDeviceDao == null) {
          _cachedPlayerDeviceDao = new CachedPlayerDeviceDao_Impl(this);
        }
        return _cachedPlayerDeviceDao;
      }
    }
  }

  @Override
  public CachedPlaySourceDao cachedPlaySourceDao() {
    if (_cachedPlaySourceDao != null) {
      return _cachedPlaySourceDao;
    } else {
      synchronized(this) {
        if(_cachedPlaySourceDao == null) {
          // The DAO gets this database, so it shares its transactions and its invalidation
          // tracker.
          _cachedPlaySourceDao = new CachedPlaySourceDao_Impl(this);
        }
        return _cachedPlaySourceDao;
      }
    }
  }

  @Override
  public CachedSettingsDao cachedSettingsDao() {
    if (_cachedSettingsDao != null) {
      return _cachedSettingsDao;
    } else {
      synchronized(this) {
        if(_cachedSettingsDao == null) {
          _cachedSettingsDao = new CachedSettingsDao_Impl(this);
        }
        return _cachedSettingsDao;
      }
    }
  }
}
