// Stands in for the chat SDK's search request models (the SDK is in no registry), as
// SearchRequestCategoriesJsonAdapter and SearchRequestFilterJsonAdapter read and write them; the
// request body itself is the first commit's SearchRequestBody.
package org.gallarel.android.sdk.internal.session.search.request

data class SearchRequestCategories(@JvmField val roomEvents: SearchRequestRoomEvents? = null)

/** The search in room events; the adapter only names it. */
class SearchRequestRoomEvents

data class SearchRequestFilter(
    @JvmField val limit: Int? = null,
    @JvmField val rooms: List<String>? = null
)
