/*
 * Looks up a temporary sharable URI for the current event's attachment and publishes it as
 * shareableImageUri through the view model. It returns without a state change when session or
 * event are not loaded, the content has no attachment, or no URI is found.
 */
package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Success
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.gallarel.android.sdk.api.session.room.timeline.extractContent

class ChatImageShare(
    private val model: ChatImageViewModel
) : Function1<ChatImageState, Unit> {

    override fun invoke(state: ChatImageState) {
        if (state.session !is Success || state.event !is Success) {
            return
        }

        val session = state.session()?.getOrNull()
        val message = state.event()?.extractContent()

        if (message !is MessageWithAttachmentContent) {
            return
        }

        val uri = session?.fileService()?.getTemporarySharableURI(message)
            ?: return

        // Resetting first means sharing the same URI twice still changes the state, because two
        // Success values of the same URI compare equal.
        model.updateState(ChatImageClearShare)

        model.updateState(ChatImageShareUri(uri))
    }
}
