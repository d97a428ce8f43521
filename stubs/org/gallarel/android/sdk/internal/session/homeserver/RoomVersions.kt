// Stands in for the chat SDK's RoomVersions (the SDK is in no registry): the JSON model that
// RoomVersionsJsonAdapter reads and writes.
package org.gallarel.android.sdk.internal.session.homeserver

import com.squareup.moshi.Json

data class RoomVersions(
    @Json(name = "default") @JvmField val defaultVersion: String? = null,
    @Json(name = "available") @JvmField val available: Map<String, Any?>? = null,
    @Json(name = "org.gallarel.msc3244.room_capabilities") @JvmField val capabilities: Map<String, Any?>? = null
)
