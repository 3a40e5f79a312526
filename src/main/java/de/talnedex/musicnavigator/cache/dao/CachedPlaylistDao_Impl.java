/*
 * Implements the playlist DAO on a RoomDatabase: add uses an insertion adapter, rename, delete and
 * updatePlaylistContentInfo each reuse one shared statement, and every write runs in its own
 * transaction. updatePlaylistContentInfo counts the playlist's rows in the track table and stores
 * the count in size. get and getAll bind a pooled RoomSQLiteQuery and map each cursor row to a
 * CachedPlaylist. These read statements are released only when their callables are finalized,
 * because every re-run of a Flowable reuses the same bound query.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedPlaylist;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the playlist table, addressed by id. The Flowable reads run again
 * whenever the playlist table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedPlaylistDao_Impl implements CachedPlaylistDao {
  private final RoomDatabase __db;

  // Insert helper built from the INSERT OR ABORT query and the bind method below; only add uses
  // it.
  private final EntityInsertionAdapter<CachedPlaylist> __insertionAdapterOfCachedPlaylist;

  // Each write statement here is acquired for one call and released afterwards, so repeated calls
  // reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfRename;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlaylistContentInfo;

  public CachedPlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPlaylist = new EntityInsertionAdapter<CachedPlaylist>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next autoincrement id.
        return "INSERT OR ABORT INTO `playlist` (`id`,`name`,`size`,`albumArtUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Parameter positions follow the column list of createQuery: 1 id, 2 name, 3 size, 4
      // albumArtUrl; a null name or albumArtUrl is bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlaylist value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSize());
        if (value.getAlbumArtUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumArtUrl());
        }
      }
    };
    this.__preparedStmtOfRename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlist SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playlist WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlaylistContentInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE playlist SET albumArtUrl = ?, size = (SELECT COUNT(*) FROM track WHERE playlistId = ?) WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long add(final CachedPlaylist playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid of the new row; if the insert breaks a constraint it
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfCachedPlaylist.insertAndReturnId(playlist);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void rename(final long id, final String name) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one while the shared one is in use by
    // another call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRename.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id that matches no playlist updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it goes back even
      // when the update throws.
      __preparedStmtOfRename.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Only the playlist row is deleted here; rows in track that carry this playlistId are left
      // as they are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updatePlaylistContentInfo(final long playlistId, final String albumArtUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaylistContentInfo.acquire();
    int _argIndex = 1;
    if (albumArtUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumArtUrl);
    }
    // The playlist id is bound twice, once for the COUNT subquery over track and once for the
    // WHERE clause. Example: playlistId 5 with three track rows whose playlistId is 5 sets size to
    // 3 and stores the new albumArtUrl on playlist 5; if no playlist 5 exists, nothing changes.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, playlistId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlaylistContentInfo.release(_stmt);
    }
  }

  @Override
  public Flowable<CachedPlaylist> get(final long id) {
    final String _sql = "SELECT * FROM playlist WHERE id = ?";
    // Pooled query with one argument slot; it stays bound for as long as the Flowable may run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false argument means call is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"playlist"}, new Callable<CachedPlaylist>() {
      @Override
      public CachedPlaylist call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumArtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrl");
          final CachedPlaylist _result;
          // Only the first matching row is mapped; when no row matches, call returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSize;
            // size is read with getInt, so it is held as an int.
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpAlbumArtUrl;
            _tmpAlbumArtUrl = _cursor.getString(_cursorIndexOfAlbumArtUrl);
            _result = new CachedPlaylist(_tmpId,_tmpName,_tmpSize,_tmpAlbumArtUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, since each
      // re-run of call still needs its binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<CachedPlaylist>> getAll() {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"playlist"}, new Callable<List<CachedPlaylist>>() {
      @Override
      public List<CachedPlaylist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumArtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrl");
          // The list is sized to the row count; an empty table gives an empty list.
          final List<CachedPlaylist> _result = new ArrayList<CachedPlaylist>(_cursor.getCount());
          // Rows come in whatever order SQLite returns them, because the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final CachedPlaylist _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpAlbumArtUrl;
            _tmpAlbumArtUrl = _cursor.getString(_cursorIndexOfAlbumArtUrl);
            _item = new CachedPlaylist(_tmpId,_tmpName,_tmpSize,_tmpAlbumArtUrl);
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
}
