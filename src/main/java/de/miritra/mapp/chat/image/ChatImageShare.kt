package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Success
import contents.MessageWithAttachmentContent
import messages.EventMessageExtractor

class ChatImageShare(
    private val model: ChatImageViewModel
) : Function1<ChatImageState, Unit> {

    override fun invoke(state: ChatImageState) {
        // These are the same guards as saving: a loaded session and event, plus an attachment.
        if (state.session !is Success || state.event !is Success) {
            return
        }

        val session = state.session().data
        val message = EventMessageExtractor.getContent(state.event())

        if (message !is MessageWithAttachmentContent) {
            return
        }

        val uri = session!!.mediaResolver().resolveUri(message)
            ?: return

        // Clearing first means that setting an equal URI again becomes a distinct change instead
        // of a repeat.
        model.updateState(ChatImageClearShare)

        model.updateState(ChatImageShareUri(uri))
    }
}
