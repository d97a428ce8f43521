package app.chat.roomdetail

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Sealed, so the adapter's view-type when covers every subclass. eventContent.eventId is the row
 * identity for diffing. A null timestamp shows no time.
 */
sealed class TimelineItem {
    abstract val eventContent: TimelineEvent
    abstract val isEnabled: Boolean
    abstract val timestamp: Long?
    abstract val description: CharSequence
}
