/*
 * Reflective reference to the messages RecyclerView of the room detail binding; get casts its
 * receiver to that binding, so other types throw ClassCastException.
 */
package de.miritra.mapp.chat.roomdetail

import de.miritra.mapp.databinding.FragmentRoomDetailBinding as RoomDetailBinding
import kotlin.jvm.internal.PropertyReference1Impl

object RoomDetailMessagesProperty : PropertyReference1Impl(RoomDetailBinding::class.java, "messages", "getMessages()Landroidx/recyclerview/widget/RecyclerView;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RoomDetailBinding).messages
    }
}
