package de.miritra.mapp.boards;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.j_2;

import app.callbacks.l_2;
import app.callbacks.r_2;
import app.callbacks.s_2;

import f1.b_2;
import f1.c_2;
import f1.d_2;

import fa.k_2;

import g1.f_2;

import v2.DateConverter;

import app.ixrotor.PostDetailItem;
import app.ixrotor.PostListItem;
import app.ixrotor.PostRepository;

import y5.e_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of PostRepository over the posts table, joined with app_user and
 * personal_posts for the list and detail views.
 */
public final class PostDao implements PostRepository {
    /**
     * t turns a UUID into the String stored in the id, userId and board columns, and u turns a
     * stored String back into a UUID; a null result from t is bound with G.
     */
    public final e_2 uuidConverter = new e_2(6);
    public final DateConverter dateConverter = new DateConverter(8);
    public final RoomDatabase __db;
    public final l_2<Post> __insertionAdapterOfPost;
    public final s_2 __preparedStmtOfClear;

    public PostDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPost = new PostInsertionAdapter(roomDatabase);
        this.__preparedStmtOfClear = new ClearStatement(roomDatabase);
    }

    /**
     * Binds one Post into the INSERT statement returned by b(); the bind indexes must follow the
     * column order of that statement.
     */
    class PostInsertionAdapter extends l_2<Post> {
        PostInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void d(f_2 sqlStatement, Post post) {
            // Indexes 1 to 12 match the column list in b(): id, title, content, contact, author,
            // userId, totalAttachments, firstPostAttachment, firstPostAttachmentSize, board,
            // createdAt, expirationDate. Adding or reordering a column means changing both places
            // together.
            String uuidToString = uuidConverter.t(post.id);
            if (uuidToString == null) {
                sqlStatement.G(1);
            } else {
                sqlStatement.v(1, uuidToString);
            }
            if (post.title == null) {
                sqlStatement.G(2);
            } else {
                sqlStatement.v(2, post.title);
            }
            if (post.content == null) {
                sqlStatement.G(3);
            } else {
                sqlStatement.v(3, post.content);
            }
            if (post.contact == null) {
                sqlStatement.G(4);
            } else {
                sqlStatement.v(4, post.contact);
            }
            if (post.author == null) {
                sqlStatement.G(5);
            } else {
                sqlStatement.v(5, post.author);
            }
            String uuidToString2 = uuidConverter.t(post.userId);
            if (uuidToString2 == null) {
                sqlStatement.G(6);
            } else {
                sqlStatement.v(6, uuidToString2);
            }
            // totalAttachments is a primitive, so it is always bound with g0 and never with G.
            sqlStatement.g0(7, (long) post.totalAttachments);
            if (post.firstPostAttachment == null) {
                sqlStatement.G(8);
            } else {
                sqlStatement.v(8, post.firstPostAttachment);
            }
            if (post.firstPostAttachmentSize == null) {
                sqlStatement.G(9);
            } else {
                // The Integer is unboxed only after the null check above, then widened to long for
                // g0.
                sqlStatement.g0(9, (long) post.firstPostAttachmentSize.intValue());
            }
            String uuidToString3 = uuidConverter.t(post.board);
            if (uuidToString3 == null) {
                sqlStatement.G(10);
            } else {
                sqlStatement.v(10, uuidToString3);
            }
            // Dates are stored as Long timestamps from dateConverter; a null Date or null
            // timestamp leaves the column bound through G.
            Long dateToTimestamp = dateConverter.dateToTimestamp(post.createdAt);
            if (dateToTimestamp == null) {
                sqlStatement.G(11);
            } else {
                sqlStatement.g0(11, dateToTimestamp.longValue());
            }
            Long dateToTimestamp2 = dateConverter.dateToTimestamp(post.expirationDate);
            if (dateToTimestamp2 == null) {
                sqlStatement.G(12);
            } else {
                sqlStatement.g0(12, dateToTimestamp2.longValue());
            }
        }

        @Override
        public String b() {
            // OR REPLACE makes a Post whose id is already stored overwrite that row instead of
            // failing the insert.
            return "INSERT OR REPLACE INTO `posts` (`id`,`title`,`content`,`contact`,`author`,`userId`,`totalAttachments`,`firstPostAttachment`,`firstPostAttachmentSize`,`board`,`createdAt`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    class ClearStatement extends s_2 {
        ClearStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String b() {
            return "DELETE FROM posts";
        }
    }

    @Override
    public k_2<List<PostListItem>> getAllPosts() {
        // LEFT JOIN keeps posts with no matching app_user row, and authorMatrixId and authorImage
        // are then null. isPersonalPost is 1 when the post id is in personal_posts, else 0. Newest
        // createdAt comes first.
        final r_2 sqlQuery = r_2.a("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) ORDER BY p.createdAt DESC", 0);
        // The array names every table the SQL reads; keep it in step with the FROM and JOIN
        // clauses.
        return j_2.a(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                Cursor query = c_2.b(__db, sqlQuery, false, null);
                // The cursor is closed in finally, so it is released even when reading a row
                // throws.
                try {
                    int columnIndex = b_2.b(query, "id");
                    int columnIndex2 = b_2.b(query, "title");
                    int columnIndex3 = b_2.b(query, "content");
                    int columnIndex4 = b_2.b(query, "contact");
                    int columnIndex5 = b_2.b(query, "author");
                    int columnIndex6 = b_2.b(query, "authorMatrixId");
                    int columnIndex7 = b_2.b(query, "authorImage");
                    int columnIndex8 = b_2.b(query, "image");
                    int columnIndex9 = b_2.b(query, "createdAt");
                    int columnIndex10 = b_2.b(query, "isPersonalPost");
                    // getCount() only presizes the list; an empty result returns an empty list,
                    // not null.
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
                        // string holds the id here and is reused for the title below, so the UUID
                        // must be converted before the variable is overwritten.
                        UUID stringToUuid = uuidConverter.u(string);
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
                        Date timestampToDate = dateConverter.timestampToDate(l);
                        // The CASE in the SQL always yields 0 or 1, so this column is read without
                        // a null check.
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
                sqlQuery.j();
            }
        });
    }

    @Override
    public k_2<List<PostListItem>> getPostsForBoard(UUID uuid) {
        final r_2 sqlQuery = r_2.a("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) WHERE p.board = ? ORDER BY p.createdAt DESC", 1);
        // A null board binds NULL, and "p.board = NULL" is never true in SQL, so the result is
        // empty. Posts stored with a null board are never returned this way.
        String uuidToString = this.uuidConverter.t(uuid);
        if (uuidToString == null) {
            sqlQuery.G(1);
        } else {
            sqlQuery.v(1, uuidToString);
        }
        return j_2.a(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                Cursor query = c_2.b(__db, sqlQuery, false, null);
                try {
                    int columnIndex = b_2.b(query, "id");
                    int columnIndex2 = b_2.b(query, "title");
                    int columnIndex3 = b_2.b(query, "content");
                    int columnIndex4 = b_2.b(query, "contact");
                    int columnIndex5 = b_2.b(query, "author");
                    int columnIndex6 = b_2.b(query, "authorMatrixId");
                    int columnIndex7 = b_2.b(query, "authorImage");
                    int columnIndex8 = b_2.b(query, "image");
                    int columnIndex9 = b_2.b(query, "createdAt");
                    int columnIndex10 = b_2.b(query, "isPersonalPost");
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
                        UUID stringToUuid = uuidConverter.u(string);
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
                        Date timestampToDate = dateConverter.timestampToDate(l);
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
                sqlQuery.j();
            }
        });
    }

    @Override
    public k_2<PostDetailItem> getPostDetail(UUID uuid) {
        // Only the first row is read. Author image comes from app_user through a LEFT JOIN and is
        // null when no user matches.
        final r_2 sqlQuery = r_2.a("SELECT p.title, p.content, p.contact, p.author, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) WHERE p.id = ?", 1);
        // A null id binds NULL, which matches no row, so the result is null.
        String uuidToString = this.uuidConverter.t(uuid);
        if (uuidToString == null) {
            sqlQuery.G(1);
        } else {
            sqlQuery.v(1, uuidToString);
        }
        return j_2.a(this.__db, false, new String[]{"posts", "app_user"}, new Callable<PostDetailItem>() {
            @Override
            public PostDetailItem call() throws Exception {
                Cursor query = c_2.b(__db, sqlQuery, false, null);
                try {
                    int columnIndex = b_2.b(query, "title");
                    int columnIndex2 = b_2.b(query, "content");
                    int columnIndex3 = b_2.b(query, "contact");
                    int columnIndex4 = b_2.b(query, "author");
                    int columnIndex5 = b_2.b(query, "authorImage");
                    int columnIndex6 = b_2.b(query, "image");
                    int columnIndex7 = b_2.b(query, "createdAt");
                    // Stays null when the query returns no row, so callers must handle a missing
                    // post.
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
                        postDetailItem = new PostDetailItem(string, string2, string3, string4, string5, string6, dateConverter.timestampToDate(l));
                    }
                    return postDetailItem;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.j();
            }
        });
    }

    @Override
    public k_2<List<PostListItem>> searchPosts(String str) {
        // The same string is bound to all three LIKE placeholders. It is used as given, so callers
        // add any % or _ wildcards themselves; without them only whole-value matches are found.
        // LIKE is case-insensitive for ASCII letters in SQLite.
        final r_2 sqlQuery = r_2.a("SELECT p.id, p.title, p.content, p.contact, p.author, a.matrixId AS authorMatrixId, a.avatarDownload AS authorImage, p.firstPostAttachment AS image, p.createdAt, (CASE WHEN pp.id IS NOT NULL THEN 1 ELSE 0 END) AS isPersonalPost FROM posts p LEFT JOIN app_user a ON(p.userId = a.id) LEFT JOIN personal_posts pp ON(p.id = pp.id) WHERE p.title LIKE ? OR p.content LIKE ? OR p.author LIKE ? ORDER BY p.createdAt DESC", 3);
        // A null search string binds NULL to every placeholder, and LIKE NULL is never true, so
        // the result is empty.
        if (str == null) {
            sqlQuery.G(1);
        } else {
            sqlQuery.v(1, str);
        }
        if (str == null) {
            sqlQuery.G(2);
        } else {
            sqlQuery.v(2, str);
        }
        if (str == null) {
            sqlQuery.G(3);
        } else {
            sqlQuery.v(3, str);
        }
        return j_2.a(this.__db, false, new String[]{"posts", "app_user", "personal_posts"}, new Callable<List<PostListItem>>() {
            @Override
            public List<PostListItem> call() throws Exception {
                Cursor query = c_2.b(__db, sqlQuery, false, null);
                try {
                    int columnIndex = b_2.b(query, "id");
                    int columnIndex2 = b_2.b(query, "title");
                    int columnIndex3 = b_2.b(query, "content");
                    int columnIndex4 = b_2.b(query, "contact");
                    int columnIndex5 = b_2.b(query, "author");
                    int columnIndex6 = b_2.b(query, "authorMatrixId");
                    int columnIndex7 = b_2.b(query, "authorImage");
                    int columnIndex8 = b_2.b(query, "image");
                    int columnIndex9 = b_2.b(query, "createdAt");
                    int columnIndex10 = b_2.b(query, "isPersonalPost");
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
                        UUID stringToUuid = uuidConverter.u(string);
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
                        Date timestampToDate = dateConverter.timestampToDate(l);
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
                sqlQuery.j();
            }
        });
    }

    @Override
    public k_2<Integer> getPostCount() {
        // COUNT(id) skips rows whose id is NULL and always yields one row; an empty table gives 0,
        // not null.
        final r_2 sqlQuery = r_2.a("SELECT COUNT(id) FROM posts", 0);
        return j_2.a(this.__db, false, new String[]{"posts"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = c_2.b(__db, sqlQuery, false, null);
                try {
                    Integer valueOf = (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                    return valueOf;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.j();
            }
        });
    }

    @Override
    public void insertAll(List<Post> list) {
        // The insert runs between h() and i(); m() is reached only when every Post in the list was
        // inserted without throwing, and i() runs on every path.
        this.__db.b();
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.a();
        roomDatabase.h();
        try {
            // Each Post goes through PostInsertionAdapter, so an id that is already stored
            // replaces the older row.
            this.__insertionAdapterOfPost.e(list);
            this.__db.m();
        } finally {
            this.__db.i();
        }
    }

    public void deleteByIds(List<UUID> list) {
        // The SQL is built for each call because the number of placeholders depends on the list
        // size, e.g. three ids give "IN (?,?,?)" once d_2.a appends them.
        this.__db.b();
        // one placeholder per id in the IN clause
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM posts WHERE id IN (");
        d_2.a(builder, list.size());
        String sql = builder.append(")").toString();
        f_2 statement = this.__db.c(sql);
        // SQL parameters are numbered from 1, so the first id binds at 1 and the last at
        // list.size().
        int index = 1;
        for (UUID uuid : list) {
            String uuidToString = this.uuidConverter.t(uuid);
            if (uuidToString == null) {
                statement.G(index);
            } else {
                statement.v(index, uuidToString);
            }
            index++;
        }
        // All ids are bound before h(); statement.z() then runs inside the same h()/m()/i()
        // sequence used by insertAll.
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.a();
        roomDatabase.h();
        try {
            statement.z();
            this.__db.m();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void removeUuids(List<UUID> list) {
        // deleteByIds runs its own a()/h()/m()/i() sequence, which here sits inside this outer
        // one. m() is reached only if the delete returns normally.
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.a();
        roomDatabase.h();
        try {
            deleteByIds(list);
            this.__db.m();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void clear() {
        this.__db.b();
        // The prepared DELETE statement is shared through __preparedStmtOfClear, so the statement
        // taken here must be handed back on both the failure and the success path.
        f_2 acquire = this.__preparedStmtOfClear.a();
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.a();
        roomDatabase.h();
        try {
            acquire.z();
            this.__db.m();
        } catch (Throwable throwable) {
            this.__db.i();
            this.__preparedStmtOfClear.c(acquire);
            throw throwable;
        }
        // Success path: i() runs here after m(), and the statement is returned inline below
        // instead of through c(acquire).
        this.__db.i();
        s_2 clearStatement = this.__preparedStmtOfClear;
        // hand the shared statement back so it can be reused
        if (acquire == clearStatement.c) {
            clearStatement.a_5.set(false);
        }
    }
}
