/*
 * Room data access for the contact table. Reads return RxJava Observables that run their query
 * again whenever the contact table changes, and writes run synchronously inside database
 * transactions. Each query method binds its arguments into a pooled RoomSQLiteQuery at call time.
 * The Callable given to RxRoom turns each cursor row into a Contact, mapping the id text back
 * through the shared uuidConverter. Writes go through an INSERT OR REPLACE adapter, a per-call
 * IN-list delete or a shared DELETE statement. Every write checks that it is off the main thread
 * and outside a suspending transaction.
 */
package de.miritra.mapp.contact;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import converters.UuidConverter;

import app.data.contact.ContactDao;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactDaoImpl implements ContactDao {
    public final RoomDatabase database;
    /**
     * Reusable insert statement. bind below fills the six placeholders in the same column order as
     * the query text, so a column change must edit both together.
     */
    public final EntityInsertionAdapter<Contact> insertionAdapter;
    /**
     * Shared statement that deletes every row. Each acquire must be paired with a release so the
     * cached statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteAllAdapter;
    /**
     * Turns UUIDs into the text bound for the id column and turns that text back on read. One
     * instance serves binding and reading, so both directions use the same conversion.
     */
    public final UuidConverter uuidConverter = new UuidConverter();

    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Contact>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a key or unique constraint is deleted and
                // the new row inserted instead of failing. So inserting a contact that is already
                // stored overwrites it.
                return "INSERT OR REPLACE INTO `contact` (`id`,`name`,`phoneNumber`,`email`,`department`,`profileFile`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, final Contact contact) {
                // Each value is bound as text or as SQL NULL. Positions 1 to 6 match id, name,
                // phoneNumber, email, department and profileFile in the column list.
                final String uuid = uuidConverter.uuidToString(contact.id);
                if (uuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuid);
                }

                final String name = contact.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }

                final String phoneNumber = contact.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phoneNumber);
                }

                final String email = contact.email;
                if (email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, email);
                }

                final String department = contact.department;
                if (department == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, department);
                }

                final String profileFile = contact.profileFile;
                if (profileFile == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, profileFile);
                }
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every contact row is removed when clear runs this.
                return "DELETE FROM contact";
            }
        };
    }

    @Override
    public Observable<List<Contact>> searchByNamePattern(final String name) {
        // The one argument is bound to all four LIKE placeholders, so a row matches if its name,
        // phone number, email or department matches. No wildcards are added here; for example
        // "%ann%" matches the name Joanna, while plain "ann" matches only a field equal to ann.
        // SQLite's LIKE ignores ASCII case by default. A null argument makes every LIKE yield
        // NULL, so no rows come back.
        final String sql = "SELECT * FROM contact WHERE name LIKE ? OR phoneNumber LIKE ? OR email LIKE ? OR department LIKE ? ORDER BY name ASC";
        // The statement is taken from Room's query pool with four argument slots. finalize returns
        // it only once the Callable is collected, not after each run, because the Observable runs
        // the query again on every table change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        if (name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, name);
        }

        // Only changes to the contact table trigger a new run. false means the query runs outside
        // a transaction. Each run calls call and emits the fresh list.
        return RxRoom.createObservable(this.database, false, new String[] { "contact" }, new Callable<List<Contact>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<Contact> call() throws Exception {
                // The cursor is closed in finally, so an exception while mapping a row still frees
                // it.
                Cursor cursor = DBUtil.query(database, statement, false, null);

                try {
                    // Columns are looked up by name once per run. A missing column throws instead
                    // of reading from a wrong index.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
                    final int profileFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFile");

                    // The list is presized to the row count, and no matching rows give an empty
                    // list, not null.
                    ArrayList<Contact> result = new ArrayList<Contact>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _tmpId;
                        if (cursor.isNull(idIndex)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(idIndex);
                        }
                        final java.util.UUID _tmpId_1;
                        // Id text, or null for a NULL column, goes through the converter. The
                        // Contact constructor then requires a non-null id, name and phoneNumber.
                        _tmpId_1 = uuidConverter.stringToUuid(_tmpId);

                        final String _tmpName;
                        if (cursor.isNull(nameIndex)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(nameIndex);
                        }

                        final String _tmpPhoneNumber;
                        if (cursor.isNull(phoneNumberIndex)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = cursor.getString(phoneNumberIndex);
                        }

                        final String _tmpEmail;
                        if (cursor.isNull(emailIndex)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailIndex);
                        }

                        final String _tmpDepartment;
                        if (cursor.isNull(departmentIndex)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = cursor.getString(departmentIndex);
                        }

                        final String _tmpProfileFile;
                        if (cursor.isNull(profileFileIndex)) {
                            _tmpProfileFile = null;
                        } else {
                            _tmpProfileFile = cursor.getString(profileFileIndex);
                        }
                        final Contact _item = new Contact(
                            _tmpId_1,
                            _tmpName,
                            _tmpPhoneNumber,
                            _tmpEmail,
                            _tmpDepartment,
                            _tmpProfileFile
                        );
                        result.add(_item);
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Observable<Contact> findById(UUID id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE id = ?", 1);
        // This uses the same pooled-statement pattern as the search with one argument: the id in
        // the converter's text form, or NULL if the converter gives null.
        final String idString = this.uuidConverter.uuidToString(id);

        if (idString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idString);
        }

        return RxRoom.createObservable(this.database, false, new String[] { "contact" }, new Callable<Contact>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Contact call() throws Exception {
                Cursor cursor = DBUtil.query(ContactDaoImpl.this.database, statement, false, null);

                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
                    final int profileFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFile");

                    Contact result = null;

                    // Only the first row is read. With no matching row, result stays null.
                    if (cursor.moveToFirst()) {
                        final String id;
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        final UUID _tmpId = uuidConverter.stringToUuid(id);

                        final String _tmpName;
                        if (cursor.isNull(nameIndex)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(nameIndex);
                        }

                        final String _tmpPhoneNumber;
                        if (cursor.isNull(phoneNumberIndex)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = cursor.getString(phoneNumberIndex);
                        }

                        final String _tmpEmail;
                        if (cursor.isNull(emailIndex)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailIndex);
                        }

                        final String _tmpDepartment;
                        if (cursor.isNull(departmentIndex)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = cursor.getString(departmentIndex);
                        }

                        final String _tmpProfileFile;
                        if (cursor.isNull(profileFileIndex)) {
                            _tmpProfileFile = null;
                        } else {
                            _tmpProfileFile = cursor.getString(profileFileIndex);
                        }
                        result = new Contact(
                            _tmpId,
                            _tmpName,
                            _tmpPhoneNumber,
                            _tmpEmail,
                            _tmpDepartment,
                            _tmpProfileFile
                        );
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Observable<List<Contact>> findAll() {
        // There are no arguments, so the pool request reserves zero bindings. Rows come sorted by
        // name.
        final String sql = "SELECT * FROM contact ORDER BY name ASC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);

        return RxRoom.createObservable(this.database, false, new String[] { "contact" }, new Callable<List<Contact>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<Contact> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);

                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int departmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "department");
                    final int profileFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileFile");

                    ArrayList<Contact> result = new ArrayList<Contact>(cursor.getCount());
                    // Row mapping is the same as in searchByNamePattern, so keep the two in step
                    // when the table gains or loses a column.
                    while (cursor.moveToNext()) {
                        final String _tmpId;
                        if (cursor.isNull(idIndex)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(idIndex);
                        }
                        final UUID _tmpId_1;
                        _tmpId_1 = uuidConverter.stringToUuid(_tmpId);

                        final String _tmpName;
                        if (cursor.isNull(nameIndex)) {
                            _tmpName = null;
                        } else {
                            _tmpName = cursor.getString(nameIndex);
                        }

                        final String _tmpPhoneNumber;
                        if(cursor.isNull(phoneNumberIndex)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = cursor.getString(phoneNumberIndex);
                        }

                        final String _tmpEmail;
                        if (cursor.isNull(emailIndex)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailIndex);
                        }

                        final String _tmpDepartment;
                        if (cursor.isNull(departmentIndex)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = cursor.getString(departmentIndex);
                        }

                        final String _tmpProfileFile;
                        if (cursor.isNull(profileFileIndex)) {
                            _tmpProfileFile = null;
                        } else {
                            _tmpProfileFile = cursor.getString(profileFileIndex);
                        }

                        final Contact _item = new Contact(
                            _tmpId_1,
                            _tmpName,
                            _tmpPhoneNumber,
                            _tmpEmail,
                            _tmpDepartment,
                            _tmpProfileFile
                        );
                        result.add(_item);
                    }

                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAll(List<Contact> contacts) {
        // Both checks run before the transaction opens, so a call on the main thread or inside a
        // suspending transaction throws before anything is written.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // All contacts go in one transaction. Either every row is written, or an exception skips
        // setTransactionSuccessful and endTransaction rolls every row back. An empty list commits
        // nothing.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void removeUuids(List<UUID> uuids) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is built on each call because the IN list needs one placeholder per UUID; for
        // example three ids give DELETE FROM contact WHERE id IN (?,?,?).
        final StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM contact WHERE id IN (");

        StringUtil.appendPlaceholders(builder, uuids.size());
        builder.append(")");

        final SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());

        // Placeholders are numbered from 1 in list order. A duplicate UUID binds the same text
        // twice and still deletes its row only once.
        int _argIndex = 1;

        for (final UUID uuid : uuids) {
            final String _tmp = uuidConverter.uuidToString(uuid);
            if (_tmp == null) {
                statement.bindNull(_argIndex);
            } else {
                statement.bindString(_argIndex, _tmp);
            }
            _argIndex ++;
        }

        // The main-thread check comes after the statement is compiled and bound, but still before
        // any row is deleted.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // The delete runs inside a transaction, so an exception skips setTransactionSuccessful
            // and endTransaction undoes it.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // This takes the shared statement from deleteAllAdapter. Both paths below end the
        // transaction before releasing it.
        final SupportSQLiteStatement statement = this.deleteAllAdapter.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // On failure the transaction ends without being marked successful, so the delete is
            // rolled back. The statement is released before the error is rethrown.
            this.database.endTransaction();
            this.deleteAllAdapter.release(statement);
            throw e;
        }
        // On this path setTransactionSuccessful has already run, so ending the transaction commits
        // the delete.
        this.database.endTransaction();
        // Release the shared statement so the next caller can reuse it.
        this.deleteAllAdapter.release(statement);
    }
}
