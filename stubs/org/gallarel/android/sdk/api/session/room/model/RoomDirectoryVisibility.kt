// Stands in for the chat SDK's RoomDirectoryVisibility (the SDK is in no registry): whether a
// room is listed in the public room directory.
package org.gallarel.android.sdk.api.session.room.model

enum class RoomDirectoryVisibility { PRIVATE, PUBLIC }
