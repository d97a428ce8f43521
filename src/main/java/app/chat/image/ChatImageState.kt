/*
 * Mavericks state for an image opened from a room event: its room and event ids plus Async loads
 * of the event, the optional session, the image save and a shareable uri.
 */
package app.chat.image

import android.net.Uri
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.Session
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import org.gallarel.android.sdk.api.util.Optional

/**
 * Every Async field defaults to Uninitialized, so only the two ids are needed to start.
 */
data class ChatImageState(val roomId: String,
                          val eventId: String,
                          val event: Async<TimelineEvent> = Uninitialized,
                          val session: Async<Optional<Session>> = Uninitialized,
                          val saveImageResult: Async<Unit> = Uninitialized,
                          val shareableImageUri: Async<Uri> = Uninitialized) : MavericksState {

    // Initial state built from the event the screen was opened with
    constructor(event: RoomEvent) : this(event.roomId, event.eventId)
}
