/*
 * Builds the typing indicator text from the typing user list and writes it into the shared
 * typingMessage reference instead of returning it, so the caller reads the result from that
 * reference after invoking.
 */
package de.miritra.mapp.chat.roomdetail

import de.miritra.staffice.R
import com.airbnb.mvrx.Success
import kotlin.jvm.internal.Ref
import org.gallarel.android.sdk.api.session.room.sender.ChatUser
import app.chat.roomdetail.ChatRoomDetailState
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

class TypingMessageUpdater(
    val typingMessage: Ref.ObjectRef<String>,
    val typingUsers: List<ChatUser>,
    val fragment: ChatRoomDetailFragment,
) : (ChatRoomDetailState) -> Unit {

    override fun invoke(p1: ChatRoomDetailState) {
        typingMessage.element = when {
            // A loaded direct room gets the direct-chat string whatever the count, or an empty
            // string when nobody types; a room not yet loaded falls through to the group rules.
            p1.room is Success<*> && ((p1.room as Success<*>).invoke() as RoomSummary).isDirect -> {
                if (typingUsers.isNotEmpty()) {
                    fragment.getString(R.string.direct_chat_user_typing)
                } else {
                    ""
                }
            }
            typingUsers.isNotEmpty() -> {
                when (typingUsers.size) {
                    1 -> {
                        fragment.getString(R.string.one_user_typing, typingUsers[0].displayName)
                    }
                    2 -> {
                        fragment.getString(R.string.two_users_typing, typingUsers[0].displayName, typingUsers[1].displayName)
                    }
                    else -> {
                        // Three or more users show only the first two names; for [A, B, C], A and
                        // B go to many_users_typing.
                        fragment.getString(R.string.many_users_typing, typingUsers[0].displayName, typingUsers[1].displayName)
                    }
                }
            }
            else -> {
                ""
            }
        }
    }
}
