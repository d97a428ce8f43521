package app.chat.available

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.mapp.chat.available.AvailableRoom

/**
 * State of the room and people search: the query typed so far, the entries matching it and the
 * result of opening one (the room id to show).
 */
data class AvailableChatRoomSearchArgs(
    val query: String = "",
    val rooms: Async<List<AvailableRoom>> = Uninitialized,
    val openRequest: Async<String> = Uninitialized
) : MavericksState {

    /** The result of opening an entry, as the screen observes it. */
    val open: Async<String>
        get() = openRequest
}
