// Stands in for the chat SDK's UserDraft (the SDK is in no registry): unsent text kept for a room.
package org.gallarel.android.sdk.api.session.room.send

data class UserDraft(@JvmField val text: String)
