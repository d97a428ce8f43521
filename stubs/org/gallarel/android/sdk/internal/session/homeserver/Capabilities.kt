// Stands in for the chat SDK's Capabilities (the SDK is in no registry): the JSON model that
// CapabilitiesJsonAdapter reads and writes.
package org.gallarel.android.sdk.internal.session.homeserver

import com.squareup.moshi.Json

data class Capabilities(
    @Json(name = "m.change_password") @JvmField val changePassword: ChangePassword? = null,
    @Json(name = "m.room_versions") @JvmField val roomVersions: RoomVersions? = null
)
