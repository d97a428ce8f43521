// Stands in for the chat SDK's RoomSummary (the SDK is in no registry): what a room list shows of
// one room.
package org.gallarel.android.sdk.api.session.room.model

import org.gallarel.android.sdk.api.session.room.sender.ChatUser
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

data class RoomSummary(
    @JvmField val roomId: String,
    @JvmField val displayName: String,
    @JvmField val avatarUrl: String,
    @JvmField val isDirect: Boolean,
    @JvmField val hasUnreadMessages: Boolean,
    @JvmField val latestPreviewableEvent: TimelineEvent?,
    @JvmField val membership: Membership,
    @JvmField val otherMemberIds: List<String>,
    @JvmField val notificationCount: Int,
    @JvmField val typingUsers: List<ChatUser>
) {
    /** Who may join the room; rooms of the stand-in are joined by invitation. */
    @JvmField
    var joinRules: RoomJoinRules = RoomJoinRules.INVITE
}
