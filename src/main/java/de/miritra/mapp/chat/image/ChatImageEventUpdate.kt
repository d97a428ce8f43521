package de.miritra.mapp.chat.image

import app.chat.image.ChatImageState
import com.airbnb.mvrx.Async
import events.ChatEvent

object ChatImageEventUpdate : Function2<ChatImageState, Async<ChatEvent>, ChatImageState> {

    /**
     * Stores loading and failure as well, not only a loaded event.
     */
    override fun invoke(state: ChatImageState, it: Async<ChatEvent>) =
        state.copy(event = it)
}
