package app.chat.image

import android.net.Uri
import app.chat.ChatEvent
import app.matrix.MatrixSession
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import app.result.Result2
import app.version.SaveImageResult

/**
 * Only roomId and eventId are required. Every async field starts Uninitialized until its own load
 * runs.
 */
data class ChatImageState(val roomId: String,
                          val eventId: String,
                          val event: Async<ChatEvent> = Uninitialized,
                          val session: Async<Result2<MatrixSession>> = Uninitialized,
                          val saveImage: Async<SaveImageResult> = Uninitialized,
                          val shareableImageUri: Async<Uri> = Uninitialized) : MavericksState {

    // Initial state built from the event the screen was opened with
    constructor(event: ImageEvent) : this(event.roomId, event.eventId)
}
