package app.chat.roomdetail

import android.content.Intent
import android.net.Uri
import app.model.ChatMessage
import app.room.MatrixRoom
import app.session.MatrixSession
import app.user.ChatUser
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import java.io.File

data class ChatRoomDetailState(
        val id: String,
        val room: Async<ChatMessage> = Uninitialized,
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
        val session: Async<MatrixSession> = Uninitialized,
        val roomDeleted: Boolean = false,
        val roomKicked: Boolean = false,
        val typingUsers: Async<List<ChatUser>> = Uninitialized,
        val matrixRoom: Async<MatrixRoom> = Uninitialized,
        @PersistState val importImages: List<Uri>? = null,
        @PersistState val importVideos: List<Uri>? = null,
        @PersistState val importFiles: List<Uri>? = null,
) : k2.i_2 {
    // Initial state built from the room id alone
    constructor(id: String) : this(id, Uninitialized, Uninitialized, Uninitialized, Uninitialized)
}
