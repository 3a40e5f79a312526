/*
 * Implements the playlist database over Room's open helper, with the same create, validate, open
 * and lazy-DAO steps as the browse cache plus a parent-child link. Each `track` row refers to a
 * `playlist` row through playlistId, with ON DELETE CASCADE and an index on that column. onOpen
 * switches SQLite foreign-key enforcement on for the connection before the invalidation tracker
 * starts, and the cascade depends on it. clearAllTables relaxes foreign-key checks while it
 * empties both tables, and the way it does so depends on the API level.
 */
package de.talnedex.musicnavigator.cache.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.talnedex.musicnavigator.cache.dao.CachedPlaylistDao;
import de.talnedex.musicnavigator.cache.dao.CachedPlaylistDao_Impl;
import de.talnedex.musicnavigator.cache.dao.CachedPlaylistTrackDao;
import de.talnedex.musicnavigator.cache.dao.CachedPlaylistTrackDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the playlists and their tracks. Deleting a playlist cascades to its tracks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDatabase_Impl extends PlaylistDatabase {
  // Volatile DAO references, published by the locked re-check in the getters and read without a
  // lock afterwards.
  private volatile CachedPlaylistDao _cachedPlaylistDao;
  private volatile CachedPlaylistTrackDao _cachedPlaylistTrackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the @Database version. The first string after this delegate must match
    // the identity createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With AUTOINCREMENT, SQLite hands out ids larger than any used before in this table, so a
        // deleted playlist's id is not given to a later one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `albumArtUrl` TEXT NOT NULL)");
        // Deleting a playlist removes its tracks, but only on connections where foreign keys are
        // enabled (see onOpen). Track ids are unique across the whole table, not per playlist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `detail1` TEXT, `detail2` TEXT, `link` TEXT, `contentFormat` TEXT, `streamInfo` TEXT, `duration` INTEGER, `albumArtUrlSmall` TEXT, `albumArtUrlMedium` TEXT, `albumArtUrlLarge` TEXT, `playlistId` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so finding a playlist's tracks and the cascade lookup on
        // delete need not scan every track.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_track_playlistId` ON `track` (`playlistId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28466dca88f0901da377950e01dfb837')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `track`");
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
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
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
        // Expected playlist shape: id is primary-key position 1, and every column is NOT NULL,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(4);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPlaylist.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        _columnsPlaylist.put("albumArtUrl", new TableInfo.Column("albumArtUrl", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle playlist(de.talnedex.musicnavigator.cache.model.CachedPlaylist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(12);
        _columnsTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTrack.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTrack.put("detail1", new TableInfo.Column("detail1", "TEXT", false, 0));
        _columnsTrack.put("detail2", new TableInfo.Column("detail2", "TEXT", false, 0));
        _columnsTrack.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsTrack.put("contentFormat", new TableInfo.Column("contentFormat", "TEXT", false, 0));
        _columnsTrack.put("streamInfo", new TableInfo.Column("streamInfo", "TEXT", false, 0));
        _columnsTrack.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsTrack.put("albumArtUrlSmall", new TableInfo.Column("albumArtUrlSmall", "TEXT", false, 0));
        _columnsTrack.put("albumArtUrlMedium", new TableInfo.Column("albumArtUrlMedium", "TEXT", false, 0));
        _columnsTrack.put("albumArtUrlLarge", new TableInfo.Column("albumArtUrlLarge", "TEXT", false, 0));
        _columnsTrack.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They must match the FOREIGN KEY clause or
        // validation fails.
        _foreignKeysTrack.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION",Arrays.asList("playlistId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(1);
        // false means not unique, since many tracks share one playlistId.
        _indicesTrack.add(new TableInfo.Index("index_track_playlistId", false, Arrays.asList("playlistId")));
        final TableInfo _infoTrack = new TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        // TableInfo.read also returns foreign keys and indices, so a migration that loses the
        // cascade or the index fails here just as a changed column does.
        final TableInfo _existingTrack = TableInfo.read(_db, "track");
        if (! _infoTrack.equals(_existingTrack)) {
          throw new IllegalStateException("Migration didn't properly handle track(de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
      }
    }, "28466dca88f0901da377950e01dfb837", "bea4ce3ee6fd385bd6e48e822afef79c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two entity tables are tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playlist","track");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 (LOLLIPOP) up, constraint checks are deferred inside the transaction. Below
    // that, enforcement is switched off around the whole clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // This has to come before beginTransaction, because SQLite ignores changes to foreign_keys
        // inside a transaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `track`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Being in the finally block, enforcement comes back on even when a delete throws.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Moves WAL pages into the main file, closing the cursor at once. VACUUM then compacts the
      // file only when no transaction is still open on this connection, because SQLite rejects it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedPlaylistDao cachedPlaylistDao() {
    // Lazily creates one DAO per database instance. The re-check under the lock keeps two racing
    // threads from building separate instances.
    if (_cachedPlaylistDao != null) {
      return _cachedPlaylistDao;
    } else {
      synchronized(this) {
        if(_cachedPlaylistDao == null) {
          _cachedPlaylistDao = new CachedPlaylistDao_Impl(this);
        }
        return _cachedPlaylistDao;
      }
    }
  }

  @Override
  public CachedPlaylistTrackDao cachedPlaylistTrackDao() {
    // The same pattern as cachedPlaylistDao, under the same lock.
    if (_cachedPlaylistTrackDao != null) {
      return _cachedPlaylistTrackDao;
    } else {
      synchronized(this) {
        if(_cachedPlaylistTrackDao == null) {
          _cachedPlaylistTrackDao = new CachedPlaylistTrackDao_Impl(this);
        }
        return _cachedPlaylistTrackDao;
      }
    }
  }
}
