/*
 * Reflective reference to the Boolean roomDeleted flag of ChatRoomDetailState; get returns the
 * boxed value, so it never returns null.
 */
package de.miritra.mapp.chat.roomdetail

import app.chat.roomdetail.ChatRoomDetailState
import kotlin.jvm.internal.PropertyReference1Impl

object RoomDeletedProperty : PropertyReference1Impl(ChatRoomDetailState::class.java, "roomDeleted", "getRoomDeleted()Z", 0) {

    override fun get(receiver: Any?): Any {
        return (receiver as ChatRoomDetailState).roomDeleted
    }
}
