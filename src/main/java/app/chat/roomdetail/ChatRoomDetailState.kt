/*
 * Holds the Mavericks state of a room detail screen, keyed by the room id: the room summary, the
 * timeline items, the session and SDK room, the typing users, and the progress of media picks,
 * sends, downloads, opens and leaving the room.
 */
package app.chat.roomdetail

import android.content.Intent
import android.net.Uri
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.sender.ChatUser
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import java.io.File

data class ChatRoomDetailState(
        val id: String,
        val room: Async<RoomSummary> = Uninitialized,
        val items: Async<List<TimelineItem>> = Uninitialized,
        val imagePick: Async<Pair<List<Intent>, File>> = Uninitialized,
        val videoPick: Async<Pair<List<Intent>, File>> = Uninitialized,
        val filePick: Async<List<Intent>> = Uninitialized,
        val imageSend: Async<Unit> = Uninitialized,
        val videoSend: Async<Unit> = Uninitialized,
        val fileSend: Async<Unit> = Uninitialized,
        val left: Async<Unit> = Uninitialized,
        val isPublicRoom: Async<Boolean> = Uninitialized,
        val downloadFile: Async<ChatFile> = Uninitialized,
        val openFile: Async<ChatFile> = Uninitialized,
        val session: Async<Session> = Uninitialized,
        val roomDeleted: Boolean = false,
        val roomKicked: Boolean = false,
        val typingUsers: Async<List<ChatUser>> = Uninitialized,
        val matrixRoom: Async<Room> = Uninitialized,
        @PersistState val importImages: List<Uri>? = null,
        @PersistState val importVideos: List<Uri>? = null,
        @PersistState val importFiles: List<Uri>? = null,
) : com.airbnb.mvrx.MavericksState {
    // Initial state built from the room id alone
    constructor(id: String) : this(id, Uninitialized, Uninitialized, Uninitialized, Uninitialized)
}
