/*
 * Stores and reads cached support files in a Room database: metadata rows, manuals, tutorials, and
 * the content entries of each manual or tutorial. Every save passes its entity or list to one
 * INSERT OR REPLACE adapter inside its own transaction, so a list is written all or nothing. Reads
 * bind their arguments when the method is called and run the query each time the returned RxJava
 * Maybe or Single is subscribed. Full manuals and tutorials are built in two steps: the parent
 * rows are read, their keys are collected into a map of empty lists, and a second keyed IN query
 * fills those lists from the content tables.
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

import de.talnedex.musicnavigator.cache.model.support_files.CachedManual;
import de.talnedex.musicnavigator.cache.model.support_files.CachedManualContent;
import de.talnedex.musicnavigator.cache.model.support_files.CachedSupportFileMetadata;
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorial;
import de.talnedex.musicnavigator.cache.model.support_files.CachedTutorialContent;
import de.talnedex.musicnavigator.cache.model.support_files.FullManual;
import de.talnedex.musicnavigator.cache.model.support_files.FullTutorial;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements CachedSupportFileDao over one RoomDatabase; besides that database, instances hold
 * only the five insertion adapters built once in the constructor.
 */
public final class CachedSupportFileDao_Impl implements CachedSupportFileDao {
  /**
   * Shared by every save and read below; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one supportFileMetadata row per entity; a row that clashes on a key is replaced instead
   * of rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCachedSupportFileMetadata;

  private final EntityInsertionAdapter __insertionAdapterOfCachedManual;

  private final EntityInsertionAdapter __insertionAdapterOfCachedManualContent;

  private final EntityInsertionAdapter __insertionAdapterOfCachedTutorial;

  private final EntityInsertionAdapter __insertionAdapterOfCachedTutorialContent;

  /**
   * Each adapter pairs an INSERT OR REPLACE text with a bind step, and each placeholder position
   * in bind matches that column's position in the text, so adding or moving a column means
   * changing both together.
   */
  public CachedSupportFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedSupportFileMetadata = new EntityInsertionAdapter<CachedSupportFileMetadata>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `supportFileMetadata`(`metadata_key`,`id`,`version`,`language`,`metadata_title`,`fileType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSupportFileMetadata value) {
        // A null getter becomes SQL NULL because bindString cannot take null; the same pattern
        // repeats for every nullable string column in these adapters.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
      }
    };
    this.__insertionAdapterOfCachedManual = new EntityInsertionAdapter<CachedManual>(__db) {
      @Override
      public String createQuery() {
        // Seven columns map to positions 1 to 7 in bind below, in this exact order.
        return "INSERT OR REPLACE INTO `manuals`(`manual_key`,`fileKey`,`deviceId`,`manual_title`,`refTitle`,`refs`,`updateUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedManual value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getFileKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileKey());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getRefTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefTitle());
        }
        if (value.getRefs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefs());
        }
        if (value.getUpdateUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateUrl());
        }
      }
    };
    this.__insertionAdapterOfCachedManualContent = new EntityInsertionAdapter<CachedManualContent>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound key of 0 into NULL; when manualContent_key is an integer primary
        // key, SQLite then chooses the key itself.
        return "INSERT OR REPLACE INTO `manualContent`(`manualContent_key`,`manualKey`,`index`,`manualContent_title`,`url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedManualContent value) {
        // The key is bound as a number with no null check; a new entry built with key 0 reaches
        // nullif above and gets a fresh key, while key 17 replaces any existing row whose key is
        // 17.
        stmt.bindLong(1, value.getKey());
        if (value.getManualKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getManualKey());
        }
        // The position of the entry within its manual is stored as a plain number; the read side
        // does not sort by it.
        stmt.bindLong(3, value.getIndex());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfCachedTutorial = new EntityInsertionAdapter<CachedTutorial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tutorials`(`tutorial_key`,`fileKey`,`tutorial_title`,`tutorialId`,`devices`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedTutorial value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getFileKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getTutorialId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTutorialId());
        }
        if (value.getDevices() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDevices());
        }
      }
    };
    this.__insertionAdapterOfCachedTutorialContent = new EntityInsertionAdapter<CachedTutorialContent>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule as manualContent: a key of 0 is stored as NULL so the database can
        // assign it.
        return "INSERT OR REPLACE INTO `tutorialContent`(`tutorialContent_key`,`tutorialKey`,`index`,`tutorialContent_title`,`url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedTutorialContent value) {
        // Key and index are bound without null checks, as in the manual content adapter.
        stmt.bindLong(1, value.getKey());
        if (value.getTutorialKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTutorialKey());
        }
        stmt.bindLong(3, value.getIndex());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
  }

  @Override
  public void saveMetadata(CachedSupportFileMetadata data) {
    // Room checks that this thread is not inside a suspending transaction before the blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSupportFileMetadata.insert(data);
      // Reached only when insert returns normally; if it throws, endTransaction in the finally
      // block rolls back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveManual(CachedManual data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedManual.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveManualContent(List<CachedManualContent> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list share one transaction: if the third of five rows fails, none of the
      // five stay; an empty list commits without writing anything.
      __insertionAdapterOfCachedManualContent.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTutorial(CachedTutorial data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row save; a tutorial with an existing key replaces the old row.
      __insertionAdapterOfCachedTutorial.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTutorialContent(List<CachedTutorialContent> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as saveManualContent, for tutorial entries.
      __insertionAdapterOfCachedTutorialContent.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<CachedSupportFileMetadata> getMetadata(String type, String language) {
    // Compares with == against bound values, so a null type or language never matches a row in SQL
    // and the Maybe completes empty.
    final String _sql = "SELECT * FROM supportFileMetadata WHERE fileType == ? AND language == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Maybe.fromCallable turns a null return into an empty completion rather than an error, so a
    // missing row is not a failure; each subscription runs the query again with the same bound
    // arguments.
    return Maybe.fromCallable(new Callable<CachedSupportFileMetadata>() {
      @Override
      public CachedSupportFileMetadata call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name; a missing column makes getColumnIndexOrThrow throw, and the
          // Maybe reports that as an error.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_key");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_title");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final CachedSupportFileMetadata _result;
          // Only the first matching row is read; further rows with the same type and language are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            _result = new CachedSupportFileMetadata(_tmpKey,_tmpId,_tmpVersion,_tmpLanguage,_tmpTitle,_tmpFileType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool only once the callable is garbage-collected, since
        // every new subscription reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<FullManual> getFullManual(String deviceId, String language) {
    // The inner join keeps only manuals whose fileKey matches a metadata row and filters language
    // on the metadata side, so a manual with no metadata row is never returned.
    final String _sql = "SELECT * FROM manuals INNER JOIN supportFileMetadata ON manuals.fileKey == supportFileMetadata.metadata_key WHERE manuals.deviceId == ? AND supportFileMetadata.language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Unlike getMetadata, a missing manual is an error here: the Single fails with
    // EmptyResultSetException below.
    return Single.fromCallable(new Callable<FullManual>() {
      @Override
      public FullManual call() throws Exception {
        // The transaction makes the manual query and the content query below read the same
        // database state; when the result is empty it is never marked successful and ends rolled
        // back, which changes nothing for these reads.
        __db.beginTransaction();
        try {
          // The cursor is walked twice, first to gather keys and then to build the result; the
          // true flag lets DBUtil hand back a copy of it.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_key");
            final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_title");
            final int _cursorIndexOfRefTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "refTitle");
            final int _cursorIndexOfRefs = CursorUtil.getColumnIndexOrThrow(_cursor, "refs");
            final int _cursorIndexOfUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateUrl");
            // Maps each distinct manual_key to an empty list that the relation fetch fills in
            // place; ArrayMap also accepts a null key.
            final ArrayMap<String, ArrayList<CachedManualContent>> _collectionEntries = new ArrayMap<String, ArrayList<CachedManualContent>>();
            // First pass only collects keys: rows with keys A, A, B leave two entries, A and B,
            // each with an empty list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              ArrayList<CachedManualContent> _tmpRelation = _collectionEntries.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CachedManualContent>();
                _collectionEntries.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            // Fills the lists held in the map in place, so the lookups below see the loaded
            // content without any copy back.
            __fetchRelationshipmanualsAsdeMusicNavigatorCacheModelSupport_filesCachedManualContent(_collectionEntries);
            final FullManual _result;
            // Only the first joined row becomes the result; if several manuals match this device
            // and language, their contents were still fetched but the rest are dropped here.
            if (_cursor.moveToFirst()) {
              final CachedManual _tmpEntry;
              // A row whose manual columns are all NULL yields a FullManual with a null manual
              // instead of no result.
              if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfFileKey) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfRefTitle) && _cursor.isNull(_cursorIndexOfRefs) && _cursor.isNull(_cursorIndexOfUpdateUrl)) {
                _tmpEntry = null;
              } else {
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                final String _tmpFileKey;
                _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
                final String _tmpDeviceId;
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpRefTitle;
                _tmpRefTitle = _cursor.getString(_cursorIndexOfRefTitle);
                final String _tmpRefs;
                _tmpRefs = _cursor.getString(_cursorIndexOfRefs);
                final String _tmpUpdateUrl;
                _tmpUpdateUrl = _cursor.getString(_cursorIndexOfUpdateUrl);
                _tmpEntry = new CachedManual(_tmpKey_1,_tmpFileKey,_tmpDeviceId,_tmpTitle,_tmpRefTitle,_tmpRefs,_tmpUpdateUrl);
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
              // Looks up the contents by the same key; a null manual_key was bound as NULL in the
              // IN list, which matches no row, so its list stays empty.
              ArrayList<CachedManualContent> _tmpContentsList = _collectionEntries.get(_tmpKey_2);
              if (_tmpContentsList == null) {
                _tmpContentsList = new ArrayList<CachedManualContent>();
              }
              _result = new FullManual(_tmpEntry);
              _result.setEntries(_tmpContentsList);
            } else {
              _result = null;
            }
            // Thrown inside the callable, so the Single delivers it through onError; the message
            // carries this statement's SQL text.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Marked successful only after a non-null result is built, just before returning it.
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

  @Override
  public Single<List<CachedManual>> getRefNames(List<String> deviceIds, String language) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text is built per call, with one placeholder per device id; deviceIds must be
    // non-null because its size is read right away.
    _stringBuilder.append("SELECT * FROM manuals INNER JOIN supportFileMetadata ON manuals.fileKey == supportFileMetadata.metadata_key WHERE manuals.deviceId IN (");
    final int _inputSize = deviceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND supportFileMetadata.language = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: three ids give IN (?,?,?) and four arguments, with ids at 1 to 3 and language at 4;
    // an empty list places language at 1.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order; a null id binds NULL, which never matches in IN.
    for (String _item : deviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Returns the matching manual rows alone, without their content entries, so no relation fetch
    // is needed.
    return Single.fromCallable(new Callable<List<CachedManual>>() {
      @Override
      public List<CachedManual> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_key");
            final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "manual_title");
            final int _cursorIndexOfRefTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "refTitle");
            final int _cursorIndexOfRefs = CursorUtil.getColumnIndexOrThrow(_cursor, "refs");
            final int _cursorIndexOfUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "updateUrl");
            // Sized from getCount; no matching rows give an empty list, not an error as in
            // getFullManual.
            final List<CachedManual> _result = new ArrayList<CachedManual>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CachedManual _item_1;
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
              final String _tmpFileKey;
              _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
              final String _tmpDeviceId;
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpRefTitle;
              _tmpRefTitle = _cursor.getString(_cursorIndexOfRefTitle);
              final String _tmpRefs;
              _tmpRefs = _cursor.getString(_cursorIndexOfRefs);
              final String _tmpUpdateUrl;
              _tmpUpdateUrl = _cursor.getString(_cursorIndexOfUpdateUrl);
              // Only the manuals columns are read from the joined row; the metadata columns are
              // ignored.
              _item_1 = new CachedManual(_tmpKey,_tmpFileKey,_tmpDeviceId,_tmpTitle,_tmpRefTitle,_tmpRefs,_tmpUpdateUrl);
              _result.add(_item_1);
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

  @Override
  public Single<List<FullTutorial>> getTutorials(String devices, String language) {
    // devices is used as a LIKE pattern exactly as given, so any wildcards must be in the
    // argument; tutorials whose devices is '' match whatever the pattern is, and a null devices
    // argument leaves only those.
    final String _sql = "SELECT * FROM tutorials INNER JOIN supportFileMetadata ON tutorials.fileKey == supportFileMetadata.metadata_key WHERE (tutorials.devices LIKE ? OR tutorials.devices == '') AND supportFileMetadata.language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (devices == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devices);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    return Single.fromCallable(new Callable<List<FullTutorial>>() {
      @Override
      public List<FullTutorial> call() throws Exception {
        // No transaction wraps this read, so the tutorial query and the content query below run as
        // two separate reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_key");
          final int _cursorIndexOfFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fileKey");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorial_title");
          final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
          final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
          final ArrayMap<String, ArrayList<CachedTutorialContent>> _collectionEntries = new ArrayMap<String, ArrayList<CachedTutorialContent>>();
          // First pass collects each distinct tutorial_key with an empty list, as in
          // getFullManual.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            ArrayList<CachedTutorialContent> _tmpRelation = _collectionEntries.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<CachedTutorialContent>();
              _collectionEntries.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the loop below, which uses moveToNext, starts from
          // the first tutorial.
          _cursor.moveToPosition(-1);
          __fetchRelationshipTutorialsAsdeMusicNavigatorCacheModelSupport_filesCachedTutorialContent(_collectionEntries);
          // Every joined row becomes one FullTutorial, unlike getFullManual; zero rows give an
          // empty list.
          final List<FullTutorial> _result = new ArrayList<FullTutorial>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullTutorial _item;
            final CachedTutorial _tmpEntry;
            // All-NULL tutorial columns give a FullTutorial wrapping null rather than skipping the
            // row.
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfFileKey) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTutorialId) && _cursor.isNull(_cursorIndexOfDevices)) {
              _tmpEntry = null;
            } else {
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
              final String _tmpFileKey;
              _tmpFileKey = _cursor.getString(_cursorIndexOfFileKey);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpTutorialId;
              _tmpTutorialId = _cursor.getString(_cursorIndexOfTutorialId);
              final String _tmpDevices;
              _tmpDevices = _cursor.getString(_cursorIndexOfDevices);
              _tmpEntry = new CachedTutorial(_tmpKey_1,_tmpFileKey,_tmpTitle,_tmpTutorialId,_tmpDevices);
            }
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfKey);
            // Two rows with the same tutorial_key get the same list object from the map.
            ArrayList<CachedTutorialContent> _tmpContentsList = _collectionEntries.get(_tmpKey_2);
            if (_tmpContentsList == null) {
              _tmpContentsList = new ArrayList<CachedTutorialContent>();
            }
            _item = new FullTutorial(_tmpEntry);
            _item.setEntries(_tmpContentsList);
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

  /**
   * Fills the lists in _map with manualContent rows whose manualKey is one of the map's keys;
   * entries are appended in the order SQLite returns them, since the query has no ORDER BY.
   */
  private void __fetchRelationshipmanualsAsdeMusicNavigatorCacheModelSupport_filesCachedManualContent(final ArrayMap<String, ArrayList<CachedManualContent>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there were no parent rows, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the SQLite bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies keys in map order into sub-maps of at most MAX_BIND_PARAMETER_CNT entries; the
      // values are the caller's own lists, so filling a sub-map fills the original. With a limit
      // of 999, 2,500 keys run as 999, 999 and 502, each recursive call taking the query path
      // below.
      ArrayMap<String, ArrayList<CachedManualContent>> _tmpInnerMap = new ArrayMap<String, ArrayList<CachedManualContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmanualsAsdeMusicNavigatorCacheModelSupport_filesCachedManualContent(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CachedManualContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder; when the size is an exact multiple of the limit, _tmpIndex is 0 here
      // and no empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipmanualsAsdeMusicNavigatorCacheModelSupport_filesCachedManualContent(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `manualContent_key`,`manualKey`,`index`,`manualContent_title`,`url` FROM `manualContent` WHERE `manualKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, since the IN list is the only parameter in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, matching the placeholders one to one.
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
      // If manualKey is not a result column, the method returns and leaves every list empty
      // instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "manualKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "manualContent_key");
      final int _cursorIndexOfManualKey = CursorUtil.getColumnIndexOrThrow(_cursor, "manualKey");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "manualContent_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key has no list in this map are skipped.
        final ArrayList<CachedManualContent> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CachedManualContent _item_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          final String _tmpManualKey;
          _tmpManualKey = _cursor.getString(_cursorIndexOfManualKey);
          final int _tmpIndex;
          // The index is read back into the entry but not used to order the list.
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item_1 = new CachedManualContent(_tmpKey_1,_tmpManualKey,_tmpIndex,_tmpTitle,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same chunked, in-place fill as the manual version above, over tutorialContent rows keyed by
   * tutorialKey.
   */
  private void __fetchRelationshipTutorialsAsdeMusicNavigatorCacheModelSupport_filesCachedTutorialContent(
      final ArrayMap<String, ArrayList<CachedTutorialContent>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit the SQLite bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps share the caller's lists, so results reach the original map.
      ArrayMap<String, ArrayList<CachedTutorialContent>> _tmpInnerMap = new ArrayMap<String, ArrayList<CachedTutorialContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTutorialsAsdeMusicNavigatorCacheModelSupport_filesCachedTutorialContent(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CachedTutorialContent>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, if any, goes through one more call.
      if(_tmpIndex > 0) {
        __fetchRelationshipTutorialsAsdeMusicNavigatorCacheModelSupport_filesCachedTutorialContent(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `tutorialContent_key`,`tutorialKey`,`index`,`tutorialContent_title`,`url` FROM `tutorialContent` WHERE `tutorialKey` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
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
      // A missing tutorialKey column leaves all lists empty rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tutorialKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialContent_key");
      final int _cursorIndexOfTutorialKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialKey");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialContent_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each row lands in the list of its tutorialKey; rows for keys not in this map are
        // skipped.
        final ArrayList<CachedTutorialContent> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CachedTutorialContent _item_1;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfKey);
          final String _tmpTutorialKey;
          _tmpTutorialKey = _cursor.getString(_cursorIndexOfTutorialKey);
          final int _tmpIndex;
          _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          // The content key comes back as a number, matching the bindLong used when saving.
          _item_1 = new CachedTutorialContent(_tmpKey_1,_tmpTutorialKey,_tmpIndex,_tmpTitle,_tmpUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
