// Stands in for the chat SDK's SpaceChildContent (the SDK is in no registry): the JSON model that
// SpaceChildContentJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.space.model

import com.squareup.moshi.Json

data class SpaceChildContent(
    @Json(name = "via") @JvmField val via: List<String>? = null,
    @Json(name = "order") @JvmField val order: String? = null,
    @Json(name = "suggested") @JvmField val suggested: Boolean? = null
)
