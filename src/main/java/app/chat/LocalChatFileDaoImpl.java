/*
 * Room data access for the local_chat_files table. Inserts run synchronously inside a transaction;
 * deletes and path reads are deferred into RxJava sources that touch the database only when
 * subscribed. The insert adapter and the delete statement are built once per instance and reuse
 * their compiled statements.
 */
package app.chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.UuidConverter;

public final class LocalChatFileDaoImpl implements LocalChatFileDao {

	/**
	 * INSERT OR IGNORE skips a row that breaks a uniqueness constraint without raising an error.
	 */
	public final EntityInsertionAdapter<ChatFileRecord> insertAdapter;

	public final SharedSQLiteStatement deleteStatement;

	public final RoomDatabase database;

	public final UuidConverter uuidConverter = new UuidConverter();

	public LocalChatFileDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter(database) {
			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `local_chat_files` (`id`,`roomId`,`filePath`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object value) {
				ChatFileRecord entity = (ChatFileRecord) value;
				// When the converter returns null, the id column is bound as NULL.
				String id = LocalChatFileDaoImpl.this.uuidConverter.uuidToString(entity.id);
				if (id == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, id);
				}

				if (entity.roomId == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.roomId);
				}

				if (entity.filePath == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.filePath);
				}
			}
		};
		this.deleteStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM local_chat_files WHERE roomId = ?";
			}
		};
	}

	@Override
	public void insert(ChatFileRecord chatFileRecord) {
		// Throws if called on the main thread (unless the database allows main-thread queries) or
		// inside a suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.assertNotMainThread();
		this.database.beginTransaction();

		// If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
		// insert back.
		try {
			this.insertAdapter.insert(chatFileRecord);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public io.reactivex.Completable deleteByRoomId(String roomId) {
		// Nothing is deleted until the Completable is subscribed, and the work runs on the
		// subscribing thread, so the caller must subscribe off the main thread.
		Callable deleteCall = new Callable() {
			@Override
			public Object call() throws Exception {
				SupportSQLiteStatement statement = LocalChatFileDaoImpl.this.deleteStatement.acquire();
				String id = roomId;
				if (id == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, id);
				}

				LocalChatFileDaoImpl.this.database.assertNotMainThread();
				LocalChatFileDaoImpl.this.database.beginTransaction();

				try {
					statement.executeUpdateDelete();
					LocalChatFileDaoImpl.this.database.setTransactionSuccessful();
				} finally {
					LocalChatFileDaoImpl.this.database.endTransaction();
					// Releasing in finally returns the shared statement even when the delete
					// fails.
					LocalChatFileDaoImpl.this.deleteStatement.release(statement);
				}

				return null;
			}
		};
		return (io.reactivex.Completable.fromCallable(deleteCall));
	}

	@Override
	public io.reactivex.Single<List<String>> observeFilePaths(String roomId) {
		// The query is acquired and bound now, but released only in the callable's finalize, when
		// the garbage collector reclaims it.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT filePath FROM local_chat_files WHERE roomId = ?", 1);
		if (roomId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, roomId);
		}

		// RxRoom.createSingle runs the query once per subscription and does not re-emit when the
		// table changes; a room with no rows yields an empty list.
		return RxRoom.createSingle(new Callable() {
			@Override
			protected void finalize() {
				statement.release();
			}

			@Override
			public Object call() throws Exception {
				Cursor cursor = DBUtil.query(LocalChatFileDaoImpl.this.database, statement, false, null);

				ArrayList<String> paths;
				try {
					paths = new ArrayList<>(cursor.getCount());

					while (cursor.moveToNext()) {
						// A NULL filePath becomes a null entry rather than being skipped.
						paths.add(cursor.isNull(0) ? null : cursor.getString(0));
					}
				} finally {
					cursor.close();
				}

				return paths;
			}
		});
	}
}
