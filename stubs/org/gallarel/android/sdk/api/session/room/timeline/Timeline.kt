// Stands in for the chat SDK's Timeline (the SDK is in no registry): a window on the events of
// one room. The stand-in keeps all events in memory, so the window always holds the whole room.
package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.room.Room

class Timeline(private val room: Room, val settings: TimelineSettings) {

    enum class Direction { FORWARDS, BACKWARDS }

    interface Listener {
        fun onTimelineUpdated(snapshot: List<TimelineEvent>)

        fun onTimelineFailure(throwable: Throwable) {}

        fun onNewTimelineEvents(eventIds: List<String>) {}
    }

    private val listeners = mutableListOf<Listener>()

    private val roomListener: (List<TimelineEvent>) -> Unit = { events ->
        val snapshot = events.reversed()
        listeners.toList().forEach { it.onTimelineUpdated(snapshot) }
    }

    init {
        room.addTimelineObserver(roomListener)
    }

    /** Newest event first, as the SDK delivers snapshots. */
    fun getSnapshot(): List<TimelineEvent> = room.timelineEvents().reversed()

    fun addListener(listener: Listener) {
        listeners.add(listener)
        listener.onTimelineUpdated(getSnapshot())
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** All events are already loaded; listeners get the snapshot again. */
    fun paginate(direction: Direction, count: Int) {
        roomListener(room.timelineEvents())
    }

    fun restartWithEventId(eventId: String?) {
        roomListener(room.timelineEvents())
    }

    fun dispose() {
        listeners.clear()
        room.removeTimelineObserver(roomListener)
    }
}
