/*
 * Reads and writes the boards table through Room for BoardRepository callers. The constructor
 * builds two reusable pieces: an adapter that turns each Board into an INSERT OR REPLACE row, and
 * a shared DELETE statement. The write methods run these inside a transaction after refusing the
 * main thread. removeUuids wraps deleteBoardsByIds, which builds an IN list sized to the id count.
 * getBoards returns an Observable that reruns a joined count query whenever the boards or posts
 * table changes.
 */
package de.miritra.mapp.boards;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.ixrotor.BoardListItem;
import app.ixrotor.BoardRepository;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import converters.UuidConverter;

import converters.DateConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class BoardDaoImpl implements BoardRepository {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Binds Board fields to the five placeholders of its insert query, in column order, and is
     * reused by every insertAll call.
     */
    public final EntityInsertionAdapter<Board> insertionAdapter;
    public final DateConverter dateConverter = new DateConverter();
    public final UuidConverter uuidConverter = new UuidConverter();

    public BoardDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Board>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Board entity) {
                // The id is stored as text, and a null result from the converter becomes SQL NULL.
                String s = BoardDaoImpl.this.uuidConverter.uuidToString(entity.id);
                if (s == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, s);
                }
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.iconFile == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.iconFile);
                }
                // iconSize is a primitive, so it is always bound as a number and has no null
                // branch.
                statement.bindLong(4, entity.iconSize);
                // createdAt is stored as a long timestamp, and the column gets NULL when the
                // converter yields null.
                Long longL = BoardDaoImpl.this.dateConverter.dateToTimestamp(entity.createdAt);
                if (longL == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, longL);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique or primary key instead of
                // aborting the batch. The column order here fixes bind indexes 1 to 5 above.
                return "INSERT OR REPLACE INTO `boards` (`id`,`name`,`iconFile`,`iconSize`,`createdAt`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM boards";
            }
        };
    }

    @Override
    public void insertAll(final List<Board> items) {
        // Room rejects this call on the main thread or inside a suspending transaction. The whole
        // list goes in one transaction, so a failure on any item rolls back the earlier ones.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and must be released on both
        // paths, or later clear calls cannot reuse it.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
            throw t;
        }
        this.database.endTransaction();
        SharedSQLiteStatement contentStateTrackerBinder = this.deleteAllStatement;
        contentStateTrackerBinder.release(stmt);
    }

    @Override
    public void removeUuids(final List<UUID> ids) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        // This outer transaction encloses the inner one that deleteBoardsByIds opens, and the rows
        // are committed only when the outer one ends successfully.
        roomDatabase.beginTransaction();
        try {
            deleteBoardsByIds(ids);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void deleteBoardsByIds(final List<UUID> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        // One ? is appended per id, so three ids give DELETE FROM boards WHERE id IN (?,?,?). An
        // empty list gives IN (), which SQLite accepts and which matches no row.
        sb.append("DELETE FROM boards WHERE id IN (");
        int count = ids.size();
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");
        String sQuery = sb.toString();
        SupportSQLiteStatement statement = this.database.compileStatement(sQuery);
        // Bind indexes start at 1 and follow list order, so the first id fills the first
        // placeholder.
        int _argIndex = 1;
        for (UUID item : ids) {
            String s = this.uuidConverter.uuidToString(item);
            if (s == null) {
                statement.bindNull(_argIndex);
            } else {
                statement.bindString(_argIndex, s);
            }
            _argIndex++;
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<BoardListItem>> getBoards() {
        // The LEFT JOIN keeps boards without posts, and COUNT(p.id) counts only matched posts, so
        // such a board reports postCount 0. NOCASE sorts "apple" before "Banana".
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT b.id, b.iconFile AS icon, b.name, COUNT(p.id) as postCount FROM boards b LEFT JOIN posts p ON(p.board = b.id) GROUP BY b.id, b.iconFile, b.name ORDER BY name COLLATE NOCASE ASC", 0);
        // Passing both table names makes Room rerun the callable when either table is invalidated,
        // which keeps post counts current.
        return RxRoom.createObservable(this.database, false, new String[]{"boards", "posts"}, new Callable<List<BoardListItem>>() {
            @Override
            public List<BoardListItem> call() throws Exception {
                Cursor cursor = DBUtil.query(BoardDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int postCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postCount");
                    // The cursor's row count presizes the list, and each row becomes one
                    // BoardListItem with its id parsed back from text.
                    ArrayList<BoardListItem> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = BoardDaoImpl.this.uuidConverter.stringToUuid(idString);
                        String icon = null;
                        if (!cursor.isNull(iconIndex)) {
                            icon = cursor.getString(iconIndex);
                        }
                        String name = null;
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        arrayList.add(new BoardListItem(id, icon, name, cursor.getInt(postCountIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
