// Stands in for the chat SDK's sender info (the SDK is in no registry): who wrote an event or is
// typing in a room.
package org.gallarel.android.sdk.api.session.room.sender

data class ChatUser(
    @JvmField val userId: String,
    @JvmField val displayName: String?,
    @JvmField val isUniqueDisplayName: Boolean,
    @JvmField val avatarUrl: String?
)
