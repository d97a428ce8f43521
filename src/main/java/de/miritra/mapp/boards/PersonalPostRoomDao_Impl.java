/*
 * Implements the personal post repository on Room. Writes go through the prepared insertion
 * adapter, the shared delete-all statement or a delete built for the given ids, each inside a
 * transaction. Reads return RxJava observables from RxRoom that run their query again whenever one
 * of the tables they name changes. Each read acquires a pooled RoomSQLiteQuery, binds ids through
 * the UUID converter, maps cursor columns by their alias names, and releases the query when its
 * callable is finalized.
 */
package de.miritra.mapp.boards;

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

import app.ixrotor.CreatedPersonalPost;
import app.ixrotor.PersonalPostListItem;
import app.ixrotor.PersonalPostRepository;
import app.ixrotor.PostDetailItem;

import converters.DateConverter;
import converters.UuidConverter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room access to personal_posts, the posts the user wrote (in any state): bulk insert, delete all,
 * delete by ids, the user's post list, one post for editing or for the detail view, and two flags.
 */
public final class PersonalPostRoomDao_Impl implements PersonalPostRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PersonalPost> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * One plain converter instance of each kind per DAO: UUIDs become text and Dates become epoch
     * milliseconds on the way in, and are turned back on the way out.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();

    public PersonalPostRoomDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // Binds the fourteen columns in the order of the INSERT below, from index 1 to 14.
        this.insertionAdapter = new EntityInsertionAdapter<PersonalPost>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite deletes the old row and inserts the new one, so
                // storing a post again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `personal_posts` (`id`,`title`,`content`,`contact`,`author`,`totalAttachments`,`firstPostAttachment`,`firstPostAttachmentSize`,`board`,`state`,`declineReason`,`declineComment`,`createdAt`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PersonalPost entity) {
                // The statement is reused for every row of a batch, so each index is bound on
                // every call, with either a value or NULL, and no value from the previous row can
                // remain.
                String id = uuidConverter.uuidToString(entity.id);
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                if (entity.content == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.content);
                }
                if (entity.contact == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.contact);
                }
                if (entity.author == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.author);
                }
                // totalAttachments is a primitive and is always bound as a number;
                // firstPostAttachmentSize is boxed and may be NULL.
                statement.bindLong(6, (long) entity.totalAttachments);
                if (entity.firstPostAttachment == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.firstPostAttachment);
                }
                if (entity.firstPostAttachmentSize == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) entity.firstPostAttachmentSize.intValue());
                }
                String board = uuidConverter.uuidToString(entity.board);
                if (board == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, board);
                }
                if (entity.state == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.state);
                }
                if (entity.declineReason == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.declineReason);
                }
                if (entity.declineComment == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.declineComment);
                }
                // Dates go in as epoch milliseconds: a createdAt 2,000 ms after the epoch binds
                // 2000, and the list query sorts on this number.
                Long createdAt = dateConverter.dateToTimestamp(entity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, createdAt.longValue());
                }
                Long expirationDate = dateConverter.dateToTimestamp(entity.expirationDate);
                if (expirationDate == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, expirationDate.longValue());
                }
            }
        };
        // Compiles the delete once; acquire and release hand the same statement out again on later
        // calls.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM personal_posts";
            }
        };
    }

    @Override
    public void insertAll(final List<PersonalPost> items) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in one transaction: if one insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the whole batch.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so the shared
        // statement is free again even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * The delete runs inside this outer transaction.
     */
    @Override
    public void removeUuids(final List<UUID> ids) {
        // deleteByIds opens its own transaction inside this one; Android nests it, so nothing
        // commits until this outer transaction ends successfully.
        this.database.beginTransaction();
        try {
            deleteByIds(ids);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void deleteByIds(final List<UUID> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM personal_posts WHERE id IN (");
        // One ? per id, so three ids give "id IN (?,?,?)". With no ids the list is empty, which
        // SQLite accepts and which deletes nothing.
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        // Compiled on every call, because the SQL text depends on how many ids are given.
        SupportSQLiteStatement statement = this.database.compileStatement(sb.toString());
        // Placeholders are numbered from 1 in list order, matching the order of the ids.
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
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The user's posts, newest first, each with the name of its board. A post whose board is not
     * stored is left out (the list item needs a board name).
     */
    @Override
    public Observable<List<PersonalPostListItem>> getPersonalPosts() {
        // The inner JOIN on boards drops posts whose board row is absent. Rows with a NULL
        // createdAt come last, since SQLite orders NULL below every number.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pp.id, pp.title, pp.firstPostAttachment AS image, b.name AS boardName, pp.state, pp.expirationDate FROM personal_posts pp JOIN boards b ON(pp.board = b.id) ORDER BY pp.createdAt DESC", 0);
        // The observable reruns the query whenever personal_posts or boards change, so renaming a
        // board also updates the list.
        return RxRoom.createObservable(this.database, false, new String[]{"personal_posts", "boards"}, new Callable<List<PersonalPostListItem>>() {
            @Override
            public List<PersonalPostListItem> call() throws Exception {
                // With maybeCopy false the cursor is read directly instead of being copied into
                // memory first.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by their aliases such as image and boardName, so an alias
                    // renamed in the SQL must be renamed here too, or getColumnIndexOrThrow
                    // throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int boardNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boardName");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int expirationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expirationDate");
                    ArrayList<PersonalPostListItem> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        UUID id = uuidConverter.stringToUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        String boardName = cursor.isNull(boardNameIndex) ? null : cursor.getString(boardNameIndex);
                        String state = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                        // Kept boxed so a NULL column stays a null date instead of getLong's 0
                        // turning into the epoch.
                        Long expiration = cursor.isNull(expirationDateIndex) ? null : Long.valueOf(cursor.getLong(expirationDateIndex));
                        Date expirationDate = dateConverter.fromTimestamp(expiration);
                        list.add(new PersonalPostListItem(id, title, image, boardName, state, expirationDate));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // Runs when the callable is collected and returns the query to Room's pool; until then
            // the observable can rerun it with the same bindings.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * The editable fields of one post and why it was declined, if it was; emits nothing while the
     * post is not stored.
     */
    @Override
    public Observable<CreatedPersonalPost> getPostAuthor(UUID id) {
        // The id is bound once here, and every rerun of the observable reuses that binding.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT title, content, contact, declineReason, declineComment, board AS boardId FROM personal_posts WHERE id = ?", 1);
        String s = this.uuidConverter.uuidToString(id);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        return RxRoom.createObservable(this.database, false, new String[]{"personal_posts"}, new Callable<CreatedPersonalPost>() {
            @Override
            public CreatedPersonalPost call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int declineReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "declineReason");
                    int declineCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "declineComment");
                    int boardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "boardId");
                    CreatedPersonalPost result = null;
                    // Only the first row is read; board comes back under the alias boardId and is
                    // turned back into a UUID.
                    if (cursor.moveToFirst()) {
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String declineReason = cursor.isNull(declineReasonIndex) ? null : cursor.getString(declineReasonIndex);
                        String declineComment = cursor.isNull(declineCommentIndex) ? null : cursor.getString(declineCommentIndex);
                        UUID boardId = uuidConverter.stringToUuid(cursor.isNull(boardIdIndex) ? null : cursor.getString(boardIdIndex));
                        result = new CreatedPersonalPost(title, content, contact, declineReason, declineComment, boardId);
                    }
                    return result;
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

    /**
     * Whether the user has any personal post stored.
     */
    @Override
    public Observable<Boolean> canCreatePost() {
        // EXISTS yields exactly one row holding 1 or 0, so the observable emits true or false
        // after each change to personal_posts.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM personal_posts)", 0);
        return RxRoom.createObservable(this.database, false, new String[]{"personal_posts"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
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

    /**
     * One post for the detail view. The author image comes from the user row of the same post in
     * posts, so it is null while the post is not published there.
     */
    @Override
    public Observable<PostDetailItem> getPostDetails(UUID postId) {
        // Both joins are LEFT, so the personal post row is returned even when no posts or app_user
        // row matches; the joined columns then come back NULL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pp.title, pp.content, pp.contact, pp.author, a.avatarDownload AS authorImage, pp.firstPostAttachment AS image, pp.createdAt FROM personal_posts pp LEFT JOIN posts p ON(pp.id = p.id) LEFT JOIN app_user a ON(p.userId = a.id) WHERE pp.id = ?", 1);
        String s = this.uuidConverter.uuidToString(postId);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        // Watching posts and app_user as well makes a newly published post or a changed avatar
        // emit the details again.
        return RxRoom.createObservable(this.database, false, new String[]{"personal_posts", "posts", "app_user"}, new Callable<PostDetailItem>() {
            @Override
            public PostDetailItem call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                    int authorImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImage");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    PostDetailItem result = null;
                    if (cursor.moveToFirst()) {
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                        String authorImage = cursor.isNull(authorImageIndex) ? null : cursor.getString(authorImageIndex);
                        String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                        // Read as a boxed Long, so a NULL column yields a null Date rather than
                        // one at 0 ms.
                        Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        result = new PostDetailItem(title, content, contact, author, authorImage, image, dateConverter.fromTimestamp(createdAt));
                    }
                    return result;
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

    /**
     * Whether the post has expired: its expiration date (epoch milliseconds) lies before now. A
     * post without an expiration date, or one not stored, has not.
     */
    @Override
    public Observable<Boolean> hasAccessToPost(UUID postId) {
        // strftime('%s', 'now') gives the current Unix time in seconds, and multiplying by 1000
        // turns it into milliseconds to compare with expirationDate: a stored 5000 with now at 6 s
        // (6000) counts as expired. A NULL expirationDate makes the comparison NULL, so the row
        // does not match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM personal_posts WHERE id = ? AND expirationDate < strftime('%s', 'now') * 1000)", 1);
        String s = this.uuidConverter.uuidToString(postId);
        if (s == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, s);
        }
        // Only personal_posts is watched, so the answer is recomputed when that table changes, not
        // as time passes: a post that expires while subscribed keeps reporting false until the
        // next write to the table.
        return RxRoom.createObservable(this.database, false, new String[]{"personal_posts"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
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
