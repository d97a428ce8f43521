/*
 * A typealias and a factory function of the same name let callers build a RoomItem from a room
 * summary as if calling a constructor.
 */
package repository

import app.room.RoomItem
import de.miritra.chat.format.DisplayableEventFormatter
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/** The room list item type of the chat room repository. */
typealias ChatRoomItem = RoomItem

/**
 * Builds the list item of one room summary the same way RoomSummaryMapper kind 0 does: a blank
 * avatar url becomes null, the latest previewable event gives the preview text (with the sender
 * shown only outside direct rooms) and its timestamp.
 */
fun ChatRoomItem(summary: RoomSummary, formatter: DisplayableEventFormatter): RoomItem {
    // Read once, so the preview text and the timestamp come from the same event; when it is null,
    // both are null.
    val latestEvent = summary.latestPreviewableEvent
    // takeUnless turns an empty or all-blank url such as "   " into null rather than keeping it as
    // a string.
    return RoomItem(
        summary.roomId,
        summary.avatarUrl.takeUnless { it.isBlank() },
        summary.displayName,
        summary.isDirect,
        summary.hasUnreadMessages,
        latestEvent?.let { formatter.format(it, summary.isDirect, !summary.isDirect) },
        latestEvent?.event?.originServerTs,
        summary.membership,
        summary.otherMemberIds,
        summary.notificationCount,
        summary.typingUsers
    )
}
