// Stands in for the chat SDK's RoomSyncTimeline (the SDK is in no registry): a room's new timeline
// events in a sync, as RoomSyncTimelineJsonAdapter reads and writes them.
package org.gallarel.android.sdk.api.session.sync.model

import org.gallarel.android.sdk.api.session.events.model.Event

data class RoomSyncTimeline(
    @JvmField val events: List<Event>? = null,
    @JvmField val limited: Boolean = false,
    @JvmField val prevToken: String? = null
)
