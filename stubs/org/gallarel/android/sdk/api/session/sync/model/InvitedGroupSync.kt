// Stands in for the chat SDK's InvitedGroupSync (the SDK is in no registry): the JSON model that
// InvitedGroupSyncJsonAdapter reads and writes.
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json

data class InvitedGroupSync(
    @Json(name = "inviter") @JvmField val inviter: String? = null,
    @Json(name = "profile") @JvmField val profile: GroupSyncProfile? = null
)
