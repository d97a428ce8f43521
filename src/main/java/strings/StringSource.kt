/*
 * Turns room notice events into localized text using the context's string resources. The sender is
 * shown by display name, or by user id when there is no display name.
 */
package strings

import android.content.Context
import de.miritra.staffice.R
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Texts for the room's notice events (creation, membership, name changes). Events it has no text
 * for give null.
 */
class StringSource(val context: Context) {

    fun format(chatEvent: TimelineEvent, isDm: Boolean): CharSequence? {
        val event = chatEvent.event
        val senderName = chatEvent.sender.displayName ?: chatEvent.sender.userId
        val content = event.getClearContent()
        // Matching on the clear type and content lets encrypted notices read like plain ones.
        // Example: a join whose displayname is "Ana" names Ana, and a join without a displayname
        // names the sender.
        return when (event.getClearType()) {
            "m.room.create" -> context.getString(
                if (isDm) R.string.chat_notice_dm_created else R.string.chat_notice_room_created,
                senderName
            )
            "m.room.member" -> when (content?.get("membership")) {
                "join" -> context.getString(R.string.chat_notice_member_joined, (content["displayname"] as? String) ?: senderName)
                "leave" -> context.getString(R.string.chat_notice_member_left, senderName)
                "invite" -> context.getString(R.string.chat_notice_member_invited, (content["displayname"] as? String) ?: senderName)
                else -> null
            }
            "m.room.name" -> (content?.get("name") as? String)?.let {
                // A name change without a string name gives null instead of a text.
                context.getString(R.string.chat_notice_room_name_changed, senderName, it)
            }
            else -> null
        }
    }
}
