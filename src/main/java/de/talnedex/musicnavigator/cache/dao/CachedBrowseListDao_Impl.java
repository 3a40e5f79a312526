/*
 * Stores and reads single browse-list records in the Room table lists. saveList writes all ten
 * columns with INSERT OR REPLACE, and updateList rewrites them for the record whose path matches;
 * each wraps one adapter call in its own transaction. getList reads at most one record back by
 * path. Both adapters bind fields by one-based position in the same order, so the column lists in
 * the SQL, the bind positions and the CachedBrowseList constructor order in getList must change
 * together.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedBrowseList;

public final class CachedBrowseListDao_Impl implements CachedBrowseListDao {
    /**
     * Database that both adapters and getList run against.
     */
    private final RoomDatabase db;
    /**
     * Binds a CachedBrowseList into the INSERT OR REPLACE statement; only saveList uses it.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds a CachedBrowseList into the UPDATE statement matched on path; only updateList uses it.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public CachedBrowseListDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedBrowseList>(database) {
            public String createQuery() {
                // OR REPLACE makes a save whose values collide with a stored record's key or
                // unique column overwrite that record instead of failing.
                return "INSERT OR REPLACE INTO `lists`(`path`,`title`,`size`,`detail`,`albumArtUrlSmall`,`albumArtUrlMedium`,`albumArtUrlLarge`,`hasContextMenu`,`info`,`updateId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // bindString rejects null on Android, so each nullable string is bound through
            // bindNull when absent.
            public void bind(SupportSQLiteStatement stmt, CachedBrowseList value) {
                if (value.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPath());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // bindLong is the only integer binder, so the int size is widened; no range is
                // lost.
                stmt.bindLong(3, (long) value.getSize());
                if (value.getDetail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDetail());
                }
                if (value.getAlbumArtUrlSmall() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlbumArtUrlSmall());
                }
                if (value.getAlbumArtUrlMedium() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlbumArtUrlMedium());
                }
                if (value.getAlbumArtUrlLarge() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAlbumArtUrlLarge());
                }
                // The boolean is stored as 1 or 0, and getList reads it back with != 0, so any
                // nonzero stored value becomes true.
                stmt.bindLong(8, value.getHasContextMenu() ? 1 : 0);
                if (value.getInfo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInfo());
                }
                // A missing updateId is kept as NULL rather than 0, and getList restores it
                // through isNull.
                if (value.getUpdateId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getUpdateId().longValue());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CachedBrowseList>(database) {
            public String createQuery() {
                // SET rewrites every column, path included, and WHERE matches on path; OR ABORT
                // makes a constraint violation undo this statement and throw.
                return "UPDATE OR ABORT `lists` SET `path` = ?,`title` = ?,`size` = ?,`detail` = ?,`albumArtUrlSmall` = ?,`albumArtUrlMedium` = ?,`albumArtUrlLarge` = ?,`hasContextMenu` = ?,`info` = ?,`updateId` = ? WHERE `path` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CachedBrowseList value) {
                if (value.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPath());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, (long) value.getSize());
                if (value.getDetail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDetail());
                }
                if (value.getAlbumArtUrlSmall() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlbumArtUrlSmall());
                }
                if (value.getAlbumArtUrlMedium() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAlbumArtUrlMedium());
                }
                if (value.getAlbumArtUrlLarge() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAlbumArtUrlLarge());
                }
                stmt.bindLong(8, value.getHasContextMenu() ? 1 : 0);
                if (value.getInfo() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInfo());
                }
                if (value.getUpdateId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getUpdateId().longValue());
                }
                // Position 11 binds the same path that position 1 sets, so an update only touches
                // the record already stored under this path and leaves its path unchanged.
                if (value.getPath() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPath());
                }
            }
        };
    }

    /**
     * endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
     * an exception from insert rolls the write back and still ends the transaction.
     */
    public void saveList(CachedBrowseList list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as saveList; if no stored record has this path, nothing is
     * changed and no error is raised.
     */
    public void updateList(CachedBrowseList list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the record whose path equals listPath, or null if none matches. A null listPath
     * binds SQL NULL, and path = NULL is never true, so that case also yields null.
     */
    public CachedBrowseList getList(String listPath) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lists WHERE path=? LIMIT 1", 1);
        if (listPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, listPath);
        }
        // Room checks here that no suspending transaction is active on this thread and throws
        // otherwise.
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            // Column positions are resolved by name, and a missing column throws instead of
            // reading the wrong field.
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            int _cursorIndexOfAlbumArtUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlSmall");
            int _cursorIndexOfAlbumArtUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlMedium");
            int _cursorIndexOfAlbumArtUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlLarge");
            int _cursorIndexOfHasContextMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContextMenu");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            int _cursorIndexOfUpdateId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateId");
            CachedBrowseList _result = null;
            if (_cursor.moveToFirst()) {
                // Argument order must match the CachedBrowseList constructor. updateId goes
                // through isNull because getLong cannot tell a stored NULL from 0.
                CachedBrowseList cachedBrowseList = new CachedBrowseList(_cursor.getString(_cursorIndexOfPath), _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfSize), _cursor.getString(_cursorIndexOfDetail), _cursor.getString(_cursorIndexOfAlbumArtUrlSmall), _cursor.getString(_cursorIndexOfAlbumArtUrlMedium), _cursor.getString(_cursorIndexOfAlbumArtUrlLarge), _cursor.getInt(_cursorIndexOfHasContextMenu) != 0, _cursor.getString(_cursorIndexOfInfo), _cursor.isNull(_cursorIndexOfUpdateId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateId)));
                _result = cachedBrowseList;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }
}
