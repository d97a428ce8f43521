// Stands in for the chat SDK's group models (the SDK is in no registry): a group's profile and a
// user's membership in it, as GroupProfileJsonAdapter and GroupSummaryUserJsonAdapter read and
// write them.
package org.gallarel.android.sdk.internal.session.group.model

data class GroupProfile(
    @JvmField val shortDescription: String? = null,
    @JvmField val isPublic: Boolean? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val name: String? = null,
    @JvmField val longDescription: String? = null
)

data class GroupSummaryUser(
    @JvmField val membership: String? = null,
    @JvmField val isPublicised: Boolean? = null
)
