package de.miritra.chat.notifications

import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Turns chat events into what the notification drawer shows.
 */
class NotifiableEventResolver(
    @JvmField val displayNameResolver: DisplayNameResolver
) {

    /**
     * The message [event] as a drawer entry: sender, body and the room it was sent in. It is silent;
     * the caller decides whether it makes a sound.
     */
    fun resolveMessageEvent(event: TimelineEvent, session: Session): NotifiableMessageEvent {
        val root = event.event
        val roomId = root.roomId.orEmpty()
        val room = session.getRoom(roomId)?.summary()
        return NotifiableMessageEvent(
            eventId = event.eventId,
            editedEventId = null,
            noisy = false,
            timestamp = root.originServerTs ?: System.currentTimeMillis(),
            senderName = event.sender.displayName,
            senderId = event.sender.userId,
            body = root.getClearContent()?.get("body") as? String,
            roomId = roomId,
            roomName = room?.displayName,
            roomIsDirect = room?.isDirect ?: false
        )
    }
}
