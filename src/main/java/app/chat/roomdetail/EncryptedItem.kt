/*
 * Maps the subclass's event, message and sent flag onto the properties TimelineItem declares;
 * subclasses supply only the four abstract values.
 */
package app.chat.roomdetail

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The base of the rows of the user's own messages (Java rows extend it): the event with its text
 * and time, and whether it was sent and read. The row is enabled once sent.
 */
abstract class EncryptedItem : TimelineItem() {
    abstract val event: TimelineEvent
    abstract val message: CharSequence?
    abstract val isSent: Boolean
    abstract val isRead: Boolean

    override val eventContent: TimelineEvent
        get() = event

    /**
     * A null message becomes the empty description rather than null, because description is not
     * nullable.
     */
    override val description: CharSequence
        get() = message ?: ""

    override val isEnabled: Boolean
        get() = isSent
}
