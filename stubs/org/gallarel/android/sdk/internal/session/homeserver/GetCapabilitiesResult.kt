// Stands in for the chat SDK's GetCapabilitiesResult (the SDK is in no registry): the JSON model that
// GetCapabilitiesResultJsonAdapter reads and writes.
package org.gallarel.android.sdk.internal.session.homeserver

import com.squareup.moshi.Json

data class GetCapabilitiesResult(
    @Json(name = "capabilities") @JvmField val capabilities: Capabilities? = null
)
