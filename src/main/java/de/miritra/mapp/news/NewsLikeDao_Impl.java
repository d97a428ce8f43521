/*
 * Stores news likes in the news_like table and answers whether a news item is liked. The
 * constructor builds an insertion adapter that binds a like's UUID, as the string the converter
 * yields, to an INSERT OR REPLACE statement. insertLike runs that adapter inside a transaction
 * once its Completable is subscribed. isLiked binds the id to an EXISTS query once and hands it to
 * Room's Rx bridge, which runs the query again each time news_like changes.
 */
package de.miritra.mapp.news;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.UuidConverter;

import io.reactivex.Completable;

import news.NewsLike;
import news.NewsDocumentSource;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room DAO for the news_like table, which holds only the ids of the news concerned.
 */
public final class NewsLikeDao_Impl implements NewsDocumentSource {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NewsLike> insertAdapter;
    public final UuidConverter typeConverters = new UuidConverter();

    public NewsLikeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<NewsLike>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that clashes with an existing row's unique key
                // replaces that row instead of failing, so liking the same id twice completes
                // without an error.
                return "INSERT OR REPLACE INTO `news_like` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewsLike value) {
                final String _tmp = typeConverters.uuidToString(value.id);
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmp);
                }
            }
        };
    }

    @Override
    public Completable insertLike(final NewsLike value) {
        // fromCallable defers the work until subscription; the finally block ends the transaction
        // on every path, so an insert that throws is rolled back because setTransactionSuccessful
        // was never reached.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(value);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Boolean> isLiked(UUID id) {
        final String _sql = "SELECT EXISTS (SELECT 1 FROM news_like WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = typeConverters.uuidToString(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // The false argument runs the query outside a transaction, and listing news_like makes
        // Room re-run the callable and emit again whenever that table is written.
        return RxRoom.createObservable(database, false, new String[]{"news_like"}, new Callable<Boolean>() {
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
                // The one bound query is reused on every re-run, so it goes back to Room's pool
                // only when the callable itself is collected.
                _statement.release();
            }
        });
    }
}
