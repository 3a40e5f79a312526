/*
 * Maps four cached entity types to SQLite through Room. Each insertion adapter pairs an INSERT OR
 * REPLACE statement with a bind method that copies an entity's getters into numbered placeholders,
 * and each save method wraps one adapter call. Each read binds its argument as soon as it is
 * called, but the SQL runs only inside the Single's callable, and entities are built from cursor
 * columns found by name. getRowWithActions reads a row and then fetches its actions by rowId in a
 * second query, inside one transaction. The two row converters at the end are shared by every read
 * that builds a row.
 */
package de.talnedex.musicnavigator.cache.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnedex.musicnavigator.cache.model.CachedAirableAction;
import de.talnedex.musicnavigator.cache.model.CachedAirableList;
import de.talnedex.musicnavigator.cache.model.CachedAirableRelations;
import de.talnedex.musicnavigator.cache.model.CachedAirableRow;
import de.talnedex.musicnavigator.cache.model.RowAndRelation;
import de.talnedex.musicnavigator.cache.model.RowWithActions;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads and writes the airableLists, airableRows, airableRelations and airableActions tables. Every
 * write runs in its own transaction; every read runs when its Single is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedAirableDao_Impl implements CachedAirableDao {
  // Database handle used by every adapter, transaction and query in this class.
  private final RoomDatabase __db;

  // Each adapter below holds one INSERT statement; inserting a list binds and executes it once per
  // element.
  private final EntityInsertionAdapter<CachedAirableList> __insertionAdapterOfCachedAirableList;

  private final EntityInsertionAdapter<CachedAirableRow> __insertionAdapterOfCachedAirableRow;

  private final EntityInsertionAdapter<CachedAirableAction> __insertionAdapterOfCachedAirableAction;

  private final EntityInsertionAdapter<CachedAirableRelations> __insertionAdapterOfCachedAirableRelations;

  // Only builds the adapters; no SQL runs until a save method calls insert.
  public CachedAirableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedAirableList = new EntityInsertionAdapter<CachedAirableList>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind below, so adding a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `airableLists` (`id`,`title`,`url`,`detail`,`albumArtUrls`,`size`,`limit`,`offset`,`paginationUrl`,`pages`,`hasAction`,`info`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAirableList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetail());
        }
        if (value.getAlbumArtUrls() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlbumArtUrls());
        }
        // size, limit and offset are nullable Integers bound as longs; a null stays NULL, so
        // getList reads it back as null rather than 0.
        if (value.getSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSize());
        }
        if (value.getLimit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLimit());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOffset());
        }
        if (value.getPaginationUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaginationUrl());
        }
        if (value.getPages() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPages());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; getList turns any non-zero value back into true.
        _tmp = value.getHasAction() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getInfo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfo());
        }
        if (value.getTags() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTags());
        }
      }
    };
    this.__insertionAdapterOfCachedAirableRow = new EntityInsertionAdapter<CachedAirableRow>(__db) {
      @Override
      public String createQuery() {
        // Same replace rule as lists: a row saved again with a clashing key overwrites the stored
        // row, including its index.
        return "INSERT OR REPLACE INTO `airableRows` (`id`,`index`,`name`,`url`,`hasContextMenu`,`detail1`,`detail2`,`albumArtUrls`,`streamUrl`,`streamType`,`streamName`,`streamQuality`,`duration`,`info`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAirableRow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // index is a primitive int and is always bound, so it is never NULL in the table.
        stmt.bindLong(2, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        final int _tmp;
        // Stored as 1 or 0; the row converter reads any non-zero value as true.
        _tmp = value.getHasContextMenu() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDetail1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetail1());
        }
        if (value.getDetail2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetail2());
        }
        if (value.getAlbumArtUrls() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlbumArtUrls());
        }
        if (value.getStreamUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreamUrl());
        }
        if (value.getStreamType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreamType());
        }
        if (value.getStreamName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStreamName());
        }
        if (value.getStreamQuality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStreamQuality());
        }
        // duration is a nullable Long; NULL is kept and the converter reads it back as null.
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDuration());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInfo());
        }
        if (value.getTags() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTags());
        }
      }
    };
    this.__insertionAdapterOfCachedAirableAction = new EntityInsertionAdapter<CachedAirableAction>(__db) {
      @Override
      public String createQuery() {
        // The rowId column links an action to its row; the action lookup used by getRowWithActions
        // matches on this column.
        return "INSERT OR REPLACE INTO `airableActions` (`id`,`title`,`url`,`redirectId`,`rowId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAirableAction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getRedirectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRedirectId());
        }
        // The parent row id is written to the rowId column, so an action saved with a null parent
        // row id is found by no row.
        if (value.getParentRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentRowId());
        }
      }
    };
    this.__insertionAdapterOfCachedAirableRelations = new EntityInsertionAdapter<CachedAirableRelations>(__db) {
      @Override
      public String createQuery() {
        // A key of 0 becomes NULL, so SQLite assigns the next autoincrement key.
        return "INSERT OR REPLACE INTO `airableRelations` (`key`,`listId`,`rowId`,`rowIndex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAirableRelations value) {
        // A non-zero key is kept as given, so saving a relation with key 5 replaces the stored
        // relation 5, while key 0 adds a new one.
        stmt.bindLong(1, value.getKey());
        if (value.getListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListId());
        }
        if (value.getRowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRowId());
        }
        // rowIndex is always bound and decides the order in which getRowsForList returns rows.
        stmt.bindLong(4, value.getRowIndex());
      }
    };
  }

  // beginTransaction and endTransaction bracket the insert; if insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void saveList(final CachedAirableList list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAirableList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are written in one transaction, so one failing row leaves none of the list stored; an
  // empty list commits nothing.
  @Override
  public void saveRows(final List<CachedAirableRow> rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAirableRow.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule as saveRows, applied to actions.
  @Override
  public void saveActions(final List<CachedAirableAction> actions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAirableAction.insert(actions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Relations are only added or replaced, never deleted here, so relations stored earlier for the
  // same list stay and are still returned by getRowsForList.
  @Override
  public void addRelations(final List<CachedAirableRelations> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAirableRelations.insert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound now, but the query runs on each subscription; a missing list makes the Single
  // fail with EmptyResultSetException instead of emitting a value.
  @Override
  public Single<CachedAirableList> getList(final String id) {
    final String _sql = "SELECT * FROM airableLists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<CachedAirableList>() {
      @Override
      public CachedAirableList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so a renamed or missing column throws before any value is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfAlbumArtUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrls");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfPaginationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paginationUrl");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAction");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final CachedAirableList _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpAlbumArtUrls;
            _tmpAlbumArtUrls = _cursor.getString(_cursorIndexOfAlbumArtUrls);
            final Integer _tmpSize;
            // The isNull check keeps a stored NULL apart from 0, which getInt would return for a
            // NULL cell.
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            final Integer _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getInt(_cursorIndexOfLimit);
            }
            final Integer _tmpOffset;
            if (_cursor.isNull(_cursorIndexOfOffset)) {
              _tmpOffset = null;
            } else {
              _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            }
            final String _tmpPaginationUrl;
            _tmpPaginationUrl = _cursor.getString(_cursorIndexOfPaginationUrl);
            final String _tmpPages;
            _tmpPages = _cursor.getString(_cursorIndexOfPages);
            final boolean _tmpHasAction;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasAction);
            // For example, a stored 1 or 2 gives true and a stored 0 gives false.
            _tmpHasAction = _tmp != 0;
            final String _tmpInfo;
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _result = new CachedAirableList(_tmpId,_tmpTitle,_tmpUrl,_tmpDetail,_tmpAlbumArtUrls,_tmpSize,_tmpLimit,_tmpOffset,_tmpPaginationUrl,_tmpPages,_tmpHasAction,_tmpInfo,_tmpTags);
          } else {
            _result = null;
          }
          // RxJava Singles cannot emit null, so an empty result is turned into an error that
          // reaches the subscriber through onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement back to Room's pool only when the callable is
      // garbage-collected, so re-subscribing the same Single reuses the bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The inner join drops relations whose rowId matches no stored row. For example, relations
  // (rowIndex 2, row b) and (rowIndex 0, row a) give [a, b]; relations with equal rowIndex come in
  // no set order.
  @Override
  public Single<List<RowAndRelation>> getRowsForList(final String listId) {
    final String _sql = "SELECT * FROM airableRelations INNER JOIN airableRows ON airableRelations.rowId = airableRows.id WHERE airableRelations.listId = ? ORDER BY airableRelations.rowIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listId);
    }
    return Single.fromCallable(new Callable<List<RowAndRelation>>() {
      @Override
      public List<RowAndRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Relation and row columns are both looked up by name in the joined result.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "listId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rowIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHasContextMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContextMenu");
          final int _cursorIndexOfDetail1 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail1");
          final int _cursorIndexOfDetail2 = CursorUtil.getColumnIndexOrThrow(_cursor, "detail2");
          final int _cursorIndexOfAlbumArtUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArtUrls");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "streamName");
          final int _cursorIndexOfStreamQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "streamQuality");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          // The list is sized from the cursor's row count, so it never has to grow.
          final List<RowAndRelation> _result = new ArrayList<RowAndRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RowAndRelation _item;
            final CachedAirableRelations _tmpRelation;
            // The join condition rowId = id never matches NULL, so rowId is never null here and a
            // relation is always built.
            if (! (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfListId) && _cursor.isNull(_cursorIndexOfRowId) && _cursor.isNull(_cursorIndexOfRowIndex))) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfKey);
              final String _tmpListId;
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
              final String _tmpRowId;
              _tmpRowId = _cursor.getString(_cursorIndexOfRowId);
              final int _tmpRowIndex;
              _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
              _tmpRelation = new CachedAirableRelations(_tmpKey,_tmpListId,_tmpRowId,_tmpRowIndex);
            }  else  {
              _tmpRelation = null;
            }
            final CachedAirableRow _tmpRow;
            // The joined id equals a non-null rowId, so this check never yields a null row for a
            // joined result.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfHasContextMenu) && _cursor.isNull(_cursorIndexOfDetail1) && _cursor.isNull(_cursorIndexOfDetail2) && _cursor.isNull(_cursorIndexOfAlbumArtUrls) && _cursor.isNull(_cursorIndexOfStreamUrl) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamName) && _cursor.isNull(_cursorIndexOfStreamQuality) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfTags))) {
              // Passes the indexes found once above, so the converter does no column lookups per
              // row.
              _tmpRow = __entityCursorConverter_CachedAirableRow(_cursor, _cursorIndexOfId, _cursorIndexOfIndex, _cursorIndexOfName, _cursorIndexOfUrl, _cursorIndexOfHasContextMenu, _cursorIndexOfDetail1, _cursorIndexOfDetail2, _cursorIndexOfAlbumArtUrls, _cursorIndexOfStreamUrl, _cursorIndexOfStreamType, _cursorIndexOfStreamName, _cursorIndexOfStreamQuality, _cursorIndexOfDuration, _cursorIndexOfInfo, _cursorIndexOfTags);
            }  else  {
              _tmpRow = null;
            }
            _item = new RowAndRelation(_tmpRelation,_tmpRow);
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

  // Same lookup and empty-result error as getList, but the row is built by the converter that
  // finds its own column indexes.
  @Override
  public Single<CachedAirableRow> getRow(final String id) {
    final String _sql = "SELECT * FROM airableRows WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<CachedAirableRow>() {
      @Override
      public CachedAirableRow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final CachedAirableRow _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CachedAirableRow(_cursor);
          } else {
            _result = null;
          }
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

  // The row query and the action query run in one transaction so that both read the same state of
  // the database; like the other reads, nothing runs until subscription.
  @Override
  public Single<RowWithActions> getRowWithActions(final String id) {
    final String _sql = "SELECT * FROM airableRows WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<RowWithActions>() {
      @Override
      public RowWithActions call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // First pass: every distinct row id gets an empty action list, which the action lookup
            // then fills in place.
            final ArrayMap<String, ArrayList<CachedAirableAction>> _collectionActions = new ArrayMap<String, ArrayList<CachedAirableAction>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<CachedAirableAction> _tmpActionsCollection = _collectionActions.get(_tmpKey);
              if (_tmpActionsCollection == null) {
                _tmpActionsCollection = new ArrayList<CachedAirableAction>();
                _collectionActions.put(_tmpKey, _tmpActionsCollection);
              }
            }
            // Resets the cursor after the first pass so the result row can be read again.
            _cursor.moveToPosition(-1);
            // Must run before the result is built, because the lists taken from the map below are
            // the ones this call fills.
            __fetchRelationshipairableActionsAsdeMusicNavigatorCacheModelCachedAirableAction(_collectionActions);
            final RowWithActions _result;
            // Only the first row becomes the result; a row id repeated across several rows would
            // still give one result.
            if(_cursor.moveToFirst()) {
              final CachedAirableRow _tmpRow;
              _tmpRow = __entityCursorConverter_CachedAirableRow(_cursor);
              ArrayList<CachedAirableAction> _tmpActionsCollection_1 = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpActionsCollection_1 = _collectionActions.get(_tmpKey_1);
              // A row with no actions gets an empty list, never null.
              if (_tmpActionsCollection_1 == null) {
                _tmpActionsCollection_1 = new ArrayList<CachedAirableAction>();
              }
              _result = new RowWithActions(_tmpRow);
              _result.setActions(_tmpActionsCollection_1);
            } else {
              _result = null;
            }
            // The throw happens before setTransactionSuccessful, so endTransaction ends the
            // read-only transaction without marking it successful.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Attaches airableActions rows to the lists in _map, matched by rowId, filling them in place.
   */
  private void __fetchRelationshipairableActionsAsdeMusicNavigatorCacheModelCachedAirableAction(
      final ArrayMap<String, ArrayList<CachedAirableAction>> _map) {
    // The map keys are row ids; each value is the list that receives that row's actions.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, no query is run and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than Room allows as bind parameters are split into chunks of at most that many.
    // With a limit L and 2L+3 keys, this runs three queries of L, L and 3 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<CachedAirableAction>> _tmpInnerMap = new ArrayMap<String, ArrayList<CachedAirableAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so actions added for a chunk
        // end up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipairableActionsAsdeMusicNavigatorCacheModelCachedAirableAction(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CachedAirableAction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk; when the size is an exact multiple of the limit, the
      // loop has already sent every key.
      if(_tmpIndex > 0) {
        __fetchRelationshipairableActionsAsdeMusicNavigatorCacheModelCachedAirableAction(_tmpInnerMap);
      }
      return;
    }
    // Builds one placeholder per key, so 3 keys give "IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`url`,`redirectId`,`rowId` FROM `airableActions` WHERE `rowId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order; the IN match does not depend on that order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 for a missing column; the method then returns and every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "rowId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRedirectId = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectId");
      final int _cursorIndexOfParentRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      while(_cursor.moveToNext()) {
        // Each action is appended to the list of the row whose id matches its rowId, in cursor
        // order; an action whose rowId is not a key is skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<CachedAirableAction> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CachedAirableAction _item_1;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpRedirectId;
          _tmpRedirectId = _cursor.getString(_cursorIndexOfRedirectId);
          final String _tmpParentRowId;
          _tmpParentRowId = _cursor.getString(_cursorIndexOfParentRowId);
          _item_1 = new CachedAirableAction(_tmpId,_tmpTitle,_tmpUrl,_tmpRedirectId,_tmpParentRowId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Looks up all fifteen column indexes by name on each call, which suits reads of a single row,
  // then delegates to the overload below.
  private CachedAirableRow __entityCursorConverter_CachedAirableRow(Cursor cursor) {
    return __entityCursorConverter_CachedAirableRow(cursor,
        CursorUtil.getColumnIndexOrThrow(cursor, "id"),
        CursorUtil.getColumnIndexOrThrow(cursor, "index"),
        CursorUtil.getColumnIndexOrThrow(cursor, "name"),
        CursorUtil.getColumnIndexOrThrow(cursor, "url"),
        CursorUtil.getColumnIndexOrThrow(cursor, "hasContextMenu"),
        CursorUtil.getColumnIndexOrThrow(cursor, "detail1"),
        CursorUtil.getColumnIndexOrThrow(cursor, "detail2"),
        CursorUtil.getColumnIndexOrThrow(cursor, "albumArtUrls"),
        CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl"),
        CursorUtil.getColumnIndexOrThrow(cursor, "streamType"),
        CursorUtil.getColumnIndexOrThrow(cursor, "streamName"),
        CursorUtil.getColumnIndexOrThrow(cursor, "streamQuality"),
        CursorUtil.getColumnIndexOrThrow(cursor, "duration"),
        CursorUtil.getColumnIndexOrThrow(cursor, "info"),
        CursorUtil.getColumnIndexOrThrow(cursor, "tags"));
  }

  // Builds a row from the given column indexes. index and hasContextMenu are read with no null
  // check, so a NULL becomes 0 and false, while duration keeps NULL as null.
  private CachedAirableRow __entityCursorConverter_CachedAirableRow(Cursor cursor, int _cursorIndexOfId,
      int _cursorIndexOfIndex, int _cursorIndexOfName, int _cursorIndexOfUrl,
      int _cursorIndexOfHasContextMenu, int _cursorIndexOfDetail1, int _cursorIndexOfDetail2,
      int _cursorIndexOfAlbumArtUrls, int _cursorIndexOfStreamUrl, int _cursorIndexOfStreamType,
      int _cursorIndexOfStreamName, int _cursorIndexOfStreamQuality, int _cursorIndexOfDuration,
      int _cursorIndexOfInfo, int _cursorIndexOfTags) {
    final CachedAirableRow _entity;
    final String _tmpId;
    _tmpId = cursor.getString(_cursorIndexOfId);
    final int _tmpIndex;
    _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpUrl;
    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    final boolean _tmpHasContextMenu;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfHasContextMenu);
    _tmpHasContextMenu = _tmp != 0;
    final String _tmpDetail1;
    _tmpDetail1 = cursor.getString(_cursorIndexOfDetail1);
    final String _tmpDetail2;
    _tmpDetail2 = cursor.getString(_cursorIndexOfDetail2);
    final String _tmpAlbumArtUrls;
    _tmpAlbumArtUrls = cursor.getString(_cursorIndexOfAlbumArtUrls);
    final String _tmpStreamUrl;
    _tmpStreamUrl = cursor.getString(_cursorIndexOfStreamUrl);
    final String _tmpStreamType;
    _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
    final String _tmpStreamName;
    _tmpStreamName = cursor.getString(_cursorIndexOfStreamName);
    final String _tmpStreamQuality;
    _tmpStreamQuality = cursor.getString(_cursorIndexOfStreamQuality);
    final Long _tmpDuration;
    // Without this check a NULL duration would come back as 0 instead of null.
    if (cursor.isNull(_cursorIndexOfDuration)) {
      _tmpDuration = null;
    } else {
      _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
    }
    final String _tmpInfo;
    _tmpInfo = cursor.getString(_cursorIndexOfInfo);
    final String _tmpTags;
    _tmpTags = cursor.getString(_cursorIndexOfTags);
    _entity = new CachedAirableRow(_tmpId,_tmpIndex,_tmpName,_tmpUrl,_tmpHasContextMenu,_tmpDetail1,_tmpDetail2,_tmpAlbumArtUrls,_tmpStreamUrl,_tmpStreamType,_tmpStreamName,_tmpStreamQuality,_tmpDuration,_tmpInfo,_tmpTags);
    return _entity;
  }
}
