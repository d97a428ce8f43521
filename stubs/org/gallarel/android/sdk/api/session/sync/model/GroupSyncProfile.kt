// Stands in for the chat SDK's GroupSyncProfile (the SDK is in no registry): the JSON model that
// GroupSyncProfileJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json

data class GroupSyncProfile(
    @Json(name = "name") @JvmField val name: String? = null,
    @Json(name = "avatar_url") @JvmField val avatarUrl: String? = null
)
