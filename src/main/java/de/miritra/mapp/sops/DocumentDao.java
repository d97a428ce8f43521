/*
 * Reads and writes the document table through Room. Rows go in by insert-or-replace and leave by
 * clear or by id. Reads return RxJava Observables of SopDocument lists, or Singles of download,
 * mime or total-size data. Synchronous writes check that they run off the main thread and wrap
 * each change in a transaction. Stream reads bind their arguments when the method is called and
 * query on subscription, and the Observables run again whenever the document table changes. Ids
 * cross the database boundary as strings through a shared UuidConverter.
 */
package de.miritra.mapp.sops;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import converters.UuidConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import domain.DocumentDataSource;
import domain.DocumentDownloadInfo;
import domain.DocumentMimeInfo;
import app.sops.ui.SopDocument;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import converters.DocumentStateConverter;

public final class DocumentDao implements DocumentDataSource {
  /**
   * Every transaction, compiled statement and change notification here goes through this database;
   * this class never closes it.
   */
  public final RoomDatabase database;

  /**
   * The insert binding and every read mapping share this converter, so ids are written and parsed
   * in the same string form.
   */
  public final UuidConverter uuidConverter = new UuidConverter();

  /**
   * The list mappings only check this for null; they turn the state text into a DocumentState with
   * valueOf directly.
   */
  public final DocumentStateConverter stateConverter = new DocumentStateConverter();

  /**
   * Built once and reused by each insert call; a row that clashes on a unique key is replaced
   * rather than rejected.
   */
  public final EntityInsertionAdapter<Document> insertAdapter;

  /**
   * One compiled DELETE for the whole table, shared between calls to clear through acquire and
   * release.
   */
  public final SharedSQLiteStatement clearStatement;

  public DocumentDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Document>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document` (`id`,`name`,`size`,`categoryId`,`mimeType`,`extension`,`download`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Document entity) {
        final String _tmp = uuidConverter.uuidToString(entity.id);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        statement.bindLong(3, entity.size);
        final String _tmp_1 = uuidConverter.uuidToString(entity.categoryId);
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (entity.mimeType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.mimeType);
        }
        if (entity.extension == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.extension);
        }
        if (entity.download == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.download);
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Document> documents) {
    // Throws on the main thread or inside a suspending transaction. The list is written in a
    // single transaction, so one failing row rolls back the whole batch.
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(documents);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it, so the shared
    // statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  /**
   * Store insertion for the sync: the same insert.
   */
  @Override
  public void insertAll(final List<Document> documents) {
    // Delegating unchanged means the same thread checks and the single transaction apply here too.
    insert(documents);
  }

  /**
   * Store removal for the sync: the delete by ids inside one outer transaction.
   */
  @Override
  public void removeUuids(final List<UUID> ids) {
    // Wraps the transaction that deleteByIds opens in an outer one. The inner success only commits
    // once this outer transaction is marked successful, so a failure here undoes the delete.
    database.beginTransaction();
    try {
      deleteByIds(ids);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<UUID> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per id. Two ids give DELETE FROM document WHERE id IN (?,?), bound at
    // positions 1 and 2 in list order; a duplicate id just repeats a placeholder.
    _stringBuilder.append("DELETE FROM document WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, because the SQL text depends on how many ids are given.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (UUID _item : ids) {
      final String _tmp = uuidConverter.uuidToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable<List<SopDocument>> observeByCategoryId(final UUID categoryId) {
    // state is the literal text NEW on every row, not a stored column, so each SopDocument gets
    // the DocumentState named NEW. Rows are sorted by name. A null category id is bound as NULL
    // and matches no rows.
    final String _sql = "SELECT id, name, extension, size, 'NEW' AS state FROM document WHERE categoryId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(categoryId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Watches only the document table, so category changes do not trigger another run.
    return RxRoom.createObservable(database, false, new String[] {"document"},
        new Callable<List<SopDocument>>() {
          @Override
          public List<SopDocument> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
              final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
              final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
              // Sized from the row count; no matching rows gives an empty list.
              final List<SopDocument> _result = new ArrayList<SopDocument>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopDocument _item;
                final UUID _tmpId;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = uuidConverter.stringToUuid(_tmp_1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                  _tmpExtension = null;
                } else {
                  _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                final int _tmpSize;
                // size is read as an int, the type the SopDocument constructor takes.
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final DocumentState _tmpState;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfState);
                }
                // The state column holds the name of a DocumentState constant
                Objects.requireNonNull(stateConverter);
                // valueOf throws IllegalArgumentException for text that names no constant. A NULL
                // column gives a null state instead.
                _tmpState = _tmp_2 == null ? null : DocumentState.valueOf(_tmp_2);
                _item = new SopDocument(_tmpId,_tmpName,_tmpExtension,_tmpSize,_tmpState);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Observable<List<SopDocument>> observeByNameLike(final String query) {
    // The argument reaches LIKE unchanged, so the caller supplies any % or _ wildcards. For
    // example, %plan% matches names containing plan, while plan alone matches only names equal to
    // plan, ignoring ASCII case under SQLite's default LIKE.
    final String _sql = "SELECT id, name, extension, size, 'NEW' AS state FROM document WHERE name LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null query is bound as NULL. LIKE NULL is never true, so the list comes back empty.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    // Like the category listing, this runs again after any write to document, so the search
    // results track inserts and deletes.
    return RxRoom.createObservable(database, false, new String[] {"document"},
        new Callable<List<SopDocument>>() {
          @Override
          public List<SopDocument> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
              final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
              final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
              final List<SopDocument> _result = new ArrayList<SopDocument>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopDocument _item;
                final UUID _tmpId;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = uuidConverter.stringToUuid(_tmp);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                  _tmpExtension = null;
                } else {
                  _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                final int _tmpSize;
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                final DocumentState _tmpState;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfState);
                }
                // The state column holds the name of a DocumentState constant
                Objects.requireNonNull(stateConverter);
                // Same mapping as the category listing: every row carries NEW, so every item gets
                // that constant.
                _tmpState = _tmp_1 == null ? null : DocumentState.valueOf(_tmp_1);
                _item = new SopDocument(_tmpId,_tmpName,_tmpExtension,_tmpSize,_tmpState);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Single<DocumentDownloadInfo> getDownloadInfo(final UUID documentId) {
    // download is aliased to url so the column lookup below finds it under that name.
    final String _sql = "SELECT id, download AS url, extension FROM document WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(documentId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return RxRoom.createSingle(new Callable<DocumentDownloadInfo>() {
      @Override
      public DocumentDownloadInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final DocumentDownloadInfo _result;
          // The id is expected to match at most one row, and only the first row is read.
          if (_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = uuidConverter.stringToUuid(_tmp_1);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _result = new DocumentDownloadInfo(_tmpId,_tmpUrl,_tmpExtension);
          } else {
            _result = null;
          }
          // When the id matches no document, the Single fails with EmptyResultSetException
          // carrying the SQL instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query stays bound until the callable is garbage collected, so re-subscribing to
      // the Single reuses the same argument.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DocumentMimeInfo> getMimeInfo(final UUID documentId) {
    // Reads the same id and extension as the download lookup, but takes mimeType in place of the
    // download text.
    final String _sql = "SELECT id, mimeType, extension FROM document WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(documentId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return RxRoom.createSingle(new Callable<DocumentMimeInfo>() {
      @Override
      public DocumentMimeInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final DocumentMimeInfo _result;
          if (_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = uuidConverter.stringToUuid(_tmp_1);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _result = new DocumentMimeInfo(_tmpId,_tmpMimeType,_tmpExtension);
          } else {
            _result = null;
          }
          // A missing document surfaces as an error on the Single, so callers must handle failure
          // rather than check for null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DocumentMimeInfo>> getMimeInfosByCategoryId(final UUID categoryId) {
    // Returns every document in the category, in no declared order. Unlike the single-row lookups,
    // no match gives an empty list rather than an error.
    final String _sql = "SELECT id, mimeType, extension FROM document WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(categoryId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return RxRoom.createSingle(new Callable<List<DocumentMimeInfo>>() {
      @Override
      public List<DocumentMimeInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          // Sized from the row count; each row becomes one DocumentMimeInfo, in cursor order.
          final List<DocumentMimeInfo> _result = new ArrayList<DocumentMimeInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentMimeInfo _item;
            final UUID _tmpId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = uuidConverter.stringToUuid(_tmp_1);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            _item = new DocumentMimeInfo(_tmpId,_tmpMimeType,_tmpExtension);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> sumSizeByIds(final Set<UUID> ids) {
    // Builds one placeholder per set element. For two ids the SQL is SELECT SUM(size) FROM
    // document WHERE id IN (?,?), bound in the set's iteration order, which does not affect the
    // sum.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT SUM(size) FROM document WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query needs exactly as many argument slots as there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : ids) {
      final String _tmp = uuidConverter.uuidToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // SUM always returns one row. Its value is NULL when no document matches, and a sum
          // otherwise; for example, sizes 1200 and 800 give 2000.
          if (_cursor.moveToFirst()) {
            final Long _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(0);
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          // A NULL sum, meaning none of the ids matched a document, fails the Single with
          // EmptyResultSetException instead of yielding 0.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query, with all its bound ids, once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
