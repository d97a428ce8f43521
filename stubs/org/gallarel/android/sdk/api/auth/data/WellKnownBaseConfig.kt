// Stands in for the chat SDK's WellKnownBaseConfig (the SDK is in no registry): the JSON model that
// WellKnownBaseConfigJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.Json

data class WellKnownBaseConfig(
    @Json(name = "base_url") @JvmField val baseURL: String? = null
)
