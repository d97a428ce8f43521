// Stands in for the chat SDK's User (the SDK is in no registry): a user's id with the display name
// and avatar URL from the user's profile.
package org.gallarel.android.sdk.api.session.user.model

data class User(
    @JvmField val userId: String,
    @JvmField val displayName: String?,
    @JvmField val avatarUrl: String?
)
