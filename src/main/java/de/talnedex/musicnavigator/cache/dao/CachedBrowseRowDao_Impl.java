/*
 * Caches browse rows in the Room table rows and reads them back either as an index range under one
 * parent path or singly by path. saveRows writes a whole batch with INSERT OR REPLACE inside one
 * transaction. getRows and getRow each run a SELECT, map every cursor row into a CachedBrowseRow
 * using the same seventeen-field order, and release the cursor and query object when done. The
 * INSERT column list, bind positions 1 to 17 and the constructor argument order in both readers
 * must stay aligned whenever a column is added or moved.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedBrowseRow;

import java.util.ArrayList;
import java.util.List;

public final class CachedBrowseRowDao_Impl implements CachedBrowseRowDao {
    /**
     * Database that every method here uses for transactions and queries.
     */
    private final RoomDatabase db;
    /**
     * Binds one CachedBrowseRow into the 17-column insert; saveRows passes it the whole list.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public CachedBrowseRowDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedBrowseRow>(database) {
            public String createQuery() {
                // index is back-quoted because it is an SQL keyword. OR REPLACE lets a row that
                // collides with a stored row's key or unique column overwrite it instead of
                // failing the batch.
                return "INSERT OR REPLACE INTO `rows`(`path`,`index`,`type`,`name`,`link`,`contentFormat`,`streamInfo`,`detail1`,`detail2`,`duration`,`albumArtUrlSmall`,`albumArtUrlMedium`,`albumArtUrlLarge`,`hasContextMenu`,`parentPath`,`disabled`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // bindString rejects null on Android, so nullable strings go through bindNull, while
            // primitives such as index are bound directly.
            public void bind(SupportSQLiteStatement stmt, CachedBrowseRow value) {
                if (value.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPath());
                }
                stmt.bindLong(2, (long) value.getIndex());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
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
                if (value.getDetail1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDetail1());
                }
                if (value.getDetail2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDetail2());
                }
                // A missing duration is kept as NULL rather than 0, and both readers restore it
                // through isNull.
                if (value.getDuration() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getDuration().longValue());
                }
                if (value.getAlbumArtUrlSmall() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAlbumArtUrlSmall());
                }
                if (value.getAlbumArtUrlMedium() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAlbumArtUrlMedium());
                }
                if (value.getAlbumArtUrlLarge() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAlbumArtUrlLarge());
                }
                // Both booleans, hasContextMenu here and disabled at position 16, are stored as 1
                // or 0 and read back with != 0.
                stmt.bindLong(14, value.getHasContextMenu() ? 1 : 0);
                if (value.getParentPath() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getParentPath());
                }
                stmt.bindLong(16, value.getDisabled() ? 1 : 0);
                if (value.getInfo() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getInfo());
                }
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either every row is stored or, if any insert
     * throws, none are. endTransaction in finally rolls back unless setTransactionSuccessful was
     * reached. An empty list commits an empty transaction.
     */
    public void saveRows(List<CachedBrowseRow> rows) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(rows);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the rows under parentPath whose index lies in the closed range from fromIndex to
     * toIndex. BETWEEN includes both ends, so bounds 0 and 9 select up to ten rows (indexes 0
     * through 9), and a fromIndex greater than toIndex selects none. A null parentPath matches no
     * row, because parentPath = NULL is never true. The query has no ORDER BY, so the list order
     * is not tied to index.
     */
    public List<CachedBrowseRow> getRows(String parentPath, int fromIndex, int toIndex) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rows WHERE parentPath=? AND `index` BETWEEN ? AND ?", 3);
        if (parentPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, parentPath);
        }
        _statement.bindLong(2, (long) fromIndex);
        _statement.bindLong(3, (long) toIndex);
        // Room throws here if a suspending transaction is active on this thread.
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            // Column positions are resolved by name once, before the loop, and a missing column
            // throws at once.
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
            int _cursorIndexOfStreamInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "streamInfo");
            int _cursorIndexOfDetail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail1");
            int _cursorIndexOfDetail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail2");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAlbumArtUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlSmall");
            int _cursorIndexOfAlbumArtUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlMedium");
            int _cursorIndexOfAlbumArtUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlLarge");
            int _cursorIndexOfHasContextMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContextMenu");
            int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
            int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            // Sized from the cursor count so the list never has to grow; an empty range gives an
            // empty list, never null.
            List<CachedBrowseRow> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Argument order must match the CachedBrowseRow constructor. duration goes through
                // isNull so that a stored NULL stays null instead of reading as 0.
                CachedBrowseRow browseRow = new CachedBrowseRow(_cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfIndex), _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfLink), _cursor.getString(_cursorIndexOfContentFormat), _cursor.getString(_cursorIndexOfStreamInfo), _cursor.getString(_cursorIndexOfDetail1), _cursor.getString(_cursorIndexOfDetail2), _cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration)), _cursor.getString(_cursorIndexOfAlbumArtUrlSmall), _cursor.getString(_cursorIndexOfAlbumArtUrlMedium), _cursor.getString(_cursorIndexOfAlbumArtUrlLarge), _cursor.getInt(_cursorIndexOfHasContextMenu) != 0, _cursor.getString(_cursorIndexOfParentPath), _cursor.getInt(_cursorIndexOfDisabled) != 0, _cursor.getString(_cursorIndexOfInfo));
                _result.add(browseRow);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row stored under rowPath, or null if none matches or rowPath is null. LIMIT 1
     * caps the result at one row.
     */
    public CachedBrowseRow getRow(String rowPath) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rows WHERE path=? LIMIT 1", 1);
        if (rowPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, rowPath);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false);
        try {
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfContentFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contentFormat");
            int _cursorIndexOfStreamInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "streamInfo");
            int _cursorIndexOfDetail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail1");
            int _cursorIndexOfDetail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail2");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAlbumArtUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlSmall");
            int _cursorIndexOfAlbumArtUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlMedium");
            int _cursorIndexOfAlbumArtUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrlLarge");
            int _cursorIndexOfHasContextMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContextMenu");
            int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
            int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            CachedBrowseRow _result = null;
            // Only the first cursor row is mapped; an empty cursor leaves the result null.
            if (_cursor.moveToFirst()) {
                CachedBrowseRow cachedBrowseRow = new CachedBrowseRow(_cursor.getString(_cursorIndexOfPath), _cursor.getInt(_cursorIndexOfIndex), _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfLink), _cursor.getString(_cursorIndexOfContentFormat), _cursor.getString(_cursorIndexOfStreamInfo), _cursor.getString(_cursorIndexOfDetail1), _cursor.getString(_cursorIndexOfDetail2), _cursor.isNull(_cursorIndexOfDuration) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDuration)), _cursor.getString(_cursorIndexOfAlbumArtUrlSmall), _cursor.getString(_cursorIndexOfAlbumArtUrlMedium), _cursor.getString(_cursorIndexOfAlbumArtUrlLarge), _cursor.getInt(_cursorIndexOfHasContextMenu) != 0, _cursor.getString(_cursorIndexOfParentPath), _cursor.getInt(_cursorIndexOfDisabled) != 0, _cursor.getString(_cursorIndexOfInfo));
                _result = cachedBrowseRow;
            }
            return _result;
        } finally {
            // The cursor and pooled query are released whether a row was found, none was, or
            // reading failed.
            _cursor.close();
            _statement.release();
        }
    }
}
