package app.chat;

import java.util.List;

/**
 * insert runs on the calling thread. The others return reactive types.
 */
public interface LocalChatFileDao {

	void insert(ChatFileRecord chatFileRecord);

	fa.a_2 deleteByRoomId(String roomId);

	fa.p_2<List<String>> observeFilePaths(String roomId);
}
