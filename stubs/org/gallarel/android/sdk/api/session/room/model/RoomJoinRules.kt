// Stands in for the chat SDK's RoomJoinRules (the SDK is in no registry): who may join a room.
package org.gallarel.android.sdk.api.session.room.model

enum class RoomJoinRules {
    PUBLIC, INVITE, KNOCK, PRIVATE
}
