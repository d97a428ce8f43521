// Stands in for the chat SDK's search response models (the SDK is in no registry): the server's
// answer to a search in room events, as the generated adapters beside them read and write it.
package org.gallarel.android.sdk.internal.session.search.response

import org.gallarel.android.sdk.api.session.events.model.Event

data class SearchResponse(@JvmField val searchCategories: SearchResponseCategories)

data class SearchResponseCategories(@JvmField val roomEvents: SearchResponseRoomEvents? = null)

data class SearchResponseRoomEvents(
    @JvmField val results: List<SearchResponseItem>? = null,
    @JvmField val count: Int? = null,
    @JvmField val highlights: List<String>? = null,
    @JvmField val nextBatch: String? = null
)

/** One event found, with its rank and the events around it. */
data class SearchResponseItem(
    @JvmField val rank: Double? = null,
    @JvmField val event: Event,
    @JvmField val context: SearchResponseEventContext? = null
)

data class SearchResponseEventContext(
    @JvmField val eventsBefore: List<Event>,
    @JvmField val eventsAfter: List<Event>,
    @JvmField val start: String? = null,
    @JvmField val end: String? = null,
    @JvmField val profileInfo: Map<String, Map<String, Any?>>? = null
)
