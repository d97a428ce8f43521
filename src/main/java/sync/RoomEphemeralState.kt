/*
 * Ephemeral room sync data, held as either an empty marker or a parsed RoomSyncEphemeral; Moshi
 * generates no adapter for it.
 */
package sync

import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.sync.model.RoomSyncEphemeral

@JsonClass(generateAdapter = false)
sealed class RoomEphemeralState {
    object EmptyState : RoomEphemeralState()
    data class Parsed(val _roomSyncEphemeral: RoomSyncEphemeral) : RoomEphemeralState()
}
