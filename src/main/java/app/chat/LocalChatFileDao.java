/*
 * Stores, deletes and lists local chat file paths by room.
 */
package app.chat;

import java.util.List;

public interface LocalChatFileDao {

	void insert(ChatFileRecord chatFileRecord);

	io.reactivex.Completable deleteByRoomId(String roomId);

	io.reactivex.Single<List<String>> observeFilePaths(String roomId);
}
