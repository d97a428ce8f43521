/*
 * Reads and writes the document_category table through Room and serves categories as SopCategory
 * values. Writes run synchronously: insert-or-replace, delete-all or delete-by-id, each checking
 * that it is off the main thread and wrapping its change in a transaction. Reads return RxJava
 * streams whose arguments are bound when the method is called and whose query runs on
 * subscription. The observable reads run again whenever a table they list changes. The two listing
 * queries walk up the parentId chain from categories that hold documents. Ids go in and out as
 * strings through one shared UuidConverter.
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

import domain.DocumentCategoryDataSource;
import app.sops.ui.SopCategory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DocumentCategoryDao implements DocumentCategoryDataSource {
  /**
   * Every transaction, compiled statement and change notification here goes through this database;
   * this class never closes it.
   */
  public final RoomDatabase database;

  /**
   * The write binding and the read mapping share this converter, so ids are stored and parsed in
   * the same string form.
   */
  public final UuidConverter uuidConverter = new UuidConverter();

  /**
   * Built once in the constructor and reused by each insert call; its SQL replaces a row that
   * clashes on a unique key instead of failing.
   */
  public final EntityInsertionAdapter<DocumentCategory> insertAdapter;

  /**
   * One compiled DELETE kept for reuse; clear acquires it and must release it afterwards so later
   * callers can take it again.
   */
  public final SharedSQLiteStatement clearStatement;

  public DocumentCategoryDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DocumentCategory>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_category` (`id`,`name`,`parentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DocumentCategory entity) {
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
        final String _tmp_1 = uuidConverter.uuidToString(entity.parentId);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<DocumentCategory> categories) {
    // Throws if called inside a suspending transaction or on the main thread. The whole list is
    // written in one transaction, so a row that fails rolls back the rows written before it.
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the finally block after it
    // ends, so it goes back to the shared slot even when the delete throws.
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
  public void insertAll(final List<DocumentCategory> categories) {
    // Delegating unchanged means the same thread checks and the single transaction apply here too.
    insert(categories);
  }

  /**
   * Store removal for the sync: the delete by ids inside one outer transaction.
   */
  @Override
  public void removeUuids(final List<UUID> ids) {
    // Wraps the transaction that deleteByIds opens in an outer one. With SQLite's nested
    // transactions on Android, the inner success only commits once this outer transaction is also
    // marked successful.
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
    // Adds one placeholder per id. For three ids the SQL becomes DELETE FROM document_category
    // WHERE id IN (?,?,?), and the ids are bound to positions 1, 2 and 3 in list order.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM document_category WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size.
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
  public Observable<SopCategory> observeById(final UUID categoryId) {
    final String _sql = "SELECT id, name FROM document_category WHERE id = ?";
    // The id is bound once, here, so every later run of the callable reuses the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(categoryId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // false means the query runs outside a transaction. Listing document_category makes the
    // callable run again after any write to that table, even a write to other rows.
    return RxRoom.createObservable(database, false, new String[] {"document_category"},
        new Callable<SopCategory>() {
          @Override
          public SopCategory call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final SopCategory _result;
              // Only the first row is read. When no row matches, the callable returns null instead
              // of a SopCategory.
              if (_cursor.moveToFirst()) {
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
                _result = new SopCategory(_tmpId, _tmpName);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          // Returns the pooled query to Room only when the callable is garbage collected, because
          // every run until then still needs its bound argument.
          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

  @Override
  public Single<Boolean> hasChildren(final UUID categoryId) {
    // Wrapping EXISTS in CASE makes the query return one row holding 1 when any category names
    // this id as its parentId, and 0 otherwise. A null id is bound as NULL, and since parentId =
    // NULL is never true, it gives 0.
    final String _sql = "SELECT CASE WHEN EXISTS (SELECT id FROM document_category WHERE parentId = ?) THEN 1 ELSE 0 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(categoryId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            if (_tmp_1 == null) {
              _result = null;
            } else {
              _result = _tmp_1 != 0;
            }
          } else {
            _result = null;
          }
          // A missing row or a NULL value fails the Single with EmptyResultSetException, which
          // carries the SQL, rather than emitting null.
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
  public Observable<List<SopCategory>> observeNonEmptyRoots() {
    // The recursive CTE starts from categories that directly hold a document, then keeps adding
    // the parent of each row found; UNION drops repeats, so a shared ancestor appears once.
    // Example: a document in C, with C under B and B under root A, yields C, B and A, and only A
    // passes parentId IS NULL. A root with no document anywhere below it never enters the set.
    final String _sql = "WITH RECURSIVE nonEmptyCategories(id, name, parentId) AS (SELECT id, name, parentId FROM document_category WHERE id IN (SELECT categoryId FROM document) UNION SELECT parent.id, parent.name, parent.parentId FROM document_category parent JOIN nonEmptyCategories child ON parent.id = child.parentId) SELECT id, name FROM nonEmptyCategories WHERE parentId IS NULL ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Also watches document, because adding or removing documents changes which categories count
    // as non-empty.
    return RxRoom.createObservable(database, false, new String[] {"document_category", "document"},
        new Callable<List<SopCategory>>() {
          @Override
          public List<SopCategory> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              // Sized from the row count; when nothing matches, the result is an empty list, not
              // an error.
              final List<SopCategory> _result = new ArrayList<SopCategory>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopCategory _item;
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
                _item = new SopCategory(_tmpId, _tmpName);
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
  public Observable<List<SopCategory>> observeNonEmptyChildren(final UUID parentId) {
    // Builds the same set of non-empty categories as the root listing, but keeps only rows whose
    // parentId equals the given id. The result is the direct children that have a document
    // somewhere below them, sorted by name. A null id gives an empty list, because parentId = NULL
    // is never true.
    final String _sql = "WITH RECURSIVE nonEmptyCategories(id, name, parentId) AS (SELECT id, name, parentId FROM document_category WHERE id IN (SELECT categoryId FROM document) UNION SELECT parent.id, parent.name, parent.parentId FROM document_category parent JOIN nonEmptyCategories child ON parent.id = child.parentId) SELECT id, name FROM nonEmptyCategories WHERE parentId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp = uuidConverter.uuidToString(parentId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Watches both tables for the same reason as the root listing, so the list refreshes when
    // documents or categories change.
    return RxRoom.createObservable(database, false, new String[] {"document_category", "document"},
        new Callable<List<SopCategory>>() {
          @Override
          public List<SopCategory> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final List<SopCategory> _result = new ArrayList<SopCategory>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SopCategory _item;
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
                _item = new SopCategory(_tmpId, _tmpName);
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
}
