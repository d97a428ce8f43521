/*
 * Carries the data of a room-invite notification through the NotifiableEvent contract. Values
 * fixed by the caller arrive through the constructor, while display state lives in mutable fields.
 */
package de.miritra.chat.notifications

import androidx.core.app.NotificationCompat

data class InviteNotifiableEvent(
        override var matrixID: String?,
        override val eventId: String,
        override val editedEventId: String?,
        var roomId: String,
        override var noisy : Boolean,
        override val title: String,
        override val description: String,
        override val type: String?,
        override val timestamp: Long,
        override var soundName: String?,
        override var isPushGatewayEvent: Boolean = false
) : NotifiableEvent{

        /**
         * These fields sit outside the constructor, so equals, hashCode and copy ignore them, and
         * each copy starts hidden, unredacted and publicly visible.
         */
        override var hasBeenDisplayed = false
        override var isRedacted = false
        override var lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
}
