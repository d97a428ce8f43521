/*
 * Implements PostAttachmentRepository on Room for the post_attachments table. The constructor
 * prepares two reusable pieces: an insertion adapter that binds one PostAttachment to a
 * seven-column INSERT OR REPLACE, and a shared DELETE-all statement. insertAll and clear reuse
 * these inside their own transactions. UUIDs cross into SQL as strings through the one
 * UuidConverter, both when binding ids and when reading them back. removeUuids wraps
 * deleteAttachmentsByIds, which builds its IN list on each call, and getAttachments returns an
 * RxRoom Observable that reruns its SELECT whenever Room reports a change to post_attachments.
 */
package de.miritra.mapp.boards;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.ixrotor.ImageAttachment;
import app.ixrotor.PostAttachmentRepository;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import converters.UuidConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Room access to post_attachments: bulk insert, delete all, delete by ids, and a per-post
 * image list.
 */
public final class PostAttachmentRoomDao_Impl implements PostAttachmentRepository {
    public final RoomDatabase database;
    /**
     * Handed out by acquire and taken back by release; clear pairs them on every path so later
     * calls can reuse the compiled DELETE.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<PostAttachment> insertionAdapter;
    /**
     * Used for inserts, id deletes and the post filter alike, so the bound strings compare equal
     * to the stored ones.
     */
    public final UuidConverter uuidConverter = new UuidConverter();

    public PostAttachmentRoomDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // Binds the seven columns in the order of the INSERT below, from index 1 to 7. Null
        // strings and null UUID strings become SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<PostAttachment>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PostAttachment entity) {
                String s = PostAttachmentRoomDao_Impl.this.uuidConverter.uuidToString(entity.id);
                if (s == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, s);
                }
                String s2 = PostAttachmentRoomDao_Impl.this.uuidConverter.uuidToString(entity.post);
                if (s2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, s2);
                }
                if (entity.file == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.file);
                }
                if (entity.fileName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.fileName);
                }
                // fileSize is an int and is always bound; there is no null path.
                statement.bindLong(5, entity.fileSize);
                if (entity.fileMimeType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.fileMimeType);
                }
                if (entity.originalFileName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.originalFileName);
                }
            }

            @Override
            public String createQuery() {
                // A row clashing on a unique key is replaced, so re-inserting the same attachments
                // does not fail.
                return "INSERT OR REPLACE INTO `post_attachments` (`id`,`post`,`file`,`fileName`,`fileSize`,`fileMimeType`,`originalFileName`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // One compiled DELETE shared by all clear() calls rather than compiled on each call.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM post_attachments";
            }
        };
    }

    /**
     * One transaction for the whole list. Any failing row leaves the table unchanged.
     */
    @Override
    public void insertAll(final List<PostAttachment> items) {
        // Both checks fail before the transaction opens: the first rejects a call from inside a
        // coroutine transaction, the second a call from the main thread unless the database allows
        // main-thread queries.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The adapter runs one compiled INSERT per item with fresh bindings; an empty list
            // commits an empty transaction.
            this.insertionAdapter.insert(items);
            // Skipped when insert throws, so endTransaction then rolls back the rows already
            // written.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared delete statement is borrowed here and returned on both the failure and
        // success paths.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The number of deleted rows is not used; an empty table simply commits.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            // Ends the transaction without the success mark, which rolls back the delete, then
            // rethrows the original error.
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
            throw t;
        }
        // Success path: the transaction commits before the statement is released, in the same
        // order as on failure.
        this.database.endTransaction();
        SharedSQLiteStatement contentStateTrackerBinder = this.deleteAllStatement;
        // The lock is cleared only when the statement is the binder's cached one.
        contentStateTrackerBinder.release(stmt);
    }

    /**
     * The outer transaction wraps the one opened by deleteAttachmentsByIds. Both must succeed for
     * the rows to go.
     */
    @Override
    public void removeUuids(final List<UUID> ids) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // An exception here skips the success mark, so the outer endTransaction rolls back the
            // inner delete too.
            deleteAttachmentsByIds(ids);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * One "?" per id inside "IN (...)". Five ids bind arguments 1 to 5, so the count must stay
     * within SQLite's host-parameter limit.
     */
    public void deleteAttachmentsByIds(final List<UUID> ids) {
        // Called directly, this still checks for a coroutine transaction and opens its own
        // transaction; under removeUuids it nests inside the outer one.
        this.database.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM post_attachments WHERE id IN (");
        // With zero ids no placeholder is added and the SQL ends in "IN ()".
        int count = ids.size();
        // Three ids give "?,?,?", so the statement reads "WHERE id IN (?,?,?)".
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");
        String sQuery = sb.toString();
        // Compiled on every call, because the number of placeholders changes with the list size.
        SupportSQLiteStatement statement = this.database.compileStatement(sQuery);
        int _argIndex = 1;
        // Binding follows list order; a duplicate id only repeats a value in the IN list and
        // deletes the row once.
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
            // The whole IN list runs as one statement, so either all matching rows go or none do.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<ImageAttachment>> getAttachments(UUID post) {
        // Columns are aliased to name and imageUrl to match the cursor lookups below. If post
        // converts to null, "post = NULL" matches no rows in SQL and the list is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, fileName AS name, file AS imageUrl FROM post_attachments WHERE post = ?", 1);
        String s = this.uuidConverter.uuidToString(post);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        // Only post_attachments is listed, matching the single table the query reads.
        return RxRoom.createObservable(this.database, false, new String[]{"post_attachments"}, new Callable<List<ImageAttachment>>() {
            @Override
            public List<ImageAttachment> call() throws Exception {
                // Runs once per subscription and again on every change to post_attachments, so
                // each emission is a fresh read of the table.
                Cursor cursor = DBUtil.query(PostAttachmentRoomDao_Impl.this.database, query, false, null);
                try {
                    // Looked up by the SELECT's aliases; a missing column throws rather than
                    // reading the wrong one.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList<ImageAttachment> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id column is passed on to stringToUuid as null.
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = PostAttachmentRoomDao_Impl.this.uuidConverter.stringToUuid(idString);
                        String name = null;
                        if (!cursor.isNull(nameIndex)) {
                            name = cursor.getString(nameIndex);
                        }
                        String imageUrl = null;
                        if (!cursor.isNull(imageUrlIndex)) {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        // name and imageUrl stay null when their columns are NULL.
                        arrayList.add(new ImageAttachment(id, name, imageUrl));
                    }
                    // An empty result gives an empty list, never null.
                    return arrayList;
                } finally {
                    // Closed even if building an item throws.
                    cursor.close();
                }
            }

            // The bound query serves every run of call(), so it is released only when this
            // callable is finalized.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
