package app.chat.roomlist

import app.room.RoomItem
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.chat.user.ChatState

/**
 * State of the archived chat rooms tab: the archived rooms and the user's chat state.
 */
data class ChatRoomListArchiveState(
    val rooms: Async<List<RoomItem>> = Uninitialized,
    val chatState: Async<ChatState> = Uninitialized
) : MavericksState
