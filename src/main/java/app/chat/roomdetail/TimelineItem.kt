package app.chat.roomdetail

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * The base of the timeline rows (Java rows extend it). eventContent.eventId is the row
 * identity for diffing. A null timestamp shows no time.
 */
abstract class TimelineItem {
    abstract val eventContent: TimelineEvent
    abstract val isEnabled: Boolean
    abstract val timestamp: Long?
    abstract val description: CharSequence
}
