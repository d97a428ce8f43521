// Stands in for the chat SDK's DefaultUnsignedRelationInfo (the SDK is in no registry): the JSON model that
// DefaultUnsignedRelationInfoJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.Json

data class DefaultUnsignedRelationInfo(
    @Json(name = "limited") @JvmField val limited: Boolean? = null,
    @Json(name = "count") @JvmField val count: Int? = null,
    @Json(name = "chunk") @JvmField val chunk: List<Map<String, Any?>>? = null
)
