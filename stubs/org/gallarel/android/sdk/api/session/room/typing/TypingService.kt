// Stands in for the typing notices of the chat SDK's Room (the SDK is in no registry): the room
// view tells the room when the own user types or stops typing. The stand-in room keeps no typing
// state of its own, so both calls only record the last notice.
package org.gallarel.android.sdk.api.session.room.typing

import org.gallarel.android.sdk.api.session.room.Room

private val typingRooms = java.util.Collections.synchronizedSet(HashSet<String>())

fun Room.userIsTyping() {
    typingRooms.add(roomId)
}

fun Room.userStopsTyping() {
    typingRooms.remove(roomId)
}
