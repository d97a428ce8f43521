package app.chat.roomdetail

import app.model.ChatMessage
import app.model.RoomMember
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

/**
 * Only id is required. room and members stay Uninitialized until set.
 */
data class ChatRoomMembersState(
    val id: String,
    val room: Async<ChatMessage> = Uninitialized,
    val members: Async<List<RoomMember>> = Uninitialized
) : k2.i_2 {
    // Initial state built from the room id alone
    constructor(id: String) : this(id, Uninitialized)
}
