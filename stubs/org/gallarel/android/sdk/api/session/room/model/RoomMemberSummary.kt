// Stands in for the chat SDK's RoomMemberSummary (the SDK is in no registry): one member of a room.
package org.gallarel.android.sdk.api.session.room.model

data class RoomMemberSummary(
    @JvmField val membership: Membership,
    @JvmField val userId: String,
    @JvmField val displayName: String? = null,
    @JvmField val avatarUrl: String? = null
)
