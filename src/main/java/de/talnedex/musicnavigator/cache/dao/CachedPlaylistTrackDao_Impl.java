/*
 * Implements the track DAO on a RoomDatabase. add inserts a whole list in one transaction through
 * an insertion adapter that binds twelve columns, and delete removes one row through a reused
 * statement. getPlaylist reads a page at once on the calling thread and releases its query
 * straight away, while getTrack defers its query until the Single is subscribed. Both reads map
 * rows through the one cursor converter at the end of the class, which reads the same twelve
 * columns that the insert binds.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of the track table. Tracks are addressed by their own id, and listed per
 * playlistId in id order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedPlaylistTrackDao_Impl implements CachedPlaylistTrackDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT statement that add uses.
  private final EntityInsertionAdapter<CachedPlaylistTrack> __insertionAdapterOfCachedPlaylistTrack;

  // Shared DELETE statement, acquired and released around each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CachedPlaylistTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPlaylistTrack = new EntityInsertionAdapter<CachedPlaylistTrack>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next autoincrement id.
        return "INSERT OR ABORT INTO `track` (`id`,`name`,`detail1`,`detail2`,`link`,`contentFormat`,`streamInfo`,`duration`,`albumArtUrlSmall`,`albumArtUrlMedium`,`albumArtUrlLarge`,`playlistId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions follow the column list of createQuery. Each nullable text column and duration
      // are bound as NULL when absent, while id and playlistId are bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlaylistTrack value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDetail1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetail1());
        }
        if (value.getDetail2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetail2());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getContentFormat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentFormat());
        }
        if (value.getStreamInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreamInfo());
        }
        // duration is a nullable Long, so a missing value is stored as NULL rather than 0.
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDuration());
        }
        if (value.getAlbumArtUrlSmall() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlbumArtUrlSmall());
        }
        if (value.getAlbumArtUrlMedium() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlbumArtUrlMedium());
        }
        if (value.getAlbumArtUrlLarge() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlbumArtUrlLarge());
        }
        // playlistId is the column that getPlaylist and getTrack filter on.
        stmt.bindLong(12, value.getPlaylistId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM track WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void add(final List<CachedPlaylistTrack> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The elements are inserted one after another inside one transaction. If any insert fails,
      // setTransactionSuccessful is never reached and none of the list is kept. An empty list
      // commits without writing.
      __insertionAdapterOfCachedPlaylistTrack.insert(tracks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long trackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Matches on the track id alone, so the track is removed whichever playlist it belongs to.
    _stmt.bindLong(_argIndex, trackId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CachedPlaylistTrack> getPlaylist(final long playlistId, final int limit,
      final int offset) {
    final String _sql = "SELECT * FROM track WHERE playlistId = ? ORDER BY id ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // limit and offset fill the LIMIT and OFFSET placeholders; for example, limit 10 with offset 0
    // returns the playlist's first ten tracks by id.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread, and every row is read before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<CachedPlaylistTrack> _result = new ArrayList<CachedPlaylistTrack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPlaylistTrack _item;
        _item = __entityCursorConverter_CachedPlaylistTrack(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it is released together with the cursor in finally.
      _statement.release();
    }
  }

  @Override
  public Single<CachedPlaylistTrack> getTrack(final long playlistId, final long trackId) {
    final String _sql = "SELECT * FROM track WHERE playlistId = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, trackId);
    // fromCallable delays the query until subscription and runs it again for each subscriber. This
    // is why the bound statement is kept until finalize instead of being released after the first
    // run.
    return Single.fromCallable(new Callable<CachedPlaylistTrack>() {
      @Override
      public CachedPlaylistTrack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final CachedPlaylistTrack _result;
          // Only the first row is read.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CachedPlaylistTrack(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot deliver null. So a missing track, or one that belongs to another
          // playlist, ends the Single with an EmptyResultSetException that carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Maps the cursor's current row to a CachedPlaylistTrack without moving the cursor, so callers
  // must position it first. Column indexes are looked up by name on every call, and a missing
  // column throws.
  private CachedPlaylistTrack __entityCursorConverter_CachedPlaylistTrack(Cursor cursor) {
    final CachedPlaylistTrack _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfDetail1 = CursorUtil.getColumnIndexOrThrow(cursor, "detail1");
    final int _cursorIndexOfDetail2 = CursorUtil.getColumnIndexOrThrow(cursor, "detail2");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(cursor, "link");
    final int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(cursor, "contentFormat");
    final int _cursorIndexOfStreamInfo = CursorUtil.getColumnIndexOrThrow(cursor, "streamInfo");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
    final int _cursorIndexOfAlbumArtUrlSmall = CursorUtil.getColumnIndexOrThrow(cursor, "albumArtUrlSmall");
    final int _cursorIndexOfAlbumArtUrlMedium = CursorUtil.getColumnIndexOrThrow(cursor, "albumArtUrlMedium");
    final int _cursorIndexOfAlbumArtUrlLarge = CursorUtil.getColumnIndexOrThrow(cursor, "albumArtUrlLarge");
    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpDetail1;
    _tmpDetail1 = cursor.getString(_cursorIndexOfDetail1);
    final String _tmpDetail2;
    _tmpDetail2 = cursor.getString(_cursorIndexOfDetail2);
    final String _tmpLink;
    _tmpLink = cursor.getString(_cursorIndexOfLink);
    final String _tmpContentFormat;
    _tmpContentFormat = cursor.getString(_cursorIndexOfContentFormat);
    final String _tmpStreamInfo;
    _tmpStreamInfo = cursor.getString(_cursorIndexOfStreamInfo);
    final Long _tmpDuration;
    // isNull is checked first so that a NULL duration becomes null; getLong alone would return a
    // number for it.
    if (cursor.isNull(_cursorIndexOfDuration)) {
      _tmpDuration = null;
    } else {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    }
    final String _tmpAlbumArtUrlSmall;
    _tmpAlbumArtUrlSmall = cursor.getString(_cursorIndexOfAlbumArtUrlSmall);
    final String _tmpAlbumArtUrlMedium;
    _tmpAlbumArtUrlMedium = cursor.getString(_cursorIndexOfAlbumArtUrlMedium);
    final String _tmpAlbumArtUrlLarge;
    _tmpAlbumArtUrlLarge = cursor.getString(_cursorIndexOfAlbumArtUrlLarge);
    final long _tmpPlaylistId;
    _tmpPlaylistId = cursor.getLong(_cursorIndexOfPlaylistId);
    _entity = new CachedPlaylistTrack(_tmpId,_tmpName,_tmpDetail1,_tmpDetail2,_tmpLink,_tmpContentFormat,_tmpStreamInfo,_tmpDuration,_tmpAlbumArtUrlSmall,_tmpAlbumArtUrlMedium,_tmpAlbumArtUrlLarge,_tmpPlaylistId);
    return _entity;
  }
}
