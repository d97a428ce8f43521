// Stands in for the chat SDK's interface (the SDK is in no registry) through which the app names a
// room that has no name of its own, from the names of its members ("heroes").
package org.gallarel.android.sdk.api.provider

interface RoomDisplayNameFallbackProvider {
    fun getNameForRoomInvite(): String
    fun getNameForEmptyRoom(roomIsPreview: Boolean, heroes: List<String>): String
    fun getNameFor1member(name: String): String
    fun getNameFor2members(name1: String, name2: String): String
    fun getNameFor3members(name1: String, name2: String, name3: String): String
    fun getNameFor4members(name1: String, name2: String, name3: String, name4: String): String
    fun getNameFor4membersAndMore(name1: String, name2: String, name3: String, remainingCount: Int): String
}
