/*
 * Stores app users in the app_user SQLite table through Room and serves them as the ChatUserSource
 * operations. The constructor builds two reusable statements bound to the given database. One is
 * an INSERT OR REPLACE adapter that maps each AppUser field to one of twelve placeholders, and the
 * other is a DELETE of every row. clear, insertAll and removeUuids each run their write inside a
 * transaction and assert they are off the main thread before starting it. observeAppUsers reads
 * rows back into AppUser objects column by column and emits again whenever Room reports the table
 * changed. UUID ids pass through uuidConverter in both directions, so the stored id is its string
 * form.
 */
package de.miritra.mapp.chat.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converters.UuidConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

import chat.profile.ChatUserSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AppUserDao implements ChatUserSource {
    /**
     * The Room database that every statement and transaction in this class runs against, fixed
     * once by the constructor.
     */
    public final RoomDatabase database;
    /**
     * One compiled DELETE statement reused across calls; clear must acquire it before use and
     * release it afterwards on every path so it can be handed out again.
     */
    public final SharedSQLiteStatement clearStatement;
    /**
     * Writes AppUser rows; because the query is INSERT OR REPLACE, a user whose id already exists
     * overwrites the old row instead of failing.
     */
    public final EntityInsertionAdapter<AppUser> insertionAdapter;
    // Converts UUIDs to and from their string form.
    public final UuidConverter uuidConverter;

    public AppUserDao(RoomDatabase appDatabase_Impl) {
        super();
        this.uuidConverter = new UuidConverter();
        this.database = appDatabase_Impl;
        // Placeholder positions 1 to 12 in this query must match the bind order below; adding a
        // column means changing both in step and keeping the read side in observeAppUsers aligned.
        this.insertionAdapter = new EntityInsertionAdapter(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `app_user` (`id`,`username`,`chatEnabled`,`matrixId`,`firstName`,`lastName`,`title`,`avatarName`,`avatarOriginalName`,`avatarSize`,`avatarMimeType`,`avatarDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Room passes each element as Object, so an element that is not an AppUser fails
                // this cast with ClassCastException.
                final AppUser appUser = (AppUser) value;
                final String id = AppUserDao.this.uuidConverter.uuidToString(appUser.id);
                // A null id string is bound as SQL NULL rather than passed to bindString, which
                // rejects null.
                if (id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, id);
                }
                if (appUser.username == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, appUser.username);
                }
                // The boolean is stored as integer 1 or 0; observeAppUsers filters on chatEnabled
                // = 1 and reads any non-zero back as true, so both sides must keep this encoding.
                statement.bindLong(3, appUser.chatEnabled ? 1L : 0L);
                if (appUser.matrixId == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, appUser.matrixId);
                }
                if (appUser.firstName == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, appUser.firstName);
                }
                if (appUser.lastName == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, appUser.lastName);
                }
                if (appUser.title == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, appUser.title);
                }
                if (appUser.avatarName == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, appUser.avatarName);
                }
                if (appUser.avatarOriginalName == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindString(9, appUser.avatarOriginalName);
                }
                // avatarSize is a String in AppUser and is bound as text, not as a number.
                if (appUser.avatarSize == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, appUser.avatarSize);
                }
                if (appUser.avatarMimeType == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, appUser.avatarMimeType);
                }
                if (appUser.avatarDownload == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindString(12, appUser.avatarDownload);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "DELETE FROM app_user";
            }
        };
    }

    @Override
    public void clear() {
        // Room check that this thread is not inside a suspending transaction before a blocking
        // write starts.
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the matching release appears on both
        // the success and the error path.
        final SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marks the transaction for commit; without it endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        }
        catch (Throwable e) {
            this.database.endTransaction();
            this.clearStatement.release(statement);
            throw e;
        }
        this.database.endTransaction();
        // Release the shared statement.
        this.clearStatement.release(statement);
    }

    @Override
    public void insertAll(final List<AppUser> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<AppUser>> observeAppUsers() {
        // The query takes no arguments, hence the count 0. Rows with chatEnabled 0 never appear,
        // and SQLite sorts NULL lastName values before any text in ascending order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_user WHERE chatEnabled = 1 ORDER BY lastName ASC", 0);
        // Observing "app_user" makes Room re-run call() each time a write such as insertAll, clear
        // or removeUuids invalidates that table, so subscribers receive a fresh full list each
        // time.
        return RxRoom.createObservable(this.database, false, new String[] { "app_user" }, new Callable<List<AppUser>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<AppUser> call() throws Exception {
                final Cursor cursor = DBUtil.query(AppUserDao.this.database, query, false, null);
                final ArrayList<AppUser> list;
                try {
                    // Column indices are resolved by name once per run, so a missing column throws
                    // before any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int chatEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatEnabled");
                    final int matrixIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matrixId");
                    final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int avatarNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarName");
                    final int avatarOriginalNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarOriginalName");
                    final int avatarSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarSize");
                    final int avatarMimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMimeType");
                    final int avatarDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarDownload");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idString;
                        if (cursor.isNull(idIndex)) {
                            idString = null;
                        }
                        else {
                            idString = cursor.getString(idIndex);
                        }
                        // The id string may be null here; the converter's handling of null decides
                        // the AppUser id.
                        final UUID uuid = AppUserDao.this.uuidConverter.stringToUuid(idString);
                        String username;
                        if (cursor.isNull(usernameIndex)) {
                            username = null;
                        }
                        else {
                            username = cursor.getString(usernameIndex);
                        }
                        // Any non-zero stored integer reads as true.
                        final boolean chatEnabled = cursor.getInt(chatEnabledIndex) != 0;
                        String matrixId;
                        if (cursor.isNull(matrixIdIndex)) {
                            matrixId = null;
                        }
                        else {
                            matrixId = cursor.getString(matrixIdIndex);
                        }
                        String firstName;
                        if (cursor.isNull(firstNameIndex)) {
                            firstName = null;
                        }
                        else {
                            firstName = cursor.getString(firstNameIndex);
                        }
                        String lastName;
                        if (cursor.isNull(lastNameIndex)) {
                            lastName = null;
                        }
                        else {
                            lastName = cursor.getString(lastNameIndex);
                        }
                        String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        }
                        else {
                            title = cursor.getString(titleIndex);
                        }
                        String avatarName;
                        if (cursor.isNull(avatarNameIndex)) {
                            avatarName = null;
                        }
                        else {
                            avatarName = cursor.getString(avatarNameIndex);
                        }
                        String avatarOriginalName;
                        if (cursor.isNull(avatarOriginalNameIndex)) {
                            avatarOriginalName = null;
                        }
                        else {
                            avatarOriginalName = cursor.getString(avatarOriginalNameIndex);
                        }
                        String avatarSize;
                        if (cursor.isNull(avatarSizeIndex)) {
                            avatarSize = null;
                        }
                        else {
                            avatarSize = cursor.getString(avatarSizeIndex);
                        }
                        String avatarMimeType;
                        if (cursor.isNull(avatarMimeTypeIndex)) {
                            avatarMimeType = null;
                        }
                        else {
                            avatarMimeType = cursor.getString(avatarMimeTypeIndex);
                        }
                        String avatarDownload;
                        if (cursor.isNull(avatarDownloadIndex)) {
                            avatarDownload = null;
                        }
                        else {
                            avatarDownload = cursor.getString(avatarDownloadIndex);
                        }
                        // Argument order must match AppUser's constructor, which is the same order
                        // as the columns above.
                        list.add(new AppUser(uuid, username, chatEnabled, matrixId, firstName, lastName, title, avatarName, avatarOriginalName, avatarSize, avatarMimeType, avatarDownload));
                    }
                }
                finally {
                    // Closed in finally so a failure while converting a row does not leave the
                    // cursor open.
                    cursor.close();
                }
                return list;
            }
        });
    }

    @Override
    public void removeUuids(final List<UUID> list) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM app_user WHERE id in (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        // Compiled fresh on each call because the placeholder count depends on the list size, so
        // it cannot share a prepared statement the way clear does.
        final SupportSQLiteStatement statement = this.database.compileStatement(sb.toString());
        // SQL arguments are 1-based.
        int index = 1;
        for (UUID uuid : list) {
            final String uuidString = this.uuidConverter.uuidToString(uuid);
            if (uuidString == null) {
                // A UUID the converter maps to null binds NULL, and id IN (NULL) matches no row.
                statement.bindNull(index);
            }
            else {
                statement.bindString(index, uuidString);
            }
            ++index;
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
