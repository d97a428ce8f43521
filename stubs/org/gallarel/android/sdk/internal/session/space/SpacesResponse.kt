// Stands in for the chat SDK's SpacesResponse (the SDK is in no registry): one page of a space's
// hierarchy, as SpacesResponseJsonAdapter reads and writes it.
package org.gallarel.android.sdk.internal.session.space

data class SpacesResponse(
    @JvmField val nextBatch: String? = null,
    @JvmField val rooms: List<SpaceChildSummaryResponse>? = null
)

/** One room of the hierarchy; the adapter only names it. */
class SpaceChildSummaryResponse
