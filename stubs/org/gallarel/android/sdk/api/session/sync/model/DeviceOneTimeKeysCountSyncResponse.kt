// Stands in for the chat SDK's DeviceOneTimeKeysCountSyncResponse (the SDK is in no registry): the JSON model that
// DeviceOneTimeKeysCountSyncResponseJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json

data class DeviceOneTimeKeysCountSyncResponse(
    @Json(name = "signed_curve25519") @JvmField val signedCurve25519: Int? = null
)
