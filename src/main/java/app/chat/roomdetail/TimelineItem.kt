package app.chat.roomdetail

import timeline.ChatEvent

/**
 * Sealed, so the adapter's view-type when covers every subclass. eventContent.eventId is the row
 * identity for diffing. A null timestamp shows no time.
 */
sealed class TimelineItem {
    abstract val eventContent: ChatEvent
    abstract val isEnabled: Boolean
    abstract val timestamp: Long?
    abstract val description: CharSequence
}
