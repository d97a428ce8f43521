// Stands in for the chat SDK's WellKnown (the SDK is in no registry): the JSON model that
// WellKnownJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.Json

data class WellKnown(
    @Json(name = "m.homeserver") @JvmField val homeServer: WellKnownBaseConfig? = null,
    @Json(name = "m.identity_server") @JvmField val identityServer: WellKnownBaseConfig? = null,
    @Json(name = "m.integrations") @JvmField val integrations: Map<String, Any?>? = null
)
