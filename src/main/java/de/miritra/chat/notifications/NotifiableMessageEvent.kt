/*
 * Holds one room message together with the drawer flags. Only the constructor values take part in
 * the data class's equals, hashCode and copy, so a copy resets matrixID, soundName and the other
 * body flags to their defaults.
 */
package de.miritra.chat.notifications

import androidx.core.app.NotificationCompat

/**
 * A message of a room for the notification drawer. outGoingMessage marks the user's own quick
 * reply.
 */
data class NotifiableMessageEvent(
    override val eventId: String,
    override val editedEventId: String?,
    override var noisy: Boolean,
    override val timestamp: Long,
    val senderName: String?,
    val senderId: String?,
    val body: String?,
    val roomId: String,
    val roomName: String?,
    val roomIsDirect: Boolean = false
) : NotifiableEvent {

    override var matrixID: String? = null
    override var soundName: String? = null
    override var isPushGatewayEvent = false
    override var hasBeenDisplayed = false
    override var isRedacted = false
    override var lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
    var outGoingMessage = false

    /**
     * Always the message type, whatever the type of the original event was.
     */
    override val type: String
        get() = "m.room.message"

    override val title: String
        get() = senderName ?: ""

    override val description: String
        get() = body ?: ""
}
