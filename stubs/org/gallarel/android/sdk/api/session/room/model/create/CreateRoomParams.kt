// Stands in for the chat SDK's room creation parameters (the SDK is in no registry).
package org.gallarel.android.sdk.api.session.room.model.create

class CreateRoomParams {
    var name: String? = null
    val invitedUserIds: MutableList<String> = mutableListOf()
    var preset: CreateRoomPreset? = null
    var isDirect: Boolean = false
    var algorithm: String? = null
    val creationContent: MutableMap<String, Any> = mutableMapOf()
    /** Whether the room directory lists the room; by default it does for a public chat. */
    var visibility: org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility? = null
}

enum class CreateRoomPreset { PRESET_PRIVATE_CHAT, PRESET_PUBLIC_CHAT, PRESET_TRUSTED_PRIVATE_CHAT }
