/*
 * Reads and writes the news_document table through Room. insertAll and clear write it, deleteByIds
 * and removeUuids delete by id, and the query methods return RxJava types. Each query binds its
 * UUID arguments as strings through UuidConverter into a pooled RoomSQLiteQuery and runs when
 * subscribed. The query is released only when its callable is finalized. The single-row queries
 * fail with EmptyResultSetException when nothing matches, while getDocumentItems emits a new list
 * whenever the table changes. Writes run in transactions and refuse to run inside a
 * coroutine-suspending transaction.
 */
package de.miritra.mapp.news;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;
import converters.UuidConverter;

import io.reactivex.Observable;
import io.reactivex.Single;

import news.NewsDocumentDownload;
import news.NewsDocumentItem;
import news.NewsDocumentMimeType;
import news.NewsDocumentRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room DAO for the news_document table: the documents attached to news, written by the sync and
 * read by the news detail screen and the document download.
 */
public final class NewsDocumentDao_Impl implements NewsDocumentRepository {
    public final RoomDatabase database;
    /**
     * Built once with INSERT OR REPLACE, so a row that conflicts on a unique key is replaced
     * instead of failing the batch.
     */
    public final EntityInsertionAdapter<NewsDocument> insertAdapter;
    /**
     * Shared DELETE statement: acquire hands out the cached statement when it is free and a new
     * one otherwise, which is why clear must release it.
     */
    public final SharedSQLiteStatement clearStatement;
    /**
     * UUIDs are stored as strings and dates as Long timestamps; whenever a converter returns null,
     * the column is bound as SQL NULL.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();

    public NewsDocumentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NewsDocument>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `news_document` (`id`,`newsId`,`originalName`,`name`,`size`,`mimeType`,`createAt`,`updatedAt`,`download`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewsDocument value) {
                // Bind indexes 1 to 9 follow the column order in createQuery, so both must change
                // together.
                final String _tmp = uuidConverter.uuidToString(value.id);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
                final String _tmp_1 = uuidConverter.uuidToString(value.newsId);
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                if (value.originalName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.originalName);
                }
                if (value.name == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.name);
                }
                // size is a primitive bound with bindLong, so this column is never bound as NULL.
                statement.bindLong(5, value.size);
                if (value.mimeType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.mimeType);
                }
                final Long _tmp_2 = dateConverter.dateToTimestamp(value.createAt);
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
                final Long _tmp_3 = dateConverter.dateToTimestamp(value.updatedAt);
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_3);
                }
                if (value.download == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.download);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM news_document";
            }
        };
    }

    @Override
    public void insertAll(final List<NewsDocument> documents) {
        // Fails fast inside a coroutine-suspending transaction. The whole list is one transaction:
        // an exception skips setTransactionSuccessful, endTransaction rolls back, and none of the
        // documents stay.
        database.assertNotSuspendingTransaction();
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
        // Acquired before the transaction and released in finally even if the delete throws, so
        // the shared statement becomes free again.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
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
     * The delete runs inside this outer transaction.
     */
    @Override
    public void removeUuids(final List<UUID> ids) {
        database.beginTransaction();
        try {
            // deleteByIds begins its own transaction, which nests inside this one; with Android's
            // SQLite nesting, the deletion is committed only when this outer transaction ends
            // successfully.
            deleteByIds(ids);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the given ids in one statement: 3 ids give "DELETE FROM news_document WHERE id IN
     * (?,?,?)", bound from index 1 in list order. Ids without a row are ignored, and a duplicate
     * id only repeats a placeholder.
     */
    public void deleteByIds(final List<UUID> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM news_document WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call, because the SQL text depends on the number of ids.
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
        // Runs in its own transaction, so a failed delete removes none of the ids.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The total size of the documents with the given ids, like the handbook's sumSizeByIds. SUM
     * over no matching row gives NULL, which ends in EmptyResultSetException.
     */
    @Override
    public Single<Long> countDocumentsByIds(final Set<UUID> ids) {
        // The result is a byte sum, not a row count: documents of 100 and 250 bytes give 350, and
        // an id without a row adds nothing. The set's iteration order only decides which
        // placeholder each id binds to.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT SUM(size) FROM news_document WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per placeholder; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        // Taken from Room's pool now and returned in finalize below, so every subscription reuses
        // the same bound query.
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
        // RxRoom runs the callable when the Single is subscribed, once per subscription, so the
        // sum reflects the table at that moment.
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    // SUM always yields one row; a NULL value in it, not a missing row, is what
                    // shows that no id matched.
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

    /**
     * The title, URL and MIME type for downloading the document with the given id; an unknown id
     * ends in EmptyResultSetException.
     */
    @Override
    public Single<NewsDocumentDownload> getDocumentFile(final UUID id) {
        // The aliases title and url are the names the cursor lookups below search for; renaming
        // one side alone makes getColumnIndexOrThrow throw.
        final String _sql = "SELECT originalName AS title, download AS url, mimeType FROM news_document WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = uuidConverter.uuidToString(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        return RxRoom.createSingle(new Callable<NewsDocumentDownload>() {
            @Override
            public NewsDocumentDownload call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
                    final NewsDocumentDownload _result;
                    // Only the first row is read. Each NULL column reaches the constructor as
                    // null; only a missing row raises the exception.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpMimeType;
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        }
                        _result = new NewsDocumentDownload(_tmpTitle, _tmpUrl, _tmpMimeType);
                    } else {
                        _result = null;
                    }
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

    /**
     * The title and MIME type of the document with the given id; an unknown id ends in
     * EmptyResultSetException.
     */
    @Override
    public Single<NewsDocumentMimeType> getDocumentInfo(final UUID id) {
        // Same shape as getDocumentFile's query, minus the download URL column.
        final String _sql = "SELECT originalName AS title, mimeType FROM news_document WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = uuidConverter.uuidToString(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        return RxRoom.createSingle(new Callable<NewsDocumentMimeType>() {
            @Override
            public NewsDocumentMimeType call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
                    final NewsDocumentMimeType _result;
                    // A NULL title or MIME type is passed on as null; the exception is thrown only
                    // when no row matches the id.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMimeType;
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        }
                        _result = new NewsDocumentMimeType(_tmpTitle, _tmpMimeType);
                    } else {
                        _result = null;
                    }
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

    /**
     * The documents of one news, by name. state is the literal 'NEW'; whether a document is being
     * downloaded or already on disk is decided by the caller.
     */
    @Override
    public Observable<List<NewsDocumentItem>> getDocumentItems(final UUID newsId) {
        // ORDER BY uses SQLite's default binary collation, so names sort by code point: "Zeta.pdf"
        // comes before "alpha.pdf".
        final String _sql = "SELECT id, originalName, size, mimeType, download, 'NEW' AS state FROM news_document WHERE newsId = ? ORDER BY originalName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = uuidConverter.uuidToString(newsId);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // Room re-runs the callable and emits a new list whenever a write invalidates
        // news_document. The false argument reads without wrapping the query in a transaction.
        return RxRoom.createObservable(database, false, new String[] {"news_document"}, new Callable<List<NewsDocumentItem>>() {
            @Override
            public List<NewsDocumentItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
                    final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    // Sized to the row count, so adding the items never grows the list.
                    final List<NewsDocumentItem> _result = new ArrayList<NewsDocumentItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UUID _tmpId;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        _tmpId = uuidConverter.stringToUuid(_tmp_1);
                        final String _tmpOriginalName;
                        if (_cursor.isNull(_cursorIndexOfOriginalName)) {
                            _tmpOriginalName = null;
                        } else {
                            _tmpOriginalName = _cursor.getString(_cursorIndexOfOriginalName);
                        }
                        final int _tmpSize;
                        // size is read as int for NewsDocumentItem, while insert binds it as long.
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                        final String _tmpMimeType;
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                        }
                        final String _tmpDownload;
                        if (_cursor.isNull(_cursorIndexOfDownload)) {
                            _tmpDownload = null;
                        } else {
                            _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        }
                        // With the literal 'NEW', this always calls DocumentState.valueOf("NEW"),
                        // which throws IllegalArgumentException if the enum lacks that constant;
                        // the null branch is never taken for this query.
                        final DocumentState _tmpState = _tmp_2 == null ? null : DocumentState.valueOf(_tmp_2);
                        _result.add(new NewsDocumentItem(_tmpId, _tmpOriginalName, _tmpSize, _tmpMimeType, _tmpDownload, _tmpState));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is kept until this callable is collected, since the Observable re-runs
            // it with the same bindings after each invalidation.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
