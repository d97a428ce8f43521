// Stands in for the chat SDK's TimelineEvent (the SDK is in no registry): an event as it appears
// in a room's timeline, with who sent it.
package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.sender.ChatUser

data class TimelineEvent(
    @JvmField val event: Event,
    @JvmField val localId: Long,
    @JvmField val eventId: String,
    @JvmField val displayIndex: Int,
    @JvmField val sender: ChatUser,
    @JvmField val annotations: Any? = null,
    @JvmField val readReceipts: List<Any> = emptyList()
)
