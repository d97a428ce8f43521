/*
 * Models the outcome of looking up a room as one of three sealed cases: full room details, a room
 * whose id and alias are known but cannot be peeked, or no result, so callers can branch
 * exhaustively.
 */
package roomstate

import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary as RoomSummaryMember

sealed class RoomLookupResult {
    /**
     * Only this case carries the room's contents; someMembers is nullable, unlike viaServers.
     */
    data class Success(
            val roomId: String,
            val alias: String?,
            val name: String?,
            val topic: String?,
            val avatarUrl: String?,
            val numJoinedMembers: Int?,
            val roomType: String?,
            val viaServers: List<String>,
            val someMembers: List<RoomSummaryMember>?,
            val isPublic: Boolean,
    ) : RoomLookupResult()

    data class PeekingNotAllowed(
            val roomId: String,
            val alias: String?,
            val viaServers: List<String>
    ) : RoomLookupResult()

    /**
     * Carries no data and exists as a single shared instance.
     */
    object Unavailable : RoomLookupResult()
}
