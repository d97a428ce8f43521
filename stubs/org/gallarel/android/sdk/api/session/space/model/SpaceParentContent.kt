// Stands in for the chat SDK's SpaceParentContent (the SDK is in no registry): the JSON model that
// SpaceParentContentJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.space.model

import com.squareup.moshi.Json

data class SpaceParentContent(
    @Json(name = "via") @JvmField val via: List<String>? = null,
    @Json(name = "canonical") @JvmField val canonical: Boolean? = null
)
