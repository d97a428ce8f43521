package app.chat.available

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.chat.available.AvailableRoom

/**
 * State of the "start a chat" list: the rooms and people that can be opened, and the result of
 * opening one (the room id to show).
 */
data class AvailableChatRoomListArgs(
    val rooms: Async<List<AvailableRoom>> = Uninitialized,
    val open: Async<String> = Uninitialized
) : MavericksState
