// Stands in for the chat SDK's RoomFilter (the SDK is in no registry): the room part of a sync
// filter, as RoomFilterJsonAdapter reads and writes it.
package org.gallarel.android.sdk.internal.session.filter

data class RoomFilter(
    @JvmField val notRooms: List<String>? = null,
    @JvmField val rooms: List<String>? = null,
    @JvmField val ephemeral: RoomEventFilter? = null,
    @JvmField val includeLeave: Boolean? = null,
    @JvmField val state: RoomEventFilter? = null,
    @JvmField val timeline: RoomEventFilter? = null,
    @JvmField val accountData: RoomEventFilter? = null
)

/** A filter of a room's events; the adapter only names it. */
class RoomEventFilter
