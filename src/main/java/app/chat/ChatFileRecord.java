package app.chat;

import java.util.UUID;

import y5.e_2;

/**
 * roomId is checked for null. id and filePath are not checked here.
 */
public final class ChatFileRecord {

	public final UUID id;
	public final String roomId;
	public final String filePath;

	public ChatFileRecord(UUID id, String roomId, String filePath) {
		e_2.k(roomId, "roomId");
		this.id = id;
		this.roomId = roomId;
		this.filePath = filePath;
	}
}
