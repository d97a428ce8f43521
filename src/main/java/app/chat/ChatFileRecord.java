/*
 * One local chat file row; roomId is checked non-null on construction, while id and filePath may
 * be null.
 */
package app.chat;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFileRecord {

	public final UUID id;
	public final String roomId;
	public final String filePath;

	public ChatFileRecord(UUID id, String roomId, String filePath) {
		Intrinsics.checkNotNullParameter(roomId, "roomId");
		this.id = id;
		this.roomId = roomId;
		this.filePath = filePath;
	}
}
