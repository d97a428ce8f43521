/*
 * Reads and writes rows of the posts table through a RoomDatabase and serves them as a
 * PostRepository. Writes go through a shared insertion adapter, a per-call DELETE for id lists and
 * a shared DELETE-all statement, each inside a transaction on the same database. Reads return
 * RxJava Observables built by RxRoom that run a join query on subscription and again whenever a
 * watched table changes, mapping each cursor row into PostListItem, PostDetailItem or an Integer.
 * UUIDs are stored as text and dates as long timestamps through the two converter fields, which
 * both the binding and the reading code share.
 */
package de.miritra.mapp.boards;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;

import app.ixrotor.PostDetailItem;
import app.ixrotor.PostListItem;
import app.ixrotor.PostRepository;

import converters.UuidConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class PostDao implements PostRepository {
    /**
     * Converts post, user and board UUIDs to and from their stored text form; used when binding
     * parameters and when reading the id column back.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * Turns Date values into nullable long timestamps for createdAt and expirationDate, and back
     * into Date through fromTimestamp when createdAt is read.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Every query in this class runs on this database, and every transaction begins and ends on
     * it. The read observables also register their table names against it so they are told about
     * changes.
     */
    public final RoomDatabase __db;
    /**
     * Created once in the constructor and reused by insertAll; it compiles the INSERT OR REPLACE
     * from PostInsertionAdapter and binds one Post per row.
     */
    public final EntityInsertionAdapter<Post> __insertionAdapterOfPost;
    /**
     * Holds the single DELETE FROM posts statement; clear acquires it and must release it on both
     * the success path and the failure path.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Both helpers get the same database, so their statements compile against the connection that
     * the transactions in this class use.
     */
    public PostDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPost = new PostInsertionAdapter(roomDatabase);
        this.__preparedStmtOfClear = new ClearStatement(roomDatabase);
    }

    /**
     * Declared as an inner class rather than a static one so that bind can reach the outer
     * uuidConverter and dateConverter.
     */
    class PostInsertionAdapter extends EntityInsertionAdapter<Post> {
        PostInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement sqlStatement, Post post) {
            String uuidToString = uuidConverter.uuidToString(post.id);
            if (uuidToString == null) {
                sqlStatement.bindNull(1);
            } else {
                sqlStatement.bindString(1, uuidToString);
            }
            if (post.title == null) {
                sqlStatement.bindNull(2);
            } else {
                sqlStatement.bindString(2, post.title);
            }
            if (post.content == null) {
                sqlStatement.bindNull(3);
            } else {
                sqlStatement.bindString(3, post.content);
            }
            if (post.contact == null) {
                sqlStatement.bindNull(4);
            } else {
                sqlStatement.bindString(4, post.contact);
            }
            if (post.author == null) {
                sqlStatement.bindNull(5);
            } else {
                sqlStatement.bindString(5, post.author);
            }
            String uuidToString2 = uuidConverter.uuidToString(post.userId);
            if (uuidToString2 == null) {
                sqlStatement.bindNull(6);
            } else {
                sqlStatement.bindString(6, uuidToString2);
            }
            // totalAttachments is bound with no null check, widened to long.
            sqlStatement.bindLong(7, (long) post.totalAttachments);
            if (post.firstPostAttachment == null) {
                sqlStatement.bindNull(8);
            } else {
                sqlStatement.bindString(8, post.firstPostAttachment);
            }
            // Boxed size: null stays NULL, otherwise it is unboxed and widened, e.g. 2048 binds as
            // 2048L.
            if (post.firstPostAttachmentSize == null) {
                sqlStatement.bindNull(9);
            } else {
                sqlStatement.bindLong(9, (long) post.firstPostAttachmentSize.intValue());
            }
            String uuidToString3 = uuidConverter.uuidToString(post.board);
            if (uuidToString3 == null) {
                sqlStatement.bindNull(10);
            } else {
                sqlStatement.bindString(10, uuidToString3);
            }
            // A null Date comes back from the converter as a null Long, so the column gets NULL
            // rather than a zero timestamp.
            Long dateToTimestamp = dateConverter.dateToTimestamp(post.createdAt);
            if (dateToTimestamp == null) {
                sqlStatement.bindNull(11);
            } else {
                sqlStatement.bindLong(11, dateToTimestamp.longValue());
            }
            Long dateToTimestamp2 = dateConverter.dateToTimestamp(post.expirationDate);
            if (dateToTimestamp2 == null) {
                sqlStatement.bindNull(12);
            } else {
                sqlStatement.bindLong(12, dateToTimestamp2.longValue());
            }
        }

        @Override
        public String createQuery() {
            // INSERT OR REPLACE: a row that clashes with an existing one on a primary key or
            // unique constraint replaces it instead of failing, so inserting a post again
            // overwrites the stored copy.
            return "INSERT OR REPLACE INTO `posts` (`id`,`title`,`content`,`contact`,`author`,`userId`,`totalAttachments`,`firstPostAttachment`,`firstPostAttachmentSize`,`board`,`createdAt`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through
     * acquire, so each acquire must be paired with a release.
     */
    class ClearStatement extends SharedSQLiteStatement {
        ClearStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM posts";
        }
    }

    @Override
    public Observable<List<PostListItem>> getAllPosts() {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) ORDER BY p.createdAt DESC", 0);
        // The callable runs on subscription and again whenever any listed table is invalidated.
        // Listing all three joined tables means a change to app_user or personal_posts also
        // refreshes the list. The same acquired sqlQuery is reused on every run.
        return RxRoom.createObservable(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                // Runs the query without a cancellation signal; the finally block closes the
                // cursor even if mapping a row throws.
                Cursor query = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    // Column positions are looked up by alias once per run. getColumnIndexOrThrow
                    // throws if a name is absent, so these names must stay in step with the SELECT
                    // aliases.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "contact");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "authorMatrixId");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "authorImage");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "isPersonalPost");
                    // Presized to the row count; a query with zero rows yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        String string2;
                        String string3;
                        String string4;
                        String string5;
                        String string6;
                        String string7;
                        Long l;
                        // Each column is checked with isNull before it is read, so NULL arrives as
                        // null rather than as whatever getString or getLong would return for NULL.
                        if (query.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex);
                        }
                        // The id must be converted here, before string is reused for the title in
                        // the next step; moving this line down would parse the title as a UUID.
                        UUID stringToUuid = uuidConverter.stringToUuid(string);
                        if (query.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex2);
                        }
                        if (query.isNull(columnIndex3)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndex3);
                        }
                        if (query.isNull(columnIndex4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndex4);
                        }
                        if (query.isNull(columnIndex5)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndex5);
                        }
                        if (query.isNull(columnIndex6)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndex6);
                        }
                        if (query.isNull(columnIndex7)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndex7);
                        }
                        if (query.isNull(columnIndex8)) {
                            string7 = null;
                        } else {
                            string7 = query.getString(columnIndex8);
                        }
                        if (query.isNull(columnIndex9)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndex9));
                        }
                        Date timestampToDate = dateConverter.fromTimestamp(l);
                        // The CASE expression yields only 1 or 0, so any non-zero value means the
                        // post has a personal_posts row.
                        boolean z = query.getInt(columnIndex10) != 0;
                        // Argument order must match the PostListItem constructor: id, title,
                        // content, contact, author, authorMatrixId, authorImage, image, createdAt,
                        // isPersonalPost.
                        arrayList.add(new PostListItem(stringToUuid, string, string2, string3, string4, string5, string6, string7, timestampToDate, z));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Observable<List<PostListItem>> getPostsForBoard(UUID uuid) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) WHERE p.board = ? ORDER BY p.createdAt DESC", 1);
        // Bound once here, before the observable exists, so every re-run filters on this board. A
        // null uuid binds NULL, and because p.board = NULL is never true in SQL, that list is
        // always empty.
        String uuidToString = this.uuidConverter.uuidToString(uuid);
        if (uuidToString == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, uuidToString);
        }
        // Watches the same three tables as getAllPosts, so a new post on any board re-runs this
        // query, even though only rows for this board come back.
        return RxRoom.createObservable(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                Cursor query = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "contact");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "authorMatrixId");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "authorImage");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "isPersonalPost");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        String string2;
                        String string3;
                        String string4;
                        String string5;
                        String string6;
                        String string7;
                        Long l;
                        if (query.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex);
                        }
                        // As in getAllPosts, the id is converted before string is overwritten with
                        // the title.
                        UUID stringToUuid = uuidConverter.stringToUuid(string);
                        if (query.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex2);
                        }
                        if (query.isNull(columnIndex3)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndex3);
                        }
                        if (query.isNull(columnIndex4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndex4);
                        }
                        if (query.isNull(columnIndex5)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndex5);
                        }
                        if (query.isNull(columnIndex6)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndex6);
                        }
                        if (query.isNull(columnIndex7)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndex7);
                        }
                        if (query.isNull(columnIndex8)) {
                            string7 = null;
                        } else {
                            string7 = query.getString(columnIndex8);
                        }
                        if (query.isNull(columnIndex9)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndex9));
                        }
                        Date timestampToDate = dateConverter.fromTimestamp(l);
                        boolean z = query.getInt(columnIndex10) != 0;
                        arrayList.add(new PostListItem(stringToUuid, string, string2, string3, string4, string5, string6, string7, timestampToDate, z));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Observable<PostDetailItem> getPostDetail(UUID uuid) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT p.title, p.content, p.contact, p.author, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) WHERE p.id = ?", 1);
        // A null uuid binds NULL, and p.id = NULL matches no row, so the callable returns null.
        String uuidToString = this.uuidConverter.uuidToString(uuid);
        if (uuidToString == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, uuidToString);
        }
        return RxRoom.createObservable(this.__db, false, new String[]{"posts", "app_user"}, new Callable<PostDetailItem>() {
            @Override
            public PostDetailItem call() throws Exception {
                Cursor query = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "contact");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "authorImage");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    PostDetailItem postDetailItem = null;
                    if (query.moveToFirst()) {
                        String string;
                        String string2;
                        String string3;
                        String string4;
                        String string5;
                        String string6;
                        Long l;
                        if (query.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex);
                        }
                        if (query.isNull(columnIndex2)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndex2);
                        }
                        if (query.isNull(columnIndex3)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndex3);
                        }
                        if (query.isNull(columnIndex4)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndex4);
                        }
                        if (query.isNull(columnIndex5)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndex5);
                        }
                        if (query.isNull(columnIndex6)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndex6);
                        }
                        if (query.isNull(columnIndex7)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndex7));
                        }
                        // Argument order must match the PostDetailItem constructor: title,
                        // content, contact, author, authorImage, image, createdAt.
                        postDetailItem = new PostDetailItem(string, string2, string3, string4, string5, string6, dateConverter.fromTimestamp(l));
                    }
                    return postDetailItem;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Observable<List<PostListItem>> searchPosts(String str) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) WHERE p.title LIKE ? OR p.content LIKE ? OR p.author LIKE ? ORDER BY p.createdAt DESC", 3);
        // The same value is bound separately to all three placeholders; indexes 1 to 3 follow
        // their order in the WHERE clause.
        if (str == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, str);
        }
        if (str == null) {
            sqlQuery.bindNull(2);
        } else {
            sqlQuery.bindString(2, str);
        }
        if (str == null) {
            sqlQuery.bindNull(3);
        } else {
            sqlQuery.bindString(3, str);
        }
        // Watches posts, app_user and personal_posts so that results refresh when any joined table
        // changes, with the search text fixed at its bound value.
        return RxRoom.createObservable(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                Cursor query = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "contact");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "author");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "authorMatrixId");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "authorImage");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "isPersonalPost");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string;
                        String string2;
                        String string3;
                        String string4;
                        String string5;
                        String string6;
                        String string7;
                        Long l;
                        if (query.isNull(columnIndex)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex);
                        }
                        UUID stringToUuid = uuidConverter.stringToUuid(string);
                        if (query.isNull(columnIndex2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndex2);
                        }
                        if (query.isNull(columnIndex3)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndex3);
                        }
                        if (query.isNull(columnIndex4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndex4);
                        }
                        if (query.isNull(columnIndex5)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndex5);
                        }
                        if (query.isNull(columnIndex6)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndex6);
                        }
                        if (query.isNull(columnIndex7)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndex7);
                        }
                        if (query.isNull(columnIndex8)) {
                            string7 = null;
                        } else {
                            string7 = query.getString(columnIndex8);
                        }
                        if (query.isNull(columnIndex9)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndex9));
                        }
                        Date timestampToDate = dateConverter.fromTimestamp(l);
                        boolean z = query.getInt(columnIndex10) != 0;
                        arrayList.add(new PostListItem(stringToUuid, string, string2, string3, string4, string5, string6, string7, timestampToDate, z));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Observable<Integer> getPostCount() {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM posts", 0);
        return RxRoom.createObservable(this.__db, false, new String[]{"posts"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(__db, sqlQuery, false, null);
                try {
                    // The count is read by position 0 because the column has no alias. The null
                    // branch covers only a missing row or a NULL value.
                    Integer valueOf = (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                    return valueOf;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public void insertAll(List<Post> list) {
        // Room checks that the caller is neither inside a suspending transaction nor on the main
        // thread; either check throws before anything is written.
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.__insertionAdapterOfPost.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteByIds(List<UUID> list) {
        // The SQL is built for each call because the number of placeholders depends on the list
        // size, e.g. three ids give "IN (?,?,?)" once StringUtil.appendPlaceholders appends them.
        this.__db.assertNotSuspendingTransaction();
        // one placeholder per id in the IN clause
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM posts WHERE id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        // Compiled fresh on each call rather than shared, because the SQL text changes with the
        // list size.
        SupportSQLiteStatement statement = this.__db.compileStatement(sql);
        // SQLite parameters are 1-based, so index follows the list position; for example, the
        // third uuid binds at 3.
        int index = 1;
        for (UUID uuid : list) {
            String uuidToString = this.uuidConverter.uuidToString(uuid);
            // A null element binds NULL, and id IN (NULL) is never true, so that entry deletes
            // nothing.
            if (uuidToString == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uuidToString);
            }
            index++;
        }
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is ignored; ids that are not present are simply skipped.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void removeUuids(List<UUID> list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            deleteByIds(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, which is released on both paths below so that later
        // calls can acquire it again.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable throwable) {
            // Failure path: ending the transaction without marking it successful rolls the delete
            // back. The statement is then released and the original throwable rethrown.
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
            throw throwable;
        }
        // Success path: the transaction was marked successful, so ending it commits the delete.
        this.__db.endTransaction();
        SharedSQLiteStatement clearStatement = this.__preparedStmtOfClear;
        // hand the shared statement back so it can be reused
        clearStatement.release(acquire);
    }
}
