/*
 * Writes go through statements compiled once and through an insertion adapter, each inside a
 * transaction. Reads bind a RoomSQLiteQuery and wrap it with RxRoom, so each Observable runs its
 * query again whenever one of its listed tables changes. List rows are read by position against
 * LIST_ITEM_SELECT, and documents by column name. The two converters turn UUIDs into strings and
 * Dates into timestamps, and back, on both paths.
 */
package de.miritra.mapp.news;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;
import converters.UuidConverter;

import io.reactivex.Observable;
import io.reactivex.Single;

import news.NewsDao;
import news.NewsDetails;
import news.NewsListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room DAO for the news table. The list queries join news_category and look up news_like,
 * news_read, surveys, news_document and news_comments for each row.
 */
public final class NewsDaoImpl implements NewsDao {
    /**
     * Columns of a NewsListItem, in constructor order; {@link #readListItems} reads them by index.
     */
    private static final String LIST_ITEM_SELECT = "SELECT n.id, n.headline, n.image, n.content, c.name, c.image, n.important, n.publishedAt, "
            + "EXISTS (SELECT 1 FROM surveys s WHERE s.news = n.id), n.video IS NOT NULL, "
            + "EXISTS (SELECT 1 FROM news_document d WHERE d.newsId = n.id), "
            + "EXISTS (SELECT 1 FROM news_like l WHERE l.id = n.id), n.likes, n.commentsEnabled, "
            + "(SELECT COUNT(*) FROM news_comments m WHERE m.newsId = n.id AND m.prohibitedContent = 0), "
            + "NOT EXISTS (SELECT 1 FROM news_read r WHERE r.id = n.id) "
            + "FROM news n INNER JOIN news_category c ON c.id = n.categoryId";
    /**
     * A change to any of these tables makes the list and search observables run again. A table
     * missing here would leave the list stale whenever that table changes.
     */
    private static final String[] LIST_ITEM_TABLES = new String[]{"news", "news_category", "surveys", "news_document", "news_like", "news_comments", "news_read"};

    public final RoomDatabase database;
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Compiled once and shared. Each use takes the statement with acquire and hands it back with
     * release.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final EntityInsertionAdapter<News> insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM news WHERE id = ?";
            }
        };
        // INSERT OR REPLACE overwrites a row that has the same key. Booleans are stored as 1 or 0,
        // and the nullable video and videoSize are bound as NULL when absent.
        this.insertionAdapter = new EntityInsertionAdapter<News>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `news` (`id`,`headline`,`image`,`content`,`categoryId`,`important`,`video`,`videoSize`,`publishedAt`,`visits`,`likes`,`commentsEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, News value) {
                stmt.bindString(1, uuidConverter.uuidToString(value.id));
                stmt.bindString(2, value.headline);
                stmt.bindString(3, value.image);
                stmt.bindString(4, value.content);
                stmt.bindString(5, uuidConverter.uuidToString(value.categoryId));
                stmt.bindLong(6, value.important ? 1 : 0);
                if (value.video == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.video);
                }
                if (value.videoSize == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.videoSize);
                }
                // Stored as a number, so observeUnreadCount can compare publishedAt with a plain
                // long.
                stmt.bindLong(9, dateConverter.dateToTimestamp(value.publishedAt));
                stmt.bindLong(10, value.visits);
                stmt.bindLong(11, value.likes);
                stmt.bindLong(12, value.commentsEnabled ? 1 : 0);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM news";
            }
        };
    }

    @Override
    public void insertAll(List<News> list) {
        // Room's check that this blocking call does not run inside a coroutine transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A single transaction for the whole list: one failing row rolls all of them back, and
            // many rows are committed at once.
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Taken before the transaction and handed back in finally, so it returns to the pool even
        // when the delete throws.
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

    @Override
    public void removeUuids(List<UUID> list) {
        // Each deleteById opens its own transaction inside this one, so the deletes commit
        // together. An exception leaves every row in place.
        database.beginTransaction();
        try {
            for (UUID id : list) {
                deleteById(id);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Observable<List<NewsListItem>> observeNewsList() {
        final String _sql = LIST_ITEM_SELECT + " ORDER BY n.publishedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query does not run in a transaction. The callable runs on the first
        // subscription and again after every change to LIST_ITEM_TABLES.
        return RxRoom.createObservable(database, false, LIST_ITEM_TABLES, new Callable<List<NewsListItem>>() {
            @Override
            public List<NewsListItem> call() throws Exception {
                return readListItems(_statement);
            }

            // The statement is reused on every run, so it cannot be released after one. It goes
            // back to the pool only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<NewsListItem>> observeNewsSearch(String query) {
        // Matches the text anywhere in the headline or the content: "flu" finds "Influenza", since
        // SQLite's LIKE ignores ASCII case. A % or _ in the query acts as a wildcard.
        final String _sql = LIST_ITEM_SELECT + " WHERE n.headline LIKE '%' || ? || '%' OR n.content LIKE '%' || ? || '%' ORDER BY n.publishedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // With a null query, each pattern becomes NULL, LIKE gives NULL, and the list comes out
        // empty.
        if (query == null) {
            _statement.bindNull(1);
            _statement.bindNull(2);
        } else {
            _statement.bindString(1, query);
            _statement.bindString(2, query);
        }
        return RxRoom.createObservable(database, false, LIST_ITEM_TABLES, new Callable<List<NewsListItem>>() {
            @Override
            public List<NewsListItem> call() throws Exception {
                return readListItems(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<NewsListItem> readListItems(RoomSQLiteQuery statement) {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final List<NewsListItem> _result = new ArrayList<NewsListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UUID _tmpId = uuidConverter.stringToUuid(_cursor.isNull(0) ? null : _cursor.getString(0));
                final Date _tmpPublishedAt = dateConverter.fromTimestamp(_cursor.isNull(7) ? null : _cursor.getLong(7));
                // The indexes follow LIST_ITEM_SELECT. 8 to 11 are the survey, video, document and
                // like tests, 12 is the like count, 13 is commentsEnabled, 14 counts comments
                // without prohibited content, and 15 is true while the news has no news_read row.
                _result.add(new NewsListItem(_tmpId, _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
                        _cursor.getString(4), _cursor.getString(5), _cursor.getInt(6) != 0, _tmpPublishedAt,
                        _cursor.getInt(8) != 0, _cursor.getInt(9) != 0, _cursor.getInt(10) != 0, _cursor.getInt(11) != 0,
                        _cursor.getInt(12), _cursor.getInt(13) != 0, _cursor.getInt(14), _cursor.getInt(15) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Observable<NewsDetails> observeNewsDetails(UUID id) {
        // Column 6 tells whether there is a video and column 7 holds its size. Because of the
        // inner join, news without a matching category gives no row.
        final String _sql = "SELECT n.headline, n.image, n.content, c.name, c.image, n.important, n.video IS NOT NULL, n.videoSize, n.publishedAt, n.visits, n.likes, n.commentsEnabled "
                + "FROM news n INNER JOIN news_category c ON c.id = n.categoryId WHERE n.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindUuid(_statement, 1, id);
        return RxRoom.createObservable(database, false, new String[]{"news", "news_category"}, new Callable<NewsDetails>() {
            @Override
            public NewsDetails call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // An id without a row yields null instead of a NewsDetails.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // A news without a video has no size; 0 stands for it.
                    final int _tmpVideoSize = _cursor.isNull(7) ? 0 : _cursor.getInt(7);
                    final Date _tmpPublishedAt = dateConverter.fromTimestamp(_cursor.isNull(8) ? null : _cursor.getLong(8));
                    return new NewsDetails(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
                            _cursor.getString(4), _cursor.getInt(5) != 0, _cursor.getInt(6) != 0, _tmpVideoSize, _tmpPublishedAt,
                            _cursor.getInt(9), _cursor.getInt(10), _cursor.getInt(11) != 0);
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

    @Override
    public Observable<Boolean> observeExists(UUID id) {
        // EXISTS always returns exactly one row, with 1 or 0, so a missing news gives false rather
        // than no value.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM news WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindUuid(_statement, 1, id);
        return RxRoom.createObservable(database, false, new String[]{"news"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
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

    @Override
    public Single<String> getVideo(UUID id) {
        // A news without a video matches no row, like an unknown id, and both give null.
        final String _sql = "SELECT video FROM news WHERE id = ? AND video IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindUuid(_statement, 1, id);
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? _cursor.getString(0) : null;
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

    @Override
    public Observable<List<NewsDocument>> observeDocuments(UUID newsId) {
        // SELECT * leaves the column order to the table definition, so readDocuments looks the
        // columns up by name.
        final String _sql = "SELECT * FROM news_document WHERE newsId = ? ORDER BY originalName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindUuid(_statement, 1, newsId);
        return RxRoom.createObservable(database, false, new String[]{"news_document"}, new Callable<List<NewsDocument>>() {
            @Override
            public List<NewsDocument> call() throws Exception {
                return readDocuments(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<NewsDocument> getDocument(UUID id) {
        final String _sql = "SELECT * FROM news_document WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        bindUuid(_statement, 1, id);
        return RxRoom.createSingle(new Callable<NewsDocument>() {
            @Override
            public NewsDocument call() throws Exception {
                final List<NewsDocument> _result = readDocuments(_statement);
                // Returns the first matching document, or null when the id has none.
                return _result.isEmpty() ? null : _result.get(0);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<NewsDocument> readDocuments(RoomSQLiteQuery statement) {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Looked up once before the loop. A missing column throws at once instead of reading
            // the wrong field.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNewsId = _cursor.getColumnIndexOrThrow("newsId");
            final int _cursorIndexOfOriginalName = _cursor.getColumnIndexOrThrow("originalName");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
            final int _cursorIndexOfMimeType = _cursor.getColumnIndexOrThrow("mimeType");
            final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("createAt");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
            final int _cursorIndexOfDownload = _cursor.getColumnIndexOrThrow("download");
            final List<NewsDocument> _result = new ArrayList<NewsDocument>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UUID _tmpId = uuidConverter.stringToUuid(_cursor.getString(_cursorIndexOfId));
                final UUID _tmpNewsId = uuidConverter.stringToUuid(_cursor.getString(_cursorIndexOfNewsId));
                final Date _tmpCreateAt = dateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfCreateAt) ? null : _cursor.getLong(_cursorIndexOfCreateAt));
                final Date _tmpUpdatedAt = dateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                _result.add(new NewsDocument(_tmpId, _tmpNewsId, _cursor.getString(_cursorIndexOfOriginalName),
                        _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfSize), _cursor.getString(_cursorIndexOfMimeType),
                        _tmpCreateAt, _tmpUpdatedAt, _cursor.getString(_cursorIndexOfDownload)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Observable<Integer> observeUnreadCount(long publishedAfter) {
        // Strictly after publishedAfter: for a bound T, news published at T is not counted but
        // unread news at T+1 is. Read news is left out by the news_read test.
        final String _sql = "SELECT COUNT(*) FROM news n WHERE n.publishedAt > ? AND NOT EXISTS (SELECT 1 FROM news_read r WHERE r.id = n.id)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, publishedAfter);
        return RxRoom.createObservable(database, false, new String[]{"news", "news_read"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // COUNT always returns one row, so the 0 here covers only a cursor with no
                    // rows.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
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

    @Override
    public void deleteById(UUID id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        final String _tmp = uuidConverter.uuidToString(id);
        // A null id binds NULL. id = NULL is never true in SQL, so nothing is deleted.
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Shared by the queries. A null id binds NULL, so the query matches no row.
     */
    private void bindUuid(RoomSQLiteQuery statement, int index, UUID id) {
        final String _tmp = uuidConverter.uuidToString(id);
        if (_tmp == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, _tmp);
        }
    }
}
