/*
 * Stores and reads news categories in the news_category table through Room. The constructor
 * prepares three statement templates once: an insert-or-replace adapter, a subscription update and
 * a delete-all. Each write method runs its statement inside a database transaction and marks it
 * successful only after the statement returns, so an exception leaves nothing committed. One
 * shared converter turns UUID ids into strings on the way in and back into UUIDs on the way out.
 * observeAll returns an Rx stream that re-reads the whole table, sorted by name, whenever that
 * table changes.
 */
package de.miritra.mapp.news;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.UuidConverter;

import io.reactivex.Observable;

import news.NewsCategoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class NewsCategoryDaoImpl implements NewsCategoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<NewsCategory> insertAdapter;

    /**
     * One converter is shared by the insert binder, the update and delete binders and the cursor
     * reader, so ids are always written and read in the same string form.
     */
    public final UuidConverter typeConverters = new UuidConverter();
    public final SharedSQLiteStatement updateSubscribedStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public NewsCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds a NewsCategory into the four placeholders in column order. With OR REPLACE, a row
        // that clashes on a unique key replaces the stored row instead of failing the insert.
        this.insertAdapter = new EntityInsertionAdapter<NewsCategory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `news_category` (`id`,`name`,`image`,`subscribed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NewsCategory value) {
                // Each nullable value binds SQL NULL explicitly, because the statement's
                // bindString does not accept null.
                String _tmpId = typeConverters.uuidToString(value.getId());
                if (_tmpId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, _tmpId);
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }
                // SQLite has no boolean type, so subscribed is stored as 1 for true and 0 for
                // false; observeAll reads any nonzero value back as true.
                final int _tmp = value.getSubscribed() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        // A shared statement is compiled once and handed out by acquire; each caller must release
        // it so the next call can reuse the compiled form.
        this.updateSubscribedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "UPDATE news_category SET subscribed = ? WHERE id = ?";
                return query;
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM news_category";
                return query;
            }
        };
    }

    @Override
    public void insertAll(final List<NewsCategory> categories) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also rolls
            // back the inserts made before it.
            insertAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void setSubscribed(final UUID id, final boolean state) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSubscribedStatement.acquire();
        // Indices follow the placeholder order in the UPDATE text: 1 is the new flag and 2 is the
        // id in the WHERE clause.
        int _argIndex = 1;
        final int _tmp = state ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        String _tmpId = typeConverters.uuidToString(id);
        // A null id binds NULL, and because id = NULL is never true in SQL, the update then
        // changes no row.
        if (_tmpId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmpId);
        }

        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release sits in finally so the shared statement is returned even when the update
            // throws.
            updateSubscribedStatement.release(_stmt);
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();

        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Store removal for the sync: the delete by ids inside one outer transaction.
     */
    @Override
    public void removeUuids(final List<UUID> ids) {
        // deleteByIds opens its own transaction nested inside this one, so its delete is committed
        // only when this outer transaction also ends successfully.
        this.database.beginTransaction();
        try {
            deleteByIds(ids);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByIds(final List<UUID> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM news_category WHERE id IN (");
        // Appends one placeholder per id; for example, three ids give IN (?,?,?). The bind loop
        // below must therefore visit the ids in the same order and number.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list size, so it is compiled on every call instead of being
        // kept as a shared statement.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (UUID _item : ids) {
            String _tmp = this.typeConverters.uuidToString(_item);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<NewsCategory>> observeAll() {
        final String _sql = "SELECT * FROM news_category ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the callable again whenever news_category is reported as changed and emits a
        // fresh sorted list each time. The same pooled query object serves every run.
        return RxRoom.createObservable(database, false, new String[]{"news_category"},
                new Callable<List<NewsCategory>>() {
                    @Override
                    public List<NewsCategory> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are looked up once per query and reused for every
                            // row; a missing column throws before any row is read.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                            final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                            // The list is presized to the row count. An empty table yields an
                            // empty list, not null.
                            final List<NewsCategory> _result = new ArrayList<NewsCategory>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NewsCategory _item;
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final UUID _tmpUuid = typeConverters.stringToUuid(_tmpId);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpImage;
                                if (_cursor.isNull(_cursorIndexOfImage)) {
                                    _tmpImage = null;
                                } else {
                                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                }
                                final boolean _tmpSubscribed;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
                                _tmpSubscribed = _tmp != 0;
                                _item = new NewsCategory(_tmpUuid, _tmpName, _tmpImage, _tmpSubscribed);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Releases the pooled query once the callable is collected.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }
}
