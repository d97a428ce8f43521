// Stands in for the chat SDK's public room directory entries (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.room.model.roomdirectory

data class PublicRoom(
    @JvmField val roomId: String,
    @JvmField val name: String? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val numJoinedMembers: Int = 0
)

/** The query for the directory; the stand-in has a single local directory, so it holds nothing. */
class PublicRoomsParams

data class PublicRoomsResponse(@JvmField val chunk: List<PublicRoom>?)
