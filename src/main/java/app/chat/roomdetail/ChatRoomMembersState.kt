/*
 * Holds the Mavericks state of a room's member list, keyed by the room id; the room summary and
 * the member summaries each start Uninitialized until they are loaded.
 */
package app.chat.roomdetail

import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class ChatRoomMembersState(
    val id: String,
    val room: Async<RoomSummary> = Uninitialized,
    val members: Async<List<RoomMemberSummary>> = Uninitialized
) : com.airbnb.mvrx.MavericksState {
    // Initial state built from the room id alone
    constructor(id: String) : this(id, Uninitialized)
}
