/*
 * Maps one timeline event and the session to a drawer entry. It looks up the room summary once and
 * checks whether the event invites the session's own user. It then builds either an invite or a
 * message entry from the event's clear type, content, sender and server timestamp.
 */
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
     * The [event] as a drawer entry: an invite of the session's user as an invite to the room (from
     * its sender), any other event as a message: sender, body and the room it was sent in. It is
     * silent; the caller decides whether it makes a sound.
     */
    fun resolveMessageEvent(event: TimelineEvent, session: Session): NotifiableEvent {
        val root = event.event
        val roomId = root.roomId.orEmpty()
        val room = session.getRoom(roomId)?.summary()
        // Only a membership event whose state key is the user's own id and whose membership is
        // invite counts; an invite sent to another member falls through and is treated as a
        // message.
        if (root.getClearType() == "m.room.member" && root.stateKey == session.myUserId && root.getClearContent()?.get("membership") == "invite") {
            return InviteNotifiableEvent(
                matrixID = session.myUserId,
                eventId = event.eventId,
                editedEventId = null,
                roomId = roomId,
                noisy = false,
                title = room?.displayName ?: roomId,
                description = event.sender.displayName ?: event.sender.userId,
                type = root.getClearType(),
                timestamp = root.originServerTs ?: System.currentTimeMillis(),
                soundName = null
            )
        }
        // A body that is not a string becomes null and so gives an empty description; a missing
        // server timestamp falls back to the current time.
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
