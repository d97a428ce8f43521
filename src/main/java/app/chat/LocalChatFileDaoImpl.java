package app.chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.j_2;

import app.callbacks.l_2;
import app.callbacks.r_2;
import app.callbacks.s_2;

import f1.c_2;
import g1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import y5.e_2;

public final class LocalChatFileDaoImpl implements LocalChatFileDao {

	public final l_2<ChatFileRecord> insertAdapter;

	public final s_2 deleteStatement;

	public final RoomDatabase database;

	public final e_2 uuidConverter = new e_2(6);

	public LocalChatFileDaoImpl(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new l_2(database) {
			@Override
			public String b() {
				// OR IGNORE: a row whose id already exists is kept unchanged, and no error is
				// raised.
				return "INSERT OR IGNORE INTO `local_chat_files` (`id`,`roomId`,`filePath`) VALUES (?,?,?)";
			}

			@Override
			public void d(f_2 statement, Object value) {
				ChatFileRecord entity = (ChatFileRecord) value;
				// Placeholders are bound in column order: 1 id, 2 roomId, 3 filePath.
				String id = LocalChatFileDaoImpl.this.uuidConverter.t(entity.id);
				if (id == null) {
					statement.G(1);
				} else {
					statement.v(1, id);
				}

				if (entity.roomId == null) {
					statement.G(2);
				} else {
					statement.v(2, entity.roomId);
				}

				if (entity.filePath == null) {
					statement.G(3);
				} else {
					statement.v(3, entity.filePath);
				}
			}
		};
		this.deleteStatement = new s_2(database) {
			@Override
			public String b() {
				return "DELETE FROM local_chat_files WHERE roomId = ?";
			}
		};
	}

	@Override
	public void insert(ChatFileRecord chatFileRecord) {
		this.database.b();
		this.database.a();
		// m() is reached only if the insert succeeds. i() in finally ends the block opened by h()
		// even when the insert throws.
		this.database.h();

		try {
			this.insertAdapter.f(chatFileRecord);
			this.database.m();
		} finally {
			this.database.i();
		}
	}

	@Override
	public fa.a_2 deleteByRoomId(String roomId) {
		Callable deleteCall = new Callable() {
			@Override
			public Object call() throws Exception {
				// The statement comes from the shared deleteStatement. c(statement) in finally
				// returns it even if execution throws.
				f_2 statement = LocalChatFileDaoImpl.this.deleteStatement.a();
				String id = roomId;
				if (id == null) {
					statement.G(1);
				} else {
					statement.v(1, id);
				}

				LocalChatFileDaoImpl.this.database.a();
				LocalChatFileDaoImpl.this.database.h();

				try {
					statement.z();
					LocalChatFileDaoImpl.this.database.m();
				} finally {
					LocalChatFileDaoImpl.this.database.i();
					LocalChatFileDaoImpl.this.deleteStatement.c(statement);
				}

				return null;
			}
		};
		return (new oa.a_2(deleteCall, 1));
	}

	@Override
	public fa.p_2<List<String>> observeFilePaths(String roomId) {
		// roomId is bound once, here. Every later run of the query uses the same value.
		r_2 statement = r_2.a("SELECT filePath FROM local_chat_files WHERE roomId = ?", 1);
		if (roomId == null) {
			statement.G(1);
		} else {
			statement.v(1, roomId);
		}

		return j_2.b(new Callable() {
			@Override
			protected void finalize() {
				// The bound statement is released only when this callable is finalized, so it
				// lives as long as the callable.
				statement.j();
			}

			@Override
			public Object call() throws Exception {
				Cursor cursor = c_2.b(LocalChatFileDaoImpl.this.database, statement, false, null);

				ArrayList<String> paths;
				try {
					paths = new ArrayList<>(cursor.getCount());

					while (cursor.moveToNext()) {
						// A null filePath stays in the list as a null entry. The cursor is closed
						// in finally even if reading fails.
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
